/*
 * Shows one existing memo record, whose fields arrive as Intent extras, and lets the user edit it.
 * onCreate decides whether the record can be edited by comparing its creation day with today. It
 * then starts three LiveData queries (customer details, contract list, attached photos) and wires
 * up the photo grid, the type picker and the save button. The shared photos list feeds the grid,
 * photo deletion and the final updateRecord call: loaded and newly captured photos are appended to
 * it, and deletions remove entries by adapter position. Save checks the text, asks for
 * confirmation, then submitMemos sends recordId, coNum, memosType, the content and photos, and
 * closes the screen when the result code is 1.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caldanor.iscp.lmsm.databinding.AppActivityMemosModifyBinding;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosCoInfo;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosCustInfo;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.bean.Image;

import app.custdetail.adapter.SignPhotoAdapter;
import app.memos.repository.MemosViewModel;
import memos.adapter.MemosPhotoAdapter;
import app.config.AppStorage;
import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.dialog.imagepreview.ImagePagerDialog;
import app.file.FileUtils;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The listeners below change the public fields directly: memosType, coNum and memosContent change
 * as the user picks or types, and submitMemos reads them only when the update is sent.
 */
public class MemosModifyActivity extends BaseActivity {

    public AppActivityMemosModifyBinding binding;

    public MemosViewModel viewModel;

    /**
     * Set by the queryCustInfo observer and later passed to savePhotoFromUri together with the
     * captured photo's Uri.
     */
    public MemosCustInfo custInfo; // 客户信息

    public String custId; // 客户id

    public String distNum; // 经销商

    /**
     * Expected in yyyyMMddHHmmss form, because onCreate converts it with that pattern to get the
     * record's day.
     */
    public String crtTime; // 创建时间

    public String recordId; // 备忘录id;

    /**
     * Holds a dictKey from the memo-type dictionary, not its display value; the type picker
     * replaces it with the chosen key.
     */
    public String memosType; // 备忘录类型

    public MemosPhotoAdapter photoAdapter; // 图片适配器

    public String memosContent; // 记录详情

    /**
     * Starts with the Intent value, is replaced by the contract picker, and is sent as it stands
     * by submitMemos.
     */
    public String coNum; // 当前备忘录合同编号

    /**
     * Position of memosType in the dictionary list, used to preselect the type picker; onCreate
     * sets it with indexOf and each confirmed choice updates it.
     */
    public int typeIndex = 0;

    /**
     * Position of coNum in the loaded contract list, used to preselect the contract picker.
     */
    public int coIndex = 0;

    /**
     * True only when the record was created today; the loadCoList observer reads it to decide
     * whether the contract edit icon is shown.
     */
    public boolean editable = false;

