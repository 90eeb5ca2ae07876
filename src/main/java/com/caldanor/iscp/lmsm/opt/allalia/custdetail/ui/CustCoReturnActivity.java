/*
 * Lets a user return goods from one customer order. onCreate reads a distribution number, a
 * customer record as JSON and an arrival time from the intent or saved state. It then asks the
 * view model for the order's tobacco items and existing photos and fills two RecyclerViews with
 * them. Per-item return counts live in TobaccoItem objects that tobaccoList and the adapter share;
 * returnQty and the total label follow adapter callbacks, loads and select-all. Photos come from
 * the camera or album through permission checks, startActivityForResult and a compress step in the
 * view model, and are appended to the list the grid adapter reads. Submit keeps only items with a
 * positive count, confirms the totals in a dialog, posts them with the chosen reason key and
 * closes with RESULT_OK on success.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.databinding.AppActivityCustCoReturnBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.common.date.DateUtil;
import app.file.FileUtils;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.MultiTextDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.dialog.imagepreview.ImagePreviewDialog;
import app.ui.loading.ProgressDialog;
import app.config.AppStorage;
import app.vallelia.viewmodel.CustDetailViewModel;
import app.custdetail.adapter.PhotoGridAdapter;
import app.custdetail.adapter.TobaccoReturnAdapter;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import cn.hutool.core.text.CharSequenceUtil;

/**
 * 门店详情--商品退货异常
 */
public class CustCoReturnActivity extends BaseActivity {

    /**
     * 页面绑定对象
     */
    public AppActivityCustCoReturnBinding binding;

    /**
     * viewModel
     */
    public CustDetailViewModel viewModel;

    /**
     * 卷烟退货适配器
     */
    public TobaccoReturnAdapter tobaccoAdapter;
    /**
     * 门店拍照适配器
     */
    public PhotoGridAdapter photoAdapter;

    /**
     * 接收客户信息
     */
    public String distNum;
    /**
     * Parsed from custDetailJson in onCreate; its customer id and order number feed file names,
     * loads and submit.
     */
    public CustDetail custDetail;
    /**
     * Raw JSON kept alongside the parsed object so onSaveInstanceState can store it as a string.
     */
    public String custDetailJson;
    /**
     * Created in onCreate and handed to the adapter as the same list instance, so edits to its
     * items show in both.
     */
    public List<TobaccoItem> tobaccoList;
    /**
     * Running total shown in the label: load results, adapter change callbacks and select-all all
     * update it.
     */
    public int returnQty = 0;
    /**
     * Index of the last chosen reason, passed back to the picker as its preselected row.
     */
    public int reasonIndex = 0;
    /**
     * Empty string when the intent has no value; sent unchanged with the submit.
     */
    public String recArriveTime = "";
    /**
     * dictKey of the chosen return reason; onCreate sets it to the first dictionary entry, and the
     * picker replaces it.
     */
    public String reasonKey = "";

    /**
     * Output location given to the camera; onActivityResult reads it back for request 100, since
     * the result intent is not used.
     */
    public Uri cameraUri;
    /**
     * One list instance shared with PhotoGridAdapter; every add or remove changes it, and then
     * setPhotos and a notify refresh the grid.
     */
    public List<Photo> photos = new ArrayList<Photo>();
    /**
     * Shown while the view model compresses a photo and dismissed in that observer.
     */
    public ProgressDialog compressDialog;

    /**
     * Stays null until the first submit, which is why both result branches check for null before
     * dismissing.
     */
    public ProgressDialog submitDialog = null;

