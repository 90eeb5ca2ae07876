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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J24: a scanned tobacco package shows its order, items, life steps and pack grid. */
@RunWith(RobolectricTestRunner.class)
public class PackageScanTest {
    /** Opens the scan entry of the workbench; returns the screen once the scanner is up. */
    private static TelbeVoActivity openScan() {
        Activity shell = Screens.open(Backend.signIn(Backend.USER, Backend.PASSWORD));
        RecyclerView modules = shell.findViewById(R.id.rcy_modules);
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        modules.scrollToPosition(3);
        assertTrue(Screens.await(() -> Screens.withText(shell.getWindow().getDecorView(), "烟包扫码") != null));
        Screens.tapText(shell, "烟包扫码");
        return (TelbeVoActivity) Screens.open(Screens.next(shell));
    }

    /** The scanner hands the code back as its result. */
    private static void scan(TelbeVoActivity screen, String code) {
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("code", code));
    }

    @Test
    public void aScannedPackageShowsItsOrderAndOpensThePackGrid() {
        TelbeVoActivity screen = openScan();
        scan(screen, "PKG-0431-0002");
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.await(() -> Screens.withText(root, "长春市朝阳区惠民超市") != null));
        assertTrue(Screens.texts(root).containsAll(java.util.Arrays.asList("CO20261218001", "2", "1", "5")));
        Screens.tapText(screen, Screens.texts(root.findViewById(R.id.btn_full_screen)).get(0));
        assertEquals(ObleVikPreviewActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
    }

    @Test
    public void anUnknownCodeGetsTheServersMessage() {
        TelbeVoActivity screen = openScan();
        scan(screen, "PKG-NONE");
        assertTrue(Screens.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("未查询到烟包信息", ShadowToast.getTextOfLatestToast());
    }
}