    /**
     * Kept as a field so the savePhotoFromUri observer in onActivityResult can dismiss it.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }

        binding = AppActivityMemosModifyBinding.inflate(getLayoutInflater());
        // The view model is scoped to this activity. Every query below returns LiveData observed
        // with this activity as owner, so results are delivered on the main thread and stop once
        // the activity is destroyed.
        viewModel = new ViewModelProvider(this).get(MemosViewModel.class);

        setContentView(binding.getRoot());

        // 获取intent信息
        Intent intent = getIntent();
        // All record fields come from the launching Intent; any extra that is absent is null.
        custId = intent.getStringExtra("custId");
        distNum = intent.getStringExtra("distNum");
        coNum = intent.getStringExtra("coNum");
        recordId = intent.getStringExtra("recordId");
        crtTime = intent.getStringExtra("crtTime");
        memosType = intent.getStringExtra("memosType");
        memosContent = intent.getStringExtra("memosContent");


        binding.etMemosDetail.setText(memosContent);

        // 初始化图片适配器
        photoAdapter = new MemosPhotoAdapter();

        // 判断记录是否可以修改
        String recordDate = DateUtil.convertDateFormat(crtTime, "yyyyMMddHHmmss", "yyyyMMdd");
        // Only the calendar day is compared, not a 24-hour window: a record created at 23:59 can
        // no longer be edited one minute later, once the date changes.
        String currentDate = DateUtil.formatCurrentDate("yyyyMMdd");

        // currentDate is the receiver of equals, so a null recordDate gives false and takes the
        // read-only branch instead of throwing.
        if (!currentDate.equals(recordDate)) {
            // 不可修改
            editable = false;
            // Read-only mode disables saving and text editing, swaps the clickable type label for
            // its disabled twin, and turns off adding in the photo adapter.
            binding.btnSave.setEnabled(false);
            binding.btnSave.setText("不可修改");
            binding.etMemosDetail.setEnabled(false);

            // 不能修改备忘录类型
            binding.tvMemosType.setVisibility(View.GONE);
            binding.tvMemosTypeDisable.setVisibility(View.VISIBLE);

            // 不可以添加图片
            photoAdapter.setAddable(false);
        } else {
            //能否修改
            editable = true;
            binding.btnSave.setEnabled(true);
            binding.btnSave.setText("修改");
            binding.etMemosDetail.setEnabled(true);

            // 能修改备忘录类型
            binding.tvMemosType.setVisibility(View.VISIBLE);
            binding.tvMemosTypeDisable.setVisibility(View.GONE);

            // 可以添加图片
            photoAdapter.setAddable(true);
        }
        
        // Both queries run asynchronously and their observers fill the header and contract row
        // later, so code that runs right after this cannot rely on custInfo or the contract list
        // being loaded.
        loadCustInfo();

        loadCoList();

        // 返回事件
        binding.ivBack.setOnClickListener(this::onBackClick);

        // 设置适配器
        photoAdapter.setPhotos(photos);
        // Three-column grid. The adapter already holds the shared photos list, which is still
        // empty here and is filled when loadPhotos returns.
        binding.rcyPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcyPhotoList.setAdapter(photoAdapter);
        // The listener uses SignPhotoAdapter's interface type. The positions it reports are used
        // as indexes into photos, so both lists must keep the same order.
        photoAdapter.setListener(new SignPhotoAdapter.SignPhotoActionListener() {
            @Override
            public void onPhotoClick(int position) {
                // 查看大图
                // 转换为集合
                List<Image> images = new ArrayList<>();
                // Builds the preview list from the adapter's current photos, so the pager opens at
                // the tapped position with the same order as the grid.
                for (MemosPhoto photo : photoAdapter.getPhotos()) {
                    Uri fileUri = photo.getFileUri();
                    Image image = new Image();
                    image.setUri(fileUri);
                    image.setDesc(photo.getFileName());
                    images.add(image);
                }

                ImagePagerDialog imagePagerDialog = new ImagePagerDialog(MemosModifyActivity.this);
                imagePagerDialog.setImages(images, position);
                imagePagerDialog.show();
            }

            @Override
            public void onDeleteClick(int position) {
                ConfirmDialog confirmDialog = new ConfirmDialog(MemosModifyActivity.this);
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.show();
                // Positions start at zero, so the message shows position+1: tapping the first tile
                // asks about photo 1.
                confirmDialog.setMessage("是否删除第" + (position+1) + "张照片");
                confirmDialog.getCancelButton().setOnClickListener(view -> {
                    confirmDialog.dismiss();
                });
                confirmDialog.getConfirmButton().setOnClickListener(view -> {
                    confirmDialog.dismiss();
                    // docId chooses the path. When StringUtils.isEmpty(docId) is true, only the local file and the
                    // list entry are removed. Otherwise the remote document is deleted first, and
                    // local removal waits for a result code of 1.
                    String docId = photos.get(position).getDocId();
                    // 删除
                    // 判断是否已上传
                    if (StringUtils.isEmpty(docId)) {
                        // 没上传的，直接删除
                        Uri deleteUri = photos.get(position).getFileUri();
                        // The file is removed before the list entry, because its Uri is read
                        // through photos.get(position).
                        FileUtils.deleteUri(MemosModifyActivity.this, deleteUri);
                        // 从list中清除
                        photos.remove(position);
                        // 刷新ui
                        photoAdapter.setPhotos(photos);
                        photoAdapter.notifyDataSetChanged();
                    } else {
                        // 已上传的，需要删除远程文档
                        ProgressDialog deleteDialog = ProgressDialog.showProgressWithMessage(MemosModifyActivity.this, "删除中...");
                        deleteDialog.show();
                        // On any code other than 1 the photo stays on disk and in the list, so the
                        // grid still matches the server; only a toast is shown.
                        viewModel.deleteBillByDocId(docId).observe(MemosModifyActivity.this, new Observer<BaseResult>() {
                            @Override
                            public void onChanged(BaseResult baseResult) {
                                deleteDialog.dismiss();
                                if (baseResult.getCode() == 1) {
                                    Uri deleteUri = photos.get(position).getFileUri();
                                    FileUtils.deleteUri(MemosModifyActivity.this, deleteUri);
                                    // 从list中清除
                                    photos.remove(position);
                                    // 刷新ui
                                    photoAdapter.setPhotos(photos);
                                    photoAdapter.notifyDataSetChanged();
                                } else {
                                    CustomToast.makeNormal(MemosModifyActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                });
            }

            @Override
            public void onPhotoLongClick(View v, int position) {
                // Long press runs the same confirm-and-delete flow as the delete button, with the
                // same local and remote branches.
                ConfirmDialog confirmDialog = new ConfirmDialog(MemosModifyActivity.this);
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.show();
                confirmDialog.setMessage("是否删除第" + (position+1) + "张照片");
                confirmDialog.getCancelButton().setOnClickListener(view -> {
                    confirmDialog.dismiss();
                });
                confirmDialog.getConfirmButton().setOnClickListener(view -> {
                    confirmDialog.dismiss();
                    String docId = photos.get(position).getDocId();
                    // 删除
                    // 判断是否已上传
                    if (StringUtils.isEmpty(docId)) {
                        // 没上传的，直接删除
                        Uri deleteUri = photos.get(position).getFileUri();
                        FileUtils.deleteUri(MemosModifyActivity.this, deleteUri);
                        // 从list中清除
                        photos.remove(position);
                        // 刷新ui
                        photoAdapter.setPhotos(photos);
                        photoAdapter.notifyDataSetChanged();
                    } else {
                        // 已上传的，需要删除远程文档
                        ProgressDialog deleteDialog = ProgressDialog.showProgressWithMessage(MemosModifyActivity.this, "删除中...");
                        deleteDialog.show();
                        viewModel.deleteBillByDocId(docId).observe(MemosModifyActivity.this, new Observer<BaseResult>() {
                            @Override
                            public void onChanged(BaseResult baseResult) {
                                deleteDialog.dismiss();
                                if (baseResult.getCode() == 1) {
                                    Uri deleteUri = photos.get(position).getFileUri();
                                    FileUtils.deleteUri(MemosModifyActivity.this, deleteUri);
                                    // 从list中清除
                                    photos.remove(position);
                                    // 刷新ui
                                    photoAdapter.setPhotos(photos);
                                    photoAdapter.notifyDataSetChanged();
                                } else {
                                    CustomToast.makeNormal(MemosModifyActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                });
            }

            // Adding photos starts only here, and the camera permission is checked before the
            // camera opens.
            @Override
            public void onAddClick() {
                // 触发拍照事件
                triggerCameraPermission();
            }
        });

        // 保存事件
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text at click time into memosContent, which submitMemos sends; when
                // StringUtils.isEmpty reports true for it, a toast is shown and nothing is submitted.
                memosContent = binding.etMemosDetail.getText().toString();
                if (StringUtils.isEmpty(memosContent)) {
                    CustomToast.makeLight(MemosModifyActivity.this, "请填写记录详情", Toast.LENGTH_SHORT).show();
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(MemosModifyActivity.this);
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.setMessage("确定修改吗");
                confirmDialog.show();
                confirmDialog.getCancelButton().setOnClickListener(view -> {
                    confirmDialog.dismiss();
                });
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();

                        // The update is sent only after confirmation; cancelling leaves all fields
                        // as they are.
                        submitMemos();
                    }
                });
            }
        });

        // 备忘录类型事件
        List<Map<String, String>> dictList = AppStorage.getDictList("LDM_CUST_MEMOS_RECORD_MEMOS_TYPE");
        // The dictionary entries are split into parallel key and value lists, so an index found by
        // key also selects the matching display label.
        List<String> dictKeyList = new ArrayList<>();
        List<String> dictValueList = new ArrayList<>();
        for (Map<String, String> item : dictList) {
            String dictValue = item.get("dictValue");
            String dictKey = item.get("dictKey");
            dictValueList.add(dictValue);
            dictKeyList.add(dictKey);
        }
        // indexOf finds the record's stored key. For example, keys [A, B, C] with memosType B give
        // 1, and both labels show values[1].
        typeIndex = dictKeyList.indexOf(memosType);
        String typeLabel = typeIndex >= 0 ? dictValueList.get(typeIndex) : "";
        binding.tvMemosType.setText("" + typeLabel);
        binding.tvMemosTypeDisable.setText("" + typeLabel);
        // 点击事件
        binding.tvMemosType.setOnClickListener(view -> {
            // The picker is attached even in read-only mode, but there tvMemosType is hidden and
            // only the disabled label is visible, so it cannot be opened.
            showMemosTypePicker(dictValueList, dictList, view);
        });

        // 查询图片
        loadPhotos();
    }

    /**
     * Opens a single-choice dialog preselected at typeIndex. Confirming stores the chosen position
     * and dictKey and updates both labels; cancelling only closes the dialog.
     */
    private void showMemosTypePicker(List<String> dictValueList, List<Map<String, String>> dictList, View v) {
        SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(this);
        singleChoiceDialog.setItems(new ArrayList<>(dictValueList), typeIndex, null);
        singleChoiceDialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int position) {
                // A record type missing from the dictionary leaves nothing checked (-1).
                if (position < 0) {
                    singleChoiceDialog.dismiss();
                    return;
                }
                // dictList is indexed directly because dictValueList was built from it in the same
                // order, so the position shown matches the same entry.
                typeIndex = position;
                Map<String, String> dictMap = dictList.get(position);
                String dictKey = dictMap.get("dictKey");
                String dictValue = dictMap.get("dictValue");
                memosType = dictKey;
                binding.tvMemosType.setText("" + dictValue);
                binding.tvMemosTypeDisable.setText("" + dictValue);
                singleChoiceDialog.dismiss();
            }
        });
        singleChoiceDialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int position) {
                singleChoiceDialog.dismiss();
            }
        });
        singleChoiceDialog.show();

    }

    // 触发拍照权限
    public final void triggerCameraPermission() {
        // 判断权限
        if (ContextCompat.checkSelfPermission(this.getApplication(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // 打开相机
            openCamera();
        } else {
            // 请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 18);
        }
    }

    // 打开相机
    public Uri photoUri; // 拍照获取的图片uri
    /**
     * Creates a JPEG file named distNum_custId_millis.jpg and exposes it as a Uri: a FileProvider
     * content Uri on Android 7 and above, where file Uris cannot be shared with other apps, or a
     * file Uri otherwise. It then starts the camera with request code 100, writing to that Uri.
     * The Uri is kept in photoUri because onActivityResult finds the image through it, not through
     * the result Intent.
     */
    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            String fileName = distNum + "_" + custId + "_" + DateUtil.getCurrentTimestampMillis() + ".jpg";
            // If file creation throws, the error is logged and photoUri becomes null, so the
            // camera is not launched.
            File photoFile = null;
            try {
                photoFile = FileUtils.createPictureFile(this, fileName);
            } catch (IOException ex) {
                AppLogger.logException("MemosModifyActivity", " -- openCamera -- IOException： = {IOException}", ex);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                String photoPath = photoFile.getAbsolutePath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(this, "com.caldanor.iscp.lmsm.fileprovider", photoFile);
                } else {
                    photoUri =  Uri.fromFile(photoFile);
                }
            } else {
                photoUri = null;
            }
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The write grant lets the camera app write the image into this app's content Uri.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 100);
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    // 拍照返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 from openCamera is handled here; any other code passes through
        // after the super call.
        if(requestCode == 100) {
            if(resultCode == Activity.RESULT_OK) {
                AppLogger.logError("MemosModifyActivity", " -- 拍照 -- ： = " + photoUri.toString());
                try {
                    loadingDialog = ProgressDialog.showCancelableProgress(this, "压缩中…", true, null);

                    // savePhotoFromUri turns the captured Uri into MemosPhoto entries. They are
                    // appended to photos so the grid shows them and the next submit includes them.
                    viewModel.savePhotoFromUri(custInfo, photoUri).observe(this, new Observer<List<MemosPhoto>>() {
                        @Override
                        public void onChanged(List<MemosPhoto> memosPhotos) {
                            loadingDialog.dismiss();
                            AppLogger.logError("MemosModifyActivity", " -- onActivityResult -- 拍照取消" + memosPhotos);
                            // 添加到photos
                            photos.addAll(memosPhotos);
                            photoAdapter.setPhotos(photos);
                            photoAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logException("MemosModifyActivity", " onActivityResult -- FileNotFoundException： = {FileNotFoundException}", e);
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled capture is only logged, and the empty file created in openCamera is
                // left as it is.
                AppLogger.logError("MemosModifyActivity", " -- onActivityResult -- 拍照取消");
            } else {
                CustomToast.makeNormal(MemosModifyActivity.this, "照片回调失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fills the customer header from queryCustInfo and keeps the result in custInfo for later
     * photo saving.
     */
    public final void loadCustInfo() {
        viewModel.queryCustInfo(custId).observe(this, new Observer<MemosCustInfo>() {
            @Override
            public void onChanged(MemosCustInfo memosCustInfo) {
                custInfo = memosCustInfo;

                binding.tvCustName.setText(custInfo.getCustName());
                binding.tvLicenseCode.setText(custInfo.getLicenseCode());
                binding.tvManager.setText(custInfo.getManager());
                binding.tvTel.setText(custInfo.getTel());
                binding.tvAddr.setText(custInfo.getAddress());
            }
        });
    }
    
    // 查询合同列表
    public final void loadCoList() {
        // The Intent's contract number is shown whatever the query returns. The picker is wired
        // only when more than one contract exists, so with zero or one contract coNum cannot be
        // changed.
        viewModel.queryOrderDetails(distNum, custId).observe(this, new Observer<List<MemosCoInfo>>() {
            @Override
            public void onChanged(List<MemosCoInfo> memosCoInfos) {
                binding.tvCoNum.setText(coNum);

                if (memosCoInfos.size() > 1) {
                    List<String> coNumList = new ArrayList<>();
                  for (MemosCoInfo memosCoInfo : memosCoInfos) {
                    String coNum = memosCoInfo.getCoNum();
                    coNumList.add(coNum);
                  }
                  // The loop's local coNum hides the field only inside the loop; here coNum is the
                  // field again, so coIndex is the position of the record's current contract.
                  coIndex = coNumList.indexOf(coNum);

                  // 判断是否可以编辑
                    if (editable) {
                        // The edit icon is shown only in editable mode; the click listener below
                        // is attached either way but cannot be reached while the icon is hidden.
                        binding.ivEdit.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivEdit.setVisibility(View.GONE);
                    }

                  // 点击事件
                  binding.ivEdit.setOnClickListener(v -> {
                      showCoPicker(coNumList, memosCoInfos, v);
                  });
                }
            }
        });
    }

    /**
     * Works like the type picker: it preselects coIndex, and on confirm replaces coNum and its
     * label with the chosen contract's number.
     */
    private void showCoPicker(List<String> coNumList, List<MemosCoInfo> memosCoInfos, View v) {
        SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(this);
        singleChoiceDialog.setItems(new ArrayList<>(coNumList), coIndex, null);
        singleChoiceDialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int index) {
                coIndex = index;
                MemosCoInfo memosCoInfo = memosCoInfos.get(index);
                coNum = memosCoInfo.getCoNum();
                binding.tvCoNum.setText(coNum);
                singleChoiceDialog.dismiss();
            }
        });
        singleChoiceDialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int index) {
                singleChoiceDialog.dismiss();
            }
        });
        singleChoiceDialog.show();
    }

    // 查询图片list
    public List<MemosPhoto> photos = new ArrayList<>();

    /**
     * Fetches the photos attached to recordId and appends them to the shared photos list, which
     * may already hold photos captured in the meantime, then refreshes the grid.
     */
    public final void loadPhotos() {
        // 请求图片
        ProgressDialog infoDialog = ProgressDialog.showProgressWithMessage(this, "正在获取图片...");
        infoDialog.show();
        viewModel.loadPhotos(recordId).observe(this, new Observer<List<MemosPhoto>>() {
            @Override
            public void onChanged(List<MemosPhoto> memosPhotos) {
                infoDialog.dismiss();

                photos.addAll(memosPhotos);
                photoAdapter.setPhotos(photos);
                photoAdapter.notifyDataSetChanged();
            }
        });
    }

    // 返回事件
    private void onBackClick(View view) {
        // Closes the screen without saving; edits not yet submitted are discarded.
        finish();
    }

    // 提交事件
    public final void submitMemos() {
        // Sends the current field values, including every entry in photos, through updateRecord. A
        // result code of 1 shows success and closes the screen; any other code keeps it open so
        // the user can try again.
        ProgressDialog signDialog = ProgressDialog.showProgressWithMessage(this, "提交中...");
        signDialog.show();
        viewModel.updateRecord(recordId, coNum, memosType, memosContent, photos).observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                signDialog.dismiss();
                if (baseResult.getCode() == 1) {
                    CustomToast.makeWarning(MemosModifyActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    CustomToast.makeNormal(MemosModifyActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
