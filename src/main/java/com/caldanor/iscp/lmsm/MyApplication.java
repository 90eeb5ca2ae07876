/*
 * Checks the app signature during construction and exits on a mismatch, then initialises storage,
 * crash reporting, maps, location, MMKV logging and ARouter in onCreate. Two counters, changed
 * only by the registered lifecycle callbacks, control background location. startedCount tracks
 * visible activities: it enables background location when it drops to 0 and stops it when it rises
 * from 0. activityCount tracks created activities and stops background location when the last one
 * is destroyed.
 */
package com.caldanor.iscp.lmsm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.MapsInitializer;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import app.config.AppConstants;
import app.config.AppStorage;
import app.location.LocationCache;
import app.log.AppLogger;
import app.mobile.core.module.toolkit.AppBootstrap;
import app.mobile.core.module.toolkit.base.AppConfig;
import app.mobile.core.module.toolkit.context.AppContextHolder;
import app.mobile.core.module.toolkit.security.SignatureChecker;

import java.lang.reflect.InvocationTargetException;
import com.tencent.mmkv.MMKVHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

public class MyApplication extends MultiDexApplication {
    /**
     * Activities between onStart and onStop; 0 means none is visible.
     */
    public int startedCount = 0;
    /**
     * Activities created and not yet destroyed.
     */
    public int activityCount = 0;


    /**
     * The check runs before onCreate, so a mismatch ends the process before initApp. The checked
     * exceptions declared here pass straight out of the constructor.
     */
    public MyApplication() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException {
        checkSignature();
    }

    public void checkSignature() throws ClassNotFoundException, NoSuchMethodException, NoSuchFieldException, IllegalAccessException, InvocationTargetException {
        // 应用正确签名的SHA1值
        String expectedSHA1 = "A7:C2:ED:5D:1A:7C:85:BB:A5:68:CE:56:39:1B:04:79:CC:20:6F:18";
        SignatureChecker sc = new SignatureChecker(AppContextHolder.getAppContext(), expectedSHA1);
        if (sc.verify()) {
            Log.d("MyApplication","签名正确");
        } else {
            Log.d("MyApplication","签名错误");
            // The process exits immediately with status 0, so none of the later initialisation
            // runs.
            System.exit(0);
        }

    }
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // This runs for every created activity, so the holder is initialised again with the
            // same Application each time.
            AppContextHolder.getInstance().init(activity.getApplication());//获取app的全局Context
            AppLogger.logInfo(activity.getClass().getSimpleName(), "created");
            activityCount++;

        }

        @Override
        public void onActivityStarted(Activity activity) {
            AppLogger.logInfo(activity.getClass().getSimpleName(), "started");
            // The test comes before the increment, so it fires only on the 0 to 1 transition. When
            // A starts B, B's onStart comes before A's onStop, so the count goes 1, 2, 1, never
            // reaches 0, and location is not toggled.
            if (startedCount == 0) {
                //应用从后台回到前台需要做的事情
                AppLogger.logInfo("MyApplication","All Activity Started 关闭服务");
                LocationCache.getInstance(getApplicationContext()).stopBackgroundLocation();
            }
            startedCount++;
            Log.d("ActivityLifecycleCallbacks", "onActivityStarted - " + startedCount);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            AppLogger.logInfo(activity.getClass().getSimpleName(), "resumed");

        }

        @Override
        public void onActivityPaused(Activity activity) {
            AppLogger.logInfo(activity.getClass().getSimpleName(), "paused");

        }

        @Override
        public void onActivityStopped(Activity activity) {
            AppLogger.logInfo(activity.getClass().getSimpleName(), "stopped");
            startedCount--;
            Log.d("ActivityLifecycleCallbacks", "onActivityStopped activityAount - " + startedCount);
            // Reaching 0 means no activity is visible, so background location is enabled here; the
            // 0 check in onActivityStarted undoes it.
            if (startedCount == 0) {
                AppLogger.logInfo("MyApplication","当前时间："+System.currentTimeMillis());
                LocationCache.getInstance(getApplicationContext()).enableBackgroundLocation();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppLogger.logInfo(activity.getClass().getSimpleName(), "destroyed");
            activityCount--;
            Log.d("ActivityLifecycleCallbacks", "onActivityDestroyed activityDcount - " + activityCount);
            // When the last created activity is destroyed, background location is stopped, even if
            // onActivityStopped had just enabled it.
            if (activityCount == 0) {
                AppLogger.logInfo("MyApplication","All Activity Destroyed APP Exit");
                LocationCache.getInstance(getApplicationContext()).stopBackgroundLocation();
            }
        }

    };

    public final void initApp() {
        Log.d("initAPP","初始化开始");
        // autoDark defaults to true when unset, and selects whether -1 or 1 is passed to e.D.
        if (AppStorage.getBoolean("autoDark", true)) {
            AppCompatDelegate.setDefaultNightMode(-1);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        //初始化AppBootstrap
        AppBootstrap.init(this, AppConstants.storageDir);

        //初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Log.d("initAPP","初始化Bugly完成");

        //初始化全局字体大小
        AppConfig.fontScale = getSharedPreferences("data",
                MODE_PRIVATE).getFloat("fontScale", 1);
        // fontScale falls back to 1 when the "data" preferences hold no value.
        Log.d("initAPP","初始化字体大小完成");


        // Both privacy calls are made before LocationCache starts location on the line after them.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        LocationCache.getInstance(this).startLocation();
        Log.d("initAPP","初始化高德定位完成");
        MMKV.initialize(this);
        // The handler's mmkvLog method sends library log lines into AppLogger. wantLogRedirecting always returns true,
        // and onMMKVCRCCheckFail and onMMKVFileLengthError return null for every id.
        MMKV.registerHandler(new MMKVHandler() {
            @Override
            public void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message) {
                String formatted = "<" + file + ":" + line + "::" + function + "> " + message;
                // Info and None go to logMessage, Debug and Warning go to logInfo, and Error goes
                // to logError. Any other level is dropped.
                switch (level) {
                    case LevelInfo:
                        AppLogger.logMessage("MMKV", "INFO " + formatted);
                        break;
                    case LevelDebug:
                        AppLogger.logInfo("MMKV", "DEBUG " + formatted);
                        break;
                    case LevelWarning:
                        AppLogger.logInfo("MMKV", "WARNING " + formatted);
                        break;
                    case LevelError:
                        AppLogger.logError("MMKV", "ERROR " + formatted);
                        break;
                    case LevelNone:
                        AppLogger.logMessage("MMKV", "NONE " + formatted);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean wantLogRedirecting() {
                return true;
            }

            @Override
            public MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapId) {
                return null;
            }

            @Override
            public MMKVRecoverStrategic onMMKVFileLengthError(String mmapId) {
                return null;
            }
        });
        // The log and debug switches are turned on only when AppUtils.isAppDebug() returns true, and they
        // are set before ARouter.init.
        if (AppUtils.isAppDebug()) {
            //打印路由调用栈
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        Log.d("initAPP","初始化ARouter完成");
        Log.d("initAPP","LANUCHER"+ActivityUtils.getLauncherActivity());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // No activity exists yet during Application.onCreate, so registering after initApp still
        // counts every activity from 0.
        initApp();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
