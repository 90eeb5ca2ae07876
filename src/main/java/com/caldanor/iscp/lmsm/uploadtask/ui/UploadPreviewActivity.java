/*
 * Shows the records still waiting for upload as an expandable list, grouped by header, and lets
 * the user start a manual upload. onCreate sets up the view binding, the ViewModel and the
 * adapter, then subscribes to UploadHelper's shared uploadHeadersLive. Each emission from it swaps
 * the list for a message panel when empty, stores its size in needuploadSize and hands the list to
 * the adapter. The manual button reads needuploadSize, so it refuses to start until a non-empty
 * emission has arrived. After starting, the button hides itself and waits for the ViewModel's
 * enableBtn to show it again.
 */
package com.caldanor.iscp.lmsm.uploadtask.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.mobile.core.module.toolkit.base.OnlineSettings;
import app.ui.toast.CustomToast;

import com.caldanor.iscp.lmsm.databinding.AppActivityUploadPreviewBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;
import com.caldanor.iscp.lmsm.uploadtask.UploadPreviewViewModel;
import com.caldanor.iscp.lmsm.uploadtask.UploadTaskInit;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadHeader;

import java.util.List;

/**
 * 上传预览页
 */
public class UploadPreviewActivity extends BaseActivity {

    private static final String TAG = "UploadPreviewActivity";
    public AppActivityUploadPreviewBinding binding;
    public UploadPreviewAdapter adapter;
    public UploadPreviewViewModel viewModel;
    /**
     * Count of headers from the latest uploadHeadersLive emission; it stays 0 until the first one,
     * so an early tap reports that there is nothing to upload.
     */
    public int needuploadSize = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityUploadPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Obtained through ViewModelProvider scoped to this activity, so after a configuration
        // change the same instance comes back, along with its timer and enableBtn.
        viewModel = new ViewModelProvider(this).get(UploadPreviewViewModel.class);
        adapter = new UploadPreviewAdapter(this);
        binding.elHeaderList.setAdapter(adapter);
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvManaual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //离线模式无法上传数据
                if (!OnlineSettings.isOnline()) {
                    CustomToast.makeNormal(UploadPreviewActivity.this, "离线模式无法上传数据", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (needuploadSize == 0) {
                    CustomToast.makePlain(UploadPreviewActivity.this, "没有需要上传的数据", Toast.LENGTH_SHORT).show();
                    return;
                }

                CustomToast.makePlain(UploadPreviewActivity.this, "手工上传开始，请稍候", Toast.LENGTH_SHORT).show();
                //手工发起上传
                UploadTaskInit uploadTaskInit = new UploadTaskInit();
                // The upload is handed to UploadTaskInit and this handler does not wait for it; it
                // only hides the button and leaves it to the ViewModel to bring the button back.
                uploadTaskInit.manaualTaskDeploy();

                //设置按钮不可用
                binding.tvManaual.setVisibility(View.INVISIBLE);

                //启动定时器
                viewModel.startTimer();
                //控制按钮可用
                viewModel.enableBtn.observe(UploadPreviewActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            binding.tvManaual.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvManaual.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        });
        // Subscribed last because the observer touches both binding and adapter, and LiveData
        // delivers any held value once the activity is started.
        getUnuploadData();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void getUnuploadData() {

        UploadHelper uploadHelper = UploadHelper.getInstance();
        uploadHelper.uploadHeadersLive.observe(this, new Observer<List<UploadHeader>>() {
            @Override
            public void onChanged(List<UploadHeader> uploadHeaders) {

                // An empty list shows rlMessage and hides the list, and any entries do the
                // reverse, so exactly one of the two is visible.
                if (uploadHeaders.size() > 0) {
                    //切换为数据列表
                    binding.rlMessage.setVisibility(View.GONE);
                    binding.elHeaderList.setVisibility(View.VISIBLE);
                } else {
                    //切换为数据提示
                    binding.rlMessage.setVisibility(View.VISIBLE);
                    binding.elHeaderList.setVisibility(View.GONE);
                }

                needuploadSize = uploadHeaders.size();
                Log.d(TAG, "uploadHeaders = " + uploadHeaders);
                // The adapter keeps this very list, not a copy; notifyDataSetChanged then redraws
                // every group and child.
                adapter.setHeaderList(uploadHeaders);
                adapter.notifyDataSetChanged();
            }
        });

    }
}
