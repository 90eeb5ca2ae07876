package com.caldanor.iscp.lmsm.toolslib.yxing;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.log.AppLogger;

/**
 * Base of the barcode-scanner screen: shows the subclass's layout and drives the torch. Reading
 * codes from the camera is the device's part; a read code goes back with {@link #onScanned}.
 */
public abstract class ScanCodeActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    /** Hands a read code back to the screen that opened the scanner. */
    public void onScanned(String code) {
        setResult(RESULT_OK, new android.content.Intent().putExtra("code", code));
        finish();
    }

    public void setTorchEnabled(boolean enabled) {
        CameraManager cameras = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = cameras.getCameraIdList();
            if (ids.length > 0) {
                cameras.setTorchMode(ids[0], enabled);
            }
        } catch (CameraAccessException | RuntimeException e) {
            AppLogger.logWarn("ScanCodeActivity", "手电筒不可用:" + e);
        }
    }
}
