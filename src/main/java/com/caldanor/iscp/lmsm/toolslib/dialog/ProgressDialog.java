package com.caldanor.iscp.lmsm.toolslib.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Holder of the spinning loading indicator the upload preview rows show while their group is
 * being uploaded (only the nested view is used).
 */
public class ProgressDialog {

    public static class LoadingView extends ProgressBar {
        public LoadingView(Context context) {
            super(context);
        }

        public LoadingView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
