/*
 * Drives the login screen under Robolectric against the stub backend. Each test starts from
 * Backend.fresh() with a city already chosen. It types credentials and taps the button, then reads
 * the outcome from the next started intent, the latest toast, AppStorage, NetConfig and the local
 * database. The offline test first signs in online with "remember" ticked, because the offline
 * check compares against what that run stored. After each test the simulated position is
 * forgotten, so one test's location never reaches the next.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.login.ui.LoginActivity;
import com.caldanor.iscp.lmsm.navigation.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.AppStorage;
import app.http.impl.NetConfig;
import app.mobile.core.module.toolkit.base.OnlineSettings;
import lmsm.server.StubServer;

/** Signing in online and offline. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        // The server is set up before any screen opens, so the login screen talks to it from its
        // first request.
        server = Backend.fresh();
        Backend.chooseCity();
    }

    @After
    public void forgetThePosition() {
        // Only the location tests set a position, but clearing it after every test keeps later
        // tests from starting at one.
        Backend.forgetPosition();
    }

    /** Opens the login screen as a user who has chosen no city yet; returns the city it shows. */
    private static TextView locatedCity() {
        // An empty saved city is what "chosen no city yet" means here: the screen then has to
        // locate the user and fill tvCity itself.
        AppStorage.saveData("currentCity", "");
        LoginActivity screen = (LoginActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        return screen.binding.tvCity;
    }

    /** Types into the login screen and presses the button; returns the screen. */
    static Activity signIn(String user, String password, boolean remember) {
        // Clearing the toasts makes getTextOfLatestToast null until this attempt shows one, so
        // opensNavigation cannot stop early on an earlier attempt's toast.
        ShadowToast.reset();
        LoginActivity screen = (LoginActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        screen.binding.etUsername.setText(user);
        screen.binding.etPassword.setText(password);
        screen.binding.cbRemember.setChecked(remember);
        Screens.tap(screen.binding.btnLogin);
        return screen;
    }

    private static boolean opensNavigation(Activity screen) {
        // Either outcome ends the wait: a started activity, or any toast. A refused sign-in
        // therefore returns false at once, with next still null.
        Screens.await(() -> Screens.hasNext(screen) || ShadowToast.getTextOfLatestToast() != null);
        Intent next = Screens.next(screen);
        // Only a next screen of NavigationActivity counts; any other started activity gives false.
        return next != null && NavigationActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void onlineSignInStoresTheProfileAndOpensTheShell() {
        assertTrue(opensNavigation(signIn(Backend.USER, Backend.PASSWORD, true)));
        assertEquals(Backend.USER, AppStorage.getUserId());
        // Parameters from the sign-in reply are saved as strings, so the number is compared as the
        // text "10".
        assertEquals("10", AppStorage.getTermParam("dataStoreDays"));
        Cursor user = DBHelper.getInstance().query("SELECT DLVMAN_ID FROM LOCAL_USER WHERE USER_ID = 'zhangwei'");
        assertTrue(user.moveToFirst());
        assertEquals("DM001", user.getString(0));
        // The cursor is closed by hand once its single value has been read.
        user.close();
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        Activity screen = signIn(Backend.USER, "wrong-pass", false);
        assertFalse(opensNavigation(screen));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // After a refusal the button is enabled again, so the user can retry without reopening the
        // screen.
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // Only the password is blank here, and that alone brings the message; a null next intent
        // shows that no screen followed.
        Activity screen = signIn(Backend.USER, "", false);
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(screen));
    }

    @Test
    public void offlineSignInChecksTheRememberedPassword() {
        assertTrue(opensNavigation(signIn(Backend.USER, Backend.PASSWORD, true)));
        // The password stored by the online run just before is what the offline check compares
        // against.
        OnlineSettings.setOnline(false);
        Activity wrong = signIn(Backend.USER, "Zw@2024x", true);
        // Offline, the screen first asks for confirmation; the check runs only after that dialog's
        // confirm button is pressed.
        Screens.dialog().findViewById(R.id.btn_confirm).performClick();
        assertFalse(opensNavigation(wrong));
        assertEquals("离线认证失败", ShadowToast.getTextOfLatestToast());
        Activity right = signIn(Backend.USER, Backend.PASSWORD, true);
        Screens.dialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(opensNavigation(right));
    }

    @Test
    public void theLocatedCityChoosesItsGateway() {
        // A position inside a served city. The screen shows the city's name without its 市 suffix,
        // points NetConfig at that city's gateway and saves its city id.
        Backend.position("43.8378", "126.5494", "吉林市", "0432");
        TextView city = locatedCity();
        assertTrue(Screens.await(() -> "吉林".equals(city.getText().toString())));
        assertEquals(Backend.CITY_URL, NetConfig.getInstance().getBaseUrl());
        assertEquals("101060201", AppStorage.loadData("LOGIN_CITY_ID"));
    }

    @Test
    public void farFromAnyCityTheUserIsAskedToChooseOne() {
        // With no area code and a position outside any served city, the field shows that no
        // location was found, and a toast asks for a manual choice.
        Backend.position("40.7128", "-74.0060", "纽约", "");
        TextView city = locatedCity();
        assertTrue(Screens.await(() -> "无法获取当前位置".equals(city.getText().toString())));
        assertEquals("无法获取当前城市，请手动选择", ShadowToast.getTextOfLatestToast());
    }
}
