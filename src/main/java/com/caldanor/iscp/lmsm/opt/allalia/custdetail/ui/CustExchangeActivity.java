/*
 * Builds and submits an exchange request for one customer delivery order. onCreate reads the route
 * number, the order JSON and the arrival time from the launching intent, or from saved state, and
 * parses the order. It then asks CustDetailViewModel for the exchangeable cigarette items and the
 * existing photos. The user sets quantities per item, picks a reason from a dictionary list and
 * adds or deletes camera photos. tobaccoItems, photoList and totalQty are shared by the adapter
 * callbacks, the load results and onSubmitClick. Submit sends only items with a positive quantity
 * and, after success, finishes with RESULT_OK after a one-second pause.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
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
import com.caldanor.iscp.lmsm.databinding.AppActivityCustExchangeBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppStorage;
import app.vallelia.viewmodel.CustDetailViewModel;
import app.custdetail.adapter.ExchangeAdapter;
import app.custdetail.adapter.PhotoAdapter;
import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.dialog.imagepreview.ImagePreviewDialog;
import app.file.FileUtils;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import cn.hutool.core.text.CharSequenceUtil;

/**
 * 调换单-明细页-调换单提交申请
 */
public class CustExchangeActivity extends BaseActivity {
    private final String TAG = "CustExchangeActivity";
    /**
     * The camera request code is matched in onActivityResult, and the two permission codes are
     * matched in onRequestPermissionsResult to choose between the camera and the gallery.
     */
    private static final int CAMERA_REQUEST_CODE = 100;
    private static final int CAMERA_PERMISSIONS_REQUEST = 18;
    private static final int GALLERY_PERMISSIONS_REQUEST = 19;

    private static final int GALLERY_REQUEST_CODE = 101;
    public AppActivityCustExchangeBinding binding;
    public CustDetailViewModel viewModel;
    public String distNum;//途经号
    public CustDetail custDetail;
    /**
     * Kept as the raw JSON string so that onSaveInstanceState can store it again unchanged and
     * onCreate can re-parse it after recreation.
     */
    public String custDetailJson;//已选单对象
    public List<TobaccoItem> tobaccoItems;
    public ExchangeAdapter exchangeAdapter;
    /**
     * Running bar count shown in tvQty. It is seeded from the adapter's total when items load, and
     * every quantity callback then adds its value to it.
     */
    public int totalQty = 0;
    public Context context = this;

