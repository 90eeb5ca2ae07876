/*
 * Drives the car-check screens under Robolectric against a stub server. Each test signs in, moves
 * the seeded dispatch notes to today's date, and walks from the workbench into a dispatch's check.
 * It then asserts on toasts, on the rows the stub server recorded and on the UPLOAD_STATUS values
 * kept in the local database. The setup must run before openList, because the list is expected to
 * show the note once its date is today. The last test skips the screens: it calls the view model's
 * save step and then its confirm step, passing the first step's result into the second.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.carcheck.ui.CarCheckActivity;
import com.caldanor.iscp.lmsm.opt.allalia.carcheck.ui.CarCheckDetailActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.carcheck.CarCheckViewModel;
import lmsm.server.StubServer;

/** Car checks per dispatch: a date's dispatch notes and cars, a check saved locally then uploaded. */
@RunWith(RobolectricTestRunner.class)
public class CarCheckTest {
    /**
     * BASIC_ISO_DATE gives eight digits with no separators, year then month then day. The value is
     * fixed once when the class initialises, so a run that crosses midnight keeps the earlier day.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    /**
     * Launch intent returned by the sign-in; openList starts the workbench from it for every test.
     */
    private Intent shell;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        shell = Backend.signIn(Backend.USER, Backend.PASSWORD);
        // The tests read the server's tables and change their rows directly to shape what it
        // answers.
        server = StubServer.get();
        // The seeded dispatch notes are of a fixed day: this run's today takes them.
        for (Map<String, Object> dist : server.table("carCheckDists")) {
            // Rows are edited in place, so the list query that openList waits on sees today's
            // date.
            dist.put("dist_date", TODAY);
        }
    }

    /**
     * Opens the workbench and waits for its four module tiles. It taps the car-check tile and
     * returns the opened list only once dispatch note PS20240301001 is on screen.
     */
    private Activity openList() {
        Activity screen = Screens.open(shell);
        RecyclerView modules = screen.findViewById(R.id.rcy_modules);
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        // Scrolls so the car-check tile is laid out before the text search looks for it.
        modules.scrollToPosition(1);
        assertTrue(Screens.await(() -> shows(screen, "车辆检查")));
        Screens.tapText(screen, "车辆检查");
        Activity list = Screens.open(Screens.next(screen));
        assertTrue(list instanceof CarCheckActivity);
        assertTrue(Screens.await(() -> shows(list, "PS20240301001")));
        return list;
    }

    /** Taps the first dispatch note's car (吉A12345) and opens its check. */
    private static CarCheckDetailActivity openCheck(Activity list) {
        Screens.tap(Screens.withText(list.getWindow().getDecorView(), "详情"));
        assertTrue(Screens.await(() -> Screens.hasNext(list)));
        CarCheckDetailActivity detail = (CarCheckDetailActivity) Screens.open(Screens.next(list));
        assertTrue(Screens.await(() -> shows(detail, "轮胎气压不足")));
        return detail;
    }

    private static boolean shows(Activity screen, String text) {
        return Screens.withText(screen.getWindow().getDecorView(), text) != null;
    }

    /**
     * Returns every UPLOAD_STATUS value of the table, sorted so the lists compared in the
     * assertions don't depend on insert order. In these tests "1" goes with a check the server
     * refused and "2" with one it took.
     */
    private static List<String> localStatus(String table) {
        List<String> out = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance().query("SELECT UPLOAD_STATUS FROM " + table + " ORDER BY UPLOAD_STATUS");
        while (cursor.moveToNext()) {
            out.add(cursor.getString(0));
        }
        cursor.close();
        return out;
    }

    /**
     * Registers an observer that is never removed and waits for the first non-null value; a value
     * that stays null fails the await assertion.
     */
    private static <T> T value(LiveData<T> data) {
        AtomicReference<T> out = new AtomicReference<>();
        data.observeForever(out::set);
        assertTrue(Screens.await(() -> out.get() != null));
        return out.get();
    }

    @Test
    public void aCheckWithAnAbnormalTyreIsSavedLocallyAndUploaded() {
        CarCheckDetailActivity detail = openCheck(openList());
        assertTrue(shows(detail, "吉A12345"));
        assertTrue(shows(detail, "出车前检查"));
        Screens.tapText(detail, "轮胎气压不足");
        Screens.tapText(detail, "保存");
        assertTrue(Screens.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        // check_type "1" goes with the 出车前检查 type shown before the tap, and b01 is what is sent
        // for the tapped 轮胎气压不足 item.
        Map<String, Object> record = server.table("carCheckRecords").get(0);
        assertEquals("PS20240301001", record.get("dist_num"));
        assertEquals("1", record.get("check_type"));
        assertEquals(Collections.singletonList("b01"), record.get("abnormal"));
        // One local row, marked "2" after the server accepted it.
        assertEquals(Collections.singletonList("2"), localStatus("LOCAL_CAR_CHECK"));
    }

    @Test
    public void theNextCheckOpensAtTheFollowingTypeAndTheSavedOneReloads() {
        Activity list = openList();
        CarCheckDetailActivity first = openCheck(list);
        Screens.tapText(first, "车门损坏");
        Screens.tapText(first, "保存");
        assertTrue(Screens.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));

        // Reopening the same car after a save moves the check to the next type, 途中检查.
        CarCheckDetailActivity next = openCheck(list);
        assertTrue(shows(next, "途中检查"));
        Screens.tapText(next, "途中检查");
        assertTrue(Screens.await(() -> Screens.dialog() != null));
        android.widget.ListView types = Screens.dialog().findViewById(R.id.rcy_singlechoose);
        // Row 1 is the second entry of the type dialog; the next assertion shows it is 出车前检查, the
        // type saved above.
        types.performItemClick(types.getChildAt(1), 1, 1);
        Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
        assertTrue(shows(next, "出车前检查"));
        // The saved abnormal row comes back chosen: its next tap unselects it.
        assertTrue(Screens.await(() -> "unSelect".equals(((View) Screens.withText(next.getWindow().getDecorView(), "车门损坏")
                .getParent()).findViewById(R.id.iv_detail_select).getTag())));
    }

    @Test
    public void aCheckTheServerRefusesStaysLocalAsNotUploaded() {
        Activity list = openList();
        // Pointing the dispatch at car C003 makes the stub server refuse the save that follows.
        server.find("carCheckDists", "dist_num", "PS20240301001").put("car_id", "C003");
        CarCheckDetailActivity detail = openCheck(list);
        Screens.tapText(detail, "保存");
        assertTrue(Screens.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.table("carCheckRecords").isEmpty());
        // Nothing abnormal is kept as the marker z00, not yet uploaded.
        assertEquals(Collections.singletonList("1"), localStatus("LOCAL_CAR_CHECK"));
        // A failed save leaves the detail screen open.
        assertTrue(!detail.isFinishing());
    }

    @Test
    public void eachAttachmentIsUploadedWithItsTypeAndAnUnreadableOneFailsTheSave() throws Exception {
        // Three photos of 3, 2 and 0 bytes; the empty one stands for the light photo.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        File body = new File(dir, "body.jpg");
        File tyre = new File(dir, "tyre.jpg");
        File empty = new File(dir, "light.jpg");
        Files.write(body.toPath(), new byte[]{1, 2, 3});
        Files.write(tyre.toPath(), new byte[]{4, 5});
        Files.write(empty.toPath(), new byte[0]);
        List<Uri> bodyPhotos = Collections.singletonList(Uri.fromFile(body));
        List<Uri> tyrePhotos = Collections.singletonList(Uri.fromFile(tyre));
        List<Uri> lightPhotos = Collections.singletonList(Uri.fromFile(empty));
        java.util.Set<String> abnormal = new java.util.HashSet<>(Arrays.asList("a01", "c02"));

        CarCheckViewModel viewModel = new CarCheckViewModel(RuntimeEnvironment.getApplication());
        // The map returned by the save step is handed to the confirm step as its saved argument.
        Map<String, List<String>> saved = value(viewModel.saveCarCheckRecordsAsync("PS20240301001", "1", "C001", 43.8, 125.3,
                bodyPhotos, tyrePhotos, lightPhotos, abnormal));
        BaseResult result = value(viewModel.confirmBackstageResultAsync("PS20240301001", "1", "C001", 43.8, 125.3,
                bodyPhotos, tyrePhotos, lightPhotos, abnormal, saved, RuntimeEnvironment.getApplication()));

        // The save as a whole reports code 0 with 照片上传失败, because the empty light photo fails.
        assertEquals(0, result.getCode());
        assertEquals("照片上传失败", result.getMessage());
        List<Map<String, Object>> files = server.table("carCheckFiles");
        // Only the two readable photos reach the server, body with file_type 10 and size 3, tyre
        // with 20 and 2.
        assertEquals(2, files.size());
        assertEquals(Arrays.asList("10", "body.jpg", 3), Arrays.asList(files.get(0).get("file_type"), files.get(0).get("file_name"), files.get(0).get("size")));
        assertEquals(Arrays.asList("20", "tyre.jpg", 2), Arrays.asList(files.get(1).get("file_type"), files.get(1).get("file_name"), files.get(1).get("size")));
        // Sorted statuses: the failed empty photo stays "1" and the two uploaded ones are "2".
        assertEquals(Arrays.asList("1", "2", "2"), localStatus("LOCAL_CAR_CHECK_FILE"));
    }
}
