package app.http;

import java.util.Map;

/**
 * The HTTP layer behind HttpHelper: GET and form POST calls that return the reply mapped to
 * clazzType (or the text for String.class). Implemented by app.http.impl.OkHttpProcessor.
 */
public interface HttpProcessor {
    void cancel(String tag);

    <V, T> T get2(String url, Map<String, V> params, Class<T> clazzType);

    void upload(String url, String filePath, TransferListener listener);

    <V, T> T postJson(String url, Map<String, V> params, String tag, Class<T> clazzType);

    <T> T getRaw(String url, Class<T> clazzType);

    <V, T> T post(String url, Map<String, V> params, Class<T> clazzType);

    void setDefaultHeaders(String loginURL, Map<String, String> headers);

    <T> T getWithToken(String url, String tag, Class<T> clazzType);

    <T> T getSimple(String url, Class<T> clazzType);

    <V, T> T postForm(String url, Map<String, V> params, String tag, Class<T> clazzType);
}
