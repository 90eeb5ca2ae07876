/*
 * Shows and edits one vehicle check. The intent supplies the dispatch number, car id, licence and
 * check type. The saved record for that type is loaded from CarCheckViewModel, and a scrollable
 * form of abnormal-detail toggles and three photo grids is rebuilt from it. Fields carry the
 * shared state: abnormalDetails holds the selected detail keys, and bodyPhotos, tyrePhotos and
 * lightPhotos hold the URIs the three PhotoAdapters show. Adding a photo sets photoListTag, then
 * the permission check, camera launch and onActivityResult append the stored file to the tagged
 * list. Saving chains two view-model calls, and a background thread pushes the current time to
 * timeView every second.
 */
package com.caldanor.iscp.lmsm.opt.allalia.carcheck.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppCarCheckDetailActivityBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppConstants;
import app.config.AppStorage;
import app.location.LocationCache;
import app.carcheck.CarCheckViewModel;
import app.carcheck.ui.PhotoAdapter;
import app.common.date.DateUtil;
import app.file.FileUtils;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ExceptionChoiceDialog;
import app.ui.loading.ProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements Runnable so that the activity itself is the body of the clock thread started in
 * onCreate; see run().
 */
public class CarCheckDetailActivity extends BaseActivity implements Runnable {
    private static final String TAG = "CarCheckDetailActivity";
    /**
     * View binding for the fixed part of the screen; its root LinearLayout also hosts the form
     * that buildContentViews generates in code.
     */
    public AppCarCheckDetailActivityBinding binding;
    public CarCheckViewModel viewModel;
    /**
     * The scroll view created by buildContentViews, kept so bindCheckData can detach the previous
     * one before building a new one; without that, every reload would stack another full form
     * under the old one.
     */
    public ScrollView contentScroll;

    /**
     * Created in onCreate on the main thread, so its messages are handled there; run() sends one
     * formatted time string per second and the callback writes it into timeView.
     */
    public Handler timeHandler;
    public TextView timeView;
    private Thread clockThread;

    /**
     * Output URI handed to the camera in openCamera and read back in onActivityResult; it lives in
     * a field because the camera writes the picture to this URI instead of returning it in the
     * result intent.
     */
    public Uri cameraUri;
    /**
     * Each adapter is constructed over the matching photo list field below, and the code still
     * calls setPhotos with that same list before every notifyDataSetChanged.
     */
    public PhotoAdapter bodyPhotoAdapter;
    public PhotoAdapter tyrePhotoAdapter;
    public PhotoAdapter lightPhotoAdapter;
    /**
     * Dispatch number and car id from the intent; both are passed unchanged to every load and save
     * call, and distNum also becomes part of the file name of each captured photo.
     */
    public String distNum;
    public String carId;
    /**
     * Filled from LocationCache only when the user saves; they stay 0 until then.
     */
    public double latitude = 0;
    public double longitude = 0;
    /**
     * dictKey of the check type currently shown; set in onCreate from the first entry after the
     * swap and replaced whenever the user picks another type in the dropdown.
     */
    public String checkTypeKey = "";
    /**
     * Position the dropdown marks as selected when it opens; starting at 0 matches onCreate, which
     * moves the intent's type to index 0.
     */
    public int checkTypeIndex = 0;

    //检查异常详情
    public Set<String> abnormalDetails = new HashSet<>();
    //当前拍照对应的照片列表
    public String photoListTag = "";

    // 加载弹窗
    public ProgressDialog loadingDialog = null;

    // 页面数据加载
    public ProgressDialog initDialog = null;

    /**
     * URIs per photo category. bindCheckData fills them from the loaded record by file_type 10, 20
     * and 30, the camera appends to them, and the dropdown clears them before a reload. Entries
     * are removed by adapter position, so their order must stay the order the grids display.
     */
    public List<Uri> bodyPhotos = new ArrayList<>();
    public List<Uri> tyrePhotos = new ArrayList<>();
    public List<Uri> lightPhotos = new ArrayList<>();

