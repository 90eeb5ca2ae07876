/*
 * Gathers the log lines of one exchange in a buffer of the calling thread, which each "--> " request line (other than "--> END") clears.
 * It prints the buffer once "<-- END HTTP" arrives while AppConfig.debugMode is on.
 */
package app.http.impl;

import app.log.AppLogger;
import app.mobile.core.module.toolkit.base.AppConfig;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTP日志记录器
 * <p>
 * 专注于HTTP请求/响应的日志记录，将原始日志转换为美化的日志输出。
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    public final ThreadLocal<StringBuilder> buffers = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder();
        }
    };

    @Override
    public void log(String msg) {
        StringBuilder buffer = buffers.get();
        if (msg.startsWith("--> ") && !msg.startsWith("--> END")) {
            buffer.setLength(0);
        }

        // Query separators become line breaks, so "a=1&b=2" is stored as "a=1\nb=2\n".
        buffer.append(msg.replaceAll("&", "\n").concat("\n"));

        if (msg.startsWith("<-- END HTTP")) {
            if (AppConfig.debugMode) {
                AppLogger.logInfo("", buffer.toString());
            }
        }
    }
}
