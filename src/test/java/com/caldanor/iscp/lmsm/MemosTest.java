/*
 * Tests a customer's memos during a delivery run, opened as the customer detail screen opens them.
 * Before each test the user signs in, today's notes are seeded on the stub server, and the single
 * task is downloaded through the task list screen. The tests then add a memo with a photo and
 * change it, find an earlier day's memo read-only with the server also refusing a change, delete
 * an uploaded photo and require the memo's text, and show the empty tip. Helpers advance the main
 * looper, confirm dialogs, follow the next intent, and fake a camera through Robolectric's package
 * manager and content resolver. Every outcome is checked against the memosRecords and billFiles
 * tables on the server.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.distlist.ui.TaskListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.ui.MemosAddActivity;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.ui.MemosListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.ui.MemosModifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

import app.ui.dialog.ConfirmDialog;
import lmsm.server.StubServer;

/** A customer's memos on the run, opened from the customer detail screen. */
@RunWith(RobolectricTestRunner.class)
public class MemosTest {
    /**
     * The run number is passed as "distNum" whenever a memo list is opened.
     */
    static final String TASK = "PS20250610001";
    /**
     * The customer whose memos the stub server holds.
     */
    static final String CUST = "220102100217";
    /** A 4×4 PNG, as the camera would leave it. */
    static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4UaEBRwzEcQBTUhaBGaoOzwAAAABJRU5ErkJggg==");
    private StubServer server;
    /**
     * The date as yyyyMMdd; for example, today + "071500" is a creation time of 07:15:00 today,
     * and a memo created today counts as editable.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

    @Before
    public void downloadTheRun() throws Exception {
        // The download needs a signed-in user and the seeded notes, so both come before the task
        // list opens.
        Backend.signIn(Backend.USER, Backend.PASSWORD);
        server = StubServer.get();
        Backend.notesForToday(server);
        TaskListActivity tasks = (TaskListActivity) Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class));
        // The task list loads on its own; the test waits until the one seeded task appears before
        // tapping 下载.
        assertTrue(Screens.await(() -> tasks.adapter.getItemCount() == 1));
        Screens.tapText(tasks, "下载");
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
        // The download is asynchronous, and its completion toast is the signal that the run's data
        // is stored.
        assertTrue(Screens.await(() -> "任务下载完成".equals(ShadowToast.getTextOfLatestToast())));
        // Clearing the download toast stops the later toast checks from matching it.
        ShadowToast.reset();
    }

    /** The list as the customer detail screen opens it. */
    static MemosListActivity openList(String custId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemosListActivity.class);
        intent.putExtra("custId", custId);
        intent.putExtra("distNum", TASK);
        MemosListActivity list = (MemosListActivity) Screens.open(intent);
        // The refresh header animates when the list opens, and the list's rows are queried only
        // after that.
        settle();
        return list;
    }

    /** The refresh header's animation runs on the main looper's clock. */
    static void settle() {
        // Robolectric's paused main looper runs posted and delayed work only as its clock
        // advances; idling one second lets that animation and what it schedules run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static boolean shows(Activity screen, String text) {
        return Screens.await(() -> Screens.withText(screen.getWindow().getDecorView(), text) != null);
    }

    static void confirm(String message) {
        ConfirmDialog dialog = (ConfirmDialog) Screens.dialog();
        // The dialog must contain the expected message before it is confirmed, so the test cannot
        // confirm the wrong question.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(message));
        Screens.tap(dialog.getConfirmButton());
    }

    static Activity follow(Activity from, Class<?> to) {
        Intent next = Screens.next(from);
        // The intent must name the expected screen before it is opened, so a wrong navigation
        // fails here and not later.
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    /** The camera: granted, installed, and writing its picture where the screen asked. */
    static void takePhoto(Activity screen, RecyclerView grid) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission stops the screen from asking for it at runtime.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        // This registration gives the package manager an activity for ACTION_IMAGE_CAPTURE, so the
        // screen finds an installed camera.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The last tile in the photo grid is the one that adds a photo, at index getItemCount() -
        // 1.
        Screens.tap(grid.getChildAt(grid.getAdapter().getItemCount() - 1).findViewById(R.id.photo_image));
        Intent capture = Screens.next(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT holds the URI the screen asked the camera to write to.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is placed in the external Pictures directory under the URI's last segment,
        // which is where the screen looks for it.
        File picture = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        Files.write(picture.toPath(), PHOTO);
        // The provider's file, as the content resolver hands it out.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> {
            try {
                return new FileInputStream(picture);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // A camera given EXTRA_OUTPUT returns RESULT_OK with no data; the screen then reads the
        // file through the URI.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static void refresh(MemosListActivity list) {
        // autoRefresh plays the header animation, and settle runs it out so the reload actually
        // happens.
        list.binding.refreshRecordList.autoRefresh();
        settle();
    }

    private Map<String, Object> newest() {
        // New memos are appended, so the last row of memosRecords is the one just written.
        return server.table("memosRecords").get(server.table("memosRecords").size() - 1);
    }

    @Test
    public void aMemoWithAPhotoIsAddedAndChangedTheSameDay() throws Exception {
        MemosListActivity list = openList(CUST);
        assertTrue(shows(list, "店主要求下午三点后送货"));
        // The record's creation time is shown in date-and-time form.
        assertTrue(Screens.texts(list.binding.rcyRecord).contains("2025-06-10 10:12:40"));

        Screens.tap(list.binding.btnAdd);
        MemosAddActivity add = (MemosAddActivity) follow(list, MemosAddActivity.class);
        assertTrue(shows(add, "长春市朝阳区宏达烟酒商行"));
        assertEquals("刘洪达", add.binding.tvManager.getText().toString());
        assertEquals("13504412756\n043185967712", add.binding.tvTel.getText().toString());
        // The customer's first order is picked by default.
        assertTrue(shows(add, "CO2506100024"));
        // Two orders: the order can be changed.
        Screens.tap(add.binding.ivEdit);
        ListView orders = Screens.dialog().findViewById(R.id.rcy_singlechoose);
        // Position 1 picks the second of the two orders.
        orders.performItemClick(orders.getChildAt(1), 1, 1);
        Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
        assertEquals("CO2506100025", add.binding.tvCoNum.getText().toString());
        Screens.tap(add.binding.tvMemosType);
        ListView types = Screens.dialog().findViewById(R.id.rcy_singlechoose);
        // Position 2 picks the third type; "异常情况" is stored on the server under code "03".
        types.performItemClick(types.getChildAt(2), 2, 2);
        Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
        assertEquals("异常情况", add.binding.tvMemosType.getText().toString());
        add.binding.etMemosDetail.setText("门口积水，改从侧门卸货");
        takePhoto(add, add.binding.rcyPhotoList);
        // The photo is read back asynchronously, so the test waits until one file is held before
        // saving.
        assertTrue(Screens.await(() -> add.photoFileList.size() == 1));
        Screens.tap(add.binding.btnSave);
        confirm("确定提交吗");
        assertTrue(Screens.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // A successful submit closes the add screen.
        assertTrue(add.isFinishing());

        Map<String, Object> memo = newest();
        assertEquals("CO2506100025", memo.get("co_num"));
        assertEquals("03", memo.get("memos_type"));
        assertEquals("门口积水，改从侧门卸货", memo.get("memos_content"));
        // The photo's billFiles row uses the memo's record_id as its bill_id, which ties the photo
        // to the memo.
        assertEquals(memo.get("record_id"), server.find("billFiles", "bill_id", memo.get("record_id")).get("bill_id"));

        refresh(list);
        assertTrue(shows(list, "门口积水，改从侧门卸货"));
        Screens.tapText(list, "门口积水，改从侧门卸货");
        MemosModifyActivity modify = (MemosModifyActivity) follow(list, MemosModifyActivity.class);
        assertEquals("修改", modify.binding.btnSave.getText().toString());
        // The screen loads the existing photo itself; the test waits until it holds exactly one.
        assertTrue(Screens.await(() -> modify.photos.size() == 1));
        modify.binding.etMemosDetail.setText("门口积水，改从后门卸货");
        Screens.tap(modify.binding.btnSave);
        confirm("确定修改吗");
        assertTrue(Screens.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // A change updates the existing row in place, so the newest row carries the new text.
        assertEquals("门口积水，改从后门卸货", newest().get("memos_content"));
    }

    @Test
    public void anEarlierDaysMemoIsReadOnlyAndTheServerRefusesToChangeIt() {
        MemosListActivity list = openList(CUST);
        assertTrue(shows(list, "后门卸货通道施工"));
        Screens.tapText(list, "后门卸货通道施工");
        MemosModifyActivity modify = (MemosModifyActivity) follow(list, MemosModifyActivity.class);
        // The memo is from an earlier day, so the save button, the text field and the type picker
        // are all shut.
        assertFalse(modify.binding.btnSave.isEnabled());
        assertEquals("不可修改", modify.binding.btnSave.getText().toString());
        assertFalse(modify.binding.etMemosDetail.isEnabled());
        assertEquals(View.VISIBLE, modify.binding.tvMemosTypeDisable.getVisibility());
        assertEquals("异常情况", modify.binding.tvMemosTypeDisable.getText().toString());
        // Its photo comes from the server; no tile to add another.
        assertTrue(Screens.await(() -> modify.photoAdapter.getItemCount() == 1));

        // The change is sent straight through the repository, past the disabled button; the result
        // code and the unchanged text show that the server kept the memo.
        assertEquals(0, new app.memos.repository.MemosRepository()
                .updateRecord("MR202506100002", "CO2506100025", "03", "改了", null).getCode());
        assertEquals("后门卸货通道施工", server.find("memosRecords", "record_id", "MR202506100002").get("memos_content"));
    }

    @Test
    public void anUploadedPhotoIsDeletedOnTheServerAndAMemoNeedsItsText() {
        // Written earlier today.
        server.find("memosRecords", "record_id", "MR202506100002").put("crt_time", today + "071500");
        MemosListActivity list = openList(CUST);
        assertTrue(shows(list, "后门卸货通道施工"));
        Screens.tapText(list, "后门卸货通道施工");
        MemosModifyActivity modify = (MemosModifyActivity) follow(list, MemosModifyActivity.class);
        // Two tiles: the server's photo plus the add tile, which the read-only case lacks.
        assertTrue(Screens.await(() -> modify.photoAdapter.getItemCount() == 2));
        // Settling lets the tiles lay out before the test looks for their delete icons.
        settle();
        Screens.tap(modify.binding.rcyPhotoList.getChildAt(0).findViewById(R.id.icon_delete));
        // Photos are numbered from 1 in the question, so the first tile is "第1张".
        confirm("是否删除第1张照片");
        assertTrue(Screens.await(() -> modify.photos.isEmpty()));
        // Deleting removes the photo's billFiles row on the server, not just the tile on screen.
        assertNull(server.find("billFiles", "doc_id", "DOC202506100001"));

        modify.binding.etMemosDetail.setText("");
        Screens.tap(modify.binding.btnSave);
        // Empty text is refused before any dialog opens, so no confirmation is shown.
        assertEquals("请填写记录详情", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.dialog());
    }

    @Test
    public void aCustomerWithoutMemosShowsTheEmptyTip() {
        // A customer with no memos on the server.
        MemosListActivity list = openList("220102100342");
        assertTrue(Screens.await(() -> list.binding.tvEmptyTips.getVisibility() == View.VISIBLE));
        // The empty tip replaces the list, which is hidden.
        assertEquals(View.GONE, list.binding.refreshRecordList.getVisibility());
    }
}
