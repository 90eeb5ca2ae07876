/*
 * Robolectric tests for collecting customer master data against the in-process StubServer.
 * openList signs in through Backend, taps the 信息采集 entry in the shell's module grid and waits for
 * a first page of ten customers. openDetail narrows that list by search to one row and opens its
 * CollectionDetailActivity. The tests edit phone numbers, collect a position, page and filter the
 * list, and list, delete and start enrolling fingerprints. Each check looks at the latest toast
 * and at the rows StubServer holds afterwards. toast reads only the latest toast through
 * ShadowToast, so every check sees just the last message shown.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui.CollectionDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui.CollectionListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui.FingerprintAddActivity;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.config.AppStorage;
import app.dlv.infocollection.CollectionDetailRepository;
import app.ui.dialog.ConfirmDialog;
import lmsm.server.StubServer;

/** Master-data collection of customers (receiver phones, shop position, fingerprints). */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /** Signs in, opens the workbench entry and waits for the first page of customers. */
    static CollectionListActivity openList() {
        // Backend.signIn gives the intent for the shell; opening it yields the screen whose
        // rcy_modules grid holds the workbench entries.
        Activity shell = Screens.open(Backend.signIn(Backend.USER, Backend.PASSWORD));
        RecyclerView modules = shell.findViewById(R.id.rcy_modules);
        // The module entries appear only after sign-in finishes loading them, so the test waits
        // for the text before tapping it.
        assertTrue(Screens.await(() -> Screens.withText(modules, "信息采集") != null));
        Screens.tapText(shell, "信息采集");
        // Screens.next returns the intent the shell started on the tap; opening it produces the
        // list, which the cast assumes.
        CollectionListActivity list = (CollectionListActivity) Screens.open(Screens.next(shell));
        // The first page holds ten customers; theListPagesFiltersAndGuardsTheRowActions shows that
        // loading more brings the total to 12.
        assertTrue(Screens.await(() -> list.adapter.getItemCount() == 10));
        return list;
    }

    /** Searches the list down to one customer and opens its detail. */
    static CollectionDetailActivity openDetail(CollectionListActivity list, String search, String name) {
        list.binding.tvSearchBar.setText(search);
        Screens.tap(list.binding.btnSearchBar);
        // The search must narrow the list to a single row so that tapping by name hits only one
        // customer.
        assertTrue(Screens.await(() -> list.adapter.getItemCount() == 1));
        Screens.tapText(list, name);
        Intent next = Screens.next(list);
        // Checks that the tap started the detail page rather than another screen before the result
        // is cast to it.
        assertEquals(CollectionDetailActivity.class.getName(), next.getComponent().getClassName());
        return (CollectionDetailActivity) Screens.open(next);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aCustomersReceiverPhoneAndShopPositionAreCollected() throws Exception {
        CollectionDetailActivity detail = openDetail(openList(), "鑫达", "长春市朝阳区鑫达烟酒店");
        // The customer's code only shows once the detail has loaded, and waiting for it keeps the
        // field reads below from seeing empty fields.
        assertTrue(Screens.await(() -> Screens.withText(detail.getWindow().getDecorView(), "220104100002") != null));
        EditText tel = detail.findViewById(R.id.et_tel_receipt);
        // The receiver phone field arrives filled with the number the server holds for C002.
        assertEquals("13804310002", tel.getText().toString());
        tel.setText("13912345678");
        Screens.tapText(detail, "提交");
        assertTrue(Screens.await(() -> "保存成功".equals(toast())));
        // Looks up the server row for customer C002 by cust_id; its receive_tel must now hold the
        // number typed above.
        Map<String, Object> cust = StubServer.get().find("collectCusts", "cust_id", "C002");
        assertEquals("13912345678", cust.get("receive_tel"));

        Screens.tapText(detail, "位置采集");
        // The position page shows the longitude to six decimals; waiting for that text means the
        // position is known before 采集 is tapped.
        assertTrue(Screens.await(() -> Screens.withText(detail.getWindow().getDecorView(), "125.323500") != null));
        Screens.tapText(detail, "采集");
        assertTrue(Screens.await(() -> "位置采集成功".equals(toast())));
        // The stored coordinates are Doubles; the 1e-9 delta absorbs floating-point rounding
        // between the shown and saved values.
        assertEquals(125.3235, (Double) cust.get("longitude"), 1e-9);
        assertEquals(43.8171, (Double) cust.get("latitude"), 1e-9);
    }

    @Test
    public void aWrongPhoneNumberIsRefusedBeforeItIsSent() throws Exception {
        CollectionDetailActivity detail = openDetail(openList(), "鑫达", "长春市朝阳区鑫达烟酒店");
        assertTrue(Screens.await(() -> Screens.withText(detail.getWindow().getDecorView(), "220104100002") != null));
        ((EditText) detail.findViewById(R.id.et_tel_spare)).setText("12345");
        Screens.tapText(detail, "提交");
        // The refusal toast is checked without waiting, because validation happens before any
        // request is made.
        assertEquals("请输入正确的电话号码！", toast());
        // The server's spare phone still holds its earlier value, showing that nothing was sent.
        assertEquals("043188880002", StubServer.get().find("collectCusts", "cust_id", "C002").get("receive_tel2"));
    }

    @Test
    public void theListPagesFiltersAndGuardsTheRowActions() {
        CollectionListActivity list = openList();
        // autoLoadMore asks for the next page; idling the main looper for two seconds lets the
        // delayed load run, raising the count from 10 to 12.
        list.binding.refreshCollectionList.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Screens.await(() -> list.adapter.getItemCount() == 12));

        Screens.tap(list.binding.tvScreen);
        // The chip for customers not yet collected, inside the filter popup that the tap on
        // tvScreen just opened.
        Chip notCollected = list.filterPopup.getContentView().findViewById(R.id.p_filter_chip_uncopy);
        notCollected.setChecked(true);
        Screens.tap(list.filterPopup.getContentView().findViewById(R.id.p_filter_btn_confirm));
        // Of the 12 loaded customers, nine are not collected, and the label above the list names
        // the filter that is active.
        assertTrue(Screens.await(() -> list.adapter.getItemCount() == 9));
        assertEquals("已筛选：未采集", list.binding.tvHasScreened.getText().toString());

        // the first row now is 鑫达: not located, two phones
        RecyclerView rows = list.binding.rcyCollectionList;
        // Rows are laid out only after the adapter updates, so the test waits for a child before
        // reaching into row 0.
        assertTrue(Screens.await(() -> rows.getChildCount() > 0));
        Screens.tap(rows.getChildAt(0).findViewById(R.id.btn_locate));
        // Locating is refused for a customer that has no coordinates yet.
        assertEquals("请先采集坐标！", toast());
        Screens.tap(rows.getChildAt(0).findViewById(R.id.btn_call));
        // With two phones on record, the call button opens a dialog listing them instead of
        // dialling; the spare number must be among its texts.
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("043188880002"));
        Screens.dialog().dismiss();

        list.binding.tvSearchBar.setText("万家");
        Screens.tap(list.binding.btnSearchBar);
        // Waits for both the adapter and the laid-out rows, so getChildAt(0) below is the 万家 row
        // and not a row left from the previous list.
        assertTrue(Screens.await(() -> list.adapter.getItemCount() == 1 && rows.getChildCount() == 1));
        Screens.tap(rows.getChildAt(0).findViewById(R.id.btn_call));
        // A customer with no receiver phone gets a toast rather than a dialog.
        assertEquals("当前零售户未登记收货电话", toast());
    }

    @Test
    public void aFingerprintIsListedAndDeletedAndEnrolmentWaitsForTheDockToStart() throws Exception {
        CollectionListActivity list = openList();
        // the city's terminal parameter switches fingerprint sign-off on
        AppStorage.saveTermParam("unloadSignType", "ad");
        // what FingerprintAddActivity saves once the dock has merged three presses (CustDetailTest enrols through the dock)
        assertEquals(1, new CollectionDetailRepository().addFingerprint("C004", "指纹2", "a1b2c3d4").getCode());
        assertEquals(2, StubServer.get().table("custFingers").stream().filter(f -> "C004".equals(f.get("cust_id"))).count());

        CollectionDetailActivity detail = openDetail(list, "好运来", "长春市宽城区好运来商店");
        Screens.tapText(detail, "指纹录入");
        // The fingerprint tab lists the server's fingerprints, including 指纹2 added just above.
        assertTrue(Screens.await(() -> Screens.withText(detail.getWindow().getDecorView(), "指纹2") != null));

        Screens.tapText(detail, "新增指纹");
        Intent add = Screens.next(detail);
        // 新增指纹 must start FingerprintAddActivity, checked by class name before the page is opened.
        assertEquals(FingerprintAddActivity.class.getName(), add.getComponent().getClassName());
        TextView tips = Screens.open(add).findViewById(R.id.tv_tips);
        // No dock is started in this test, so the enrolment page stays on its initialisation
        // failure message.
        assertEquals("指纹模块初始化失败\n请确保指纹背夹开启", tips.getText().toString());

        Screens.tap(detail.findViewById(R.id.iv_item_fingerprint_delete));
        // The confirm button is reached through ConfirmDialog, hence the cast of the shown dialog.
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
        assertTrue(Screens.await(() -> "指纹删除成功".equals(toast())));
        // Deleting takes C004's server fingerprints from two down to one.
        assertEquals(1, StubServer.get().table("custFingers").stream().filter(f -> "C004".equals(f.get("cust_id"))).count());
        // The list on the detail refreshes after the delete, so 指纹2 disappears from the view.
        assertTrue(Screens.await(() -> Screens.withText(detail.getWindow().getDecorView(), "指纹2") == null));
    }
}
