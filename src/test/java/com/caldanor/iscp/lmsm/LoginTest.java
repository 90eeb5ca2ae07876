package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.login.ui.LoginActivity;
import com.caldanor.iscp.lmsm.navigation.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.AppStorage;
import app.mobile.core.module.toolkit.base.OnlineSettings;
import lmsm.server.StubServer;

/** J3: signing in online and offline. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.fresh();
        Backend.chooseCity();
    }

    /** Types into the login screen and presses the button; returns the screen. */
    static Activity signIn(String user, String password, boolean remember) {
        ShadowToast.reset();
        LoginActivity screen = (LoginActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        screen.binding.etUsername.setText(user);
        screen.binding.etPassword.setText(password);
        screen.binding.cbRemember.setChecked(remember);
        Screens.tap(screen.binding.btnLogin);
        return screen;
    }

    private static boolean opensNavigation(Activity screen) {
        Screens.await(() -> Screens.hasNext(screen) || ShadowToast.getTextOfLatestToast() != null);
        Intent next = Screens.next(screen);
        return next != null && NavigationActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void onlineSignInStoresTheProfileAndOpensTheShell() {
        assertTrue(opensNavigation(signIn(Backend.USER, Backend.PASSWORD, true)));
        assertEquals(Backend.USER, AppStorage.getUserId());
        assertEquals("10", AppStorage.getTermParam("dataStoreDays"));
        Cursor user = DBHelper.getInstance().query("SELECT DLVMAN_ID FROM LOCAL_USER WHERE USER_ID = 'zhangwei'");
        assertTrue(user.moveToFirst());
        assertEquals("DM001", user.getString(0));
        user.close();
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        Activity screen = signIn(Backend.USER, "wrong-pass", false);
        assertFalse(opensNavigation(screen));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        Activity screen = signIn(Backend.USER, "", false);
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(screen));
    }

    @Test
    public void offlineSignInChecksTheRememberedPassword() {
        assertTrue(opensNavigation(signIn(Backend.USER, Backend.PASSWORD, true)));
        OnlineSettings.setOnline(false);
        Activity wrong = signIn(Backend.USER, "Zw@2024x", true);
        Screens.dialog().findViewById(R.id.btn_confirm).performClick();
        assertFalse(opensNavigation(wrong));
        assertEquals("离线认证失败", ShadowToast.getTextOfLatestToast());
        Activity right = signIn(Backend.USER, Backend.PASSWORD, true);
        Screens.dialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(opensNavigation(right));
    }
}
