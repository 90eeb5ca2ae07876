/*
 * Robolectric tests of the signed-in main shell and its workbench of modules served by the stub
 * back end. signIn() gives a fresh shell intent before each test, and openWorkbench() opens it and
 * waits until a given entry is on screen. Tests that change StubServer data do so before opening
 * the workbench, so the shell loads the changed data. Results are read from the next started
 * intent, the latest toast or the texts in the view tree.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.navigation.NavigationActivity;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.ui.DlvHomepageActivity;
import com.caldanor.iscp.lmsm.webview.x5.X5WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.mobile.core.module.toolkit.base.OnlineSettings;

/** The main shell and its workbench, served by the back end. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Intent returned by signing in, which opens the main shell; it is replaced before each test.
     */
    private Intent shell;

    @Before
    public void signIn() {
        shell = Backend.signIn(Backend.USER, Backend.PASSWORD);
    }

    /**
     * Opens the shell and returns once the entry text is in the view tree; the workbench must
     * first report exactly four modules.
     */
    private Activity openWorkbench(String entry) {
        Activity screen = Screens.open(shell);
        RecyclerView modules = screen.findViewById(R.id.rcy_modules);
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        if (Screens.withText(screen.getWindow().getDecorView(), entry) == null) {
            // Entries below the first screen are not laid out yet, so the list is scrolled to its
            // last module (index 3) before the second wait.
            modules.scrollToPosition(3);
        }
        assertTrue(Screens.await(() -> Screens.withText(screen.getWindow().getDecorView(), entry) != null));
        return screen;
    }

    @Test
    public void theWorkbenchShowsTheServedModulesAndOpensAWebEntry() {
        Activity screen = openWorkbench("政策公告");
        Screens.tapText(screen, "政策公告");
        Intent web = Screens.next(screen);
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web entry hands its address to the browser in the "url" extra.
        assertEquals("http://127.0.0.1:18888/dlv/web/notice.html", web.getStringExtra("url"));
    }

    /**
     * Gives the first function of module M01 an icon name that the test treats as unknown, then
     * expects the tile to show ic_deliver_opt and still open DlvHomepageActivity.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aTileWithAnUnknownIconShowsThePlaceholderAndOpensItsRoute() throws java.io.IOException {
        ((java.util.List<java.util.Map<String, Object>>) lmsm.server.StubServer.get().find("modules", "module_id", "M01")
                .get("functions")).get(0).put("function_icon", "ic_unknown");
        Activity screen = openWorkbench("送货员移动办公");
        // The tile is taken as the parent of the label, so this lookup needs the label and
        // image_icon to be siblings in one tile layout.
        View tile = (View) Screens.withText(screen.getWindow().getDecorView(), "送货员移动办公").getParent();
        ImageView icon = tile.findViewById(R.id.image_icon);
        assertEquals(R.drawable.ic_deliver_opt, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Screens.tapText(screen, "送货员移动办公");
        assertEquals(DlvHomepageActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
    }

    @Test
    public void aNewerServedVersionIsOfferedAndItsDownloadChecked() throws java.io.IOException {
        // Raises the served version of app "01" so the shell offers an update, then mounts
        // external storage and allows package installs so the download can run.
        lmsm.server.StubServer.get().find("apps", "appName", "01").put("version", "1.9.0");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Activity screen = Screens.open(shell);
        assertTrue(Screens.await(() -> Screens.dialog() != null
                && Screens.texts(Screens.dialog().getWindow().getDecorView()).toString().contains("1.9.0")));
        Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
        // "下载完成" follows only a download whose MD5 matches the server's header.
        assertTrue(Screens.await(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast())));
        // The saved file is named from the offered version, lmsm_<version>.apk, in
        // AppConstants.storageDir.
        assertTrue(new java.io.File(app.config.AppConstants.storageDir, "lmsm_1.9.0.apk").isFile());
        // compareVersions compares part by part as numbers, so 8 < 10 gives -1 where a text
        // comparison would not; missing trailing parts count as zero, so 1.9 equals 1.9.0.
        assertEquals(-1, NavigationActivity.compareVersions("1.8.9", "1.10.0"));
        assertEquals(0, NavigationActivity.compareVersions("1.9", "1.9.0"));
    }

    @Test
    public void anEntryWithoutARouteIsRefused() {
        Activity screen = openWorkbench("消息中心");
        Screens.tapText(screen, "消息中心");
        assertEquals("功能不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheWorkbenchComesFromTheLastServedMenu() {
        openWorkbench("送货员移动办公");
        // Goes offline and clears the users table, so the second visit can only show the menu the
        // first visit stored.
        OnlineSettings.setOnline(false);
        Backend.fresh().table("users").clear();
        Activity screen = openWorkbench("送货员移动办公");
        // The offline state is shown by the text 离线 somewhere in the shell's views.
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("离线"));
    }
}
