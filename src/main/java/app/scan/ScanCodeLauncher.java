package app.scan;

import android.app.Activity;

import com.caldanor.iscp.lmsm.toolslib.yxing.ScanCodeModel;

/**
 * Entry to the barcode scanner: the options of one scan, started from the given screen.
 */
public class ScanCodeLauncher {
    public static ScanCodeModel createModel(Activity activity) {
        return new ScanCodeModel(activity);
    }
}
