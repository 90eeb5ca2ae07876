/*
 * Robolectric tests of the upload queue for records the server did not accept. Each test first
 * signs in and downloads task TASK. It then creates waiting records: a car-in made before car-out,
 * and a fingerprint saved while the base URL points at a closed port. It checks their
 * UPLOAD_STATUS in the local tables, where '1' means waiting and '2' means sent, along with what
 * the screens, UploadService, the alarm and the worker table do with them. The first test goes
 * through the homepage and manual upload, the second through the service the shell starts, and the
 * third through worker aliases.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.dormerix.ui.DormeRixActivity;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.ui.DlvHomepageActivity;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;
import com.caldanor.iscp.lmsm.uploadtask.UploadTaskInit;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadHeader;
import com.caldanor.iscp.lmsm.uploadtask.bean.WorkerStatus;
import com.caldanor.iscp.lmsm.uploadtask.database.UploadDB;
import com.caldanor.iscp.lmsm.uploadtask.manager.AlarmReceiver;
import com.caldanor.iscp.lmsm.uploadtask.manager.UploadService;
import com.caldanor.iscp.lmsm.uploadtask.manager.WorkerHelper;
import com.caldanor.iscp.lmsm.uploadtask.ui.UploadPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.dlv.infocollection.CollectionDetailRepository;
import app.dlv.tasklist.TaskListRepository;
import app.homepage.viewmodel.HomepageRepository;
import app.http.impl.NetConfig;
import app.ui.dialog.ConfirmDialog;
import lmsm.server.StubServer;

/** Records the server did not take wait in the upload queue, shown on the homepage, and are sent again. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * Distribution number downloaded in setup; the car-in record and the car-out screen's
     * "distNum" extra both use it.
     */
    private static final String TASK = "PS20250610001";
    /**
     * Refusal text the server gives for a car-in before car-out; the preview must list it and the
     * queued task must keep it as its error.
     */
    private static final String NOT_OUT = "车辆未出库，不能入库";
    /**
     * Intent returned by signing in; opening it starts the app as the signed-in user.
     */
    private Intent shell;
    private StubServer server;

    @Before
    public void signInAndDownload() throws Exception {
        shell = Backend.signIn(Backend.USER, Backend.PASSWORD);
        server = StubServer.get();
        Backend.notesForToday(server);
        // The download must report code 1, because every record the tests create refers to TASK.
        assertEquals(1, new TaskListRepository().downloadTask(TASK).get("code"));
        // Cleared so that later toast checks see only this test's toasts.
        ShadowToast.reset();
    }

    @After
    public void stopListening() {
        // Stops UploadHelper's listening after each test, so one test does not keep polling into
        // the next.
        UploadHelper.getInstance().stopListen();
    }

    /**
     * The where text is pasted into raw SQL, so it must be a valid condition, e.g.
     * rows("LOCAL_CUST_FINGER", "UPLOAD_STATUS = '1'").
     */
    private static int rows(String table, String where) {
        return DBHelper.getInstance().getCount("SELECT * FROM " + table + " WHERE " + where);
    }

    /**
     * Counts car-in rows with the given status: "1" while the record waits, "2" once the server
     * has taken it.
     */
    private static int carIn(String status) {
        return rows("LOCAL_RECORD_LOG", "OPERATION_TYPE = 'carInWhse' AND UPLOAD_STATUS = '" + status + "'");
    }

    /** The car comes back before it was driven out: the server refuses it and the record waits. */
    private static void carInTooEarly() {
        // The repository reports code 1 even though the server refuses, because the record is kept
        // locally with status '1'.
        assertEquals(1, new HomepageRepository().recordCarIn(Backend.USER, TASK, 125.3, 43.87).getCode());
        assertEquals(1, carIn("1"));
    }

    /** A fingerprint taken while the network is down stays on the device. */
    private static void fingerprintOffline() {
        // Nothing listens on port 9 of the loopback address, so the request fails and the
        // fingerprint stays queued; the finally block restores the city URL even if the call
        // throws.
        NetConfig.getInstance().setBaseUrl("http://127.0.0.1:9/dlv/");
        try {
            new CollectionDetailRepository().addFingerprint("C001", "右手食指", "FPT-0001");
        } finally {
            NetConfig.getInstance().setBaseUrl(Backend.CITY_URL);
        }
        assertEquals(1, rows("LOCAL_CUST_FINGER", "FINGER_INFO = 'FPT-0001' AND UPLOAD_STATUS = '1'"));
    }

    private void driveOut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DormeRixActivity.class).putExtra("distNum", TASK);
        // Opens the car-out screen for TASK; the plate check waits for the task's data to load
        // before the mileage is typed.
        DormeRixActivity carOut = Robolectric.buildActivity(DormeRixActivity.class, intent).setup().get();
        assertTrue(Screens.await(() -> "吉A·D2817".equals(carOut.binding.tvCarLicense.getText().toString())));
        carOut.binding.etPreMil.setText("12580");
        Screens.tap(carOut.binding.tvManaual);
        // Confirming the dialog completes car-out, which is what lets a later car-in pass on the
        // server.
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
        assertTrue(Screens.await(carOut::isFinishing));
    }

    private DlvHomepageActivity openHomepage() {
        Activity workbench = Screens.open(shell);
        // The entry appears only after the workbench loads, so tapping it earlier would miss it.
        assertTrue(Screens.await(() -> Screens.withText(workbench.getWindow().getDecorView(), "送货员移动办公") != null));
        Screens.tapText(workbench, "送货员移动办公");
        return (DlvHomepageActivity) Screens.open(Screens.next(workbench));
    }

    private static boolean shows(UploadPreviewActivity preview, String text) {
        return Screens.await(() -> {
            // Expands every group on each poll, since groups can arrive after the screen opens.
            for (int group = 0; group < preview.adapter.getGroupCount(); group++) {
                preview.binding.elHeaderList.expandGroup(group);
            }
            // Measuring and laying out at 720x1280 makes the list build child views, so
            // Screens.texts can read the rows.
            preview.binding.elHeaderList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            preview.binding.elHeaderList.layout(0, 0, 720, 1280);
            return Screens.texts(preview.binding.elHeaderList).contains(text);
        });
    }

    @Test
    public void aRefusedCarInIsListedFromTheHomepageWithItsErrorAndUploadedByHandOnceTheCarHasLeft() {
        // Starts with one waiting car-in, so the homepage must show the not-uploaded bar.
        carInTooEarly();
        DlvHomepageActivity home = openHomepage();
        assertTrue(Screens.await(() -> home.binding.llUnupload.getVisibility() == View.VISIBLE));
        Screens.tap(home.binding.tvUnuploadDetail);
        Intent next = Screens.next(home);
        assertEquals(UploadPreviewActivity.class.getName(), next.getComponent().getClassName());
        UploadPreviewActivity preview = (UploadPreviewActivity) Screens.open(next);
        assertTrue(shows(preview, "车辆入库记录"));
        assertTrue(shows(preview, TASK));

        // The first manual upload is still refused: the list shows the error, the button comes
        // back, and the row stays at '1'.
        Screens.tap(preview.binding.tvManaual);
        assertEquals("手工上传开始，请稍候", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(preview, NOT_OUT));
        assertTrue(Screens.await(() -> preview.binding.tvManaual.getVisibility() == View.VISIBLE));
        assertEquals(1, carIn("1"));

        // Once the car has left, the same button uploads the record: the row turns '2', the
        // message bar shows and the server holds the log.
        driveOut();
        Screens.tap(preview.binding.tvManaual);
        assertTrue(Screens.await(() -> carIn("2") == 1));
        assertTrue(Screens.await(() -> preview.binding.rlMessage.getVisibility() == View.VISIBLE));
        assertNotNull(server.find("distRecordLogs", "operation_type", "carInWhse"));
    }

    @Test
    public void theServiceTheShellStartsSendsWhatWaitsKeepsARefusalWithItsMessageAndComesBackInFiveMinutes() {
        fingerprintOffline();
        carInTooEarly();
        Screens.open(shell);
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric only records a service start, so the test then creates and runs
        // UploadService itself.
        assertTrue(Screens.await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
            return started != null && UploadService.class.getName().equals(started.getComponent().getClassName());
        }));

        Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        // The fingerprint is accepted; a leftCount of 0 marks the end of the run, after which the
        // car-in must still be waiting.
        assertTrue(Screens.await(() -> rows("LOCAL_CUST_FINGER", "FINGER_INFO = 'FPT-0001' AND UPLOAD_STATUS = '2'") == 1));
        assertNotNull(server.find("custFingers", "finger_info", "FPT-0001"));
        assertTrue(Screens.await(() -> UploadHelper.leftCount.get() == 0));
        assertEquals(1, carIn("1"));
        String optNum = optNumOfCarIn();
        // Looks up the queued task by the record's OPT_NUM and the type "CarInWhse"; its error
        // must be the server's refusal.
        assertEquals(NOT_OUT, UploadHelper.getInstance().taskExist(optNum, "CarInWhse").getTaskError());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The retry alarm targets AlarmReceiver at 5 × 60 × 1000 = 300000 ms from now, give or
        // take 1000 ms.
        assertEquals(SystemClock.elapsedRealtime() + 5 * 60 * 1000, alarm.triggerAtTime, 1000);
    }

    private static String optNumOfCarIn() {
        // Only one car-in row exists at this point, so the first row is the one to read.
        android.database.Cursor cursor = DBHelper.getInstance().query("SELECT OPT_NUM FROM LOCAL_RECORD_LOG WHERE OPERATION_TYPE = 'carInWhse'");
        cursor.moveToFirst();
        String optNum = cursor.getString(0);
        cursor.close();
        return optNum;
    }

    @Test
    public void aWorkerWhoseAliasIsBusyIsNotRunAgain() {
        fingerprintOffline();
        UploadDB.getInstance().init();
        WorkerHelper.insertWorker("earlier", "earlier", "earlier");
        UploadHelper.getInstance().startListen();
        // Listening first empties UPLOAD_WORKER; the pending fingerprint shows once it polls. A
        // loop of an earlier test may still be polling, so the emptied table is what tells this
        // listener has begun.
        assertTrue(Screens.await(() -> {
            List<UploadHeader> headers = UploadHelper.getInstance().uploadHeadersLive.getValue();
            return WorkerHelper.getUploadingWorker("earlier") == WorkerStatus.OK
                    && headers != null && !headers.isEmpty() && "指纹".equals(headers.get(0).getTitle());
        }));
        // Registers a running worker under the fingerprint worker's alias.
        WorkerHelper.insertWorker("busy", "fingerprintWorker", "fingerprintWorker");

        // The deploy runs to the end (leftCount 0) but leaves the fingerprint at '1', because its
        // alias is taken.
        new UploadTaskInit().autoTaskDeploy(RuntimeEnvironment.getApplication());
        assertTrue(Screens.await(() -> UploadHelper.leftCount.get() == 0));
        assertEquals(1, rows("LOCAL_CUST_FINGER", "UPLOAD_STATUS = '1'"));

        // After the alias is freed, the next deploy uploads the fingerprint and no row stays at
        // '1'.
        WorkerHelper.deleteWorker("fingerprintWorker");
        new UploadTaskInit().autoTaskDeploy(RuntimeEnvironment.getApplication());
        assertTrue(Screens.await(() -> rows("LOCAL_CUST_FINGER", "UPLOAD_STATUS = '1'") == 0));
    }
}
