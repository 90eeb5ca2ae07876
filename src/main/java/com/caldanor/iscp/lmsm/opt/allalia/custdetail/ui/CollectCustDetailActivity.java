/*
 * Drives the screen for one delivery stop and its order. It reads the order keys from the
 * launching intent or from saved state, asks CustDetailViewModel for the stop, its retailer rows,
 * goods lists and sign photos, and shows them in a bottom sheet with three tabs. Observers
 * registered once in onCreate receive fresh values each time onResume reloads, so returning from
 * any sign page refreshes the screen. Sign buttons chosen by a configuration string start the
 * scan, camera, album, fingerprint or handwriting flows, but only after the view model reports
 * both the platform handover and vehicle outbound operations. Results come back through
 * onActivityResult, onCardIdObtain and the permission callback, and most flows read the first
 * retailer row, so they expect details to be loaded first.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.common.yxing.CaptureActivity;
import com.caldanor.iscp.lmsm.databinding.AppActivityCollectCustDetailBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.DistPoint;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.SignButton;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.ui.ObdeRenActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.ui.OrderHistoryActivity;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui.CollectionDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.ui.MemosListActivity;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.yxing.ScanCodeModel;
import com.caldanor.iscp.lmsm.webview.x5.X5WebViewActivity;

import app.config.AppStorage;
import app.location.LocationCache;
import app.vallelia.viewmodel.CustDetailViewModel;
import app.custdetail.adapter.CustDetailCardAdapter;
import app.custdetail.adapter.SignButtonAdapter;
import app.custdetail.adapter.TobaccoItemAdapter;
import app.toolkit.crypto.CryptoUtil;
import app.common.date.DateUtil;
import app.common.toolkit.DensityUtils;
import app.file.FileUtils;
import app.log.AppLogger;
import app.scan.ScanCodeLauncher;
import app.ui.toast.CustomToast;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ErrorDialog;
import app.ui.dialog.TextInputDialog;
import app.ui.loading.ProgressDialog;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.crypto.SecureUtil;
import com.blankj.utilcode.util.ScreenUtils;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Extends BaseActivity, which supplies the onCardIdObtain hook overridden below for card signing.
 */
public class CollectCustDetailActivity extends BaseActivity {
    private static final String TAG = "CollectCustDetailActivity";
    // UI
    public AppActivityCollectCustDetailBinding binding;
    /**
     * Adapter for the customer tab at position 0; its rows are replaced as a whole in
     * bindCustDetails.
     */
    public CustDetailCardAdapter custAdapter;

    /**
     * Backs tab position 1 with every goods item of the order, fed by the loadTobaccoItems
     * observer.
     */
    public TobaccoItemAdapter allItemAdapter;
    /**
     * Backs tab position 2 with the flagged items from loadTobaccoItemsFlagged; both item adapters
     * share the picture base URL taken from the tobaccoPicUrl term parameter.
     */
    public TobaccoItemAdapter abnormalItemAdapter;
    //
    public ProgressDialog loadingDialog;
    // menu
    public PopupWindow menuPopup;
    // data
    public String custId, coNum, distNum, pointId;
    /**
     * Mirror of the view model's photo list, refilled in place by updatePhotos; a non-empty list
     * makes the camera and album buttons skip capture and open the photo page directly.
     */
    public List<Photo> photos = new ArrayList<>();
    /**
     * Replaced by each custDetailsLiveData value and empty until the first one arrives; camera
     * naming, album upload, card signing, dialing and the menu all read element 0, so they need at
     * least one loaded row.
     */
    public List<CustDetail> custDetails = new ArrayList<>();
    /**
     * Obtained through ViewModelProvider in onCreate, so it and its live data survive
     * configuration changes.
     */
    public CustDetailViewModel viewModel;
    /**
     * Stamped with the creation time in yyyyMMddHHmmss form on every onCreate, including
     * recreation, and passed to every sign page and submit call.
     */
    public String recArriveTime = "";//客户到达时间
    /**
     * Zero means no coordinates were collected; navigateToStore refuses to navigate while either
     * value is zero. Both are filled by bindDistPoint.
     */
    public double endLon = 0;//店面经度
    public double endLat = 0;//店面纬度

    /**
     * 开启扫描界面
     */
    public final void openScanner() {
        // Builds a scan configuration through ScanCodeLauncher and opens CaptureActivity with it;
        // the SCAN_CODE branch of onActivityResult reads a scanned value from the "code" extra.
        ScanCodeModel model = ScanCodeLauncher.createModel(this);//创建实例,初始化配置
        model.setScanMode(1001);
        model.setShowTitle(true);
        model.build().start(CaptureActivity.class);
    }

