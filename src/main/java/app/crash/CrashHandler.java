/*
 * Process-wide uncaught-exception handler. init installs it in front of the previous default
 * handler and remembers the crash directory. On a crash it writes one file
 * "crash_yyyyMMdd_HHmmss.txt" (app version, device, thread and stack trace) into that directory,
 * logs the exception, then hands over to the previous handler so the system still ends the
 * process. The log-report screen zips every file of getCrashDir().
 */
package app.crash;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import app.log.AppLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃日志
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Application application;
    private String crashDir;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, String crashDir) {
        this.application = application;
        this.crashDir = crashDir;
        new File(crashDir).mkdirs();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not chain the handler to itself.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * Never null: before init it is empty, which lists no files.
     */
    public String getCrashDir() {
        return crashDir == null ? "" : crashDir;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            AppLogger.logException(TAG, "uncaught exception in " + thread.getName(), ex);
            writeCrashFile(thread, ex);
        } catch (Throwable t) {
            Log.e(TAG, "write crash file failed", t);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    private void writeCrashFile(Thread thread, Throwable ex) throws Exception {
        if (crashDir == null) {
            return;
        }
        Date now = new Date();
        File file = new File(crashDir, "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(now) + ".txt");
        StringBuilder sb = new StringBuilder();
        sb.append("TIME: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now)).append('\n');
        if (application != null) {
            PackageInfo pi = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            sb.append("VERSION_NAME: ").append(pi.versionName).append('\n');
            sb.append("VERSION_CODE: ").append(pi.versionCode).append('\n');
        }
        sb.append("DEVICE: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        sb.append("ANDROID: ").append(Build.VERSION.RELEASE).append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append("THREAD: ").append(thread.getName()).append("\n\n");
        sb.append(Log.getStackTraceString(ex));
        try (Writer writer = new FileWriter(file)) {
            writer.write(sb.toString());
        }
    }
}
