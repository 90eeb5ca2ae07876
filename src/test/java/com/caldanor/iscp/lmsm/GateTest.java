/*
 * Robolectric tests of the warehouse gate for a note downloaded at setup: platform handover by
 * hand, by NFC card or by a scanned QR code, car out by card or by hand with a mileage, and car
 * in. Each screen is opened through an ActivityController that the test keeps and tears down
 * afterwards, so the view models stop their loops. Card taps are simulated by capturing the
 * foreground-dispatch intent the screen registered and delivering a mock tag to onNewIntent.
 * Results are checked in toasts, LOCAL_RECORD_LOG rows by upload status, and the StubServer's
 * distRecordLogs.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.dormerix.ui.DormeRixActivity;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.ui.PlatformHandoverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.AppStorage;
import app.driver.homepage.DriverHomePageRepository;
import app.dlv.tasklist.TaskListRepository;
import app.homepage.viewmodel.HomepageRepository;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ExceptionChoiceDialog;
import lmsm.server.StubServer;

/** The warehouse gate of the downloaded note: platform handover, car out, car in. */
@RunWith(RobolectricTestRunner.class)
public class GateTest {
    private static final String TASK = "PS20250610001";
    /** The seeded note's cards: the car's (dist_ct_card) and the warehouse platform's (whse_card). */
    private static final byte[] CAR_CARD = {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3};
    /**
     * At the handover, this card is matched against the note's whse_card. The test below shows the
     * match also accepts the bytes in reverse order.
     */
    private static final byte[] WAREHOUSE_CARD = {0x04, (byte) 0xD4, (byte) 0xE5, (byte) 0xF6};
    private StubServer server;
    /**
     * Every controller opened by a test, kept so that close() can tear each one down.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void signInAndDownload() throws Exception {
        // The handset has a card reader.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        Backend.signIn(Backend.USER, Backend.PASSWORD);
        server = StubServer.get();
        Backend.notesForToday(server);
        // Downloading through the repository returns code 1 and puts the note in local storage,
        // which the gate screens load by its number.
        assertEquals(1, new TaskListRepository().downloadTask(TASK).get("code"));
    }

    /** Closes the screens so their view models stop their loops (the car-out clock, QR polling). */
    @After
    public void close() {
        // The controller calls run in lifecycle order: pause, then stop, then destroy.
        opened.forEach(screen -> screen.pause().stop().destroy());
    }

