/*
 * Shows the about screen: the app name from resources, a fixed version string, and the text from
 * DeviceUtils.getUniqueDeviceId() in the device-id view, with the back icon closing the activity.
 */
package com.caldanor.iscp.lmsm.aboutproduct.ui;

import android.os.Bundle;
import android.view.View;

import com.caldanor.iscp.lmsm.databinding.AppActivityAboutProductBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.tencent.bugly.R;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * 关于产品
 */
public class AboutProductActivity extends BaseActivity {

    public AppActivityAboutProductBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityAboutProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvAppName.setText(R.string.app_name);
        binding.tvAppVersion.setText("1.8.9");
        String deviceId = DeviceUtils.getUniqueDeviceId();
        binding.tvDeviceId.setText(deviceId);
    }

    /**
     * Finishing returns to whichever screen opened this one.
     */
    private void onBackClick(View v) {
        finish();
    }
}
