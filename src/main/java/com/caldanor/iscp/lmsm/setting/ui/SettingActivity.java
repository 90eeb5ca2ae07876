/*
 * Shows the settings screen by inflating its view binding; the shown code adds no listeners or
 * data of its own.
 */
package com.caldanor.iscp.lmsm.setting.ui;

import android.os.Bundle;

import com.caldanor.iscp.lmsm.databinding.AppActivitySettingBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

public class SettingActivity extends BaseActivity{
    public AppActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
