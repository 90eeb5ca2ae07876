/*
 * Walks the app on a 360 x 740 dp phone from the launcher intent through the permission screen,
 * login and the workbench, then opens each listed tile and settings row. At each step it asserts
 * that every reachable control fits. fits collects the clickable views with ids outside scrolling
 * containers. reachable asserts each has a size, lies inside the root and is what hit finds at its
 * middle. touch sends down and up motion events at that middle through the root, so a covered or
 * misplaced control fails instead of being clicked directly. settle advances the main looper in
 * steps with short real sleeps, so replies and debounced taps land before the next check.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caldanor.iscp.lmsm.login.ui.LoginActivity;
import com.caldanor.iscp.lmsm.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import app.config.GatewayConfig;
import lmsm.server.StubServer;

/**
 * The way in from the start on a phone of 360 x 740 dp, drawn natively and driven by touches at
 * each control's place: a control that is 0 px, off the screen or under another view fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {
    @Test
    public void theScreensWithinThreeTouchesOfTheStartFitAPhoneAndTakeTouches() {
        // Native graphics run in a sandbox of their own, whose stand-in servers need ports of their own.
        System.setProperty("stub.port", "18889");
        // The properties only need to hold while Backend.fresh builds the server. finally clears
        // them even if that throws, so they do not reach later tests in the same JVM.
        System.setProperty("mail.smtp.port", "3026");
        StubServer server;
        try {
            server = Backend.fresh();
        } finally {
            System.clearProperty("stub.port");
            System.clearProperty("mail.smtp.port");
        }
        // The gateway entry for the usual port is rewritten to server.port so the app's requests
        // reach this server.
        GatewayConfig.cityGateways = GatewayConfig.cityGateways.replace("127.0.0.1:18888", "127.0.0.1:" + server.port);
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent starts the main screen, which has started the permission screen;
        // that screen is checked before anything is granted.
        Activity main = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity grant = Screens.open(Screens.next(main));
        fits(grant);
        // Permissions are granted on the shadow application before confirm is touched, so the next
        // screen finds them granted.
        shadowOf(app).grantPermissions(AppConstants.permissions);
        touch(grant.findViewById(R.id.btn_confirm));
        Screens.open(Screens.next(grant));
        // The dialog has its own window, which fits on the activity would not cover, so its decor
        // view is checked directly.
        assertTrue(Screens.await(() -> Screens.dialog() != null));
        fits(Screens.dialog().getWindow().getDecorView());

        // The test does not tap through the dialog. It sets the city with Backend.chooseCity and
        // opens the login screen by intent.
        Backend.chooseCity();
        LoginActivity login = (LoginActivity) Screens.open(new Intent(app, LoginActivity.class));
        fits(login);
        login.binding.etUsername.setText(Backend.USER);
        login.binding.etPassword.setText(Backend.PASSWORD);
        // Touched through the window, so login fails here if the button is off screen or covered.
        touch(login.binding.btnLogin);
        // Login starts the workbench only after the server replies, hence the await; the intent
        // must name NavigationActivity.
        assertTrue(Screens.await(() -> Screens.hasNext(login)));
        Intent shellIntent = Screens.next(login);
        assertEquals(NavigationActivity.class.getName(), shellIntent.getComponent().getClassName());
        Activity shell = Screens.open(shellIntent);
        RecyclerView modules = shell.findViewById(R.id.rcy_modules);
        // The modules load asynchronously; four must be present before their tiles are checked.
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        fits(shell);
        for (String tile : new String[] {"送货员移动办公", "二次送货", "信息采集", "配送点采集", "零售户查询",
                "调整客户、线路调整", "任务调整", "车辆检查", "车辆一日三检", "运行数据登记", "派车申请", "驾驶员移动办公",
                "配送任务导航", "烟包扫码", "三元协同", "政策公告", "消息中心"}) {
            // Each tile must start a screen. opensAScreenThatFits checks that screen and finishes
            // it, so every tile starts from the workbench.
            opensAScreenThatFits(shell, tile);
        }
        // The bottom tabs switch pages inside the same activity, so the workbench itself is
        // checked again after each.
        touch(shell.findViewById(R.id.app_navigation_message));
        fits(shell);
        touch(shell.findViewById(R.id.app_navigation_my));
        RecyclerView settings = shell.findViewById(R.id.rcy_setting);
        // The settings rows load asynchronously; the await waits for at least one.
        assertTrue(Screens.await(() -> settings.getAdapter() != null && settings.getAdapter().getItemCount() > 0));
        fits(shell);
        for (String row : new String[] {"个性化设置", "存储空间", "字体大小", "修改密码", "网络诊断", "日志上报", "关于产品"}) {
            opensAScreenThatFits(shell, row);
        }
    }

    private static void opensAScreenThatFits(Activity from, String text) {
        View view = Screens.withText(from.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // A tile's text usually sits in a plain label, so the walk climbs to the nearest clickable
        // parent, where a finger's touch would go. A text with no clickable ancestor ends in a
        // failed cast once the root's parent is reached.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        touch(view);
        Intent next = Screens.next(from);
        // next is null when the touch started nothing, and the failure names the tile.
        assertNotNull(text + " opens no screen", next);
        Activity screen = Screens.open(next);
        // settle lets the opened screen load and lay out before fits; finishing it afterwards
        // keeps screens from piling up.
        settle();
        fits(screen);
        screen.finish();
    }

    /** Lets the screen take the replies and debounced taps of about a second and lay itself out. */
    private static void settle() {
        // Ten rounds of 110 ms of looper time make 1100 ms, past a one-second debounce. The 30 ms
        // real sleeps let background threads post their replies between rounds.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(110));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Every control outside scrolling lists has a size, lies on the screen and takes a touch at its middle. */
    private static void fits(Activity activity) {
        // Idling first finishes pending layout and posted work before positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        fits(activity.getWindow().getDecorView());
    }

    private static void fits(View root) {
        for (View control : controls(root, new ArrayList<>())) {
            reachable(control);
        }
    }

    private static List<View> controls(View view, List<View> out) {
        // Hidden views and scrolling containers are skipped with all their subtrees, because list
        // rows may lie past the screen by design.
        if (view.getVisibility() != View.VISIBLE || view instanceof AbsListView || view instanceof RecyclerView
                || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof ViewPager2) {
            return out;
        }
        // Only clickable views with an id count. name needs the id, since it looks up its resource
        // entry name.
        if (view.isClickable() && view.getId() != View.NO_ID) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static String name(View view) {
        return view.getResources().getResourceEntryName(view.getId()) + " of " + view.getContext().getClass().getSimpleName();
    }

    /** Asserts the view is where a finger can reach it, and returns its middle on the screen. */
    private static int[] reachable(View view) {
        int[] at = new int[2];
        // Window coordinates are used here and in hit, so the two agree without converting to
        // screen coordinates.
        view.getLocationInWindow(at);
        View root = view.getRootView();
        assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        // Both the top-left and bottom-right pixels must lie in the root. On a root 1080 px wide,
        // a 100 x 40 view at x 300 ends at 399 and passes, while one at x 1000 ends at 1099 and
        // fails.
        assertTrue(name(view) + " is off the screen at " + at[0] + "," + at[1],
                screen.contains(at[0], at[1]) && screen.contains(at[0] + view.getWidth() - 1, at[1] + view.getHeight() - 1));
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        // The view passes when the topmost clickable view at its middle is the view or one of its
        // descendants; the loop climbs from that hit toward the root, looking for the view.
        View hit = hit(root, x, y);
        View up = hit;
        while (up != null && up != view) {
            up = up.getParent() instanceof View ? (View) up.getParent() : null;
        }
        // A null hit, with nothing clickable under the middle, fails as well.
        assertTrue(name(view) + " lies under " + (hit == null ? "nothing that takes touches" : hit), up == view);
        return new int[] {x, y};
    }

    /** The view a touch at the point goes to: the topmost clickable view under it. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The bounds are half-open, so a point on the right or bottom edge falls outside this
        // view.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, since later children are drawn on top and
            // take the touch first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A view that is not clickable and has no clickable child at the point gives null, so the
        // parent goes on to the siblings below it.
        return view.isClickable() ? view : null;
    }

    /** A finger down and up at the middle of the view, sent through its window. */
    private static void touch(View view) {
        // reachable runs first, so the events are only sent at a point the view would receive.
        int[] middle = reachable(view);
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Both events share the down time; up is stamped 50 ms later, which makes a short press
        // and not a long one.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, middle[0], middle[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, middle[0], middle[1], 0);
        // Dispatching from the root lets whatever lies on top take the events, as on a device.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // MotionEvent.obtain takes events from a pool, and recycle returns them once dispatched.
        down.recycle();
        up.recycle();
        // settle lets debounced click handlers and any screen starts run before the caller checks
        // for them.
        settle();
    }
}
