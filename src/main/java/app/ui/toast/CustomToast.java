/*
 * Static toast factories. Each returns an unshown android.widget.Toast built with
 * Toast.makeText, so callers chain .show(). The style names (normal, light, plain, warning,
 * error, success, info) all give the system toast; the subtitle variants are short toasts shown
 * in the middle of the screen. Like Toast.makeText, they must be called on a thread with a Looper.
 */
package app.ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 自定义Toast
 */
public class CustomToast {

    private CustomToast() {
    }

    public static Toast makeNormal(Context context, CharSequence text, int duration) {
        return build(context, text, duration);
    }

    public static Toast makeLight(Context context, CharSequence text, int duration) {
        return build(context, text, duration);
    }

    public static Toast makePlain(Context context, CharSequence text, int duration) {
        return build(context, text, duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return build(context, text, duration);
    }

    public static Toast makeWarning(Context context, CharSequence text, int duration) {
        return build(context, text, duration);
    }

    public static Toast makeError(Context context, CharSequence text, int duration) {
        return build(context, text, duration);
    }

    public static Toast makeSuccess(Context context, CharSequence text, int duration) {
        return build(context, text, duration);
    }

    public static Toast info(Context context, CharSequence text, int duration) {
        return build(context, text, duration);
    }

    public static Toast warning(Context context, CharSequence text, int duration) {
        return build(context, text, duration);
    }

    public static Toast error(Context context, CharSequence text, int duration) {
        return build(context, text, duration);
    }

    public static Toast success(Context context, CharSequence text, int duration) {
        return build(context, text, duration);
    }

    public static Toast makeWithSubtitle(Context context, CharSequence text) {
        Toast toast = build(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static Toast makeTextWithSubtitle(Context context, CharSequence text) {
        return makeWithSubtitle(context, text);
    }

    /**
     * Uses the application context so a toast never keeps a finished activity alive.
     */
    private static Toast build(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text == null ? "" : text, duration);
    }
}
