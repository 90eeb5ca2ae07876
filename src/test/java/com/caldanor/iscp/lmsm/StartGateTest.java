/*
 * Robolectric tests of the start-up gate behind the launcher entry. Without the permissions in
 * AppConstants.permissions, the launcher activity starts PermissionGrantActivity and finishes
 * itself. With them granted it starts SplashActivity, and the splash is expected to stop at a
 * dialog about where the app came from and start nothing further.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.caldanor.iscp.lmsm.permission.ui.PermissionGrantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConstants;

/** The start-up gate from the launcher to the splash checks. */
@RunWith(RobolectricTestRunner.class)
public class StartGateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() {
        // Opens the activity that the package manager names as the launcher entry, as a tap on the
        // app icon would.
        return Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void missingPermissionsLeadToThePermissionScreen() {
        Activity main = launch();
        assertEquals(PermissionGrantActivity.class.getName(), Screens.next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void grantedPermissionsLeadToSplashWhichStopsAtItsIntegrityCheck() {
        // Grants every permission the app asks for, so the gate lets the start-up through.
        shadowOf(app).grantPermissions(AppConstants.permissions);
        Intent next = Screens.next(launch());
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        Activity splash = Screens.open(next);
        assertTrue(Screens.await(() -> Screens.dialog() != null));
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("请从正规渠道下载APP"));
        assertEquals(null, Screens.next(splash));
    }
}