    /** Opens a gate screen as the delivery homepage does: the note's number in "distNum". */
    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("distNum", TASK);
        // setup() takes the screen through create, start and resume; the foreground dispatch that
        // tapCard uses is enabled on resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /**
     * Holds a card to the reader: the tag comes back through the foreground dispatch the screen
     * enabled on resume, as the intent the system delivers to onNewIntent.
     */
    private static void tapCard(ActivityController<? extends Activity> screen, byte[] id) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(screen.get());
        assertNotNull(adapter);
        // The shadow adapter keeps the PendingIntent given to enableForegroundDispatch, and its
        // saved intent must target this screen.
        Intent dispatch = shadowOf(shadowOf(adapter).getIntent()).getSavedIntent();
        assertEquals(screen.get().getClass().getName(), dispatch.getComponent().getClassName());
        // Tag.createMockTag is a hidden method, so it is called by reflection, with the card id,
        // no technologies and no extras.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, id), ClassParameter.from(int[].class, new int[0]),
                ClassParameter.from(Bundle[].class, new Bundle[0]), ClassParameter.from(long.class, 0L));
        // Copies the dispatch intent and adds the tag-discovered action, the tag and its raw id,
        // as the system would deliver them.
        screen.newIntent(new Intent(dispatch).setAction(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id));
    }

    private static boolean toast(String text) {
        return Screens.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int rows(String type, String status) {
        // In these tests, UPLOAD_STATUS "2" follows a record the server accepted, "1" a record
        // left in the upload queue, and "0" the handover confirmed by QR.
        return DBHelper.getInstance().getCount("SELECT * FROM LOCAL_RECORD_LOG WHERE REF_ID = '" + TASK
                + "' AND OPERATION_TYPE = '" + type + "' AND UPLOAD_STATUS = '" + status + "'");
    }

    /**
     * Returns the first server log for TASK of the given type, or null when there is none.
     */
    private Map<String, Object> serverLog(String type) {
        for (Map<String, Object> row : server.table("distRecordLogs")) {
            if (TASK.equals(row.get("ref_id")) && type.equals(row.get("operation_type"))) {
                return row;
            }
        }
        return null;
    }

    private static PlatformHandoverActivity loaded(ActivityController<PlatformHandoverActivity> screen) {
        PlatformHandoverActivity handover = screen.get();
        // The first tab's count of four orders shows that the note has finished loading.
        assertTrue(Screens.await(() -> "订单列表(4)".equals(handover.binding.tablayout.getTabAt(0).getText().toString())));
        return handover;
    }

    @Test
    public void theNoteIsHandedOverByHandDrivenOutWithItsMileageAndBroughtBack() {
        PlatformHandoverActivity handover = loaded(open(PlatformHandoverActivity.class));
        assertEquals("张伟", handover.binding.tvDlvmanName.getText().toString());
        assertEquals("吉A·D2817", handover.binding.tvCarLicense.getText().toString());
        assertEquals("69", handover.binding.tvQty.getText().toString());
        assertTrue(Screens.texts(handover.binding.rcyList).contains("长春市朝阳区鑫源便利店"));
        // Tab 3 shows the promotional items and hides the order list.
        Screens.tap(handover.binding.tablayout.getTabAt(3).view);
        assertTrue(Screens.await(() -> Screens.texts(handover.binding.rcyPromoList).contains("品牌宣传打火机")));
        assertEquals(View.GONE, handover.binding.srlOrderList.getVisibility());

        Screens.tap(handover.binding.ivManualVerify);
        ConfirmDialog confirm = (ConfirmDialog) Screens.dialog();
        // A manual confirm finishes the screen and uploads the log with operate_mode "0". The card
        // path uploads "1" and the QR path "2".
        Screens.tap(confirm.getConfirmButton());
        assertTrue(toast("手工确认成功"));
        assertTrue(handover.isFinishing());
        assertTrue(Screens.await(() -> rows("platformHandover", "2") == 1));
        assertEquals("0", serverLog("platformHandover").get("operate_mode"));

        DormeRixActivity carOut = open(DormeRixActivity.class).get();
        assertTrue(Screens.await(() -> "李强".equals(carOut.binding.tvDriverName.getText().toString())));
        // The typed mileage is uploaded as pre_mil exactly as entered, and it is also written to
        // LOCAL_DIST.CAR_MILAGE.
        carOut.binding.etPreMil.setText("12580.5");
        Screens.tap(carOut.binding.tvManaual);
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
        assertTrue(Screens.await(carOut::isFinishing));
        assertEquals("手工出库成功", carOut.binding.tvSuccessTip.getText().toString());
        assertTrue(Screens.await(() -> rows("dormeRix", "2") == 1));
        assertEquals("12580.5", serverLog("dormeRix").get("pre_mil"));
        assertEquals(1, DBHelper.getInstance().getCount("SELECT * FROM LOCAL_DIST WHERE CAR_MILAGE = '12580.5'"));

        // Car in is recorded through the repository without a screen; after the car out it is
        // accepted and uploaded at once.
        assertEquals(1, new HomepageRepository().recordCarIn(Backend.USER, TASK, 125.3, 43.87).getCode());
        assertEquals(1, rows("carInWhse", "2"));
        assertNotNull(serverLog("carInWhse"));
    }

    @Test
    public void theWarehouseCardConfirmsTheHandoverOnceAndOtherCardsAreIgnored() {
        ActivityController<PlatformHandoverActivity> screen = open(PlatformHandoverActivity.class);
        PlatformHandoverActivity handover = loaded(screen);
        // The car's card at the handover is ignored: the screen stays open and no log is written,
        // queued or uploaded.
        tapCard(screen, CAR_CARD);
        assertFalse(handover.isFinishing());
        assertEquals(0, rows("platformHandover", "1") + rows("platformHandover", "2"));

        // The reader may give the warehouse card's bytes in reverse order.
        tapCard(screen, new byte[]{(byte) 0xF6, (byte) 0xE5, (byte) 0xD4, 0x04});
        assertTrue(toast("NFC确认成功"));
        assertTrue(Screens.await(() -> rows("platformHandover", "2") == 1));
        // The reversed warehouse card is accepted as an NFC confirm, with operate_mode "1".
        assertEquals("1", serverLog("platformHandover").get("operate_mode"));

        ActivityController<PlatformHandoverActivity> again = open(PlatformHandoverActivity.class);
        loaded(again);
        // A second handover screen for the same note refuses the card as a duplicate and stays
        // open.
        tapCard(again, WAREHOUSE_CARD);
        assertTrue(toast("请勿重复确认"));
        assertFalse(again.get().isFinishing());
    }

    @Test
    public void theQrCodeWaitsUntilTheWarehouseHasScannedIt() {
        PlatformHandoverActivity handover = loaded(open(PlatformHandoverActivity.class));
        Screens.tap(handover.binding.ivQrcode);
        assertTrue(Screens.await(() -> Screens.dialog() instanceof ExceptionChoiceDialog));
        // The QR image carries the note's number.
        assertEquals(TASK, Screens.qrText(Screens.dialog().findViewById(R.id.iv_qrcode)));
        // Polls answer "not yet" until the warehouse keeper scans the note's code at the gate.
        assertTrue(Screens.await(() -> handover.viewModel.qrListener.getValue() != null));
        // Code 0 is the server's answer before any scan, and the screen stays open.
        assertEquals(0, handover.viewModel.qrListener.getValue().getCode());
        assertFalse(handover.isFinishing());

        // Stands in for the warehouse keeper's scan: a platformHandover log for TASK with
        // operate_mode "2", made by another user.
        Map<String, Object> scan = new LinkedHashMap<>();
        scan.put("opt_num", "WH202506100001");
        scan.put("ref_id", TASK);
        scan.put("ref_type", "1");
        scan.put("operation_type", "platformHandover");
        scan.put("operation_time", "20250610073000");
        scan.put("user_id", "whse01");
        scan.put("operate_mode", "2");
        server.table("distRecordLogs").add(scan);

        assertTrue(toast("月台交接成功"));
        assertTrue(handover.isFinishing());
        // After the successful poll the view model stops polling, and the local log is stored with
        // status "0".
        assertTrue(handover.viewModel.pollingStopped);
        assertEquals(1, rows("platformHandover", "0"));
    }

    @Test
    public void theCarLeavesOnceOnItsOwnCardWithAMileage() {
        // With this terminal parameter set to "1", the screen shows the mileage row and the
        // mileage is required. The next test, without it, has the row hidden.
        AppStorage.saveTermParam("beforeMissionFinish", "1");
        ActivityController<DormeRixActivity> screen = open(DormeRixActivity.class);
        DormeRixActivity carOut = screen.get();
        assertTrue(Screens.await(() -> "吉A·D2817".equals(carOut.binding.tvCarLicense.getText().toString())));
        assertEquals(View.VISIBLE, carOut.binding.llPreMil.getVisibility());

        carOut.binding.etPreMil.setText("");
        tapCard(screen, CAR_CARD);
        // An empty mileage is rejected even with the right card.
        assertTrue(toast("车辆里程输入错误"));
        Screens.tap(carOut.binding.tvManaual);
        // The manual button with an empty mileage opens no dialog.
        assertEquals(null, Screens.dialog());

        carOut.binding.etPreMil.setText("12580");
        tapCard(screen, WAREHOUSE_CARD);
        // The warehouse card does not match the car's card code and is refused; only CAR_CARD lets
        // the car out.
        assertTrue(toast("刷卡失败[编码不匹配]"));
        tapCard(screen, CAR_CARD);
        assertTrue(toast("车辆出库成功"));
        assertTrue(carOut.isFinishing());
        assertEquals("刷卡出库成功", carOut.binding.tvSuccessTip.getText().toString());
        assertTrue(Screens.await(() -> rows("dormeRix", "2") == 1));
        // A card car out is stored locally with OPERATE_MODE "1".
        assertEquals(1, DBHelper.getInstance().getCount("SELECT * FROM LOCAL_RECORD_LOG WHERE OPERATION_TYPE = 'dormeRix' AND OPERATE_MODE = '1'"));

        ActivityController<DormeRixActivity> again = open(DormeRixActivity.class);
        // The car-out time showing on the reopened screen proves it reloaded the earlier car out
        // before the duplicate card tap.
        assertTrue(Screens.await(() -> again.get().binding.tvCarOutTime.getText().length() > 0));
        again.get().binding.etPreMil.setText("12600");
        tapCard(again, CAR_CARD);
        assertTrue(toast("请勿重复出库"));
        assertFalse(again.get().isFinishing());
    }

    @Test
    public void withoutTheMileageRowTheCarLeavesOnItsCardWithTheLoadedMileage() {
        ActivityController<DormeRixActivity> screen = open(DormeRixActivity.class);
        DormeRixActivity carOut = screen.get();
        assertTrue(Screens.await(() -> "吉A·D2817".equals(carOut.binding.tvCarLicense.getText().toString())));
        // With the row hidden, the card alone lets the car out, and the server receives pre_mil
        // "0".
        assertEquals(View.GONE, carOut.binding.llPreMil.getVisibility());
        tapCard(screen, CAR_CARD);
        assertTrue(toast("车辆出库成功"));
        assertTrue(Screens.await(() -> rows("dormeRix", "2") == 1));
        assertEquals("0", serverLog("dormeRix").get("pre_mil"));
    }

    @Test
    public void theDriverBringsTheCarInAfterItLeftAndSeesWhetherEveryOrderWasHandedOver() {
        DriverHomePageRepository driver = new DriverHomePageRepository();
        // "0" means some line of the note is not yet received.
        assertEquals("0", driver.getIfAllDist(TASK).getData());

        // The server refuses a car in before the car out; the record waits in the upload queue.
        assertEquals(1, driver.saveCarInbound("liqiang", TASK, 125.3, 43.87).getCode());
        assertEquals(1, rows("carInWhse", "1"));
        assertEquals(null, serverLog("carInWhse"));
        assertEquals("请勿重复入库", driver.saveCarInbound("liqiang", TASK, 125.3, 43.87).getMessage());

        // Every order handed over at the customers' (arrival handover) turns the gate to "1".
        server.table("distLines").forEach(line -> line.put("is_received", "01"));
        // Once every line is "01", the check returns "1".
        assertEquals("1", driver.getIfAllDist(TASK).getData());
    }
}
