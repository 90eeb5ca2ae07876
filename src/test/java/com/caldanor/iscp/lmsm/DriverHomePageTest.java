/*
 * Robolectric tests that walk the driver homepage, from the workbench tile through downloading a
 * note, to each step's hand-over, car in and closing the task, plus the task list's cancel rules
 * and closing a note's dispatch. Each test signs in fresh and talks to the shared StubServer,
 * whose tables it edits to set up or change what the app sees. Helpers reopen the homepage after
 * every action that changes state, because each new activity reloads from server and local
 * database. Checks read toasts, intent extras, server rows and row counts in the app's local
 * SQLite tables.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchdistjump.ui.LanveRiaSubmitDistJumpActivity;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.BusinessStatus;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.HomePageBusiness;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.ui.DriverTaskListActivity;
import com.caldanor.iscp.lmsm.opt.driveropt.homepage.ui.DriverHomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppStorage;
import app.driver.tasks.TaskRepository;
import app.ui.dialog.ConfirmDialog;
import lmsm.server.StubServer;

/** The driver homepage, its steps and hand-overs, and the driver's task download. */
@RunWith(RobolectricTestRunner.class)
public class DriverHomePageTest {
    /**
     * TASK is the note the tests download and expect as one of the two task-list rows, and
     * FINISHED is the other row, which the list shows as already finished.
     */
    private static final String TASK = "PS20250610001";
    private static final String FINISHED = "PS20250610002";
    /**
     * Sign-in returns the workbench intent; openHomepage opens it again on every call, so each
     * trip starts from a new workbench.
     */
    private Intent shell;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // The same reset also runs after each test, so cached user ids from an earlier test in
        // this JVM never reach this sign-in.
        forgetUser();
        shell = Backend.signIn("liqiang", "Lq@2024b");
        server = StubServer.get();
        // The server is seeded before any screen opens; download() relies on the task list having
        // two rows.
        Backend.notesForToday(server);
        // Cleared so that getTextOfLatestToast can only return a toast raised by this test.
        ShadowToast.reset();
    }

    /** A sign-in as another user happens in a fresh process: nothing of the last user is cached. */
    @After
    public void forgetUser() {
        // These static fields outlive an activity and would otherwise carry one test's user into
        // the next.
        AppStorage.userId = null;
        AppStorage.driverId = null;
        AppStorage.driverName = null;
    }

    /**
     * Opens the workbench and waits for its four modules to load. It scrolls to position 2, taps
     * the driver tile, checks that the next intent targets DriverHomePageActivity, and waits for
     * the eight steps. Tests call it again after each change, because only a new activity shows
     * the reloaded state.
     */
    private DriverHomePageActivity openHomepage() {
        Activity workbench = Screens.open(shell);
        RecyclerView modules = workbench.findViewById(R.id.rcy_modules);
        // Screens.await polls the condition while the asynchronous load finishes; the assertion
        // fails if it never holds.
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        // A RecyclerView binds only the rows it lays out, so the tile's text cannot be found until
        // its position is scrolled into view.
        modules.scrollToPosition(2);
        assertTrue(Screens.await(() -> Screens.withText(workbench.getWindow().getDecorView(), "驾驶员移动办公") != null));
        Screens.tapText(workbench, "驾驶员移动办公");
        Intent next = Screens.next(workbench);
        assertEquals(DriverHomePageActivity.class.getName(), next.getComponent().getClassName());
        DriverHomePageActivity home = (DriverHomePageActivity) Screens.open(next);
        assertTrue(Screens.await(() -> home.adapter.getItemCount() == 8));
        return home;
    }

    /**
     * The cast assumes the dialog on top is a ConfirmDialog; any other dialog type makes it throw
     * ClassCastException.
     */
    private static void confirm() {
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
    }

    /**
     * Opens the task list, waits for both rows, taps a "下载" label and confirms. It then waits for
     * the completion toast and for cardDisting, which shows the note now held on the device, to
     * become visible.
     */
    private static DriverTaskListActivity download(Intent intent) {
        DriverTaskListActivity list = (DriverTaskListActivity) Screens.open(intent);
        assertTrue(Screens.await(() -> list.taskAdapter.getItemCount() == 2));
        Screens.tapText(list, "下载");
        confirm();
        assertTrue(Screens.await(() -> "任务下载完成".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.await(() -> list.binding.cardDisting.getVisibility() == View.VISIBLE));
        return list;
    }

    /** The homepage of the note downloaded from it. */
    private DriverHomePageActivity downloaded() {
        // The first homepage only starts the download. It is reopened afterwards because the open
        // instance does not refresh, and the helper waits until the label shows TASK.
        DriverHomePageActivity home = openHomepage();
        Screens.tap(home.binding.llDriverTaskDownload);
        download(Screens.next(home));
        DriverHomePageActivity again = openHomepage();
        assertTrue(Screens.await(() -> TASK.contentEquals(again.binding.tvTaskDownload.getText())));
        return again;
    }

    /** Taps a step, scrolled into the list first. */
    private static void tapStep(DriverHomePageActivity home, String label) {
        // A linear search of the adapter items. If the label is missing, get throws
        // IndexOutOfBoundsException and fails the test.
        int position = 0;
        while (!label.equals(steps(home).get(position).getBusinessLabel())) {
            position++;
        }
        // Scrolling first and then waiting for the text makes sure the row is bound before tapText
        // looks for it.
        home.binding.driverBusiness.scrollToPosition(position);
        assertTrue(Screens.await(() -> Screens.withText(home.binding.driverBusiness, label) != null));
        Screens.tapText(home, label);
    }

    /** Taps a step and returns the screen it hands over to. */
    private static Intent step(DriverHomePageActivity home, String label) {
        tapStep(home, label);
        // The tap hands over asynchronously, so the helper waits until the homepage has started an
        // activity and then returns that intent.
        assertTrue(Screens.await(() -> Screens.hasNext(home)));
        return Screens.next(home);
    }

    private static List<HomePageBusiness> steps(DriverHomePageActivity home) {
        return home.adapter.getItems();
    }

    /**
     * Counts the result rows of a raw query against the app's local database through the DBHelper
     * singleton.
     */
    private static int rows(String sql) {
        return DBHelper.getInstance().getCount(sql);
    }

    @Test
    public void theDriverDownloadsTheDaysNoteAndConfirmsTheSafetyNotice() {
        DriverHomePageActivity home = openHomepage();
        // Before any download the label shows a placeholder, and tapping the safety notice only
        // raises a toast instead of handing over.
        assertEquals("请先下载配送任务", home.binding.tvTaskDownload.getText().toString());
        tapStep(home, "安全须知");
        assertEquals("请先下载配送单", ShadowToast.getTextOfLatestToast());

        Screens.tap(home.binding.llDriverTaskDownload);
        DriverTaskListActivity list = download(Screens.next(home));
        assertEquals(TASK, list.binding.tvDistNum.getText().toString());
        // A download is recorded twice: the server row's driver_is_download turns to "1", and the
        // device stores one downloaded note for driver DR001 plus four LOCAL_DIST_LINE rows for
        // it.
        assertEquals("1", server.find("distTasks", "dist_num", TASK).get("driver_is_download"));
        assertEquals(1, rows("SELECT * FROM LOCAL_DIST WHERE IS_DOWNLOAD = '1' AND DRIVER_ID = 'DR001'"));
        assertEquals(4, rows("SELECT * FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + TASK + "'"));

        DriverHomePageActivity again = openHomepage();
        assertTrue(Screens.await(() -> TASK.contentEquals(again.binding.tvTaskDownload.getText())));
        // After the download, step 0 (the safety notice) is the active step, and its detail reads
        // "未完成" until the notice is confirmed.
        assertEquals(BusinessStatus.ACTIVE, steps(again).get(0).isActive());
        assertEquals("未完成", steps(again).get(0).getBusinessDetail());
        Intent safety = step(again, "安全须知");
        assertEquals(TASK, safety.getStringExtra("distNum"));
        // The first hand-over carries only the note's number and no isShowButton extra.
        assertFalse(safety.hasExtra("isShowButton"));
        Activity notice = Screens.open(safety);
        Screens.tapText(notice, "确定");
        assertTrue(Screens.await(() -> "安全须知确认成功".equals(ShadowToast.getTextOfLatestToast())));
        // Confirming both finishes the notice screen and, asynchronously, adds a safeRead row to
        // the server's distRecordLogs keyed by ref_id.
        assertTrue(notice.isFinishing());
        assertTrue(Screens.await(() -> server.table("distRecordLogs").stream().anyMatch(
                log -> TASK.equals(log.get("ref_id")) && "safeRead".equals(log.get("operation_type")))));

        DriverHomePageActivity read = openHomepage();
        // The new homepage shows a read time on step 0 once the server log has been reloaded.
        assertTrue(Screens.await(() -> !steps(read).get(0).getBusinessTime().isEmpty()));
        // Read once, the notice opens without its button.
        assertFalse(step(read, "安全须知").getBooleanExtra("isShowButton", true));
    }

    @Test
    public void theStepsHandOverToTheirScreensWithTheNote() {
        // Seeds a car-check link to car C001, a check record with type "1" and a time, and a
        // run-data row with status "10". The homepage shows each 14-digit yyyyMMddHHmmss stamp
        // without its year, as MM-dd HH:mm:ss, in steps 1 and 6.
        Map<String, Object> check = new HashMap<>();
        check.put("dist_num", TASK);
        check.put("car_id", "C001");
        server.table("carCheckDists").add(check);
        Map<String, Object> record = new HashMap<>(check);
        record.put("check_type", "1");
        record.put("check_time", "20250610073000");
        server.table("carCheckRecords").add(record);
        Map<String, Object> run = new HashMap<>();
        run.put("ref_id", TASK);
        run.put("status", "10");
        run.put("operation_time", "20250610170000");
        server.table("dataRecords").add(run);
        DriverHomePageActivity home = downloaded();
        // The car check and the run data take their times from the server.
        assertEquals("06-10 07:30:00", steps(home).get(1).getBusinessDetail());
        assertEquals("06-10 17:00:00", steps(home).get(6).getBusinessDetail());

        // The car-check extras come from the seeded rows: car_id and check_type come from the
        // server, and the licence comes from the car's own data. check_type is a string on the
        // server but an int extra.
        Intent carCheck = step(home, "车辆检查");
        assertEquals(TASK, carCheck.getStringExtra("dist_num"));
        assertEquals("C001", carCheck.getStringExtra("car_id"));
        assertEquals("吉A12345", carCheck.getStringExtra("car_license"));
        assertEquals(1, carCheck.getIntExtra("check_type", -1));
        // Different screens read different keys, "distNum" here and "dist_num" for car check and
        // navigation, so each key is checked separately.
        assertEquals(TASK, step(home, "派车申请").getStringExtra("distNum"));
        assertEquals(TASK, step(home, "车辆出库").getStringExtra("distNum"));
        assertEquals(TASK, step(home, "配送任务导航").getStringExtra("dist_num"));

        // Data registration waits until every order is handed over and the note has a dispatch.
        tapStep(home, "数据登记");
        assertTrue(Screens.await(() -> "配送单内有订单未签收，无法数据登记".equals(ShadowToast.getTextOfLatestToast())));
        // Marking every line received with "01" clears the first refusal. The second refusal is
        // about the missing dispatch record.
        server.table("distLines").forEach(line -> line.put("is_received", "01"));
        tapStep(home, "数据登记");
        assertTrue(Screens.await(() -> "查询派车信息失败".equals(ShadowToast.getTextOfLatestToast())));
        // A seeded dispatch row for another note is copied and re-keyed to TASK. Copying into a
        // new map leaves the original row unchanged.
        Map<String, Object> dist = new HashMap<>(server.find("dispatchDists", "dist_num", "PS20240601001"));
        dist.put("dist_num", TASK);
        server.table("dispatchDists").add(dist);
        Intent dataIn = step(home, "数据登记");
        assertEquals(TASK, dataIn.getStringExtra("refId"));
        // With both conditions met, data registration opens with the note as refId and step 1.
        assertEquals(1, dataIn.getIntExtra("step", 0));
    }

    @Test
    public void carInWaitsForEveryOrderAndClosingTheTaskClearsTheDevice() {
        DriverHomePageActivity home = downloaded();
        tapStep(home, "车辆入库");
        // The confirm dialog comes before the check, so every car-in attempt has to be confirmed
        // before its refusal or success toast appears.
        confirm();
        assertTrue(Screens.await(() -> "配送单内有订单未签收，无法车辆入库".equals(ShadowToast.getTextOfLatestToast())));
        server.table("distLines").forEach(line -> line.put("is_received", "01"));
        tapStep(home, "车辆入库");
        confirm();
        assertTrue(Screens.await(() -> "车辆入库成功".equals(ShadowToast.getTextOfLatestToast())));
        // A successful car in stamps a time on step 5, makes that step the active one and marks
        // step 0 as COMPLETED.
        assertTrue(Screens.await(() -> !steps(home).get(5).getBusinessTime().isEmpty()));
        assertEquals(BusinessStatus.ACTIVE, steps(home).get(5).isActive());
        assertEquals(BusinessStatus.COMPLETED, steps(home).get(0).isActive());
        tapStep(home, "车辆入库");
        confirm();
        // A second car in on the same note is refused with a duplicate toast.
        assertTrue(Screens.await(() -> "请勿重复入库".equals(ShadowToast.getTextOfLatestToast())));

        tapStep(home, "关闭任务");
        confirm();
        assertTrue(Screens.await(() -> "关闭任务成功".equals(ShadowToast.getTextOfLatestToast())));
        // Closing the task brings back the placeholder label and removes the note's row from
        // LOCAL_DIST.
        assertTrue(Screens.await(() -> "请先下载配送任务".contentEquals(home.binding.tvTaskDownload.getText())));
        assertEquals(0, rows("SELECT * FROM LOCAL_DIST WHERE DIST_NUM = '" + TASK + "'"));
    }

    @Test
    public void aHeldNoteIsCancelledBeforeAnotherAndAFinishedOneIsNoDownload() {
        // Opens the task list directly, without the homepage or the workbench.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverTaskListActivity.class);
        DriverTaskListActivity list = download(intent);
        // Asking to download FINISHED while TASK is still held is refused at once, so the toast is
        // read without waiting.
        list.showDownloadConfirm(FINISHED);
        assertEquals("请先撤销之前任务单", ShadowToast.getTextOfLatestToast());
        // The note on the device leaves the list until it is cancelled.
        assertTrue(Screens.await(() -> list.taskAdapter.getItemCount() == 1));
        // Cancelling hides the held-note card, returns TASK to the list and, as checked below,
        // deletes its local lines.
        Screens.tap(list.binding.btnCancleTask);
        confirm();
        assertTrue(Screens.await(() -> "任务撤销完成".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.await(() -> list.binding.cardDisting.getVisibility() == View.GONE));
        assertTrue(Screens.await(() -> list.taskAdapter.getItemCount() == 2));
        // Scrolled so that row 1 gets a view holder; findViewHolderForAdapterPosition returns null
        // for a row that is not laid out.
        list.binding.rcyTaskList.scrollToPosition(1);
        assertTrue(Screens.await(() -> Screens.texts(list.binding.rcyTaskList).contains("任务已完成")));
        View finished = list.binding.rcyTaskList.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Screens.texts(finished).contains(FINISHED));
        assertFalse(finished.findViewById(R.id.driver_dist_info_download).isEnabled());
        assertEquals(0, rows("SELECT * FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + TASK + "'"));

        // The repository is called directly against the server, which explains each refusal: a
        // finished note, an unknown number, and a date string in a format it rejects.
        TaskRepository repository = new TaskRepository();
        assertEquals("配送单已完成，不能下载", repository.downloadTask(FINISHED).get("message"));
        assertEquals("配送单不存在", repository.downloadTask("PS0000").get("message"));
        assertEquals("配送日期格式不正确", repository.fetchTaskList("20250610", "false").getMessage());
    }

    @Test
    public void theDispatchOfTheNoteIsClosedWithItsEndMileage() {
        // The assertions below read the app's update from this same map, so the test relies on
        // find returning the stored row. The row is first linked to the seeded note.
        Map<String, Object> apply = server.find("dispatchApplies", "disp_id", "DA0003");
        apply.put("ref_id", "PS20240601001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanveRiaSubmitDistJumpActivity.class);
        intent.putExtra("distNum", "PS20240601001");
        LanveRiaSubmitDistJumpActivity form = (LanveRiaSubmitDistJumpActivity) Screens.open(intent);
        // The pre-trip mileage 30210 and the licence are loaded from the dispatch.
        assertTrue(Screens.await(() -> "30210".contentEquals(form.binding.tvPreMil.getText())));
        assertEquals("吉A30001", form.binding.tvCarLicense.getText().toString());

        // 30100 is below the start of 30210, so saving is refused at once and no confirm dialog
        // appears.
        form.binding.etEndMil.setText("30100");
        Screens.tap(form.binding.btnSave);
        assertEquals("结束时里程不得小于出发时里程", ShadowToast.getTextOfLatestToast());
        // 30330 is accepted. The server stores it as this_mil, the distance 30330 − 30210 = 120 as
        // act_mil, and status "30".
        form.binding.etEndMil.setText("30330");
        form.binding.etRoadFee.setText("15.5");
        Screens.tap(form.binding.btnSave);
        confirm();
        assertTrue(Screens.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("30330", apply.get("this_mil"));
        assertEquals("120", apply.get("act_mil"));
        assertEquals("30", apply.get("status"));

        // Opened again, the form shows what was closed.
        LanveRiaSubmitDistJumpActivity again = (LanveRiaSubmitDistJumpActivity) Screens.open(intent);
        // The reopened form loads the saved end mileage and road fee back into its fields.
        assertTrue(Screens.await(() -> "30330".contentEquals(again.binding.etEndMil.getText())));
        assertEquals("15.5", again.binding.etRoadFee.getText().toString());
        // The same intent with another note number finds no dispatch, so the form only raises a
        // toast.
        Intent other = new Intent(intent).putExtra("distNum", "PS20240601002");
        Screens.open(other);
        assertTrue(Screens.await(() -> "请求配送单的派车单信息为空".equals(ShadowToast.getTextOfLatestToast())));
    }
}
