/*
 * Checks password changes on ChangePasswordActivity under Robolectric. Setup signs in on a fresh
 * stub server, opens the screen and waits until its modify button is enabled. submit fills the
 * three fields and taps modify. If no toast has appeared, it confirms the dialog and waits for the
 * server's answer, and either way it returns the latest toast text. Tests cover the screen's
 * policy checks, a server refusal, signing in again after a change and the restart a change
 * triggers.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caldanor.iscp.lmsm.changepassword.ui.ChangePasswordActivity;
import com.caldanor.iscp.lmsm.navigation.NavigationActivity;

import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Changing the password against the policy the server gives. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private ChangePasswordActivity screen;

    @Before
    public void signIn() {
        Backend.fresh();
        Backend.chooseCity();
        android.app.Activity login = LoginTest.signIn(Backend.USER, Backend.PASSWORD, false);
        Screens.await(() -> Screens.hasNext(login));
        screen = (ChangePasswordActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));
        assertTrue(Screens.await(() -> screen.binding.btnModify.isEnabled()));
    }

    private String submit(String oldPassword, String newPassword, String again) {
        // Clearing earlier toasts lets the null check below tell that the screen's own checks
        // passed and a confirm dialog is up.
        ShadowToast.reset();
        screen.binding.etOld.setText(oldPassword);
        screen.binding.etNew.setText(newPassword);
        screen.binding.etNew2.setText(again);
        Screens.tap(screen.binding.btnModify);
        if (ShadowToast.getTextOfLatestToast() == null) {
            Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
            Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextSignInTakes() {
        assertEquals("密码修改成功", submit(Backend.PASSWORD, "new@pass9", "new@pass9"));
        // The old password is now refused, and the new one leads on to NavigationActivity.
        android.app.Activity old = LoginTest.signIn(Backend.USER, Backend.PASSWORD, false);
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        android.app.Activity fresh = LoginTest.signIn(Backend.USER, "new@pass9", false);
        Screens.await(() -> Screens.hasNext(fresh));
        assertEquals(NavigationActivity.class.getName(), Screens.next(fresh).getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("removal")
    public void aChangedPasswordRestartsTheAppFromItsLauncher() {
        Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The restart ends the process with System.exit; here that would end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The restart comes a second after the answer, during the submit's own waiting or after it.
            assertThrows(SecurityException.class, () -> {
                submit(Backend.PASSWORD, "new@pass9", "new@pass9");
                // Advances the main looper one second so a delayed restart runs even if submit
                // returned first.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            });
            assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        } finally {
            // Removed in finally so the manager can't affect later tests even when the assertion
            // fails.
            System.setSecurityManager(null);
        }
        Intent restart = Screens.next(screen);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart targets MainActivity in a new task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theScreenChecksThePolicyBeforeSubmitting() {
        assertEquals("两次输入的新密码不一致", submit(Backend.PASSWORD, "new@pass9", "new@pass8"));
        // n@9 has three characters, below the minimum of eight; each following case breaks only
        // one rule.
        assertEquals("新密码不得小于8位", submit(Backend.PASSWORD, "n@9", "n@9"));
        assertEquals("新密码必须含有数字", submit(Backend.PASSWORD, "new@passx", "new@passx"));
        assertEquals("新密码必须含有特殊字符", submit(Backend.PASSWORD, "newpass99", "newpass99"));
    }

    @Test
    public void theServerRefusesAWrongOldPassword() {
        // This input passes the screen's checks, so the answer comes from the server after the
        // dialog is confirmed.
        assertEquals("原密码错误", submit("not-mine1", "new@pass9", "new@pass9"));
    }
}
