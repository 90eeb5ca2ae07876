/*
 * Robolectric tests of the daily car checks against the stub server: a date's list of checks per
 * car, and the tabbed editor of check types 1 to 3. Before each test, Backend.signIn resets the
 * server and signs in. The helpers reach the list from the workbench, pick entries from the
 * single-choice dialog, open the editor new or from a plate's row, mark items and save while
 * capturing the ending toast. The last test drives CarCheckViewModel directly, and value reads its
 * LiveData results.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckDetail;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckDetailItem;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.ui.CarCheckNewAddActivity;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.ui.CarCheckNewListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.carcheck.data.CarCheckViewModel;

import lmsm.server.StubServer;

/** Car checks, three a day: a date's checks per car and the tabbed editor of check types 1 to 3. */
@RunWith(RobolectricTestRunner.class)
public class CarCheckNewTest {
    /**
     * Today as yyyyMMdd, for example "20240306"; tests write it into CK0001's check_date so that
     * the seeded check falls on the date the list shows.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    private Intent shell;
    private StubServer server;

    /**
     * Runs before every test, so checks one test submits do not reach the next one.
     */
    @Before
    public void signIn() throws Exception {
        shell = Backend.signIn(Backend.USER, Backend.PASSWORD);
        server = StubServer.get();
    }

    private Activity openList() {
        Activity screen = Screens.open(shell);
        RecyclerView modules = screen.findViewById(R.id.rcy_modules);
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        // Brings position 1 into view, because tapText finds only views that have been laid out.
        modules.scrollToPosition(1);
        assertTrue(Screens.await(() -> Screens.withText(screen.getWindow().getDecorView(), "车辆一日三检") != null));
        Screens.tapText(screen, "车辆一日三检");
        return Screens.open(Screens.next(screen));
    }

    private static boolean shows(Activity screen, String text) {
        return Screens.withText(screen.getWindow().getDecorView(), text) != null;
    }

    /** Picks an entry of the list dialog showing now and confirms it. */
    private static void choose(String entry) {
        // Waits for a dialog that actually holds the choice list, since a dialog may be showing
        // before its list is attached.
        assertTrue(Screens.await(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.rcy_singlechoose) != null));
        View root = Screens.dialog().getWindow().getDecorView();
        ListView list = root.findViewById(R.id.rcy_singlechoose);
        // Clicks every item equal to the entry; if none matches, nothing is picked, but confirm is
        // still tapped.
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.contentEquals((CharSequence) list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        Screens.tap(root.findViewById(R.id.btn_confirm));
    }

    /** Opens the editor from the list's add button, or from the row of a plate. */
    private static CarCheckNewAddActivity openEditor(Activity list, String plate) {
        // A null plate starts a new check through 新增; any other value opens the existing check
        // from that plate's row.
        if (plate == null) {
            Screens.tapText(list, "新增");
        } else {
            assertTrue(Screens.await(() -> shows(list, plate)));
            Screens.tapText(list, plate);
        }
        CarCheckNewAddActivity add = (CarCheckNewAddActivity) Screens.open(Screens.next(list));
        // 轮胎气压 showing means the check items have loaded.
        assertTrue(Screens.await(() -> shows(add, "轮胎气压")));
        return add;
    }

    private static void mark(CarCheckNewAddActivity add, int item, int button) {
        RecyclerView items = add.findViewById(R.id.rcy_check_item);
        // item is a child index among the rows on screen, and button is ib_pass or ib_error of
        // that row.
        Screens.tap(items.getChildAt(item).findViewById(button));
    }

