package app.http;

/**
 * Progress callback of a file transfer (OkHttpProcessor.upload streams a download into a file).
 */
public interface TransferListener {
    /** The transfer got its reply; info is the reply's md5 header. */
    void onStart(String info);

    void onProgress(int percent, long current, long total);

    void onComplete(String info);

    void onError(String info);
}