    /**
     * Reads the intent extras, starts the clock thread, moves the intent's check type to the front
     * of the check-type dictionary and starts the first data load. The form itself is only built
     * later, when that load delivers data through bindCheckData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
            photoListTag = savedInstanceState.getString("photo_list_tag", "");
        }
        // The root is a LinearLayout so later code can add and remove the generated scroll view on
        // it directly.
        binding = AppCarCheckDetailActivityBinding.inflate(getLayoutInflater());
        LinearLayout rootLayout = binding.getRoot();
        setContentView(rootLayout);

        Intent intent = getIntent();
        distNum = intent.getStringExtra("dist_num");

        // 车牌号
        String carLicense = intent.getStringExtra("car_license");

        carId = intent.getStringExtra("car_id");

        int checkType = intent.getIntExtra("check_type", 0);
        Log.i(TAG, "onCreate: check_type" + checkType);

        timeView = findViewById(R.id.tv_current_time);
        // Type 3 is folded into 2, so both select the dictionary entry at index 2 in the swap
        // below; a missing extra gives 0, which leaves the order unchanged.
        if (checkType == 3) {
            checkType = 2;
        }

        viewModel = new ViewModelProvider(this).get(CarCheckViewModel.class);

        // Handler(Callback) binds to the Looper of the thread that creates it, here the main
        // thread, so setText runs on the UI thread even though the messages come from the clock
        // thread.
        timeHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                timeView.setText((String) msg.obj);
                return false;
            }
        });
        // Runs run() on a new thread that loops once per second until it is interrupted.
        clockThread = new Thread(this);
        clockThread.start();

        binding.ivBack.setOnClickListener(this::onBackClick);

        binding.tvCarLicense.setText(carLicense);

        // 照片适配器加载
        bodyPhotoAdapter = new PhotoAdapter(this.bodyPhotos);

        tyrePhotoAdapter = new PhotoAdapter(this.tyrePhotos);

        lightPhotoAdapter = new PhotoAdapter(this.lightPhotos);


        // 检查类型 下拉框样式
        List<Map<String, String>> list = AppStorage.getDictList("LDM_CAR_CHECK_CHECK_TYPE");

        // 交换数据位置，将当前检查类型移动到首位
        Collections.swap(list, checkType, 0);
        // After the swap the intent's type sits at index 0, e.g. with check_type 2 the entries at
        // positions 0 and 2 trade places. check_type must be a valid index into the list, or the
        // swap throws IndexOutOfBoundsException. The display strings are collected in the swapped
        // order, so a dropdown position maps straight to list.get(which).
        List checkTypes = new ArrayList();
        for (Map<String, String> item : list) {
            checkTypes.add(item.get("dictValue"));
        }
        // Shows the first entry, which is the type that came from the intent, and its key becomes
        // checkTypeKey for the first load.
        binding.checkTypeDropDownBox.setText("" + checkTypes.get(0));
        checkTypeKey = list.get(0).get("dictKey");
        // The dropdown receives both lists so that the chosen position can be mapped back to its
        // dictKey as well as its label.
        binding.checkTypeDropDownBox.setOnClickListener((View v) -> {
            showCheckTypeDropdown(checkTypes,list,rootLayout,v);
        });

        // Initial load for the intent's type; the form appears only when the returned LiveData
        // emits.
        loadCheckData(distNum,carId,checkTypeKey,rootLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
        outState.putString("photo_list_tag", photoListTag);
    }

    @Override
    public void onDestroy() {
        clockThread.interrupt();
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an asynchronous fetch for one dispatch, type and car, and rebuilds the form each time
     * the returned LiveData emits. Every call creates a new LiveData and a new observer, and using
     * this activity as the lifecycle owner ties that observer to the activity's lifecycle.
     */
    public final void loadCheckData(String distNum,String carId,String checkTypeKey,LinearLayout rootLayout) {
        viewModel.getCheckDetailsAsync(distNum, checkTypeKey, carId)
                    .observe(this,(Map r) -> {
                        bindCheckData(rootLayout,r);
                    });
    }

    /**
     * Copies a loaded record into the shared state and then rebuilds the form from it. The map
     * must contain the carCheckListMap and carCheckFileListMap lists; if either is missing, size()
     * throws a NullPointerException. It only appends to abnormalDetails and the photo lists, so a
     * caller that switches the check type must clear them first, as the dropdown does.
     */
    private void bindCheckData(LinearLayout rootLayout, Map r) {
        // 加载各项检查记录
        Log.i(TAG, "initializePageData: r" + r);

        // The cast is unchecked, but every value read from these maps goes through String.valueOf,
        // so non-string values are still compared by their text.
        List<Map<String, String>> abnormalList = (List<Map<String, String>>)r.get("carCheckListMap");
        for (int i = 0; i < abnormalList.size(); i++) {
            // z00 is the marker that submitCheck stores when nothing is abnormal, so it is left
            // out here and does not pre-select any row.
            String abnormalDetail = String.valueOf(abnormalList.get(i).get("abnormal_detail"));
            if( "z00".equals(abnormalDetail) ){
                continue;
            }
            abnormalDetails.add(abnormalDetail);
        }

        // 获取照片
        List<Map<String, String>> pictList = (List<Map<String, String>>)r.get("carCheckFileListMap");
        for (int i = 0; i < pictList.size(); i++) {
            // file_type picks the category: 10 goes to bodyPhotos, 20 to tyrePhotos and 30 to
            // lightPhotos; rows with any other value are ignored.
            if ("10".equals(String.valueOf(pictList.get(i).get("file_type")))) {
                Uri u = Uri.parse(String.valueOf(pictList.get(i).get("file_path")));
                bodyPhotos.add(u);
            } else if ("20".equals(String.valueOf(pictList.get(i).get("file_type")))) {
                Uri u = Uri.parse(String.valueOf(pictList.get(i).get("file_path")));
                tyrePhotos.add(u);
            } else if ("30".equals(String.valueOf(pictList.get(i).get("file_type")))) {
                Uri u = Uri.parse(String.valueOf(pictList.get(i).get("file_path")));
                lightPhotos.add(u);
            }
        }
        // Pushes the refilled lists to the grids; the RecyclerViews are rebuilt just below, but
        // the adapters themselves are reused across rebuilds.
        bodyPhotoAdapter.setPhotos(bodyPhotos);
        bodyPhotoAdapter.notifyDataSetChanged();
        tyrePhotoAdapter.setPhotos(tyrePhotos);
        tyrePhotoAdapter.notifyDataSetChanged();
        lightPhotoAdapter.setPhotos(lightPhotos);
        lightPhotoAdapter.notifyDataSetChanged();

        // contentScroll is null on the first load; on later loads the old form is detached so that
        // buildContentViews can attach a fresh one at the end of rootLayout.
        if (this.contentScroll != null) {
            rootLayout.removeView(contentScroll);
        }

        buildContentViews(rootLayout);
    }