    /** Taps save and confirms; returns the toast that ends it. */
    private static String save(CarCheckNewAddActivity add) {
        ShadowToast.reset();
        Screens.tapText(add, "保存");
        // A toast straight after tapping save means validation refused it and no dialog opened;
        // otherwise the confirm dialog is answered and the submit's toast awaited.
        if (ShadowToast.getTextOfLatestToast() == null) {
            Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
            Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aNewMorningCheckOfACarIsSubmittedAndListed() {
        Activity list = openList();
        assertTrue(Screens.await(() -> shows(list, "暂无检查记录")));
        CarCheckNewAddActivity add = openEditor(list, null);
        assertTrue(shows(add, "未检查"));
        Screens.tap(add.findViewById(R.id.tv_car_license));
        choose("吉A67890");
        // Check-all marks every item as passed; mark then switches item 3 to failed.
        Screens.tap(add.findViewById(R.id.ib_check_all));
        mark(add, 3, R.id.ib_error);
        ((EditText) add.findViewById(R.id.et_note)).setText("货厢锁扣松动");
        Screens.tapText(add, "保存");
        // The confirm dialog names 货厢锁闭, the item marked failed.
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).toString().contains("货厢锁闭"));
        Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
        assertTrue(Screens.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(add.isFinishing());

        Activity again = Screens.open(new Intent(list, CarCheckNewListActivity.class));
        assertTrue(Screens.await(() -> shows(again, "吉A67890")));
        // The first four texts of the new row are the plate, the type 出车检 and the two item counts,
        // 4项 and 1项.
        assertEquals(Arrays.asList("吉A67890", "出车检", "4项", "1项"),
                Screens.texts(again.findViewById(R.id.rcy_car_check_list)).subList(0, 4));
    }

    @Test
    public void theEditorAsksForACarAndForEveryItem() {
        CarCheckNewAddActivity add = openEditor(openList(), null);
        // With no car chosen, save stops at once with 请选择车辆.
        assertEquals("请选择车辆", save(add));
        Screens.tap(add.findViewById(R.id.tv_car_license));
        choose("吉A12345");
        mark(add, 0, R.id.ib_pass);
        mark(add, 1, R.id.ib_error);
        // Item 2 is left unmarked, so save names the first unchecked item, 灯光信号.
        assertEquals("灯光信号 未检查", save(add));
        // Only the seeded check is on the server, so neither refused save submitted anything.
        assertTrue(server.table("carChecks").size() == 1);
    }

    @Test
    public void aDoneCheckIsReadOnlyAndTheNextTypeJoinsIt() {
        server.find("carChecks", "check_id", "CK0001").put("check_date", TODAY);
        CarCheckNewAddActivity add = openEditor(openList(), "吉A24680");
        // The morning check is done: shown as checked, with its note, and nothing to save.
        assertTrue(shows(add, "已检查"));
        assertTrue(shows(add, "货厢锁扣松动"));
        // A finished check type is read-only, so its save button is hidden.
        assertTrue(add.findViewById(R.id.btn_save).getVisibility() != View.VISIBLE);

        // Switches to the second tab, check type 2, which is still unchecked.
        add.binding.vpVp2.setCurrentItem(1, false);
        assertTrue(Screens.await(() -> shows(add, "未检查")));
        Screens.tap(add.findViewById(R.id.ib_check_all));
        assertEquals("提交成功", save(add));
        Map<String, Object> check = server.find("carChecks", "check_id", "CK0001");
        assertEquals(2, ((List<?>) check.get("types")).size());
        // The second type is added to CK0001, which now lists 2 types, and no new check row is
        // made.
        assertEquals(1, server.table("carChecks").size());
    }

    @Test
    public void aSecondMorningCheckOfTheSameCarIsRefused() {
        server.find("carChecks", "check_id", "CK0001").put("check_date", TODAY);
        CarCheckNewAddActivity add = openEditor(openList(), null);
        Screens.tap(add.findViewById(R.id.tv_car_license));
        choose("吉A24680");
        Screens.tap(add.findViewById(R.id.ib_check_all));
        // CK0001 already holds today's morning check for 吉A24680, so a second one fails and the
        // editor stays open.
        assertEquals("提交失败", save(add));
        assertTrue(!add.isFinishing());
    }

    @Test
    public void aCheckWhoseFirstPhotoIsRefusedIsNotReportedSubmitted() throws Exception {
        AtomicBoolean refused = new AtomicBoolean();
        // getAndSet returns the old value, so the first upload call sees false and fails with
        // 附件保存失败, and every later call succeeds.
        server.on("app/dlv/carcheck/carCheckFileLineSubmit",
                call -> refused.getAndSet(true) ? StubServer.ok(null) : StubServer.fail("附件保存失败"));
        CarCheckNewAddActivity add = openEditor(openList(), null);
        Screens.tap(add.findViewById(R.id.tv_car_license));
        choose("吉A67890");
        Screens.tap(add.findViewById(R.id.ib_check_all));
        RecyclerView grid = add.findViewById(R.id.rcy_photo_list);
        MemosTest.takePhoto(add, grid);
        // The grid's count rises by one with each photo taken.
        assertTrue(Screens.await(() -> grid.getAdapter().getItemCount() == 2));
        MemosTest.takePhoto(add, grid);
        assertTrue(Screens.await(() -> grid.getAdapter().getItemCount() == 3));
        // The first photo is refused, the second taken: the check is not reported submitted.
        assertEquals("提交失败", save(add));
        // refused proves the failing upload was actually called, and the open editor shows the
        // check was not reported as submitted.
        assertTrue(refused.get() && !add.isFinishing());
    }

    @Test
    public void thePhotosOfACheckAreUploadedAndReadBack() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "shot.jpg");
        // Three known bytes, so the photo read back can be compared byte for byte.
        Files.write(picture.toPath(), new byte[]{7, 7, 7});
        MemosPhoto photo = new MemosPhoto();
        photo.setFileName("shot.jpg");
        photo.setFileUri(Uri.fromFile(picture));
        CarCheckViewModel viewModel = new CarCheckViewModel(RuntimeEnvironment.getApplication());
        // The first check type's item template from the view model, with every item marked "1"
        // below.
        CarCheckDetail detail = value(viewModel.loadCarCheckItems()).get(0);
        for (CarCheckDetailItem item : detail.getItem_list()) {
            item.setCheck_result("1");
        }
        detail.setCar_code("C001");
        detail.setCar_num("吉A12345");

        // Code 1 is the submit's success result.
        assertEquals(1, value(viewModel.submitCarCheck(detail, Collections.singletonList(photo))).getCode());
        // Index 1 is the check just submitted, since the seeded CK0001 is row 0.
        String checkId = (String) server.table("carChecks").get(1).get("check_id");
        List<MemosPhoto> stored = value(viewModel.loadPhotos(checkId, "1"));
        assertEquals(1, stored.size());
        assertArrayEquals(new byte[]{7, 7, 7}, Files.readAllBytes(new File(stored.get(0).getFileUri().getPath()).toPath()));
        // The photo was stored under check type 1 only, so type 2 has none.
        assertEquals(0, value(viewModel.loadPhotos(checkId, "2")).size());
    }

    private static <T> T value(LiveData<T> data) {
        AtomicReference<T> out = new AtomicReference<>();
        // The observer is never removed; it keeps the latest value, and the await treats null as
        // not loaded yet.
        data.observeForever(out::set);
        assertTrue(Screens.await(() -> out.get() != null));
        return out.get();
    }
}
