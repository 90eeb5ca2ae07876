/*
 * Exercises car dispatch applications under Robolectric against a stub server. It covers applying
 * for a car, closing the trip with mileage, fuel and fees, reading the closed record, and the
 * checks made on the forms. Most tests sign in and open a screen straight from an intent. The
 * helpers at the end find list rows by scrolling, pick from single-choice dialogs, confirm confirm
 * dialogs, and read and set text fields. signInWith starts from a fresh server and adds one
 * terminal parameter before signing in, so screens opened afterwards see it. The last test also
 * counts local log rows, showing the log grows only when the server accepts an application.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.ui.LanveRiaDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.ui.LanveRiaEndActivity;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.ui.LanveRiaListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.ui.LanveRiaStartActivity;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchdistjump.ui.LanveRiaApplyDistJumpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;

import lmsm.server.StubServer;

/** Car dispatch applications, from the workbench entry 派车申请. */
@RunWith(RobolectricTestRunner.class)
public class CarDispatchTest {

    @Test
    public void applyForACarCloseTheTripAndReadIt() {
        Activity shell = Screens.open(Backend.signIn(Backend.USER, Backend.PASSWORD));
        RecyclerView modules = shell.findViewById(R.id.rcy_modules);
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        modules.scrollToPosition(1);
        assertTrue(Screens.await(() -> Screens.withText(shell.getWindow().getDecorView(), "派车申请") != null));
        Screens.tapText(shell, "派车申请");
        // The intent is kept and reused below to reopen the list after each step.
        Intent listIntent = Screens.next(shell);
        assertEquals(LanveRiaListActivity.class.getName(), listIntent.getComponent().getClassName());

        Activity list = Screens.open(listIntent);
        assertTrue(shows(list, "吉A10002"));
        Screens.tap(list.findViewById(R.id.btn_apply));
        Activity start = Screens.open(Screens.next(list));
        Screens.tap(start.findViewById(R.id.tv_car_select));
        choose(0);
        // Choosing car 0 fills the start mileage from that car, 12500.5.
        assertEquals("12500.5", text(start, R.id.et_pre_mil));
        type(start, R.id.et_end_point, "朝阳区");
        Screens.tap(start.findViewById(R.id.btn_save));
        confirm();
        // The screen finishes first and the success toast is read after it.
        assertTrue(Screens.await(start::isFinishing));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        list = Screens.open(listIntent);
        assertTrue(shows(list, "吉A10001"));
        // The new application for 吉A10001 is listed as 已审批, and tapping it opens the end-of-trip
        // screen.
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("已审批"));
        Screens.tapText(list, "吉A10001");
        Activity end = Screens.open(Screens.next(list));
        assertEquals(LanveRiaEndActivity.class, end.getClass());
        // The end screen loads its start mileage asynchronously, so the test waits for 12500.5.
        assertTrue(Screens.await(() -> "12500.5".equals(text(end, R.id.tv_pre_mil))));
        type(end, R.id.et_end_mil, "12620.5");
        // ib_add_oil shows the fuel fields before they are filled in.
        Screens.tap(end.findViewById(R.id.ib_add_oil));
        Screens.tap(end.findViewById(R.id.tv_fuel_type_select));
        // Fuel row 1 is shown later as 0号柴油.
        choose(1);
        type(end, R.id.et_fuel_amt, "300");
        type(end, R.id.et_fuel_sum, "40");
        Screens.tap(end.findViewById(R.id.ib_add_other_info));
        type(end, R.id.et_park_fee, "10");
        Screens.tap(end.findViewById(R.id.btn_save));
        confirm();
        assertTrue(Screens.await(end::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        list = Screens.open(listIntent);
        assertTrue(shows(list, "吉A10001"));
        // Once the trip is closed, the same row opens the read-only detail screen instead of the
        // end screen.
        Screens.tapText(list, "吉A10001");
        Activity detail = Screens.open(Screens.next(list));
        assertEquals(LanveRiaDetailActivity.class, detail.getClass());
        // Actual mileage is the end minus the start: 12620.5 - 12500.5 = 120.0.
        assertTrue(Screens.await(() -> "120.0".equals(text(detail, R.id.tv_act_mil))));
        assertEquals("0号柴油", text(detail, R.id.tv_fuel_type_select));
        assertEquals("300.00", text(detail, R.id.tv_fuel_amt));
        assertEquals("10.00", text(detail, R.id.tv_park_fee));
        // Amounts show two decimals, 300 as 300.00 and 10 as 10.00, and the road fee, never
        // entered, shows 0.00.
        assertEquals("0.00", text(detail, R.id.tv_road_fee));
    }

    @Test
    public void aRejectedApplicationOpensNothing() {
        Backend.signIn(Backend.USER, Backend.PASSWORD);
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LanveRiaListActivity.class));
        assertTrue(shows(list, "吉A20001"));
        Screens.tapText(list, "吉A20001");
        // A rejected application gives only a toast and starts no activity.
        assertEquals("申请已被驳回", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.hasNext(list));
    }

    @Test
    public void theApplicationFormIsCheckedHereAndByTheServer() {
        // Turns on strict binding of dispatch to delivery note, so a note becomes required on
        // save.
        signInWith("distCarDispacthBindBill", "1");
        Activity start = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LanveRiaStartActivity.class));
        Screens.tap(start.findViewById(R.id.btn_save));
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());

        Screens.tap(start.findViewById(R.id.tv_car_select));
        choose(2);
        Screens.tap(start.findViewById(R.id.btn_save));
        // With a car but no note, strict binding refuses the save.
        assertEquals("派车单严格绑定配送单模式，配送单必选", ShadowToast.getTextOfLatestToast());

        Screens.tap(start.findViewById(R.id.tv_dist_select));
        choose(0);
        assertEquals("PS20240601001", text(start, R.id.tv_dist_select));
        Screens.tap(start.findViewById(R.id.btn_save));
        // Car 2 with note PS20240601001 is refused because that car is not linked to a delivery
        // car.
        assertEquals("当前实体车未关联配送车", ShadowToast.getTextOfLatestToast());

        Screens.tap(start.findViewById(R.id.tv_car_select));
        choose(0);
        // 12千米 is not a number, which is caught only after the confirm dialog.
        type(start, R.id.et_pre_mil, "12千米");
        Screens.tap(start.findViewById(R.id.btn_save));
        confirm();
        // The earlier checks answered at once with no dialog; this one comes after confirming, so
        // the test waits for its toast.
        assertTrue(Screens.await(() -> "出发时里程应为数字".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(start.isFinishing());
    }

    @Test
    public void theEndMileageAndFeesAreChecked() {
        // Sets the trip limit to 300, the figure the over-limit message quotes.
        signInWith("limitMileage", "300");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanveRiaEndActivity.class).putExtra("disp_id", "DA0003");
        Activity end = Screens.open(intent);
        // Dispatch DA0003 starts at 30210.
        assertTrue(Screens.await(() -> "30210".equals(text(end, R.id.tv_pre_mil))));
        // Empty, non-numeric, below the start 30210, and 30600 - 30210 = 390, which is over the
        // 300 limit.
        String[][] cases = {
                {"", "请输入结束时里程"},
                {"3万", "结束时里程应为数字"},
                {"30200", "结束时里程不得小于出发时里程"},
                {"30600", "本次行程超过300公里，请检查输入是否正确"},
        };
        for (String[] c : cases) {
            type(end, R.id.et_end_mil, c[0]);
            Screens.tap(end.findViewById(R.id.btn_save));
            // The typed input is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // 30260 is 50 over the start, inside the limit, so the save moves on to the fee checks.
        type(end, R.id.et_end_mil, "30260");
        Screens.tap(end.findViewById(R.id.ib_add_oil));
        Screens.tap(end.findViewById(R.id.btn_save));
        assertEquals("请选择燃油类型", ShadowToast.getTextOfLatestToast());
        // After a second ib_add_oil tap the save no longer stops at the fuel type and reaches the
        // car wash fee.
        Screens.tap(end.findViewById(R.id.ib_add_oil));
        type(end, R.id.et_car_wash_fee, "二十");
        Screens.tap(end.findViewById(R.id.btn_save));
        assertEquals("洗车费应为数字", ShadowToast.getTextOfLatestToast());
        // None of the failed checks opened a confirm dialog.
        assertNull(Screens.dialog());
    }

    @Test
    public void aFuelAmountThatIsNotANumberIsRefusedOnSave() {
        Backend.signIn(Backend.USER, Backend.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanveRiaEndActivity.class).putExtra("disp_id", "DA0003");
        Activity end = Screens.open(intent);
        assertTrue(Screens.await(() -> "30210".equals(text(end, R.id.tv_pre_mil))));
        type(end, R.id.et_end_mil, "30260");
        Screens.tap(end.findViewById(R.id.ib_add_oil));
        Screens.tap(end.findViewById(R.id.tv_fuel_type_select));
        choose(1);
        // A lone "." is refused as a fuel amount on save, before any dialog.
        type(end, R.id.et_fuel_amt, ".");
        type(end, R.id.et_fuel_sum, "40");
        Screens.tap(end.findViewById(R.id.btn_save));
        assertEquals("加油金额应为数字", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.dialog());
    }

    @Test
    public void aDeliveryNoteGetsOneDispatchAndTheLocalLogFollowsTheServer() {
        Backend.signIn(Backend.USER, Backend.PASSWORD);
        Activity apply = openForNote("PS20240601001");
        // Opening by note number prefills the note, car, start mileage and a task description that
        // names the note.
        assertTrue(Screens.await(() -> "PS20240601001".equals(text(apply, R.id.tvDist))));
        assertEquals("吉A10001", text(apply, R.id.tvCarSelect));
        assertEquals("12500.5", text(apply, R.id.etPreMil));
        assertEquals("配送单[PS20240601001]配送直送用车", text(apply, R.id.etTaskDesc));
        Screens.tap(apply.findViewById(R.id.btnSave));
        confirm();
        assertTrue(Screens.await(apply::isFinishing));
        assertEquals("派车申请成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> row = server().find("dispatchApplies", "ref_id", "PS20240601001");
        assertEquals("吉A10001", row.get("car_license"));
        // The accepted application adds one carApply row to the local log.
        assertEquals(1, carApplyLogs());

        Activity again = openForNote("PS20240601001");
        assertTrue(Screens.await(() -> "PS20240601001".equals(text(again, R.id.tvDist))));
        Screens.tap(again.findViewById(R.id.btnSave));
        confirm();
        assertTrue(Screens.await(() -> "派车申请失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
        // The refused second application for the same note leaves the log count at 1.
        assertEquals(1, carApplyLogs());

        openForNote("PS20249999999");
        // A note the server doesn't know gives a toast naming it.
        assertTrue(Screens.await(() -> "未查询到配送单[PS20249999999]的派车信息".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Signs in with one more terminal parameter served by the back end. */
    private static void signInWith(String code, String value) {
        // Starting from a fresh server lets the added parameter be served at the sign-in that
        // follows.
        StubServer server = Backend.fresh();
        // Map.of is immutable, so the row is copied into a HashMap before it joins the table.
        server.table("termParamList").add(new java.util.HashMap<>(Map.of("paramCode", code, "paramValue", value)));
        Backend.chooseCity();
        Activity login = LoginTest.signIn(Backend.USER, Backend.PASSWORD, true);
        // Waits until the login screen has started its next screen, taken here as a finished
        // sign-in.
        assertTrue(Screens.await(() -> Screens.hasNext(login)));
    }

    /**
     * Wraps the checked IOException from StubServer.get so callers can use the server inside plain
     * expressions.
     */
    private static StubServer server() {
        try {
            return StubServer.get();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity openForNote(String distNum) {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), LanveRiaApplyDistJumpActivity.class)
                .putExtra("distNum", distNum));
    }

    /**
     * Counts the carApply rows in the local log; try-with-resources closes the cursor even when
     * the read throws.
     */
    private static int carApplyLogs() {
        try (android.database.Cursor c = DBHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM LOCAL_RECORD_LOG WHERE OPERATION_TYPE = ?", new String[]{"carApply"})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Scrolls the list row by row until the text shows. */
    private static boolean shows(Activity list, String text) {
        RecyclerView rows = list.findViewById(R.id.rcy_dispatch);
        // A one-slot array lets the lambda keep advancing its scroll position between polls.
        int[] next = {0};
        return Screens.await(() -> {
            if (Screens.withText(list.getWindow().getDecorView(), text) != null) {
                return true;
            }
            int count = rows.getAdapter().getItemCount();
            // The count check avoids a modulo by zero while the adapter is still empty; the modulo
            // wraps the scroll back to the top after the last row.
            if (count > 0) {
                rows.scrollToPosition(next[0]++ % count);
            }
            return false;
        });
    }

    /** Picks a row of the single-choice dialog showing now and confirms it. */
    private static void choose(int position) {
        // Waits because the dialog opens after the tap that requested it.
        assertTrue(Screens.await(() -> Screens.dialog() instanceof SingleChoiceDialog));
        Dialog dialog = Screens.dialog();
        ListView items = dialog.findViewById(R.id.rcy_singlechoose);
        shadowOf(items).performItemClick(position);
        Screens.tap(dialog.findViewById(R.id.btn_confirm));
    }

    /** Confirms the confirm dialog showing now. */
    private static void confirm() {
        assertTrue(Screens.await(() -> Screens.dialog() instanceof ConfirmDialog));
        Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
    }

    private static void type(Activity screen, int id, String text) {
        TextView field = screen.findViewById(id);
        // Fails at once if the id isn't in this screen's layout, rather than with a
        // NullPointerException on setText.
        assertNotNull(field);
        field.setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
