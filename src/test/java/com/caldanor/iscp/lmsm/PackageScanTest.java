/*
 * Checks the package scan screen from the workbench through to the pack grid. openScan signs in,
 * scrolls to the scan tile and opens the screen it starts. scan hands a code back as the scanner's
 * activity result, and the tests then read the screen's tabs, panes and grid. The order comes from
 * the StubServer's pkgOrders table, and one test edits that table before scanning. Each step that
 * waits on the server goes through Screens.await.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.common.yxing.CaptureActivity;
import com.caldanor.iscp.lmsm.opt.allalia.telbevo.ui.ObleVikPreviewActivity;
import com.caldanor.iscp.lmsm.opt.allalia.telbevo.ui.TelbeVoActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lmsm.server.StubServer;

/** A scanned tobacco package shows its order, items, life steps and pack grid. */
@RunWith(RobolectricTestRunner.class)
public class PackageScanTest {
    /** Opens the scan entry of the workbench; returns the screen once the scanner is up. */
    private static TelbeVoActivity openScan() {
        // Backend.signIn gives the intent of the screen after login, which Screens.open starts as
        // the workbench.
        Activity shell = Screens.open(Backend.signIn(Backend.USER, Backend.PASSWORD));
        RecyclerView modules = shell.findViewById(R.id.rcy_modules);
        // The module list fills from the server asynchronously; this user must see four modules
        // before the test goes on.
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        // The scan tile is in the last module, and withText only finds views that are laid out and
        // visible, so the list is scrolled to position 3 first.
        modules.scrollToPosition(3);
        assertTrue(Screens.await(() -> Screens.withText(shell.getWindow().getDecorView(), "烟包扫码") != null));
        Screens.tapText(shell, "烟包扫码");
        // The tile starts the scan screen by intent; Screens.next takes that intent and
        // Screens.open runs it.
        return (TelbeVoActivity) Screens.open(Screens.next(shell));
    }

    /** The scanner hands the code back as its result. */
    private static void scan(TelbeVoActivity screen, String code) {
        // Opening the scan screen has already started the scanner for a result; the pending
        // request is taken and must target CaptureActivity.
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The code comes back under the extra key code with RESULT_OK, the way the scanner returns
        // it.
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("code", code));
    }

    /** Which of the four panes show, in tab order. */
    private static List<Boolean> panesShown(View root) {
        List<Boolean> shown = new ArrayList<>();
        // Ids are listed in tab order, so true at index i means the pane of tab i is visible.
        for (int pane : new int[] {R.id.rcy_cur_item, R.id.rcy_all_item, R.id.rcy_all_life, R.id.rcy_item_array}) {
            shown.add(root.findViewById(pane).getVisibility() == View.VISIBLE);
        }
        return shown;
    }

    @Test
    public void aScannedPackageShowsItsOrderInFourTabsAndOpensThePackGrid() {
        TelbeVoActivity screen = openScan();
        scan(screen, "PKG-0431-0002");
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.await(() -> Screens.withText(root, "长春市朝阳区惠民超市") != null));
        // containsAll only checks that each header value appears somewhere on the screen, not
        // which field holds it.
        assertTrue(Screens.texts(root).containsAll(java.util.Arrays.asList("CO20261218001", "2", "1", "5")));
        assertEquals(4, ((TabLayout) root.findViewById(R.id.tablayout)).getTabCount());
        // After loading, only the first pane is visible.
        assertEquals(List.of(true, false, false, false), panesShown(root));
        // Each tab tapped in turn shows its own pane alone, and going back to the first hides the
        // grid again.
        Screens.tapText(screen, "所有商品");
        assertEquals(List.of(false, true, false, false), panesShown(root));
        Screens.tapText(screen, "生命轨迹");
        assertEquals(List.of(false, false, true, false), panesShown(root));
        Screens.tapText(screen, "整包图");
        assertEquals(List.of(false, false, false, true), panesShown(root));
        Screens.tapText(screen, "当前商品");
        assertEquals(List.of(true, false, false, false), panesShown(root));
        // The full-screen button's label is read from the view, not written here, and tapping it
        // must start the preview screen.
        Screens.tapText(screen, Screens.texts(root.findViewById(R.id.btn_full_screen)).get(0));
        assertEquals(ObleVikPreviewActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
    }

    @Test
    public void anItemWithoutASideFaceEntryLeavesItsCellBlankInTheGridAndThePreview() throws Exception {
        TelbeVoActivity screen = openScan();
        // 长白山(777) is in the pack but has no side face (nor colour) in the order's data.
        ((List<?>) StubServer.get().table("pkgOrders").get(0).get("side_face_list")).remove(2);
        scan(screen, "PKG-0431-0002");
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.await(() -> Screens.withText(root, "长春市朝阳区惠民超市") != null));
        Screens.tapText(screen, "整包图");
        // texts skips TextViews with empty text, so the blank cell adds nothing: the list holds
        // the names of items that have a side face entry, then the numbers 1 to 5.
        List<String> grid = List.of("中华(硬)", "中华(硬)", "玉溪(软)", "玉溪(软)", "1", "2", "3", "4", "5");
        assertEquals(grid, Screens.texts(root.findViewById(R.id.tl_table)));
        Screens.tapText(screen, Screens.texts(root.findViewById(R.id.btn_full_screen)).get(0));
        Activity preview = Screens.open(Screens.next(screen));
        // The preview must show the same cells, the blank one included.
        assertEquals(grid, Screens.texts(preview.findViewById(R.id.tl_table)));
    }

    @Test
    public void anUnknownCodeGetsTheServersMessage() {
        TelbeVoActivity screen = openScan();
        // An unknown code gets the server's message as a toast instead of an order.
        scan(screen, "PKG-NONE");
        assertTrue(Screens.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("未查询到烟包信息", ShadowToast.getTextOfLatestToast());
    }
}
