/*
 * Collects a delivery run's operating data: the vehicle, odometer readings, battery levels, fuel
 * and toll costs, and receipt photos. It then saves the record as a draft or submits it.
 * onCreateView reads the bill id and terminal parameters, builds the fuel-type choices, and starts
 * three loads. The run record fills the form through applyRecordData, the bill's photos fill the
 * grid through loadPhotos, and the car list loads on demand through openCarList. Fields such as
 * carCode, fuelTypeId, oilType and photos are set by these loaders and pickers and read later by
 * onClick. onClick validates the form and sends it through recordViewModel.addRunInfo. Text
 * watchers bound in onResume keep the actual-mileage label and the fuel unit price in step with
 * what the user types.
 */
package app.dispatch.datarecord.after;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppFragmentDatarecordAfterBinding;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.CarListItem;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.CarListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchdistjump.bean.LanveRiaEnum;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean.DataRecordResponse;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.bean.Image;

import app.config.AppStorage;
import app.lanveria.apply.LanveRiaApplyViewModel;
import app.custdetail.adapter.SignPhotoAdapter;
import app.dlv.datarecord.DataRecordViewModel;
import memos.adapter.MemosPhotoAdapter;
import app.mobile.core.module.toolkit.base.BaseFragment;
import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.dialog.imagepreview.ImagePagerDialog;
import app.ui.loading.ProgressDialog;
import app.file.FileUtils;
import app.input.filter.DecimalInputFilter;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.collection.CollUtil;

/**
 * Handles clicks for both btnSave and btnSubmit itself. onClick tells them apart by view id.
 */
