/*
 * Lets a courier record a delivery as temporarily stored: it shows the order's tobacco items,
 * total quantity and photos, asks for a reason, and submits the batch through CustDetailViewModel.
 * onCreate reads the delivery number, customer JSON and arrival time, and restores them from saved
 * state after recreation. It then starts three LiveData loads whose observers append to the shared
 * tobaccoList and photoList. Adding a photo goes through the camera-permission check, then
 * openCamera, then onActivityResult, which compresses and appends the new photos. Submitting marks
 * every item's full quantity as stored, then waits for a result code of 1 before closing with
 * RESULT_OK.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.databinding.AppActivityCustTemporaryBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CoDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import lib.common.util.text.StringUtils;

import app.config.AppStorage;
import app.common.date.DateUtil;
import app.file.FileUtils;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import app.ui.loading.ProgressDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.dialog.imagepreview.ImagePreviewDialog;
import app.vallelia.viewmodel.CustDetailViewModel;
import app.custdetail.adapter.PhotoAdapter;
import app.custdetail.adapter.TobaccoItemAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustTemporaryActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every widget reference below goes through it, so it must
     * be set before setupPhotoList runs.
     */
    public AppActivityCustTemporaryBinding binding;
    public CustDetailViewModel viewModel;

    /**
     * Delivery number that, together with the customer's coNum, keys every load and the submit
     * call.
     */
    public String distNum;
    /**
     * Raw customer JSON, kept as a string so onSaveInstanceState can store it and onCreate can
     * parse it again after recreation; it is "" when the intent has no extra.
     */
    public String custDetailJson;
    public List<TobaccoItem> tobaccoList;
    public TobaccoItemAdapter tobaccoAdapter;
    /**
     * Content or file URI the camera writes into; openCamera sets it and onActivityResult reads it
     * for request code 100.
     */
    public Uri cameraUri;
    public CustDetail custDetail;
    public PhotoAdapter photoAdapter;
    public ProgressDialog loadingDialog;
    /**
     * The same list instance is handed to PhotoAdapter and to submitTobaccoRecord, so any add or
     * remove here changes both the grid and what gets submitted.
     */
    public List<Photo> photoList = new ArrayList<>();
    public String recArriveTime = "";
    /**
     * dictKey of the chosen reason; it starts as the first dictionary entry's key and is sent with
     * the submission.
     */
    public String reasonKey = "";
    /**
     * Free-text reason; it stays "" unless reasonKey is "50", and is read from the input only at
     * submit time.
     */
    public String otherReason = "";
    /**
     * Position preselected when the reason picker opens, so reopening it shows the last choice.
     */
    public int reasonIndex = 0;
    /**
     * Dialog shown during submission and dismissed in onSaveResult; loadingDialog is used only for
     * photo compression.
     */
    public ProgressDialog progressDialog = null;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityCustTemporaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CustDetailViewModel.class);
        Intent intent = getIntent();
        distNum = intent.getStringExtra("distNum");
        // A missing extra becomes "" so later string use never sees null from the intent.
        custDetailJson = (intent.getStringExtra("custDetail") == null) ? ""
                : intent.getStringExtra("custDetail");
        recArriveTime = (intent.getStringExtra("recArriveTime") == null) ? ""
                : intent.getStringExtra("recArriveTime");
        // Saved state overrides the intent values, which the three keys written in
        // onSaveInstanceState make possible after a process or configuration restart.
        if (savedInstanceState != null) {
            // 取出缓存的值
            distNum = savedInstanceState.getString("distNum");
            custDetailJson = savedInstanceState.getString("custDetail");
            recArriveTime = savedInstanceState.getString("recArriveTime");
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        // custDetail supplies coNum and custId for the loads, the photo file names and the
        // submission, so the rest of onCreate depends on this parse.
        custDetail = JSON.parseObject(custDetailJson, CustDetail.class);
        AppLogger.logError("CustTemporaryActivity", " -- onCreate -- recArriveTime = {recArriveTime}" + recArriveTime);
        // 实例化烟草适配器并绑定到UI
        tobaccoAdapter = new TobaccoItemAdapter(this);
        // Base URL passed to the adapter, which uses it when showing item pictures.
        String tobaccoPicUrl = AppStorage.getTermParam("tobaccoPicUrl");
        tobaccoAdapter.setPicBaseUrl(tobaccoPicUrl);
        binding.rcyTobaccoList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcyTobaccoList.setAdapter(tobaccoAdapter);

        // 初始化烟草的数据列表
        tobaccoList = new ArrayList<>();

        // 初始化照片列表
        setupPhotoList();

        // 初始化原因列表
        List<Map<String, String>> reasonList = AppStorage.getDictList("LDM_DIST_TEMP_TEMP_REASON");
        // Display labels are built in the same order as reasonList, so a picker position indexes
        // both lists alike.
        List<String> reasonValueList = new ArrayList<>();
        for (Map<String, String> reason : reasonList) {
            reasonValueList.add(reason.get("dictValue"));
        }
        // Assumes the dictionary has at least one entry; an empty list would make get(0) throw
        // here and on the label line below.
        reasonKey = reasonList.get(0).get("dictKey");

        // 初始化点击事件
        binding.reasonBarSpinner.setText(reasonValueList.get(0) + "");
        binding.reasonBarSpinner.setOnClickListener(v -> showReasonPicker(reasonValueList, reasonList, v));
        // 后退
        binding.ivBack.setOnClickListener(this::onBackClick);
        // 请填写原因改变事件
        binding.tlOtherReason.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    binding.tlOtherReason.setError(null);
                }
            }
        });
        // 立即提交
        binding.btnSubmit.setOnClickListener(this::submitTemporary);

        // 重新加载coDetail信息
        viewModel.loadCoDetail(distNum, custDetail.getCoNum()).observe(this, this::updateTotalQty);

        // 重新加载烟草数据
        viewModel.loadTobaccoItems(distNum, custDetail.getCoNum()).observe(this, this::addTobaccoItems);

        // 重新加载照片
        viewModel.loadPhotosByCo(distNum, custDetail.getCoNum(), custDetail.getCustId())
                .observe(this, this::addPhotos);
    }

    /**
     * 展示原因选择弹窗
     */
    private void showReasonPicker(List<String> reasonValueList, List<Map<String, String>> reasonList, View v) {
        // Opens with reasonIndex checked; confirming updates the index, key and label together,
        // and cancelling just closes the dialog.
        SingleChoiceDialog dialog = new SingleChoiceDialog(this);
        dialog.setItems(reasonValueList, reasonIndex, null);
        dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int position) {
                // 更新缓存
                reasonIndex = position;
                Map<String,String> reasonMap = reasonList.get(reasonIndex);
                reasonKey = reasonMap.get("dictKey");
                binding.reasonBarSpinner.setText(reasonMap.get("dictValue") + "");
                dialog.dismiss();
                // 调整请填写界面
                if ("50".equals(reasonKey)) {
                    binding.tlOtherReason.setVisibility(View.VISIBLE);
                } else {
                    binding.tlOtherReason.setVisibility(View.GONE);
                    binding.tlOtherReason.getEditText().setText("");
                    otherReason = "";
                }
            }
        });
        dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int position) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void onBackClick(View v) {
        finish();
    }


    /**
     * 暂存
     */
    private void submitTemporary(View v) {
        // A "50" reason requires non-empty text; on failure it marks the field, shows a toast and
        // returns before anything is submitted.
        if ("50".equals(reasonKey)) {
            otherReason = binding.tlOtherReason.getEditText().getText().toString();
            if (StringUtils.isEmpty(otherReason)) {
                binding.tlOtherReason.setError("请填写原因");
                CustomToast.makeLight(this, "请填写原因", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        progressDialog = ProgressDialog.showProgressWithMessage(this, "正在提交数据\n请稍后...");
        // Copies each item's qtyBar into tempQtyBar, so the full delivered quantity of every line
        // is recorded as temporarily stored.
        for (TobaccoItem tobaccoItem : tobaccoList) {
            tobaccoItem.setTempQtyBar(tobaccoItem.getQtyBar());
        }
        // Disabled until a result arrives so repeated taps cannot submit twice; only the failure
        // branch of onSaveResult turns it back on.
        binding.btnSubmit.setEnabled(false);
        viewModel.submitTobaccoRecord(distNum, custDetail, recArriveTime, reasonKey, tobaccoList, otherReason, photoList)
                .observe(this, tobaccoRecordDict -> {
                            // 保存数据
                            onSaveResult(tobaccoRecordDict);
                        }
                );
    }

    /**
     * Code 1 counts as success; any other code dismisses the progress dialog, re-enables submit
     * and shows a failure toast.
     */
    private void onSaveResult(BaseResult result) {
        // 显示成功
        if (result.getCode() == 1) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            CustomToast.makeWarning(this, "暂存成功", Toast.LENGTH_LONG).show();
            //延迟一秒,关闭页面
            Handler mainHandler = new Handler();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            }, 1000);
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            binding.btnSubmit.setEnabled(true);
            CustomToast.makeNormal(this, "暂存失败！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 更新订单数量合计
     */
    private void updateTotalQty(CoDetail coDetail) {
        // Shows the order total taken from CoDetail.getQtyBar, e.g. 12 becomes "合计 12条".
        binding.tvQty.setText("合计 " + coDetail.getQtyBar() + "条");
    }


    /**
     * 接收烟草数据
     */
    private void addTobaccoItems(List<TobaccoItem> tobaccoItemList) {
        // Appends rather than replaces, then hands the whole list back to the adapter and redraws
        // it.
        tobaccoList.addAll(tobaccoItemList);
        tobaccoAdapter.setItems(tobaccoList);
        tobaccoAdapter.notifyDataSetChanged();
    }

    /**
     * Appends loaded photos to the shared list; photoAdapter must already exist, which
     * setupPhotoList in onCreate ensures.
     */
    private void addPhotos(List<Photo> newPhotos) {
        photoList.addAll(newPhotos);

        photoAdapter.setPhotos(photoList);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Launches the camera only if some activity can handle the capture intent and a target file
     * and URI could be made.
     */
    public final void openCamera() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
            File coPhotoFile = null;

            // File name joins delivery, customer and order ids with a millisecond timestamp, e.g.
            // distNum D1, custId C2, coNum O3 gives "D1_C2_O3_<millis>_temporary.jpg", so repeated
            // shots get distinct names.
            String photoRealName = distNum + "_" + custDetail.getCustId() + "_" + custDetail.getCoNum() + "_"
                    + DateUtil.getCurrentTimestampMillis() + "_temporary.jpg";
            try {
                coPhotoFile = FileUtils.createPictureFile(this, photoRealName);
            } catch (IOException ex) {
                AppLogger.logException("CustTemporaryActivity", " -- openCamera -- IOException：" + " = {IOException}", ex);
            }
            Uri photoUri = null;
            if (coPhotoFile != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    photoUri = FileProvider.getUriForFile(this, "com.caldanor.iscp.lmsm.fileprovider",
                            coPhotoFile);
                } else {
                    photoUri = Uri.fromFile(coPhotoFile);
                }
            }
            // Stored even when null, but the camera is started only with a valid URI, so request
            // 100 always carries a non-null cameraUri, kept across recreation via saved state.
            cameraUri = photoUri;
            if (photoUri != null) {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write to the provider URI; without the grant it could not
                // save the picture.
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(imageCaptureIntent, 100);
            }
        }
    }

    /**
     * Starts an image picker over external media under request code 101.
     */
    public final void openGallery() {
        Intent imageCaptureIntent = new Intent(Intent.ACTION_PICK, null);
        imageCaptureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(imageCaptureIntent, 101);
    }

    /**
     * Three-column grid; the adapter wraps photoList itself, so later list changes only need
     * notifyDataSetChanged.
     */
    public final void setupPhotoList() {
        binding.rcyTempPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(photoList);
        photoAdapter.setListener(new PhotoAdapter.PhotoActionListener() {
            @Override
            public void onPhotoClick(int index) {
                // Previews the tapped photo, with that photo's coNum as the caption.
                Uri uri = photoList.get(index).getUri();
                AppLogger.logInfo("CustTemporaryActivity", "uri=" + uri);

                ImagePreviewDialog dialog = new ImagePreviewDialog(CustTemporaryActivity.this);
                dialog.setImageUri(uri);
                dialog.setDescription(photoList.get((index)).getCoNum());
                dialog.show();

            }

            // A readable file is deleted through the view model, and the list changes only after a
            // successful result; otherwise the entry and local file are dropped at once and submit
            // is enabled only while photos remain.
            private void confirmDelete(ConfirmDialog deleteConfirmDialog, int index, View v) {
                deleteConfirmDialog.dismiss();
                Uri uri = photoList.get(index).getUri();
                if (viewModel.isPhotoUploaded(uri)) {
                    viewModel.deletePhoto(uri).observe(CustTemporaryActivity.this,
                            result -> onDeleteResult(uri, index, result));
                } else {
                    viewModel.removeShopPhotoFile(uri);
                    photoList.remove(index);
                    photoAdapter.setPhotos(photoList);
                    photoAdapter.notifyDataSetChanged();
                    if (photoList == null || photoList.size() == 0) {
                        binding.btnSubmit.setEnabled(false);
                    } else {
                        binding.btnSubmit.setEnabled(true);
                    }
                    // Rescans the path so the system media index no longer lists the removed file.
                    MediaScannerConnection.scanFile(CustTemporaryActivity.this, new String[]{uri.getPath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    AppLogger.logError("CustTemporaryActivity", "ExternalStorage Scanned " + path + ":");
                                    AppLogger.logError("CustTemporaryActivity", "ExternalStorage-> uri=" + uri);
                                }
                            });
                }
            }

            @Override
            public void onDeleteClick(int index) {
                // show() runs before setMessage; the message counts from one, so index 0 reads
                // "第1张".
                ConfirmDialog deleteConfirmDialog = new ConfirmDialog(CustTemporaryActivity.this);
                deleteConfirmDialog.setCancelable(true);
                deleteConfirmDialog.setCanceledOnTouchOutside(true);
                deleteConfirmDialog.show();
                deleteConfirmDialog.setMessage("是否删除第" + (index + 1) + "张照片");
                deleteConfirmDialog.getCancelButton().setOnClickListener(v -> deleteConfirmDialog.dismiss());
                deleteConfirmDialog.getConfirmButton().setOnClickListener(v -> confirmDelete(deleteConfirmDialog, index, v));
            }

            @Override
            public void onAddClick() {
                // Adding a photo always goes through the permission check, which then opens the
                // camera.
                ensureCameraPermission();
            }

            // Same flow as confirmDelete, entered from a long press rather than the delete icon.
            private void confirmLongPressDelete(ConfirmDialog deleteConfirmDialog, int index, View v) {
                deleteConfirmDialog.dismiss();
                Uri uri = photoList.get(index).getUri();
                if (viewModel.isPhotoUploaded(uri)) {
                    viewModel.deletePhoto(uri)
                            .observe(CustTemporaryActivity.this, result -> onLongPressDeleteResult(uri, index, result));
                } else {
                    viewModel.removeShopPhotoFile(uri);
                    photoList.remove(index);
                    photoAdapter.setPhotos(photoList);
                    photoAdapter.notifyDataSetChanged();
                    if (photoList == null || photoList.size() == 0) {
                        binding.btnSubmit.setEnabled(false);
                    } else {
                        binding.btnSubmit.setEnabled(true);
                    }
                    MediaScannerConnection.scanFile(CustTemporaryActivity.this, new String[]{uri.getPath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    AppLogger.logError("CustTemporaryActivity", "ExternalStorage Scanned " + path + ":");
                                    AppLogger.logError("CustTemporaryActivity", "ExternalStorage-> uri=" + uri);
                                }
                            });
                }
            }

            @Override
            public void onPhotoLongClick(View v, int index) {
                ConfirmDialog deleteConfirmDialog = new ConfirmDialog(CustTemporaryActivity.this);
                deleteConfirmDialog.setCancelable(true);
                deleteConfirmDialog.setCanceledOnTouchOutside(true);
                deleteConfirmDialog.show();
                deleteConfirmDialog.setMessage("是否删除第" + (index + 1) + "张照片");
                deleteConfirmDialog.getCancelButton().setOnClickListener(view -> deleteConfirmDialog.dismiss());
                deleteConfirmDialog.getConfirmButton()
                        .setOnClickListener(view -> confirmLongPressDelete(deleteConfirmDialog, index, view));
            }

            // Removes the entry only when the server returns code 1; any other code leaves list
            // and file as they were and shows a network toast.
            private void onDeleteResult(Uri uri, int index, BaseResult result) {
                if (1 == result.getCode()) {
                    viewModel.removeShopPhotoFile(uri);
                    photoList.remove(index);
                    photoAdapter.setPhotos(photoList);
                    photoAdapter.notifyDataSetChanged();
                    MediaScannerConnection.scanFile(CustTemporaryActivity.this, new String[]{uri.getPath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    AppLogger.logError("CustTemporaryActivity", "ExternalStorage Scanned " + path + ":");
                                    AppLogger.logError("CustTemporaryActivity", "ExternalStorage-> uri=" + uri);
                                }
                            });
                } else {
                    Toast.makeText(CustTemporaryActivity.this, "删除失败，请检查网络！", Toast.LENGTH_SHORT).show();
                }
            }

            // Long-press counterpart of onDeleteResult, with the same success and failure
            // handling.
            private void onLongPressDeleteResult(Uri uri, int index, BaseResult result) {
                if (1 == result.getCode()) {
                    viewModel.removeShopPhotoFile(uri);
                    photoList.remove(index);
                    photoAdapter.setPhotos(photoList);
                    photoAdapter.notifyDataSetChanged();
                    MediaScannerConnection.scanFile(CustTemporaryActivity.this, new String[]{uri.getPath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    AppLogger.logError("CustTemporaryActivity", "ExternalStorage Scanned " + path + ":");
                                    AppLogger.logError("CustTemporaryActivity", "ExternalStorage-> uri=" + uri);
                                }
                            });
                } else {
                    Toast.makeText(CustTemporaryActivity.this, "删除失败，请检查网络！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.rcyTempPhotoList.setAdapter(photoAdapter);
    }

    public final void ensureCameraPermission() {
        // Checks CAMERA permission; if granted it opens the camera now, otherwise it requests it
        // under code 18 and onRequestPermissionsResult continues.
        int permissionResult = ContextCompat.checkSelfPermission(getApplication(), android.Manifest.permission.CAMERA);
        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA},
                    18);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 18) {
            // grantResults may be empty when the request is interrupted, so length is checked
            // before index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 19) {
            // Code 19 continues to the gallery when read access is granted, otherwise shows a
            // refusal toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                Toast.makeText(this, "查看相册权限被拒绝", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存UI状态到状态Bundle中
        outState.putString("distNum", distNum);
        outState.putString("custDetail", custDetailJson);
        outState.putString("recArriveTime", recArriveTime);
        outState.putParcelable("cameraUri", cameraUri);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the camera launch from openCamera; cancelling only logs, and any other
        // result code shows a failure toast.
        if (requestCode == 100) { // 拍照
            if (resultCode == RESULT_OK) {
                AppLogger.logError("CustTemporaryActivity",
                        " -- onActivityResult -- ： = {mCameraUri}" + cameraUri.toString());
                // Cancelable progress shown while the view model compresses the shot; the observer
                // dismisses it.
                loadingDialog = ProgressDialog.showCancelableProgress(this, "压缩中…", true,
                        null);
                // addPhotoFromCamera takes a list of customers, so the single customer is wrapped
                // in one.
                List<CustDetail> custDetailList = new ArrayList<>();
                custDetailList.add(custDetail);
                viewModel.addPhotoFromCamera(distNum, custDetailList, cameraUri).observe(this, new Observer<List<Photo>>() {
                    @Override
                    public void onChanged(List<Photo> photos) {
                        loadingDialog.dismiss();
                        photoList.addAll(photos);
                        photoAdapter.setPhotos(photoList);
                        photoAdapter.notifyDataSetChanged();
                        binding.btnSubmit.setEnabled(photoList != null && photoList.size() != 0);
                        // Collects the new files' paths so the media scanner indexes them all in
                        // one call.
                        List<String> uriList = new ArrayList<>();
                        for (Photo photo : photos) {
                            uriList.add(photo.getUri().getPath());
                        }
                        MediaScannerConnection.scanFile(CustTemporaryActivity.this,
                                uriList.toArray(new String[]{}), null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        AppLogger.logError("CustTemporaryActivity", "ExternalStorage Scanned " + path + ":");
                                        AppLogger.logError("CustTemporaryActivity", "ExternalStorage-> uri=" + uri);
                                    }
                                });
                    }
                });
            } else if (resultCode == RESULT_CANCELED) {
                AppLogger.logError("CustTemporaryActivity", " -- onActivityResult -- 拍照取消");
            } else {
                CustomToast.makeNormal(this, "相机回调失败！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
