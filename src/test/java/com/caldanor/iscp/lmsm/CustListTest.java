/*
 * Drives the delivery app under Robolectric against a stub server to check the customer list of
 * the downloaded note and the homepage that leads to it. Each test signs in and loads the day's
 * notes into the stub. It then downloads the note from the task list, walks from the workbench to
 * the delivery homepage, and opens the list through one of its two entries. Tests read the list
 * adapter, summary texts, launched intents, toasts and local database rows. Some tests edit stub
 * records before openList so the download carries them, and others edit them afterwards to make a
 * later sync or reversal fail.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.ui.CustBatchTemporaryActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CollectCustDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.CustItem;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.ui.CustListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.ui.TaskListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.ui.DlvHomepageActivity;
import com.google.android.material.chip.Chip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.AppStorage;
import app.ui.dialog.ConfirmDialog;
import app.vallelia.viewmodel.CustDetailRepository;
import lmsm.server.StubServer;

/** The route list of the downloaded note, and the delivery homepage that leads to it. */
@RunWith(RobolectricTestRunner.class)
public class CustListTest {
    /**
     * Note number the stub serves for today; the homepage must show it, and the list and detail
     * intents must pass it as distNum.
     */
    private static final String TASK = "PS20250610001";
    /**
     * The three shops in the route order the handover entry shows before any reversal.
     */
    private static final String XINYUAN = "长春市朝阳区鑫源便利店";
    private static final String HONGDA = "长春市朝阳区宏达烟酒商行";
    private static final String HUIMIN = "长春市朝阳区惠民超市";
    /**
     * Launch intent returned by sign-in; every walk to the workbench starts from it, and the
     * non-delivery-man test replaces it.
     */
    private Intent shell;
    private StubServer server;

    /**
     * Runs before each test: the notes go into the stub only after sign-in, and resetting toasts
     * stops an earlier toast from satisfying a later await.
     */
    @Before
    public void signIn() throws Exception {
        shell = Backend.signIn(Backend.USER, Backend.PASSWORD);
        server = StubServer.get();
        Backend.notesForToday(server);
        ShadowToast.reset();
    }