    /**
     * Opens a single-choice dialog over checkTypes with checkTypeIndex preselected; checkTypes and
     * list share one order, so the chosen position indexes both. Confirming stores the new
     * position and key, clears the abnormal selections and all three photo lists, then calls
     * loadCheckData, since bindCheckData only appends. Unsaved selections and photos are dropped
     * at that point. Cancel just closes the dialog.
     */
    private void showCheckTypeDropdown(List checkTypes, List list, LinearLayout rootLayout, View v) {
        //创建自己定义的对话框
        SingleChoiceDialog choiceSingleList = new SingleChoiceDialog(this);
        //设置数据及当前选中的位置
        choiceSingleList.setItems(checkTypes, checkTypeIndex, null);
        //设置接口回调
        choiceSingleList.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int which) {
                //设置当前选中的位置
                checkTypeIndex = which;
                Map<String, String> d = (Map<String, String>)list.get(which);
                Log.i(TAG, "onItemSelected: " + d.get("dictKey"));

                checkTypeKey = d.get("dictKey");

                //获取选中的字段，并且设置在TextView上显示
                binding.checkTypeDropDownBox.setText(String.valueOf("") + d.get("dictValue"));

                // Cleared here because bindCheckData adds to these collections without clearing
                // them; keeping them would mix the data of two check types in one form.
                abnormalDetails.clear();

                bodyPhotos.clear();
                tyrePhotos.clear();
                lightPhotos.clear();

                // 加载单个检查类型
                loadCheckData(distNum,carId,checkTypeKey,rootLayout);

                //选择完成之后关闭对话框
                choiceSingleList.dismiss();
            }
        });
        choiceSingleList.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int which) {
                //点击取消的时候关闭对话框
                choiceSingleList.dismiss();
            }
        });
        choiceSingleList.show();
    }

    /**
     * Flips one detail row. The tag holds the action the next tap performs, not the current state:
     * "select" means the row is off, so the tap shows the chosen icon, sets the tag to "unSelect"
     * and adds the key, while "unSelect" reverses all three steps. The tag must be non-null before
     * the first tap or equals throws; buildContentViews itself sets "unSelect" only on rows
     * already in abnormalDetails.
     */
    private void toggleAbnormal(ImageView selectImage, Map<String, String> map, View v) {
        if (selectImage.getTag().equals("select")) {
            Drawable image = getResources().getDrawable(R.drawable.ic_abnormal_choice);
            selectImage.setImageDrawable(image);
            selectImage.setTag("unSelect");
            //在集合中新增这个记录
            abnormalDetails.add(map.get("dictKey"));
        } else {
            Drawable image = getResources().getDrawable(R.drawable.ic_abnormal_unchoice);
            selectImage.setImageDrawable(image);
            selectImage.setTag("select");
            abnormalDetails.remove(map.get("dictKey"));
        }
        Log.i(TAG, "onClick: jdoe" + abnormalDetails);
    }

    /**
     * Closes the screen without saving, so anything not submitted is dropped.
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * Handles the result of the second save stage. Code 1 means success: a toast is shown and the
     * activity finishes 1000 ms later through a Handler created on this thread. Any other code
     * shows the result's message and leaves the form open for another attempt. The loading dialog
     * opened by submitCheck is closed in both cases.
     */
    private void onSaveResult(BaseResult r) {
        Log.i(TAG, "onClick: confirmBackstageResult" + r);
        //1表示成功
        if (1 == r.getCode()) {
            CustomToast.makeWarning(CarCheckDetailActivity.this, "保存成功", Toast.LENGTH_LONG).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            CustomToast.makeNormal(CarCheckDetailActivity.this, r.getMessage(), Toast.LENGTH_LONG).show();
        }

        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Second step of saving. A non-null, non-empty map from saveCarCheckRecordsAsync is passed,
     * together with the same form data, to confirmBackstageResultAsync, whose BaseResult goes to
     * onSaveResult. A null or empty map counts as a failure: a toast is shown and the loading
     * dialog is closed here, because no second call is made.
     */
    private void handleSaveMap(Map r) {
        // 如果返回结果不为空
        if (null != r && r.size() > 0) {
            Log.i(TAG, "onClick: result" + r);
            LiveData<BaseResult> backstageResult =
                    viewModel.confirmBackstageResultAsync(distNum, checkTypeKey, carId, latitude, longitude,
                            bodyPhotos,tyrePhotos,lightPhotos,abnormalDetails,r,CarCheckDetailActivity.this);
            // Observing with this activity as the owner means onSaveResult only runs while the
            // activity is at least started.
            backstageResult.observe(this, (BaseResult v) -> onSaveResult(v));
        } else {
            //返回结果为空，提示保存失败
            CustomToast.makeNormal(CarCheckDetailActivity.this, "保存失败", Toast.LENGTH_LONG).show();
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Runs when the save button is tapped. An empty selection is stored as the single key z00, the
     * same marker that bindCheckData skips on load, so the record always carries at least one
     * detail. Coordinates are read from LocationCache at this moment, a progress dialog is opened,
     * and the map result goes to handleSaveMap, which closes that dialog either directly or
     * through onSaveResult.
     */
    public final void submitCheck() {
        // 如果没有异常情况，则使用z00
        abnormalDetails.remove("z00");
        if (abnormalDetails.size() == 0) {
            abnormalDetails.add("z00");
        }

        latitude = LocationCache.latitude;
        longitude = LocationCache.longitude;

        Log.i(TAG, "onClick: storage1" + abnormalDetails);

        // Kept in a field so that handleSaveMap and onSaveResult can close it when the save ends.
        loadingDialog = ProgressDialog.showProgressWithMessage(CarCheckDetailActivity.this, "正在提交数据\n请稍后...");

        LiveData<Map<String, List<String>>>  saveResult = viewModel.saveCarCheckRecordsAsync(distNum, checkTypeKey, carId, latitude, longitude,
                bodyPhotos,tyrePhotos,lightPhotos,abnormalDetails);
        saveResult.observe(this, (Map<String, List<String>> r) ->{
            handleSaveMap(r);
        });
    }

    /**
     * Opens the camera straight away when CAMERA is already granted; otherwise this method only
     * requests the permission with request code 18 and does not launch the camera itself.
     */
    public final void checkCameraPermission() {
        int result = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(CarCheckDetailActivity.this, new String[]{Manifest.permission.CAMERA}, 18);
        }
    }

    // 拍照页面回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the one openCamera uses, is handled here; other codes pass
        // through untouched. With RESULT_OK the full image has been written to cameraUri, so that
        // URI is read here instead of the result intent.
        switch (requestCode) {
            case 100://调用系统相机返回
                if (resultCode == RESULT_OK) {
                    AppLogger.logError("CarCheckDetailActivity -- onActivityResult -- ： = {newMameraUri}", cameraUri.toString());
                    try {
                        // 将URI转换成图片格式的bitmap
                        InputStream cameraStream = getContentResolver().openInputStream(cameraUri);
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(cameraStream);
                        } finally {
                            closeQuietly(cameraStream);
                        }

                        // The decoded bitmap is saved under a name built from fileDir,
                        // "carcheck_", distNum and a yyyyMMddHHmmss stamp; for example, distNum D1
                        // gives carcheck_D1_ followed by 14 digits and .jpg. After the save, the
                        // camera's temporary file is deleted so that only the stored copy remains.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 生成时间编号文件名
                                String fileName = AppConstants.fileDir + "carcheck_"+distNum
                                        + "_" + DateUtil.formatCurrentDate("yyyyMMddHHmmss")
                                        + ".jpg";

                                // 将图片记录在本地，并返回文件路径的URI
                                Uri fileUri = FileUtils.saveBitmapToFile(bitmap, fileName);

                                // 删除相机拍摄的临时图片
                                FileUtils.deleteUri(CarCheckDetailActivity.this, cameraUri);

                                // photoListTag was set by the onAddPhoto call that started this
                                // capture and picks the destination list; if it matches none of
                                // the three tags, the file is saved but appears in no grid.
                                if ("mSDImageList".equals(photoListTag)) {
                                    bodyPhotos.add(fileUri);
                                    bodyPhotoAdapter.setPhotos(bodyPhotos);
                                    bodyPhotoAdapter.notifyDataSetChanged();
                                } else if ("mSDImageTyreList".equals(photoListTag)) {
                                    tyrePhotos.add(fileUri);
                                    tyrePhotoAdapter.setPhotos(tyrePhotos);
                                    tyrePhotoAdapter.notifyDataSetChanged();
                                } else if ("mSDImageLightList".equals(photoListTag)) {
                                    lightPhotos.add(fileUri);
                                    lightPhotoAdapter.setPhotos(lightPhotos);
                                    lightPhotoAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } catch (FileNotFoundException e) {
                        // URI失效，无法打开
                        e.printStackTrace();
                        // Thrown by openInputStream when nothing can be opened at cameraUri; the
                        // error is logged and no photo is added.
                        AppLogger.logException("CarCheckDetailActivity", " onActivityResult -- FileNotFoundException： = " +
                                "{FileNotFoundException}", e);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled capture is only logged, and no list changes.
                    AppLogger.logError("CarCheckDetailActivity", " -- onActivityResult -- 拍照取消");
                } else {
                    // Any other result code shows a failure toast and adds nothing.
                    CustomToast.makeNormal(CarCheckDetailActivity.this, "照片回调失败！", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * 启动相机获取照片
     */
    public final void openCamera() {
        // Returns without doing anything when no installed app handles ACTION_IMAGE_CAPTURE,
        // leaving cameraUri as it was.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(CarCheckDetailActivity.this.getPackageManager()) == null) {
            return;
        }
        File imageFile = null;
        // 创建临时图片文件
        try {
            // Each capture gets a new file for the camera to write into; if creating it throws
            // IOException, the error is logged and the null check below stops the launch.
            imageFile = FileUtils.createTimestampPictureFile(CarCheckDetailActivity.this);
        } catch (IOException ex) {
            AppLogger.logException("CarCheckDetailActivity", " -- openCamera -- IOException： = {IOException}", ex);
        }
        if (null == imageFile) {
            // Cleared so that no URI from an earlier capture is left in the field when this launch
            // is abandoned.
            cameraUri = null;
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //用FileProvider对文件进行封装
            cameraUri = FileProvider.getUriForFile(CarCheckDetailActivity.this, "com.caldanor.iscp.lmsm.fileprovider", imageFile);
        } else { //用传统方式保存文件
            cameraUri = Uri.fromFile(imageFile);
        }


        if (null == cameraUri) {
            return;
        }

        // 设置照片输出的路径
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // 授权相机写入照片
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 启动相机
        startActivityForResult(captureIntent, 100);
    }

    /**
     * Builds the whole form in code and attaches it as a new ScrollView at the end of rootLayout.
     * The form holds one bordered card per abnormal type from LDM_CAR_CHECK_ABNORMAL_TYPE, three
     * photo cards and a save button. It reads abnormalDetails to pre-mark rows and re-registers
     * each adapter's action listener, so it must run after the state is filled, as bindCheckData
     * does. Calling it without first removing the previous contentScroll leaves two forms on
     * screen.
     */
    public final void buildContentViews(LinearLayout rootLayout) {
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout contentLayout = new LinearLayout(CarCheckDetailActivity.this);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        // Replaces the field, so the next bindCheckData removes this instance rather than an older
        // one.
        contentScroll = new ScrollView(CarCheckDetailActivity.this);

        List<Map<String, String>> abnoramlList = AppStorage.getDictList("LDM_CAR_CHECK_ABNORMAL_TYPE");

        List<Map<String, String>> abDetailsList = AppStorage.getDictList("LDM_CAR_CHECK_ABNORMAL_DETAIL");

        Drawable backGround = null;

        // Type key z is skipped, so details whose key starts with z, the z00 marker among them,
        // get no toggle row.
        for (Map al : abnoramlList) {
            String dictValue = (String) al.get("dictValue");
            String dictKey = (String) al.get("dictKey");
            if("z".equals(dictKey)){
                continue;
            }

            // Card container: full width, margins from dimen_5 on the top, left and right and
            // dimen_20 below, vertical, with the rectangle_border background; the photo cards
            // below repeat the same recipe.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout baseLayout = new LinearLayout(CarCheckDetailActivity.this);
            p.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5),
                    getResources().getDimensionPixelSize(R.dimen.dimen_5),
                    getResources().getDimensionPixelSize(R.dimen.dimen_5),
                    getResources().getDimensionPixelSize(R.dimen.dimen_20));
            baseLayout.setLayoutParams(p);
            baseLayout.setOrientation(LinearLayout.VERTICAL);
            backGround = getResources().getDrawable(R.drawable.rectangle_border);
            baseLayout.setBackground(backGround);
            /**
             * 添加子布局
             */
            // 名称
            TextView typeText = new TextView(CarCheckDetailActivity.this);
            LinearLayout.LayoutParams typeTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            typeTextParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_15);
            typeTextParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dimen_15);
            typeTextParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen_10);
            typeText.setLayoutParams(typeTextParams);
            int color = getResources().getColor(R.color.color_BEC1CC);
            typeText.setTextColor(color);
            float dimension = getResources().getDimension(R.dimen.size_text_small);
            typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            typeText.setText(dictValue);
            baseLayout.addView(typeText);

            // Holds this type's detail rows. Which rows are chosen is tracked by toggleAbnormal
            // through abnormalDetails and each row's icon tag.
            RadioGroupEx radioGroup = new RadioGroupEx(CarCheckDetailActivity.this);
            LinearLayout.LayoutParams radioGroupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            radioGroup.setLayoutParams(radioGroupParams);

            //添加嵌套布局
            for (int i = 0; i < abDetailsList.size(); i++) {
                Map<String, String> map = abDetailsList.get(i);
                String abnormalDetailKey = map.get("dictKey");
                // A detail belongs to a type when the type key starts with the first character of
                // the detail key; for example, detail b03 is listed under type b. The whole detail
                // list is scanned once for every type.
                if (dictKey.startsWith(abnormalDetailKey.substring(0, 1))) {
                    View detailLayout = getLayoutInflater().inflate(R.layout.item_abnormal_detail, null);
                    TextView detailName = detailLayout.findViewById(R.id.tv_abnormal_detail_name);
                    ImageView selectImage = detailLayout.findViewById(R.id.iv_detail_select);
                    View abnormalView = detailLayout.findViewById(R.id.layout_select);

                    // Rows whose key is already in abnormalDetails start with the chosen icon and
                    // tag unSelect, so their first tap deselects them; other rows keep the icon
                    // and tag their inflated layout gives them.
                    for (String ad : abnormalDetails) {
                        if (map.get("dictKey").equals(ad)) {
                            Drawable image = getResources().getDrawable(R.drawable.ic_abnormal_choice);
                            selectImage.setImageDrawable(image);
                            selectImage.setTag("unSelect");
                        }
                    }

                    // map and selectImage are captured per row, so each listener toggles only its
                    // own key and icon.
                    abnormalView.setOnClickListener((View v) -> {
                        toggleAbnormal(selectImage, map, v);
                    });
                    detailName.setText((CharSequence) map.get("dictValue"));
                    radioGroup.addView(detailLayout);
                }
            }

            baseLayout.addView(radioGroup);
            contentLayout.addView(baseLayout);
        }

        //发动机检查
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // From here on the three photo cards share one layout: a title, then a three-column grid
        // backed by one adapter whose listener is replaced on every rebuild. This first card,
        // titled 发动机检查, is backed by bodyPhotos and the mSDImageList tag.
        LinearLayout baseLayout = new LinearLayout(CarCheckDetailActivity.this);
        p.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5),
                getResources().getDimensionPixelSize(R.dimen.dimen_5),
                getResources().getDimensionPixelSize(R.dimen.dimen_5),
                getResources().getDimensionPixelSize(R.dimen.dimen_20));
        baseLayout.setLayoutParams(p);
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        backGround = getResources().getDrawable(R.drawable.rectangle_border);
        baseLayout.setBackground(backGround);

        TextView typeText = new TextView(CarCheckDetailActivity.this);
        LinearLayout.LayoutParams typeTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        typeTextParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_15);
        typeTextParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dimen_15);
        typeTextParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen_10);
        typeText.setLayoutParams(typeTextParams);
        int color = getResources().getColor(R.color.color_BEC1CC);
        typeText.setTextColor(color);
        float dimension = getResources().getDimension(R.dimen.size_text_small);
        typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        typeText.setText("发动机检查");
        baseLayout.addView(typeText);

        // The listener works on bodyPhotos by position. An index from the adapter is only valid
        // while the list and the grid agree, which is why every change is followed by setPhotos
        // and notifyDataSetChanged.
        bodyPhotoAdapter.setActionListener(new PhotoAdapter.PhotoActionListener() {

            @Override
            public void onPhotoClick(int index) {
                // 显示查看图片弹窗
                View photoView = getLayoutInflater().inflate(R.layout.item_select_gallery, null);
                ImageView photoImg = photoView.findViewById(R.id.iv_photo);
                // Shows the tapped photo in a dialog that closes when the image or the area
                // outside it is tapped.
                photoImg.setImageURI(bodyPhotos.get(index));
                ExceptionChoiceDialog dialog = new ExceptionChoiceDialog(CarCheckDetailActivity.this,photoView);
                dialog.setCanceledOnTouchOutside( true );
                dialog.show();


                photoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onPhotoRemove(int index) {
                // Tap-to-remove and long-press both lead to the same confirm dialog and the same
                // removal steps.
                dialogConfirm(index);
            }

            public void dialogConfirm(int index) {
                // 创建对话框
                ConfirmDialog dialog = new ConfirmDialog(CarCheckDetailActivity.this);
                dialog.setCancelable(true); // 允许取消
                dialog.setCanceledOnTouchOutside(true); // 点击对话框外部可取消
                dialog.show();
                // The message counts from 1, so index 0 reads 第1张.
                dialog.setMessage("是否删除第"+(index+1)+"张照片");
                dialog.getCancelButton().setOnClickListener( (View v) -> {
                    dialog.dismiss();
                });
                dialog.getConfirmButton().setOnClickListener( (View v) -> {
                    removePhoto(dialog,index,v);
                });
            }

            // remove(int) drops the photo by position and shifts every later photo down by one;
            // the index is the one captured when the dialog opened.
            private void removePhoto(ConfirmDialog dialog, int index, View v) {
                dialog.dismiss();
                bodyPhotos.remove(index);
                bodyPhotoAdapter.setPhotos(bodyPhotos);
                bodyPhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPhotoLongClick(View v, int index) {
                // 长按删除
                ConfirmDialog dialog = new ConfirmDialog(CarCheckDetailActivity.this);

                dialog.setCancelable(true); // 允许取消
                dialog.setCanceledOnTouchOutside( true ); // 点击对话框外部可取消
                dialog.show();

                dialog.setMessage("是否删除第"+(index+1)+"张照片");
                dialog.getCancelButton().setOnClickListener( (View v1) -> {
                    dialog.dismiss();
                });
                dialog.getConfirmButton().setOnClickListener( (View v1) -> {
                    deletePhoto(dialog,index,v1);
                });
            }

            private void deletePhoto(ConfirmDialog dialog, int index, View v1) {
                dialog.dismiss();
                // 删除
                bodyPhotos.remove(index);
                bodyPhotoAdapter.setPhotos(bodyPhotos);
                bodyPhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddPhoto() {
                // Records which list the coming capture belongs to before the permission check,
                // because onActivityResult reads it only after the camera returns.
                photoListTag = "mSDImageList";

                checkCameraPermission();
            }
        });

        LinearLayout.LayoutParams selectParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        ConstraintLayout photoCon = new ConstraintLayout(CarCheckDetailActivity.this);
        photoCon.setLayoutParams(selectParams);

        LinearLayout.LayoutParams receivePicParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = new RecyclerView(CarCheckDetailActivity.this);
        recyclerView.setLayoutParams(receivePicParams);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Three photos per row; the same grid is used for the tyre and light cards.
        GridLayoutManager layoutManager = new GridLayoutManager(CarCheckDetailActivity.this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bodyPhotoAdapter);

        photoCon.addView(recyclerView);

        baseLayout.addView(photoCon);
        contentLayout.addView(baseLayout);

        // 轮胎检查
        p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        baseLayout = new LinearLayout(CarCheckDetailActivity.this);
        p.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5),
                getResources().getDimensionPixelSize(R.dimen.dimen_5),
                getResources().getDimensionPixelSize(R.dimen.dimen_5),
                getResources().getDimensionPixelSize(R.dimen.dimen_20));
        baseLayout.setLayoutParams(p);
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        backGround = getResources().getDrawable(R.drawable.rectangle_border);
        baseLayout.setBackground(backGround);
        /**
         * 添加子布局
         */
        // 名称
        typeText = new TextView(CarCheckDetailActivity.this);
        typeTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        typeTextParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_15);
        typeTextParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dimen_15);
        typeTextParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen_10);
        typeText.setLayoutParams(typeTextParams);
        color = getResources().getColor(R.color.color_BEC1CC);
        typeText.setTextColor(color);
        dimension = getResources().getDimension(R.dimen.size_text_small);
        typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        typeText.setText("轮胎检查");
        baseLayout.addView(typeText);

        // Same behaviour as the body listener, but on tyrePhotos; captures started here are tagged
        // mSDImageTyreList.
        tyrePhotoAdapter.setActionListener(new PhotoAdapter.PhotoActionListener() {

            @Override
            public void onPhotoClick(int index) {
                // 显示查看图片弹窗
                View photoView = getLayoutInflater().inflate(R.layout.item_select_gallery, null);
                ImageView photoImg = photoView.findViewById(R.id.iv_photo);
                photoImg.setImageURI(tyrePhotos.get(index));
                ExceptionChoiceDialog dialog = new ExceptionChoiceDialog(CarCheckDetailActivity.this,photoView);
                dialog.setCanceledOnTouchOutside( true );
                dialog.show();


                photoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onPhotoRemove(int index) {
                dialogConfirm(index);
            }

            public void dialogConfirm(int index) {
                // 创建对话框
                ConfirmDialog dialog = new ConfirmDialog(CarCheckDetailActivity.this);
                dialog.setCancelable(true); // 允许取消
                dialog.setCanceledOnTouchOutside(true); // 点击对话框外部可取消
                dialog.show();
                dialog.setMessage("是否删除第"+(index+1)+"张照片");
                dialog.getCancelButton().setOnClickListener( (View v) -> {
                    dialog.dismiss();
                });
                dialog.getConfirmButton().setOnClickListener( (View v) -> {
                    removePhoto(dialog,index,v);
                });
            }

            private void removePhoto(ConfirmDialog dialog, int index, View v) {
                dialog.dismiss();
                tyrePhotos.remove(index);
                tyrePhotoAdapter.setPhotos(tyrePhotos);
                tyrePhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPhotoLongClick(View v, int index) {
                // 长按删除
                ConfirmDialog dialog = new ConfirmDialog(CarCheckDetailActivity.this);

                dialog.setCancelable(true); // 允许取消
                dialog.setCanceledOnTouchOutside( true ); // 点击对话框外部可取消
                dialog.show();

                dialog.setMessage("是否删除第"+(index+1)+"张照片");
                dialog.getCancelButton().setOnClickListener( (View v1) -> {
                    dialog.dismiss();
                });
                dialog.getConfirmButton().setOnClickListener( (View v1) -> {
                    deletePhoto(dialog,index,v1);
                });
            }

            private void deletePhoto(ConfirmDialog dialog, int index, View v1) {
                dialog.dismiss();
                // 删除
                tyrePhotos.remove(index);
                tyrePhotoAdapter.setPhotos(tyrePhotos);
                tyrePhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddPhoto() {
                photoListTag = "mSDImageTyreList";

                checkCameraPermission();
            }
        });

        selectParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        photoCon = new ConstraintLayout(CarCheckDetailActivity.this);
        photoCon.setLayoutParams(selectParams);

        receivePicParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerView(CarCheckDetailActivity.this);
        recyclerView.setLayoutParams(receivePicParams);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        layoutManager = new GridLayoutManager(CarCheckDetailActivity.this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tyrePhotoAdapter);

        photoCon.addView(recyclerView);

        baseLayout.addView(photoCon);
        contentLayout.addView(baseLayout);

        // 车灯检查
        p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        baseLayout = new LinearLayout(CarCheckDetailActivity.this);
        p.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5),
                getResources().getDimensionPixelSize(R.dimen.dimen_5),
                getResources().getDimensionPixelSize(R.dimen.dimen_5),
                getResources().getDimensionPixelSize(R.dimen.dimen_20));
        baseLayout.setLayoutParams(p);
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        backGround = getResources().getDrawable(R.drawable.rectangle_border);
        baseLayout.setBackground(backGround);
        /**
         * 添加子布局
         */
        // 名称
        typeText = new TextView(CarCheckDetailActivity.this);
        typeTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        typeTextParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_15);
        typeTextParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dimen_15);
        typeTextParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen_10);
        typeText.setLayoutParams(typeTextParams);
        color = getResources().getColor(R.color.color_BEC1CC);
        typeText.setTextColor(color);
        dimension = getResources().getDimension(R.dimen.size_text_small);
        typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        typeText.setText("车灯检查");
        baseLayout.addView(typeText);

        // Same behaviour again, this time on lightPhotos; captures started here are tagged
        // mSDImageLightList.
        lightPhotoAdapter.setActionListener(new PhotoAdapter.PhotoActionListener() {

            @Override
            public void onPhotoClick(int index) {
                // 显示查看图片弹窗
                View photoView = getLayoutInflater().inflate(R.layout.item_select_gallery, null);
                ImageView photoImg = photoView.findViewById(R.id.iv_photo);
                photoImg.setImageURI(lightPhotos.get(index));
                ExceptionChoiceDialog dialog = new ExceptionChoiceDialog(CarCheckDetailActivity.this,photoView);
                dialog.setCanceledOnTouchOutside( true );
                dialog.show();


                photoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onPhotoRemove(int index) {
                dialogConfirm(index);
            }

            public void dialogConfirm(int index) {
                // 创建对话框
                ConfirmDialog dialog = new ConfirmDialog(CarCheckDetailActivity.this);
                dialog.setCancelable(true); // 允许取消
                dialog.setCanceledOnTouchOutside(true); // 点击对话框外部可取消
                dialog.show();
                dialog.setMessage("是否删除第"+(index+1)+"张照片");
                dialog.getCancelButton().setOnClickListener( (View v) -> {
                    dialog.dismiss();
                });
                dialog.getConfirmButton().setOnClickListener( (View v) -> {
                    removePhoto(dialog,index,v);
                });
            }

            private void removePhoto(ConfirmDialog dialog, int index, View v) {
                dialog.dismiss();
                lightPhotos.remove(index);
                lightPhotoAdapter.setPhotos(lightPhotos);
                lightPhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPhotoLongClick(View v, int index) {
                // 长按删除
                ConfirmDialog dialog = new ConfirmDialog(CarCheckDetailActivity.this);

                dialog.setCancelable(true); // 允许取消
                dialog.setCanceledOnTouchOutside( true ); // 点击对话框外部可取消
                dialog.show();

                dialog.setMessage("是否删除第"+(index+1)+"张照片");
                dialog.getCancelButton().setOnClickListener( (View v1) -> {
                    dialog.dismiss();
                });
                dialog.getConfirmButton().setOnClickListener( (View v1) -> {
                    deletePhoto(dialog,index,v1);
                });
            }

            private void deletePhoto(ConfirmDialog dialog, int index, View v1) {
                dialog.dismiss();
                // 删除
                lightPhotos.remove(index);
                lightPhotoAdapter.setPhotos(lightPhotos);
                lightPhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddPhoto() {
                photoListTag = "mSDImageLightList";
                checkCameraPermission();
            }
        });

        selectParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        photoCon = new ConstraintLayout(CarCheckDetailActivity.this);
        photoCon.setLayoutParams(selectParams);

        receivePicParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerView(CarCheckDetailActivity.this);
        recyclerView.setLayoutParams(receivePicParams);

        layoutManager = new GridLayoutManager(CarCheckDetailActivity.this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(lightPhotoAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        photoCon.addView(recyclerView);

        baseLayout.addView(photoCon);
        contentLayout.addView(baseLayout);

        //提交按钮
        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout subLayout = new LinearLayout(CarCheckDetailActivity.this);
        subLayout.setLayoutParams(submitParams);

        // Full-width button with a height of dimen_53, inset by button_margin_horizontal on each
        // side.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dimen_53));

        MaterialButton cBtn = new MaterialButton(CarCheckDetailActivity.this);
        btnParams.setMargins(getResources().getDimensionPixelSize(R.dimen.button_margin_horizontal),
                0,
                getResources().getDimensionPixelSize(R.dimen.button_margin_horizontal),
                0);
        cBtn.setLayoutParams(btnParams);

        cBtn.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        cBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.size_text_normal));
        cBtn.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dimen_5));

        cBtn.setText("保存");
        // Saves whatever state the form holds at the moment of the tap, through submitCheck.
        cBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCheck();
            }
        });

        subLayout.addView(cBtn);

        contentLayout.addView(subLayout);

        // The scroll view is attached last, once every card exists, and goes to the end of
        // rootLayout below the views from the binding.
        contentScroll.addView(contentLayout);
        rootLayout.addView(contentScroll);

        // 隐藏加载
        if (null != initDialog && initDialog.isShowing()) {
            // Closes the page-loading dialog, when one exists and is showing, now that the form is
            // on screen.
            initDialog.dismiss();
        }
    }

    /**
     * Body of the clock thread. Every 1000 ms it formats the current time as yyyy-MM-dd HH:mm:ss
     * and sends it to timeHandler with what 100, and the handler updates timeView on the main
     * thread. A new SimpleDateFormat per loop keeps the formatter confined to this thread. The
     * loop ends only when the thread is interrupted during sleep; the exception is printed and the
     * method returns.
     */
    @Override
    public void run() {
        try {
            String ret = "";   //结果字符串
            while (true) {
                //当前时间，格式为“年-月-日 时:分:秒”
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ret = df.format(new Date());
                timeHandler.sendMessage(timeHandler.obtainMessage(100, ret));
                Thread.sleep(1000);
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
