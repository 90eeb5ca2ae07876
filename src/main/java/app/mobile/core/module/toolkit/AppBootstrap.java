/*
 * Starts app-wide services in a fixed order: config flags, the log directory and logger, the crash
 * handler, then the HTTP client. It logs a message after each step. The logger must come first,
 * because every later step reports through AppLogger. The class also offers push setup and a
 * restart that relaunches an activity as a new task and then ends the process.
 */
package app.mobile.core.module.toolkit;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.hutool.core.text.CharSequenceUtil;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import app.mobile.core.module.toolkit.base.AppConfig;
import app.http.HttpHelper;
import app.http.impl.OkHttpProcessor;
import app.crash.CrashHandler;
import app.log.AppLogger;
import app.log.LogConfig;

import java.io.File;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * APP启动
 */

public class AppBootstrap {

    public static void init(Application application, String logPath) {
        // Uses log level 1 by default.
        initWithLevel(application, logPath, 1);
    }

    public static void initWithLevel(Application application, String logPath, int logLevel) {
        AppConfig.appState = 1;
        AppConfig.logLevel = logLevel;
        // Logs go in the app's external files directory "logs"; mkdir creates only that last
        // level.
        File logFiles = application.getExternalFilesDir("logs");
        if (!logFiles.exists()) {
            logFiles.mkdir();
        }
        // Makes the path end in "log/"; for example, both "/sdcard/app" and "/sdcard/app/" become
        // "/sdcard/app/log/".
        logPath = logPath.endsWith("/") ? logPath + "log/" : logPath + "/log/";
        FileUtils.copy(logPath, logFiles.getAbsolutePath());
        FileUtils.delete(logPath);
        String fileNameFormat = AppUtils.getAppPackageName();
        LogConfig logConfig = new LogConfig();
        logConfig.setTag(logFiles.getAbsolutePath());
        logConfig.setContext(application);
        logConfig.setFileNameFormat(fileNameFormat);
        AppLogger.initLogger(logConfig);
        // The crash handler gets the same directory that the logger uses as its tag.
        CrashHandler.getInstance().init(application, logFiles.getAbsolutePath());
        AppLogger.logInfo("initAPP", "初始化日志完成");
        Utils.init(application);
        AppLogger.logInfo("initAPP", "初始化AndroidUtilCode完成");
        OkHttpProcessor okHttpProcessor = new OkHttpProcessor(application);
        // The client is built before it is handed to HttpHelper, so HttpHelper receives a ready
        // client.
        okHttpProcessor.initClient();
        HttpHelper.init(okHttpProcessor);
        AppLogger.logInfo("initAPP", "初始化网络完成");
    }

    public static void initPush(Context context, String appId, String appSecret){
        StatService.init(context, appId, appSecret);
        StatService.setAuthorizedState(context, true);
        StatService.start(context);
    }

    /**
     * 重启APP
     *
     * @param context context
     */
    public static void restart(Context context) {
        try {
            String activityName = ActivityUtils.getLauncherActivity();
            // Relaunches only when CharSequenceUtil.isNotBlank accepts the name; otherwise it logs an error and the app
            // keeps running.
            if (CharSequenceUtil.isNotBlank(activityName)) {
                Class restartActivity = Class.forName(activityName);
                Intent intent = new Intent(context, restartActivity);
                context.startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
                // Ends the process right after the relaunch is queued, so no code after this line
                // runs.
                System.exit(0);
            } else {
                Log.e("restartApp", "未找到入口Activity，无法重启");
            }
        } catch (ClassNotFoundException e) {
            AppLogger.logWarn("restartApp", "APP重启失败 >> " + e);
        }
    }
}
