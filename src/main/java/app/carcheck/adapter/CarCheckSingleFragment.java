/*
 * Shows one vehicle check form and, depending on the passed arguments, either lets the user fill
 * it in and submit it or displays a finished check read-only. onCreateView reads the arguments,
 * parses the serialized CarCheckDetail, derives editable from its check id, and wires a
 * CheckItemAdapter over the detail's item list and a MemosPhotoAdapter over the photos. In edit
 * mode the user picks results and a car and adds camera photos. On save, the detail is filled with
 * the ids, car, location and note and sent through the activity-scoped CarCheckViewModel together
 * with the photos. In read-only mode, saved photos are fetched by check id and type.
 */
package app.carcheck.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppFragmentCarCheckSingleBinding;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.Car;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckDetail;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckDetailItem;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import com.blankj.utilcode.util.StringUtils;

import app.carcheck.data.CarCheckViewModel;
import app.custdetail.adapter.SignPhotoAdapter;
import app.mobile.core.module.toolkit.base.BaseFragment;
import app.common.date.DateUtil;
import app.config.AppStorage;
import app.location.LocationCache;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.log.AppLogger;
import app.file.FileUtils;
import app.ui.toast.CustomToast;
import app.dialog.imagepreview.ImagePreviewDialog;
import memos.adapter.MemosPhotoAdapter;
import cn.hutool.core.text.CharSequenceUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CarCheckSingleFragment extends BaseFragment {
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity.
     */
    public CarCheckViewModel viewModel;
    public AppFragmentCarCheckSingleBinding binding;
    /**
     * Backs the photo grid; deletes and camera imports change this list and hand it back to
     * photoAdapter, and it is what submitCarCheck receives.
     */
    public List<MemosPhoto> photos = new ArrayList<>();
    /**
     * Set from StringUtils.isEmpty on the parsed detail's check id, and decides which of the two layouts
     * onCreateView builds.
     */
    public boolean editable = false;
    public String checkId;
    public String checkType;
    public String carCode;
    public String carLicense;
    /**
     * Index of the car last picked, used as the preselected entry when the car dialog opens again.
     */
    public int carPosition = 0;
    public MemosPhotoAdapter photoAdapter;
    /**
     * Output location handed to the camera and read back in onActivityResult, so it must keep its
     * value until the camera returns.
     */
    public Uri photoUri;
    /**
     * The item-list setup below reads this without a null check, so the fragment must be given a
     * carCheckDetail argument.
     */
    public CarCheckDetail checkDetail;
    public ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentCarCheckSingleBinding.inflate(inflater,container,false);
        viewModel = new ViewModelProvider(requireActivity()).get(CarCheckViewModel.class);
        if (savedInstanceState != null && photoUri == null){
            photoUri = savedInstanceState.getParcelable("photoUri");
        }

        if (getArguments() != null){
            checkId = getArguments().getString("checkId");
            checkType = getArguments().getString("checkType");
            carCode = getArguments().getString("carCode");
            carLicense = getArguments().getString("carLicense");
            String carCheckDetailStr = getArguments().getString("carCheckDetail");
            // The detail is parsed with fastjson only when StringUtils.isEmpty is false for the argument string.
            if (!StringUtils.isEmpty(carCheckDetailStr)){
                checkDetail = JSON.parseObject(carCheckDetailStr, CarCheckDetail.class);
                editable = StringUtils.isEmpty(checkDetail.getCheck_id());
            }
        }


        binding.ivEdit.setVisibility(View.GONE);
        // When no car code came in the arguments, the last chosen car is restored from AppStorage,
        // and the edit icon and a tap on the plate let the user choose another car through
        // loadCarList.
        if (StringUtils.isEmpty(carCode)){
            carCode = AppStorage.loadData("check_car_code");
            carLicense = AppStorage.loadData("check_car_license");
            binding.ivEdit.setVisibility(View.VISIBLE);

            binding.tvCarLicense.setOnClickListener(v -> loadCarList(v));
        }
        if (!StringUtils.isEmpty(carLicense))
            binding.tvCarLicense.setText(carLicense);

        CheckItemAdapter checkItemAdapter = new CheckItemAdapter();
        checkItemAdapter.setEditable(editable);
        // Vertical scrolling is turned off here and nested scrolling below, so this list does not
        // scroll on its own.
        LinearLayoutManager manager = new LinearLayoutManager(requireContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rcyCheckItem.setLayoutManager(manager);
        binding.rcyCheckItem.setNestedScrollingEnabled(false);
        binding.rcyCheckItem.setAdapter(checkItemAdapter);
        AppLogger.logInfo("CarCheckSingleFragment", "carCheckDetail=" + checkDetail.getItem_list().size());
        // The adapter shares checkDetail's item list, so row taps and the check-all buttons change
        // the same objects that are later submitted.
        checkItemAdapter.setItems(checkDetail.getItem_list());
        checkItemAdapter.notifyDataSetChanged();

        photoAdapter = new MemosPhotoAdapter();
        if (editable){
            // Each string emitted by startTicker replaces the check-time text while the view
            // lifecycle is active.
            viewModel.startTicker().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    binding.tvCheckTime.setText(s);
                }
            });

            binding.tvCheckUser.setText(AppStorage.getUserName());

            // Marks every item passed at once; the adapter then rebinds from the shared list.
            binding.ibCheckAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (CarCheckDetailItem item : checkDetail.getItem_list()){
                        item.setCheck_result("1");
                    }
                    checkItemAdapter.notifyDataSetChanged();
                }
            });
            binding.ibErrorAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (CarCheckDetailItem item : checkDetail.getItem_list()){
                        item.setCheck_result("0");
                    }
                    checkItemAdapter.notifyDataSetChanged();
                }
            });

            binding.btnSave.setVisibility(View.VISIBLE);
            // Validation order: a car must be chosen first, then every item must have a result,
            // and the first unchecked item stops the save with its name shown in a toast.
            binding.btnSave.setOnClickListener(v -> {
                if (StringUtils.isEmpty(carCode)){
                    CustomToast.makeLight(requireContext(), "请选择车辆", Toast.LENGTH_SHORT).show();
                    return;
                }
                String msg = "";
                for (CarCheckDetailItem item : checkDetail.getItem_list()){
                    if (StringUtils.isEmpty(item.getCheck_result())){
                        CustomToast.makeLight(requireContext(), item.getItem_name() + " 未检查", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Failed items are collected as HTML lines, so items A and B give
                    // A<br/>B<br/>, which Html.fromHtml renders as separate lines in the
                    // confirmation.
                    if ("0".equals(item.getCheck_result())){
                        msg += item.getItem_name() + "<br/>";
                    }
                }

                SpannableStringBuilder sb = new SpannableStringBuilder();
                ConfirmDialog confirmDialog = new ConfirmDialog(requireContext());
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                // CharSequenceUtil.isNotEmpty on the collected names decides whether the failure list is added; the
                // confirmation question is always appended after it.
                if (CharSequenceUtil.isNotEmpty(msg)){
                    sb.append("此次检查有以下异常项\n")
                            .append(Html.fromHtml(String.format(getString(R.string.msg_car_check_error),"", msg)));
                }
                sb.append("确定提交吗?");
                confirmDialog.setMessage(sb);
                confirmDialog.show();

                confirmDialog.getCancelButton().setOnClickListener(v1 -> {
                    confirmDialog.dismiss();
                });

                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // The detail is completed only on confirm, with the current check id, car,
                        // cached location and note, so a cancelled dialog leaves it unchanged.
                        checkDetail.setCheck_id(checkId);
                        checkDetail.setCar_code(carCode);
                        checkDetail.setCar_num(carLicense);
                        checkDetail.setLon(String.valueOf(LocationCache.longitude));
                        checkDetail.setLat(String.valueOf(LocationCache.latitude));
                        checkDetail.setNote(binding.etNote.getText().toString());
                        ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(requireContext(), "正在提交");
                        // A result code of 1 counts as success and closes the activity; any other
                        // code keeps the form open for another attempt.
                        viewModel.submitCarCheck(checkDetail,photos).observe(getViewLifecycleOwner(), new Observer<BaseResult>() {
                            @Override
                            public void onChanged(BaseResult baseResult) {
                                progressDialog.dismiss();
                                if (baseResult.getCode() == 1){
                                    CustomToast.makeWarning(requireContext(), "提交成功", Toast.LENGTH_SHORT).show();
                                    requireActivity().finish();
                                }else {
                                    CustomToast.makeNormal(requireContext(), "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            });

            photoAdapter.setAddable(editable);

            binding.tvCheckTitle.setText("未检查");
            binding.tvCheckTitle.setTextColor(getResources().getColor(R.color.q_color_theme_red));
        }else {
            // Read-only mode converts the stored time from yyyyMMddHHmmss to yyyy-MM-dd HH:mm:ss.
            binding.tvCheckTime.setText(DateUtil.convertDateFormat(checkDetail.getCheck_time(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
            binding.tvCheckUser.setText(checkDetail.getCheck_user_name());
            binding.etNote.setText(CharSequenceUtil.emptyIfNull(checkDetail.getNote()));
            binding.btnSave.setVisibility(View.INVISIBLE);
            binding.etNote.setEnabled(false);
            // The save button is hidden and the note disabled, so nothing on this form can change
            // the stored check; photos are fetched by checkId and checkType.
            loadPhotos();

            photoAdapter.setAddable(editable);

            binding.tvCheckTitle.setText("已检查");
            binding.tvCheckTitle.setTextColor(getResources().getColor(R.color.q_color_theme_blue));
        }

        photoAdapter.setListener(new SignPhotoAdapter.SignPhotoActionListener() {
            @Override
            public void onPhotoClick(int position) {
                // position indexes photos, so the preview matches the tapped image only while
                // photos and the adapter's list keep the same order.
                Uri uri = photos.get(position).getFileUri();
                AppLogger.logInfo("CarCheckSingleFragment", "uri=" + uri);
                ImagePreviewDialog dialog = new ImagePreviewDialog(requireContext());
                dialog.setImageUri(uri);
                dialog.setDescription(photos.get(position).getFileName());
                dialog.show();
            }

            @Override
            public void onDeleteClick(int position) {
                ConfirmDialog confirmDialog = new ConfirmDialog(requireContext());
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.show();
                // The message uses position+1 so the user sees a 1-based number; for example,
                // position 0 reads as photo 1.
                confirmDialog.setMessage("是否删除第" + (position+1) + "张照片");

                confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());

                confirmDialog.getConfirmButton().setOnClickListener(v -> {
                    confirmDialog.dismiss();
                    // The file behind the Uri is deleted first, then the entry is removed and the
                    // grid rebinds from the same list.
                    Uri uri = photos.get(position).getFileUri();
                    FileUtils.deleteUri(requireContext(), uri);
                    photos.remove(position);
                    photoAdapter.setPhotos(photos);
                    photoAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onPhotoLongClick(View v, int position) {
                ConfirmDialog confirmDialog = new ConfirmDialog(requireContext());
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.show();
                confirmDialog.setMessage("是否删除第" + (position+1) + "张照片");

                confirmDialog.getCancelButton().setOnClickListener(v1 -> confirmDialog.dismiss());

                confirmDialog.getConfirmButton().setOnClickListener(v1 -> {
                    confirmDialog.dismiss();
                    Uri uri = photos.get(position).getFileUri();
                    FileUtils.deleteUri(requireContext(), uri);
                    photos.remove(position);
                    photoAdapter.setPhotos(photos);
                    photoAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onAddClick() {
                // Adding a photo goes through the permission check, which opens the camera
                // directly when CAMERA is already granted.
                requestCameraPermission();
            }
        });
        // Photos are laid out three per row.
        binding.rcyPhotoList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rcyPhotoList.setAdapter(photoAdapter);


        return binding.getRoot();
    }

    private void loadCarList(View v) {
        ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(requireContext(), "获取车辆中");
        // A loading dialog covers the request; a null list is treated as a failure and an empty
        // list as no cars, and both end with a toast.
        viewModel.loadCarList().observe(getViewLifecycleOwner(), new Observer<List<Car>>() {
            @Override
            public void onChanged(List<Car> cars) {
                progressDialog.dismiss();
                if (cars == null){
                    CustomToast.makeNormal(requireContext(), "获取车辆列表失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (cars.size() <= 0){
                    CustomToast.makePlain(requireContext(), "未获取到车辆", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<CharSequence> carLicenses = new ArrayList<>();
                for (Car car : cars){
                    carLicenses.add(car.getCar_num());
                }
                SingleChoiceDialog dialog = new SingleChoiceDialog(requireContext());
                // carPosition preselects the previous choice, and the confirm listener receives
                // the chosen index into cars.
                dialog.setItems(carLicenses, carPosition, null);
                dialog.setConfirmListener(which -> {
                    carPosition = which;
                    Car car = cars.get(which);
                    carCode = car.getCar_code();
                    // The choice is saved under the same keys onCreateView reads, so the next form
                    // opens with this car.
                    AppStorage.saveData("check_car_code", carCode);
                    carLicense = car.getCar_num();
                    AppStorage.saveData("check_car_license", carLicense);
                    binding.tvCarLicense.setText(carLicense + "");
                    dialog.dismiss();
                });

                dialog.setCancelListener(which -> {
                    dialog.dismiss();
                });

                dialog.show();
            }
        });
    }

    public final void loadPhotos() {
        ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(requireContext(), "正在获取图片...");
        progressDialog.show();
        // The request is keyed by checkId and checkType from the arguments, and the progress
        // dialog is dismissed when the result arrives.
        viewModel.loadPhotos(checkId, checkType).observe(getViewLifecycleOwner(), new Observer<List<MemosPhoto>>() {
            @Override
            public void onChanged(List<MemosPhoto> memosPhotos) {
                progressDialog.dismiss();
                photos.addAll(memosPhotos);
                photoAdapter.setPhotos(memosPhotos);
                photoAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            openCamera();
        }else {
            // If the permission is not granted, the system prompt is requested through the
            // activity with request code 18, and this method does not open the camera.
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 18);
        }
    }

    public final void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动系统相机
        // Nothing happens when no app can handle image capture.
        if (cameraIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            // The name is the current time in milliseconds plus .jpg, which gives a distinct name
            // per shot, such as 1700000000000.jpg.
            String shootPhotoName = DateUtil.getCurrentTimestampMillis() + ".jpg";
            File shootPhotoFile = null;
            try {
                // 创建拍照的图片文件
                shootPhotoFile = FileUtils.createPictureFile(requireContext(), shootPhotoName);
            } catch (IOException e) {
                AppLogger.logException("CarCheckSingleFragment",
                        " -- openCamera -- IOException： = {IOException}", e);
                CustomToast.makeNormal(requireContext(), "创建照片文件失败", Toast.LENGTH_SHORT).show();
            }

            // Reset before each attempt, so a failed file creation leaves no stale Uri from an
            // earlier shot.
            photoUri = null;
            if (shootPhotoFile != null) {
                String shootPhotoPath = shootPhotoFile.getAbsolutePath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(requireContext(),
                            "com.caldanor.iscp.lmsm.fileprovider", shootPhotoFile);
                } else {
                    photoUri = Uri.fromFile(shootPhotoFile);
                }

                if (photoUri != null) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // Write permission lets the camera app store the image at photoUri, and the
                    // result comes back to onActivityResult with request code 100.
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    this.startActivityForResult(cameraIntent, 100);
                }
            }
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, used by openCamera, is handled here.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                AppLogger.logError("CarCheckSingleFragment", " -- 拍照 -- ： = " + photoUri.toString());
                try {
                    progressDialog = ProgressDialog.showCancelableProgress(requireContext(),
                            "压缩中…", true, null);
                    // importPhoto receives the captured Uri; the photos it returns are appended to
                    // photos and the grid is redrawn, with a cancelable progress dialog shown
                    // until then.
                    viewModel.importPhoto(photoUri).observe(getViewLifecycleOwner(), new Observer<List<MemosPhoto>>() {
                        @Override
                        public void onChanged(List<MemosPhoto> savedPhoto) {
                            progressDialog.dismiss();
                            AppLogger.logError("CarCheckSingleFragment", " -- onActivityResult -- 拍照取消" + savedPhoto);
                            photos.addAll(savedPhoto);
                            photoAdapter.setPhotos(photos);
                            photoAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logException("CarCheckSingleFragment",
                            " onActivityResult -- FileNotFoundException： = {FileNotFoundException}", e);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // 取消
                AppLogger.logError("CarCheckSingleFragment", " -- onActivityResult -- 拍照取消");
            } else {
                // Any result other than OK or CANCELED shows a failure toast.
                CustomToast.makeNormal(requireContext(), "照片回调失败！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