public class DataRecordAfterFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "DataRecordAfterFragment";

    /**
     * Request code passed to startActivityForResult in openCamera and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CAPTURE_CODE = 100;
    /**
     * Passed to ActivityCompat.requestPermissions when the camera permission is not yet granted.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 18;
    /**
     * Must match a FileProvider authority declared for the app, or FileProvider.getUriForFile in
     * openCamera throws.
     */
    private static final String AUTHORITY = "com.caldanor.iscp.lmsm.fileprovider";
    /**
     * Bill id from the arguments. It is used for fetchRunInfo, getBillPhotos and addRunInfo.
     */
    private String refId = "";

    /**
     * Dictionary key of the chosen fuel type, sent as the fuel type in addRunInfo. It is also
     * persisted under "fuelTypeId" whenever a picker or an oil-type rule changes it.
     */
    private String fuelTypeId = "";
    /**
     * Despite its name, this holds the selected position in the car picker in openCarList. It is
     * used to preselect the current car the next time the picker opens.
     */
    private int fuelTypeIndex = 0;

    /**
     * Licence text of the chosen car. It is shown on ivEditCarLincense and looked up in the car
     * list to preselect it.
     */
    private String carLicense = "";
    /**
     * Car code sent to addRunInfo. It stays empty until a car comes from applyRecordData or the
     * car picker.
     */
    private String carCode = "";
    private String carId = "";
    /**
     * Car odometer reading as a plain string with trailing zeros removed, or "0" when the value is
     * zero or negative.
     */
    private String milage = "0";
    /**
     * Oil type of the current car. "03" shows the battery fields and makes them required in
     * onClick; "02" forces the fuel type to the dictionary key "4".
     */
    private String oilType;

    /**
     * Photos shared by the grid, the preview pager, the delete handlers and addRunInfo. loadPhotos
     * replaces it, and camera results append to it.
     */
    private List<MemosPhoto> photos = new ArrayList<>();
    MemosPhotoAdapter photoAdapter;
    AppFragmentDatarecordAfterBinding binding;
    /**
     * Progress dialog shown while a captured photo is processed in onActivityResult.
     */
    private ProgressDialog loadingDialog;
    /**
     * Output Uri handed to the camera app. It is kept in a field because onActivityResult reads
     * the photo from it rather than from the result Intent.
     */
    private Uri cameraImageUri;

    /**
     * Largest allowed gap between current and previous odometer readings. onCreateView overwrites
     * it from the terminal parameter "limitMileage", falling back to 500.
     */
    private String limitMileage = "500";

    // view model
    DataRecordViewModel recordViewModel;
    /**
     * Supplies the car list for the licence picker.
     */
    LanveRiaApplyViewModel carViewModel;
    /**
     * Fuel-type dictionary entries, each with "dictKey" and "dictValue". Index i here matches
     * index i in fuelTypeNames.
     */
    List<Map<String, String>> fuelTypeList;
    /**
     * Display names for the fuel-type picker, built in the same order as fuelTypeList so a picked
     * position indexes both.
     */
    List<CharSequence> fuelTypeNames;
    /**
     * Position preselected in the fuel-type picker. It is updated by the picker and by the
     * oil-type "02" rule.
     */
    private int selectedFuelTypeIndex = 0;

    // =============== 初始化 ===============
    public static DataRecordAfterFragment newInstance(String refId) {
        // The bill id travels in the arguments Bundle, which the framework keeps when it recreates
        // the fragment.
        DataRecordAfterFragment fragment = new DataRecordAfterFragment();
        Bundle args = new Bundle();
        args.putString("refId", refId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Both view models are scoped to this fragment, so they live across configuration changes
        // of this fragment only.
        binding = AppFragmentDatarecordAfterBinding.inflate(inflater, container, false);
        recordViewModel = new ViewModelProvider(this).get(DataRecordViewModel.class);
        carViewModel = new ViewModelProvider(this).get(LanveRiaApplyViewModel.class);

        // Without arguments refId keeps its empty default. If the Bundle lacks the key, getString
        // returns null.
        Bundle args = getArguments();
        if (args != null) {
            refId = args.getString("refId");
        }

        // 获取里程限制，如果没有获取到，默认设置500公里
        limitMileage = AppStorage.getTermParam("limitMileage");
        // If the stored parameter fails either of these checks, the limit falls back to 500 so
        // onClick and the mileage watcher can always build a BigDecimal from it.
        if (CharSequenceUtil.isEmpty(limitMileage) || !NumberUtil.isNumber(limitMileage)) {
            limitMileage = "500";
        }

        // When the terminal parameter "dataRecordFlow" is "1", only the save button is offered, so
        // the record can only be stored with status "00".
        if ("1".equals(AppStorage.getTermParam("dataRecordFlow"))) {
            binding.btnSubmit.setVisibility(View.GONE);
        }else{
            binding.btnSubmit.setVisibility(View.VISIBLE);
        }

        // Both odometer fields get a DecimalInputFilter built with 10 and 2. The other fields rely
        // on the layout for their input rules.
        binding.etLastMil.setFilters(new InputFilter[]{new DecimalInputFilter(10, 2)});
        binding.etCurMil.setFilters(new InputFilter[]{new DecimalInputFilter(10, 2)});

        // ---------- 车辆车牌选择 ----------
        binding.ivCarLincenseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the picker first fetches the car list every time, so the choices reflect
                // the latest server data.
                openCarList();
            }
        });

        // The dictionary is loaded before fetchRunInfo is observed, because applyRecordData reads
        // fuelTypeList.
        fuelTypeList = AppStorage.getDictList("LDM_DIST_RUN_INFO_LINE_FUEL_TYPE");
        // The last fuel type chosen on this device, if any, becomes the default for a new record.
        fuelTypeId = AppStorage.loadData("fuelTypeId");
        fuelTypeNames = new ArrayList<>();

        // Builds the picker labels in dictionary order, keeping positions aligned with
        // fuelTypeList.
        for (Map<String, String> fuelType : fuelTypeList) {
            String dicValue = fuelType.get("dictValue");
            fuelTypeNames.add(dicValue);
        }

        // 默认选中已保存的燃料类型，否则选中第一条
        if (CharSequenceUtil.isNotEmpty(fuelTypeId)) {
            // Searches for the saved key. If nothing matches, selectedFuelTypeIndex stays 0 and
            // the label is left as laid out, while fuelTypeId keeps the saved value.
            if (fuelTypeList.size() > 0) {
                for (int i = 0; i < fuelTypeList.size(); i++) {
                    String key = fuelTypeList.get(i).get("dictKey");
                    if (fuelTypeId.equals(key)) {
                        selectedFuelTypeIndex = i;
                        fuelTypeId = key;
                        binding.aadTvFuelTypeValue.setText(AppStorage.getDictValue("LDM_DIST_RUN_INFO_LINE_FUEL_TYPE", key));
                        break;
                    }
                }
            }
        } else {
            // No saved choice: the first dictionary entry becomes both the label and fuelTypeId.
            // With an empty dictionary both stay unset.
            if (fuelTypeList.size() > 0) {
                binding.aadTvFuelTypeValue.setText(fuelTypeNames.get(0) + "");
                fuelTypeId = fuelTypeList.get(0).get("dictKey");
            }
        }

        // 拉取运行信息
        recordViewModel.fetchRunInfo(refId).observe(
                getViewLifecycleOwner(),
                this::applyRecordData
        );

        // 加载图片
        photoAdapter = new MemosPhotoAdapter();
        // Must run after photoAdapter is created, because its observer calls setPhotos on the
        // adapter.
        loadPhotos();

        // 绑定点击事件
        photoAdapter.setListener(new SignPhotoAdapter.SignPhotoActionListener() {

            @Override
            public void onPhotoClick(int position) {
                // Rebuilds the pager's image list from the whole photo list on every tap, so it
                // always matches the grid. position is then the starting page.
                List<Image> images = new ArrayList<>();
                for (MemosPhoto photo : photos) {
                    Image img = new Image();
                    img.setUri(photo.getFileUri());
                    img.setDesc(photo.getFileName());
                    images.add(img);
                }
                // requireContext throws if the fragment is detached when the tap arrives.
                ImagePagerDialog dialog = new ImagePagerDialog(requireContext());
                dialog.setImages(images, position);
                dialog.show();
            }

            // Tapping the delete icon and long-pressing a photo both ask for confirmation before
            // any file is removed.
            @Override
            public void onDeleteClick(int position) {
                ConfirmDialog confirmPic = new ConfirmDialog(requireContext());
                confirmPic.setCancelable(true);
                confirmPic.setCanceledOnTouchOutside(true);
                confirmPic.show();
                // The message counts from one, so position 0 reads as photo 1.
                confirmPic.setMessage("是否删除第" + (position + 1) + "张照片");
                confirmPic.getCancelButton().setOnClickListener(view -> confirmPic.dismiss());
                // The dialog is already showing when these listeners are attached. show() must
                // come first, presumably because the dialog creates its buttons then.
                confirmPic.getConfirmButton().setOnClickListener(view -> {
                    deletePhotoOnClick(confirmPic, position, view);
                });
            }

            @Override
            public void onAddClick() {
                checkCameraPermission();
            }

            @Override
            public void onPhotoLongClick(View view, int position) {
                ConfirmDialog confirmPic = new ConfirmDialog(requireContext());
                confirmPic.setCancelable(true);
                confirmPic.setCanceledOnTouchOutside(true);
                confirmPic.show();
                confirmPic.setMessage("是否删除第" + (position + 1) + "张照片");
                confirmPic.getCancelButton().setOnClickListener(view1 -> confirmPic.dismiss());
                confirmPic.getConfirmButton().setOnClickListener(view1 -> {
                    deletePhotoOnLongPress(confirmPic, position, view1);
                });
            }

            // The Uri is read before photos.remove, since removal shifts later items down one
            // position. The file is deleted first, then the list entry, then the grid is redrawn.
            private void deletePhotoOnClick(ConfirmDialog confirmPic, int position, View view) {
                confirmPic.dismiss();
                Uri fileUri = photos.get(position).getFileUri();
                FileUtils.deleteUri(requireContext(), fileUri);
                photos.remove(position);
                photoAdapter.setPhotos(photos);
                photoAdapter.notifyDataSetChanged();
            }

            // Same steps as deletePhotoOnClick: delete the file behind the Uri, drop the list
            // entry, redraw the grid.
            private void deletePhotoOnLongPress(ConfirmDialog confirmPic, int position, View view) {
                confirmPic.dismiss();
                Uri fileUri = photos.get(position).getFileUri();
                FileUtils.deleteUri(requireContext(), fileUri);
                photos.remove(position);
                photoAdapter.setPhotos(photos);
                photoAdapter.notifyDataSetChanged();

            }
        });

        // Photos are shown three per row.
        binding.rcyPhotoList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rcyPhotoList.setAdapter(photoAdapter);
        // Turns on the add tile, whose tap reaches onAddClick and so the camera permission check.
        photoAdapter.setAddable(true);
        binding.btnSave.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        // The fuel-type row opens a single-choice picker preset to selectedFuelTypeIndex.
        binding.aadLlFueltype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFuelTypePicker();
            }
        });


        return binding.getRoot();
    }

    /**
     * The watchers are attached here, after the view is built. Each call to bindTextWatchers adds
     * a new set of listeners to the same fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 绑定输入联动计算
        if (watchedBinding != binding) {
            watchedBinding = binding;
            bindTextWatchers();
        }
    }

    /**
     * The view binding whose fields already carry the text watchers.
     */
    private AppFragmentDatarecordAfterBinding watchedBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    /**
     * 请求相机权限，已授权则直接调起相机
     */
    private void checkCameraPermission() {
        // Only the already-granted branch opens the camera from here. Otherwise the system
        // permission request is raised through the activity with REQUEST_CODE_CAMERA_PERMISSION.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA_PERMISSION
            );
        }
    }

    /**
     * The picker works on fuelTypeNames, and a confirmed position is mapped back through
     * fuelTypeList, which has the same order.
     */
    private void openFuelTypePicker() {
        AppLogger.logError(TAG, "forFuelType --- start");
        SingleChoiceDialog dialog = new SingleChoiceDialog(requireContext());
        // The current selection is passed in so the picker opens on it.
        dialog.setItems(fuelTypeNames, selectedFuelTypeIndex, null);
        dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int position) {
                // Stores the position so the next opening preselects it. Then it derives the key
                // and the label from the same dictionary entry.
                selectedFuelTypeIndex = position;
                Map<String, String> fuelType = fuelTypeList.get(position);
                fuelTypeId = fuelType.get("dictKey");
                String dicValue = fuelType.get("dictValue");
                binding.aadTvFuelTypeValue.setText(dicValue + "");
                // 保存选中的值
                AppStorage.saveData("fuelTypeId", fuelTypeId);
                // Persisting the key under "fuelTypeId" lets onCreateView select it again next
                // time.
                dialog.dismiss();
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

    /**
     * Shared by openCarList and onClick. Each assigns a new dialog here, and its observer
     * dismisses whatever this field holds when the response arrives.
     */
    private ProgressDialog progressDialog;

    /**
     * Each tap registers a new observer on a fresh getCarList call. The dialog is built only once
     * data arrives.
     */
    private void openCarList() {
        // The spinner stays up until the observer runs, which happens even on failure, so the user
        // cannot pick a car from stale data.
        progressDialog = ProgressDialog.showProgressWithMessage(requireContext(), "正在获取车辆列表...");

        // This observes with the fragment itself as lifecycle owner, not the view's owner.
        carViewModel.getCarList(LanveRiaEnum.DIST_CAR_DISPATCH_TYPE_OO.getType()).observe(this, new Observer<CarListResponse>() {
            @Override
            public void onChanged(CarListResponse carListResponse) {
                // Dismisses only if the dialog still shows, so a response after the user cancelled
                // it does not dismiss twice.
                Dialog loadingDialog1 = progressDialog;
                if (loadingDialog1 != null && loadingDialog1.isShowing()) {
                    progressDialog.dismiss();
                }

                // A missing response or any code other than 1 is reported with a toast and no
                // picker is shown.
                if (carListResponse == null || carListResponse.getCode() != 1) {
                    CustomToast.makeLight(DataRecordAfterFragment.this.requireContext(), "未获取到车辆信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<CarListItem> data = carListResponse.getData();
                // If the data list fails this check, the method returns without showing a toast or
                // a picker.
                if (!CollUtil.isNotEmpty(data)) {
                    return;
                }

                // Labels are licence numbers in server order, so a chosen position indexes data
                // directly.
                List<CharSequence> carLicenses = new ArrayList<>();
                for (CarListItem item : data) {
                    carLicenses.add(item.getCar_num());
                }
                // Once a car is set, its licence is looked up to preselect it. If it is not found,
                // the previous fuelTypeIndex is kept, which can be out of step if the list
                // changed.
                if (CharSequenceUtil.isNotEmpty(carId)) {
                    int index = carLicenses.indexOf(carLicense);
                    if (index != -1) {
                        fuelTypeIndex = index;
                    }
                }

                SingleChoiceDialog dialog = new SingleChoiceDialog(DataRecordAfterFragment.this.requireContext());
                // fuelTypeIndex is the picker's preselected row here, not a fuel type.
                dialog.setItems(carLicenses, fuelTypeIndex, null);
                dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
                    @Override
                    public void onChoose(int position) {
                        // Copies the chosen car into the fields that onClick sends: carCode for
                        // addRunInfo and oilType for the battery checks.
                        fuelTypeIndex = position;
                        CarListItem carListItem = data.get(position);
                        carLicense = carListItem.getCar_num();
                        carId = carListItem.getCar_id();
                        carCode = carListItem.getCar_code();
                        oilType = carListItem.getOil_type();

                        // The car's odometer is rounded to two decimals. For example "12345.678"
                        // becomes 12345.68 and "12345.600" becomes 12345.60.
                        BigDecimal carMilageBigDecimal = new BigDecimal(carListItem.getCar_milage()).setScale(2, RoundingMode.HALF_UP);

                        // compareTo(ZERO) < 1 means "zero or below": such readings become "0".
                        // Otherwise trailing zeros are stripped, so 12345.60 shows as "12345.6".
                        if (carMilageBigDecimal.compareTo(BigDecimal.ZERO) < 1) {
                            milage = "0";
                            binding.etLastMil.setText("0");
                        } else {
                            milage = carMilageBigDecimal.stripTrailingZeros().toPlainString();
                            binding.etLastMil.setText(milage);
                        }

                        binding.ivEditCarLincense.setText(carLicense);
                        // Resets the current reading for the new car. Once bindTextWatchers has
                        // run, this setText fires the mileage watcher, and the next line then
                        // overwrites tvActMil with "0".
                        binding.etCurMil.setText("0");
                        binding.tvActMil.setText("0");

                        // Shows the battery fields only for oil type "03", matching the check in
                        // onClick that requires them for that type.
                        if ("03".equals(oilType)) {
                            binding.llPowerInfo.setVisibility(View.VISIBLE);
                        } else {
                            binding.llPowerInfo.setVisibility(View.GONE);
                        }

                        // For oil type "02" the fuel type jumps to the dictionary entry keyed "4"
                        // and is persisted as the new default. If no entry has that key, nothing
                        // changes.
                        if ("02".equals(oilType)) {
                            for (int i = 0; i < fuelTypeList.size(); i++) {
                                String key = fuelTypeList.get(i).get("dictKey");
                                if ("4".equals(key)) {
                                    selectedFuelTypeIndex = i;
                                    fuelTypeId = key;
                                    binding.aadTvFuelTypeValue.setText(fuelTypeNames.get(selectedFuelTypeIndex) + "");
                                    // 保存选中的值
                                    AppStorage.saveData("fuelTypeId", fuelTypeId);
                                    break;
                                }
                            }
                        }
                        // Cancelling leaves every car field as it was.
                        dialog.dismiss();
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
        });
    }

    // =============== 数据回填 ===============
    private void applyRecordData(BaseResult result) {
        // A failed or missing result shows the server's data as text when present, otherwise a
        // generic message, and leaves the form untouched.
        if (result == null || result.getCode() != 1) {
            String msg = "获取配送单运营数据失败";
            if (result != null && result.getData() != null) {
                msg = result.getData().toString();
            }
            CustomToast.makeLight(requireContext(), msg, Toast.LENGTH_LONG).show();
            return;
        }

        // Each missing key below falls back to zero, an empty string or an empty map, so a sparse
        // record still fills the form.
        Map<String, Object> root = result.getData() == null ?
            new HashMap<>() : (Map<String, Object>) result.getData();

        // Odometer readings are rounded to two decimals, as in the car picker.
        BigDecimal lastMile = root.get("pre_mil") == null ? BigDecimal.ZERO
            : new BigDecimal(root.get("pre_mil").toString()).setScale(2, RoundingMode.HALF_UP);

        BigDecimal curMile = root.get("this_mil") == null ? BigDecimal.ZERO
            : new BigDecimal(root.get("this_mil").toString()).setScale(2, RoundingMode.HALF_UP);

        // Battery levels are kept at six decimals because they arrive as fractions and are shown
        // as percentages further down.
        BigDecimal prePower = root.get("pre_power") == null ? BigDecimal.ZERO
            : new BigDecimal(root.get("pre_power").toString()).setScale(6, RoundingMode.HALF_UP);

        BigDecimal afterPower = root.get("after_power") == null ? BigDecimal.ZERO
            : new BigDecimal(root.get("after_power").toString()).setScale(6, RoundingMode.HALF_UP);

        // A non-String note value would throw ClassCastException here, unlike the other keys,
        // which go through toString.
        String note = root.get("note") == null ? "" : (String) root.get("note");
        if (CharSequenceUtil.isNotEmpty(note)) {
            binding.etNote.setText(note);
        }

        // A record counts as having a car only if both code and licence are non-empty. Otherwise
        // the label prompts the user to pick one and the car fields keep their current values.
        String returnCarCode = root.get("run_car_code") == null ? "" : root.get("run_car_code").toString();
        String returnCarLicense = root.get("run_car_license") == null ? "" : root.get("run_car_license").toString();
        if ("".equals(returnCarCode) || "".equals(returnCarLicense)) {
            binding.ivEditCarLincense.setText("请选择车辆");
            CustomToast.makeWarning(requireContext(), "请选择运营数据对应的实体车", Toast.LENGTH_LONG).show();
        } else {
            String returnCarId = root.get("run_car_id") == null ? "" : root.get("run_car_id").toString();
            BigDecimal carMilage = root.get("run_car_milage") == null ? BigDecimal.ZERO
                    : new BigDecimal(root.get("run_car_milage").toString()).setScale(2, RoundingMode.HALF_UP);

            // Restores the car fields from the record so a later save sends the same carCode
            // without opening the picker.
            this.carLicense = returnCarLicense;
            this.carId = returnCarId;
            this.carCode = returnCarCode;
            this.milage = carMilage.stripTrailingZeros().toPlainString();
            // When the record has no positive previous reading, the car's odometer stands in. For
            // example pre_mil missing and run_car_milage 1000 gives lastMile 1000.
            if(lastMile.compareTo(BigDecimal.ZERO) < 1){
                lastMile = carMilage;
            }
            binding.ivEditCarLincense.setText(this.carLicense);

            // Restoring oilType here also decides whether onClick requires the battery fields.
            this.oilType = root.get("oil_type") == null ? "" : root.get("oil_type").toString();
            if ("03".equals(this.oilType)) {//电车
                binding.llPowerInfo.setVisibility(View.VISIBLE);
            } else {
                binding.llPowerInfo.setVisibility(View.GONE);
            }

            // The same "02" rule as in the car picker. It runs before the fuelCost block, so a
            // fuel_type in the record overrides it.
            if ("02".equals(this.oilType)) {
                for (int i = 0; i < fuelTypeList.size(); i++) {
                    String key = fuelTypeList.get(i).get("dictKey");
                    if ("4".equals(key)) {
                        selectedFuelTypeIndex = i;
                        fuelTypeId = key;
                        binding.aadTvFuelTypeValue.setText(AppStorage.getDictValue("LDM_DIST_RUN_INFO_LINE_FUEL_TYPE", fuelTypeId));
                        // 保存选中的值
                        AppStorage.saveData("fuelTypeId", fuelTypeId);
                        break;
                    }
                }
            }
        }

        // Actual mileage is never negative. For example last 1000 and current 1120.5 give 120.5,
        // while current 900 gives 0.
        BigDecimal actMile = curMile.compareTo(lastMile) > 0
                ? curMile.subtract(lastMile)
                : BigDecimal.ZERO;

        // Only a non-positive value is replaced by zero here, so the field never shows a negative
        // previous reading.
        if(lastMile.compareTo(BigDecimal.ZERO) < 1){
            lastMile = BigDecimal.ZERO;
        }

        // Trailing zeros are stripped for display, so 1000.00 appears as "1000".
        binding.etLastMil.setText(lastMile.stripTrailingZeros().toPlainString());
        binding.etCurMil.setText(curMile.stripTrailingZeros().toPlainString());
        binding.tvActMil.setText(actMile.stripTrailingZeros().toPlainString());
        // Stored fractions are shown as percentages: 0.85 becomes "85". onClick divides by 100
        // again before sending.
        binding.etPrePower.setText(prePower.multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString());
        binding.etAfterPower.setText(afterPower.multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString());

        // Each cost block is a nested map. A missing block becomes an empty map, so the blocks
        // below skip it and the form shows "0".
        Map<String, Object> fuelMap = root.get("fuelCost") == null ? new HashMap<>() : (Map<String, Object>) root.get("fuelCost");
        Map<String, Object> roadMap = root.get("roadAndBridgeToll") == null ? new HashMap<>() : (Map<String, Object>) root.get("roadAndBridgeToll");
        Map<String, Object> parkMap = root.get("parkingRate") == null ? new HashMap<>() : (Map<String, Object>) root.get("parkingRate");
        Map<String, Object> washMap = root.get("carWashingFree") == null ? new HashMap<>() : (Map<String, Object>) root.get("carWashingFree");
        Map<String, Object> moneyMapOther = root.get("otherFree") == null ? new HashMap<>() : (Map<String, Object>) root.get("otherFree");

        // Defaults used when a block or key is missing. Every amount field is written either way,
        // clearing what was there before.
        String fuelPri = "0", fuelLitre = "0", fuelMoney = "0", fuelType = "", fuelMealage = "0";
        String roadMoney = "0", parkMoney = "0", washMoney = "0", otherMoney = "0";

        // Amounts keep two decimals without stripping, so 7.5 shows as "7.50", unlike the odometer
        // fields.
        if (CollUtil.isNotEmpty(fuelMap)) {
            // 加油类型
            fuelType = fuelMap.get("fuel_type") == null ? "" : fuelMap.get("fuel_type").toString();
            // 加油单价
            fuelPri = fuelMap.get("fuel_pri") == null ? "0" : new BigDecimal(fuelMap.get("fuel_pri").toString()).setScale(2, RoundingMode.HALF_UP).toString();
            // 油量(费用)金额
            fuelMoney = fuelMap.get("amt") == null ? "0" : new BigDecimal(fuelMap.get("amt").toString()).setScale(2, RoundingMode.HALF_UP).toString();
            // 油量(公升)
            fuelLitre = fuelMap.get("litre_sum") == null ? "0" : new BigDecimal(fuelMap.get("litre_sum").toString()).setScale(2, RoundingMode.HALF_UP).toString();
            //前次加油里程
            fuelMealage = fuelMap.get("pre_fuel_mil") == null ? "0" : new BigDecimal(fuelMap.get("pre_fuel_mil").toString()).setScale(2, RoundingMode.HALF_UP).toString();

        }

        // Road, parking, washing and other costs each read only the "amt" key of their own block.
        if (CollUtil.isNotEmpty(roadMap)) {
            roadMoney = roadMap.get("amt") == null ? "0"
                : new BigDecimal(roadMap.get("amt").toString())
                .setScale(2, RoundingMode.HALF_UP).toString();
        }
        if (CollUtil.isNotEmpty(parkMap)) {
            parkMoney = parkMap.get("amt") == null ? "0"
                : new BigDecimal(parkMap.get("amt").toString())
                .setScale(2, RoundingMode.HALF_UP).toString();
        }
        if (CollUtil.isNotEmpty(washMap)) {
            washMoney = washMap.get("amt") == null ? "0"
                : new BigDecimal(washMap.get("amt").toString())
                .setScale(2, RoundingMode.HALF_UP).toString();
        }
        if (CollUtil.isNotEmpty(moneyMapOther)) {
            otherMoney = moneyMapOther.get("amt") == null ? "0"
                : new BigDecimal(moneyMapOther.get("amt").toString())
                .setScale(2, RoundingMode.HALF_UP).toString();
        }

        // A fuel type stored in the record wins over the saved default and over the oil-type rule.
        // selectedFuelTypeIndex is not moved, so the picker still opens on the previous position.
        if(!"".equals(fuelType)){
            fuelTypeId = fuelType;
            binding.aadTvFuelTypeValue.setText(AppStorage.getDictValue("LDM_DIST_RUN_INFO_LINE_FUEL_TYPE", fuelType));
        }

        // Once bindTextWatchers has run, writing etFuelAmt and etFuelLit fires the price watchers,
        // which may recompute etFuelPrice before the stored price is written on the next line.
        binding.etFuelAmt.setText(fuelMoney);
        binding.etFuelLit.setText(fuelLitre);
        binding.etFuelPrice.setText(fuelPri);
        binding.etPreFuelMil.setText(fuelMealage);

        binding.etRoadSum.setText(roadMoney);
        binding.etParkSum.setText(parkMoney);
        binding.etWashSum.setText(washMoney);
        binding.etOtherSum.setText(otherMoney);
    }


    // =============== 调起相机 ===============
    public void openCamera() {
        // If no activity can handle the capture intent, the method does nothing and gives no
        // message.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {

            // The photo file is named after the current time in milliseconds, so successive shots
            // get distinct names.
            File photoFile = null;
            Uri photoURI = null;
            String timestamp = String.valueOf(DateUtil.getCurrentTimestampMillis());
            // 创建保存照片的文件
            try {
                // If the file cannot be created, the exception is logged, photoURI stays null and
                // the camera is not launched.
                photoFile = FileUtils.createPictureFile(requireContext(), timestamp + ".jpg");
            } catch (IOException ex) {
                AppLogger.logException(TAG, " -- openCamera -- IOException： = {IOException}", ex);
            }
            if (photoFile != null) {
                String currentPhotoPath = photoFile.getAbsolutePath();
                // 在 Android 7.0 及以上版本中，我们不可以直接使用 Uri.fromFile(photoFile)，我们必须借助 FileProvider 将实际文件地址生成成安全的 uri
                if (Build.VERSION.SDK_INT>=24) {
                    photoURI = FileProvider.getUriForFile(requireContext(),
                            AUTHORITY, photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }

            }
            // 我们调起相机程序，获去照片数据
            cameraImageUri = photoURI;

            // EXTRA_OUTPUT makes the camera write the full image to this Uri. The write-permission
            // flag lets the camera app write through the content Uri.
            if (cameraImageUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, REQUEST_CAPTURE_CODE);

            }
        }
    }


    /**
     * 拿到调起系统相机的照片回调数据后，进行文件处理，处理成我们 APP 使用的 MemosPhoto 类实例
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_CAPTURE_CODE is handled. Other request codes fall through with only the
        // superclass call.
        super.onActivityResult(requestCode, resultCode, data);
        // 相机回调
        if (requestCode == REQUEST_CAPTURE_CODE) {
            // RESULT_OK relies on cameraImageUri still holding the Uri set in openCamera.
            if (resultCode == Activity.RESULT_OK) {
                AppLogger.logError(TAG, " -- 拍照 -- ： = " + cameraImageUri.toString());
                try {
                    // The progress dialog covers loadPhoto, which turns the captured Uri into
                    // MemosPhoto items.
                    loadingDialog = ProgressDialog.showCancelableProgress(requireContext(), "压缩中…", true, null);
                    // Each result registers a new observer tied to the view lifecycle. Its items
                    // are appended to photos, so earlier photos stay in the grid.
                    recordViewModel.loadPhoto(cameraImageUri).observe(getViewLifecycleOwner(), new Observer<List<MemosPhoto>>() {
                        @Override
                        public void onChanged(List<MemosPhoto> picList) {
                            loadingDialog.dismiss();
                            AppLogger.logError(TAG, " -- onActivityResult -- 拍照取消" + picList);
                            photos.addAll(picList);
                            photoAdapter.setPhotos(photos);
                            photoAdapter.notifyDataSetChanged();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logException(TAG, " onActivityResult -- FileNotFoundException： = {FileNotFoundException}", e);
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppLogger.logError(TAG, " -- onActivityResult -- 拍照取消");
            } else {
                // Any result other than OK or cancel gets a toast instead of a log entry.
                CustomToast.makeNormal(requireContext(), "照片回调失败！", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Replaces photos with a new empty list before the request, so the bill's server photos do not
     * stack on old entries.
     */
    private void loadPhotos() {
        photos = new ArrayList<>();

        // 加载图片中提示框
        ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(requireContext(), "正在获取图片...");
        // showProgressWithMessage already returns a dialog, and show() is called again on it.
        progressDialog.show();

        // 接入后台关联图片
        AppLogger.logError(TAG, "dataRecord getPhoto -- bill_id =>" + refId);
        // Requests the bill's photos with the fixed category arguments "02" and "01", the same
        // bill id used for the run record.
        recordViewModel.getBillPhotos(refId, "02", "01").observe(getViewLifecycleOwner(), new Observer<List<MemosPhoto>>() {
            @Override
            public void onChanged(List<MemosPhoto> apiPhotoList) {
                progressDialog.dismiss();
                AppLogger.logError(TAG, "dataRecord getPhoto -- 成功:" + apiPhotoList.size());
                // The server list is appended to photos, which addRunInfo later sends along with
                // any new captures.
                photos.addAll(apiPhotoList);
                photoAdapter.setPhotos(photos);
                photoAdapter.notifyDataSetChanged();
            }
        });
    }


    // =============== 点击事件 ===============
    @Override
    public void onClick(View view) {
        // Every field is read as raw text up front. Empty optional fields become "0" further down
        // before anything is parsed.
        String lastMileStr = binding.etLastMil.getText().toString();
        String curMileStr = binding.etCurMil.getText().toString();
        String fuelLitre = binding.etFuelLit.getText().toString();
        String fuelPri = binding.etFuelPrice.getText().toString();
        String roadMoney = binding.etRoadSum.getText().toString();
        String parkMoney = binding.etParkSum.getText().toString();
        String washMoney = binding.etWashSum.getText().toString();
        String otherMoney = binding.etOtherSum.getText().toString();
        String fuelMealage = binding.etPreFuelMil.getText().toString();
        String fuelMoney = binding.etFuelAmt.getText().toString();

        String prePower = binding.etPrePower.getText().toString();
        String afterPower = binding.etAfterPower.getText().toString();

        // Each rejection below shows a toast and returns before the progress dialog or any
        // request, so nothing is sent on bad input.
        if (StrUtil.isBlankIfStr(lastMileStr)) {
            CustomToast.makeLight(requireContext(), "请正确填写上次里程表数", Toast.LENGTH_LONG).show();
            return;
        }
        if (StrUtil.isBlankIfStr(curMileStr)) {
            CustomToast.makeLight(requireContext(), "请正确填写当前里程表数", Toast.LENGTH_LONG).show();
            return;
        }
        // The current reading must pass both checks on the string and on its value compared with
        // zero, or the same message is shown.
        if (!NumberUtil.isNumber(curMileStr) ||
                NumberUtil.isLessOrEqual(new BigDecimal(curMileStr), new BigDecimal("0"))) {
            CustomToast.makeLight(requireContext(), "请正确填写当前里程表数", Toast.LENGTH_LONG).show();
            return;
        }

        // Uses the typed previous reading, not the car's stored odometer. With last 1000 and limit
        // 500, current 1600 gives 600 and is rejected, 1450 passes, and 990 is rejected as lower.
        BigDecimal differenceValue = new BigDecimal(curMileStr).subtract(new BigDecimal(lastMileStr));
        if (differenceValue.compareTo(BigDecimal.ZERO) < 0) {
            CustomToast.makeLight(requireContext(), "当前里程不能小于上次里程", Toast.LENGTH_LONG).show();
            return;
        } else if (differenceValue.compareTo(new BigDecimal(limitMileage)) > 0) {
            CustomToast.makeLight(requireContext(), "行驶里程不能大于" + limitMileage + "公里", Toast.LENGTH_LONG).show();
            return;
        }

        // The note is sent as typed, including when empty.
        String remark = binding.etNote.getText().toString();

        // 电车增加判断
        if ("03".equals(this.oilType)) {
            // Battery levels are required only for oil type "03", the type that shows their
            // fields.
            if (StrUtil.isBlankIfStr(prePower)) {
                CustomToast.makeLight(requireContext(), "请正确填写出车前电量", Toast.LENGTH_LONG).show();
                return;
            }
            if (StrUtil.isBlankIfStr(afterPower)) {
                CustomToast.makeLight(requireContext(), "请正确填写返回后电量", Toast.LENGTH_LONG).show();
                return;
            }
            // Percent input is sent as a fraction with up to six decimals, the reverse of
            // applyRecordData: "85" becomes "0.85".
            try {
                prePower = new BigDecimal(prePower).divide(new BigDecimal("100"), 6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            } catch (NumberFormatException e) {
                CustomToast.makeLight(requireContext(), "请正确填写出车前电量", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                afterPower = new BigDecimal(afterPower).divide(new BigDecimal("100"), 6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            } catch (NumberFormatException e) {
                CustomToast.makeLight(requireContext(), "请正确填写返回后电量", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Empty optional fields are sent as "0", so the bound checks and addRunInfo always get a
        // number.
        if (StrUtil.isBlankIfStr(fuelLitre)) fuelLitre = "0";
        if (StrUtil.isBlankIfStr(fuelPri)) fuelPri = "0";
        if (StrUtil.isBlankIfStr(roadMoney)) roadMoney = "0";
        if (StrUtil.isBlankIfStr(parkMoney)) parkMoney = "0";
        if (StrUtil.isBlankIfStr(washMoney)) washMoney = "0";
        if (StrUtil.isBlankIfStr(otherMoney)) otherMoney = "0";
        if (StrUtil.isBlankIfStr(fuelMealage)) fuelMealage = "0";
        if (StrUtil.isBlankIfStr(fuelMoney)) fuelMoney = "0";

        // The unit price and litres are checked against fixed bounds of 30 and 500. A hit echoes
        // the value in the toast and stops the save.
        if (NumberUtil.isGreater(new BigDecimal(fuelPri), new BigDecimal("30"))) {
            CustomToast.makeLight(requireContext(), "请检查燃油单价(" + fuelPri + "元/升)", Toast.LENGTH_LONG).show();
            return;
        }
        if (NumberUtil.isGreater(new BigDecimal(fuelLitre), new BigDecimal("500"))) {
            CustomToast.makeLight(requireContext(), "请检查加油量(" + fuelLitre + "升)", Toast.LENGTH_LONG).show();
            return;
        }

        // ---------- 提交 ----------
        progressDialog = ProgressDialog.showProgressWithMessage(requireContext(), "运行数据登记中...");
        // showProgressWithMessage already returns a dialog, and show() is called on it again. The
        // dialog goes into the shared field, and the response observer below dismisses it.
        progressDialog.show();
        // Both buttons run the same validation. Only the status argument differs: "00" for the
        // draft save and "10" for the formal submit.
        int viewId = view.getId();
        // 保存草稿
        if (viewId == R.id.btn_save) {
            // Sends photos as they stand now, including server photos and unsaved captures.
            recordViewModel.addRunInfo(refId, lastMileStr, curMileStr, fuelTypeId,
                    fuelLitre, fuelPri, roadMoney, parkMoney, washMoney, otherMoney,
                    fuelMealage, fuelMoney, "00", photos, carCode, prePower, afterPower, remark)
                    .observe(getViewLifecycleOwner(), new Observer<DataRecordResponse>() {
                        @Override
                        public void onChanged(DataRecordResponse result) {
                            // Dismisses through the shared field, which openCarList can also
                            // reassign.
                            Dialog loadingDialog1 = progressDialog;
                            if (loadingDialog1 != null && loadingDialog1.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // On code 1 the hosting activity is finished. Otherwise the server
                            // message is shown and the form stays open for another try.
                            if (result.getCode() == 1) {
                                CustomToast.makeWarning(requireContext(), "保存成功", Toast.LENGTH_LONG).show();
                                requireActivity().finish();
                            } else {
                                CustomToast.makeNormal(requireContext(), result.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            // 正式提交
        } else if (viewId == R.id.btn_submit) {
            // Same arguments as the draft save apart from status "10".
            recordViewModel.addRunInfo(refId, lastMileStr, curMileStr, fuelTypeId,
                    fuelLitre, fuelPri, roadMoney, parkMoney, washMoney, otherMoney,
                    fuelMealage, fuelMoney, "10", photos, carCode, prePower, afterPower,remark)
                    .observe(getViewLifecycleOwner(), new Observer<DataRecordResponse>() {
                        @Override
                        public void onChanged(DataRecordResponse result) {
                            Dialog loadingDialog1 = progressDialog;
                            if (loadingDialog1 != null && loadingDialog1.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Same outcome handling as the draft save, with a different success
                            // message.
                            if (result.getCode() == 1) {
                                CustomToast.makeWarning(requireContext(), "提交成功", Toast.LENGTH_LONG).show();
                                requireActivity().finish();
                            } else {
                                CustomToast.makeNormal(requireContext(), result.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }
    }


    /**
     * 输入联动计算的防重入标记
     */
    boolean updatingMileage = true, updatingFuelPrice = true, updatingFuelAmount = true;

    /**
     * The three flags declared above start true. Each watcher clears its flag before writing
     * another field and always sets it back to true at the end of afterTextChanged, so every later
     * edit recomputes.
     */
    public void bindTextWatchers() {

        // 实际里程=当前里程表数-上次里程表数
        binding.etCurMil.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only for non-empty text. An empty previous-reading field counts as zero.
                if (s.toString().length() > 0 && updatingMileage) {
                    BigDecimal curMile = new BigDecimal(s.toString());
                    // The previous reading is read at the time of the edit. Changing etLastMil
                    // alone does not refresh this label.
                    BigDecimal lastMile = (binding.etLastMil.getText() == null || binding.etLastMil.getText().length() <= 0) ? BigDecimal.ZERO : new BigDecimal(binding.etLastMil.getText().toString());

                    updatingMileage = false;
                    // The label is a live preview of the rules onClick enforces. A negative gap
                    // gets red text, a gap over limitMileage gets an orange warning with the gap,
                    // and anything else shows the gap in green, e.g. 1120.5 - 1000 = 120.5.
                    BigDecimal differenceValue = curMile.subtract(lastMile);
                    if (differenceValue.compareTo(BigDecimal.ZERO) < 0) {
                        binding.tvActMil.setText("当前里程小于上次里程数");
                        binding.tvActMil.setTextColor(getResources().getColor(R.color.app_color_FC4A4A));
                    } else if (differenceValue.compareTo(new BigDecimal(limitMileage)) > 0) {
                        binding.tvActMil.setTextColor(getResources().getColor(R.color.app_color_FF9900));
                        binding.tvActMil.setText("当前里程与上期里程之差大于" + limitMileage + "公里,为" + differenceValue.toString() + "公里");
                    } else {
                        binding.tvActMil.setTextColor(getResources().getColor(R.color.app_color_59D15D));
                        binding.tvActMil.setText(differenceValue.toString());
                    }

                }
                // Reset unconditionally, including when the text was empty.
                updatingMileage = true;
            }
        });

        // 加油单价 = 加油金额 / 加油升数
        binding.etFuelLit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied litres field, or one made only of zeros such as "00", sets the price
                // to "0".
                if (s.length() == 0 && updatingFuelPrice) {
                    updatingFuelPrice = false;
                    binding.etFuelPrice.setText("0");
                } else if (s.toString().replace("0","").length() == 0) {
                    updatingFuelPrice = false;
                    binding.etFuelPrice.setText("0");
                } else if (s.toString().length() > 0) {
                    // The price is recomputed only when an amount is present. It is amount /
                    // litres rounded half-up to two decimals, e.g. 300 / 40 = 7.50 and 100 / 3 =
                    // 33.33.
                    if (updatingFuelPrice && binding.etFuelAmt.getText() != null && !"".equals(binding.etFuelAmt.getText().toString())) {
                        BigDecimal _fuelLit = new BigDecimal(s.toString());
                        BigDecimal _fuelMoney = new BigDecimal(binding.etFuelAmt.getText().toString());
                        updatingFuelPrice = false;
                        // A zero value such as "0.0" that slipped past the zero-string test still
                        // avoids division by zero.
                        if (_fuelLit.compareTo(BigDecimal.ZERO) != 0) {
                            BigDecimal quotient = _fuelMoney.divide(_fuelLit, 2, RoundingMode.HALF_UP);
                            binding.etFuelPrice.setText(quotient + "");
                        } else {
                            binding.etFuelPrice.setText("0");
                        }
                        binding.etFuelPrice.setTextColor(getResources().getColor(R.color.app_color_59D15D));
                    }
                }
                // Reset on every path so the next edit is handled.
                updatingFuelPrice = true;
            }
        });

        // 改变输入金额
        binding.etFuelAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied or all-zero amount sets the price to "0" without looking at the
                // litres.
                if (s.length() == 0) {
                    updatingFuelAmount = false;
                    binding.etFuelPrice.setText("0");
                }else if (s.toString().replace("0","").length() == 0) {
                    updatingFuelAmount = false;
                    binding.etFuelPrice.setText("0");
                }else if (binding.etFuelLit.getText() != null && !"".equals(binding.etFuelLit.getText().toString())) {

                    // Same division as the litres watcher, driven from the amount side, so editing
                    // either field updates the unit price.
                    if (updatingFuelAmount) {
                        updatingFuelAmount = false;

                        BigDecimal _fuelLit = new BigDecimal(binding.etFuelLit.getText().toString());
                        BigDecimal _fuelMoney = new BigDecimal(s.toString());

                        // Zero litres give a price of "0" instead of dividing by zero.
                        if (_fuelLit.compareTo(BigDecimal.ZERO) != 0) {
                            BigDecimal quotient = _fuelMoney.divide(_fuelLit, 2, RoundingMode.HALF_UP);
                            binding.etFuelPrice.setText(String.format(quotient+""));
                        } else {
                            binding.etFuelPrice.setText("0");
                        }
                        binding.etFuelPrice.setTextColor(getResources().getColor(R.color.app_color_59D15D));
                    }
                }
                // Reset on every path, including the branches that did not compute a price.
                updatingFuelAmount = true;
            }
        });
    }

}
