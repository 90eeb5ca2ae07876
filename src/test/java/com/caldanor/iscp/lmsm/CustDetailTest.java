package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.caldanor.iscp.lmsm.common.yxing.CaptureActivity;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustSignatureActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.ui.CustListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.RecordLogData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.config.AppStorage;
import app.config.ReceiptCodeUtil;
import app.dlv.tasklist.TaskListRepository;
import app.dormerix.DormeRixRepository;
import app.opt.allalia.platformhandover.PlatformHandoverRepository;
import lmsm.server.StubServer;

/** J11: one customer of the downloaded note, opened from the route list, and its sign-off. */
@RunWith(RobolectricTestRunner.class)
public class CustDetailTest {
    private static final String TASK = "PS20250610001";
    private static final String HONGDA = "220102100217";
    private static final String HONGDA_COS = "CO2506100024,CO2506100025";
    private static final String XINYUAN_CO = "CO2506100011";
    private StubServer server;

    @Before
    public void signInAndDownload() throws Exception {
        Backend.signIn(Backend.USER, Backend.PASSWORD);
        server = StubServer.get();
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        server.table("distTasks").forEach(task -> task.put("dist_date", today));
        assertEquals(1, new TaskListRepository().downloadTask(TASK).get("code"));
        ShadowToast.reset();
    }

    /** The platform handover and the car out as the gate screens record them. */
    private static void passTheGate() {
        RecordLogData handover = new RecordLogData();
        handover.setRef_id(TASK);
        handover.setRef_type("1");
        handover.setOperation_type("platformHandover");
        handover.setOperation_time(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        handover.setOperate_mode("0");
        handover.setUser_id(Backend.USER);
        PlatformHandoverRepository gate = new PlatformHandoverRepository();
        assertEquals(Integer.valueOf(1), gate.insertRecordLog(handover, "1"));
        assertEquals(1, gate.uploadRecordLog(handover).getCode());
        assertEquals(1, new DormeRixRepository().recordCarOut(TASK, "0", 125.3, 43.87, "12580").getCode());
    }

    /** The customer's row on the route list, tapped. */
    private CustDetailActivity openFromList(int position) {
        CustListActivity list = (CustListActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                CustListActivity.class).putExtra("distNum", TASK));
        assertTrue(Screens.await(() -> !list.adapter.getItems().isEmpty()));
        list.binding.rcyCustList.scrollToPosition(position);
        assertTrue(Screens.await(() -> list.binding.rcyCustList.findViewHolderForAdapterPosition(position) != null));
        Screens.tap(list.binding.rcyCustList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.customer_row_layout));
        Intent next = started(list, CustDetailActivity.class.getName()).intent;
        CustDetailActivity detail = (CustDetailActivity) Screens.open(next);
        assertTrue(Screens.await(() -> !detail.custDetails.isEmpty()));
        return detail;
    }

    /**
     * The screen the given one starts next for a result (named by class or action), once the
     * background work before it is done; screens started earlier in the run are passed over.
     */
    private static ShadowActivity.IntentForResult started(Activity activity, String name) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        assertTrue(Screens.await(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (name.equals(next.intent.getAction()) || next.intent.getComponent() != null
                        && name.equals(next.intent.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    private static String line(String coNum, String column) {
        android.database.Cursor cursor = DBHelper.getInstance().query(
                "SELECT " + column + " FROM LOCAL_DIST_LINE WHERE CO_NUM = '" + coNum + "'");
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    private int serverRows(String table, String key, String value) {
        int count = 0;
        for (java.util.Map<String, Object> row : server.table(table)) {
            if (value.equals(row.get(key))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aCustomerSignsOffByScanningTheReceiptCode() {
        passTheGate();
        CustDetailActivity detail = openFromList(1);
        assertTrue(Screens.texts(detail.binding.getRoot()).containsAll(java.util.Arrays.asList(
                "长春市朝阳区宏达烟酒商行 （2单）", "刘洪达", "CO2506100024", "全部商品(4)", "促销品(1)")));
        // The unpaid customer is pointed out first.
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("付款提醒：该户未付款，请注意收取"));
        Screens.dialog().dismiss();

        Screens.tapText(detail, "扫码");
        ShadowActivity.IntentForResult scan = started(detail, CaptureActivity.class.getName());
        // The code of either order signs both.
        shadowOf(detail).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("code", ReceiptCodeUtil.buildReceiptSeed(HONGDA, "CO2506100025")));
        assertTrue(Screens.await(() -> "扫码签收成功".equals(ShadowToast.getTextOfLatestToast())));
        later();
        assertTrue(detail.isFinishing());
        for (String coNum : HONGDA_COS.split(",")) {
            assertTrue(Screens.await(() -> "2".equals(line(coNum, "UPLOAD_STATUS"))));
            assertEquals("01", line(coNum, "IS_RECEIVED"));
            assertEquals("2", line(coNum, "SIGN_TYPE"));
            assertEquals("01", server.find("distLines", "co_num", coNum).get("is_received"));
            assertEquals("2", server.find("distLines", "co_num", coNum).get("sign_type"));
        }
        assertTrue(Screens.await(() -> serverRows("distHandoverRecords", "cust_id", HONGDA) == 2));
        assertTrue(Screens.await(() -> DBHelper.getInstance().getCount("SELECT * FROM LOCAL_DIST_LINE_HANDOVER WHERE CUST_ID = '"
                + HONGDA + "' AND UPLOAD_STATUS = '2'") == 2));
    }

    @Test
    public void aCustomerSignsOffWithAHandwrittenSignature() {
        passTheGate();
        CustDetailActivity detail = openFromList(0);
        Screens.tapText(detail, "签名");
        ShadowActivity.IntentForResult sign = started(detail, CustSignatureActivity.class.getName());
        assertEquals(104, sign.requestCode);
        CustSignatureActivity pad = (CustSignatureActivity) Screens.open(sign.intent);
        assertFalse(pad.binding.btnSave.isEnabled());
        stroke(pad.binding.signaturePad);
        assertTrue(pad.binding.btnSave.isEnabled());
        Screens.tap(pad.binding.btnSave);
        assertTrue(Screens.await(() -> "电子签名签收成功".equals(ShadowToast.getTextOfLatestToast())));
        later();
        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());

        assertTrue(Screens.await(() -> "2".equals(line(XINYUAN_CO, "UPLOAD_STATUS"))));
        assertEquals("9", line(XINYUAN_CO, "SIGN_TYPE"));
        // The signature image goes up with the order as an attachment of type 4.
        assertTrue(Screens.await(() -> serverRows("distFiles", "co_num", XINYUAN_CO) == 1));
        assertEquals("4", server.find("distFiles", "co_num", XINYUAN_CO).get("file_type"));
        assertEquals(1, DBHelper.getInstance().getCount("SELECT * FROM LOCAL_DIST_FILE_LINE WHERE CO_NUM = '"
                + XINYUAN_CO + "' AND FILE_TYPE = '4' AND UPLOAD_STATUS = '2'"));
    }

    /** Lets the screens' delayed steps (closing after a success toast) run. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A finger drawing one line over the pad. */
    private static void stroke(View pad) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 30, 0));
    }
}
