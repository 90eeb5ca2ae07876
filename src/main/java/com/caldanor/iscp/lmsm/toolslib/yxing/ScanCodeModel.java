package com.caldanor.iscp.lmsm.toolslib.yxing;

import android.app.Activity;
import android.content.Intent;

/**
 * Options of one scan. start opens the scanner screen for a result with request code 1; the
 * scanner hands the code back in the result's extra "code".
 */
public class ScanCodeModel {
    public static final int REQUEST_CODE = 1;
    private final Activity activity;
    private final Intent options = new Intent();

    public ScanCodeModel(Activity activity) {
        this.activity = activity;
    }

    public ScanCodeModel setScanMode(int scanMode) {
        options.putExtra("scanMode", scanMode);
        return this;
    }

    public ScanCodeModel setStyle(int style) {
        options.putExtra("style", style);
        return this;
    }

    public ScanCodeModel setShowTitle(boolean showTitle) {
        options.putExtra("showTitle", showTitle);
        return this;
    }

    public ScanCodeModel setPlayBeep(boolean playBeep) {
        options.putExtra("playBeep", playBeep);
        return this;
    }

    public ScanCodeModel setPlayAudio(boolean playAudio) {
        options.putExtra("playAudio", playAudio);
        return this;
    }

    public ScanCodeModel build() {
        return this;
    }

    public void start(Class<? extends ScanCodeActivity> scanner) {
        activity.startActivityForResult(new Intent(options).setClass(activity, scanner), REQUEST_CODE);
    }
}
