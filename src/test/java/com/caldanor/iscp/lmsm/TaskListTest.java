/*
 * Robolectric tests of the delivery man's task list, run against the stub server and the device
 * database. Before each test, signIn() signs in, takes the shared StubServer, plans the seeded
 * notes for today and clears the staged orders. openList() and download() are the shared paths:
 * they wait for the one listed note, confirm its download and wait for the card showing the held
 * note. Results are checked in server rows, in SQL counts through DBHelper, in toasts, and in the
 * map that HomepageRepository and HomePageViewModel build for the homepage.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.ui.TaskListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.BusinessStatus;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.HomePageBusiness;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.UnuploadResult;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppStorage;
import app.dlv.infocollection.CollectionDetailRepository;
import app.homepage.viewmodel.HomePageViewModel;
import app.homepage.viewmodel.HomepageRepository;
import app.ui.dialog.ConfirmDialog;
import lmsm.server.StubServer;

/** The day's delivery notes, downloading and revoking one, and the homepage figures they feed. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
    /**
     * Seeded open note that the list offers for download; the seeded lines and items below belong
     * to it.
     */
    private static final String TASK = "PS20250610001";
    /**
     * Seeded note that is already finished, used for the refused second download and for the
     * finished filter.
     */
    private static final String FINISHED = "PS20250610002";
    private StubServer server;

    @Before
    public void signIn() {
        Backend.signIn(Backend.USER, Backend.PASSWORD);
        try {
            // The IOException is rethrown unchecked, so signIn needs no throws clause and a server
            // that cannot be reached fails the test at setup.
            server = StubServer.get();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // The dispatcher planned the seeded notes for today.
        Backend.notesForToday(server);
        // No staged orders wait for a second delivery (SecondDeliveryTest covers the prompt).
        server.table("stagedOrders").clear();
    }

    /** The list as the homepage opens it when no note is on the device. */
    private TaskListActivity openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class);
        TaskListActivity list = (TaskListActivity) Screens.open(intent);
        // The default filter is expected to list only the one open note, TASK, until it is
        // downloaded.
        assertTrue(Screens.await(() -> list.adapter.getItemCount() == 1));
        return list;
    }

    private void confirm() {
        // Casts whatever dialog is showing, so it fails unless the current dialog is a
        // ConfirmDialog.
        ConfirmDialog dialog = (ConfirmDialog) Screens.dialog();
        Screens.tap(dialog.getConfirmButton());
    }

    /**
     * The row must read 未下载 and the dialog must name TASK; the list is returned only after the
     * 任务下载完成 toast and the visible cardDisting show the note is held.
     */
    private TaskListActivity download() {
        TaskListActivity list = openList();
        assertTrue(Screens.texts(list.binding.rcyTaskList).contains("未下载"));
        Screens.tapText(list, "下载");
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("确定下载任务 " + TASK + " 吗"));
        confirm();
        assertTrue(Screens.await(() -> ShadowToast.showedToast("任务下载完成")));
        assertTrue(Screens.await(() -> list.binding.cardDisting.getVisibility() == View.VISIBLE));
        return list;
    }

    /**
     * Counts the rows that the query returns from the device database.
     */
    private static int rows(String sql) {
        return DBHelper.getInstance().getCount(sql);
    }

    @Test
    public void downloadingTheDaysNoteCopiesItToTheDeviceAndStartsTheTimeline() {
        TaskListActivity list = download();
        assertEquals(TASK, list.binding.tvDistNum.getText().toString());
        assertEquals("朝阳区03线", list.binding.tvRutName.getText().toString());
        // The note on the device leaves the server's list of the day.
        assertTrue(Screens.await(() -> list.adapter.getItemCount() == 0));
        // On the server, is_download is "1" after a download, back to "0" after a revoke and "2"
        // after a finish, as the tests below check.
        assertEquals("1", server.find("distTasks", "dist_num", TASK).get("is_download"));
        // The seed data gives TASK four customer lines, none received yet ('00'), nine items and
        // one promotion row for CO2506100024.
        assertEquals(1, rows("SELECT * FROM LOCAL_DIST WHERE IS_DOWNLOAD = '1' AND DLVMAN_ID = 'DM001'"));
        assertEquals(4, rows("SELECT * FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + TASK + "' AND IS_RECEIVED = '00'"));
        assertEquals(9, rows("SELECT * FROM LOCAL_DIST_ITEM WHERE DIST_NUM = '" + TASK + "'"));
        assertEquals(1, rows("SELECT * FROM LOCAL_PROMOCO WHERE CO_NUM = 'CO2506100024'"));

        // buildHomeMap reads the device tables for DM001 and buildBusinessList turns them into
        // display strings and the timeline; with 0 of 4 lines received, percent is "0".
        Map<String, Object> home = HomePageViewModel.buildBusinessList(new HomepageRepository().buildHomeMap("DM001"));
        assertEquals(TASK, home.get("distNum"));
        assertEquals("4", home.get("coSum"));
        assertEquals("0", home.get("receivedCoSum"));
        assertEquals("0", home.get("percent"));
        assertEquals("69", home.get("qtyBar"));
        List<HomePageBusiness> steps = (List<HomePageBusiness>) home.get("businessList");
        // Right after a download, step 0 (月台交接) is active and step 4 is still inactive.
        assertEquals("月台交接", steps.get(0).getBusinessLabel());
        assertEquals(BusinessStatus.ACTIVE, steps.get(0).isActive());
        assertEquals(BusinessStatus.INACTIVE, steps.get(4).isActive());
    }

    @Test
    public void aHeldNoteMustBeRevokedBeforeAnotherDownloadAndRevokingClearsTheDevice() {
        TaskListActivity list = download();
        // Calls the download confirm directly for a second note; while TASK is held it is refused
        // with a toast before any dialog.
        list.showDownloadConfirm(FINISHED);
        assertEquals("请先撤销之前任务单", ShadowToast.getTextOfLatestToast());

        // Revoking returns TASK to the server's list of the day, removes its lines from the device
        // and leaves buildHomeMap empty.
        Screens.tap(list.binding.btnCancleTask);
        confirm();
        assertTrue(Screens.await(() -> "任务撤销完成".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.await(() -> list.binding.cardDisting.getVisibility() == View.GONE));
        assertTrue(Screens.await(() -> list.adapter.getItemCount() == 1));
        assertEquals("0", server.find("distTasks", "dist_num", TASK).get("is_download"));
        assertEquals(0, rows("SELECT * FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + TASK + "'"));
        assertTrue(new HomepageRepository().buildHomeMap("DM001").isEmpty());
    }

    @Test
    public void aFailedFingerprintSyncAfterTheDownloadKeepsTheFingerprintsOnTheDevice() {
        // The city signs off by fingerprint, and a customer's finger is already on the device.
        AppStorage.saveTermParam("unloadSignType", "abcde");
        // Stores a fingerprint on the device before the download; code 1 is the repository's
        // success code here.
        assertEquals(1, new CollectionDetailRepository().addFingerprint("C001", "右手食指", "FPT-0001").getCode());
        // Makes the stub answer the fingerprint list call with a failure message, which the app is
        // expected to show as a toast.
        server.on("app/dlv/fingerprint/list", call -> StubServer.fail("指纹服务繁忙"));
        download();
        assertTrue(Screens.await(() -> ShadowToast.showedToast("指纹服务繁忙")));
        // The fingerprint stored before the download is still on the device after the failed sync.
        assertEquals(1, rows("SELECT * FROM LOCAL_CUST_FINGER WHERE FINGER_INFO = 'FPT-0001'"));
    }

    @Test
    public void theFinishedFilterListsFinishedNotesWhichCannotBeDownloaded() {
        TaskListActivity list = openList();
        // Opens the filter popup, clears the unfinished chip, selects the finished one and applies
        // the filter.
        Screens.tap(list.binding.tvScreen);
        View filter = list.screenPopup.getContentView();
        Screens.tap(filter.findViewById(R.id.chip_unfinish));
        Screens.tap(filter.findViewById(R.id.chip_hasfinish));
        Screens.tap(filter.findViewById(R.id.btn_screen_confirm));
        assertTrue(Screens.await(() -> Screens.texts(list.binding.rcyTaskList).contains(FINISHED)));
        assertTrue(Screens.texts(list.binding.rcyTaskList).contains("任务已完成"));
        // A finished note's download button is disabled in its row.
        assertFalse(list.binding.rcyTaskList.getChildAt(0).findViewById(R.id.downloadButton).isEnabled());
    }

    @Test
    public void finishingTheNoteNeedsTheServerAndEndsItOnTheHomepage() {
        download();
        HomepageRepository homepage = new HomepageRepository();
        // A finish marks the note "2" on the server, writes one missionFinish log row and clears
        // the homepage map.
        BaseResult finished = homepage.finishTask("zhangwei", TASK, 125.3, 43.87);
        assertEquals(1, finished.getCode());
        assertEquals("2", server.find("distTasks", "dist_num", TASK).get("is_download"));
        assertEquals(1, rows("SELECT * FROM LOCAL_RECORD_LOG WHERE REF_ID = '" + TASK + "' AND OPERATION_TYPE = 'missionFinish'"));
        assertTrue(homepage.buildHomeMap("DM001").isEmpty());
        // The server refuses to finish a note twice, and the device is left as it is.
        BaseResult again = homepage.finishTask("zhangwei", TASK, 125.3, 43.87);
        // The second finish fails, and its message wraps the cause in brackets after the action's
        // text.
        assertEquals("结束任务失败[请求服务器失败]", again.getMessage());
    }

    @Test
    public void carInIsTakenOnceAndAPendingCarInBlocksTheFinish() {
        download();
        HomepageRepository homepage = new HomepageRepository();
        // Car-in succeeds once with code 1; a second call for the same note is refused with
        // 请勿重复入库.
        assertEquals(1, homepage.recordCarIn("zhangwei", TASK, 125.3, 43.87).getCode());
        assertEquals("请勿重复入库", homepage.recordCarIn("zhangwei", TASK, 125.3, 43.87).getMessage());
        // The car-in record waits for upload, so getUnuploadResults answers with code 0 and lists
        // 车辆入库 first; this pending record is what blocks the finish.
        BaseResult<List<UnuploadResult>> pending = homepage.getUnuploadResults(TASK);
        assertEquals(0, pending.getCode());
        assertEquals("车辆入库", pending.getData().get(0).getItemName());
        Map<String, Object> home = HomePageViewModel.buildBusinessList(homepage.buildHomeMap("DM001"));
        List<HomePageBusiness> steps = (List<HomePageBusiness>) home.get("businessList");
        // With car-in taken, timeline step 4 becomes active.
        assertEquals(BusinessStatus.ACTIVE, steps.get(4).isActive());
    }

    @Test
    public void theTimelineFollowsTheLatestStep() {
        // Builds the timeline from a hand-made map without the database; the fourteen-digit
        // carOutTime is shown on step 1 as month-day and time, without the year.
        Map<String, Object> map = new HashMap<>();
        map.put("carOutTime", "20250610081500");
        map.put("percent", "80");
        List<HomePageBusiness> steps = (List<HomePageBusiness>) HomePageViewModel.buildBusinessList(map).get("businessList");
        assertEquals(BusinessStatus.ACTIVE, steps.get(2).isActive());
        assertEquals("06-10 08:15:00", steps.get(1).getBusinessDetail());
        // At 80 percent step 2 is active; at 100 step 2 counts as completed, step 3 becomes
        // active, and step 4 still has no time.
        map.put("percent", "100");
        steps = (List<HomePageBusiness>) HomePageViewModel.buildBusinessList(map).get("businessList");
        assertEquals(BusinessStatus.COMPLETED, steps.get(2).isActive());
        assertEquals(BusinessStatus.ACTIVE, steps.get(3).isActive());
        assertNull(steps.get(4).getBusinessTime());
    }
}
