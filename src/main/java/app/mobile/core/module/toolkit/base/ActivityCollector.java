/*
 * Keeps live activities in one static list shared across the app. Activities add and remove
 * themselves, and every change is logged with the list written out as class names. finishAll
 * closes each tracked activity that is not already finishing or destroyed, empties the list, and
 * schedules the process to exit two seconds later.
 */
package app.mobile.core.module.toolkit.base;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * activity 管理类
 */
public class ActivityCollector {
    /**
     * 活动集合
     */
    public static List<Activity> activities = new ArrayList<>();

    private static final String TAG = "ActivityCollector";

    /**
     * 添加
     */
    public static void addActivity(Activity activity) {
        activities.add(activity);
        AppLogger.logInfo(TAG, "Activity Add :: " + activity.getClass().getName() + "| LEFT :: " + describeActivities());
    }

    /**
     * 描述活动
     */
    public static String describeActivities() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        if (activities != null && activities.size() > 0) {
            for (Activity activity : activities) {
                builder.append(activity.getClass().getSimpleName()).append(",");
            }
            // Drops the trailing comma; for example, "[A,B," becomes "[A,B" and then "[A,B]". An
            // empty list gives "[]".
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * 移除
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        AppLogger.logError(TAG, "Activity Left :: " + describeActivities());
    }

    /**
     * 结束所有活动
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            if (!isActivityGone(activity)) {
                activity.finish();
                AppLogger.logInfo(TAG, "Activity Finished :: " + activity.getClass().getName());
            }
        }
        // The two-second delay lets the finish() calls run through their lifecycle before the
        // process exits, while the list itself is emptied at once.
        new Handler().postDelayed(() -> System.exit(0), 2000);
        activities.clear();
    }

    public static List<Activity> getActivities() {
        return activities;
    }

    /**
     * activity 是否已经销毁
     */
    public static boolean isActivityGone(Activity activity) {
        // isDestroyed exists only from API 17 on, so on older devices only isFinishing is checked.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }
}
