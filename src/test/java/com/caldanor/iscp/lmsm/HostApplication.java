package com.caldanor.iscp.lmsm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mmkv.MMKV;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import app.config.AppConstants;
import app.http.impl.OkHttpProcessor;
import app.location.LocationCache;
import app.mobile.core.module.toolkit.AppBootstrap;
import app.mobile.core.module.toolkit.context.AppContextHolder;
import app.vallelia.viewmodel.FingerprintDeviceManager;

/**
 * The host's Application: MyApplication ends an unsigned build in its constructor, so runs begin
 * behind that check with the steps MyApplication.initApp and its lifecycle callbacks make.
 */
public class HostApplication extends Application {
    private static boolean routerReady;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.getInstance().init(this);
        // The device runtime's handler behind the app's CrashHandler: it reports the crash.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("[crash] " + thread.getName());
            e.printStackTrace();
        });
        forgetEarlierRun();
        AppBootstrap.init(this, AppConstants.storageDir);
        LocationCache.getInstance(this).startLocation();
        MMKV.initialize(this);
        initRouter();
        openDatabase();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle bundle) {
                AppContextHolder.getInstance().init(activity.getApplication());
            }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * On a device each start is a new process; here runs share one JVM, so the statics that hold
     * an earlier run's Application (its preferences, its cookie store, the fingerprint dock's
     * manager with its ready flag, the file provider's roots in its directories) are let go.
     */
    private void forgetEarlierRun() {
        OkHttpProcessor.httpClient = null;
        FingerprintDeviceManager.instance = null;
        AppConstants.permissionGranted = false;
        UploadHelper.getInstance().stopListen();
        try {
            Field preferences = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            preferences.setAccessible(true);
            ((Map<?, ?>) preferences.get(null)).clear();
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * DBHelper.init as the splash makes it, on this run's fresh database: DBHelper keeps the
     * database of an earlier run in static fields, and finds its tables through the context class
     * loader, which on a device is the app's PathClassLoader.
     */
    private void openDatabase() {
        try {
            for (String name : new String[]{"dbHelper", "sqliteDatabase"}) {
                Field field = DBHelper.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field tables = DBHelper.class.getDeclaredField("classList");
            tables.setAccessible(true);
            ((List<?>) tables.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ClassLoader app = getClassLoader();
        Thread.currentThread().setContextClassLoader(new PathClassLoader("", app) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                return app.loadClass(name);
            }
        });
        DBHelper.getInstance().init();
    }

    /** Registers the route tables arouter-compiler wrote, as ARouter's Gradle plugin would. */
    private void initRouter() {
        if (routerReady) {
            return;
        }
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$app", "Providers$$app", "Interceptors$$app", "Root$$arouterapi", "Providers$$arouterapi"}) {
                String name = "com.alibaba.android.arouter.routes.ARouter$$" + table;
                if (getClassLoader().getResource(name.replace('.', '/') + ".class") != null) {
                    register.invoke(null, name);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        routerReady = true;
    }
}
