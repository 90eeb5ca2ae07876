/*
 * Robolectric tests of the collaboration screen and of the in-app browser that it and the
 * workbench's web entries open. openThreeCooper() goes from the signed-in shell through the
 * workbench tile to ThreeCooperActivity. openBrowser() starts X5WebViewActivity through
 * WebViewLauncher with nothing but a URL. The browser tests drive the WebView's shadow: its
 * history and the back key, and the chrome client's alert, prompt and file chooser, each answered
 * through the app's dialogs or a started pick.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.threecooper.ui.ThreeCooperActivity;
import com.caldanor.iscp.lmsm.webview.WebViewLauncher;
import com.caldanor.iscp.lmsm.webview.x5.X5WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.AppStorage;
import app.web.JsBridge;

/** The collaboration pages and the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class ThreeCooperTest {
    /**
     * Page on the local stub server that the browser tests load.
     */
    private static final String NOTICE = "http://127.0.0.1:18888/dlv/web/notice.html";
    private Intent shell;

    @Before
    public void signIn() {
        shell = Backend.signIn(Backend.USER, Backend.PASSWORD);
    }

    private Activity openThreeCooper() {
        Activity workbench = Screens.open(shell);
        RecyclerView modules = workbench.findViewById(R.id.rcy_modules);
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        // The collaboration tile sits in the last of the four modules, so the list is scrolled
        // there before its text is looked up.
        modules.scrollToPosition(3);
        assertTrue(Screens.await(() -> Screens.withText(workbench.getWindow().getDecorView(), "三元协同") != null));
        Screens.tapText(workbench, "三元协同");
        // Waits until the tap has started an activity before reading it.
        assertTrue(Screens.await(() -> Screens.hasNext(workbench)));
        Intent next = Screens.next(workbench);
        assertEquals(ThreeCooperActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    /** The browser as the workbench's web entries open it, on the launcher's defaults. */
    private X5WebViewActivity openBrowser() {
        WebViewLauncher.with(RuntimeEnvironment.getApplication()).setUrl(NOTICE).start();
        // WebViewLauncher starts the browser by itself, so the test takes that intent from the
        // application's queue of started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (X5WebViewActivity) Screens.open(intent);
    }

    /** Taps a text of the sheet showing now, as a person would. */
    private static void tapInSheet(String text) {
        // The matched label may not take clicks itself, so the loop climbs to the first clickable
        // ancestor; it assumes one exists.
        View view = Screens.withText(Screens.dialog().getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    @Test
    public void startOpensTheConfiguredPageForTheDeliveryManWithACloseButton() {
        Activity screen = openThreeCooper();
        Screens.tapText(screen, "协同发起");
        Intent page = Screens.next(screen);
        // The configured address gets source=lmsm, the delivery man's code and his user name, the
        // name percent-encoded twice, with each % escaped as %25.
        String url = "http://127.0.0.1:18888/dlv/web/cooper-start.html?source=lmsm"
                + "&code=DM001&userName=%25E5%25BC%25A0%25E4%25BC%259F";
        assertEquals(url, page.getStringExtra("url"));

        X5WebViewActivity browser = (X5WebViewActivity) Screens.open(page);
        // Opened from this screen, the browser hides its header and shows only a close button;
        // with the launcher defaults in openBrowser it is the other way round.
        assertEquals(View.GONE, browser.binding.clHeader.getVisibility());
        assertEquals(View.VISIBLE, browser.binding.ivClose.getVisibility());
        WebView web = browser.binding.wvTencent;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Pages reach the app through a JsBridge registered under the JavaScript name caldanor.
        assertTrue(shadowOf(web).getJavascriptInterface("caldanor") instanceof JsBridge);
        Screens.tap(browser.binding.ivClose);
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aButtonWithoutAnAddressSaysWhichOneIsMissing() {
        // With an empty threeCooperTaskUrl, 协同处理 answers with a toast naming the missing address
        // and starts nothing.
        AppStorage.saveTermParam("threeCooperTaskUrl", "");
        Activity screen = openThreeCooper();
        Screens.tapText(screen, "协同处理");
        assertEquals("未维护协同待办地址", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.hasNext(screen));
    }

    @Test
    public void backGoesBackInThePageBeforeItClosesTheBrowser() {
        X5WebViewActivity browser = openBrowser();
        assertEquals(View.VISIBLE, browser.binding.clHeader.getVisibility());
        assertEquals(View.GONE, browser.binding.ivClose.getVisibility());
        WebView web = browser.binding.wvTencent;
        // Finishing the page load must leave no dialog open before the back key is tested.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        assertTrue(Screens.await(() -> Screens.dialog() == null));
        // With two history entries, the first back calls goBack once and keeps the browser open;
        // the second back finishes it.
        shadowOf(web).pushEntryToHistory(NOTICE);
        shadowOf(web).pushEntryToHistory(NOTICE + "#more");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        browser.dispatchKeyEvent(back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        browser.dispatchKeyEvent(back);
        assertTrue(browser.isFinishing());
    }

    @Test
    public void thePageAlertAndPromptAreAnsweredInTheAppDialogs() {
        X5WebViewActivity browser = openBrowser();
        WebView web = browser.binding.wvTencent;
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Collects each JsResult as it is answered; the alert and the prompt must each answer
        // once, giving 2.
        List<JsResult> answered = new ArrayList<>();

        // onJsAlert returns true, meaning the app shows the alert itself, and tapping confirm in
        // that dialog confirms the result.
        JsResult alert = new JsResult(answered::add);
        assertTrue(chrome.onJsAlert(web, NOTICE, "已发起协同：补货", alert));
        Dialog dialog = Screens.dialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("已发起协同：补货"));
        Screens.tap(dialog.findViewById(com.caldanor.iscp.lmsm.toolslib.R.id.btn_confirm));
        assertTrue(alert.getResult());

        JsPromptResult prompt = new JsPromptResult(answered::add);
        // The prompt opens an input dialog, and the text typed there becomes the prompt's string
        // result.
        assertTrue(chrome.onJsPrompt(web, NOTICE, "客户编码", "", prompt));
        Dialog input = Screens.dialog();
        EditText field = input.findViewById(com.caldanor.iscp.lmsm.toolslib.R.id.tv_dialog_edit);
        field.setText("C1001");
        Screens.tap(input.findViewById(com.caldanor.iscp.lmsm.toolslib.R.id.btn_confirm));
        assertEquals("C1001", prompt.getStringResult());
        assertEquals(2, answered.size());
    }

    @Test
    public void theFileChooserHandsThePickedPhotoOrNothingToThePage() {
        X5WebViewActivity browser = openBrowser();
        WebView web = browser.binding.wvTencent;
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        List<Uri[]> chosen = new ArrayList<>();
        Uri photo = Uri.parse("content://media/external/images/media/7");

        // The chooser shows a sheet; choosing the album starts ACTION_PICK, and an OK result hands
        // the page a one-element array with the picked URI.
        chrome.onShowFileChooser(web, chosen::add, null);
        tapInSheet("从相册选择");
        Intent pick = Screens.next(browser);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(browser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, chosen.get(0));

        // A cancelled pick must still answer the callback, with null rather than an empty array.
        chrome.onShowFileChooser(web, chosen::add, null);
        tapInSheet("从相册选择");
        shadowOf(browser).receiveResult(Screens.next(browser), Activity.RESULT_CANCELED, null);
        assertNull(chosen.get(1));
    }
}
