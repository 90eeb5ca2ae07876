/*
 * Settings handed to AppLogger.initLogger: the tag (AppBootstrap passes the log directory path),
 * the context that switches file logging on, and the prefix of the daily log file names.
 */
package app.log;

import android.content.Context;

/**
 * 日志配置
 */
public class LogConfig {
    private String tag;
    private Context context;
    private String fileNameFormat;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getFileNameFormat() {
        return fileNameFormat;
    }

    public void setFileNameFormat(String fileNameFormat) {
        this.fileNameFormat = fileNameFormat;
    }
}
