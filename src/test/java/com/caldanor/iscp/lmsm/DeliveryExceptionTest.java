/*
 * Tests the delivery-exception screens for task PS20250610001: batch temporary storage from the
 * route list, single-order temporary storage, exchange and return. Before each test the task list
 * downloads the task. Each test then works a screen through its dialogs and checks its toasts.
 * Results are read from the server's distLines and distHandoverRecords tables through line and
 * server.find, and from the local LOCAL_DIST_LINE table through localReceived. Single-order
 * screens open with the intent built by exception, and choose picks a reason from the
 * single-choice dialog.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.bean.CustTemporaryData;
import com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.ui.CustBatchTemporaryActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.ui.CustTemporaryDetailsActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustCoReturnActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustExchangeActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustTemporaryActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.ui.CustListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.ui.TaskListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.TextInputDialog;
import app.vallelia.viewmodel.CustDetailRepository;
import lmsm.server.StubServer;

/** Delivery exceptions (batch temporary from the route list, temporary, exchange, return). */
@RunWith(RobolectricTestRunner.class)
public class DeliveryExceptionTest {
    /**
     * Dispatch note number that every test downloads and works on.
     */
    private static final String TASK = "PS20250610001";
    /**
     * Set in signIn before each test and read by line.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        Backend.signIn(Backend.USER, Backend.PASSWORD);
        server = StubServer.get();
        Backend.notesForToday(server);
        // Clearing toasts first means the awaited "任务下载完成" can only come from this download.
        ShadowToast.reset();
        Activity tasks = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class));
        assertTrue(Screens.await(() -> Screens.withText(tasks.getWindow().getDecorView(), "下载") != null));
        Screens.tapText(tasks, "下载");
        // The download asks for confirmation, and its confirm button starts it.
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
        assertTrue(Screens.await(() -> "任务下载完成".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Returns the server's distLines row whose co_num matches the order.
     */
    private Map<String, Object> line(String coNum) {
        return server.find("distLines", "co_num", coNum);
    }

    private static List<String> coNums(CustBatchTemporaryActivity batch) {
        List<String> coNums = new ArrayList<>();
        for (CustTemporaryData item : batch.adapter.getItems()) {
            coNums.add(item.getCo_num());
        }
        return coNums;
    }

    /**
     * Reads IS_RECEIVED and UPLOAD_STATUS of the order's local row joined by a slash, e.g. "04/2".
     * Only the first matching row is read, and the cursor is closed before returning.
     */
    private static String localReceived(String coNum) {
        android.database.Cursor cursor = DBHelper.getInstance().query(
                "SELECT IS_RECEIVED, UPLOAD_STATUS FROM LOCAL_DIST_LINE WHERE CO_NUM = '" + coNum + "'");
        cursor.moveToFirst();
        String state = cursor.getString(0) + "/" + cursor.getString(1);
        cursor.close();
        return state;
    }