    /**
     * Position in the reason dictionary list. It preselects the entry in the dialog and starts at
     * 0 to match the default reasonKey set in onCreate.
     */
    public int selectedReasonIndex = 0;
    /**
     * Set by openCamera just before the camera starts and read back in onActivityResult. It stays
     * null when the picture file could not be created, and in that case the camera is not
     * launched.
     */
    public Uri cameraUri;
    public String recArriveTime = "";//预达时间
    public String reasonKey = "";//调换原因key
    public String otherReason = "";//调换原因为'其他'时，需输入其他原因文本
    /**
     * Single list that photoAdapter shows. Loaded and camera photos are appended to it, deletions
     * remove entries by index, and the whole list is sent on submit.
     */
    public List<Photo> photoList = new ArrayList<>();
    public PhotoAdapter photoAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Shown while a submit is pending and dismissed in onSubmitResult on both success and failure.
     */
    public ProgressDialog loadingDialog = null;
    public ProgressDialog compressDialog;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityCustExchangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CustDetailViewModel.class);
        Intent intent = getIntent();
        distNum = intent.getStringExtra("distNum");
        // A missing extra becomes an empty string, so the parsing and logging below never receive
        // null from the intent.
        custDetailJson = intent.getStringExtra("custDetail") == null ? "" : intent.getStringExtra("custDetail");
        recArriveTime = intent.getStringExtra("recArriveTime") == null ? "" : intent.getStringExtra("recArriveTime");
        // After recreation the saved values replace the intent values. The keys must match those
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            distNum = savedInstanceState.getString("distNum");
            custDetailJson = savedInstanceState.getString("custDetail");
            recArriveTime = savedInstanceState.getString("recArriveTime");
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        // custDetail supplies coNum and custId for the loads, the photo file names and the submit,
        // so it must parse to a non-null object.
        custDetail = JSON.parseObject(custDetailJson, CustDetail.class);
        AppLogger.logError(TAG + " -- onCreate -- recArriveTime = {recArriveTime}" , recArriveTime);
        // Runs before the loads below so that exchangeAdapter and layoutManager already exist when
        // results arrive and when the search watcher scrolls.
        initExchangeList();

        // Starts empty. onTobaccoItemsLoaded fills it, and both the search watcher and
        // onSubmitClick iterate it.
        tobaccoItems = new ArrayList<>();

        // Each map carries a dictKey and a dictValue. The display list keeps the same order, so
        // one index selects both the label and the key.
        List<Map<String, String>> byxyyyList = AppStorage.getDictList("LDM_DIST_EXCHANGE_EXCHANGE_REASON");
        final List<String> ayxyyyListValue = new ArrayList<>();
        for (Map<String, String> map : byxyyyList) {
            ayxyyyListValue.add(map.get("dictValue"));
        }
        // Defaults to the first dictionary entry. An empty dictionary list would throw here.
        reasonKey = byxyyyList.get(0).get("dictKey");
        binding.reasonBarSpinner.setText("" + ayxyyyListValue.get(0));
        binding.reasonBarSpinner.setOnClickListener(view ->
                showReasonDialog(ayxyyyListValue, byxyyyList, view));

        initPhotoList();
        // 返回按钮点击事件
        binding.ivBack.setOnClickListener(this::onBackClick);
        // Jumps to the first item whose name contains the typed text. For items [A, Bx, C] and the
        // query "x", index reaches 2 on Bx, so position 1 is scrolled to the top.
        binding.tvSearchItemBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要实现
            }

            @Override
            public void onTextChanged(CharSequence queryText, int start, int before, int count) {
                // Blank text and a not-yet-created adapter both leave the list where it is.
                if (queryText == null || queryText.toString().trim().length() == 0) {
                    return;
                }
                if (exchangeAdapter == null) {
                    return;
                }
                int index = 0;
                for (TobaccoItem item : tobaccoItems) {
                    index++;
                    // A case-sensitive substring match. Only the first hit is used, and the loop
                    // returns immediately after it.
                    if (item.getItemName().contains(queryText)) {
                        CustExchangeActivity.this.layoutManager.scrollToPositionWithOffset(index - 1, 0);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不需要实现
            }
        });
        // onSubmitClick sets the error on this field; this watcher clears it as soon as any text
        // is typed.
        binding.tlOtherReason.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    binding.tlOtherReason.setError(null);
                }
            }
        });

        // 提交申请按钮点击（执行方法内使用viewModel的方法）
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);

        // Both loads use the route number and the order's coNum, and the photo load also uses
        // custId. Their lists reach onTobaccoItemsLoaded and onPhotosLoaded respectively.
        viewModel.loadTobaccoItems(distNum, custDetail.getCoNum())//配送单可调换的卷烟
                .observe(this, this::onTobaccoItemsLoaded);
        viewModel.loadPhotosByCo(distNum, custDetail.getCoNum(), custDetail.getCustId())//相片
                .observe(this, this::onPhotosLoaded);
    }

    public final void initExchangeList() {
        String baseUrl = AppStorage.getTermParam("tobaccoPicUrl");
        // Item pictures are addressed relative to the terminal parameter tobaccoPicUrl.
        exchangeAdapter = new ExchangeAdapter(context);
        exchangeAdapter.setPicBaseUrl(baseUrl);
        layoutManager = new LinearLayoutManager(this);
        binding.rcyExchangeList.setLayoutManager(layoutManager);
        binding.rcyExchangeList.setAdapter(exchangeAdapter);
        exchangeAdapter.setListener(new ExchangeAdapter.ExchangeChangeListener() {
            @Override
            public void onQuantityChanged(int qty) {
                // The reported qty is added, not assigned. For example, a total of 5 and a
                // callback with 2 shows "合计： 7条".
                totalQty += qty;
                binding.tvQty.setText("合计： " + totalQty + "条");
            }
        });
    }

    public final void initPhotoList() {
        // Photos are laid out in a three-column grid.
        binding.rcyExchangePhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(photoList);
        photoAdapter.setListener(new PhotoAdapter.PhotoActionListener() {
            @Override
            public void onAddClick() {
                // Adding a photo always goes through the camera permission check, which then opens
                // the camera.
                requestCameraPermission();
            }

            @Override
            public void onPhotoClick(int index) {
                Uri uri = photoList.get(index).getUri();
                AppLogger.logInfo(TAG, "uri=" + uri);
                ImagePreviewDialog dialog = new ImagePreviewDialog(CustExchangeActivity.this);
                dialog.setImageUri(uri);
                // The preview caption is the photo's coNum.
                dialog.setDescription(photoList.get(index).getCoNum());
                dialog.show();
            }

            @Override
            public void onDeleteClick(int index) {
                ConfirmDialog dialog = new ConfirmDialog(CustExchangeActivity.this);
                dialog.setCancelable(true); // 允许按返回键取消
                dialog.setCanceledOnTouchOutside(true); // 允许点击dialog以外区域取消dialog
                dialog.show();
                // The index is zero-based, so the message numbers photos from 1; index 0 reads as
                // photo 1.
                dialog.setMessage("是否删除第" + (index + 1) + "张照片");
                dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
                dialog.getConfirmButton().setOnClickListener(view -> {
                    dialog.dismiss();// 取消弹窗
                    Uri uri = photoList.get(index).getUri();
                    // A readable file is first deleted through the view model and removed locally
                    // only when the result code is 1. Otherwise it is removed locally without that
                    // call.
                    if (viewModel.isPhotoUploaded(uri)) {
                        viewModel.deletePhoto(uri)
                                .observe(CustExchangeActivity.this, result -> {
                                    if (1 == result.getCode()) {
                                        viewModel.removeShopPhotoFile(uri);
                                        photoList.remove(index);
                                        photoAdapter.setPhotos(photoList);
                                        photoAdapter.notifyDataSetChanged();
                                        // Submit stays enabled only while at least one photo
                                        // remains.
                                        binding.btnSubmit.setEnabled(photoList != null && photoList.size() != 0);
                                        // Rescanning the removed path lets the media store drop
                                        // its entry for the file.
                                        MediaScannerConnection.scanFile(CustExchangeActivity.this, new String[]{uri.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {
                                                AppLogger.logError(TAG, "ExternalStorage Scanned " + path + ":");
                                                AppLogger.logError(TAG, "ExternalStorage-> uri=" + uri);
                                            }
                                        });
                                    } else {
                                        // On a non-1 code the photo stays in the list and only a
                                        // toast is shown.
                                        Toast.makeText(CustExchangeActivity.this, "删除失败，请检查网络！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {//不调用删除接口，直接移除照片
                        viewModel.removeShopPhotoFile(uri);
                        photoList.remove(index);
                        photoAdapter.setPhotos(photoList);
                        photoAdapter.notifyDataSetChanged();
                        binding.btnSubmit.setEnabled(photoList != null && photoList.size() != 0);
                        MediaScannerConnection.scanFile(CustExchangeActivity.this, new String[]{uri.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                AppLogger.logError(TAG, "ExternalStorage Scanned " + path + ":");
                                AppLogger.logError(TAG, "ExternalStorage-> uri=" + uri);
                            }
                        });
                    }
                });
            }

            @Override
            public void onPhotoLongClick(View v, int index) {
                // Offers the same confirm-and-delete flow as onDeleteClick, started by a long
                // press instead.
                ConfirmDialog dialog = new ConfirmDialog(CustExchangeActivity.this);
                dialog.setCancelable(true); // 允许按返回键取消
                dialog.setCanceledOnTouchOutside(true); // 允许点击dialog以外区域取消dialog
                dialog.show();
                dialog.setMessage("是否删除第" + (index + 1) + "张照片");
                dialog.getCancelButton().setOnClickListener(cancelView -> dialog.dismiss());
                dialog.getConfirmButton().setOnClickListener(view -> {
                    dialog.dismiss();// 取消弹窗
                    Uri uri = photoList.get(index).getUri();
                    // As in onDeleteClick, a readable file needs result code 1 before it is
                    // removed from photoList.
                    if (viewModel.isPhotoUploaded(uri)) {
                        viewModel.deletePhoto(uri)
                                .observe(CustExchangeActivity.this, result -> {
                                    if (1 == result.getCode()) {
                                        viewModel.removeShopPhotoFile(uri);
                                        photoList.remove(index);
                                        photoAdapter.setPhotos(photoList);
                                        photoAdapter.notifyDataSetChanged();
                                        binding.btnSubmit.setEnabled(photoList != null && photoList.size() != 0);
                                        MediaScannerConnection.scanFile(CustExchangeActivity.this, new String[]{uri.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {
                                                AppLogger.logError(TAG, "ExternalStorage Scanned " + path + ":");
                                                AppLogger.logError(TAG, "ExternalStorage-> uri=" + uri);
                                            }
                                        });
                                    } else {
                                        Toast.makeText(CustExchangeActivity.this, "删除失败，请检查网络！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {//不调用删除接口，直接移除照片
                        viewModel.removeShopPhotoFile(uri);
                        photoList.remove(index);
                        photoAdapter.setPhotos(photoList);
                        photoAdapter.notifyDataSetChanged();
                        binding.btnSubmit.setEnabled(photoList != null && photoList.size() != 0);
                        MediaScannerConnection.scanFile(CustExchangeActivity.this, new String[]{uri.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                AppLogger.logError(TAG, "ExternalStorage Scanned " + path + ":");
                                AppLogger.logError(TAG, "ExternalStorage-> uri=" + uri);
                            }
                        });
                    }

                });
            }
        });

        // The adapter is attached only after its listener is set, so every row has working
        // callbacks.
        binding.rcyExchangePhotoList.setAdapter(photoAdapter);
    }

    /**
     * 弹出可选调换原因列表
     *
     * @param ayxyyyListValue 可选调换原因文本列表
     * @param byxyyyList      调换原因的list
     * @param v               点击事件view
     */
    private void showReasonDialog(List<String> ayxyyyListValue, List<Map<String, String>> byxyyyList, View v) {

        SingleChoiceDialog dialog = new SingleChoiceDialog(this);
        // The dialog opens with the current choice preselected.
        dialog.setItems(ayxyyyListValue, selectedReasonIndex, null);
        dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int which) {
                // 选择之后在此处理点击逻辑
                selectedReasonIndex = which;
                // which indexes byxyyyList, which is in the same order as the displayed labels.
                Map<String, String> chosenMap = byxyyyList.get(which);
                reasonKey = chosenMap.get("dictKey");
                binding.reasonBarSpinner.setText("" + chosenMap.get("dictValue"));
                dialog.dismiss();
                // Only key "50" shows the extra text field. Any other key hides it and clears both
                // the field and otherReason, so stale text is not submitted.
                if ("50".equals(reasonKey)) {
                    binding.tlOtherReason.setVisibility(View.VISIBLE);
                } else {
                    binding.tlOtherReason.setVisibility(View.GONE);
                    binding.tlOtherReason.getEditText().setText("");
                    otherReason = "";
                }
            }
        });
        // Cancelling only closes the dialog, so the previous reason stays selected.
        dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 返回按钮点击事件
    private void onBackClick(View view) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        finish();
    }

    private void onSubmitResult(BaseResult result) {
        // Code 1 is treated as success, and every other code takes the failure branch.
        if (result.getCode() == 1) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            CustomToast.makeWarning(CustExchangeActivity.this, "调换提交成功", Toast.LENGTH_LONG).show();
            // The one-second delay keeps the screen up while the toast shows. Then RESULT_OK tells
            // the caller that the submit went through.
            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    CustExchangeActivity.this.setResult(RESULT_OK);
                    finish();
                }
            };
            handler.postDelayed(runnable, 1000);
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The button was disabled in onSubmitClick, and re-enabling it here lets the user
            // retry.
            binding.btnSubmit.setEnabled(true);
            CustomToast.makeNormal(CustExchangeActivity.this, "调换提交失败", Toast.LENGTH_LONG).show();
        }
    }

    private void onSubmitClick(View view) {
        // 执行提交操作

        List<TobaccoItem> selectedItems = new ArrayList<>();
        for (TobaccoItem item : tobaccoItems) {
            // The quantity is stored as a string. A null or non-numeric value throws
            // NumberFormatException here.
            int qtyBar = Integer.parseInt(item.getExchangeQtyBar());
            if (qtyBar > 0) {
                selectedItems.add(item);
            }
        }
        // At least one item with a positive quantity is required before anything is sent.
        if (selectedItems.size() == 0) {
            CustomToast.makeLight(CustExchangeActivity.this, "调换数量不能为0", Toast.LENGTH_SHORT).show();
            return;
        }
        // For reason key "50", the typed text is read into otherReason; if it is rejected, an
        // error and a toast stop the submit.
        if ("50".equals(reasonKey)) {
            otherReason = binding.tlOtherReason.getEditText().getText().toString();
            if (CharSequenceUtil.isEmpty(otherReason)) {
                binding.tlOtherReason.setError("请填写原因");
                CustomToast.makeLight(CustExchangeActivity.this, "请填写原因", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The button is disabled while the request is pending to block a second submit;
        // onSubmitResult re-enables it only on failure.
        loadingDialog = ProgressDialog.showProgressWithMessage(CustExchangeActivity.this, "正在提交数据\n请稍后...");
        binding.btnSubmit.setEnabled(false);
        // Sends the filtered items, the reason key, the extra text (empty unless the key is "50"),
        // the arrival time and the full photo list.
        viewModel.submitPromoOrder(distNum, custDetail, recArriveTime, reasonKey, selectedItems, otherReason, photoList)
                .observe(this, this::onSubmitResult);

    }

    private void onTobaccoItemsLoaded(List<TobaccoItem> items) {
        // Items are appended to the shared list, which the adapter then displays.
        tobaccoItems.addAll(items);
        exchangeAdapter.setItems(tobaccoItems);
        // totalQty is seeded with the adapter's initial sum, so later quantity deltas build on it.
        totalQty += exchangeAdapter.getTotalExchangeQty();
        binding.tvQty.setText("合计： " + exchangeAdapter.getTotalExchangeQty() + "条");
        exchangeAdapter.notifyDataSetChanged();
    }

    private void onPhotosLoaded(List<Photo> photos) {
        // Existing photos are appended to photoList, which camera photos may also extend.
        photoList.addAll(photos);
        photoAdapter.setPhotos(photoList);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 从相册里调用图片
     */
    public final void pickImageFromGallery() {
        // Picks one image from external media, and the result returns under GALLERY_REQUEST_CODE.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, null);
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(galleryIntent, GALLERY_REQUEST_CODE);
    }

    /**
     * 拍照
     */
    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no installed app can handle the capture intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri photoURI = null;
            // The name joins the route number, customer id, order number and current millis. For
            // example, R1, C9, O5 and 123 give "R1_C9_O5_123_exchange.jpg".
            String timeStamp = distNum + "_" + custDetail.getCustId() + "_" + custDetail.getCoNum() + "_" + DateUtil.getCurrentTimestampMillis();
            String imageFileName = timeStamp + "_exchange.jpg";
            File photoFile = null;
            try {
                // On IOException the failure is logged, photoFile stays null and the camera is not
                // started.
                photoFile = FileUtils.createPictureFile(this, imageFileName);
            } catch (IOException ex) {
                // Error occurred while creating the File
                AppLogger.logException("CustExchangeActivity", " -- openCamera -- IOException：" + " = {IOException}", ex);
            }

            if (photoFile != null) {
                String mCurrentPhotoPath = photoFile.getAbsolutePath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(this, "com.caldanor.iscp.lmsm.fileprovider", photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }
            }

            cameraUri = photoURI;

            if (photoURI != null) {
                // EXTRA_OUTPUT makes the camera write the full-size image to photoURI, and the
                // write grant lets the camera app open that URI.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }
        }
    }

    public final void requestCameraPermission() {
        Application app = this.getApplication();
        // With the permission already granted the camera opens at once. Otherwise the answer
        // arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(app, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSIONS_REQUEST) {
            // Only one permission is requested each time, so only the first result is checked; an
            // empty array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == GALLERY_PERMISSIONS_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImageFromGallery();
            } else {
                Toast.makeText(this, "查看相册权限被拒绝", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // cameraUri was set by openCamera before the camera was started.
                AppLogger.logError(TAG, " -- onActivityResult -- ：" + " = {mCameraUri}" + cameraUri.toString());

                // The dialog stays up until the view model returns the processed photos.
                compressDialog = ProgressDialog.showCancelableProgress(CustExchangeActivity.this, "压缩中…", true, null);
                // 接待单只有一个
                List<CustDetail> receiveOrders = new ArrayList<>();
                receiveOrders.add(custDetail);
                viewModel.addPhotoFromCamera(distNum, receiveOrders, cameraUri).observe(CustExchangeActivity.this, new Observer<List<Photo>>() {
                    @Override
                    public void onChanged(List<Photo> photos) {
                        compressDialog.dismiss();
                        // New photos are appended after the loaded ones, which keeps the existing
                        // indices valid for deletion.
                        photoList.addAll(photos);
                        photoAdapter.setPhotos(photoList);
                        photoAdapter.notifyDataSetChanged();
                        binding.btnSubmit.setEnabled(photoList != null && photoList.size() != 0);

                        List<String> paths = new ArrayList<>();
                        for (Photo photo : photos) {
                            paths.add(photo.getUri().getPath());
                        }
                        // Scanning the new files adds them to the media store.
                        MediaScannerConnection.scanFile(CustExchangeActivity.this, paths.toArray(new String[0]), null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                AppLogger.logError(TAG, "ExternalStorage Scanned " + path + ":");
                                AppLogger.logError(TAG, "ExternalStorage-> uri=" + uri);
                            }
                        });
                    }
                });
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled capture is only logged, and no photo is added.
                AppLogger.logError(TAG, " -- onActivityResult -- 拍照取消");
            } else {
                CustomToast.makeNormal(CustExchangeActivity.this, "相机回调失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存选中的任务
        outState.putString("distNum", distNum);
        outState.putString("custDetail", custDetailJson);
        outState.putString("recArriveTime", recArriveTime);
        outState.putParcelable("cameraUri", cameraUri);
    }


}