    /**
     * 退货确认dialog
     */
    private void showConfirmDialog(final View view) {
        // BigDecimal sums each price times its returned bars. Example: items returning 2 and 1
        // bars give totalReturnQty 3 and a price total of the two products added together.
        BigDecimal totalprice = BigDecimal.ZERO;
        List<TobaccoItem> param = new ArrayList<TobaccoItem>();
        int totalReturnQty = 0;

        for (TobaccoItem item : tobaccoList) {
            // returnQtyBar is a string; Integer.parseInt throws NumberFormatException if it is
            // empty or not numeric.
            if (Integer.parseInt(item.getReturnQtyBar()) > 0) {
                param.add(item);
                totalprice = totalprice.add(BigDecimal.valueOf(item.getPrice()).multiply(new BigDecimal(item.getReturnQtyBar())));
                totalReturnQty += Integer.parseInt(item.getReturnQtyBar());
            }
        }

        // When no item has a positive count, only a toast appears and the dialog never opens.
        if (param.size() == 0) {
            CustomToast.makeLight(this, "退货数量不能为0", Toast.LENGTH_SHORT).show();
            return;
        }

        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setMessage(Html.fromHtml("退货后将无法再进行确认收货<br/>" + "确认退货数量及金额无误<br/>" + "<font color=\"#FF3858\">" + totalReturnQty + " </font>" + "条 / " + "<font color=\"#FF3858\">" + totalprice + " </font>" + "元"));
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
        // Only the filtered items with positive counts are sent; submitReturn dismisses this
        // dialog.
        dialog.getConfirmButton().setOnClickListener(v -> submitReturn(dialog, param, v));
    }

    /**
     * 全选退货数量
     *
     * @param view
     */
    private void selectAll(final View view) {
        // Sums the current return counts and the available bars. If any item is below full, every
        // item is set to full; if all are at full, every item goes back to zero. Example:
        // available 5 and 3 with returns 2 and 3 gives 5 < 8, so both become full and returnQty is
        // 8; a second tap sees 8 == 8 and clears them. When count exceeds qtyBarSum, nothing
        // changes.
        List<TobaccoItem> items = tobaccoAdapter.getItems();
        int count = 0;
        int qtyBarSum = 0;
        for (TobaccoItem item : items) {
            count += Integer.parseInt(item.getReturnQtyBar());
            qtyBarSum += Integer.parseInt(item.getQtyBar());
        }
        if (count < qtyBarSum) {
            for (TobaccoItem item : items) {
                item.setReturnQtyBar(item.getQtyBar());
            }
            returnQty = qtyBarSum;
            // The adapter's own total is reset before the items are reassigned; the label reads
            // the adapter total, not returnQty.
            tobaccoAdapter.setTotalReturnQty(0);
            tobaccoAdapter.setItems(items);
            tobaccoAdapter.notifyDataSetChanged();
            binding.tvQty.setText("合计： " + tobaccoAdapter.getTotalReturnQty() + "条");
        } else if (count == qtyBarSum) {
            for (TobaccoItem item : items) {
                item.setReturnQtyBar("0");
            }
            returnQty = 0;
            tobaccoAdapter.setTotalReturnQty(0);
            tobaccoAdapter.setItems(items);
            tobaccoAdapter.notifyDataSetChanged();
            binding.tvQty.setText("合计： " + tobaccoAdapter.getTotalReturnQty() + "条");
        }

    }

    // 获取卷烟列表
    private void onTobaccoLoaded(List<TobaccoItem> list) {
        // Appends to the list the adapter already holds, so every emission adds its items to the
        // ones already shown.
        tobaccoList.addAll(list);
        tobaccoAdapter.setItems(tobaccoList);
        // Adds the adapter's total so that return counts already on the loaded items go into the
        // running total.
        returnQty = returnQty + tobaccoAdapter.getTotalReturnQty();
        binding.tvQty.setText("合计： " + tobaccoAdapter.getTotalReturnQty() + "条");
        tobaccoAdapter.notifyDataSetChanged();
    }

