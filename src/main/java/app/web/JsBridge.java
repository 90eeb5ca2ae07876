package app.web;

import android.app.Activity;

/**
 * The object the in-app browser hands to its pages as "caldanor", with the screen that shows them
 * and the screen's callback.
 */
public class JsBridge {
    /** What the hosting screen is told by the page; nothing yet. */
    public interface JsCallback {
    }

    private final Activity activity;
    private JsCallback callback;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(JsCallback callback) {
        this.callback = callback;
    }
}
