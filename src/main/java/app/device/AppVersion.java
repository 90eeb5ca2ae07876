/*
 * Facts about the installed app read from the package manager: package name, version name,
 * application label, and the id of the notification channel the app's notifications use.
 */
package app.device;

import com.blankj.utilcode.util.AppUtils;

/**
 * 应用版本信息
 */
public class AppVersion {

    private AppVersion() {
    }

    /**
     * 应用包名
     */
    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    /**
     * 应用版本名称，例如 1.8.9
     */
    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    /**
     * 应用名称（清单中的label）
     */
    public static String getAppName() {
        return AppUtils.getAppName();
    }

    /**
     * 应用通知渠道ID：包名 + ".notification"
     */
    public static String getNotificationChannelId() {
        return getPackageName() + ".notification";
    }
}
