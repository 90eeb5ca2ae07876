/*
 * Shows storage usage and offers a cache clear. onCreate wires StorageViewModel results to three
 * text views: the photo summary and app file size come from the LiveData that their load calls
 * return, while the cache size comes from the shared cacheSize field, so a later loadCacheSize
 * call refreshes the same view. Clearing asks for confirmation first and then reruns the cache
 * size load. The detail button opens StoragePhotoActivity only after a nonzero photo summary
 * arrives.
 */
package com.caldanor.iscp.lmsm.storage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.caldanor.iscp.lmsm.databinding.AppActivityStorageBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.CleanUtils;
import app.ui.dialog.ConfirmDialog;
import app.ui.toast.CustomToast;
import storage.viewmodel.StorageViewModel;

public class StorageActivity extends BaseActivity {

    public AppActivityStorageBinding binding;
    public StorageViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityStorageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(StorageViewModel.class);

        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        // Stays disabled until setPicCount receives a summary other than the exact empty one.
        binding.btnPicDetail.setEnabled(false);
        viewModel.loadPhotoSummary()
                .observe(this, s -> this.setPicCount(s));
        // The observer is attached before loadCacheSize runs, so both the first value and the
        // value reloaded after clearing reach setCacheSize.
        viewModel.cacheSize.observe(this, s -> this.setCacheSize(s));
        viewModel.loadCacheSize();
        viewModel.loadAppFilesSize()
                .observe(this, s -> this.setDataSize(s));
        binding.btnCacheClean.setOnClickListener(v -> onCleanClick(v));

        binding.btnPicDetail.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(StorageActivity.this, StoragePhotoActivity.class);
                        StorageActivity.this.startActivity(intent);
                    }

                });
    }

    private void onBackClick(View v) {
        this.finish();
    }

    private void setPicCount(String s) {
        binding.tvPicCount.setText(s);
        // The check compares against the exact display text for no photos, so any other summary,
        // such as one for three photos, enables the button.
        if (!s.equals("0.0B / 0张")) {
            binding.btnPicDetail.setEnabled(true);
        }
    }

    private void setCacheSize(String s) {
        binding.tvCacheSize.setText(s);
    }

    private void setDataSize(String s) {
        binding.tvDataSize.setText(s);
    }

    private void onCleanClick(View v) {
        showClearDialog();
    }

    public final void showClearDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("确定删除缓存吗？");
        dialog.setDialogTitle("提示");
        dialog.getConfirmButton()
                .setOnClickListener(v -> clearCache(dialog, v));
        dialog.getCancelButton()
                .setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void clearCache(ConfirmDialog dialog, View v) {
        // The three CleanUtils calls return before the cache size is reloaded on the next step, so the
        // view shows the size as it is after they run; the last call gets the absolute path of the
        // code cache directory.
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
        CleanUtils.cleanCustomDir(getCodeCacheDir().getAbsolutePath());
        viewModel.loadCacheSize();
        dialog.dismiss();
        CustomToast.makeWarning(this, "清除完成", Toast.LENGTH_SHORT).show();
    }
}
