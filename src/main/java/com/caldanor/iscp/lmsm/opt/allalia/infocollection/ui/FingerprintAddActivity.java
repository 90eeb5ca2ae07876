/*
 * Lets the user enroll a fingerprint for the customer whose id arrives under the intent key
 * custId, then save it under a name. When AppConstants.permissionGranted is set, the view model is
 * asked to collect a fingerprint, and its live data drive the screen: status strings, the captured
 * image and a suggested name. Otherwise only a failure tip is shown and no capture starts. Saving
 * sends the id and the typed name, and the screen closes only after a success.
 */
package com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.caldanor.iscp.lmsm.databinding.AppActivityFingerprintAddBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.config.AppConstants;
import app.dlv.infocollection.CollectionDetailViewModel;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

/**
 * 指纹录入
 *
 */
public class FingerprintAddActivity extends BaseActivity {
    public AppActivityFingerprintAddBinding binding;
    public CollectionDetailViewModel viewModel;
    public String custId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityFingerprintAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CollectionDetailViewModel.class);
        Intent intent = getIntent();
        custId = intent.getStringExtra("custId");
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        if (AppConstants.permissionGranted) {
            viewModel.collectFingerprint(custId);
            viewModel.toastLiveData.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // Only the exact string success counts as done; it reveals the name field and
                    // the add button, and any other string is shown as a tip.
                    if ("success".equals(s)) {
                        CustomToast.makeWarning(FingerprintAddActivity.this, "指纹录入成功", Toast.LENGTH_SHORT).show();
                        binding.llFingerName.setVisibility(View.VISIBLE);
                        binding.btnAdd.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvTips.setText(s);
                    }
                }
            });
            viewModel.captureLiveData.observe(this, new Observer<Bitmap>() {
                @Override
                public void onChanged(Bitmap bitmap) {
                    binding.ivFingerimage.setImageBitmap(bitmap);
                }
            });
        } else {
            binding.tvTips.setText("指纹模块初始化失败\n请确保指纹背夹开启");
        }
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed in the result callback whatever the outcome; only code
                // 1 leads on to closing.
                final ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(FingerprintAddActivity.this, "正在提交数据\n请稍后...");
                String fingerName = binding.etFingername.getText().toString();
                viewModel.addFingerprint(custId, fingerName).observe(FingerprintAddActivity.this, new Observer<BaseResult>() {
                    @Override
                    public void onChanged(final BaseResult result) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (result != null && result.getCode() == 1) {
                            CustomToast.makeWarning(FingerprintAddActivity.this, "指纹新增成功", Toast.LENGTH_SHORT).show();
                            // finish runs 1000 ms after the success toast; any other result, null
                            // included, keeps the screen open with no message.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }
                    }
                });
            }
        });
        // Observed whatever the permission flag is; each value replaces whatever is in the name
        // field.
        viewModel.fingerNameLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.etFingername.setText(s);
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }
}
