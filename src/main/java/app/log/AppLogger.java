/*
 * App-wide static logger. Every call goes to android.util.Log; once initLogger has been given a
 * LogConfig with a context, each line is also appended to a daily file "<prefix>_yyyy-MM-dd.log"
 * in the log directory (the config's tag when it is an absolute path, else filesDir/logs). The
 * appends run in order on one background thread, so callers never wait for the disk. getTag
 * returns that directory, which the log-report screen lists and zips.
 */
package app.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志工具
 */
public class AppLogger {

    /**
     * Name ending of the daily log files; crash files and others in the same directory differ.
     */
    public static final String LOG_SUFFIX = ".log";

    private static final String DEFAULT_TAG = "AppLogger";
    private static final String LEVELS = "??VDIWEA";

    private static String tag = DEFAULT_TAG;
    /**
     * Null until initLogger gets a context; while null only logcat is written.
     */
    private static volatile File logDir;
    private static String filePrefix = "app";

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "AppLogger-writer");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Kotlin-style companion, reached as {@code AppLogger.Companion.logError(...)}.
     */
    public static final class Companion {
        private Companion() {
        }

        public static void logError(String tag, Object msg) {
            AppLogger.logError(tag, msg);
        }
    }

    /**
     * 初始化日志
     */
    public static void initLogger(LogConfig config) {
        if (config == null) {
            return;
        }
        if (config.getTag() != null && !config.getTag().isEmpty()) {
            tag = config.getTag();
        }
        if (config.getFileNameFormat() != null && !config.getFileNameFormat().isEmpty()) {
            filePrefix = config.getFileNameFormat();
        }
        Context context = config.getContext();
        if (context != null) {
            File dir = tag.startsWith(File.separator) ? new File(tag) : new File(context.getFilesDir(), "logs");
            if (dir.isDirectory() || dir.mkdirs()) {
                logDir = dir;
            } else {
                Log.w(DEFAULT_TAG, "cannot create log dir " + dir);
            }
        }
    }

    /**
     * Returns the log directory path while file logging is on, otherwise the configured tag.
     */
    public static String getTag() {
        File dir = logDir;
        return dir != null ? dir.getAbsolutePath() : tag;
    }

    public static void logVerbose(String tag, String msg, Object detail) {
        write(Log.VERBOSE, tag, msg + " " + detail, null);
    }

    public static void d(String tag, Object msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void logInfo(String tag, Object msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, Object msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void log(String tag, Object msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void logMessage(String tag, Object msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void logWarn(String tag, Object msg) {
        write(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, Object msg) {
        write(Log.WARN, tag, msg, null);
    }

    public static void logError(String tag, Object msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, Object msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        write(Log.ERROR, tag, msg, tr);
    }

    public static void logException(String tag, String msg, Throwable tr) {
        write(Log.ERROR, tag, msg, tr);
    }

    private static void write(int priority, String tag, Object msg, Throwable tr) {
        String safeTag = tag == null ? DEFAULT_TAG : tag;
        String text = String.valueOf(msg);
        if (tr != null) {
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, safeTag, text);
        final File dir = logDir;
        if (dir == null) {
            return;
        }
        final long time = System.currentTimeMillis();
        final String line = " " + LEVELS.charAt(priority) + "/" + safeTag + ": " + text + "\n";
        WRITER.execute(() -> append(dir, time, line));
    }

    /**
     * Runs on the writer thread only, so the date formats need no locking.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    private static void append(File dir, long time, String line) {
        Date date = new Date(time);
        File file = new File(dir, filePrefix + "_" + DAY.format(date) + LOG_SUFFIX);
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(TIME.format(date));
            writer.write(line);
        } catch (IOException e) {
            Log.w(DEFAULT_TAG, "write log failed: " + e);
        }
    }
}
