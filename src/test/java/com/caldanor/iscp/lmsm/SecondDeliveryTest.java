/*
 * Tests the second-delivery flow, in which staged orders are added to a downloaded note. signIn
 * builds a fresh server with the secondDeliverScan switch set, makes its notes today's and logs
 * in. download fetches the note on the task list and waits for the staged-orders prompt. The
 * screen then lists staged orders in a temporary tab and an exchange tab, and selected orders can
 * be added to the note. Checks read the screen's texts, the server tables through staged and
 * server.find, and the device database through rows. With the switch at 0 an added order joins at
 * once; at 1 it joins only after the order's out_status is set on the server.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.ui.TaskListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.ui.SecondDeliveryActivity;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.ui.SecondDeliveryDetailsActivity;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.MultiChoiceDialog;
import lmsm.server.StubServer;

/** Staged (temporary / exchange) orders taken onto the downloaded note. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class SecondDeliveryTest {
    /**
     * Number of the seeded note; orders that are added must carry it as their dist number, on the
     * server and on the device.
     */
    private static final String TASK = "PS20250610001";
    /**
     * Customer names as shown on list rows: the first two are on the temporary tab and the third
     * on the exchange tab.
     */
    private static final String XINYUAN = "长春市朝阳区鑫源便利店";
    private static final String FUMANDUO = "长春市朝阳区福满多超市";
    private static final String HONGDA = "长春市朝阳区宏达烟酒商行";
    /**
     * Set by signIn, which each test calls first, so staged reads the server of the current test.
     */
    private StubServer server;

    /** Signs in with the served switch secondDeliverScan; the seeded notes are today's. */
    private Intent signIn(String scan) {
        // A fresh server per test keeps one test's added orders and switch value out of the next.
        server = Backend.fresh();
        // The switch row is changed before login, so the app only sees the value the test chose.
        server.find("termParamList", "paramCode", "secondDeliverScan").put("paramValue", scan);
        Backend.notesForToday(server);
        Backend.chooseCity();
        Activity login = LoginTest.signIn(Backend.USER, Backend.PASSWORD, true);
        assertTrue(Screens.await(() -> Screens.hasNext(login)));
        // Toasts from login are cleared, so later awaits on the latest toast only see this flow's
        // toasts.
        ShadowToast.reset();
        return Screens.next(login);
    }

    /** Downloads the seeded note on the task list; returns the list with its prompt showing. */
    private TaskListActivity download() {
        TaskListActivity list = (TaskListActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class));
        assertTrue(Screens.await(() -> list.adapter.getItemCount() == 1));
        // The download asks for confirmation; once confirmed, the list raises a prompt with the
        // number of staged orders to handle.
        Screens.tapText(list, "下载");
        confirm();
        assertTrue(Screens.await(() -> Screens.dialog() != null && prompt().contains("个二次送货订单需要处理！")));
        return list;
    }

    private static String prompt() {
        // Texts are joined with no separator, so a prompt compares as one string, with its message
        // directly followed by the button labels.
        return String.join("", Screens.texts(Screens.dialog().getWindow().getDecorView()));
    }

    private static void confirm() {
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
    }

    private SecondDeliveryActivity open(Intent intent) {
        SecondDeliveryActivity screen = (SecondDeliveryActivity) Screens.open(intent);
        // The screen loads its lists from the server, and it counts as ready once the temporary
        // tab shows FUMANDUO.
        assertTrue(Screens.await(() -> temporary(screen).contains(FUMANDUO)));
        return screen;
    }

    private SecondDeliveryActivity openAfterDownload() {
        download();
        // Opened by its own intent, not through the download prompt.
        return open(new Intent(RuntimeEnvironment.getApplication(), SecondDeliveryActivity.class));
    }

    private static List<String> temporary(SecondDeliveryActivity screen) {
        // Only rows that are laid out and visible contribute texts.
        return Screens.texts(screen.taskFragment.binding.rcyTemporaryList);
    }

    private static int rows(String sql) {
        // Counts the rows the SQL matches in the app's local database.
        return DBHelper.getInstance().getCount(sql);
    }

    private Map<String, Object> staged(String coNum) {
        // Gives the server's staged order record for co_num; the tests read it and also change it
        // in place.
        return server.find("stagedOrders", "co_num", coNum);
    }

    @Test
    public void afterTheDownloadTheStagedOrdersAreOfferedAndAnAddedOneJoinsTheTask() {
        signIn("0");
        TaskListActivity list = download();
        // Four of the delivery man's orders are staged, one of them already planned on the note.
        assertEquals("您有3个二次送货订单需要处理！取消确定", prompt());
        // The count of 3 comes from four staged orders less the one already on the note. The text
        // runs into the cancel and confirm labels because prompt joins without spaces.
        confirm();
        // Confirming the prompt starts the screen, whose intent is taken from the list.
        SecondDeliveryActivity screen = open(Screens.next(list));
        List<String> rows = temporary(screen);
        assertTrue(rows.contains(XINYUAN));
        // A row's summary joins quantity and amount in one text.
        assertTrue(rows.contains("5条 / 1590.00元"));

        Screens.tapText(screen, XINYUAN);
        // Selecting one row sets the add button's count to 1.
        assertEquals("添加到当前任务(1)", screen.binding.btnAdd.getText().toString());
        Screens.tap(screen.binding.btnAdd);
        // The confirmation names each selected customer with its quantity.
        assertTrue(prompt().contains("确定添加以下订单到当前任务中吗\n\n" + XINYUAN + "(5条)"));
        confirm();
        assertTrue(Screens.await(() -> "添加到当前任务成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the success toast the added order leaves the temporary list, while the others
        // stay.
        assertTrue(Screens.await(() -> !temporary(screen).contains(XINYUAN)));
        assertTrue(temporary(screen).contains(FUMANDUO));

        // The order left the warehouse's pool for the note and its approval was started.
        assertEquals(TASK, staged("CO2506090031").get("out_dist_num"));
        assertEquals("1", staged("CO2506090031").get("approval_status"));
        assertEquals(TASK, server.find("distLines", "co_num", "CO2506090031").get("dist_num"));
        // On the device it is a stop of the note, at the customer's existing stop.
        assertEquals(1, rows("SELECT * FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + TASK
                + "' AND CO_NUM = 'CO2506090031' AND SEQ = '1' AND IS_RECEIVED = '00' AND SECOND_DELIVER_TYPE = '1'"));
        assertEquals(2, rows("SELECT * FROM LOCAL_DIST_ITEM WHERE DIST_NUM = '" + TASK + "' AND CO_NUM = 'CO2506090031'"));
    }

    @Test
    public void withTheScanSwitchAnOrderJoinsOnlyWhenTheWarehouseConfirmsTheQrCode() {
        signIn("1");
        SecondDeliveryActivity screen = openAfterDownload();
        // The exchange tab has its own fragment and list; otherList holds its orders.
        Screens.tapText(screen, "调换单");
        assertTrue(Screens.await(() -> Screens.texts(screen.otherFragment.binding.rcyExchangeList).contains(HONGDA)));
        // The exchange order already on the note is not offered again.
        assertEquals(1, screen.otherList.size());
        Screens.tapText(screen, HONGDA);
        Screens.tap(screen.binding.btnAdd);
        // With the switch at 1, confirming shows a QR dialog instead of adding the order.
        confirm();

        Dialog qr = Screens.dialog();
        // The code is read from the dialog's image as a scanner would; it carries the exchange
        // order's info number and a type field as JSON.
        assertEquals("[{\"info_num\":\"DH20250609001\",\"type\":\"2\"}]", Screens.qrText(qr.findViewById(R.id.iv_qrcode)));
        assertTrue(Screens.await(() -> screen.viewModel.pollResult.getValue() != null));
        // Polling has started, and its first result has code 0 because the order is not yet marked
        // out.
        assertEquals(0, screen.viewModel.pollResult.getValue().getCode());
        // Until then the order is not on the note: out_dist_num stays empty on the server, and the
        // device line has an empty DIST_NUM.
        assertEquals("", staged("CO2506090052").get("out_dist_num"));
        assertEquals(1, rows("SELECT * FROM LOCAL_DIST_LINE WHERE DIST_NUM = '' AND CO_NUM = 'CO2506090052'"));

        // The warehouse keeper scans the code and confirms the outbound.
        staged("CO2506090052").put("out_status", "1");
        // Setting out_status lets a later poll succeed; the screen then shows both the outbound
        // and the add toasts and closes the QR dialog.
        boolean added = Screens.await(() -> "添加到当前任务成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(added);
        assertTrue(ShadowToast.showedToast("出库成功"));
        assertFalse(qr.isShowing());
        assertEquals(TASK, staged("CO2506090052").get("out_dist_num"));
        // Here approval_status is 0, unlike after the add with the switch at 0 in the first test.
        assertEquals("0", staged("CO2506090052").get("approval_status"));
        // This order joins the note as stop 2.
        assertEquals(1, rows("SELECT * FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + TASK
                + "' AND CO_NUM = 'CO2506090052' AND SEQ = '2'"));
    }

    @Test
    public void theSearchTheFrequencyFilterAndSelectAllWorkOnTheShownTab() {
        signIn("0");
        SecondDeliveryActivity screen = openAfterDownload();
        // Select all covers the two orders on the shown temporary tab, and the button label
        // changes; a second tap clears the selection again.
        Screens.tap(screen.binding.btnIsSelected);
        assertEquals("反选", screen.binding.btnIsSelected.getText().toString());
        assertEquals("添加到当前任务(2)", screen.binding.btnAdd.getText().toString());
        Screens.tap(screen.binding.btnIsSelected);
        assertEquals("添加到当前任务(0)", screen.binding.btnAdd.getText().toString());

        // The search narrows the temporary tab's rows by customer name.
        screen.binding.tvCustSearchBar.setText("鑫源");
        Screens.tap(screen.binding.btnCustSearchBar);
        assertTrue(Screens.await(() -> !temporary(screen).contains(FUMANDUO)));
        assertTrue(temporary(screen).contains(XINYUAN));

        // The search is cleared before filtering, so only the filter decides which rows show.
        screen.binding.tvCustSearchBar.setText("");
        Screens.tap(screen.binding.tvScreen);
        Screens.tap(screen.screenPopup.getContentView().findViewById(R.id.tv_chip_dict_title));
        MultiChoiceDialog frequencies = (MultiChoiceDialog) Screens.dialog();
        ListView choices = frequencies.findViewById(R.id.rcy_multichoose);
        // Clicks the second frequency at position 1 with id 1. After both dialogs are confirmed,
        // the list drops XINYUAN, keeps FUMANDUO, and the label lists the chosen values.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        Screens.tap(frequencies.findViewById(R.id.btn_confirm));
        Screens.tap(screen.screenPopup.getContentView().findViewById(R.id.btn_screen_confirm));
        assertTrue(Screens.await(() -> !temporary(screen).contains(XINYUAN)));
        assertTrue(temporary(screen).contains(FUMANDUO));
        assertEquals("已筛选：全部,每两周一次", screen.binding.tvHasScreened.getText().toString());
    }

    @Test
    public void anOrdersDetailShowsItsItems() {
        signIn("0");
        SecondDeliveryActivity screen = openAfterDownload();
        android.view.ViewGroup list = screen.taskFragment.binding.rcyTemporaryList;
        // Row order is not assumed; the row showing XINYUAN is used, whichever of the first two it
        // is.
        int row = Screens.texts(list.getChildAt(0)).contains(XINYUAN) ? 0 : 1;
        Screens.tap(list.getChildAt(row).findViewById(R.id.order_detail_button));
        Intent next = Screens.next(screen);
        assertEquals(SecondDeliveryDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.open(next);
        // The detail loads its items asynchronously, and one item name marks that loading is done.
        assertTrue(Screens.await(() -> Screens.texts(detail.getWindow().getDecorView()).contains("玉溪(软)")));
        List<String> texts = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("CO2506090031"));
        // The detail also shows the order number, the counts of normal and abnormal items, and the
        // payment state.
        assertTrue(texts.contains("正常：2条 异常：3条"));
        assertTrue(texts.contains("付款中"));
        assertTrue(texts.contains("中华(硬)"));
    }

    @Test
    public void fromTheWorkbenchWithoutADownloadedNoteTheScreenCloses() {
        // Only signs in; no note is downloaded, so the screen opened from the workbench tile must
        // close with a toast.
        Activity workbench = Screens.open(signIn("0"));
        assertTrue(Screens.await(() -> Screens.withText(workbench.getWindow().getDecorView(), "二次送货") != null));
        Screens.tapText(workbench, "二次送货");
        Intent next = Screens.next(workbench);
        assertEquals(SecondDeliveryActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Screens.open(next);
        // isFinishing turns true once the screen has found no downloaded note.
        assertTrue(Screens.await(screen::isFinishing));
        assertEquals("请先下载任务单", ShadowToast.getTextOfLatestToast());
    }
}
