package app.http;

/**
 * Static entry to the HTTP layer: AppBootstrap installs the processor once at start-up.
 */
public class HttpHelper {
    private static HttpProcessor processor;
    private static String key;

    public static void init(HttpProcessor httpProcessor) {
        processor = httpProcessor;
    }

    public static HttpProcessor getProcessor() {
        return processor;
    }

    /** The request key (tag) the login calls carry. */
    public static void setKey(String requestKey) {
        key = requestKey;
    }
}
