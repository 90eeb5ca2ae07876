/*
 * Shows one customer's shop photos in a three-column grid and lets the user add photos from the
 * camera or the album, delete them, and submit them. The customer id and name come from the
 * launching intent, or from saved state, and go into every PhotoViewModel call. The photos list
 * backs the adapter, the delete handlers and the submit call. After each change it is handed back
 * to the adapter, the grid is refreshed, and submit is enabled only while the list is non-empty.
 * Adding runs: permission check, startActivityForResult, onActivityResult, addShopPhoto, then
 * loadShopPhotos, whose observer refills the list.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caldanor.iscp.lmsm.databinding.AppActivityCustShopPhotoBinding;
import app.vallelia.viewmodel.CustDetailViewModel;
import app.custdetail.adapter.PhotoGridAdapter2;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.dialog.imagepreview.ImagePagerDialog;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.bean.Image;
import app.ui.loading.ProgressDialog;
import app.file.FileUtils;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import cn.hutool.core.collection.CollUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CustShopPhotoActivity extends BaseActivity {

    public PhotoGridAdapter2 photoAdapter;
    /**
     * Backing list for the grid. The shown code never reassigns it; it only clears, refills or
     * removes from this one instance, so everything reading getPhotos() sees the same list.
     */
    public List<Photo> photos = new ArrayList<>();
    public CustDetailViewModel photoViewModel;
    public AppActivityCustShopPhotoBinding binding;
    /**
     * Set by openCamera just before the camera is launched, and read back when request 100
     * returns. The camera writes the captured image into the file this URI points to.
     */
    public Uri photoUri;// 照片在文件或媒体中的URI；
    public String custId;// 客户id；
    public String custName;
    /**
     * Used only by the submit flow. The delete handlers declare a local variable of the same name
     * that hides this field.
     */
    public ProgressDialog loadingDialog = null;
    /**
     * Holds the compression progress dialog shown while an added photo is processed. Both the
     * camera and the album paths dismiss it from their addShopPhoto observers.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AppActivityCustShopPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        photoViewModel = new ViewModelProvider(this).get(CustDetailViewModel.class);

        // Intent extras are read first and then overwritten by savedInstanceState when one exists,
        // so restored values win. The logged values are always the intent's.
        Intent intent = getIntent();
        custId = intent.getStringExtra("custId");
        custName = intent.getStringExtra("custName");
        AppLogger.logInfo("CustShopPhotoActivity", "custId:" + custId + ",custName:" + custName);
        if (savedInstanceState != null) {
            custId = savedInstanceState.getString("custId");
            custName = savedInstanceState.getString("custName");
            photoUri = savedInstanceState.getParcelable("photoUri");
        }

        binding.ivBack.setOnClickListener(view -> onBackClicked(view));

        binding.rcyPhotoList.setLayoutManager(new GridLayoutManager(this, 3));

        photoAdapter = new PhotoGridAdapter2();

        // The callbacks receive grid positions. Each handler checks the position against the
        // current list size before indexing, because the list may have changed since the grid was
        // drawn.
        photoAdapter.setListener(new PhotoGridAdapter2.PhotoGridActionListener() {
            @Override
            public void onPhotoClick(int position) {
                // The preview is built from every photo, not only the tapped one, so the pager can
                // open at the tapped index and swipe to the rest. For example, with 4 photos and a
                // tap at position 2, the pager gets 4 images and starts on the third.
                if (getPhotos().size() > position) {
                    List<Image> images = new ArrayList<>();
                    for (Photo photo : getPhotos()) {
                        Image image = new Image();
                        image.setUri((photo.getUri()));
                        image.setDesc(photo.getFileName());
                        images.add(image);
                    }
                    ImagePagerDialog dialog = new ImagePagerDialog(CustShopPhotoActivity.this);
                    dialog.setImages(images, position);
                    dialog.show();
                }
            }

            @Override
            public void onDeleteClick(int position) {
                ConfirmDialog dialog = new ConfirmDialog(CustShopPhotoActivity.this);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // The message shows a 1-based number, so position 0 reads as photo 1.
                dialog.setMessage(String.format("是否删除第%s张照片", position + 1));
                dialog.getCancelButton().setOnClickListener(view -> {
                    dialog.dismiss();
                });
                // The dialog is passed on so the confirm handler can dismiss it before it starts
                // deleting.
                dialog.getConfirmButton().setOnClickListener(view -> confirmDelete(dialog, position, view));
            }

            /**
             * 长按删除照片。
             * @param view   当前选中的view。
             * @param position  当前选中的pos。
             */
            @Override
            public void onPhotoLongClick(View view, int position) {
                // Shows the same confirm dialog as the delete icon, but a confirm here routes to
                // confirmDeleteLongPress.
                ConfirmDialog dialog = new ConfirmDialog(CustShopPhotoActivity.this);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setMessage(String.format("是否删除第%s张照片", position + 1));
                dialog.getCancelButton().setOnClickListener(view1 -> {
                    dialog.dismiss();
                });
                dialog.getConfirmButton().setOnClickListener(view1 -> confirmDeleteLongPress(dialog, position, view1));
            }

            // The bound is re-checked because the position was captured when the dialog opened. A
            // writable file is deleted through deleteShopPhoto behind a progress dialog, and the
            // list is updated later in the result handler. Otherwise the file is removed locally
            // and the list is updated at once.
            private void confirmDeleteLongPress(final ConfirmDialog dialog, final int position, View view) {
                dialog.dismiss();
                if (getPhotos().size() > position) {
                    Uri uri = getPhotos().get(position).getUri();
                    if (photoViewModel.isCustPhotoUploaded(uri)) {
                        ProgressDialog loadingDialog = ProgressDialog.showProgressWithMessage(CustShopPhotoActivity.this, "正在删除照片\n请稍后...");
                        // Each confirmed delete registers a new observer on the returned LiveData,
                        // bound to this activity's lifecycle.
                        photoViewModel.deleteShopPhoto(uri)
                                .observe(CustShopPhotoActivity.this, baseResult -> onDeleteResultFromLongPress(loadingDialog, uri, position, baseResult));
                    } else {
                        // This branch makes no deleteShopPhoto call; only the local file and the
                        // list entry are removed.
                        photoViewModel.removePhotoFile(uri);
                        if (getPhotos() != null && getPhotos().size() > position) {
                            getPhotos().remove(position);
                        }
                        // Hands the changed list to the adapter and redraws the whole grid. Submit
                        // stays enabled only while at least one photo remains.
                        photoAdapter.setPhotos(getPhotos());
                        photoAdapter.notifyDataSetChanged();
                        binding.btnSubmit.setEnabled(getPhotos() != null && getPhotos().size() != 0);
                        // Asks the media scanner to rescan the removed file's path. The callback
                        // only logs the scanned path and URI.
                        MediaScannerConnection.scanFile(CustShopPhotoActivity.this,
                                new String[]{uri.getPath()}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        AppLogger.logError("CustShopPhotoActivity", "ExternalStorage Scanned " + path + ":");
                                        AppLogger.logError("CustShopPhotoActivity", "ExternalStorage-> uri=" + uri);
                                    }
                                });
                    }
                }
            }

            // The progress dialog is dismissed first, whatever the result. Only code 1 removes the
            // file and the entry; any other code leaves the list unchanged and shows a network
            // toast.
            private void onDeleteResultFromLongPress(ProgressDialog loadingDialog, Uri uri, int position, BaseResult baseResult) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (1 == baseResult.getCode()) {
                    photoViewModel.removePhotoFile(uri);
                    if (getPhotos() != null && getPhotos().size() > position) {
                        getPhotos().remove(position);
                    }
                    photoAdapter.setPhotos(getPhotos());
                    photoAdapter.notifyDataSetChanged();
                    binding.btnSubmit.setEnabled(getPhotos() != null && getPhotos().size() != 0);
                    MediaScannerConnection.scanFile(CustShopPhotoActivity.this,
                            new String[]{uri.getPath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    AppLogger.logError("CustShopPhotoActivity", "ExternalStorage Scanned " + path + ":");
                                    AppLogger.logError("CustShopPhotoActivity", "ExternalStorage-> uri=" + uri);
                                }
                            });
                } else {
                    Toast.makeText(CustShopPhotoActivity.this, "删除失败，请检查网络！", Toast.LENGTH_SHORT).show();
                }
            }

            // Runs the same steps as confirmDeleteLongPress; the two differ only in which result
            // handler is called.
            private void confirmDelete(final ConfirmDialog dialog, final int position, View view) {
                dialog.dismiss();
                if (getPhotos().size() > position) {
                    Uri uri = getPhotos().get(position).getUri();
                    if (photoViewModel.isCustPhotoUploaded(uri)) {
                        ProgressDialog loadingDialog = ProgressDialog.showProgressWithMessage(CustShopPhotoActivity.this, "正在删除照片\n请稍后...");
                        photoViewModel.deleteShopPhoto(uri)
                                .observe(CustShopPhotoActivity.this, baseResult -> onDeleteResultFromDialog(loadingDialog, uri, position, baseResult));
                    } else {
                        photoViewModel.removePhotoFile(uri);
                        if (getPhotos() != null && getPhotos().size() > position) {
                            getPhotos().remove(position);
                        }
                        photoAdapter.setPhotos(getPhotos());
                        photoAdapter.notifyDataSetChanged();
                        binding.btnSubmit.setEnabled(getPhotos() != null && getPhotos().size() != 0);
                        MediaScannerConnection.scanFile(CustShopPhotoActivity.this,
                                new String[]{uri.getPath()}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        AppLogger.logError("CustShopPhotoActivity", "ExternalStorage Scanned " + path + ":");
                                        AppLogger.logError("CustShopPhotoActivity", "ExternalStorage-> uri=" + uri);
                                    }
                                });
                    }
                }
            }

            // Mirrors onDeleteResultFromLongPress: code 1 removes the file and the entry, rescans
            // the path and refreshes the grid, and any other code only shows a toast.
            private void onDeleteResultFromDialog(ProgressDialog loadingDialog, Uri uri, int position, BaseResult baseResult) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (1 == baseResult.getCode()) {
                    photoViewModel.removePhotoFile(uri);
                    if (getPhotos() != null && getPhotos().size() > position) {
                        getPhotos().remove(position);
                    }
                    photoAdapter.setPhotos(getPhotos());
                    photoAdapter.notifyDataSetChanged();
                    binding.btnSubmit.setEnabled(getPhotos() != null && getPhotos().size() != 0);
                    MediaScannerConnection.scanFile(CustShopPhotoActivity.this,
                            new String[]{uri.getPath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    AppLogger.logError("CustShopPhotoActivity", "ExternalStorage Scanned " + path + ":");
                                    AppLogger.logError("CustShopPhotoActivity", "ExternalStorage-> uri=" + uri);
                                }
                            });
                } else {
                    Toast.makeText(CustShopPhotoActivity.this, "删除失败，请检查网络！", Toast.LENGTH_SHORT).show();
                }
            }

            // Adding from the grid always goes to the camera path; the album path starts from the
            // separate album button.
            @Override
            public void onAddClick() {
                /**
                 * 1.判断摄像头权限；
                 * 2.创建临时文件，返回文件Uri;
                 */
                requestCamera();
            }
        });
        binding.rcyPhotoList.setAdapter(photoAdapter);

        // Both add flows end here, because they call loadShopPhotos after adding. When CollUtil.isNotEmpty(result)
        // is true, the list's contents are replaced in place with result and the grid is redrawn.
        // Otherwise the current list is kept.
        photoViewModel.shopPhotos.observe(this, new Observer<List<Photo>>() {
            @Override
            public void onChanged(List<Photo> result) {
                if (CollUtil.isNotEmpty(result)) {
                    getPhotos().clear();
                    getPhotos().addAll(result);
                    photoAdapter.setPhotos(getPhotos());
                    photoAdapter.notifyDataSetChanged();
                    binding.btnSubmit.setEnabled(getPhotos() != null && getPhotos().size() != 0);
                }
            }
        });
        // The first load for this customer; its result arrives through the shopPhotos observer
        // above.
        photoViewModel.loadShopPhotos(custId);

        binding.btnSubmit.setOnClickListener(view -> onSubmitClicked(view));

        binding.tvPhotoalbum.setOnClickListener(view -> onAlbumClicked(view));
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Submit disables its button while the upload runs, so repeated taps cannot start overlapping
     * uploads. On code 1 it shows a success toast, then after 1500 ms re-enables the button, sets
     * RESULT_OK and finishes. Any other code re-enables the button at once and shows a failure
     * toast.
     */
    private void onSubmitClicked(View view) {
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在提交数据\n请稍后...");
        binding.btnSubmit.setEnabled(false);
        // Each submit adds a new observer on the LiveData returned for this upload.
        photoViewModel.uploadPhotos(custId, getPhotos()).observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                if (baseResult.getCode() == 1) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    CustomToast.makeWarning(CustShopPhotoActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                    // The no-argument Handler posts to the current thread's looper, which is the
                    // main thread here. The activity therefore stays open for 1500 ms after the
                    // success toast appears.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.btnSubmit.setEnabled(true);
                            // RESULT_OK tells the caller that the photos were submitted.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }, 1500);
                } else {
                    // On failure the button is re-enabled so the user can retry submitting the
                    // same list.
                    binding.btnSubmit.setEnabled(true);
                    CustomToast.makeNormal(CustShopPhotoActivity.this, "提交失败", Toast.LENGTH_LONG).show();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    private void onAlbumClicked(View view) {
        checkStoragePermission();
    }

    /**
     * When storage read permission is already granted, the album opens at once. Otherwise
     * permission is requested with code 19, and the flow continues in onRequestPermissionsResult.
     */
    public final void checkStoragePermission() {
        int permissionResult = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (PackageManager.PERMISSION_GRANTED == permissionResult) {
            openAlbum();
        } else {
            ActivityCompat.requestPermissions(CustShopPhotoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 19);
        }

    }

    private void requestCamera() {
        checkCameraPermission();
    }

    /**
     * Same pattern as checkStoragePermission, for the camera, using request code 18.
     */
    public final void checkCameraPermission() {
        int permissionResult = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        if (PackageManager.PERMISSION_GRANTED == permissionResult) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(CustShopPhotoActivity.this, new String[]{Manifest.permission.CAMERA}, 18);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code openCamera passes to startActivityForResult; 101 below is the
        // one openAlbum passes.
        if (requestCode == 100) {// 拍照回调逻辑；
            if (resultCode == RESULT_OK) {
                // photoUri is the field set in openCamera before launch. The camera has written
                // the image into its file, so that file now holds the capture.
                AppLogger.logError("CustShopPhotoActivity", " -- 拍照 -- ： = " + photoUri.toString());
                try {
                    // 压缩文件；
                    progressDialog = ProgressDialog.showCancelableProgress(CustShopPhotoActivity.this, "压缩中…", true, null);

                    // The true flag marks this as a camera capture; the album path passes false.
                    // The paths of the returned photos are sent to the media scanner, and
                    // loadShopPhotos refreshes the grid through the shopPhotos observer.
                    photoViewModel.addShopPhoto(custId, custName, photoUri, true).observe(this, new Observer<List<Photo>>() {
                        @Override
                        public void onChanged(List<Photo> takedPhotos) {
                            // The compression dialog is dismissed before the reload.
                            progressDialog.dismiss();
                            photoViewModel.loadShopPhotos(custId);
                            List<String> paths = new ArrayList<>();
                            for (Photo photo : takedPhotos) {
                                paths.add(photo.getUri().getPath());
                            }
                            MediaScannerConnection.scanFile(CustShopPhotoActivity.this,
                                    paths.toArray(new String[0]), null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            AppLogger.logError("CustShopPhotoActivity", "ExternalStorage Scanned " + path + ":");
                                            AppLogger.logError("CustShopPhotoActivity", "ExternalStorage-> uri=" + uri);
                                        }
                                    });
                        }
                    });
                } catch (Exception e) {
                    // Only exceptions thrown while showing the dialog or starting addShopPhoto are
                    // caught here. Results that arrive later come through the observer instead.
                    e.printStackTrace();
                    AppLogger.logException("CustShopPhotoActivity", " onActivityResult -- FileNotFoundException： = {FileNotFoundException}", e);
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled capture is only logged; nothing is added to the list.
                AppLogger.logError("CustShopPhotoActivity", " -- onActivityResult -- 拍照取消");
            } else {
                // Any result code other than RESULT_OK or RESULT_CANCELED is reported to the user
                // with a toast.
                CustomToast.makeNormal(CustShopPhotoActivity.this, "照片回调失败！", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 101) {// 相册回调；
            if (resultCode == RESULT_OK) {
                // 如果直接从相册选择，将直接在小图中展示；
                Uri uri = data.getData();

                // The picked image's URI comes from the result intent's data.
                AppLogger.logInfo("CustShopPhotoActivity", "从相册选择 uri1123=" + uri.toString());

                progressDialog = ProgressDialog.showCancelableProgress(CustShopPhotoActivity.this, "压缩中…", true, null);
                String fileName = custId + "_01_" + DateUtil.getCurrentTimestampMillis() + ".jpg";
                AppLogger.logInfo("CustShopPhotoActivity", "从相册选择 fileName=" + fileName);
                // Album picks pass false and, unlike camera captures, are not sent to the media
                // scanner afterwards.
                photoViewModel.addShopPhoto(custId, custName, uri, false).observe(this, new Observer<List<Photo>>() {
                    @Override
                    public void onChanged(List<Photo> list) {
                        progressDialog.dismiss();
                        //展示缩略图；
                        photoViewModel.loadShopPhotos(custId);
                    }
                });
            } else if (resultCode == RESULT_CANCELED) {
                AppLogger.logError("CustShopPhotoActivity", " -- onActivityResult -- 选取照片取消");
            } else {
                // Any result code other than RESULT_OK or RESULT_CANCELED is reported to the user
                // with a toast.
                CustomToast.makeNormal(CustShopPhotoActivity.this, "相册回调失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 18) {// 相机权限回调；
            // An empty grantResults array counts as a denial, as well as an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // 用户拒绝权限；
                CustomToast.makeNormal(CustShopPhotoActivity.this, "获取拍照权限被拒绝！", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 19) {
            // Same check for the storage request; a grant continues straight into openAlbum.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                // 用户拒绝权限；
                CustomToast.makeNormal(CustShopPhotoActivity.this, "查看相册权限被拒绝！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // These keys match the ones onCreate reads from savedInstanceState.
        outState.putString("custId", custId);
        outState.putString("custName", custName);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("custId", custId);
        outState.putString("custName", custName);
        outState.putParcelable("photoUri", photoUri);
    }

    public final void openAlbum() {
        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 101);
    }

    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera flow runs only if some activity can handle image capture; otherwise the
        // method does nothing.
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        if (null != componentName) {
            // The file name is built from the customer id, the fixed "_01_" part and the current
            // milliseconds. For example, custId "A1" at 1700000000000 ms gives
            // "A1_01_1700000000000.jpg".
            String fileName = custId + "_01_" + DateUtil.getCurrentTimestampMillis() + ".jpg";
            File photoFile = null;
            try {
                // 创建一张照片；
                photoFile = FileUtils.createPictureFile(this, fileName);
            } catch (IOException exception) {
                AppLogger.logException("CustShopPhotoActivity", " -- openCamera -- IOException： = {IOException}", exception);
            }
            Uri uri = null;
            // If file creation threw, photoFile stays null, the uri stays null, and the camera is
            // not launched.
            if (photoFile != null) {
                // photoUri以Content Provider方式创建相片文件的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断7.0
                    /** 7.0以上要通过FileProvider将File转化为Uri */
                    uri = FileProvider.getUriForFile(this, "com.caldanor.iscp.lmsm.fileprovider", photoFile);
                } else {
                    uri = Uri.fromFile(photoFile);
                }
            }
            AppLogger.logInfo("CustShopPhotoActivity", "photoUri:" + uri);
            // photoUri有了，在添加到intent中；
            photoUri = uri;
            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The write grant lets the camera app write into this app's content URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 100);
            }
        }
    }

    /**
     * Returns the live backing list, not a copy, so callers' removals change what the grid and
     * submit see.
     */
    public List<Photo> getPhotos() {
        return photos;
    }
}
