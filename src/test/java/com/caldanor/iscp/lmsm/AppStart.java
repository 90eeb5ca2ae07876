package com.caldanor.iscp.lmsm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.caldanor.iscp.lmsm.permission.ui.PermissionGrantActivity;

import app.config.AppConstants;

/**
 * The app's start on this host (README: mvn test -Dtest=AppStart): the stand-in back end starts,
 * the launcher opens MainActivity, the user grants the permissions it asks for, and every screen reached is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Backend.fresh();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Screens.open(launch);
        while (true) {
            Activity current = screen;
            Screens.await(() -> Screens.hasNext(current) || Screens.dialog() != null);
            System.out.println(Screens.describe(screen));
            if (screen instanceof PermissionGrantActivity) {
                System.out.println("[user] grants " + String.join(", ", AppConstants.permissions));
                shadowOf(app).grantPermissions(AppConstants.permissions);
                screen.findViewById(R.id.btn_confirm).performClick();
            }
            Intent next = Screens.next(screen);
            if (next == null) {
                break;
            }
            screen = Screens.open(next);
        }
    }
}
