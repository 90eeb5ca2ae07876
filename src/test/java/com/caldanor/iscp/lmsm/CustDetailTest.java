/*
 * Robolectric tests that sign off customers of one delivery note end to end, checking both the
 * device database and StubServer. @Before signs in and seeds today's notes. Most tests then
 * download the note, record the platform handover and car-out with passTheGate, and open a
 * customer by tapping its row on CustListActivity. Screens opened through open are kept in opened
 * and torn down in @After, and started drains the shadow's queue of for-result starts until it
 * finds the one named. Local lines are read through DBHelper and CustListTest.line and compared
 * with the server rows. UPLOAD_STATUS '2' goes with a line the server took, and '1' with one still
 * waiting on the device.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.caldanor.iscp.lmsm.common.yxing.CaptureActivity;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CollectCustDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustCoDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustShopPhotoActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustSignatureActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustTakePhotoActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.ui.CustListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.RecordLogData;
import com.caldanor.iscp.lmsm.webview.x5.X5WebViewActivity;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.ui.ObdeRenActivity;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.ui.MemosListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui.CollectionDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.ui.OrderHistoryActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustFingerprintActivity;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui.FingerprintAddActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.hutool.crypto.SecureUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.date.DateUtil;
import app.config.AppConstants;
import app.config.AppStorage;
import app.config.ReceiptCodeUtil;
import app.custdetail.adapter.PhotoGridAdapter2;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ErrorDialog;
import app.ui.dialog.TextInputDialog;
import app.dlv.tasklist.TaskListRepository;
import app.dormerix.DormeRixRepository;
import app.opt.allalia.platformhandover.PlatformHandoverRepository;
import lmsm.server.StubServer;

/** One customer of the downloaded note, opened from the route list, and its sign-off. */
@RunWith(RobolectricTestRunner.class)
public class CustDetailTest {
    /**
     * The note number that every test downloads, passes through the gate and signs against.
     */
    private static final String TASK = "PS20250610001";
    private static final String HONGDA = "220102100217";
    /**
     * The two orders of the HONGDA customer; a single scanned code signs both.
     */
    private static final String HONGDA_COS = "CO2506100024,CO2506100025";
    private static final String XINYUAN = "220102100101";
    private static final String XINYUAN_CO = "CO2506100011";
    /**
     * The shared StubServer, fetched after sign-in so each test reads and edits the same tables
     * the screens use.
     */
    private StubServer server;
    /**
     * The shell intent from sign-in, kept so the fingerprint test can open the shell, which starts
     * the dock.
     */
    private Intent shell;
    /**
     * Controllers of every screen opened through open, in opening order, ended in closeScreens.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        shell = Backend.signIn(Backend.USER, Backend.PASSWORD);
        server = StubServer.get();
        // Seeds the stub with notes dated today; download then fetches TASK from it.
        Backend.notesForToday(server);
        // Clears toasts left by earlier tests, so a wait on the latest toast text cannot match a
        // message from another run.
        ShadowToast.reset();
    }

    /** FileProvider keeps the roots of the first run that asked for them; each run has its own. */
    @Before
    @After
    public void forgetFileProviderRoots() {
        // sCache is a private static field, hence reflection; clearing it before and after each
        // test drops roots tied to another run's directories.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * Opens a screen as Screens.open does and keeps it, so that it is closed after the test: the
     * detail's view model measures the distance to the shop in a loop until it is cleared.
     */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        try {
            // The class comes from the intent's component, so only explicit intents can be opened
            // this way; an implicit one has no component.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start and resume so it is visible and laid
            // out before the test touches it.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            // Drives each kept screen through pause, stop and destroy.
            screen.pause().stop().destroy();
        }
        // The fingerprint test sets fp.finger; clearing it keeps later tests from starting with a
        // finger already chosen.
        System.clearProperty("fp.finger");
    }

    /** The day's note on the device, as the task list downloads it. */
    private static void download() {
        // downloadTask returns a map whose code is 1 when the note has been saved on the device.
        assertEquals(1, new TaskListRepository().downloadTask(TASK).get("code"));
    }

