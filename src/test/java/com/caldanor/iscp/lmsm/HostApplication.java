package com.caldanor.iscp.lmsm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

import app.config.AppConstants;
import app.location.LocationCache;
import app.mobile.core.module.toolkit.AppBootstrap;
import app.mobile.core.module.toolkit.context.AppContextHolder;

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
        AppBootstrap.init(this, AppConstants.storageDir);
        LocationCache.getInstance(this).startLocation();
        MMKV.initialize(this);
        initRouter();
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
