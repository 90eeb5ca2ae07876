/*
 * Builds the screen for composing a memo for one customer on one distribution, using the custId
 * and distNum passed in the launching intent. The screen loads customer details and the customer's
 * CO list through MemosViewModel LiveData. The user picks a memo type from a dictionary list and,
 * when there are several, a CO number. Camera photos go through openCamera, then
 * openCameraProcess, which stores the output uri in photoUri. Next, onActivityResult compresses
 * that uri and appends the result to photoFileList. Callbacks update the fields coNum, memosType,
 * memosDetail and photoFileList, and submitMemos reads all of them after the user confirms.
 */
package com.caldanor.iscp.lmsm.opt.allalia.memosrecord.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.custdetail.adapter.SignPhotoAdapter;
import app.memos.repository.MemosViewModel;
import memos.adapter.MemosPhotoAdapter;
import app.config.AppStorage;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.dialog.imagepreview.ImagePagerDialog;
import app.ui.loading.ProgressDialog;
import app.file.FileUtils;
import app.log.AppLogger;
import app.common.date.DateUtil;
import app.ui.toast.CustomToast;
import com.caldanor.iscp.lmsm.databinding.AppActivityMemosAddBinding;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosCoInfo;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosCustInfo;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.bean.Image;

import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemosAddActivity extends BaseActivity {

    public AppActivityMemosAddBinding binding;

    public MemosViewModel viewModel;

    /**
     * Comes from the "custId" extra; it is used for the customer lookup, the CO lookup, the photo
     * file name and the submission.
     */
    public String mCustId;

    /**
     * Stays null until the CO LiveData emits. It then holds the first CO number, and a selection
     * in the CO dialog replaces it. submitMemos sends whatever value it holds at that moment.
     */
    public String coNum;

    public String mDistNum;

    /**
     * Holds the dictKey of the chosen dictionary entry, not its display text; onCreate sets it to
     * the first entry's key.
     */
    public String memosType;

    /**
     * Set only from the detail text field when save is pressed.
     */
    public String memosDetail;

    /**
     * These are the indexes of the current selections; each is passed to its dialog so the dialog
     * opens with that item marked.
     */
    public int memosTypePosition = 0;
    public int coPosition = 0;

    /**
     * This same list instance is handed to the adapter after every add or delete, and submitMemos
     * sends it. Adapter positions therefore index this list directly.
     */
    public List<MemosPhoto> photoFileList = new ArrayList<>();

    /**
     * Holds the output uri of the most recent camera launch; onActivityResult compresses this
     * value, so a newer launch replaces it.
     */
    public Uri photoUri;
    public boolean cameraResultPending = false;//重建后相机结果等客户信息加载后再处理

    public MemosPhotoAdapter photoAddAdapter;

    /**
     * Stays null until the customer LiveData emits; savePhotoFromUri receives whatever value it holds
     * when a photo comes back.
     */
    public MemosCustInfo custInfo;
    /**
     * Kept as a field so the compression observer, which runs later, can dismiss it.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityMemosAddBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(MemosViewModel.class);
        setContentView(binding.getRoot());
        // Both extras must be read before getCustInfo and getCoInfo run, because those methods
        // pass the fields straight to the view model.
        Intent intent = getIntent();
        mCustId = intent.getStringExtra("custId");
        mDistNum = intent.getStringExtra("distNum");
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        // 获取客户信息
        getCustInfo();
        // 获取客户CO信息
        getCoInfo();
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is captured here, at click time, so submitMemos, which runs later from
                // the dialog, sends the text as it was when save was pressed.
                memosDetail = binding.etMemosDetail.getText().toString();
                if (StringUtils.isEmpty(memosDetail)) {
                    CustomToast.warning(MemosAddActivity.this, "请填写记录详情", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Submission happens only through the confirm button. Cancel, back and a touch
                // outside the dialog all dismiss it without submitting.
                ConfirmDialog dialog = new ConfirmDialog(MemosAddActivity.this);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setMessage("确定提交吗");
                dialog.show();
                dialog.getCancelButton().setOnClickListener(v1 -> dialog.dismiss());
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // 提交
                        submitMemos();
                    }
                });
            }
        });

        // The code assumes the dictionary has at least one entry; with an empty list, get(0) below
        // throws IndexOutOfBoundsException.
        List<Map<String, String>> memosTypeDictList = AppStorage.getDictList("LDM_CUST_MEMOS_RECORD_MEMOS_TYPE");
        List<String> memosTypeList = new ArrayList<>();
        // Labels are built in the same order as the dictionary list, so one dialog position
        // indexes both lists.
        for (Map<String, String> dict : memosTypeDictList) {
            memosTypeList.add((String) dict.get("dictValue"));
        }
        memosType = memosTypeDictList.get(0).get("dictKey");
        binding.tvMemosType.setText("" + memosTypeList.get(0));
        // Choosing an item updates the position, the key sent on submit and the label shown, all
        // together. Cancelling changes none of them.
        binding.tvMemosType.setOnClickListener(v -> {
            SingleChoiceDialog dialog = new SingleChoiceDialog(MemosAddActivity.this);
            dialog.setItems(new ArrayList<>(memosTypeList), memosTypePosition, null);
            dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int position) {
                    memosTypePosition = position;
                    Map<String, String> dict = memosTypeDictList.get(position);
                    memosType = dict.get("dictKey");
                    binding.tvMemosType.setText("" + dict.get("dictValue"));
                    dialog.dismiss();
                }
            });
            dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int position) {
                    // 取消
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
        photoAddAdapter = new MemosPhotoAdapter();
        photoAddAdapter.setListener(new SignPhotoAdapter.SignPhotoActionListener() {
            @Override
            public void onPhotoClick(int position) {
                // Builds the preview list from the adapter data, using each photo's uri with its
                // file name as the caption, and opens it at the tapped position.
                List<Image> images = new ArrayList<>();
                for (MemosPhoto bean : photoAddAdapter.getPhotos()) {
                    Uri uri = bean.getFileUri();
                    Image image = new Image();
                    image.setUri(uri);
                    image.setDesc(bean.getFileName());
                    images.add(image);
                }
                ImagePagerDialog imagePreviewDialog = new ImagePagerDialog(MemosAddActivity.this);
                imagePreviewDialog.setImages(images, position);
                imagePreviewDialog.show();
            }

            @Override
            public void onDeleteClick(int i) {
                ConfirmDialog dialog = new ConfirmDialog(MemosAddActivity.this);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // The number shown is 1-based: index 0 reads as photo 1.
                dialog.setMessage("是否删除第" + (i + 1) + "张照片");
                dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
                dialog.getConfirmButton().setOnClickListener(v -> {
                    dialog.dismiss();
                    // Deletes the stored file by uri before removing the entry, and resets the
                    // adapter with the shortened list. Index i is valid here because the adapter
                    // and photoFileList share the same list.
                    Uri uri = photoFileList.get(i).getFileUri();
                    FileUtils.deleteUri(MemosAddActivity.this, uri);
                    photoFileList.remove(i);
                    photoAddAdapter.setPhotos(photoFileList);
                    photoAddAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onPhotoLongClick(View v, int position) {
                // Long-press runs the same delete flow as the delete icon.
                ConfirmDialog dialog = new ConfirmDialog(MemosAddActivity.this);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setMessage("是否删除第" + (position + 1) + "张照片");
                dialog.getCancelButton().setOnClickListener(v1 -> dialog.dismiss());
                dialog.getConfirmButton().setOnClickListener(v12 -> {
                    dialog.dismiss();
                    Uri uri = photoFileList.get(position).getFileUri();
                    FileUtils.deleteUri(MemosAddActivity.this, uri);
                    photoFileList.remove(position);
                    photoAddAdapter.setPhotos(photoFileList);
                    photoAddAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onAddClick() {
                // 添加照片
                openCamera();
            }
        });
        // Photos are shown in a three-column grid.
        binding.rcyPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcyPhotoList.setAdapter(photoAddAdapter);
    }

    /**
     * 检查相机权限，已授权则打开相机拍照
     */
    public final void openCamera() {
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCameraProcess();
        } else {
            // Request code 18; this call only asks for the permission and returns without starting
            // the camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 18);
        }
    }

    /**
     * Starts the system camera only if an app can handle ACTION_IMAGE_CAPTURE; otherwise it does
     * nothing. The camera writes the full-size photo to a file this app creates. The file name is
     * distNum_custId_time.jpg; for example, distNum D1 and custId C9 give D1_C9_<current
     * time>.jpg.
     */
    public final void openCameraProcess() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // 照片文件名：派送单号_客户编号_时间.jpg
            String fileName = mDistNum + "_" + mCustId + "_" + DateUtil.getCurrentTimestamp() + ".jpg";
            // If the file can't be created, the error is logged and f stays null. No uri is built
            // in that case, and the camera is not started.
            File f;
            try {
                f = FileUtils.createImageFile(this, fileName);
            } catch (IOException e) {
                AppLogger.error("MemosAddActivity", " -- openCamera -- IOException： = {IOException}", e);
                f = null;
            }
            Uri uri = null;
            if (f != null) {
                String filePath = f.getAbsolutePath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.caldanor.iscp.lmsm.fileprovider", f);
                } else {
                    uri = Uri.fromFile(f);
                }
            }
            photoUri = uri;
            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Grants the camera app write access to the content uri so it can save the image
                // there.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Request code 100 is the value onActivityResult checks for.
                startActivityForResult(intent, 100);
            }
        }
    }


    /**
     * 获取客户信息
     */
    public final void getCustInfo() {
        // The observer is bound to this activity's lifecycle. Each emission overwrites custInfo,
        // which later photo compression reads, and refreshes the five text views.
        LiveData livaData = viewModel.queryCustInfo(mCustId);
        livaData.observe(this, new Observer<MemosCustInfo>() {
            @Override
            public void onChanged(MemosCustInfo custInfo) {
                MemosAddActivity.this.custInfo = custInfo;
                binding.tvCustName.setText(custInfo.getCustName());
                binding.tvLicenseCode.setText(MemosAddActivity.this.custInfo.getLicenseCode());
                binding.tvManager.setText(MemosAddActivity.this.custInfo.getManager());
                binding.tvTel.setText(MemosAddActivity.this.custInfo.getTel());
                binding.tvAddr.setText(MemosAddActivity.this.custInfo.getAddress());
                if (cameraResultPending) {
                    cameraResultPending = false;
                    onActivityResult(100, Activity.RESULT_OK, null);
                }
            }
        });

    }

    /**
     * Loads the COs for this distribution and customer. The first CO becomes the default coNum.
     * The edit icon and its selection dialog are wired up only when there is more than one CO.
     */
    public final void getCoInfo() {
        LiveData livaData = viewModel.queryOrderDetails(mDistNum, mCustId);
        livaData.observe(this, new Observer<List<MemosCoInfo>>() {
            @Override
            public void onChanged(List<MemosCoInfo> coInfoList) {
                // An empty list makes get(0) throw, so the code relies on the view model returning
                // at least one CO.
                MemosCoInfo coInfo = coInfoList.get(0);
                coNum = coInfo.getCoNum();
                binding.tvCoNum.setText(coNum);
                // With exactly one CO the edit icon keeps its layout visibility, and the number
                // can't be changed from this screen.
                if (coInfoList.size() > 1) {
                    List<String> coNumList = new ArrayList<>();
                    for (MemosCoInfo bean : coInfoList) {
                        coNumList.add(bean.getCoNum());
                    }
                    binding.ivEdit.setVisibility(View.VISIBLE);
                    binding.ivEdit.setOnClickListener(v -> {
                        SingleChoiceDialog dialog = new SingleChoiceDialog(MemosAddActivity.this);
                        dialog.setItems(new ArrayList<>(coNumList), coPosition, null);
                        dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
                            @Override
                            public void onChoose(int position) {
                                coPosition = position;
                                MemosCoInfo coInfo = coInfoList.get(position);
                                coNum = coInfo.getCoNum();
                                binding.tvCoNum.setText(coNum);
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                            @Override
                            public void onChoose(int position) {
                                // 取消
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    });
                }

            }
        });
    }

    /**
     * 提交
     */
    public final void submitMemos() {
        // Shows a loading dialog, then sends the current field values. The first result dismisses
        // the dialog. Result code 1 closes the screen with a success toast. Any other code shows
        // an error toast and leaves the screen open, so the user can submit again. Each call
        // observes a new LiveData.
        MemosViewModel submitMemosViewModel = viewModel;
        ProgressDialog submitDialog = ProgressDialog.showProgressWithMessage(this, "提交中...");
        submitDialog.show();
        LiveData livaData = submitMemosViewModel.insertRecord(mDistNum, mCustId, coNum, memosType, memosDetail, photoFileList);
        livaData.observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult result) {
                submitDialog.dismiss();
                if (result.getCode() == 1) {
                    CustomToast.success(MemosAddActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    CustomToast.error(MemosAddActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 100, the camera launch, are handled here.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (custInfo == null) {
                    cameraResultPending = true;
                    return;
                }
                // photoUri is the uri set in openCameraProcess just before the camera was started.
                AppLogger.info("MemosAddActivity", " -- 拍照 -- ： = " + photoUri.toString());
                try {
                    loadingDialog = ProgressDialog.showCancelableProgress(this, "压缩中…", true, null);
                    // The compressed photos are passed back as a list and appended, so photos
                    // added earlier are kept.
                    LiveData livaData = viewModel.savePhotoFromUri(custInfo, photoUri);
                    livaData.observe(this, new Observer<List<MemosPhoto>>() {
                        @Override
                        public void onChanged(List<MemosPhoto> photoUriList) {
                            loadingDialog.dismiss();
                            AppLogger.info("MemosAddActivity", " -- onActivityResult -- 拍照取消" + photoUriList);
                            photoFileList.addAll(photoUriList);
                            photoAddAdapter.setPhotos(photoFileList);
                            photoAddAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.error("MemosAddActivity", " onActivityResult -- FileNotFoundException： = {FileNotFoundException}", e);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppLogger.info("MemosAddActivity", " -- onActivityResult -- 拍照取消");
            } else {
                CustomToast.error(this, "照片回调失败！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
