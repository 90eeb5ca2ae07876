/*
 * Lets the user photograph, pick and delete sign-off photos for one delivery customer, then
 * submits them together with that customer's details. The intent extras distNum, coNum and
 * recArriveTime are the keys for the view model's loads. Their results come back through LiveData
 * observers that fill custDetails and the shared photos list behind the three-column grid adapter.
 * A camera capture runs requestCamera, then the permission callback, then openCamera (which
 * records cameraUri), then onActivityResult, then addPhotoFromCamera, and ends with a photo
 * reload. An album pick takes a similar path, optionally behind a reason dialog. The camera,
 * album, delete and submit paths all read custDetails, so they assume the customer-detail load has
 * already delivered a non-empty list.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caldanor.iscp.lmsm.databinding.AppActivityCustTakephotoBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.bean.Image;

import lib.common.util.collection.CollectionUtils;
import util.lang.common.number.NumberUtils;
import lib.common.util.text.StringUtils;

import app.config.AppStorage;
import app.vallelia.viewmodel.CustDetailViewModel;
import app.custdetail.adapter.SignPhotoAdapter;
import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.MultiTextDialog;
import app.ui.loading.ProgressDialog;
import app.dialog.imagepreview.ImagePagerDialog;
import app.file.FileUtils;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照签收
 */
public class CustTakePhotoActivity extends BaseActivity {
  private static final String TAG = "CustTakePhotoActivity";
  /**
   * Request codes passed to startActivityForResult and requestPermissions; onActivityResult and
   * onRequestPermissionsResult branch on them, so each must stay distinct within its group.
   */
  private static final int REQUEST_CAMERA = 100;
  private static final int REQUEST_ALBUM = 101;
  private static final int REQUEST_CAMERA_PERMISSION = 18;
  private static final int REQUEST_READSTORAGE_PERMISSION = 19;

  /*---------------------Widget区---------------------*/
  public AppActivityCustTakephotoBinding binding;
  /**
   * Shared by the camera and album compression paths; each observer dismisses whichever dialog was
   * shown last, so only one compression should be in flight at a time.
   */
  public ProgressDialog progressDialog;

  /*---------------------Data区---------------------*/
  public SignPhotoAdapter photoAdapter;
  public CustDetailViewModel viewModel;
  /**
   * Starts empty and is passed unchanged to submitCustDetails; a missing extra is also normalised
   * to empty in onCreate.
   */
  public String recArriveTime = "";
  public String distNum = "";
  public String coNum;
  /**
   * Has no initial value and is only assigned by the customer-detail observer, so it stays null
   * until the first load result arrives; several methods read its first element.
   */
  public List<CustDetail> custDetails;
  /**
   * Written by openCamera just before the camera is launched and read back in onActivityResult to
   * find where the camera wrote the image; it is set to null when file creation failed.
   */
  public Uri cameraUri;
  public boolean cameraResultPending = false;//重建后相机结果等客户明细加载后再处理

  /**
   * The one list shared by the adapter, the delete handlers, the limit checks and submission; the
   * photo observer refills it in place, so the adapter keeps holding the same instance.
   */
  public List<Photo> photos = new ArrayList<>();
  public ProgressDialog submitDialog = null;

  /*---------------------生命周期---------------------*/
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = AppActivityCustTakephotoBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // The view model is scoped to this activity, so its LiveData observers are bound to this
    // activity's lifecycle.
    viewModel = new ViewModelProvider(this).get(CustDetailViewModel.class);
    Intent intent = getIntent();
    distNum = intent.getStringExtra("distNum");
    recArriveTime = intent.getStringExtra("recArriveTime") == null ? "" : intent.getStringExtra("recArriveTime");
    coNum = intent.getStringExtra("coNum") != null ? intent.getStringExtra("coNum") : "";
    AppLogger.logInfo(TAG, "distNum:" + distNum + ",recArriveTime:" + recArriveTime + ",coNum:" + coNum);

