/*
 * Scan screen built on ScanCodeActivity that supplies its layout, locks portrait orientation,
 * fixes the root layout's height to the status bar height, and wires a torch toggle and a back
 * button. initView runs the base setup first, then sizes the layout and attaches the click
 * listeners.
 */
package com.caldanor.iscp.lmsm.common.yxing;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.yxing.ScanCodeActivity;

import app.log.AppLogger;

public class CaptureActivity extends ScanCodeActivity {
    /**
     * Tracks the torch locally, starting off, and flips on each click; it is never read back from
     * the camera.
     */
    public boolean mToggled = false;
    public AppCompatButton mToggleButton;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_capture;
    }

    /**
     * Reads the internal dimen id by reflection and resolves it to pixels. If any step throws, the
     * error is logged and 36 is returned as a raw pixel value.
     */
    public static int getStatusBarHeight(Context context){
        try {
            Class c = Class.forName("com.android.internal.R$dimen");
            Object object = c.newInstance();
            // The field holds a resource id, which is turned into an int through its string form.
            int heigh = Integer.parseInt(c.getField("status_bar_height").get(object).toString());
            return context.getResources().getDimensionPixelSize(heigh);
        } catch (Exception e) {
            AppLogger.logError("CaptureActivitygetStateBar -- result = {e}", e);
        }
        return 36;
    }

    @Override
    public void initView() {
        super.initView();
        ConstraintLayout rootLayout = (ConstraintLayout)findViewById(R.id.clRoot);
        int statusBarHeightPX = getStatusBarHeight(this);
        // Setting both max and min pins the layout to exactly the status bar height.
        rootLayout.setMaxHeight(statusBarHeightPX);
        rootLayout.setMinHeight(statusBarHeightPX);
        // 手电筒
        mToggleButton = findViewById(R.id.btn_torch);
        ImageView mReturnButton = findViewById(R.id.iv_return);
        mToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换手电筒
                mToggled = !mToggled;
                // The flag is flipped before this call, so the torch and the icon below both
                // follow the new state.
                setTorchEnabled(mToggled);

                // 更改图标
                if (mToggled) {
                    mToggleButton.setBackgroundResource(R.drawable.ic_flash_on);
                } else {
                    mToggleButton.setBackgroundResource(R.drawable.ic_flash_off);
                }
            }
        });
        mReturnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