    @Test
    public void batchTemporaryFromTheRouteListStoresTheChosenOrdersWithOneReason() {
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), CustListActivity.class).putExtra("distNum", TASK);
        CustListActivity list = (CustListActivity) Screens.open(listIntent);
        assertTrue(Screens.await(() -> !list.adapter.getItems().isEmpty()));
        // The screen icon opens a menu popup, and its batch_temporary entry starts the batch
        // screen.
        Screens.tap(list.binding.ivScreen);
        Screens.tap(list.menuPopup.getContentView().findViewById(R.id.batch_temporary));
        CustBatchTemporaryActivity batch = (CustBatchTemporaryActivity) Screens.open(Screens.next(list));
        // The batch screen lists four orders, and its store button is disabled while nothing is
        // selected.
        assertTrue(Screens.await(() -> coNums(batch).size() == 4));
        assertEquals(List.of("CO2506100011", "CO2506100024", "CO2506100025", "CO2506100037"), coNums(batch));
        assertFalse(batch.binding.btnTemporary.isEnabled());

        // A row opens the order's detail.
        Screens.tap(row(batch, 0).findViewById(R.id.cust_batch_temporary_list_item_layout));
        // The detail screen shows the tapped order's number and its items, such as "中华(硬)".
        CustTemporaryDetailsActivity detail = (CustTemporaryDetailsActivity) Screens.open(Screens.next(batch));
        assertTrue(Screens.await(() -> detail.adapter.getItemCount() > 0));
        assertEquals("CO2506100011", detail.binding.tvCoNum.getText().toString());
        assertTrue(Screens.texts(detail.binding.getRoot()).contains("中华(硬)"));

        // Select the second and fourth orders, store them with the second reason.
        Screens.tap(row(batch, 1).findViewById(R.id.action_layout));
        Screens.tap(row(batch, 3).findViewById(R.id.action_layout));
        assertTrue(batch.binding.btnTemporary.isEnabled());
        Screens.tap(batch.binding.btnTemporary);
        Dialog reasons = Screens.dialog();
        ListView choices = reasons.findViewById(R.id.rcy_singlechoose);
        assertEquals("客户资金不足", choices.getAdapter().getItem(1));
        // Position 1 is the second reason, "客户资金不足"; the item id passed equals the position.
        choices.performItemClick(null, 1, 1);
        Screens.tap(reasons.findViewById(R.id.btn_confirm));
        assertTrue(Screens.await(() -> "批量暂存成功".equals(ShadowToast.getTextOfLatestToast())));
        // Stored orders leave the batch list, so only orders 0 and 2 remain.
        assertTrue(Screens.await(() -> coNums(batch).equals(List.of("CO2506100011", "CO2506100025"))));

        // The stand-in holds the temporary state and the handover record; the local rows are uploaded.
        assertTrue(Screens.await(() -> "04".equals(line("CO2506100037").get("is_received"))));
        // The chosen reason is stored on the selected lines as exp_sign_reason "02", and
        // CO2506100024's item list holds 10110.
        assertEquals("02", line("CO2506100024").get("exp_sign_reason"));
        assertTrue(String.valueOf(line("CO2506100024").get("item_list_str")).contains("10110"));
        // The unselected CO2506100011 keeps is_received "00".
        assertEquals("00", line("CO2506100011").get("is_received"));
        assertTrue(Screens.await(() -> server.find("distHandoverRecords", "co_num", "CO2506100037") != null));
        // The local row must reach "04/2", matching the server's "04".
        assertTrue(Screens.await(() -> "04/2".equals(localReceived("CO2506100037"))));
    }

    /** The intent the customer detail sends to an exception screen for one order. */
    private static Intent exception(Class<? extends Activity> screen, String coNum) {
        // Looks up the order through CustDetailRepository and takes the first result; it reaches
        // the screen as a JSON string in the custDetail extra.
        CustDetail detail = new CustDetailRepository(RuntimeEnvironment.getApplication()).queryCustDetails(TASK, coNum).get(0);
        // recArriveTime is the current time formatted as yyyyMMddHHmmss.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("recArriveTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()))
                .putExtra("distNum", TASK)
                .putExtra("custDetail", JSON.toJSONString(detail));
    }

    /**
     * Clicks the item at position in the single-choice dialog, then confirms; the item id passed
     * equals the position.
     */
    private static void choose(int position) {
        Dialog dialog = Screens.dialog();
        ListView choices = dialog.findViewById(R.id.rcy_singlechoose);
        choices.performItemClick(null, position, position);
        Screens.tap(dialog.findViewById(R.id.btn_confirm));
    }

    @Test
    public void temporaryStorageNeedsTheTextOfAnOtherReasonAndStoresTheWholeOrder() {
        CustTemporaryActivity temporary = (CustTemporaryActivity) Screens.open(exception(CustTemporaryActivity.class, "CO2506100037"));
        assertTrue(Screens.await(() -> temporary.tobaccoAdapter.getItemCount() > 0));
        // Once loaded, the total line starts with "合计 " and the reason defaults to "客户店铺关门".
        assertTrue(Screens.await(() -> temporary.binding.tvQty.getText().toString().startsWith("合计 ")));
        assertEquals("客户店铺关门", temporary.binding.reasonBarSpinner.getText().toString());

        Screens.tap(temporary.binding.reasonBarSpinner);
        // Position 2 is "其他", which needs its text filled in.
        choose(2);
        assertEquals("其他", temporary.binding.reasonBarSpinner.getText().toString());
        Screens.tap(temporary.binding.btnSubmit);
        // Without that text the submit is refused with "请填写原因", and the server line still reads
        // "00".
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        assertEquals("00", line("CO2506100037").get("is_received"));

        temporary.binding.tlOtherReason.getEditText().setText("店主外出");
        Screens.tap(temporary.binding.btnSubmit);
        assertTrue(Screens.await(() -> "暂存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.await(temporary::isFinishing));
        // A successful store finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(temporary).getResultCode());
        assertTrue(Screens.await(() -> "04".equals(line("CO2506100037").get("is_received"))));
        // The "其他" reason is stored as exp_sign_reason "50", with the typed text in other_reason.
        assertEquals("50", line("CO2506100037").get("exp_sign_reason"));
        assertEquals("店主外出", line("CO2506100037").get("other_reason"));
        assertTrue(Screens.await(() -> server.find("distHandoverRecords", "co_num", "CO2506100037") != null));
        assertTrue(Screens.await(() -> "04/2".equals(localReceived("CO2506100037"))));
    }

    @Test
    public void exchangeTakesPerItemQuantitiesUpToTheOrderedOnes() {
        CustExchangeActivity exchange = (CustExchangeActivity) Screens.open(exception(CustExchangeActivity.class, "CO2506100024"));
        // The exchange list has two items; submitting with no quantities gives "调换数量不能为0".
        assertTrue(Screens.await(() -> exchange.exchangeAdapter.getItemCount() == 2));
        Screens.tap(exchange.binding.btnSubmit);
        assertEquals("调换数量不能为0", ShadowToast.getTextOfLatestToast());

        // 中华(硬) (5 ordered): two taps on plus; 黄鹤楼 (10 ordered): typed, 11 is refused.
        Screens.tap(exchangeRow(exchange, 0).findViewById(R.id.iv_edit_add));
        Screens.tap(exchangeRow(exchange, 0).findViewById(R.id.iv_edit_add));
        // Tapping the count opens a text input dialog. 11 exceeds the 10 ordered and is refused
        // with the range put in the hint, while 3 is accepted.
        Screens.tap(exchangeRow(exchange, 1).findViewById(R.id.tv_exchange_count));
        TextInputDialog input = (TextInputDialog) Screens.dialog();
        input.getEditText().setText("11");
        Screens.tap(input.getConfirmButton());
        assertEquals("请输入0-10以内的数字", input.getEditText().getHint().toString());
        input.getEditText().setText("3");
        Screens.tap(input.getConfirmButton());
        // The total is 2 + 3 = 5.
        assertEquals("合计： 5条", exchange.binding.tvQty.getText().toString());

        Screens.tap(exchange.binding.reasonBarSpinner);
        choose(1);
        Screens.tap(exchange.binding.btnSubmit);
        assertTrue(Screens.await(() -> "调换提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.await(exchange::isFinishing));
        // An exchange marks the line "03" with reason "02". Its item list keeps per-item
        // quantities in row order: 2, then 3.
        assertTrue(Screens.await(() -> "03".equals(line("CO2506100024").get("is_received"))));
        assertEquals("02", line("CO2506100024").get("exp_sign_reason"));
        JSONArray items = JSON.parseArray(String.valueOf(line("CO2506100024").get("item_list_str")));
        assertEquals("2", items.getJSONObject(0).getString("exchangeQtyBar"));
        assertEquals("3", items.getJSONObject(1).getString("exchangeQtyBar"));
        assertTrue(Screens.await(() -> server.find("distHandoverRecords", "co_num", "CO2506100024") != null));
    }

    @Test
    public void returnOfTheWholeOrderIsConfirmedWithItsQuantityAndAmount() {
        CustCoReturnActivity coReturn = (CustCoReturnActivity) Screens.open(exception(CustCoReturnActivity.class, "CO2506100011"));
        // Three items are listed, and a return with nothing selected is refused.
        assertTrue(Screens.await(() -> coReturn.tobaccoAdapter.getItemCount() == 3));
        Screens.tap(coReturn.binding.btnSubmit);
        assertEquals("退货数量不能为0", ShadowToast.getTextOfLatestToast());

        // Select all gives a total of 30.
        Screens.tap(coReturn.binding.btnSelectAll);
        assertEquals("合计： 30条", coReturn.binding.tvQty.getText().toString());
        Screens.tap(coReturn.binding.reasonBarSpinner);
        choose(1);
        Screens.tap(coReturn.binding.btnSubmit);
        // The submit asks for confirmation, showing the quantity, and only confirming sends the
        // return.
        ConfirmDialog confirm = (ConfirmDialog) Screens.dialog();
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).toString().contains("30 条"));
        Screens.tap(confirm.getConfirmButton());
        assertTrue(Screens.await(() -> "提交退货成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.await(coReturn::isFinishing));
        // A return marks the line "05" with reason "02", and its item list carries returnQtyBar
        // "10".
        assertTrue(Screens.await(() -> "05".equals(line("CO2506100011").get("is_received"))));
        assertEquals("02", line("CO2506100011").get("exp_sign_reason"));
        assertTrue(String.valueOf(line("CO2506100011").get("item_list_str")).contains("\"returnQtyBar\":\"10\""));
    }

    /**
     * A RecyclerView has holders only for rows in view, so this helper and row scroll to the
     * position and wait until findViewHolderForAdapterPosition is no longer null before using the
     * row.
     */
    private static android.view.View exchangeRow(CustExchangeActivity exchange, int position) {
        exchange.binding.rcyExchangeList.scrollToPosition(position);
        assertTrue(Screens.await(() -> exchange.binding.rcyExchangeList.findViewHolderForAdapterPosition(position) != null));
        return exchange.binding.rcyExchangeList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static android.view.View row(CustBatchTemporaryActivity batch, int position) {
        batch.binding.rcyCustBatchTemporaryList.scrollToPosition(position);
        assertTrue(Screens.await(() -> batch.binding.rcyCustBatchTemporaryList.findViewHolderForAdapterPosition(position) != null));
        return batch.binding.rcyCustBatchTemporaryList.findViewHolderForAdapterPosition(position).itemView;
    }
}
