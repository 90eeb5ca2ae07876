/*
 * Stand-in for the analytics SDK facade that AppBootstrap.initPush and BaseActivity call (no
 * artifact of it is served). It keeps only what it is told: no data leaves the device.
 */
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StatService {
    private static boolean authorized;

    public static void init(Context context, String appKey, String channel) {
        Log.i("StatService", "init " + channel);
    }

    public static void setAuthorizedState(Context context, boolean state) {
        authorized = state;
    }

    public static void start(Context context) {
        Log.i("StatService", "start, authorized=" + authorized);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
