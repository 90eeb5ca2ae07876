package app.ui.view.util;

import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/** View measuring helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The height the view measures to, laid out or not. */
    public static int getViewHeight(View view) {
        return SizeUtils.getMeasuredHeight(view);
    }
}