    /** The platform handover and the car out as the gate screens record them. */
    private static void passTheGate() {
        RecordLogData handover = new RecordLogData();
        handover.setRef_id(TASK);
        handover.setRef_type("1");
        handover.setOperation_type("platformHandover");
        // The operation time is the current moment in yyyyMMddHHmmss form, the same layout the
        // handover record carries elsewhere.
        handover.setOperation_time(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        handover.setOperate_mode("0");
        handover.setUser_id(Backend.USER);
        PlatformHandoverRepository gate = new PlatformHandoverRepository();
        // insertRecordLog records the handover locally and returns 1; uploadRecordLog then sends
        // it to the server and must also report code 1.
        assertEquals(Integer.valueOf(1), gate.insertRecordLog(handover, "1"));
        assertEquals(1, gate.uploadRecordLog(handover).getCode());
        // The car-out is the second gate step; signWaitsForTheGate shows the scan is refused until
        // both steps exist.
        assertEquals(1, new DormeRixRepository().recordCarOut(TASK, "0", 125.3, 43.87, "12580").getCode());
    }

    /** The customer's row on the route list, tapped. */
    private CustDetailActivity openFromList(int position) {
        CustListActivity list = (CustListActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                CustListActivity.class).putExtra("distNum", TASK));
        // Waits for the route list to load from the database before scrolling, or the position
        // would not exist yet.
        assertTrue(Screens.await(() -> !list.adapter.getItems().isEmpty()));
        // RecyclerView binds only rows on screen, so the list is scrolled first and the holder at
        // the position is awaited before its row is tapped.
        list.binding.rcyCustList.scrollToPosition(position);
        assertTrue(Screens.await(() -> list.binding.rcyCustList.findViewHolderForAdapterPosition(position) != null));
        Screens.tap(list.binding.rcyCustList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.customer_row_layout));
        // The list starts the detail for a result; started picks that intent out of the queue of
        // started screens.
        Intent next = started(list, CustDetailActivity.class.getName()).intent;
        CustDetailActivity detail = (CustDetailActivity) open(next);
        // custDetails fills in the background; waiting keeps callers from touching a detail with
        // no orders loaded.
        assertTrue(Screens.await(() -> !detail.custDetails.isEmpty()));
        return detail;
    }

    /**
     * The screen the given one starts next for a result (named by class or action), once the
     * background work before it is done; screens started earlier in the run are passed over.
     */
    private static ShadowActivity.IntentForResult started(Activity activity, String name) {
        // A one-element array lets the polling lambda hand its match out, since a lambda cannot
        // assign a local variable.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        assertTrue(Screens.await(() -> {
            ShadowActivity.IntentForResult next;
            // Each poll drains the queue, dropping entries that do not match; for example, after
            // 扫码 a search for CustSignatureActivity would consume and pass over the
            // CaptureActivity start.
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                // The action is compared first for implicit intents such as image capture or pick;
                // && binds tighter than ||, so the component check runs only when a component is
                // present.
                if (name.equals(next.intent.getAction()) || next.intent.getComponent() != null
                        && name.equals(next.intent.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }));
        // A failed wait has already failed the assertion, so a value returned here is the matching
        // start, never null.
        return found[0];
    }

    private int serverRows(String table, String key, String value) {
        int count = 0;
        // Scans every row of the stub table and counts those whose column equals the value; after
        // a two-order scan, distHandoverRecords gives 2 for HONGDA.
        for (java.util.Map<String, Object> row : server.table(table)) {
            if (value.equals(row.get(key))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aCustomerSignsOffByScanningTheReceiptCode() {
        download();
        passTheGate();
        // Row 1 of the route list is HONGDA, whose header shows its two orders.
        CustDetailActivity detail = openFromList(1);
        assertTrue(Screens.texts(detail.binding.getRoot()).containsAll(java.util.Arrays.asList(
                "长春市朝阳区宏达烟酒商行 （2单）", "刘洪达", "CO2506100024", "全部商品(4)", "促销品(1)")));
        // The unpaid customer is pointed out first.
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("付款提醒：该户未付款，请注意收取"));
        // The payment reminder has to be dismissed before the detail's buttons can be tapped.
        Screens.dialog().dismiss();

        Screens.tapText(detail, "扫码");
        // 扫码 starts the scanner for a result; the test answers in its place with the code the
        // scanner would return.
        ShadowActivity.IntentForResult scan = started(detail, CaptureActivity.class.getName());
        // The code of either order signs both.
        shadowOf(detail).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("code", ReceiptCodeUtil.buildReceiptSeed(HONGDA, "CO2506100025")));
        // The success toast comes first; the detail only closes after its delayed step, which
        // later lets run.
        assertTrue(Screens.await(() -> "扫码签收成功".equals(ShadowToast.getTextOfLatestToast())));
        later();
        assertTrue(detail.isFinishing());
        for (String coNum : HONGDA_COS.split(",")) {
            // For each HONGDA order: wait until it is uploaded, then check it is received ("01")
            // with sign type "2" both locally and on the server.
            assertTrue(Screens.await(() -> "2".equals(CustListTest.line(coNum, "UPLOAD_STATUS"))));
            assertEquals("01", CustListTest.line(coNum, "IS_RECEIVED"));
            assertEquals("2", CustListTest.line(coNum, "SIGN_TYPE"));
            assertEquals("01", server.find("distLines", "co_num", coNum).get("is_received"));
            assertEquals("2", server.find("distLines", "co_num", coNum).get("sign_type"));
        }
        assertTrue(Screens.await(() -> serverRows("distHandoverRecords", "cust_id", HONGDA) == 2));
        // One local handover line per order, so two for HONGDA, both marked uploaded.
        assertTrue(Screens.await(() -> DBHelper.getInstance().getCount("SELECT * FROM LOCAL_DIST_LINE_HANDOVER WHERE CUST_ID = '"
                + HONGDA + "' AND UPLOAD_STATUS = '2'") == 2));
    }

    @Test
    public void aCustomerSignsOffWithAHandwrittenSignature() {
        download();
        passTheGate();
        // Row 0 of the route list is XINYUAN, with the single order XINYUAN_CO.
        CustDetailActivity detail = openFromList(0);
        Screens.tapText(detail, "签名");
        ShadowActivity.IntentForResult sign = started(detail, CustSignatureActivity.class.getName());
        // The signature pad is started with request code 104.
        assertEquals(104, sign.requestCode);
        CustSignatureActivity pad = (CustSignatureActivity) open(sign.intent);
        // Save stays disabled until something has been drawn on the pad.
        assertFalse(pad.binding.btnSave.isEnabled());
        stroke(pad.binding.signaturePad);
        assertTrue(pad.binding.btnSave.isEnabled());
        Screens.tap(pad.binding.btnSave);
        assertTrue(Screens.await(() -> "电子签名签收成功".equals(ShadowToast.getTextOfLatestToast())));
        later();
        assertTrue(pad.isFinishing());
        // The pad finishes with RESULT_OK, which the detail reads as a completed signature.
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());

        assertTrue(Screens.await(() -> "2".equals(CustListTest.line(XINYUAN_CO, "UPLOAD_STATUS"))));
        // A handwritten signature is stored as sign type "9".
        assertEquals("9", CustListTest.line(XINYUAN_CO, "SIGN_TYPE"));
        // The signature image goes up with the order as an attachment of type 4.
        assertTrue(Screens.await(() -> serverRows("distFiles", "co_num", XINYUAN_CO) == 1));
        assertEquals("4", server.find("distFiles", "co_num", XINYUAN_CO).get("file_type"));
        assertTrue(Screens.await(() -> DBHelper.getInstance().getCount("SELECT * FROM LOCAL_DIST_FILE_LINE WHERE CO_NUM = '"
                + XINYUAN_CO + "' AND FILE_TYPE = '4' AND UPLOAD_STATUS = '2'") == 1));

        // The order's own page lists its items and, on the second tab, this handover.
        Screens.tapText(detail, "订单详情");
        // 订单详情 starts CustCoDetailActivity for a result; the test opens that intent itself.
        CustCoDetailActivity order = (CustCoDetailActivity) open(started(detail, CustCoDetailActivity.class.getName()).intent);
        assertTrue(Screens.await(() -> Screens.texts(order.binding.rcyTobaccoList).contains("中华(硬)")));
        assertEquals(XINYUAN_CO, order.binding.tvCoNum.getText().toString());
        // Tab index 1 is the handover record tab; the signer's name and 电子签名签收 must appear there.
        Screens.tap(order.binding.tlTab.getTabAt(1).view);
        assertTrue(Screens.await(() -> Screens.texts(order.binding.rcyHandoverRecord).containsAll(
                java.util.Arrays.asList("张伟", "电子签名签收"))));
    }

    @Test
    public void aCustomerSignsOffWithAPhotoFromTheCamera() throws Exception {
        download();
        passTheGate();
        AppStorage.saveBoolean("autoJumpCustlist", true);
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission is granted so the screen goes straight to the capture intent without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the package manager resolve the
        // capture intent, so the screen has a camera app to start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        CustDetailActivity detail = openFromList(0);
        Screens.tapText(detail, "拍照");

        // The camera writes its picture where the screen asked.
        ShadowActivity.IntentForResult capture = started(detail, MediaStore.ACTION_IMAGE_CAPTURE);
        // The screen passes the URI it wants the picture written to as EXTRA_OUTPUT; its last path
        // segment names the file.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is placed in the app's external Pictures directory under that name, and the
        // test writes the photo bytes there itself.
        File picture = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        Files.write(picture.toPath(), MemosTest.PHOTO);
        // The content resolver shadow serves the written file when the screen opens the output
        // URI; the IOException is wrapped because the supplier cannot throw checked exceptions.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> {
            try {
                return new FileInputStream(picture);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // The capture returns RESULT_OK with no data intent, so the screen has to read the picture
        // from the output URI.
        shadowOf(detail).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // Once the picture arrives the detail opens the photo sheet for a result.
        ShadowActivity.IntentForResult photos = started(detail, CustTakePhotoActivity.class.getName());
        CustTakePhotoActivity sheet = (CustTakePhotoActivity) open(photos.intent);
        assertTrue(Screens.await(() -> sheet.photos.size() == 1 && sheet.binding.btnSubmit.isEnabled()));
        // Taken, not yet submitted.
        assertEquals(1, DBHelper.getInstance().getCount("SELECT * FROM LOCAL_DIST_FILE_LINE WHERE UPLOAD_STATUS = '3'"));
        Screens.tap(sheet.binding.btnSubmit);
        assertTrue(Screens.await(() -> "拍照签收成功".equals(ShadowToast.getTextOfLatestToast())));
        later();
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        // The sheet and the detail are built separately, so the test hands the sheet's OK result
        // to the detail itself, after which the detail finishes.
        shadowOf(detail).receiveResult(photos.intent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());

        assertTrue(Screens.await(() -> DBHelper.getInstance().getCount("SELECT * FROM LOCAL_DIST_FILE_LINE WHERE CO_NUM = '"
                + XINYUAN_CO + "' AND FILE_TYPE = '0' AND UPLOAD_STATUS = '2'") == 1));
        // A camera photo sign-off is sign type "5", and the photo file goes up with file_type "0".
        assertEquals("5", CustListTest.line(XINYUAN_CO, "SIGN_TYPE"));
        Map<String, Object> file = server.find("distFiles", "co_num", XINYUAN_CO);
        assertEquals("0", file.get("file_type"));
        // The photo belongs to the handover record of this visit.
        assertEquals(server.find("distHandoverRecords", "co_num", XINYUAN_CO).get("log_id"), file.get("log_id"));
    }

    /**
     * The shop photos page as the detail's 修改 opens it when showShopPhoto is on (the detail's
     * own photo header shows files through ImageView.setImageURI, which Robolectric's legacy
     * graphics cannot decode).
     */
    @Test
    public void shopPhotosComeWithTheNoteAndAreAddedFromTheAlbumAndDeleted() throws Exception {
        download();
        // The shop photo the server keeps for the customer came down with the note.
        assertEquals(1, DBHelper.getInstance().getCount("SELECT * FROM LOCAL_CUST_FILE WHERE CUST_ID = '" + HONGDA
                + "' AND DOC_ID = 'DF202506010001' AND UPLOAD_STATUS = '0'"));
        CustShopPhotoActivity shop = (CustShopPhotoActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                CustShopPhotoActivity.class).putExtra("custId", HONGDA).putExtra("custName", "长春市朝阳区宏达烟酒商行"));
        // The page starts with the one photo that came down with the note.
        assertTrue(Screens.await(() -> shop.photos.size() == 1));

        Application app = RuntimeEnvironment.getApplication();
        // Read permission is granted so picking from the album is not stopped by a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picked = new File(app.getCacheDir(), "shopfront.jpg");
        Files.write(picked.toPath(), MemosTest.PHOTO);
        Screens.tap(shop.binding.tvPhotoalbum);
        // The album is opened with ACTION_PICK, matched by action; the result carries a file URI
        // to the cached picture.
        shadowOf(shop).receiveResult(started(shop, Intent.ACTION_PICK).intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        assertTrue(Screens.await(() -> shop.photos.size() == 2));
        Screens.tap(shop.binding.btnSubmit);
        assertTrue(Screens.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // After submit the server holds two shop photos for HONGDA, and the new file is marked
        // uploaded locally.
        assertTrue(Screens.await(() -> serverRows("custShops", "cust_id", HONGDA) == 2));
        assertTrue(Screens.await(() -> DBHelper.getInstance().getCount(
                "SELECT * FROM LOCAL_CUST_FILE WHERE FILE_NAME = 'shopfront.jpg' AND UPLOAD_STATUS = '2'") == 1));

        // The photo that came with the note is deleted on the server too.
        Screens.tap(((PhotoGridAdapter2.PhotoGridViewHolder) shop.binding.rcyPhotoList.findViewHolderForAdapterPosition(0)).deleteButton);
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
        assertTrue(Screens.await(() -> shop.photos.size() == 1));
        assertEquals(1, serverRows("custShops", "cust_id", HONGDA));
        // The deleted document is gone from the server, leaving only the photo added from the
        // album.
        assertEquals(null, server.find("custShops", "doc_id", "DF202506010001"));
    }

    @Test
    public void signingWaitsForTheGateAndAForeignCodeSignsNothing() {
        download();
        CustDetailActivity detail = openFromList(0);
        Screens.tapText(detail, "扫码");
        // Without a platform handover the scan is refused before the scanner opens.
        assertTrue(Screens.await(() -> "请先进行月台交接".equals(ShadowToast.getTextOfLatestToast())));
        // A handover stored only locally, without an upload, is enough to pass the first check;
        // the next tap then asks for the car-out.
        RecordLogData handover = new RecordLogData();
        handover.setRef_id(TASK);
        handover.setOperation_type("platformHandover");
        new PlatformHandoverRepository().insertRecordLog(handover, "1");
        Screens.tapText(detail, "扫码");
        assertTrue(Screens.await(() -> "请先进行车辆出库".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, new DormeRixRepository().recordCarOut(TASK, "0", 125.3, 43.87, "12580").getCode());

        Screens.tapText(detail, "扫码");
        ShadowActivity.IntentForResult scan = started(detail, CaptureActivity.class.getName());
        shadowOf(detail).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("code", ReceiptCodeUtil.buildReceiptSeed(HONGDA, "CO2506100024")));
        assertTrue(Screens.await(() -> "二维码与零售户不匹配！".equals(ShadowToast.getTextOfLatestToast())));
        // A mismatched code signs nothing: the order stays "00" on the device and on the server.
        assertEquals("00", CustListTest.line(XINYUAN_CO, "IS_RECEIVED"));
        assertEquals("00", server.find("distLines", "co_num", XINYUAN_CO).get("is_received"));
    }

    @Test
    public void aSignOffTheServerRefusesStaysQueuedOnTheDevice() {
        download();
        passTheGate();
        // The note went to another delivery man meanwhile.
        server.find("distTasks", "dist_num", TASK).put("dlvman_id", "DM002");
        CustDetailActivity detail = openFromList(0);
        Screens.tapText(detail, "扫码");
        shadowOf(detail).receiveResult(started(detail, CaptureActivity.class.getName()).intent, Activity.RESULT_OK,
                new Intent().putExtra("code", ReceiptCodeUtil.buildReceiptSeed(XINYUAN, XINYUAN_CO)));
        // The device still reports success and stores the handover line even though the server
        // will not accept it.
        assertTrue(Screens.await(() -> "扫码签收成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.await(() -> DBHelper.getInstance().getCount(
                "SELECT * FROM LOCAL_DIST_LINE_HANDOVER WHERE CO_NUM = '" + XINYUAN_CO + "'") == 1));
        later();
        assertEquals("01", CustListTest.line(XINYUAN_CO, "IS_RECEIVED"));
        // The line stays received on the device but keeps UPLOAD_STATUS '1', and so does its
        // handover line.
        assertEquals("1", CustListTest.line(XINYUAN_CO, "UPLOAD_STATUS"));
        assertEquals(1, DBHelper.getInstance().getCount("SELECT * FROM LOCAL_DIST_LINE_HANDOVER WHERE CO_NUM = '"
                + XINYUAN_CO + "' AND UPLOAD_STATUS = '1'"));
        assertEquals("00", server.find("distLines", "co_num", XINYUAN_CO).get("is_received"));
        // The server shows nothing for this order: no received flag and no handover record.
        assertEquals(0, serverRows("distHandoverRecords", "co_num", XINYUAN_CO));
    }

    @Test
    public void theThirdWrongReceiptCodeBeforeThePhotoSwitchesToTheManualSignOff() {
        download();
        passTheGate();
        // Turns on the receipt code check that runs before album or camera photo sign-off.
        AppStorage.saveTermParam("receiptCodeBeforeAlbumCamera", "1");
        CustDetailActivity detail = openFromList(0);
        Screens.tapText(detail, "拍照");
        assertTrue(Screens.await(() -> Screens.dialog() instanceof TextInputDialog));
        TextInputDialog code = (TextInputDialog) Screens.dialog();
        // Three wrong codes: attempts 1 and 2 show the check failure, and the third shows that a
        // manual sign-off was made, giving sign type "1".
        for (int i = 1; i <= 3; i++) {
            code.getEditText().setText("000000");
            Screens.tap(code.getConfirmButton());
            assertEquals(i < 3 ? "提货码校验失败" : "提货码3次校验失败，已经进行手工签收", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("1", CustListTest.line(XINYUAN_CO, "SIGN_TYPE"));
    }

    @Test
    public void aDeregisteredCustomerIsPointedOutWhenTheTipIsOn() {
        download();
        AppStorage.saveTermParam("showCustStatusTips", "1");
        // Row 2 of the route list is the deregistered customer; with the tip on, opening it shows
        // an ErrorDialog.
        openFromList(2);
        assertTrue(Screens.await(() -> Screens.dialog() instanceof ErrorDialog));
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("当前零售户已注销"));
    }

    @Test
    public void theMenuAndTheRecyclingButtonLeadToTheCustomersOtherPages() {
        // Marks XINYUAN's order as a new customer before download so the downloaded line carries
        // the flag.
        server.find("distLines", "co_num", XINYUAN_CO).put("is_new_cust", "1");
        download();
        passTheGate();
        // These terminal parameters switch on menu entries checked below; plasticMemRecycle
        // supplies the recycle page URL.
        AppStorage.saveTermParam("showNewCustCheck", "1");
        AppStorage.saveTermParam("showMemosRecord", "1");
        AppStorage.saveTermParam("showThreeCooper", "1");
        AppStorage.saveTermParam("plasticMemRecycle", "http://127.0.0.1:18888/dlv/web/recycle.html");
        CustDetailActivity detail = openFromList(0);

        // Each menu call opens the popup afresh, taps one entry and returns the intent it started.
        Intent collection = menu(detail, R.id.ll_collection, CollectionDetailActivity.class.getName());
        assertEquals(XINYUAN, collection.getStringExtra("custId"));
        assertEquals(XINYUAN, menu(detail, R.id.ll_order_history, OrderHistoryActivity.class.getName()).getStringExtra("cust_id"));
        assertEquals(XINYUAN, menu(detail, R.id.ll_recheck, ObdeRenActivity.class.getName()).getStringExtra("cust_id"));
        Intent memos = menu(detail, R.id.ll_memos_record, MemosListActivity.class.getName());
        assertEquals(XINYUAN, memos.getStringExtra("custId"));
        assertEquals(TASK, memos.getStringExtra("distNum"));
        Intent cooper = menu(detail, R.id.ll_cooper_start, X5WebViewActivity.class.getName());
        // The user name is percent-encoded twice: each byte such as %E5 becomes %25E5, since %25
        // encodes the percent sign itself.
        assertEquals("http://127.0.0.1:18888/dlv/web/cooper-start.html?source=lmsm&code=zhangwei"
                + "&userName=%25E5%25BC%25A0%25E4%25BC%259F&custId=" + XINYUAN, cooper.getStringExtra("url"));

        Screens.tapText(detail, "塑膜回收");
        Intent recycle = started(detail, X5WebViewActivity.class.getName()).intent;
        // The recycle URL is the configured page with navBarShow, recoveryType and the customer as
        // licenseCode appended.
        assertEquals("http://127.0.0.1:18888/dlv/web/recycle.html?navBarShow=0&recoveryType=30&licenseCode=" + XINYUAN,
                recycle.getStringExtra("url"));
        assertTrue(recycle.getBooleanExtra("showClose", false));
    }

    /** Taps an entry of the detail's menu; returns the page it opens. */
    private static Intent menu(CustDetailActivity detail, int entry, String page) {
        Screens.tap(detail.binding.content.ivMenu);
        // The menu icon shows popupWindow; the entry is looked up inside its content view.
        assertTrue(detail.popupWindow.isShowing());
        Screens.tap(detail.popupWindow.getContentView().findViewById(entry));
        return started(detail, page).intent;
    }

    @Test
    public void theFingerprintPageSaysWhenTheDockReaderIsNotThere() {
        download();
        passTheGate();
        AppStorage.saveTermParam("unloadSignType", "abcde");
        CustDetailActivity detail = openFromList(0);
        Screens.tapText(detail, "指纹");
        ShadowActivity.IntentForResult reader = started(detail, CustFingerprintActivity.class.getName());
        // The fingerprint sign-off page is started with request code 103.
        assertEquals(103, reader.requestCode);
        CustFingerprintActivity page = (CustFingerprintActivity) open(reader.intent);
        // No dock is started in this test, so the page stays on its initialisation failure and the
        // order stays unsigned.
        assertTrue(Screens.await(() -> "指纹模块初始化失败\n请确保指纹背夹开启".equals(page.binding.tvTips.getText().toString())));
        assertEquals("00", CustListTest.line(XINYUAN_CO, "IS_RECEIVED"));
    }

    /**
     * The note's customer, on the collection's list too, enrols finger A on the page the
     * collection's 新增指纹 opens; finger B is refused on the fingerprint sign-off, finger A signs.
     */
    @Test
    public void aCustomerSignsOffWithTheFingerEnrolledAndNoOther() {
        // Adds XINYUAN to the collection customers on the server so the enrolment page has a
        // customer to save against.
        server.table("collectCusts").add(new HashMap<>(Map.of("cust_id", XINYUAN)));
        download();
        passTheGate();
        AppStorage.saveTermParam("unloadSignType", "abcde");
        // the shell starts the dock when the city signs off by fingerprint
        open(shell);
        // The test waits for the shell to set permissionGranted before any fingerprint page is
        // opened.
        assertTrue(Screens.await(() -> AppConstants.permissionGranted));

        // fp.finger selects which finger the reader reports; here it is A for enrolment.
        System.setProperty("fp.finger", "A");
        FingerprintAddActivity add = (FingerprintAddActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                FingerprintAddActivity.class).putExtra("custId", XINYUAN));
        // The name field is filled with 指纹1 before the add button is tapped.
        assertTrue(Screens.await(() -> "指纹1".equals(add.binding.etFingername.getText().toString())));
        Screens.tap(add.binding.btnAdd);
        assertTrue(Screens.await(() -> "指纹新增成功".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, Object> finger = server.find("custFingers", "cust_id", XINYUAN);
        assertEquals("指纹1", finger.get("finger_name"));
        // The device stores the same finger_info the server received, marked uploaded.
        assertEquals(1, DBHelper.getInstance().getCount("SELECT * FROM LOCAL_CUST_FINGER WHERE CUST_ID = '" + XINYUAN
                + "' AND FINGER_INFO = '" + finger.get("finger_info") + "' AND UPLOAD_STATUS = '2'"));

        // Finger B is now presented, so the sign-off page must refuse it.
        System.setProperty("fp.finger", "B");
        CustDetailActivity detail = openFromList(0);
        Screens.tapText(detail, "指纹");
        CustFingerprintActivity page = (CustFingerprintActivity) open(started(detail, CustFingerprintActivity.class.getName()).intent);
        // After the refusal the page keeps waiting; switching fp.finger back to A lets the same
        // page verify and sign without reopening it.
        assertTrue(Screens.await(() -> "指纹验证失败，请重试".equals(page.binding.tvTips.getText().toString())));
        assertEquals("00", CustListTest.line(XINYUAN_CO, "IS_RECEIVED"));
        System.setProperty("fp.finger", "A");
        assertTrue(Screens.await(() -> "指纹签收成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.await(() -> "2".equals(CustListTest.line(XINYUAN_CO, "UPLOAD_STATUS"))));
        // A fingerprint sign-off is sign type "8" on the device and on the server.
        assertEquals("8", CustListTest.line(XINYUAN_CO, "SIGN_TYPE"));
        assertEquals("01", server.find("distLines", "co_num", XINYUAN_CO).get("is_received"));
        assertEquals("8", server.find("distLines", "co_num", XINYUAN_CO).get("sign_type"));
    }

    @Test
    public void theCustomersOfACollectionPointSignOffTogether() {
        // Joins XINYUAN's order and CO2506100037 into one collection point on the server before
        // the note is downloaded.
        CustListTest.collectionPoint(server, XINYUAN_CO, "CO2506100037");
        download();
        passTheGate();
        CustListActivity list = (CustListActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                CustListActivity.class).putExtra("distNum", TASK));
        assertTrue(Screens.await(() -> !list.adapter.getItems().isEmpty()));
        // Row 0 is now the collection point, and tapping it starts CollectCustDetailActivity
        // instead of the single-customer detail.
        Screens.tap(list.binding.rcyCustList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customer_row_layout));
        CollectCustDetailActivity collect = (CollectCustDetailActivity) open(
                started(list, CollectCustDetailActivity.class.getName()).intent);
        // Both customers of the point are loaded before scanning.
        assertTrue(Screens.await(() -> collect.custDetails.size() == 2));

        Screens.tapText(collect, "扫码");
        shadowOf(collect).receiveResult(started(collect, CaptureActivity.class.getName()).intent, Activity.RESULT_OK,
                new Intent().putExtra("code", SecureUtil.md5(collect.custId + DateUtil.getTodayDate() + "QR_CODE_SALT_PLACEHOLDER")));
        assertTrue(Screens.await(() -> "扫码签收成功".equals(ShadowToast.getTextOfLatestToast())));
        for (String coNum : new String[] {XINYUAN_CO, "CO2506100037"}) {
            assertTrue(Screens.await(() -> "2".equals(CustListTest.line(coNum, "UPLOAD_STATUS"))));
            assertEquals("01", server.find("distLines", "co_num", coNum).get("is_received"));
        }
        // One uploaded handover line per order of the point, two in all.
        assertTrue(Screens.await(() -> DBHelper.getInstance().getCount(
                "SELECT * FROM LOCAL_DIST_LINE_HANDOVER WHERE UPLOAD_STATUS = '2'") == 2));
        // HONGDA's first order is not part of the point and stays unsigned.
        assertEquals("00", CustListTest.line("CO2506100024", "IS_RECEIVED"));
    }

    /** Lets the screens' delayed steps (closing after a success toast) run. */
    private static void later() {
        // Advances the main looper's clock two seconds, which covers the delay before the screens
        // close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A finger drawing one line over the pad. */
    private static void stroke(View pad) {
        // Down at (10,10) at 0 ms, move to (60,40) at 10 ms, up at (120,30) at 20 ms, all sharing
        // downTime 0 so the pad reads them as one stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 30, 0));
    }
}