    /** Downloads the day's note as the task list does. */
    private void download() {
        // The task list is opened straight from its intent, not through the workbench.
        Activity tasks = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class));
        // The download entry can appear after the screen opens, so the tap waits until a view with
        // that text exists.
        assertTrue(Screens.await(() -> Screens.withText(tasks.getWindow().getDecorView(), "下载") != null));
        Screens.tapText(tasks, "下载");
        // The download asks for confirmation before it starts.
        confirm();
        // The only sign of completion checked is the toast text.
        assertTrue(Screens.await(() -> "任务下载完成".equals(ShadowToast.getTextOfLatestToast())));
    }

    private static void confirm() {
        // Expects the current dialog to be a ConfirmDialog; any other dialog makes the cast fail.
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
    }

    private DlvHomepageActivity openHomepage() {
        Activity workbench = Screens.open(shell);
        assertTrue(Screens.await(() -> Screens.withText(workbench.getWindow().getDecorView(), "送货员移动办公") != null));
        Screens.tapText(workbench, "送货员移动办公");
        // Robolectric records a started activity instead of running it, so the test checks the
        // target class and opens the intent itself.
        Intent next = Screens.next(workbench);
        assertEquals(DlvHomepageActivity.class.getName(), next.getComponent().getClassName());
        return (DlvHomepageActivity) Screens.open(next);
    }

    /** 到货交接 (or the cash area) on the homepage of the downloaded note. */
    private CustListActivity openList(boolean cash) {
        download();
        DlvHomepageActivity home = openHomepage();
        // The homepage fills in the note number after it opens; waiting for TASK ensures the
        // entries act on the downloaded note.
        assertTrue(Screens.await(() -> TASK.contentEquals(home.binding.tvTaskDownload.getText())));
        // The cash entry starts filtered on 未结算 and the handover entry on 未送达, as the first two
        // tests show.
        Screens.tap(cash ? home.binding.llCash : home.binding.llCust);
        Intent next = Screens.next(home);
        assertEquals(CustListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TASK, next.getStringExtra("distNum"));
        CustListActivity list = (CustListActivity) Screens.open(next);
        // Returns only once the adapter holds at least one item, so callers never see an unloaded
        // list.
        assertTrue(Screens.await(() -> !list.adapter.getItems().isEmpty()));
        return list;
    }

    /**
     * Customer names in adapter order, which is the order the rows are shown in.
     */
    private static List<String> names(CustListActivity list) {
        List<String> names = new ArrayList<>();
        for (CustItem item : list.adapter.getItems()) {
            names.add(item.getCustName());
        }
        return names;
    }

    private static boolean showsOnly(CustListActivity list, String... names) {
        // Polls until the names equal the given ones exactly, order included; false if the wait
        // gives up, so callers wrap it in assertTrue.
        return Screens.await(() -> names(list).equals(List.of(names)));
    }

    /** A view of the row at position, scrolled into the list first. */
    private static View row(CustListActivity list, int position, int id) {
        // A RecyclerView binds holders only for rows laid out, so scrolling first lets an
        // off-screen position get a holder.
        list.binding.rcyCustList.scrollToPosition(position);
        assertTrue(Screens.await(() -> list.binding.rcyCustList.findViewHolderForAdapterPosition(position) != null));
        return list.binding.rcyCustList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void menu(CustListActivity list, int item) {
        // The menu popup's items are looked up in its content view after ivScreen has opened it.
        Screens.tap(list.binding.ivScreen);
        Screens.tap(list.menuPopup.getContentView().findViewById(item));
    }

    /** The collection point P01 (红旗街代收点), the orders' customers collected there. */
    static void collectionPoint(StubServer server, String... coNums) {
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("point_id", "P01");
        point.put("point_name", "红旗街代收点");
        point.put("point_addr", "长春市朝阳区红旗街1000号");
        point.put("longitude", "125.3001");
        point.put("latitude", "43.8720");
        point.put("point_type", "11");
        point.put("ref_id", "");
        // Adds the point to the server's distPoints; call it before openList so the download
        // carries the point.
        server.table("distPoints").add(point);
        // Each given order is linked to P01 by point_id and marked collected there by is_in_point;
        // with no orders the point has no customers.
        for (String coNum : coNums) {
            server.find("distLines", "co_num", coNum).put("point_id", "P01");
            server.find("distLines", "co_num", coNum).put("is_in_point", "1");
        }
    }

    /** One column of the downloaded route line of a customer's order. */
    static String line(String coNum, String column) {
        // Column and order number are spliced into the SQL text; only the first matching row is
        // read, so the order must already be downloaded.
        android.database.Cursor cursor = DBHelper.getInstance().query(
                "SELECT " + column + " FROM LOCAL_DIST_LINE WHERE CO_NUM = '" + coNum + "'");
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    @Test
    public void theHandoverEntryListsTheUndeliveredStopsInRouteOrderAndOpensACustomer() {
        CustListActivity list = openList(false);
        // The undelivered filter leaves three stops, in route order.
        assertTrue(showsOnly(list, XINYUAN, HONGDA, HUIMIN));
        // Row 1 groups two orders of one shop, so its label carries the order count and its detail
        // intent carries both order numbers joined by a comma.
        assertTrue(Screens.texts(row(list, 1, R.id.customer_row_layout)).contains(HONGDA + "（2单）"));
        List<String> texts = Screens.texts(list.binding.getRoot());
        // Summary totals across the three customers shown: customer count, item count and amount.
        assertTrue(texts.contains("客户：3户"));
        assertTrue(texts.contains("数量：69条"));
        assertTrue(texts.contains("金额：14800元"));
        assertTrue(texts.contains("已筛选：未送达"));

        Screens.tap(row(list, 1, R.id.customer_row_layout));
        Intent detail = Screens.next(list);
        assertEquals(CustDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(TASK, detail.getStringExtra("distNum"));
        assertEquals("220102100217", detail.getStringExtra("custId"));
        assertEquals("CO2506100024,CO2506100025", detail.getStringExtra("coNum"));

        // The batch temporary menu item only has to launch its screen.
        menu(list, R.id.batch_temporary);
        assertEquals(CustBatchTemporaryActivity.class.getName(), Screens.next(list).getComponent().getClassName());
    }

    @Test
    public void theFiltersNarrowTheListAndTheCashEntryStartsOnTheUnpaidStops() {
        CustListActivity list = openList(true);
        // Only one stop is unpaid, so the cash entry shows just that one.
        assertTrue(showsOnly(list, HONGDA));
        assertTrue(Screens.texts(list.binding.getRoot()).contains("已筛选：未结算"));

        // Not delivered, picked by frequency: only the fortnightly customer.
        Screens.tap(list.binding.tvScreen);
        View filter = list.filterPopup.getContentView();
        // Tapping the preselected unsettled chip turns it off, so only the not-delivered status
        // stays chosen.
        Screens.tap(filter.findViewById(R.id.option_no_settlement));
        Screens.tap(filter.findViewById(R.id.option_not_deliver));
        Screens.tap(filter.findViewById(R.id.cust_freq_filter_select));
        // The frequency picker is a ListView in a dialog; position 1 is the fortnightly choice, as
        // the filter label at the end confirms.
        ListView choices = Screens.dialog().findViewById(R.id.rcy_multichoose);
        choices.performItemClick(null, 1, 1);
        Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
        // cust_freq_filter_btn applies the chosen options to the list.
        Screens.tap(filter.findViewById(R.id.cust_freq_filter_btn));
        assertTrue(showsOnly(list, HUIMIN));
        // The filter label joins all chosen options with a full-width comma.
        assertTrue(Screens.texts(list.binding.getRoot()).contains("已筛选：未送达，每两周一次"));
    }

    @Test
    public void eachStatusChipListsTheShopsOfTheStatusItNames() {
        // Four orders get status codes 02 to 05 before download; the second and third belong to
        // the same shop, which is why it appears under two chips.
        String[] statuses = {"02", "03", "04", "05"};
        String[] coNums = {"CO2506100011", "CO2506100024", "CO2506100025", "CO2506100037"};
        for (int i = 0; i < statuses.length; i++) {
            server.find("distLines", "co_num", coNums[i]).put("is_received", statuses[i]);
        }
        CustListActivity list = openList(true);
        int[] chips = {R.id.option_has_sigin, R.id.option_has_pick_up, R.id.option_collect_deliver, R.id.option_has_paid};
        String[] shops = {XINYUAN, HONGDA, HONGDA, HUIMIN};
        // Tracks the chip now selected, starting with the one the cash entry preselects; each
        // round taps it off first, so exactly one status filters the list.
        int last = R.id.option_no_settlement;
        for (int i = 0; i < chips.length; i++) {
            Screens.tap(list.binding.tvScreen);
            View filter = list.filterPopup.getContentView();
            Screens.tap(filter.findViewById(last));
            Screens.tap(filter.findViewById(chips[i]));
            Screens.tap(filter.findViewById(R.id.cust_freq_filter_btn));
            assertTrue(showsOnly(list, shops[i]));
            String name = ((Chip) filter.findViewById(chips[i])).getText().toString();
            // The chip's text must equal the dictionary name of its status code, which ties each
            // chip to the code it filters on.
            assertEquals(name, AppStorage.getDictValue("LDM_DIST_RECEIVED_STATUS", statuses[i]));
            assertTrue(Screens.texts(list.binding.getRoot()).contains("已筛选：" + name));
            last = chips[i];
        }
    }

    @Test
    public void syncTakesOverTheServersStateAndFailsWhenTheServerRefusesTheNote() {
        CustListActivity list = openList(false);
        // Another device delivered the first stop meanwhile.
        Map<String, Object> co = server.find("distLines", "co_num", "CO2506100011");
        co.put("is_received", "01");
        co.put("sign_type", "01");
        // A copy of the order plus a log id and the note number becomes a handover record on the
        // server.
        Map<String, Object> record = new LinkedHashMap<>(co);
        record.put("log_id", "L0001");
        record.put("out_dist_num", TASK);
        server.table("distHandoverRecords").add(record);

        menu(list, R.id.task_synchronization);
        assertTrue(Screens.await(() -> "任务同步成功".equals(ShadowToast.getTextOfLatestToast())));
        // After sync, the delivered stop leaves the list, its local line takes status 01, and the
        // handover record is stored locally.
        assertTrue(showsOnly(list, HONGDA, HUIMIN));
        assertEquals("01", line("CO2506100011", "IS_RECEIVED"));
        assertEquals(1, DBHelper.getInstance().getCount("SELECT * FROM LOCAL_DIST_LINE_HANDOVER WHERE LOG_ID = 'L0001'"));

        // Giving the note to another delivery man makes the server refuse it; the toast carries
        // the server's message in brackets, and the list keeps its rows.
        server.find("distTasks", "dist_num", TASK).put("dlvman_id", "DM002");
        menu(list, R.id.task_synchronization);
        assertTrue(Screens.await(() -> "任务同步失败[配送单不存在]".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(showsOnly(list, HONGDA, HUIMIN));
    }

    @Test
    public void reversalTurnsTheRouteAroundAfterAWarningAndFailsWithoutTheServer() {
        CustListActivity list = openList(false);
        menu(list, R.id.roll_back);
        // Reversal first warns that changing the order may disturb sorting.
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView())
                .contains("反转零售户顺序可能影响正常分拣，请确认已经分拣完成!"));
        confirm();
        assertTrue(Screens.await(() -> "反转成功".equals(ShadowToast.getTextOfLatestToast())));
        // The route runs backwards, and the first stop's seq becomes 3 both locally (a string) and
        // on the server (an integer).
        assertTrue(showsOnly(list, HUIMIN, HONGDA, XINYUAN));
        assertEquals("3", line("CO2506100011", "SEQ"));
        assertEquals(3, server.find("distLines", "co_num", "CO2506100011").get("seq"));

        // Once the server refuses the note, the reversal fails and the local order stays reversed.
        server.find("distTasks", "dist_num", TASK).put("dlvman_id", "DM002");
        menu(list, R.id.roll_back);
        confirm();
        assertTrue(Screens.await(() -> "反转失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(showsOnly(list, HUIMIN, HONGDA, XINYUAN));
    }

    @Test
    public void aCallPicksAmongTheRegisteredNumbersAndNavigationNeedsTheShopsPosition() {
        // A zero longitude on the third stop's order counts as no shop position, so its navigation
        // button gives the toast at the end.
        server.find("distLines", "co_num", "CO2506100037").put("longitude", 0);
        CustListActivity list = openList(false);
        // With CALL_PHONE granted, the call button goes on to its dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        // A shop with two registered numbers gets a chooser that lists both; dismissing it leaves
        // the list open.
        Screens.tap(row(list, 1, R.id.customer_call_btn));
        List<String> numbers = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(numbers.contains("13504412756") && numbers.contains("043185967712"));
        Screens.dialog().dismiss();

        // A shop with one number gets a confirm dialog, and confirming starts an intent with a
        // tel: URI.
        Screens.tap(row(list, 0, R.id.customer_call_btn));
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("将拨打电话：13904318821"));
        confirm();
        assertEquals("tel:13904318821", Screens.next(list).getData().toString());

        Screens.tap(row(list, 0, R.id.customer_location_btn));
        Intent navigation = Screens.next(list);
        // Navigation receives the shop's latitude and longitude as string extras.
        assertEquals("43.8713", navigation.getStringExtra("lat"));
        assertEquals("125.3012", navigation.getStringExtra("lon"));
        Screens.tap(row(list, 2, R.id.customer_location_btn));
        assertEquals("当前客户未采集店面经纬度！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCollectionPointIsSignedInPlaceWhenAgentsSignElseItsDetailOpens() {
        // The first and third stops are collected at P01, so the list shows the point first and
        // then the remaining shop.
        collectionPoint(server, "CO2506100011", "CO2506100037");
        CustListActivity list = openList(false);
        assertTrue(showsOnly(list, "红旗街代收点", HONGDA));
        assertTrue(Screens.texts(row(list, 0, R.id.collect_title_layout)).contains("共2户"));
        // With the default setting, tapping the point opens the collection point detail with its
        // pointId.
        Screens.tap(row(list, 0, R.id.customer_row_layout));
        Intent detail = Screens.next(list);
        assertEquals(CollectCustDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P01", detail.getStringExtra("pointId"));

        // Setting the term parameter to "1" lets agents sign; the list is reopened from its own
        // intent so it reads the new value.
        AppStorage.saveTermParam("whetherTheAgentSignOrNot", "1");
        list = (CustListActivity) Screens.open(list.getIntent());
        assertTrue(showsOnly(list, "红旗街代收点", HONGDA));
        Screens.tap(row(list, 0, R.id.customer_row_layout));
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("确定要签收吗?"));
        confirm();
        assertTrue(Screens.await(() -> "代收点签收成功".equals(ShadowToast.getTextOfLatestToast())));
        // Signing the point marks both of its orders received and removes it from the undelivered
        // list.
        assertTrue(showsOnly(list, HONGDA));
        assertEquals("01", line("CO2506100011", "IS_RECEIVED"));
        assertEquals("01", line("CO2506100037", "IS_RECEIVED"));
    }

    @Test
    public void aCollectionPointCountsOnlyTheCustomersOfThisNote() {
        collectionPoint(server, "CO2506100011", "CO2506100037");
        CustListActivity list = openList(false);
        // An order of another note, kept on the phone, collected at the same point.
        DBHelper.getInstance().execSQL("CREATE TEMP TABLE OTHER_NOTE AS SELECT * FROM LOCAL_DIST_LINE WHERE CO_NUM = 'CO2506100011'");
        DBHelper.getInstance().execSQL("UPDATE OTHER_NOTE SET OPT_NUM = 'OTHER', DIST_NUM = 'PS20250609001', CO_NUM = 'CO2506090011', CUST_ID = '220102100999'");
        DBHelper.getInstance().execSQL("INSERT INTO LOCAL_DIST_LINE SELECT * FROM OTHER_NOTE");
        // The reopened list reads the lines again, yet the point still counts two customers.
        list = (CustListActivity) Screens.open(list.getIntent());
        assertTrue(showsOnly(list, "红旗街代收点", HONGDA));
        assertTrue(Screens.texts(row(list, 0, R.id.collect_title_layout)).contains("共2户"));
    }

    @Test
    public void theCustomerStatusTellsADeregisteredCustomerAndRefusesAnUnknownOne() {
        // Calls the repository without any screen: a known customer returns code 1 with status 04,
        // an unknown one returns code 0 and a message naming the id.
        CustDetailRepository repository = new CustDetailRepository(RuntimeEnvironment.getApplication());
        CustResponse status = repository.queryCustStatus("220102100342");
        assertEquals(1, status.getCode());
        assertEquals("04", status.getData().getStatus());
        CustResponse unknown = repository.queryCustStatus("999");
        assertEquals(0, unknown.getCode());
        assertEquals("未找到零售户999", unknown.getMessage());
    }

    @Test
    public void theHomepageShowsTheDownloadedNoteAndItsTimeline() {
        download();
        DlvHomepageActivity home = openHomepage();
        assertTrue(Screens.await(() -> TASK.contentEquals(home.binding.tvTaskDownload.getText())));
        // The sum starts at 0 out of 4, and the timeline waits for five business entries, one of
        // them 月台交接.
        assertEquals("0 / 4", home.binding.tvCustSum.getText().toString());
        assertTrue(Screens.await(() -> home.binding.rcyBusiness.getAdapter().getItemCount() == 5));
        assertTrue(Screens.texts(home.binding.rcyBusiness).contains("月台交接"));
    }

    @Test
    public void theHomepageClosesForAUserWhoIsNoDeliveryMan() {
        // forgetUser runs before the other user signs in and again in finally, so cached ids never
        // leak into later tests, even on failure.
        try {
            forgetUser();
            shell = Backend.signIn("liqiang", "Lq@2024b");
            DlvHomepageActivity home = openHomepage();
            assertEquals("未获取到送货员权限", ShadowToast.getTextOfLatestToast());
            // Without delivery-man rights, the homepage toasts and finishes itself.
            assertTrue(home.isFinishing());
        } finally {
            forgetUser();
        }
    }

    /** A sign-in as another user happens in a fresh process: nothing of the last user is cached. */
    private static void forgetUser() {
        // These AppStorage fields are static and outlive a sign-in, so they are cleared to make
        // the next sign-in load its own ids.
        AppStorage.userId = null;
        AppStorage.deliveryManId = null;
    }
}
