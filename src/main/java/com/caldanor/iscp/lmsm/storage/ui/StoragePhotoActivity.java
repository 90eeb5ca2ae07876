/*
 * Lists stored photos in date groups and lets the user preview or share them. The
 * PhotoGroupAdapter's group list is the shared state: the preview, select, long-press and send
 * handlers all walk it in the same group-then-photo order and match photos by their uri string,
 * and selection lives in each photo's selected flag. A long press switches into select mode by
 * swapping the adapter's listeners and showing the toolbar, and the back key undoes that swap
 * before it will finish the activity. selectedCount mirrors how many flags are set and feeds the
 * toolbar label.
 */
package com.caldanor.iscp.lmsm.storage.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldanor.iscp.lmsm.databinding.AppActivityStoragePhotoBinding;
import com.caldanor.iscp.lmsm.storage.bean.StoragePhoto;
import com.caldanor.iscp.lmsm.storage.bean.StoragePhotoItem;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.bean.Image;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FileUtils;
import app.storage.photo.PhotoGroupAdapter;
import app.dialog.imagepreview.ImagePagerDialog;
import app.share.ShareUtils;
import app.ui.toast.CustomToast;
import storage.viewmodel.StorageViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StoragePhotoActivity extends BaseActivity {

    public AppActivityStoragePhotoBinding binding;
    public StorageViewModel viewModel;

    /**
     * Counts selected photos for the toolbar label; only the long-press and select handlers change
     * it, and onKeyDown resets it to 0 when select mode ends.
     */
    public int selectedCount = 0;

    public PhotoGroupAdapter photoAdapter;

    /**
     * True from the first long press until the back key leaves select mode; it stops the
     * long-press handler from acting twice.
     */
    public boolean selectMode = false;

    /**
     * Kept in a field so onKeyDown can reattach it when select mode ends.
     */
    public PhotoGroupAdapter.OnGroupClickListener previewListener;

    public PhotoGroupAdapter.OnGroupSelectListener selectListener;

    public PhotoGroupAdapter.OnGroupLongClickListener longPressListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityStoragePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(StorageViewModel.class);
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        photoAdapter = new PhotoGroupAdapter();
        binding.rcyPhotoList.setAdapter(photoAdapter);
        binding.rcyPhotoList.setLayoutManager(new LinearLayoutManager(this));
        viewModel.loadPhotoList()
                .observe(this, list -> updatePhotoList(list));
        previewListener = new PhotoGroupAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(String s) {
                // Flattens every group into one image list in display order, so the pager can page
                // across dates; initPosition is the flat index of the tapped photo. For groups [a,
                // b] and [c], tapping c gives indexes 0, 1, 2 and the pager starts at 2.
                List<Image> list = new ArrayList<>();
                int initPosition = 0;
                int i = 0;
                List<StoragePhotoItem> groups = photoAdapter.getGroups();
                for (StoragePhotoItem item : groups) {
                    for (StoragePhoto photo : item.getStoragePhotoList()) {
                        File file = new File(photo.getUri());
                        Uri uri = FileProvider.getUriForFile(StoragePhotoActivity.this, "com.caldanor.iscp.lmsm.fileprovider", file);
                        Image image = new Image();
                        image.setUri(uri);
                        image.setDesc(FileUtils.getFileName(photo.getUri()));
                        list.add(image);
                        // If no uri matches, the pager starts at 0; if several match, the last
                        // match wins.
                        if (s.equals(photo.getUri())) {
                            initPosition = i;
                        }
                        i++;
                    }
                }
                ImagePagerDialog imagePagerDialog = new ImagePagerDialog(StoragePhotoActivity.this);
                imagePagerDialog.setImages(list, initPosition);
                imagePagerDialog.show();
            }
        };
        photoAdapter.setClickListener(previewListener);
        selectListener = new PhotoGroupAdapter.OnGroupSelectListener() {
            @Override
            public void onGroupSelect(String s) {
                // Toggles every photo whose uri equals s and moves selectedCount up or down with
                // it, then hands the same mutated list back to the adapter and redraws all rows.
                List<StoragePhotoItem> groups = photoAdapter.getGroups();
                for (StoragePhotoItem group : groups) {
                    for (StoragePhoto photo : group.getStoragePhotoList()) {
                        if (photo.getUri().equals(s)) {
                            photo.setSelected(!photo.isSelected());
                            if (photo.isSelected()) {
                                selectedCount++;
                            } else {
                                selectedCount--;
                            }
                            binding.tvSelectCount.setText("已选择" + selectedCount + "张");
                        }
                    }
                }
                photoAdapter.setGroups(groups);
                photoAdapter.notifyDataSetChanged();
            }
        };
        photoAdapter.setSelectListener(selectListener);
        longPressListener = new PhotoGroupAdapter.OnGroupLongClickListener() {
            @Override
            public void onGroupLongClick(String s) {
                // Only the first long press acts; later long presses during select mode are
                // ignored.
                if (!selectMode) {
                    selectMode = true;
                    photoAdapter.setSelectMode(true);
                    List<StoragePhotoItem> groups = photoAdapter.getGroups();
                    for (StoragePhotoItem group : groups) {
                        for (StoragePhoto photo : group.getStoragePhotoList()) {
                            // The pressed photo becomes the only selected one; selectedCount is
                            // incremented rather than assigned, relying on onKeyDown having reset
                            // it to 0 when select mode last ended.
                            if (photo.getUri().equals(s)) {
                                photo.setSelected(true);
                                selectedCount++;
                            } else {
                                photo.setSelected(false);
                            }
                        }
                    }
                    photoAdapter.setGroups(groups);
                    photoAdapter.notifyDataSetChanged();
                    // Removing the click listener makes taps select instead of opening the preview
                    // until onKeyDown restores previewListener.
                    photoAdapter.clearClickListener();
                    photoAdapter.setSelectListener(selectListener);
                    binding.llToolbar.setVisibility(View.VISIBLE);
                    binding.tvSelectCount.setText("已选择" + selectedCount + "张");
                }

            }
        };
        photoAdapter.setLongClickListener(longPressListener);
        binding.buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the selected photos in display order; each file goes through
                // FileProvider.getUriForFile with the app's fileprovider authority before sharing.
                ArrayList<Uri> uris = new ArrayList<>();
                List<StoragePhotoItem> groups = photoAdapter.getGroups();
                for (StoragePhotoItem group : groups) {
                    for (StoragePhoto photo : group.getStoragePhotoList()) {
                        if (photo.isSelected()) {
                            File file = new File(photo.getUri());
                            uris.add(FileProvider.getUriForFile(StoragePhotoActivity.this, "com.caldanor.iscp.lmsm.fileprovider", file));
                        }
                    }
                }
                // With nothing selected, a prompt toast is shown instead of the share sheet.
                if (uris.size() == 0) {
                    CustomToast.makeLight(StoragePhotoActivity.this, "请选择照片", Toast.LENGTH_SHORT).show();
                } else {
                    ShareUtils.showShareSheetList(StoragePhotoActivity.this, "com.caldanor.iscp.lmsm.fileprovider", uris, "");
                }
            }
        });
    }

    private void onBackClick(View v) {
        this.finish();
    }

    private void updatePhotoList(List<StoragePhotoItem> list) {
        // Each emission from loadPhotoList replaces the adapter's groups, so the selection flags
        // become whatever the new photo objects carry.
        photoAdapter.setGroups(list);
        photoAdapter.notifyDataSetChanged();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In select mode the back key clears every flag, zeroes the count, restores the
            // preview listener and hides the toolbar instead of leaving; outside select mode it
            // finishes the activity.
            if (selectMode) {
                selectMode = false;
                photoAdapter.setSelectMode(false);
                List<StoragePhotoItem> groups = photoAdapter.getGroups();
                for (StoragePhotoItem group : groups) {
                    for (StoragePhoto photo : group.getStoragePhotoList()) {
                        photo.setSelected(false);
                    }
                }
                photoAdapter.setGroups(groups);
                photoAdapter.notifyDataSetChanged();
                selectedCount = 0;
                photoAdapter.setClickListener(previewListener);
                photoAdapter.clearSelectListener();
                binding.llToolbar.setVisibility(View.GONE);
            } else {
                this.finish();
            }
            // Returning true consumes the back key so the default handling does not also run.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