    // 获取该门店的照片
    private void onPhotosLoaded(List<Photo> list) {
        photos.addAll(list);
        photoAdapter.setPhotos(photos);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * These static helpers route to instance members and are called from listeners that pass the
     * activity explicitly.
     */
    public static void openAlbum(@NonNull CustCoReturnActivity activity) {
        activity.requestAlbumPermission();
    }

    public static void openCamera(@NonNull CustCoReturnActivity activity) {
        activity.requestCameraPermission();
    }

    public static List getPhotos(@NonNull CustCoReturnActivity activity) {
        return activity.photos;
    }

    /**
     * Stores the key on the activity and returns the same value.
     */
    public static String setReasonKey(@NonNull CustCoReturnActivity activity, String reasonKey) {
        activity.reasonKey = reasonKey;
        return reasonKey;
    }

    /**
     * 输入原因确认后
     */
    private void onReasonEntered(MultiTextDialog dialog, Uri uri, View v) {
        // On the first branch the dialog stays open so the user can type again; only the second
        // branch dismisses it and passes the transformed text on as the photo's reason argument.
        String inputText = dialog.getInputText();
        if (CharSequenceUtil.isBlank(inputText)) {
            CustomToast.makeLight(this, "请填写原因", Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            compressAndAddPhoto(uri, CharSequenceUtil.trim(inputText));
        }
    }

    /**
     * 选取退货原因
     */
    private void showReasonPicker(List spinnerItems, List labels, View view) {
        // spinnerItems holds the display strings, and labels holds the dictionary maps at the same
        // indexes. Choosing index i takes dictKey and dictValue from the map at i.
        final SingleChoiceDialog picker = new SingleChoiceDialog(this);
        picker.setItems(spinnerItems, reasonIndex, null);
        picker.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int i) {
                reasonIndex = i;
                Map item = (Map) labels.get(i);
                setReasonKey(CustCoReturnActivity.this, (String) item.get("dictKey"));
                binding.reasonBarSpinner.setText("" + (String) item.get("dictValue"));
                picker.dismiss();
            }
        });
        // Cancel only closes the picker, so reasonIndex and reasonKey keep their earlier values.
        picker.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int i) {
                picker.dismiss();
            }
        });
        picker.show();
    }
    /**
     * 返回事件
     */
    private void onBackClicked(View view) {
        // Finishes without setting a result, so the caller gets the default cancelled result.
        finish();
    }

    /**
     * 提交退货信息返回
     */
    private void onSubmitResult(BaseResult<?> baseResult){
        // A code of 1 is the only success case; the progress dialog is dismissed only if it exists
        // and is still showing.
        if (baseResult.getCode() == 1) {
            if(null!=submitDialog){
                if(submitDialog.isShowing()){
                    submitDialog.dismiss();
                }
            }
            CustomToast.makeWarning(this, "提交退货成功", Toast.LENGTH_LONG).show();
            // Waits 1000 ms so the success toast is visible before the activity finishes with
            // RESULT_OK. The no-argument Handler posts to the current thread, which is the main
            // thread inside a LiveData observer.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            },     1000
            );
        } else {
            if(null!=submitDialog){
                if(submitDialog.isShowing()){
                    submitDialog.dismiss();
                }
            }
            // On failure the activity stays open with the same selections, so the user can submit
            // again.
            CustomToast.makeNormal(this, "提交退货失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 提交退货信息
     *
     * @param dialog
     * @param param
     */
    private void submitReturn(ConfirmDialog dialog, List<TobaccoItem> param, View v) {
        // Dismisses the confirmation before the progress dialog replaces it; the observer tied to
        // this activity passes the result to onSubmitResult.
        dialog.dismiss();
        submitDialog = ProgressDialog.showProgressWithMessage(this, "正在提交数据\n请稍后...");
        viewModel.submitVisitRecord(distNum, custDetail, recArriveTime, reasonKey,param)
                .observe(this, baseResult -> onSubmitResult(baseResult));
    }

    public final void pickFromAlbum() {
        // Picks from external images; the chosen item comes back as request 101 in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 101);
    }

    @SuppressLint("QueryPermissionsNeeded")
    public final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns silently if no app on the device can handle image capture.
        if (intent.resolveActivity(getPackageManager()) == null) return;

        File imgFile = null;
        Uri imgUri = null;
        //文件名
        String imgFileName = distNum + "_" + custDetail.getCustId() + "_" + custDetail.getCoNum() + "_" + DateUtil.getCurrentTimestampMillis() + "_coReturn.jpg";
        try {
            // If creation fails, the exception is logged, imgFile stays null and the camera is not
            // launched.
            imgFile = FileUtils.createImageFile(this, imgFileName);
        } catch (IOException e) {
            AppLogger.logException("CustCoReturnActivity", " -- openCamera -- IOException：" + " = {IOException}", e);
        }

        if (imgFile != null) {
            imgFile.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imgUri = FileProvider.getUriForFile(this, "com.caldanor.iscp.lmsm.fileprovider", imgFile);
            } else {
                imgUri = Uri.fromFile(imgFile);
            }
        }
        // Assigned even when null; the camera starts only when a URI exists.
        cameraUri = imgUri;
        if (cameraUri != null) {
            // With EXTRA_OUTPUT the camera writes the image to this URI, and the write grant lets
            // the camera app use the content URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 100);
        }
    }

    public final void requestAlbumPermission() {
        // Goes straight to the picker if access is granted; otherwise requests it with code 19,
        // which onRequestPermissionsResult continues.
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            pickFromAlbum();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 19);
        }
    }

    public final void requestCameraPermission() {
        // Same pattern for the camera, using request code 18.
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 18);
        }
    }

    public final void compressAndAddPhoto(Uri uri, String reasonKey) {
        // Cancelable progress dialog; the observer below dismisses it when the view model delivers
        // the compressed photos.
        compressDialog = ProgressDialog.showCancelableProgress(this, "压缩中…", true, null);
        String imgNameCopy = distNum + "_" + custDetail.getCustId() + "_" + custDetail.getCoNum() + "_" + DateUtil.getCurrentTimestampMillis() + "_coReturn.jpg";
        AppLogger.logInfo("CustCoReturnActivity", "从相册选择 fileName=" + imgNameCopy + ",recArriveTime" + recArriveTime);
        // The view model takes a list of customers; here it holds only the current one.
        List<CustDetail> custs = new ArrayList<CustDetail>();
        custs.add(custDetail);
        viewModel.addPhotosFromGallery(distNum, custs, uri, imgNameCopy, reasonKey).observe(this, res -> {
            compressDialog.dismiss();
            // Results are appended to the shared photo list, then the grid is refreshed.
            getPhotos(CustCoReturnActivity.this).addAll(res);
            photoAdapter.setPhotos(getPhotos(CustCoReturnActivity.this));
            photoAdapter.notifyDataSetChanged();

        });
    }

    // 卷烟退货
    public final void initTobaccoList() {
        // 卷烟图片路径
        String IMAGE_URL = AppStorage.getTermParam("tobaccoPicUrl");
        // Item images are loaded relative to the stored tobaccoPicUrl base path.
        tobaccoAdapter = new TobaccoReturnAdapter(CustCoReturnActivity.this);
        tobaccoAdapter.setImageBasePath(IMAGE_URL);
        binding.rcyReturnList.setLayoutManager(new LinearLayoutManager(CustCoReturnActivity.this));
        binding.rcyReturnList.setAdapter(tobaccoAdapter);
        tobaccoAdapter.setListener(new TobaccoReturnAdapter.ReturnChangeListener() {
            @Override
            public void onReturnChanged(int total) {
                returnQty = returnQty + total;
                binding.tvQty.setText("合计： " + returnQty + "条");
            }
        });
    }

    public final void initPhotoList() {
        // Three-column grid; the adapter is built with the same photos list this activity changes.
        binding.rcyReturnPhotoList.setLayoutManager(new GridLayoutManager(CustCoReturnActivity.this, 3));
        photoAdapter = new PhotoGridAdapter(photos);
        photoAdapter.setListener(new PhotoGridAdapter.PhotoActionListener() {
            @Override
            public void onAddPhoto() {
                // 打开相机
                openCamera(CustCoReturnActivity.this);
            }

            @Override
            public void onPhotoClick(int position) {
                // Previews the photo at the tapped position, with its order number as the caption.
                Uri uri = ((Photo) getPhotos(CustCoReturnActivity.this).get(position)).getUri();
                AppLogger.logInfo("CustCoReturnActivity", "uri=" + uri);
                ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(CustCoReturnActivity.this);
                imagePreviewDialog.setImageUri(uri);
                imagePreviewDialog.setDescription(((Photo) getPhotos(CustCoReturnActivity.this).get(position)).getCoNum());
                imagePreviewDialog.show();
            }

            @Override
            public void onPhotoDelete(int position) {
                // Tap-delete and long-press delete show the same confirmation. The position is
                // captured when the dialog opens and used later for the removal.
                final ConfirmDialog deleteDialog = new ConfirmDialog(CustCoReturnActivity.this);
                deleteDialog.setCancelable(true);
                deleteDialog.setCanceledOnTouchOutside(true);
                deleteDialog.show();
                deleteDialog.setMessage("是否删除第" + (position + 1) + "张照片");
                deleteDialog.getCancelButton().setOnClickListener(v -> deleteDialog.dismiss());
                deleteDialog.getConfirmButton().setOnClickListener(v -> confirmDelete(deleteDialog, position, v));
            }

            @Override
            public void onPhotoLongClick(View v, int position) {
                final ConfirmDialog deleteDialog = new ConfirmDialog(CustCoReturnActivity.this);
                deleteDialog.setCancelable(true);
                deleteDialog.setCanceledOnTouchOutside(true);
                deleteDialog.show();
                deleteDialog.setMessage("是否删除第" + (position + 1) + "张照片");
                deleteDialog.getCancelButton().setOnClickListener(view -> deleteDialog.dismiss());
                deleteDialog.getConfirmButton().setOnClickListener(view -> confirmLongPressDelete(deleteDialog, position, view));
            }

            /**
             * 长按删除的确认按钮
             * @param deleteDialog
             * @param position
             * @param v
             */
            private void confirmLongPressDelete(ConfirmDialog deleteDialog, int position, View v) {
                // If viewModel.isPhotoUploaded reports true, the deletion goes through the view
                // model and the local list changes only on a success result. Otherwise the entry
                // is removed at once.
                deleteDialog.dismiss();
                Uri uri = ((Photo) getPhotos(CustCoReturnActivity.this).get(position)).getUri();
                if (viewModel.isPhotoUploaded(uri)) {
                    viewModel.deletePhoto(uri).observe(CustCoReturnActivity.this, baseResult1 -> onLongPressDeleteResult(uri,position,baseResult1));
                } else {
                    CustCoReturnActivity.this.viewModel.removeShopPhotoFile(uri);
                    getPhotos(CustCoReturnActivity.this).remove(position);
                    photoAdapter.setPhotos(getPhotos(CustCoReturnActivity.this));
                    photoAdapter.notifyDataSetChanged();
                    // Submit is enabled only while at least one photo remains.
                    binding.btnSubmit.setEnabled(!(getPhotos(CustCoReturnActivity.this) == null || getPhotos(CustCoReturnActivity.this).size() == 0));
                    //刷新相册
                    MediaScannerConnection.scanFile(CustCoReturnActivity.this,
                            new String[]{uri.getPath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    AppLogger.logError("CustCoReturnActivity", "ExternalStorage Scanned " + path + ":");
                                    AppLogger.logError("CustCoReturnActivity", "ExternalStorage-> uri=" + uri);
                                }
                            });
                }
            }

            /**
             * 长按删除的结果
             * @param uri
             * @param position
             * @param baseResult1
             */
            private void onLongPressDeleteResult(Uri uri,int position,BaseResult<?> baseResult1){
                // Only code 1 removes the entry; any other code shows a network toast and keeps
                // the photo.
                if (1 == baseResult1.getCode()) {
                    CustCoReturnActivity.this.viewModel.removeShopPhotoFile(uri);
                    getPhotos(CustCoReturnActivity.this).remove(position);
                    photoAdapter.setPhotos(getPhotos(CustCoReturnActivity.this));
                    photoAdapter.notifyDataSetChanged();
                    binding.btnSubmit.setEnabled(!(getPhotos(CustCoReturnActivity.this) == null || getPhotos(CustCoReturnActivity.this).size() == 0));
                    //刷新相册
                    MediaScannerConnection.scanFile(CustCoReturnActivity.this,
                            new String[]{uri.getPath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    AppLogger.logError("CustCoReturnActivity", "ExternalStorage Scanned " + path + ":");
                                    AppLogger.logError("CustCoReturnActivity", "ExternalStorage-> uri=" + uri);
                                }
                            });
                } else {
                    Toast.makeText(CustCoReturnActivity.this, "删除失败，请检查网络！", Toast.LENGTH_SHORT).show();
                }

            }

            /**
             * 删除的确认按钮
             * @param deleteDialog
             * @param position
             * @param view
             */
            private void confirmDelete(ConfirmDialog deleteDialog, int position, View view) {
                // Same flow as the long-press version: delete through the view model when the file
                // is readable, otherwise remove locally.
                deleteDialog.dismiss();
                Uri uri = ((Photo) getPhotos(CustCoReturnActivity.this).get(position)).getUri();
                if (viewModel.isPhotoUploaded(uri)) {
                    viewModel.deletePhoto(uri).observe(CustCoReturnActivity.this, baseResult1 -> onDeleteResult(uri,position,baseResult1));
                } else {
                    CustCoReturnActivity.this.viewModel.removeShopPhotoFile(uri);
                    getPhotos(CustCoReturnActivity.this).remove(position);
                    photoAdapter.setPhotos(getPhotos(CustCoReturnActivity.this));
                    photoAdapter.notifyDataSetChanged();
                    binding.btnSubmit.setEnabled(!(getPhotos(CustCoReturnActivity.this) == null || getPhotos(CustCoReturnActivity.this).size() == 0));
                    //刷新相册
                    MediaScannerConnection.scanFile(CustCoReturnActivity.this,
                            new String[]{uri.getPath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    AppLogger.logError("CustCoReturnActivity", "ExternalStorage Scanned " + path + ":");
                                    AppLogger.logError("CustCoReturnActivity", "ExternalStorage-> uri=" + uri);
                                }
                            });
                }
            }

            /**
             * 删除的结果
             * @param uri
             * @param position
             * @param baseResult1
             */
            private void onDeleteResult(Uri uri,int position,BaseResult<?> baseResult1){
                // Code 1 removes the photo at the captured position and refreshes the grid and the
                // submit button; any other code keeps it.
                if (1 == baseResult1.getCode()) {
                    CustCoReturnActivity.this.viewModel.removeShopPhotoFile(uri);
                    getPhotos(CustCoReturnActivity.this).remove(position);
                    photoAdapter.setPhotos(getPhotos(CustCoReturnActivity.this));
                    photoAdapter.notifyDataSetChanged();
                    binding.btnSubmit.setEnabled(!(getPhotos(CustCoReturnActivity.this) == null || getPhotos(CustCoReturnActivity.this).size() == 0));
                    //刷新相册
                    MediaScannerConnection.scanFile(CustCoReturnActivity.this,
                            new String[]{uri.getPath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    AppLogger.logError("CustCoReturnActivity", "ExternalStorage Scanned " + path + ":");
                                    AppLogger.logError("CustCoReturnActivity", "ExternalStorage-> uri=" + uri);
                                }
                            });
                } else {
                    Toast.makeText(CustCoReturnActivity.this, "删除失败，请检查网络！", Toast.LENGTH_SHORT).show();
                }

            }
        });
        binding.rcyReturnPhotoList.setAdapter(photoAdapter);
    }

    /**
     * 相机和相册结果回调处理
     * @param requestCode The integer request code originally supplied to startActivityForResult(),
     *                    allowing you to identify who this result came from.
     * @param resultCode The integer result code returned by the child activity through its setResult().
     * @param data An Intent, which can return result data to the caller (various data can be attached
     *             to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 comes from takePhoto. The image is already at cameraUri, so data is not
        // read.
        if (requestCode == 100) {//相机回调
            if (resultCode == RESULT_OK) {
                AppLogger.logError("CustCoReturnActivity", " -- onActivityResult -- ：" + " = {mCameraUri}" + cameraUri.toString());
                // The view model compresses the camera image for the single current customer, and
                // the results are appended to the shared list.
                compressDialog = ProgressDialog.showCancelableProgress(this, "压缩中…", true, null);
                List<CustDetail> custs = new ArrayList<CustDetail>();
                custs.add(custDetail);
                viewModel.addPhotoFromCamera(distNum, custs, cameraUri).observe(this, res -> {
                    compressDialog.dismiss();
                    getPhotos(CustCoReturnActivity.this).addAll(res);
                    photoAdapter.setPhotos(getPhotos(CustCoReturnActivity.this));
                    photoAdapter.notifyDataSetChanged();
                    binding.btnSubmit.setEnabled(!(getPhotos(CustCoReturnActivity.this) == null || getPhotos(CustCoReturnActivity.this).size() == 0));
                });
            } else if (resultCode == RESULT_CANCELED) {
                // A cancel is only logged; other non-OK codes show a toast.
                AppLogger.logError("CustCoReturnActivity", " -- onActivityResult -- 拍照取消");
            } else {
                CustomToast.makeNormal(this, "相机回调失败！", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 101) {//相册回调
            if (resultCode == RESULT_OK) {
                // Request 101 comes from pickFromAlbum; the picked image URI arrives in data.
                Uri uri1 = data.getData();
                AppLogger.logInfo("CustCoReturnActivity", "从相册选择 uri1123=" + uri1.toString());
                //相册照片是否需要填写原因;1:需要
                if ("1".equals(AppStorage.getTermParam("reasonBeforeAlbum"))) {
                    final MultiTextDialog dialog = new MultiTextDialog(this);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.setTextMessage("请填写原因");
                    dialog.setMaxLength(30);
                    dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
                    dialog.getConfirmButton().setOnClickListener(v -> onReasonEntered(dialog, uri1, v));
                } else {
                    compressAndAddPhoto(uri1, null);
                }
            } else if (resultCode == RESULT_CANCELED) {
                AppLogger.logError("CustCoReturnActivity", " -- onActivityResult -- 选取照片取消");
            } else {
                CustomToast.makeNormal(this, "相册回调失败！", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityCustCoReturnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(CustDetailViewModel.class);

        Intent intent = getIntent();
        distNum = intent.getStringExtra("distNum");
        // Missing extras become empty strings, but saved state below overrides all three when the
        // activity is recreated.
        custDetailJson = intent.getStringExtra("custDetail") == null ? "" : intent.getStringExtra("custDetail");
        recArriveTime = intent.getStringExtra("recArriveTime") == null ? "" : intent.getStringExtra("recArriveTime");

        if (savedInstanceState != null) {
            distNum = savedInstanceState.getString("distNum");
            custDetailJson = savedInstanceState.getString("custDetail");
            recArriveTime = savedInstanceState.getString("recArriveTime");
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }

        // Parsed with fastjson; custDetail must not be null for the order-number and customer-id
        // calls that follow.
        custDetail = JSON.parseObject(custDetailJson, CustDetail.class);
        AppLogger.logError("CustCoReturnActivity", " -- onCreate -- recArriveTime = {recArriveTime}" + recArriveTime);
        // The adapter is set up before tobaccoList exists, but the list is created before the
        // loads are observed at the end of onCreate.
        initTobaccoList();
        tobaccoList = new ArrayList<TobaccoItem>();
        // Display strings are copied from the CO_RETURN_REASON dictionary. The first entry becomes
        // the default key and label, so the list needs at least one entry, otherwise get(0)
        // throws.
        List dictList = AppStorage.getDictList("CO_RETURN_REASON");
        List spinnerItems = new ArrayList();
        for (Object object : dictList) {
            Map item = (Map) object;
            spinnerItems.add((String) item.get("dictValue"));
        }
        reasonKey = (String) ((Map) dictList.get(0)).get("dictKey");
        binding.reasonBarSpinner.setText(spinnerItems.get(0) + "");
        binding.reasonBarSpinner.setOnClickListener(view -> showReasonPicker(spinnerItems, dictList, view));
        initPhotoList();
        binding.ivBack.setOnClickListener(view -> onBackClicked(view));
        binding.btnSubmit.setOnClickListener(view -> showConfirmDialog(view));

        //现场相册
        if (AppStorage.getTermParam("unloadSignType").contains("c")) {
            binding.ivAlbum.setVisibility(View.VISIBLE);
        } else {
            binding.ivAlbum.setVisibility(View.GONE);
        }

        binding.ivAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum(CustCoReturnActivity.this);
            }
        });
        binding.btnSelectAll.setOnClickListener(view -> selectAll(view));
        // The loads run last, so tobaccoList, both adapters and the listeners exist before their
        // observers fire.
        viewModel.loadTobaccoItems(distNum, custDetail.getCoNum()).observe(this, list -> onTobaccoLoaded(list));
        viewModel.loadPhotosByCo(distNum, custDetail.getCoNum(), custDetail.getCustId()).observe(this, list -> onPhotosLoaded(list));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check before
        // reading index 0.
        if (requestCode == 18) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 19) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickFromAlbum();
            } else {
                Toast.makeText(this, "查看相册权限被拒绝", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("distNum", distNum);
        outState.putString("custDetail", custDetailJson);
        outState.putString("recArriveTime", recArriveTime);
        outState.putParcelable("cameraUri", cameraUri);
    }

}