    // Saved values replace the intent extras after recreation; this runs before loadCustDetails
    // and loadCustPhotos, so the reloads use the restored keys.
    if (savedInstanceState != null) {
      distNum = savedInstanceState.getString("distNum");
      recArriveTime = savedInstanceState.getString("recArriveTime");
      coNum = savedInstanceState.getString("coNum");
      cameraUri = savedInstanceState.getParcelable("cameraUri");
    }

    // Keeps only details whose received flag is not "05" and stores the filtered list as
    // custDetails.
    viewModel.custDetailsLiveData.observe(this, new Observer<List<CustDetail>>() {
      @Override public void onChanged(List<CustDetail> custDetails) {
        //过滤掉签收状态为"05"的客户明细
        List<CustDetail> custDetails1 = new ArrayList<>();
        for (CustDetail bean : custDetails) {
          if (!"05".equals(bean.getIsReceived())) {
            custDetails1.add(bean);
          }
        }
        setCustDetails(custDetails1);
      }
    });
    // Results are delivered asynchronously through the observer above, not returned here.
    viewModel.loadCustDetails(distNum, coNum);

    //ui
    binding.ivBack.setOnClickListener(v -> onBackClick(v));

    binding.rcyPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
    photoAdapter = new SignPhotoAdapter();
    photoAdapter.setListener(new SignPhotoAdapter.SignPhotoActionListener() {
      // Builds the pager from every photo, captioned with its coNum, so the user can swipe through
      // them all starting at the tapped position; an out-of-range position opens nothing.
      @Override public void onPhotoClick(int position) {
        if (getPhotos().size() > position) {
          List<Image> images = new ArrayList<>();
          for (Photo p : getPhotos()) {
            Image img = new Image();
            img.setUri(p.getUri());
            img.setDesc(p.getCoNum());
            images.add(img);
          }
          ImagePagerDialog dialog = new ImagePagerDialog(CustTakePhotoActivity.this);
          dialog.setImages(images, position);
          dialog.show();
        }
      }

      // Asks for confirmation and then deletes the photo at the given position, unless it is the
      // last submitted photo that must be kept.
      @Override public void onDeleteClick(int position) {
        ConfirmDialog dialog = new ConfirmDialog(CustTakePhotoActivity.this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setMessage("是否删除第" + (position + 1) + "张照片");
        dialog.getCancelButton().setOnClickListener(v -> {
          dialog.dismiss();
        });
        dialog.getConfirmButton().setOnClickListener(v -> {
          dialog.dismiss();
          // Rechecks the size because the list can change while the confirmation dialog is open.
          if (getPhotos().size() > position) {
            //判定是否允许删除最后一张
            if (checkLastSubmittedPhoto(position)) {
              CustomToast.makeLight(CustTakePhotoActivity.this, "至少保留一张已提交的照片", Toast.LENGTH_SHORT).show();
              return;
            }
            Uri uri = getPhotos().get(position).getUri();
            // If the view model reports the URI readable, deletion first goes through deletePhoto
            // and local cleanup waits for a result code of 1; otherwise the file and list entry
            // are removed locally at once.
            if (viewModel.isPhotoUploaded(uri)) {
              // This local dialog shadows the progressDialog field, so it cannot interfere with an
              // ongoing compression dialog.
              ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(CustTakePhotoActivity.this, "正在删除照片\n请稍后...");
              viewModel.deletePhoto(uri).observe(CustTakePhotoActivity.this, baseResult -> {
                if (progressDialog != null && progressDialog.isShowing()) {
                  progressDialog.dismiss();
                }
                if (1 == baseResult.getCode()) {
                  viewModel.removeShopPhotoFile(uri);
                  // The list is checked again because this callback runs later, after the
                  // asynchronous delete result arrives.
                  if (getPhotos()!= null && getPhotos().size() > position) {
                    getPhotos().remove(position);
                  }
                  photoAdapter.setPhotos(getPhotos());
                  photoAdapter.notifyDataSetChanged();
                  // Submission is possible only while at least one photo remains; removing the
                  // last one disables the button.
                  binding.btnSubmit.setEnabled(
                      getPhotos() != null && getPhotos().size() != 0);
                  //更新系统相册
                  MediaScannerConnection.scanFile(CustTakePhotoActivity.this, new String[] {
                          uri.getPath() }, null,
                      new MediaScannerConnection.OnScanCompletedListener() {
                        @Override public void onScanCompleted(String path, Uri uri) {
                          AppLogger.logError(TAG, "ExternalStorage Scanned " + path + ":");
                          AppLogger.logError(TAG, "ExternalStorage-> uri=" + uri);
                        }
                      });
                } else {
                  Toast.makeText(CustTakePhotoActivity.this, "删除失败，请检查网络！", Toast.LENGTH_SHORT).show();
                }
              });
            } else {
              //删除本地
              viewModel.removeShopPhotoFile(uri);
              if (getPhotos() != null && getPhotos().size() > position) {
                getPhotos().remove(position);
              }
              photoAdapter.setPhotos(getPhotos());
              photoAdapter.notifyDataSetChanged();
              binding.btnSubmit.setEnabled(getPhotos() != null && getPhotos().size() != 0);
              //更新系统相册
              MediaScannerConnection.scanFile(CustTakePhotoActivity.this, new String[] {
                      uri.getPath() }, null,
                  new MediaScannerConnection.OnScanCompletedListener() {
                    @Override public void onScanCompleted(String path, Uri uri) {
                      AppLogger.logError(TAG, "ExternalStorage Scanned " + path + ":");
                      AppLogger.logError(TAG, "ExternalStorage-> uri=" + uri);
                    }
                  });
            }
          }
        });
      }

      // Repeats the onDeleteClick flow, except that the URI is read before the
      // last-submitted-photo check.
      @Override public void onPhotoLongClick(View view, int position) {
        ConfirmDialog dialog = new ConfirmDialog(CustTakePhotoActivity.this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setMessage("是否删除第" + (position + 1) + "张照片");
        dialog.getCancelButton().setOnClickListener(v -> {
          dialog.dismiss();
        });
        dialog.getConfirmButton().setOnClickListener(v -> {
          dialog.dismiss();

          if (getPhotos().size() > position) {
            Uri uri = getPhotos().get(position).getUri();
            //判定是否允许删除最后一张
            if (checkLastSubmittedPhoto(position)) {
              CustomToast.makeLight(CustTakePhotoActivity.this, "至少保留一张已提交的照片", Toast.LENGTH_SHORT).show();
              return;
            }
            if (viewModel.isPhotoUploaded(uri)) {
              ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(CustTakePhotoActivity.this, "正在删除照片\n请稍后...");
              viewModel.deletePhoto(uri).observe(CustTakePhotoActivity.this, baseResult -> {
                if (progressDialog != null && progressDialog.isShowing()) {
                  progressDialog.dismiss();
                }
                if (1 == baseResult.getCode()) {
                  viewModel.removeShopPhotoFile(uri);
                  if (getPhotos()!= null && getPhotos().size() > position) {
                    getPhotos().remove(position);
                  }
                  photoAdapter.setPhotos(getPhotos());
                  photoAdapter.notifyDataSetChanged();
                  binding.btnSubmit.setEnabled(
                      getPhotos() != null && getPhotos().size() != 0);
                  //更新系统相册
                  MediaScannerConnection.scanFile(CustTakePhotoActivity.this, new String[] {
                          uri.getPath() }, null,
                      new MediaScannerConnection.OnScanCompletedListener() {
                        @Override public void onScanCompleted(String path, Uri uri) {
                          AppLogger.logError(TAG, "ExternalStorage Scanned " + path + ":");
                          AppLogger.logError(TAG, "ExternalStorage-> uri=" + uri);
                        }
                      });
                } else {
                  Toast.makeText(CustTakePhotoActivity.this, "删除失败，请检查网络！", Toast.LENGTH_SHORT).show();
                }
              });
            } else {
              viewModel.removeShopPhotoFile(uri);
              if (getPhotos()!= null && getPhotos().size() > position) {
                getPhotos().remove(position);
              }
              photoAdapter.setPhotos(getPhotos());
              photoAdapter.notifyDataSetChanged();
              binding.btnSubmit.setEnabled(getPhotos() != null && getPhotos().size() != 0);
              //更新系统相册
              MediaScannerConnection.scanFile(CustTakePhotoActivity.this, new String[] {
                      uri.getPath() }, null,
                  new MediaScannerConnection.OnScanCompletedListener() {
                    @Override public void onScanCompleted(String path, Uri uri) {
                      AppLogger.logError(TAG, "ExternalStorage Scanned " + path + ":");
                      AppLogger.logError(TAG, "ExternalStorage-> uri=" + uri);
                    }
                  });
            }
          }
        });
      }

      @Override public void onAddClick() {
        requestCamera();
      }
    });
    binding.rcyPhotoList.setAdapter(photoAdapter);
    // A null or empty result is ignored, so the current list and adapter stay as they were; a
    // non-empty result replaces the list contents.
    viewModel.custPhotos.observe(this, new Observer<List<Photo>>() {
      @Override public void onChanged(List<Photo> photos) {
        if (CollectionUtils.isNotEmpty(photos)) {
          getPhotos().clear();
          getPhotos().addAll(photos);
          photoAdapter.setPhotos(getPhotos());
          photoAdapter.notifyDataSetChanged();
          binding.btnSubmit.setEnabled(getPhotos() != null && getPhotos().size() != 0);
        }
      }
    });
    // Results arrive through the observer above; camera and album additions call this again
    // instead of appending their photos themselves.
    viewModel.loadCustPhotos(distNum, coNum);

    //判断相册是否显示
    String unloadSignType = AppStorage.getTermParam("unloadSignType");
    if(unloadSignType.contains("c")){
      binding.tvPhotoalbum.setVisibility(View.VISIBLE);
    }else{
      binding.tvPhotoalbum.setVisibility(View.GONE);
    }
    binding.tvPhotoalbum.setOnClickListener(v -> onAlbumClick(v));
    // Disabled at start because the list is still empty until the photo observer fills it.
    binding.btnSubmit.setEnabled(getPhotos() != null && getPhotos().size() != 0);
    binding.btnSubmit.setOnClickListener(v -> submitPhotos(v));
  }

  /**
   * 判定要删除的照片是否是需保留的最后一张已提交照片
   * @return true 表示不允许删除
   */
  public final boolean checkLastSubmittedPhoto(int position){
    //判定是否允许删除最后一张
    String ifDeleteLastSignPhoto = AppStorage.getTermParam("ifDeleteLastSignPhoto");
    // The rule applies only when ifDeleteLastSignPhoto is a numeric string and the first customer
    // detail's received flag is not "00". It then blocks deletion when the count of photos with
    // submitStatus "1" equals that number and the chosen photo itself has status "1". For example,
    // with the parameter "1" and one submitted photo among three, deleting the submitted one is
    // blocked and deleting either other photo is allowed.
    if(StringUtils.isNotEmpty(ifDeleteLastSignPhoto) && NumberUtils.isNumeric(ifDeleteLastSignPhoto) && !"00".equals(custDetails.get(0).getIsReceived())){
      //计算出已提交数量
      int submitCount = 0;
      for (Photo p: getPhotos()) {
        if("1".equals(p.getSubmitStatus())){
          submitCount++;
        }
      }
      //删除的照片是否是最后一张
      return submitCount == Integer.parseInt(ifDeleteLastSignPhoto) && "1".equals(getPhotos().get(position).getSubmitStatus());
    }else {
      // With the parameter missing or non-numeric, or the received flag "00", every deletion is
      // allowed.
      return false;
    }
  }

  /**
   * Returns the field itself, not a copy, so callers that change it also change what the adapter
   * shows.
   */
  private List<Photo> getPhotos() {
    return photos;
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode,
      String[] permissions,
      int[] grantResults
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first grant is checked because each request asks for a single permission; an empty
    // result, as from an interrupted request, is treated as a denial.
    if (requestCode == REQUEST_CAMERA_PERMISSION) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        openCamera();
      } else {
        CustomToast.makeNormal(this, "获取拍照权限被拒绝！", Toast.LENGTH_LONG).show();
      }
    } else if (requestCode == REQUEST_READSTORAGE_PERMISSION) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        openAlbum();
      } else {
        CustomToast.makeNormal(this, "查看相册权限被拒绝！", Toast.LENGTH_LONG).show();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The image was written to cameraUri by the camera app; the returned data intent is not used.
    if (requestCode == REQUEST_CAMERA) {//拍照
      if (resultCode == RESULT_OK) {
        if (custDetails == null) {
          cameraResultPending = true;
          return;
        }
        AppLogger.logError(TAG, " -- 拍照 -- ： = " + cameraUri.toString());
        try {

          progressDialog = ProgressDialog.showCancelableProgress(this, "压缩中…", true, null);
          // Compression and saving happen in the view model; when its result arrives, the dialog
          // closes, the list reloads and the new file paths are scanned into the system media
          // index.
          viewModel.addPhotoFromCamera(distNum, custDetails,cameraUri).observe(this, new Observer<List<Photo>>() {
            @Override public void onChanged(List<Photo> photos) { //完成
              progressDialog.dismiss();
              viewModel.loadCustPhotos(distNum, coNum);

              //更新系统相册
              List<String> pathList = new ArrayList<>();
              for (Photo p : photos) {
                pathList.add(p.getUri().getPath());
              }
              MediaScannerConnection.scanFile(CustTakePhotoActivity.this,
                  pathList.toArray(new String[pathList.size()]), null,
                  new MediaScannerConnection.OnScanCompletedListener() {
                    @Override public void onScanCompleted(String path, Uri uri) {
                      AppLogger.logError(TAG, "ExternalStorage Scanned " + path + ":");
                      AppLogger.logError(TAG, "ExternalStorage-> uri=" + uri);
                    }
                  });
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
          AppLogger.logException(TAG, " onActivityResult -- FileNotFoundException： = {FileNotFoundException}",e);
        }
      } else if (resultCode == RESULT_CANCELED) {
        AppLogger.logError(TAG, " -- onActivityResult -- 拍照取消");
      } else {
        CustomToast.makeNormal(this, "照片回调失败！", Toast.LENGTH_LONG).show();
      }
    } else if (requestCode == REQUEST_ALBUM) {//选择照片
      if (resultCode == RESULT_OK) {
        // For ACTION_PICK the chosen image's content URI comes back as the result data.
        Uri uri = data.getData();
        AppLogger.logInfo(TAG, "从相册选择 uri1123=" + uri.toString());
        // When reasonBeforeAlbum equals "1" a reason must be entered before the upload; otherwise
        // the photo is uploaded with a null reason.
        String reasonBeforeAlbum = AppStorage.getTermParam("reasonBeforeAlbum");
        if("1".equals(reasonBeforeAlbum)){
          //弹框，让输入照片原因
          MultiTextDialog multiTextDialog = new MultiTextDialog(this);
          // Not cancelable, so the dialog can only be closed through its two buttons; cancel drops
          // the picked photo.
          multiTextDialog.setCancelable(false);
          multiTextDialog.setCanceledOnTouchOutside(false);
          multiTextDialog.show();
          multiTextDialog.setTextMessage("请填写原因");
          multiTextDialog.setMaxLength(30);
          multiTextDialog.getCancelButton().setOnClickListener(v -> {
            multiTextDialog.dismiss();
          });

          // Confirm does not close the dialog by itself; confirmAlbumReason closes it only once a
          // reason is present.
          multiTextDialog.getConfirmButton().setOnClickListener(v -> confirmAlbumReason(multiTextDialog, uri, v));
        }else{
          uploadAlbumPhoto(uri, null);
        }
      } else if (resultCode == RESULT_CANCELED) {
       AppLogger.logError(TAG, " -- onActivityResult -- 选取照片取消");
      } else {
        CustomToast.makeNormal(this, "相册回调失败！", Toast.LENGTH_LONG).show();
      }
    }
  }

  private void confirmAlbumReason(MultiTextDialog multiTextDialog, Uri uri, View v) {
    // An empty reason keeps the dialog open with a hint; otherwise the dialog closes and the
    // trimmed reason goes to the upload.
    String reason = multiTextDialog.getInputText();
    if(StringUtils.isEmpty(reason)){
      CustomToast.makeLight(this, "请填写原因", Toast.LENGTH_SHORT).show();
    }else{
      multiTextDialog.dismiss();
      uploadAlbumPhoto(uri, StringUtils.trim(reason));
    }
  }

  /**
   * 上传相册照片
   * @param uri 相册中选择的照片
   * @param reason 填写的原因，可为空
   */
  public final void uploadAlbumPhoto(Uri uri, String reason) {
    // The name combines distNum, the first detail's customer id and coNum, and the current
    // millisecond timestamp, e.g. D1, C9, O3 and 12345 give D1_C9_O3_12345.jpg, so repeated picks
    // get distinct names.
    progressDialog = ProgressDialog.showCancelableProgress(this, "压缩中…", true, null);
    //压缩 + 保存
    String fileName = distNum + "_" + custDetails.get(0).getCustId() + "_" + custDetails.get(0).getCoNum()
        + "_" + DateUtil.getCurrentTimestampMillis() + ".jpg";
    AppLogger.logInfo(TAG, "从相册选择 fileName=" + fileName + ",recArriveTime" + recArriveTime);
    viewModel.addPhotosFromGallery(distNum, custDetails,uri, fileName,reason).observe(
        this, new Observer<List<Photo>>() {
          @Override public void onChanged(List<Photo> photos) {//完成
            progressDialog.dismiss();
            // Reloads from the view model instead of appending the returned photos, so the grid
            // reflects what was stored.
            viewModel.loadCustPhotos(distNum, coNum);
          }
        });
  }

  /**
   * The button is disabled before the request so a second tap cannot submit twice; onSubmitResult
   * re-enables it only on failure. "01" and "5" are passed through unchanged.
   */
  private void submitPhotos(View v) {
    submitDialog = ProgressDialog.showProgressWithMessage(this, "正在提交数据\n请稍后...");
    binding.btnSubmit.setEnabled(false);
    viewModel.submitCustDetails(distNum, custDetails, recArriveTime,
        "01", "5", getPhotos()).observe(this, result -> onSubmitResult(result));
  }

  private void onSubmitResult(BaseResult result) {
    // Only code 1 counts as success; the activity then reports RESULT_OK to its caller and
    // finishes after a 1000 ms delay so the toast can be seen first.
    if (result.getCode() == 1) {
      if (submitDialog != null && submitDialog.isShowing()) {
        submitDialog.dismiss();
      }
      CustomToast.makeWarning(CustTakePhotoActivity.this, "拍照签收成功", Toast.LENGTH_LONG).show();
      // The no-argument Handler uses the current thread's looper, which here is the main thread
      // because LiveData delivers observer calls on it.
      final Handler handler = new Handler();
      final Runnable r = new Runnable() {
        public void run() {
          setResult(RESULT_OK);
          finish();
        }
      };

      handler.postDelayed(r, 1000);

    } else {
      // On failure the photos stay in place and the button is re-enabled so the user can retry.
      binding.btnSubmit.setEnabled(true);
      CustomToast.makeNormal(CustTakePhotoActivity.this, "拍照签收失败", Toast.LENGTH_LONG).show();
      if (submitDialog != null && submitDialog.isShowing()) {
        submitDialog.dismiss();
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys must match the ones read back in onCreate.
    outState.putString("distNum", distNum);
    outState.putString("recArriveTime", recArriveTime);
    outState.putString("coNum", coNum);
    outState.putParcelable("cameraUri", cameraUri);
  }

  /**
   * 请求拍照权限
   */
  public final void requestCamera() {
    // Opens the camera at once if the permission is already granted; otherwise
    // onRequestPermissionsResult calls openCamera after the grant.
    if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED) {
      openCamera();
    } else {
      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA},
          REQUEST_CAMERA_PERMISSION);
    }
  }

  /**
   * 调用系统拍照界面
   */
  public final void openCamera() {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // When no app can handle the capture intent, nothing happens and no feedback is shown.
    if (intent.resolveActivity(getPackageManager()) != null) {
      // Uses the same naming scheme as uploadAlbumPhoto, so it needs custDetails to hold at least
      // one entry.
      String fileName = distNum + "_" + custDetails.get(0).getCustId() + "_" + custDetails.get(0).getCoNum()
          + "_" + DateUtil.getCurrentTimestampMillis() + ".jpg";
      //拍照后得到的图片地址
      Uri imageUri = null;
      // Create the File where the photo should go
      File photoFile;
      try {
        photoFile = FileUtils.createPictureFile(CustTakePhotoActivity.this, fileName);
      } catch (IOException ex) {
        AppLogger.logException(TAG, " -- openCamera -- IOException： = {IOException}",ex);
        photoFile = null;
      }
      // Continue only if the File was successfully created
      if (photoFile != null) {
        photoFile.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 24) {
          imageUri =
              FileProvider.getUriForFile(CustTakePhotoActivity.this, "com.caldanor.iscp.lmsm.fileprovider", photoFile);
        } else {
          imageUri = Uri.fromFile(photoFile);
        }
      }
      // Assigned even when null, so a failed file creation leaves no stale URI from an earlier
      // capture.
      cameraUri = imageUri;
      if (imageUri != null) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Grants the camera app write access to the content URI so it can store the full-size
        // image there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
      }
    }
  }

  /**
   * 请求从本地相册选择照片权限
   */
  public final void requestStoragePermission() {
    // Opens the album at once if the read permission is already granted; otherwise opening waits
    // for the grant callback.
    if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
      openAlbum();
    } else {
      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
          REQUEST_READSTORAGE_PERMISSION);
    }
  }

  /**
   * 从本地相册选择照片
   */
  public final void openAlbum() {
    // ACTION_PICK on the external images collection lets the user choose one image, which arrives
    // in onActivityResult under REQUEST_ALBUM.
    Intent intent = new Intent(Intent.ACTION_PICK, null);
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        "image/*");
    startActivityForResult(intent, REQUEST_ALBUM);
  }

  private void setCustDetails(List<CustDetail> custDetails) {
    this.custDetails = custDetails;
    if (cameraResultPending) {
      cameraResultPending = false;
      onActivityResult(REQUEST_CAMERA, RESULT_OK, null);
    }
  }

  private void onBackClick(View v) {
    finish();
  }

  /**
   * A numeric signPhotoLimit sets the maximum photo count, and anything else falls back to 9. For
   * example, with a limit of "5", five existing photos show the limit toast while four let the
   * album open.
   */
  private void onAlbumClick(View v) {
    String signPhotoLimit = AppStorage.getTermParam("signPhotoLimit"); //最多照片数量控制
    if (StringUtils.isNotEmpty(signPhotoLimit) && NumberUtils.isNumeric(signPhotoLimit)) {
      if (Integer.parseInt(signPhotoLimit) <= getPhotos().size()) {
        CustomToast.makeLight(this, "最多" + signPhotoLimit + "张照片", Toast.LENGTH_SHORT).show();
      } else {
        requestStoragePermission();
      }
    } else {
      if (getPhotos().size() >= 9) {
        CustomToast.makeLight(this, "最多9张照片", Toast.LENGTH_SHORT).show();
      } else {
        requestStoragePermission();
      }
    }
  }
}