    /**
     * 处理扫描结果
     */
    private void handleScanSignResult(BaseResult result) {
        // Code 1 is the only success value; on success the page closes one second later so the
        // toast can show first, while any other code keeps the user here to retry.
        if (result.getCode() == 1) {
            CustomToast.makeWarning(CollectCustDetailActivity.this, "扫码签收成功", Toast.LENGTH_LONG).show();
            // A Handler built with no looper binds to the calling thread, here the main thread,
            // since LiveData observers run there.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    CollectCustDetailActivity.this.finish();//返回主页面
                }
            }, 1000);
        } else {
            CustomToast.makeNormal(CollectCustDetailActivity.this, "扫码签收失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 在App页面中，调用系统相机拍照
     */
    public final void openCamera() {
        // Only proceeds when some app can handle ACTION_IMAGE_CAPTURE; otherwise the call ends
        // without any message.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {//resolveActivity检查系统是否有摄像头
            // Name example: distNum D01, first-row coNum C9 and time 123 give D01_C9_123.jpg.
            // Reading row 0 needs the details to be loaded.
            String name = distNum + "_" + this.custDetails.get(0).getCoNum() + "_" + DateUtil.getCurrentTimestampMillis() + ".jpg";
            // Reset before each attempt so a failed createPictureFile leaves null instead of the
            // previous shot's file.
            mCameraFile = null;
            try {
                mCameraFile = FileUtils.createPictureFile(this, name);//创建图片文件
            } catch (IOException e) {
                AppLogger.logError(TAG + " -- openCamera -- IOException： = {IOException}", e);
            }
            // Continue only if the File was successfully created
            mCameraUri = null;
            // On API 24 and later a file Uri handed to another app throws FileUriExposedException,
            // so a FileProvider content Uri is used there and a plain file Uri only on older
            // versions.
            if (mCameraFile != null) {
                //authority 参数一般为包名+fileprovider，与 Manifest 文件中 provider 节点的 authority 一致
                mCameraUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(
                        this, "com.caldanor.iscp.lmsm.fileprovider", mCameraFile)
                        : Uri.fromFile(mCameraFile);
            }
            // mCameraUri is saved in onSaveInstanceState because the activity can be destroyed
            // while the camera app is in front; mCameraFile is not saved. If no Uri was made, no
            // camera is started and the failure is only logged.
            if (mCameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                //赋予图片写入权限
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The REQUEST_CAMERA branch reads mCameraUri rather than the intent data, because
                // EXTRA_OUTPUT makes the camera app write straight to that Uri.
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        }
    }

    /**
     * 打开相册
     */
    public final void openAlbum() {
        // ACTION_PICK over external images; the chosen Uri returns as data.getData() in the
        // REQUEST_ALBUM branch.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 检查零售户状态，已注销时弹窗提示
     */
    public void checkCustStatus() {
        // Runs only when showCustStatusTips is "1" (see onCreate). Each call gets a new LiveData
        // from the view model and observes it for the activity's lifetime.
        LiveData<CustResponse> listLiveData = viewModel.loadCustResponse(custId);
        listLiveData.observe(this, new Observer<CustResponse>() {
            @Override
            public void onChanged(CustResponse response) {
                // A non-success code or any status other than "04" shows nothing.
                if (response.getCode() == 1) {
                    if ("04".equals(response.getData().getStatus())) {//已注销 04
                        ErrorDialog dialog = new ErrorDialog(CollectCustDetailActivity.this);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        // Message and button listener are set after show(), as with the other
                        // dialogs in this class; back and an outside tap also close it.
                        dialog.show();
                        dialog.setMessage("当前零售户已注销");
                        dialog.getConfirmButton().setOnClickListener((view1) -> {
                            dialog.dismiss();
                        });
                    }
                }
            }
        });
    }

    /**
     * 打开签名页面
     */
    public final void openSignature() {
        // Every sign page receives the same three keys; its RESULT_OK lands in the shared branch
        // of onActivityResult that may close this page.
        Intent intent = new Intent(this, CustSignatureActivity.class);
        intent.putExtra("recArriveTime", recArriveTime);
        intent.putExtra("distNum", distNum);
        intent.putExtra("coNum", coNum);
        startActivityForResult(intent, REQUEST_DETAIL_SIGN);
    }

    /**
     * 相册 or 相机
     */
    public final void openPhotoAlbum() {
        // With photos already on record the user goes to the photo page instead of picking another
        // image; otherwise the read-storage permission is checked before the album opens.
        if (photos != null && photos.size() > 0) {//有图片
            Intent intent = new Intent(this, CustTakePhotoActivity.class);
            intent.putExtra("recArriveTime", recArriveTime);
            intent.putExtra("coNum", coNum);
            intent.putExtra("distNum", distNum);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);//回调
        } else {
            requestAlbumPermission();
        }
    }

    /**
     * 得到camera文件的uri
     */
    public Uri mCameraUri;
    /**
     * Set when a camera result arrives while custDetails is still empty, as after recreation;
     * bindCustDetails clears it and replays the result once details arrive.
     */
    public boolean cameraResultPending = false;//重建后相机结果等零售户明细加载后再处理
    /**
     * Codes 1 and 100 to 107 identify activity results; the shared result branch treats 102 to 107
     * alike.
     */
    private static final int SCAN_CODE = 1;//扫码
    private static final int REQUEST_CAMERA = 100;//相机
    private static final int REQUEST_ALBUM = 101;//相册
    private static final int REQUEST_TAKE_PHOTO = 102;//拍照
    private static final int REQUEST_FINGERPRINT = 103;//指纹
    private static final int REQUEST_DETAIL_SIGN = 104;//签名
    private static final int REQUEST_DETAIL_EXCEPTION = 105;
    private static final int REQUEST_SCAN_SIGN = 106;
    private static final int REQUEST_SWIPE_SIGN = 107;
    /**
     * Only codes 18 and 19 are handled in onRequestPermissionsResult; the call-phone request uses
     * 7 and is not acted on there.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 18;//相机
    private static final int ALBUM_PERMISSION_REQUEST_CODE = 19;//相册
    /**
     * 拍照文件
     */
    public File mCameraFile = null;

    /**
     * Observers registered here get values only once the activity is started, and onResume
     * triggers the loads, so every view and adapter set up below exists before the first callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityCollectCustDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // The four keys arrive as intent extras; any of them is null if the caller omits it.
        custId = intent.getStringExtra("custId");
        coNum = intent.getStringExtra("coNum");
        distNum = intent.getStringExtra("distNum");
        pointId = intent.getStringExtra("pointId");
        recArriveTime = DateUtil.formatCurrentDate("yyyyMMddHHmmss");//客户到达时间
        AppLogger.logInfo(TAG, "订单coNum=" + coNum);

        // Saved state overrides the intent for three keys and restores the camera Uri; pointId
        // comes only from the intent.
        if (savedInstanceState != null) {
            custId = savedInstanceState.getString("custId");
            coNum = savedInstanceState.getString("coNum");
            distNum = savedInstanceState.getString("distNum");
            mCameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        // 注册 ViewModel
        viewModel = new ViewModelProvider(this).get(CustDetailViewModel.class);
        // 设置抽屉
        int height = ScreenUtils.getScreenHeight() - 38 - 80;
        // Sheet height is the screen height less 118 pixels; a 2000-pixel screen gives a
        // 1882-pixel sheet.
        binding.llBottomsheet.getLayoutParams().height = height;
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(binding.llBottomsheet);
        // Not hideable, so the sheet moves only between collapsed and expanded; the callback swaps
        // the arrow icon for those two states and ignores the others.
        sheetBehavior.setHideable(false);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.ivExpand.setImageResource(R.drawable.app_ic_sheet_collapsed);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.ivExpand.setImageResource(R.drawable.app_ic_sheet_expanded);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // 绑定 tab
        TabLayout.Tab tab1 = binding.tlTab.newTab().setText(String.format(getString(R.string.cust_tab_all_cust), 0));
        TabLayout.Tab tab2 = binding.tlTab.newTab().setText(String.format(getString(R.string.cust_tab_all_item), 0));
        TabLayout.Tab tab3 = binding.tlTab.newTab().setText(String.format(getString(R.string.cust_tab_abnormal), 0));
        // Adding order fixes the positions used everywhere else: 0 customers, 1 all items, 2
        // flagged items. Each title starts with a count of 0 and is rewritten when data arrives.
        binding.tlTab.addTab(tab1);
        binding.tlTab.addTab(tab2);
        binding.tlTab.addTab(tab3);

        // 绑定列表
        String icoUrl = AppStorage.getTermParam("tobaccoPicUrl");
        // showCustTitleType is passed to the card adapter unchanged.
        String custTitleType = AppStorage.getTermParam("showCustTitleType");
        custAdapter = new CustDetailCardAdapter(custTitleType);
        binding.rcyAllCustItem.setAdapter(custAdapter);
        binding.rcyAllCustItem.setLayoutManager(new LinearLayoutManager(this));

        allItemAdapter = new TobaccoItemAdapter(this);
        allItemAdapter.setPicBaseUrl(icoUrl);
        binding.rcyAllItem.setAdapter(allItemAdapter);
        binding.rcyAllItem.setLayoutManager(new LinearLayoutManager(this));

        abnormalItemAdapter = new TobaccoItemAdapter(this);
        abnormalItemAdapter.setPicBaseUrl(icoUrl);
        binding.rcyAbnormalItem.setAdapter(abnormalItemAdapter);
        binding.rcyAbnormalItem.setLayoutManager(new LinearLayoutManager(this));

        // 关闭页面
        binding.ivBack.setOnClickListener(this::closePage);
        // 订阅全部商品和异常商品
        viewModel.loadTobaccoItems(distNum, coNum).observe(this, items -> {
            // Each emission rewrites the tab 1 count and the list together.
            updateAllItemsTab(items);
        });
        viewModel.loadTobaccoItemsFlagged(distNum, coNum).observe(this, items -> {
            updateAbnormalTab(items);
        });
        // 切换 tab
        binding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Exactly one of the three lists is visible per tab position; any other position
                // changes nothing.
                if (tab.getPosition() == 0) {
                    binding.rcyAllItem.setVisibility(View.GONE);
                    binding.rcyAbnormalItem.setVisibility(View.GONE);
                    binding.rcyAllCustItem.setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 1) {
                    binding.rcyAllItem.setVisibility(View.VISIBLE);
                    binding.rcyAbnormalItem.setVisibility(View.GONE);
                    binding.rcyAllCustItem.setVisibility(View.GONE);
                } else if (tab.getPosition() == 2) {
                    binding.rcyAllItem.setVisibility(View.GONE);
                    binding.rcyAbnormalItem.setVisibility(View.VISIBLE);
                    binding.rcyAllCustItem.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 拨打电话
        binding.ivPhone.setOnClickListener(this::dialCustomer);
        // 导航
        binding.ivNavigation.setOnClickListener(this::navigateToStore);

        // 设置签收方式
        SignButtonAdapter signButtonAdapter = new SignButtonAdapter();
        // Buttons are built once from configuration, so a later change to unloadSignType takes
        // effect only on the next onCreate.
        signButtonAdapter.setButtons(buildSignButtons());
        // Two columns, so five buttons fill three rows.
        binding.rcyButtons.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rcyButtons.setAdapter(signButtonAdapter);
        signButtonAdapter.setClickListener(new SignButtonAdapter.SignButtonClickListener() {
            @Override
            public void onButtonClick(String method) {
                // Every click first checks the operation prerequisites in handleSignType before
                // any sign flow starts.
                handleSignType(method);
            }
        });

        // 菜单按钮
        binding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断popupwindow的点击
                if (menuPopup == null) {
                    // menuPopup exists only after the first customer details are bound, so the
                    // menu icon does nothing until then.
                    return;
                }
                AnimatorSet animatorSet = new AnimatorSet();
                // Turns the icon to 90 degrees; the dismiss listener in showMenuPopup turns it
                // back.
                ObjectAnimator rotation = ObjectAnimator.ofFloat(binding.ivMenu, "rotation", 0f, 90f);
                animatorSet.playTogether(rotation);
                animatorSet.setDuration(200);
                animatorSet.start();

                // Drops below the header, shifted 20 pixels left and 20 down and aligned to its
                // end edge.
                menuPopup.showAsDropDown(binding.clHeader,
                        -20, 20, Gravity.END);
                WindowManager.LayoutParams params = getWindow().getAttributes(); //透明度
                // Window alpha 0.6 dims the whole activity while the popup shows; the dismiss
                // listener sets it back to 1.0.
                params.alpha = 0.6f;    //0.0-1.0
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });

        // 订阅距离
        viewModel.distanceLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String distance) {
                // The values "-1" and "0" leave the label as it was, so the last real distance
                // stays on screen.
                if (!"-1".equals(distance) && !"0".equals(distance)) {
                    binding.appTextview.setText("配送点(" + distance + "米)");
                }
            }
        });
        // 订阅配送点信息
        viewModel.distPointLiveData.observe(this, distPoint -> {
            // Each dist point also restarts distance monitoring inside bindDistPoint.
            bindDistPoint(distPoint);
        });
        // 订阅零售户明细信息
        viewModel.custDetailsLiveData.observe(this, custDetails -> {
            // The sign button adapter is captured here so bindCustDetails can disable it.
            bindCustDetails(signButtonAdapter, custDetails);
        });
        // 订阅签收图片
        viewModel.custPhotos.observe(this, photos -> {
            updatePhotos(photos);
        });

        // The retailer status check runs once per creation, only when the term parameter is "1".
        if ("1".equals(AppStorage.getTermParam("showCustStatusTips"))) {
            checkCustStatus();
        }
    }

    /**
     * 关闭页面
     *
     * @param view
     */
    private void closePage(View view) {
        CollectCustDetailActivity.this.finish();
    }

    /**
     * 更新全部item和tab名称
     *
     * @param items
     */
    private void updateAllItemsTab(List items) {
        // Tab 1 shows the item count, or 0 for a null list; the null list is still handed to the
        // adapter.
        if (binding.tlTab.getTabAt(1) != null) {
            if (items != null) {
                Objects.requireNonNull(binding.tlTab.getTabAt(1)).setText(String.format(getString(R.string.cust_tab_all_item), items.size()));
            } else {
                Objects.requireNonNull(binding.tlTab.getTabAt(1)).setText(String.format(getString(R.string.cust_tab_all_item), 0));
            }
        }
        allItemAdapter.setItems(items);
        allItemAdapter.notifyDataSetChanged();
    }

    /**
     * 非正常商品
     *
     * @param items
     */
    private void updateAbnormalTab(List items) {
        // This path reads tab 2 without a null check on the tab, so it relies on the three tabs
        // added in onCreate.
        if (items != null) {
            Objects.requireNonNull(binding.tlTab.getTabAt(2)).setText(String.format(getString(R.string.cust_tab_abnormal), items.size()));
        } else {
            Objects.requireNonNull(binding.tlTab.getTabAt(2)).setText(String.format(getString(R.string.cust_tab_abnormal), 0));
        }

        abnormalItemAdapter.setItems(items);
        abnormalItemAdapter.notifyDataSetChanged();
    }

    /**
     * Numbers come from the first retailer row, not from the dist point whose numbers set the
     * phone icon. Two numbers give a choice dialog whose pick dials at once, one number asks for
     * confirmation first, none shows a toast.
     */
    private void dialCustomer(View view) {
        List<String> phones = new ArrayList<>();
        if (custDetails == null || custDetails.isEmpty()) {
            return;
        }
        // Both stored numbers are decrypted with CryptoUtil; an empty result is skipped, so one
        // empty and one filled number count as a single number.
        String phone1 = CryptoUtil.decrypt(custDetails.get(0).getReceiveTel());
        String phone2 = CryptoUtil.decrypt(custDetails.get(0).getReceiveTel2());
        if (CharSequenceUtil.isNotEmpty(phone1)) {
            phones.add(phone1);
        }
        if (CharSequenceUtil.isNotEmpty(phone2)) {
            phones.add(phone2);
        }

        if (phones.size() > 1) {
            SingleChoiceDialog dialog = new SingleChoiceDialog(CollectCustDetailActivity.this);
            // The first number is preselected.
            dialog.setItems(new ArrayList<>(phones), 0, null);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setConfirmTextAndListener("拨打", new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int which) {
                    // which is the index the user confirmed in the dialog.
                    String phone = phones.get(which);
                    dialog.dismiss();
                    callPhone(phone, false);
                }
            });
            dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (phones.size() == 1) {
            // Confirmation is asked here because the user has not yet picked or seen the number.
            callPhone(phones.get(0), true);
        } else {
            CustomToast.makeNormal(CollectCustDetailActivity.this, "当前零售户未登记收货电话",
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    public void callPhone(String phone, boolean needConfirm) {
        // Without CALL_PHONE it only requests the permission under code 7, so the user taps again
        // after granting. With the permission it either confirms through a dialog or dials
        // straight away.
        if (EasyPermissions.hasPermissions(CollectCustDetailActivity.this, Manifest.permission.CALL_PHONE)) {
            if (needConfirm) {
                ConfirmDialog dialog = new ConfirmDialog(CollectCustDetailActivity.this);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setMessage("将拨打电话：" + phone);
                dialog.getCancelButton().setOnClickListener((view1) -> {
                    dialog.dismiss();
                });
                dialog.getConfirmButton().setOnClickListener((view1) -> {
                    confirmCall(dialog, phone, view1);
                });
            } else {
                // ACTION_CALL dials at once; for phone 123 the Uri is tel:123.
                Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // The permission is checked again right before ACTION_CALL, which needs
                // CALL_PHONE; a refusal shows a toast and stops.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    CustomToast.makeNormal(CollectCustDetailActivity.this, "请允许拨打电话权限后再试！",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                startActivity(it);
            }

        } else {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            EasyPermissions.requestPermissions(CollectCustDetailActivity.this, "需要申请拨打电话权限",
                    7, permissions);
        }
    }

    /**
     * Closes the confirm dialog, rechecks CALL_PHONE and dials; the view argument is not read.
     */
    private void confirmCall(ConfirmDialog dialog, String phone, View view) {
        dialog.dismiss();
        Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ContextCompat.checkSelfPermission(CollectCustDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            CustomToast.makeNormal(CollectCustDetailActivity.this, "请允许拨打电话权限后再试！",
                    Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(it);
    }

    private void navigateToStore(View view) {//导航
        // Both coordinates are logged at error level for tracing.
        AppLogger.logError(TAG, "gotoNavigation -- endLon = {endLon}"+endLon);
        AppLogger.logError(TAG, "gotoNavigation -- endLat = {endLat}"+endLat);
        // Both values must be non-zero; latitude is passed before longitude, both as strings, with
        // two literal "0" arguments after them.
        if (endLon != 0  && endLat != 0) {//确认是否采集经纬度
            LocationCache.startNavigation(CollectCustDetailActivity.this, "",
                    String.valueOf(endLat), String.valueOf(endLon), "0", "0");
        } else if (endLon == 0 || endLat == 0) {
            CustomToast.makeNormal(CollectCustDetailActivity.this, "当前零售户未采集店面经纬度！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 绑定配送点信息
     *
     * @param distPoint
     */
    private void bindDistPoint(DistPoint distPoint) {
        // 订阅距离
        viewModel.startDistanceMonitor(distPoint.getPointLon(), distPoint.getPointLat());
        // Tablets and phones use different title templates; the second placeholder is an empty
        // string in both.
        if (DensityUtils.isTablet(this)) {
            binding.tvCustName.setText(Html.fromHtml(String.format(getString(R.string.cust_title_name_ipad),
                    distPoint.getPointName(), "")));
        } else {
            binding.tvCustName.setText(Html.fromHtml(String.format(getString(R.string.cust_title_name),
                    distPoint.getPointName(), "")));
        }

        binding.tvAddr.setText(distPoint.getPointAddr());
        // Stored for navigateToStore; zero or below on either value shows the disabled navigation
        // icon.
        endLon = distPoint.getPointLon();//店面经度
        endLat = distPoint.getPointLat();//店面纬度
        if (endLon <= 0 || endLat <= 0) {
            binding.ivNavigation.setImageResource(R.drawable.app_ic_navigation_disable);
        } else {
            binding.ivNavigation.setImageResource(R.drawable.app_ic_navigation);
        }
        // Only point types "10" and "20" show the phone icon, drawn disabled when both numbers are
        // blank; other types hide it.
        if ("10".equals(distPoint.getPointType()) || "20".equals(distPoint.getPointType())) {
            String receiveTel = distPoint.getReceiveTel();
            String receiveTel2 = distPoint.getReceiveTel2();
            // Both negated isNotBlank checks must hold, which means both numbers are blank.
            if (!CharSequenceUtil.isNotBlank(receiveTel) && !CharSequenceUtil.isNotBlank(receiveTel2)) {
                binding.ivPhone.setImageResource(R.drawable.app_ic_phone_disable);
            } else {
                binding.ivPhone.setImageResource(R.drawable.app_ic_phone);
            }
        } else {
            binding.ivPhone.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams params = binding.tvCustSeq.getLayoutParams();
        // Badge width grows with digit count: seq 7 gives 20dp, 42 gives 30dp, 100 or more gives
        // 40dp.
        if (distPoint.getSeq() > 99) {
            params.width = DensityUtils.dp2px(this, 40);
            binding.tvCustSeq.setLayoutParams(params);
        } else if (distPoint.getSeq() > 9) {
            params.width = DensityUtils.dp2px(this, 30);
            binding.tvCustSeq.setLayoutParams(params);
        } else {
            params.width = DensityUtils.dp2px(this, 20);
            binding.tvCustSeq.setLayoutParams(params);
        }
        // Joining with "" makes the int into text, so setText takes a string rather than treating
        // the int as a resource id.
        binding.tvCustSeq.setText("" + distPoint.getSeq());
    }

    /**
     * 绑定零售户明细信息
     *
     * @param buttonAdapter
     * @param custDetails
     */
    private void bindCustDetails(SignButtonAdapter buttonAdapter, List<CustDetail> custDetails) {
        // Replaces the shared list that the camera, album, card and dial flows read.
        this.custDetails = custDetails;
        // Replays a camera result that arrived before any details existed; passing null data works
        // because that branch reads mCameraUri.
        if (cameraResultPending && !custDetails.isEmpty()) {
            cameraResultPending = false;
            onActivityResult(REQUEST_CAMERA, Activity.RESULT_OK, null);
        }

        // The menu is rebuilt on each update because its recheck row depends on the first row; the
        // old popup is dismissed first.
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
        // showMenuPopup reads row 0, so each update is expected to carry at least one row.
        showMenuPopup();
        //判断签收按钮状态
        boolean isAllReceived = true;//全部签收
        for (CustDetail custDetail : custDetails) {
            // One row not in state "05" keeps the buttons enabled; the loop stops at the first
            // such row.
            if (!"05".equals(custDetail.getIsReceived())) {//05是已签收
                isAllReceived = false;
                break;
            }
        }
        if (isAllReceived) {
            buttonAdapter.setEnabled(false);
            buttonAdapter.notifyDataSetChanged();
        }
        int QtyBar = 0;
        double AmtSum = 0.0;
        for (CustDetail custDetail : custDetails) {
            // getQtyBar is text parsed as an int; non-numeric text throws NumberFormatException.
            QtyBar += Integer.parseInt(custDetail.getQtyBar());
            AmtSum += custDetail.getAmtAr();
        }
        binding.tvCollectCusts.setText(custDetails.size() + "");//客户数
        // new BigDecimal(double) keeps the exact binary value; rows of 10.0 and 0.125 sum to
        // 10.125, shown as 10.13 after HALF_UP to two places.
        BigDecimal bdecimal = new BigDecimal(AmtSum);//金额
        binding.tvQtyBar.setText(QtyBar + "");//条数
        binding.tvAmtSum.setText(bdecimal.setScale(2, RoundingMode.HALF_UP).toString() + "");//金额

        if (binding.tlTab.getTabAt(0) != null) {
            if (custDetails != null) {
                Objects.requireNonNull(binding.tlTab.getTabAt(0)).setText(String.format(getString(R.string.cust_tab_all_cust), custDetails.size()));
            } else {
                Objects.requireNonNull(binding.tlTab.getTabAt(0)).setText(String.format(getString(R.string.cust_tab_all_cust), 0));
            }
        }

        custAdapter.setDetails(custDetails);
        custAdapter.notifyDataSetChanged();
    }

    /**
     * 更新已有的签收图片
     *
     * @param photos
     */
    private void updatePhotos(List<Photo> photos) {
        // Logs at error level as a trace marker. The field list is cleared and refilled, not
        // replaced, so it stays the same object.
        AppLogger.logError(TAG, "checkPhotoResult -- result = start");
        this.photos.clear();
        this.photos.addAll(photos);
    }

    /**
     * Dispatches by request code: scan results, camera capture and album picks are handled here,
     * and any sign page returning RESULT_OK falls into the last branch, which may close the page.
     * A scan without RESULT_OK, or an unknown code, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫一扫
        if (resultCode == Activity.RESULT_OK && requestCode == SCAN_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String id = bundle.getString("code");
                    AppLogger.logError(TAG, " -- onActivityResult -- 扫码结果： = {code}" + id);
                    // The expected code is SecureUtil's MD5 text of custId, today's date from
                    // DateUtil and a fixed suffix; the scan must equal it exactly, so a code from
                    // another day or another retailer fails.
                    String qrcode = custId + DateUtil.getTodayDate() + "QR_CODE_SALT_PLACEHOLDER";//扫码规则：零售户编码 + date 验证是否同一个客户
                    String md5Code = SecureUtil.md5(qrcode);
                    if (md5Code.equals(id)) {
                        // Submits all rows with the literal arguments "01" and "2"; the card path
                        // passes "3" in the same position.
                        LiveData<BaseResult> submitCust = viewModel.submitCustDetails(distNum,
                                custDetails, recArriveTime, "01", "2", null);
                        submitCust.observe(this, new Observer<BaseResult>() {
                            @Override
                            public void onChanged(BaseResult result) {
                                handleScanSignResult(result);
                            }
                        });

                    } else {
                        CustomToast.makeNormal(CollectCustDetailActivity.this, "二维码与零售户不匹配！", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else if (requestCode == REQUEST_CAMERA) {//拍照
            if (resultCode == Activity.RESULT_OK) {
                // After recreation the details may not have reloaded yet, so the result is parked
                // for bindCustDetails to replay.
                if (custDetails.isEmpty()) {
                    cameraResultPending = true;
                    return;
                }
                // mCameraUri comes from openCamera or from saved state; the intent data is not
                // used.
                AppLogger.logError(TAG + " -- onActivityResult -- ： = {mCameraUri}", mCameraUri.toString());
                try {
                    // loadingDialog is shared with uploadPhoto and is dismissed by the first photo
                    // list the view model emits.
                    loadingDialog = ProgressDialog.showCancelableProgress(this,"压缩中…", true, null);
                    LiveData<List<Photo>> imageUri = viewModel.addPhotoFromCamera(distNum, custDetails, mCameraUri);
                    imageUri.observe(this, new Observer<List<Photo>>() {
                        @Override
                        public void onChanged(List<Photo> photos) {
                            loadingDialog.dismiss();
                            List<String> paths = new ArrayList<>();
                            for (Photo photo : photos) {
                                paths.add(photo.getUri().getPath());
                            }
                            // Paths of the returned photo Uris go to the media scanner so the
                            // files appear to other apps; its callback only logs.
                            MediaScannerConnection.scanFile(CollectCustDetailActivity.this, paths.toArray(new String[0]), null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        public void onScanCompleted(String path, Uri uri) {
                                            AppLogger.logError(TAG, "ExternalStorage Scanned " + path + ":");
                                            AppLogger.logError(TAG, "ExternalStorage-> uri=" + uri);
                                        }
                                    });

                            // Then the photo page opens, and its RESULT_OK comes back to the
                            // shared branch.
                            Intent intent = new Intent(CollectCustDetailActivity.this, CustTakePhotoActivity.class);
                            intent.putExtra("distNum", distNum);
                            intent.putExtra("coNum", coNum);
                            intent.putExtra("recArriveTime", recArriveTime);
                            startActivityForResult(intent, REQUEST_TAKE_PHOTO);//回调
                        }
                    });

                } catch (Exception e) {
                    AppLogger.logException(TAG, " -- onActivityResult -- 拍照异常： = {Exception}", e);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppLogger.logError(TAG, " -- onActivityResult -- 拍照取消");
            } else {
                CustomToast.makeNormal(CollectCustDetailActivity.this, "相机回调失败！", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_ALBUM) {//相册
            //uri图片路径
            if (resultCode == Activity.RESULT_OK) {
                // data is taken as non-null whenever the result is RESULT_OK.
                Uri uri = data.getData();
                AppLogger.logError(TAG + " -- onActivityResult -- ： = {uri}", uri.toString());
                // 1、填写选用相册的原因后上传 2、直接上传
                boolean reasonBeforeAlbum = "1".equals(AppStorage.getTermParam("reasonBeforeAlbum"));
                // When the term parameter is "1" the upload waits for a reason of up to 30
                // characters; the dialog ignores back and outside taps and closes only through its
                // buttons.
                if (reasonBeforeAlbum) {
                    TextInputDialog reasonDialog = new TextInputDialog(this);
                    reasonDialog.setCancelable(false);
                    reasonDialog.setCanceledOnTouchOutside(false);
                    reasonDialog.show();
                    reasonDialog.setTextMessage("请填写原因");
                    reasonDialog.setMaxLength(30);
                    reasonDialog.getCancelButton().setOnClickListener((view) -> {
                        reasonDialog.dismiss();
                    });
                    // A blank entry keeps the dialog open; see submitAlbumReason.
                    reasonDialog.getConfirmButton().setOnClickListener((view) -> {
                        submitAlbumReason(reasonDialog, uri, view);
                    });
                } else {
                    // Without the reason setting the picked image uploads at once with a null
                    // reason.
                    uploadPhoto(uri, null);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppLogger.logError(TAG, " -- onActivityResult -- 选取照片取消");
            } else {
                CustomToast.makeNormal(CollectCustDetailActivity.this, "相册回调失败！", Toast.LENGTH_LONG).show();
            }
            // 公共逻辑
        } else if (resultCode == Activity.RESULT_OK
                && (requestCode == REQUEST_TAKE_PHOTO ||
                requestCode == REQUEST_DETAIL_EXCEPTION
                || requestCode == REQUEST_DETAIL_SIGN
                || requestCode == REQUEST_FINGERPRINT
                || requestCode == REQUEST_SCAN_SIGN
                || requestCode == REQUEST_SWIPE_SIGN
        )) {
            // 按配置自动关闭当前界面
            autoJumpIfEnabled();
        }
    }

    /**
     * Receives a null reason for direct uploads or the trimmed reason from the dialog. It uses
     * openCamera's name pattern, so row 0 must exist; the view model's emitted list closes the
     * progress dialog and opens the photo page.
     */
    public final void uploadPhoto(Uri uri, String reason) {

        loadingDialog = ProgressDialog.showCancelableProgress(this,"压缩中…", true, null);
        String imageName = distNum + "_" + custDetails.get(0).getCoNum() + "_" + DateUtil.getCurrentTimestampMillis() + ".jpg";
        LiveData<List<Photo>> uri1 = viewModel.addPhotosFromGallery(distNum, this.custDetails, uri, imageName, reason);

        // 启动
        uri1.observe(this, new Observer<List<Photo>>() {
            @Override
            public void onChanged(List<Photo> photos) {
                loadingDialog.dismiss();
                Intent intent = new Intent(CollectCustDetailActivity.this, CustTakePhotoActivity.class);
                intent.putExtra("distNum", distNum);
                intent.putExtra("recArriveTime", recArriveTime);
                intent.putExtra("coNum", coNum);
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);//回调
            }
        });
    }

    /**
     * Only a non-blank reason goes on, trimmed; "  broken  " is uploaded as "broken". A blank one
     * shows a toast and leaves the dialog open. The view argument is not read.
     */
    private void submitAlbumReason(TextInputDialog dialog, Uri uri, View view) {
        String reason = dialog.getInputText();
        if (CharSequenceUtil.isBlank(reason)) {
            CustomToast.makeLight(CollectCustDetailActivity.this, "请填写原因", Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            uploadPhoto(uri, CharSequenceUtil.trim(reason));
        }

    }

    @Override
    public void onCardIdObtain(String cardId) {
        super.onCardIdObtain(cardId);

        AppLogger.logInfo("CollectCustDetailActivity", "卡片编码 = " + cardId);
        // Reads row 0, so a card read before details load finds no row to compare.
        String uid = custDetails.get(0).getCardUid();
        if (CharSequenceUtil.isBlank(uid)) {
            CustomToast.makeNormal(this, "该户没有分配卡片", Toast.LENGTH_LONG).show();
        } else {
            String reversedUid = AppStorage.reverseString(uid);
            AppLogger.logInfo("CollectCustDetailActivity", "反转后卡片编码 = " + reversedUid);
            if (cardId.equals(uid) || cardId.equals(reversedUid)) {
                LiveData<BaseResult> submitCust = viewModel.submitCustDetails(distNum, custDetails,
                        recArriveTime, "01","3", null);
                submitCust.observe(this, new Observer<BaseResult>() {
                    @Override
                    public void onChanged(BaseResult result) {
                        handleSwipeSignResult(result);
                    }
                });
            } else {
                CustomToast.makeNormal(this, "卡片不匹配", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Unlike a scan sign, success keeps the page open and reloads details and handover records;
     * the new details then pass through bindCustDetails, which can disable the sign buttons.
     */
    private void handleSwipeSignResult(BaseResult result) {
        if (result.getCode() == 1) {
            CustomToast.makeWarning(CollectCustDetailActivity.this, "刷卡签收成功", Toast.LENGTH_LONG).show();
            viewModel.loadCustDetails(distNum, coNum);
            viewModel.loadHandoverRecords(coNum);
        } else {
            CustomToast.makeNormal(CollectCustDetailActivity.this, "刷卡签收失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 如果配置了自动跳转，则关闭当前页面返回列表页
     */
    public void autoJumpIfEnabled() {
        // Reads the boolean autoJumpCustlist from the "data" preferences, default false, by way of
        // its string form; true closes the page after any sign page returns RESULT_OK.
        String saved = getSharedPreferences("data", MODE_PRIVATE).getBoolean("autoJumpCustlist", false) + "";
        boolean autoJumpCustList = Boolean.valueOf(saved);
        if (autoJumpCustList) {
            CollectCustDetailActivity.this.finish();//返回主页面
        }
    }

    //相机权限设置
    public final void requestCameraPermission() {
        // Checked against the application context; if already granted the camera opens at once,
        // otherwise the answer arrives in onRequestPermissionsResult under code 18.
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    //相册权限设置
    public final void requestAlbumPermission() {
        // Same pattern for READ_EXTERNAL_STORAGE under code 19.
        if (ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            openAlbum();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, ALBUM_PERMISSION_REQUEST_CODE);
        }
    }

    //申请相机和内存权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, given when the request is interrupted, counts as a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) { // 拍照权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ALBUM_PERMISSION_REQUEST_CODE) {//内存读写权限查看文件夹

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                Toast.makeText(this, "查看相册权限被拒绝", Toast.LENGTH_LONG).show();
            }
        }
    }

    // 生命周期
    @Override
    public void onResume() {
        // Each return to the foreground reloads photos, details and the dist point; the observers
        // set in onCreate then rebind everything, which is how results from the sign pages become
        // visible.
        super.onResume();
        viewModel.loadCustPhotos(distNum, coNum);
        viewModel.loadCustDetails(distNum, coNum);
        // 订阅配送点信息
        viewModel.loadDistPoint(this.distNum, this.pointId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only three keys and the camera Uri are saved; pointId, photos and details come back from
        // the intent and fresh loads.
        super.onSaveInstanceState(outState);
        outState.putString("custId", custId);
        outState.putString("coNum", coNum);
        outState.putString("distNum", distNum);
        outState.putParcelable("cameraUri", mCameraUri);
    }

    /**
     * 更多菜单和对话框
     */
    public final void showMenuPopup() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(CollectCustDetailActivity.this).inflate(R.layout.app_popupwindow_cust_detail, null);
        // Any touch on the content dismisses the popup; returning false leaves the event
        // unconsumed for the child views.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断popupwindow的点击区域
                if (menuPopup != null && menuPopup.isShowing()) {
                    menuPopup.dismiss();
                }
                return false;
            }
        });
        LinearLayout llColDetail = contentView.findViewById(R.id.ll_collection_detail);
        LinearLayout llOrderHistory = contentView.findViewById(R.id.ll_order_history);
        LinearLayout llObdeRen = contentView.findViewById(R.id.ll_cust_recheck);
        LinearLayout llAdd = contentView.findViewById(R.id.ll_sydw_yr);
        LinearLayout llMyDeal = contentView.findViewById(R.id.ll_sydw_task);
        LinearLayout llMemos = contentView.findViewById(R.id.ll_memos);

        // 显示零售户稽中
        if ("1".equals(AppStorage.getTermParam("showNewCustCheck")) && "1".equals(custDetails.get(0).getIsNewCust())) {//新户
            // The recheck row shows only when showNewCustCheck is "1" and the first row's
            // isNewCust is "1".
            llObdeRen.setVisibility(View.VISIBLE);
        } else {
            llObdeRen.setVisibility(View.GONE);
        }

        // Width is a fixed 320 pixels; the true flag makes the popup focusable so back closes it.
        menuPopup = new PopupWindow(contentView, 320, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setAnimationStyle(R.style.app_popup_menu_style);
        // A transparent background drawable is set because before API 23 setOutsideTouchable only
        // dismisses a popup that has a background.
        menuPopup.setBackgroundDrawable(new ColorDrawable(0x00000000)); //去除边框
        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(true);
        // update() applies the focus and touch settings set just above.
        menuPopup.update();

        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator rotation = ObjectAnimator.ofFloat(binding.ivMenu, "rotation", 90f, 0f);
                animatorSet.playTogether(rotation);
                animatorSet.setDuration(200);
                animatorSet.start();
                //弹窗消失后的背景处理
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                // Alpha back to 1.0 removes the dimming set when the menu opened.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        llColDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
                Intent intent = new Intent(CollectCustDetailActivity.this, CollectionDetailActivity.class);
                // CollectionDetailActivity takes the key "custId", while the order history and
                // recheck pages take "cust_id".
                intent.putExtra("custId", custId);
                CollectCustDetailActivity.this.startActivity(intent);
            }
        });
        llOrderHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
                Intent intent = new Intent(CollectCustDetailActivity.this, OrderHistoryActivity.class);
                intent.putExtra("cust_id", custId);
                CollectCustDetailActivity.this.startActivity(intent);
            }
        });
        llObdeRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
                Intent intent = new Intent(CollectCustDetailActivity.this, ObdeRenActivity.class);
                intent.putExtra("cust_id", custId);
                CollectCustDetailActivity.this.startActivity(intent);
            }
        });

        // 三方协同
        if ("1".equals(AppStorage.getTermParam("showThreeCooper"))) {
            // Both cooperation rows follow the single switch showThreeCooper.
            llAdd.setVisibility(View.VISIBLE);
            llMyDeal.setVisibility(View.VISIBLE);
        } else {
            llAdd.setVisibility(View.GONE);
            llMyDeal.setVisibility(View.GONE);
        }
        // The user id result is discarded; the delivery man id and name go into the cooperation
        // URLs.
        AppStorage.getUserId();
        String deliveryManId = AppStorage.getDeliveryManId();
        String userName = AppStorage.getDeliveryManName();
        // The name is URL-encoded twice with the one-argument encoder, which uses the platform
        // default charset; a space becomes + and then %2B.
        String userNameE = URLEncoder.encode(URLEncoder.encode(userName));
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPopup.dismiss();

                // The configured URL must already hold a query string, since parameters are
                // appended with "&". An empty setting shows a toast instead.
                String url = AppStorage.getTermParam("threeCooperStartUrl");
                if (CharSequenceUtil.isNotEmpty(url)) {
                    Intent intent = new Intent(CollectCustDetailActivity.this, X5WebViewActivity.class);
                    intent.putExtra("url", url + "&code=" + deliveryManId + "&userName=" +
                            userNameE + "&custId=" + custId);
                    intent.putExtra("showHead", false);
                    intent.putExtra("showClose", true);//显示关闭
                    startActivity(intent);
                } else {
                    CustomToast.makeLight(CollectCustDetailActivity.this, "未维护协同发起地址", Toast.LENGTH_SHORT).show();
                }

            }
        });
        llMyDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPopup.dismiss();

                // Builds the same parameters as the start link, from the task URL setting.
                String url = AppStorage.getTermParam("threeCooperTaskUrl");
                if (CharSequenceUtil.isNotEmpty(url)) {
                    Intent intent = new Intent(CollectCustDetailActivity.this, X5WebViewActivity.class);
                    intent.putExtra("url", url + "&code=" + deliveryManId + "&userName=" +
                            userNameE + "&custId=" + custId);
                    intent.putExtra("showHead", false);
                    intent.putExtra("showClose", true);//显示关闭
                    startActivity(intent);
                } else {
                    CustomToast.makeLight(CollectCustDetailActivity.this, "未维护协同待办地址", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 我的记录
        if ("1".equals(AppStorage.getTermParam("showMemosRecord"))) {
            llMemos.setVisibility(View.VISIBLE);
            llMemos.setVisibility(View.VISIBLE);
        } else {
            llMemos.setVisibility(View.GONE);
            llMemos.setVisibility(View.GONE);
        }
        llMemos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPopup.dismiss();
                Intent intent = new Intent(CollectCustDetailActivity.this, MemosListActivity.class);
                intent.putExtra("custId", custId);
                intent.putExtra("distNum", distNum);
                CollectCustDetailActivity.this.startActivity(intent);
            }
        });

    }

    /**
     * 根据配置生成按钮列表
     *
     * @return
     */
    public final List<SignButton> buildSignButtons() {
        // Each letter found in unloadSignType adds one button, always in the order scan, camera,
        // album, fingerprint, sign whatever the letter order; "eca" gives scan, album, sign.
        String unloadSignType = AppStorage.getTermParam("unloadSignType");
        AppStorage.getTermParam("exceptionSignType");

        List<SignButton> buttons = new ArrayList<>();
        // 扫码签收
        if (unloadSignType.contains("a")) {
            SignButton button = new SignButton();
            button.setButtonImage("app_ic_cust_detail_scan");
            button.setButtonText("扫码");
            // Button ids are the strings handleSignType switches on.
            button.setButtonId("scan");
            buttons.add(button);
        }
        // 拍照签收
        if (unloadSignType.contains("b")) {
            SignButton button = new SignButton();
            button.setButtonImage("app_ic_cust_detail_camera");
            button.setButtonText("拍照");
            button.setButtonId("camera");
            buttons.add(button);
        }
        // 相册签收
        if (unloadSignType.contains("c")) {
            SignButton button = new SignButton();
            button.setButtonImage("app_ic_cust_detail_album");
            button.setButtonText("相册");
            button.setButtonId("album");
            buttons.add(button);
        }

        if (unloadSignType.contains("d")) {
            SignButton button = new SignButton();
            button.setButtonImage("ic_baseline_fingerprint_24");
            button.setButtonText("指纹");
            button.setButtonId("fingerprint");
            buttons.add(button);
        }

        // 手写签名
        if (unloadSignType.contains("e")) {
            SignButton button = new SignButton();
            button.setButtonImage("app_ic_cust_detail_sign");
            button.setButtonText("签名");
            button.setButtonId("sign");
            buttons.add(button);
        }
        return buttons;

    }

    /**
     * 选择支持的签收方式
     *
     * @param signType
     */
    public final void handleSignType(String signType) {
        // Each click asks the view model which of the two operations are done for this distNum and
        // starts a flow only when both are present; if both are missing the platform handover
        // toast wins. Ids with no flow, including "exception", do nothing.
        LiveData<List<String>> listLiveData = viewModel.loadOperationTypes("platformHandover,dormeRix", this.distNum);
        listLiveData.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list1) {
                if (!list1.contains("platformHandover")) {//月台交接
                    CustomToast.makeLight(CollectCustDetailActivity.this,
                            "请先进行月台交接", Toast.LENGTH_SHORT).show();
                } else if (!list1.contains("dormeRix")) {//车辆出库
                    CustomToast.makeLight(CollectCustDetailActivity.this,
                            "请先进行车辆出库", Toast.LENGTH_SHORT).show();
                } else {
                    switch (signType) {
                        case "scan":
                            // 扫码
                            openScanner();
                            break;
                        case "camera":
                            // 拍照
                            openPhotoCapture();
                            break;
                        case "sign":
                            // 手写签名
                            openSignature();
                            break;
                        case "fingerprint":
                            // 打开指纹
                            openFingerprint();
                            break;
                        case "album":
                            // 相册
                            openPhotoAlbum();
                            break;
                        case "exception":
                            // 异常
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * 打开指纹签收页
     */
    public final void openFingerprint() {
        // Fingerprint signing happens in CustFingerprintActivity; its RESULT_OK reaches the shared
        // branch of onActivityResult.
        Intent intent = new Intent(this, CustFingerprintActivity.class);
        intent.putExtra("coNum", coNum);
        intent.putExtra("distNum", distNum);
        intent.putExtra("recArriveTime", recArriveTime);
        startActivityForResult(intent, REQUEST_FINGERPRINT);
    }

    /**
     * 相机签收
     */
    public final void openPhotoCapture() {
        // Mirrors openPhotoAlbum but falls back to the camera permission check when no photos
        // exist.
        if (photos != null && photos.size() > 0) {//有图片
            Intent intent = new Intent(CollectCustDetailActivity.this, CustTakePhotoActivity.class);
            intent.putExtra("recArriveTime", recArriveTime);
            intent.putExtra("coNum", coNum);
            intent.putExtra("distNum", distNum);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);//回调
        } else {
            requestCameraPermission();
        }
    }

}
