/*
 * Shows one customer's delivery stop and drives sign-off for the delivery orders named by coNum
 * and distNum. The screen includes a header, the ordered tobacco and promo items, optional shop
 * photos and a pager of order cards. onCreate takes the ids from the intent or the saved state,
 * wires every view and observes the CustDetailViewModel LiveData streams. onResume then reloads
 * photos and details, and each details emission runs bindCustDetails, which refills the header,
 * dots, popup menu and unpaid reminder from the first CustDetail. Sign buttons built from terminal
 * parameters go through handleSignAction, which requires the platformHandover and dormeRix
 * operations before it opens scan, camera, album, fingerprint, signature, recycle or exception
 * flows. Their results return through onActivityResult by request code, mostly ending in
 * CustTakePhotoActivity (102) and finishIfAutoJump.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.caldanor.iscp.lmsm.R;
import app.config.AppStorage;
import app.config.ReceiptCodeUtil;
import app.location.LocationCache;
import com.caldanor.iscp.lmsm.common.yxing.CaptureActivity;
import com.caldanor.iscp.lmsm.databinding.AppActivityCustMultiDetailBinding;
import app.vallelia.viewmodel.CustDetailViewModel;
import app.custdetail.adapter.CustDetailListAdapter;
import app.custdetail.adapter.HandoverRecordAdapter;
import app.custdetail.adapter.ShopPhotoAdapter;
import app.custdetail.adapter.PromoItemAdapter;
import app.custdetail.adapter.SignButtonAdapter;
import app.custdetail.adapter.TobaccoItemAdapter;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CoDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.SignButton;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.PromoItem;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.ui.ObdeRenActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.ui.OrderHistoryActivity;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui.CollectionDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.ui.MemosListActivity;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import app.toolkit.crypto.CryptoUtil;
import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ErrorDialog;
import app.ui.dialog.ExceptionChoiceDialog;
import app.ui.dialog.MultiTextDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.dialog.TextInputDialog;
import app.dialog.imagepreview.ImagePagerDialog;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.bean.Image;
import app.ui.loading.ProgressDialog;
import app.common.toolkit.DensityUtils;
import app.file.FileUtils;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import app.scan.ScanCodeLauncher;
import com.caldanor.iscp.lmsm.toolslib.yxing.ScanCodeModel;
import com.caldanor.iscp.lmsm.webview.WebViewLauncher;
import com.caldanor.iscp.lmsm.webview.x5.X5WebViewActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.crypto.SecureUtil;

/**
 * Screen state lives in public fields that listeners and LiveData observers share. custDetails is
 * replaced on every details load, and most handlers read its element 0, so they expect the details
 * to have arrived with at least one order.
 */
public class CustDetailActivity extends BaseActivity {

    public AppActivityCustMultiDetailBinding binding;
    public CustDetailViewModel viewModel;
    /**
     * Customer photos already stored for these orders, refreshed in place by checkPhotoResult.
     * When it is non-empty, the camera, album and receipt-code flows skip capturing and go
     * straight to CustTakePhotoActivity with request 102.
     */
    public List<Photo> photos = new ArrayList<>();
    /**
     * One entry per order of this customer, in the order the view model delivers them. The header,
     * phone, navigation, card check, exception chooser and photo file names all read from it.
     */
    public List<CustDetail> custDetails = new ArrayList<>();
    public String custId;
    /**
     * May hold several order numbers joined by commas. The receipt-code checks, the scan match and
     * the order-count label split it on ','.
     */
    public String coNum;
    public String distNum;
    /**
     * Arrival stamp in yyyyMMddHHmmss, taken when onCreate runs and passed to every sign-off
     * screen and submit call. It is not saved in onSaveInstanceState, so a recreated activity
     * takes a new stamp.
     */
    public String recArriveTime = "";
    public BottomSheetBehavior<View> detailBehavior;
    /**
     * Target URI the system camera writes into. It is saved and restored across recreation so a
     * camera result (request 100) can still find its file.
     */
    public Uri mCameraUri;
    /**
     * bindCustDetails clears this and replays onActivityResult(100, RESULT_OK, null) on the first
     * non-empty details load.
     */
    public boolean cameraResultPending = false;//重建后相机结果等客户明细加载后再处理
    /**
     * Set once the unpaid reminder has been shown and never cleared, so the reminder appears at
     * most once per activity instance even though bindCustDetails runs on every reload.
     */
    public boolean unPaidFlag = false;
    public File tempFile = null;
    /**
     * Last state reported by the detail sheet callback, read by onKeyDown. Only the shop-photo
     * layout registers that callback, so in the other layout this stays STATE_EXPANDED.
     */
    public int currentState = BottomSheetBehavior.STATE_EXPANDED;
    /**
     * Static, so the value is shared by every instance. onCreate re-reads it from the
     * limitTimesOfReceivingCode term parameter each time the screen opens.
     */
    public static int limitTimesOfReceivingCode;
    /**
     * Count of failed receipt-code entries, static and shared by verifyReceiptCode and
     * verifyReceiptCodeCamera, so failures in either flow add up toward one limit.
     */
    public static int inputLimitTimesOfReceivingCode;
    /**
     * Customer coordinates copied from the first order by bindCustDetails. They remain 0.0 until
     * details load, which onNavigationClick reports as coordinates not collected.
     */
    public double endLon = 0.0;
    public double endLat = 0.0;
    /**
     * Rebuilt by showMorePopup on every details load. The two menu icons do nothing while it is
     * still null.
     */
    public PopupWindow popupWindow;
    public TobaccoItemAdapter allItemAdapter;
    public TobaccoItemAdapter abnormalItemAdapter;
    public PromoItemAdapter promoItemAdapter;
    /**
     * Progress dialog shared by the camera and gallery compression flows, dismissed when the view
     * model's photo list arrives.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before anything else because every later step reaches views
        // through it.
        binding = AppActivityCustMultiDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        custId = intent.getStringExtra("custId");
        coNum = intent.getStringExtra("coNum");  //订单编号
        distNum = intent.getStringExtra("distNum");  //配送单号
        // Taken before the saved-state check and never restored, so it always reflects this
        // creation.
        recArriveTime = DateUtil.formatCurrentDate("yyyyMMddHHmmss");  //当前时间
        inputLimitTimesOfReceivingCode = 0;//每次进来都重置提货码校验次数
        String limitTimesOfReceivingCode2 = AppStorage.getTermParam("limitTimesOfReceivingCode");
        // An empty parameter falls back to 3 attempts. Otherwise the stored text must parse as an
        // int, or parseInt throws here.
        limitTimesOfReceivingCode = CharSequenceUtil.isEmpty(limitTimesOfReceivingCode2) ?
                3 :
                Integer.parseInt(AppStorage.getTermParam("limitTimesOfReceivingCode"));

        AppLogger.debug("CustMultiDetailActivity","订单coNum="+coNum);
        // On recreation the saved ids replace the intent extras. mCameraUri is also restored so a
        // camera result delivered after recreation can still locate its photo.
        if (null != savedInstanceState) {
            custId = savedInstanceState.getString("custId");
            coNum = savedInstanceState.getString("coNum");
            distNum = savedInstanceState.getString("distNum");
            mCameraUri = savedInstanceState.getParcelable("mCameraUri");
        }
        // ViewModelProvider keeps the same CustDetailViewModel across configuration changes, so
        // LiveData already holding values re-emits to the new observers.
        viewModel = new ViewModelProvider(this).get(CustDetailViewModel.class);

        ViewGroup.LayoutParams layoutParams = binding.llBottomsheet.getLayoutParams();
        // Sizes the item sheet to the screen height minus a fixed 118 raw pixels. The peek height
        // below keeps 80 dp visible when it is collapsed.
        layoutParams.height = ScreenUtils.getScreenHeight()-38-80;
        BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(binding.llBottomsheet);
        // Not hideable, so the sheet can only move between collapsed (peek) and expanded. The two
        // branches below swap the arrow icon for exactly those states.
        sheetBehavior.setHideable(false);
        sheetBehavior.setPeekHeight(ConvertUtils.dp2px(80.0F));
        // Intermediate states such as dragging or settling leave the arrow icon unchanged, and
        // slide progress is ignored.
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    binding.ivExpand.setImageResource(R.drawable.app_ic_sheet_collapsed);
                } else if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    binding.ivExpand.setImageResource(R.drawable.app_ic_sheet_expanded);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        detailBehavior = BottomSheetBehavior.from(binding.llDetail);
        // 店面照片
        if ("1".equals(AppStorage.getTermParam("showShopPhoto"))) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.transparentStatusBar();
            immersionBar.statusBarDarkFont(true);
            immersionBar.init();
            // The inner header is hidden in this layout because the outer clHeader takes its place
            // and follows the sheet state.
            binding.content.clHeader.setVisibility(View.GONE);
            ViewGroup.LayoutParams detailLayoutParams = binding.llDetail.getLayoutParams();
            // The detail sheet is the screen height minus 100 dp, peeks at 450 dp and starts
            // expanded.
            detailLayoutParams.height = ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(100.0F);
            detailBehavior.setHideable(false);
            detailBehavior.setPeekHeight(ConvertUtils.dp2px(450.0F));
            detailBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Collapsing the detail sheet uncovers the photos: the item sheet and outer header
            // hide and the modify bar shows. Expanding restores them. Every state, including
            // intermediate ones, is stored in currentState for onKeyDown.
            detailBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    currentState = newState;
                    if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                        binding.llBottomsheet.setVisibility(View.GONE);
                        binding.clHeader.setVisibility(View.GONE);
                        binding.clModify.setVisibility(View.VISIBLE);
                    } else if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                        binding.llBottomsheet.setVisibility(View.VISIBLE);
                        binding.clHeader.setVisibility(View.VISIBLE);
                        binding.clModify.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            // 店面照片初始化
            ShopPhotoAdapter photoUriAdapter = new ShopPhotoAdapter();
            // The adapter is shared with PhotoLoadCallback, which fills it, and with the preview
            // button, which reads its current URIs.
            binding.vpCustshop.setAdapter(photoUriAdapter);
            // 角标
            BadgeDrawable badgeDrawable = BadgeDrawable.create(this);
            badgeDrawable.setVisible(true);
            badgeDrawable.setVerticalOffset(ConvertUtils.dp2px(10.0F));
            badgeDrawable.setHorizontalOffset(ConvertUtils.dp2px(15.0F));
            // 获取本地照片
            viewModel.shopPhotos.observe(this, new PhotoLoadCallback(this, photoUriAdapter, badgeDrawable));
            binding.btnAddShop.setOnClickListener(this::onAddShopClick);
            // 修改店面照片
            binding.ibModifyShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustDetailActivity.this, CustShopPhotoActivity.class);
                    intent.putExtra("custId", custId);
                    intent.putExtra("custName", custDetails.get(0).getCustName());
                    startActivity(intent);
                }
            });
            // 预览店面照片
            binding.ibPreviewShop.setOnClickListener(new View.OnClickListener() {
                // Builds the preview list from whatever URIs the adapter holds at click time. It
                // always opens at index 0, whereas PhotoLoadCallback scrolls the pager to the last
                // photo.
                @Override
                public void onClick(View v) {
                    List<Image> imageList = new ArrayList<>();
                    for (Uri photoUri : photoUriAdapter.getUris()) {
                        Image image = new Image();
                        image.setUri(photoUri);
                        imageList.add(image);
                    }
                    ImagePagerDialog dialog = new ImagePagerDialog(CustDetailActivity.this);
                    dialog.setImages(imageList, 0);
                    dialog.show();
                }
            });
            // 刷新店面照片
            binding.ibRefreshShop.setOnClickListener(view -> onRefreshShopClick(badgeDrawable, view));
        } else {
            // Without shop photos the detail panel is fixed open and cannot be dragged, so
            // collapsing and the Back handling in onKeyDown never apply.
            detailBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            detailBehavior.setDraggable(false);
        }
        // 订单tab
        TabLayout.Tab tabAll = binding.tlTab.newTab().setText(String.format(getString(R.string.cust_tab_all_item), 0));
        TabLayout.Tab tabAbnormal = binding.tlTab.newTab().setText(String.format(getString(R.string.cust_tab_abnormal), 0));
        TabLayout.Tab tabPromo = binding.tlTab.newTab().setText(String.format(getString(R.string.cust_tab_promo), 0));
        binding.tlTab.addTab(tabAll);
        binding.tlTab.addTab(tabAbnormal);
        binding.tlTab.addTab(tabPromo);
        // The same picture base URL goes to both tobacco adapters so item images resolve alike in
        // the full and abnormal lists.
        String tobaccoPicUrl = AppStorage.getTermParam("tobaccoPicUrl");

        allItemAdapter = new TobaccoItemAdapter(this);
        allItemAdapter.setPicBaseUrl(tobaccoPicUrl);
        abnormalItemAdapter = new TobaccoItemAdapter(this);
        abnormalItemAdapter.setPicBaseUrl(tobaccoPicUrl);
        HandoverRecordAdapter handoverRecordAdapter = new HandoverRecordAdapter();
        binding.rcyAllItem.setAdapter(allItemAdapter);
        binding.rcyAllItem.setLayoutManager(new LinearLayoutManager(this));
        binding.rcyAbnormalItem.setAdapter(abnormalItemAdapter);
        binding.rcyAbnormalItem.setLayoutManager(new LinearLayoutManager(this));
        promoItemAdapter = new PromoItemAdapter();
        binding.rcyPromoItem.setAdapter(promoItemAdapter);
        binding.rcyPromoItem.setLayoutManager(new LinearLayoutManager(this));
        // The inner and outer back icons both close the screen. The system Back key goes through
        // onKeyDown instead.
        binding.content.ivBack.setOnClickListener(this::onBackClick);
        binding.ivBack.setOnClickListener(this::onCloseClick);
        // 获取所有烟品
        viewModel.loadTobaccoItems(distNum, coNum).observe(this, (List<TobaccoItem> tobaccoItems) -> bindAllItems(tobaccoItems));
        // 获取异常烟品
        viewModel.loadTobaccoItemsFlagged(distNum, coNum).observe(this, (List<TobaccoItem> tobaccoItems) -> bindAbnormalItems(tobaccoItems));
        // 获取促销品
        viewModel.loadPromoItems(distNum, coNum).observe(this, (List<PromoItem> promoItems) -> bindPromoItems(promoItems));
        // Shows exactly one of the three lists for the selected position. The first two toggle
        // containers that also hold the summary text, and the promo tab toggles the RecyclerView
        // itself. Unselect and reselect do nothing.
        binding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    binding.llAllItem.setVisibility(View.VISIBLE);
                    binding.llAbnormalItem.setVisibility(View.GONE);
                    binding.rcyPromoItem.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    binding.llAllItem.setVisibility(View.GONE);
                    binding.llAbnormalItem.setVisibility(View.VISIBLE);
                    binding.rcyPromoItem.setVisibility(View.GONE);
                } else if (tab.getPosition() == 2) {
                    binding.llAllItem.setVisibility(View.GONE);
                    binding.llAbnormalItem.setVisibility(View.GONE);
                    binding.rcyPromoItem.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.content.ivPhone.setOnClickListener(this::onPhoneClick);
        binding.content.ivNavigation.setOnClickListener(this::onNavigationClick);

        // 签收按钮
        SignButtonAdapter signButtonAdapter = new SignButtonAdapter();
        signButtonAdapter.setButtons(getSignButtons());
        binding.content.rcyButtons.setLayoutManager(new GridLayoutManager(this, 2));
        binding.content.rcyButtons.setAdapter(signButtonAdapter);
        signButtonAdapter.setClickListener(new SignButtonAdapter.SignButtonClickListener() {
            @Override
            public void onButtonClick(String buttonId) {
                handleSignAction(buttonId);
            }
        });
        // 更多
        binding.content.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(binding.content.clHeader, -20, 20, Gravity.END);
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    attributes.alpha = 0.6f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(attributes);
                }
            }
        });
        // Same behaviour for the outer menu icon, anchored on the icon itself. It is reachable
        // only while the outer header is showing.
        binding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(binding.ivMenu, -20, 20, Gravity.END);
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    attributes.alpha = 0.6f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(attributes);
                }
            }
        });
        // 距离显示
        viewModel.distanceLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String distance) {
                // Integer.parseInt below requires a plain integer string, so a decimal distance
                // would throw here.
                if (!"-1".equals(distance) && !"0".equals(distance)) {
                    String address;
                    if (custDetails != null && custDetails.size() > 0) {
                        address = custDetails.get(0).getAddress();
                    } else {
                        address = "";
                    }
                    if (Integer.parseInt(distance) > 1000) {
                        BigDecimal kilometers = new BigDecimal(distance).divide(new BigDecimal("1000"), 2, RoundingMode.HALF_UP)
                                .setScale(2, RoundingMode.HALF_UP);
                        binding.content.tvAddr.setText(address + "(" + kilometers + "公里)");
                        binding.content.appTextview.setText("客户信息(" + kilometers + "公里)");
                    } else {
                        binding.content.tvAddr.setText(address + "(" + distance + "米)");
                        binding.content.appTextview.setText("客户信息(" + distance + "米)");
                    }
                }
            }
        });
        // 订单详情
        CustDetailListAdapter detailAdapter = new CustDetailListAdapter();
        binding.content.vpVp2.setAdapter(detailAdapter);
        detailAdapter.setListener(new CustDetailListAdapter.DeliveryActionListener() {
            @Override
            public void onDeliveryAction(String detailCoNum, String detailDistNum) {
                Intent intent = new Intent(CustDetailActivity.this, CustCoDetailActivity.class);
                intent.putExtra("coNum", detailCoNum);
                intent.putExtra("distNum", detailDistNum);
                startActivity(intent);
            }
        });
        // Marks the dot at the selected page and resets all others. Dots are added only for
        // multi-order customers, so with one order the loop has no children to update.
        binding.content.vpVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                for (int i = 0; i < binding.content.llVp.getChildCount(); i++) {
                    if (i == position) {
                        ((ImageView) binding.content.llVp.getChildAt(i)).setImageResource(R.drawable.shape_dot_selected);
                    } else {
                        ((ImageView) binding.content.llVp.getChildAt(i)).setImageResource(R.drawable.shape_dot_normal);
                    }
                }
            }
        });
        // Registered after all adapters and views exist, because bindCustDetails immediately uses
        // the sign-button and detail adapters passed in here.
        viewModel.custDetailsLiveData.observe(this, (List<CustDetail> details) -> bindCustDetails(signButtonAdapter, detailAdapter, details));
        viewModel.custPhotos.observe(this, (List<Photo> photoList) -> checkPhotoResult(photoList));
        // The deregistration check runs once per creation, not on every resume.
        if ("1".equals(AppStorage.getTermParam("showCustStatusTips"))) {
            checkCancelledStatus();
        }
    }

    @Override
    public void onResume() {
        // Reloading on each resume refreshes photos and details after returning from sign-off
        // screens. Each details emission reruns bindCustDetails, which also rebuilds the popup
        // menu.
        super.onResume();
        //获取客户照片
        viewModel.loadCustPhotos(distNum, coNum);
        //获取配送单详情
        viewModel.loadCustDetails(distNum,coNum);
        viewModel.loadShopPhotos(custId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键/手势退出
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back re-expands a collapsed detail sheet instead of leaving. Any other state falls
            // through to the default handling.
            if (currentState == BottomSheetBehavior.STATE_COLLAPSED) {
                detailBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onAddShopClick(View view) {
        // Reuses the modify button's handler, so adding and modifying both open
        // CustShopPhotoActivity with the same extras.
        binding.ibModifyShop.performClick();
    }

    private void onRefreshShopClick(BadgeDrawable badgeDrawable, View view) {
        // The badge is removed while the fetch runs. It returns only if the reload that follows
        // delivers at least one photo.
        BadgeUtils.detachBadgeDrawable(badgeDrawable, binding.ibRefreshShop);
        ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(this, "正在获取照片...");
        viewModel.fetchStatus(custId).observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult result) {
                progressDialog.dismiss();
                // Code 1 means new photos are available and triggers loadShopPhotos. Code 2 shows
                // the message as information and any other code as an error. Prefixing "" turns a
                // null message into the text "null" instead of failing.
                if (result.getCode() == 1) {
                    viewModel.loadShopPhotos(custId);
                } else if (result.getCode() == 2) {
                    CustomToast.info(CustDetailActivity.this, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    CustomToast.error(CustDetailActivity.this, "" + result.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

        });
    }

    /**
     * Sums quantities and amounts with BigDecimal so the total keeps exact decimals: amounts 12.5
     * and 7.5 add up to 20.0, which stripTrailingZeros plus toPlainString prints as "20". The
     * quantity is shown through intValue, which drops any fraction.
     */
    private void bindAllItems(List<TobaccoItem> items) {
        // The tab-null guard covers only the title and summary. The adapter below is updated even
        // when the tab is missing or the list is null.
        if (binding.tlTab.getTabAt(0) != null) {
            if (items != null) {
                binding.tlTab.getTabAt(0).setText(String.format(getString(R.string.cust_tab_all_item), items.size()));
                BigDecimal itemQty = BigDecimal.ZERO;
                BigDecimal itemAmt = BigDecimal.ZERO;
                for (TobaccoItem item : items) {
                    itemQty = itemQty.add(new BigDecimal(item.getQtyBar()));
                    itemAmt = itemAmt.add(BigDecimal.valueOf(item.getAmtSum()));
                }
                binding.tvAllItem.setText(Html.fromHtml(String.format(getString(R.string.cust_detail_tobacco_all_sum), itemQty.intValue(), itemAmt.stripTrailingZeros().toPlainString())));
            } else {
                binding.tlTab.getTabAt(0).setText(String.format(getString(R.string.cust_tab_all_item), 0));
                binding.tvAllItem.setText(Html.fromHtml(String.format(getString(R.string.cust_detail_tobacco_all_sum), 0, "0")));
            }
        }
        allItemAdapter.setItems(items);
        allItemAdapter.notifyDataSetChanged();
    }

    /**
     * Same totals as bindAllItems but for the flagged items, written to tab 1 and the abnormal
     * summary. Tab 1 is read without a null check.
     */
    private void bindAbnormalItems(List<TobaccoItem> items) {
        if (items != null) {
            binding.tlTab.getTabAt(1).setText(String.format(getString(R.string.cust_tab_abnormal), items.size()));
            BigDecimal itemQty = BigDecimal.ZERO;
            BigDecimal itemAmt = BigDecimal.ZERO;
            for (TobaccoItem item : items) {
                itemQty = itemQty.add(new BigDecimal(item.getQtyBar()));
                itemAmt = itemAmt.add(BigDecimal.valueOf(item.getAmtSum()));
            }
            binding.tvAbnormalItem.setText(Html.fromHtml(String.format(getString(R.string.cust_detail_tobacco_all_sum), itemQty.intValue(), itemAmt.stripTrailingZeros().toPlainString())));
        } else {
            binding.tlTab.getTabAt(1).setText(String.format(getString(R.string.cust_tab_abnormal), 0));
            binding.tvAbnormalItem.setText(Html.fromHtml(String.format(getString(R.string.cust_detail_tobacco_all_sum), 0, "0")));
        }
        abnormalItemAdapter.setItems(items);
        abnormalItemAdapter.notifyDataSetChanged();
    }

    /**
     * Promo items only update the tab count. There is no summary line for them.
     */
    private void bindPromoItems(List<PromoItem> items) {
        if (items != null) {
            binding.tlTab.getTabAt(2).setText(String.format(getString(R.string.cust_tab_promo), items.size()));
        } else {
            binding.tlTab.getTabAt(2).setText(String.format(getString(R.string.cust_tab_promo), 0));
        }
        promoItemAdapter.setItems(items);
        promoItemAdapter.notifyDataSetChanged();
    }


    //查询客户详情，显示配送单的收货具体操作项
    private void bindCustDetails(SignButtonAdapter sbAdapter, CustDetailListAdapter detailAdapter, List<CustDetail> custDetails) {

        // Replaces the shared list so every handler and later flow sees the latest load.
        this.custDetails = custDetails;
        // Replays a camera result that came back before details were loaded, typically after
        // recreation. Data is null because the request-100 branch reads mCameraUri rather than the
        // intent.
        if (cameraResultPending && CollUtil.isNotEmpty(custDetails)) {
            cameraResultPending = false;
            onActivityResult(100, RESULT_OK, null);
        }

        //点击显示更多后弹窗需要关掉
        if(popupWindow!=null){popupWindow.dismiss();}
        // Rebuilt from the new details because the recheck menu item depends on the first order's
        // new-customer flag.
        showMorePopup();


        //是否新客标识，新客则在客户名称旁边展示新客标识
        if ("1".equals(custDetails.get(0).getIsNewCust())) {
            binding.content.tvNewCust.setVisibility(View.VISIBLE);
        } else {
            binding.content.tvNewCust.setVisibility(View.GONE);
        }
        // 判断是否所有订单都已经退货
        boolean allOrderCancelled = true;

        for (CustDetail custDetail : custDetails) {
            if (!"05".equals(custDetail.getIsReceived())) {
                allOrderCancelled = false;
            }
        }

        if (allOrderCancelled) {
            sbAdapter.setEnabled(false);
            sbAdapter.notifyDataSetChanged();
        }
        // 更新
        detailAdapter.setDetails(custDetails);
        detailAdapter.notifyDataSetChanged();
        // 多单原点
        if (binding.content.llVp.getChildCount() == 0 && custDetails.size() > 1) {
            for (int i = 0; i < custDetails.size(); i++) {
                ImageView pointImgView = new ImageView(this);
                pointImgView.setImageResource(R.drawable.shape_dot_normal);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imgParams.rightMargin = 20;

                imgParams.gravity = Gravity.CENTER;
                pointImgView.setLayoutParams(imgParams);
                pointImgView.setScaleType(ImageView.ScaleType.FIT_XY);
                binding.content.llVp.addView(pointImgView);
            }
        }

        // 距离检测
        viewModel.startDistanceMonitor(custDetails.get(0).getLongitude(), custDetails.get(0).getLatitude());

        //获取多单数量
        String orderNumStr = "";
        // Counts orders from coNum rather than from the details list: "A,B,C" gives "（3单）", while
        // a single order leaves the label empty.
        if (CharSequenceUtil.isNotEmpty(coNum)) {
            if (coNum.split(",").length > 1) {
                orderNumStr = "（" + coNum.split(",").length + "单）";
            }
        }

        // Tablets use a separate title format. Both formats take the customer name and the
        // order-count label.
        if(DensityUtils.isTablet(this)){
            binding.content.tvCustName.setText(Html.fromHtml(String.format(getString(R.string.cust_title_name_ipad), custDetails.get(0).getCustName(),orderNumStr)));
        }
        else {
            binding.content.tvCustName.setText(Html.fromHtml(String.format(getString(R.string.cust_title_name), custDetails.get(0).getCustName(),orderNumStr)));
        }
        binding.content.tvAddr.setText(custDetails.get(0).getAddress());
        binding.content.tvManager.setText(custDetails.get(0).getManager());

        // 没有经纬度时不能导航
        endLon = custDetails.get(0).getLongitude();
        endLat = custDetails.get(0).getLatitude();

        //电话status
        String receiveTel1 = custDetails.get(0).getReceiveTel();
        String receiveTel2 = custDetails.get(0).getReceiveTel2();

        if (!(endLon <= 0) && !(endLat <= 0)) {
            binding.content.ivNavigation.setImageResource(R.drawable.app_ic_navigation);
        } else {
            binding.content.ivNavigation.setImageResource(R.drawable.app_ic_navigation_disable);
        }
        // The phone icon is disabled only when both numbers are blank. One number is enough to
        // enable it.
        if (!CharSequenceUtil.isNotBlank(receiveTel1) && !CharSequenceUtil.isNotBlank(receiveTel2)) {
            binding.content.ivPhone.setImageResource(R.drawable.app_ic_phone_disable);
        } else {
            binding.content.ivPhone.setImageResource(R.drawable.app_ic_phone);
        }

        // The sequence badge widens with the number of digits: 1 to 9 use 20 dp, 10 to 99 use 30
        // dp, 100 and above use 40 dp. Zero or negative values also get 20 dp.
        ViewGroup.LayoutParams layoutParams = binding.content.tvCustSeq.getLayoutParams();
        if(custDetails.get(0).getSeq()>99){
            layoutParams.width = DensityUtils.dp2px(this, 40);
            binding.content.tvCustSeq.setLayoutParams(layoutParams);
        }
        else if(custDetails.get(0).getSeq()>9){
            layoutParams.width = DensityUtils.dp2px(this, 30);
            binding.content.tvCustSeq.setLayoutParams(layoutParams);
        }
        else{
            layoutParams.width = DensityUtils.dp2px(this, 20);
            binding.content.tvCustSeq.setLayoutParams(layoutParams);
        }
        binding.content.tvCustSeq.setText(custDetails.get(0).getSeq() + "");

        // Shows one reminder for the first order whose payStatus is "0", then stops scanning.
        // unPaidFlag keeps later reloads from showing it again.
        if (!unPaidFlag) {
            for (CustDetail cust : custDetails) {
                AppLogger.debug("CustMultiDetailActivity", "PAY_STATUS:" + cust.getPayStatus());
                if ("0".equals(cust.getPayStatus())) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this);
                    confirmDialog.setDialogTitle("收款提醒");
                    confirmDialog.setMessage(Html.fromHtml(String.format(getString(R.string.cust_detail_pay_remind), "该户未付款，请注意收取")));
                    confirmDialog.show();
                    confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());
                    confirmDialog.getConfirmButton().setOnClickListener(v -> confirmDialog.dismiss());
                    unPaidFlag = true;
                    break;

                }
            }
        }

    }

    /**
     * Observer for shop photos that reaches the activity through a weak reference. With photos it
     * fills the pager, jumps to the last one, attaches the badge and hides the mask. With none it
     * shows the mask and leaves the adapter's previous URIs in place.
     */
    private class PhotoLoadCallback implements Observer<List<Photo>> {

        // 持有外部类对象的引用
        private WeakReference<CustDetailActivity> weakReference;
        private ShopPhotoAdapter adapter;
        private BadgeDrawable badgeDrawable;

        PhotoLoadCallback(CustDetailActivity activity, ShopPhotoAdapter adapter, BadgeDrawable badgeDrawable) {
            this.weakReference = new WeakReference<>(activity);
            this.adapter = adapter;
            this.badgeDrawable = badgeDrawable;
        }

        @Override
        public void onChanged(List<Photo> photoList) {
            List<Uri> shopPhotos = new ArrayList<>();
            // Expects a non-null list. The URIs are collected before the activity check, so the
            // list is read even if the activity is gone.
            for (Photo photo : photoList) {
                shopPhotos.add(photo.getUri());
            }
            CustDetailActivity activity = weakReference.get();
            if (null != activity) {
                if (shopPhotos.size() > 0) {
                    adapter.setUris(shopPhotos);
                    adapter.notifyDataSetChanged();
                    // Jumps to the newest photo, assuming the list ends with the most recent
                    // entry.
                    int position = shopPhotos.size() - 1;
                    activity.binding.vpCustshop.setCurrentItem(position);
                    BadgeUtils.attachBadgeDrawable(badgeDrawable, activity.binding.ibRefreshShop);
                    activity.binding.rlMask.setVisibility(View.GONE);
                } else {
                    activity.binding.rlMask.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // 签收按钮
    public final List<SignButton> getSignButtons() {
        // unloadSignType is a set of letter flags. Each letter adds one button in a fixed order: a
        // scan, b camera, c album, d fingerprint, e signature. For example "ace" gives scan, album
        // and signature. contains is called directly, so the parameter must not be null.
        String unloadSignType = AppStorage.getTermParam("unloadSignType");
        String exceptionSignType = AppStorage.getTermParam("exceptionSignType");
        List<SignButton> buttons = new ArrayList<>();

        if (unloadSignType.contains("a")) {
            SignButton button = new SignButton();
            button.setButtonImage("app_ic_cust_detail_scan");
            button.setButtonText("扫码");
            button.setButtonId("scan");
            buttons.add(button);
        }
        if (unloadSignType.contains("b")) {
            SignButton button = new SignButton();
            button.setButtonImage("app_ic_cust_detail_camera");
            button.setButtonText("拍照");
            button.setButtonId("camera");
            buttons.add(button);
        }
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
        if (unloadSignType.contains("e")) {
            SignButton button = new SignButton();
            button.setButtonImage("app_ic_cust_detail_sign");
            button.setButtonText("签名");
            button.setButtonId("sign");
            buttons.add(button);
        }

        //非空情况设置异常处理按钮
        if (CharSequenceUtil.isNotEmpty(exceptionSignType)) {
            SignButton button = new SignButton();
            button.setButtonImage("app_ic_cust_detail_exp");
            button.setButtonBackground("app_cust_detail_button_second");
            if ("a".equals(exceptionSignType)) {
                button.setButtonText("暂存");
            } else if ("b".equals(exceptionSignType)) {
                button.setButtonText("调换");
            } else if ("c".equals(exceptionSignType)) {
                button.setButtonText("退货");
            } else {
                button.setButtonText("异常处理");
            }
            button.setButtonId("exception");
            buttons.add(button);
        }

        // The recycle button appears when plasticMemRecycle is non-empty and not "0".
        // openRecyclePage then uses the same value as the base URL of the page to load.
        String plasticMemRecycle = AppStorage.getTermParam("plasticMemRecycle");
        if (CharSequenceUtil.isNotEmpty(plasticMemRecycle) && !"0".equals(plasticMemRecycle)) {
            SignButton button = new SignButton();
            button.setButtonImage("app_ic_cust_detail_recycle");
            button.setButtonText("塑膜回收");
            button.setButtonId("plasticMemRecycle");
            buttons.add(button);
        }

        return buttons;
    }

    /**
     * 客户订单详情导航
     */
    private void onNavigationClick(View view) {

        // Logs both coordinates before deciding, so a navigation refusal can be traced to the
        // stored values.
        AppLogger.info("CustMultiDetailActivity", "gotoNavigation -- endLon = {endLon}" + endLon);
        AppLogger.info("CustMultiDetailActivity", "gotoNavigation -- endLat = {endLat}" + endLat);
        // Exactly zero in either coordinate is treated as not collected. The navigation call takes
        // latitude before longitude.
        if ((endLon == 0 || endLat == 0)) {
            CustomToast.error(this, "当前零售户未采集店面经纬度！", Toast.LENGTH_SHORT).show();
        } else {
            LocationCache.startNavigation(this, "", String.valueOf(endLat), String.valueOf(endLon), "0", "0");
        }
    }

    private void onPhoneClick(View view) {
        // 如果该客户存在多个电话
        List<String> phones = new ArrayList<>();
        // Returns silently until details have loaded, since the numbers come from the first order.
        if (CollUtil.isEmpty(custDetails)) {
            return;
        }
        // Receive numbers are stored encrypted and decrypted only here. Empty results are left out
        // of the list.
        String tel1 = CryptoUtil.decrypt(custDetails.get(0).getReceiveTel());
        String tel2 = CryptoUtil.decrypt(custDetails.get(0).getReceiveTel2());

        if (CharSequenceUtil.isNotEmpty(tel1)) {
           phones.add(tel1);
        }
        if (CharSequenceUtil.isNotEmpty(tel2)) {
           phones.add(tel2);
        }

        // With two numbers, a chooser opens with the first preselected and dials the choice
        // without a second confirmation. A single number goes through the confirmation dialog in
        // callCustomer. With no numbers an error toast shows.
        if (phones.size() > 1) {//存在2个号码，弹窗列表显示
            SingleChoiceDialog tipsDialog = new SingleChoiceDialog(this);
            tipsDialog.setItems(phones, 0, null);
            tipsDialog.setCanceledOnTouchOutside(true);
            tipsDialog.setConfirmTextAndListener("拨打", new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int which) {
                    String callNumber = phones.get(which);
                    tipsDialog.dismiss();
                    callCustomer(callNumber, false);
                }
            });
            tipsDialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int which) {
                    // 取消
                    tipsDialog.dismiss();
                }
            });
            tipsDialog.show();
        } else if (phones.size() == 1) {
            callCustomer(phones.get(0), true);
        } else {
            CustomToast.error(this, "当前零售户未登记收货电话", Toast.LENGTH_SHORT).show();
        }
    }

    //签收按钮点击处理，先校验月台交接和车辆出库
    public final void handleSignAction(String action) {
        // Every sign action first asks the view model which operation types are recorded for this
        // delivery. Only when both platformHandover and dormeRix are present does the action run.
        // The checks run in that order, so a missing platformHandover is reported even if dormeRix
        // is missing too.
        viewModel.loadOperationTypes("platformHandover,dormeRix", distNum).observe(this, new Observer<List<String>>() {

            // 单单已签收时确认后进行异常处理
            private void onConfirmFirst(ConfirmDialog confirmDialog, View v) {
                confirmDialog.dismiss();
                handleException(custDetails.get(0));
            }

            @Override
            public void onChanged(List<String> list) {
                if (!list.contains("platformHandover")) {
                    CustomToast.warning(CustDetailActivity.this, "请先进行月台交接", Toast.LENGTH_SHORT).show();
                } else if (!list.contains("dormeRix")) {
                    CustomToast.warning(CustDetailActivity.this, "请先进行车辆出库", Toast.LENGTH_SHORT).show();
                } else {
                    switch (action) {
                        // 塑膜回收
                        case "plasticMemRecycle":
                            openRecyclePage();
                            break;
                        // 指纹
                        case "fingerprint":
                            openFingerprintPage();
                            break;
                        // 照相
                        case "camera":
                            openCameraChecked();
                            break;
                        // 扫码
                        case "scan":
                            startScanner();
                            break;
                        // 签名
                        case "sign":
                            openSignPage();
                            break;
                        // 相册
                        case "album":
                            openAlbumChecked();
                            break;
                        case "exception":
                            // For several orders, a chooser lists each order labelled by its
                            // received status, using the display name from the
                            // LDM_DIST_RECEIVED_STATUS dictionary. Statuses 03 and 04 share one
                            // format, and unknown statuses show the bare order number.
                            if (custDetails.size() > 1) {//多单的弹窗展示
                                List<CharSequence> singleArray = new ArrayList<>();
                                for (CustDetail detail : custDetails) {
                                    String dicName = AppStorage.getDictValue("LDM_DIST_RECEIVED_STATUS", detail.getIsReceived());
                                    if ("01".equals(detail.getIsReceived())) {
                                        singleArray.add(Html.fromHtml(String.format(getString(R.string.cust_detail_received_01), detail.getCoNum(), dicName)));
                                    } else if ("02".equals(detail.getIsReceived())) {
                                        singleArray.add(Html.fromHtml(String.format(getString(R.string.cust_detail_received_02), detail.getCoNum(), dicName)));
                                    } else if ("03".equals(detail.getIsReceived()) || "04".equals(detail.getIsReceived())) {
                                        singleArray.add(Html.fromHtml(String.format(getString(R.string.cust_detail_received_03), detail.getCoNum(), dicName)));
                                    } else if ("05".equals(detail.getIsReceived())) {
                                        singleArray.add(Html.fromHtml(String.format(getString(R.string.cust_detail_received_05), detail.getCoNum(), dicName)));
                                    } else {
                                        singleArray.add(detail.getCoNum());
                                    }
                                }
                                SingleChoiceDialog choiceDialog = new SingleChoiceDialog(CustDetailActivity.this);
                                choiceDialog.setDialogTitle("请选择需要处理的订单");
                                choiceDialog.setItems(singleArray, 0, null);
                                choiceDialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {

                                    // 多单时，先选择订单，再进行异常处理
                                    private void onConfirmDetail(ConfirmDialog confirmDialog, CustDetail detail, View v) {
                                        confirmDialog.dismiss();
                                        handleException(detail);
                                    }

                                    @Override
                                    public void onChoose(int which) {
                                        choiceDialog.dismiss();
                                        // which indexes custDetails directly, relying on the
                                        // chooser items having been built in the same order as the
                                        // list.
                                        CustDetail detail = custDetails.get(which);
                                        // Orders with status 05 are refused. Signed orders (01)
                                        // need confirmation first, and every other status goes
                                        // straight to handleException.
                                        if ("05".equals(detail.getIsReceived())) {
                                            CustomToast.error(CustDetailActivity.this, "此订单已退货，不能继续操作", Toast.LENGTH_SHORT).show();
                                        } else if ("01".equals(detail.getIsReceived())) {
                                            ConfirmDialog confirmDialog = new ConfirmDialog(CustDetailActivity.this);
                                            confirmDialog.setCancelable(true);
                                            confirmDialog.setCanceledOnTouchOutside(true);
                                            confirmDialog.show();
                                            confirmDialog.setDialogTitle("异常处理");
                                            confirmDialog.setMessage("当前订单已签收，是否继续");
                                            confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());
                                            confirmDialog.getConfirmButton().setOnClickListener(v -> onConfirmDetail(confirmDialog, detail, v));
                                        } else {
                                            handleException(detail);
                                        }
                                    }
                                });
                                choiceDialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                                    @Override
                                    public void onChoose(int which) {
                                        choiceDialog.dismiss();
                                    }
                                });
                                choiceDialog.show();
                            } else {
                                // A single order skips the chooser: if it is already signed it
                                // asks for confirmation, otherwise it opens the exception flow
                                // directly.
                                if ("01".equals(custDetails.get(0).getIsReceived())) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(CustDetailActivity.this);
                                    confirmDialog.setCancelable(true);
                                    confirmDialog.setCanceledOnTouchOutside(true);
                                    confirmDialog.setDialogTitle("异常处理");
                                    confirmDialog.show();
                                    confirmDialog.setMessage("当前订单已签收，是否继续");
                                    confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());
                                    confirmDialog.getConfirmButton().setOnClickListener(v -> onConfirmFirst(confirmDialog, v));
                                } else {
                                    handleException(custDetails.get(0));
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    //调起拍照动作
    public final void openCameraChecked() {
        // When receiptCodeBeforeAlbumCamera is "1", a receipt code is demanded unless some order
        // detail from queryCoDetails already has a non-empty sign type. Any other value skips the
        // code prompt entirely.
        String flag = AppStorage.getTermParam("receiptCodeBeforeAlbumCamera");
        if (CharSequenceUtil.isNotEmpty(flag) && flag.equals("1")) {
            List<CoDetail> coDetailList = viewModel.queryCoDetails(distNum,coNum);
            AppLogger.debug("CustMultiDetailActivity","CustMultiDetailActivity  --> camera--> coDetailList=="+coDetailList );
            Boolean ifSign = false;
            if(CollUtil.isNotEmpty(coDetailList)){
                for(CoDetail coDetail1:coDetailList){
                    if(CharSequenceUtil.isNotEmpty(coDetail1.getSignType())){
                        ifSign = true;
                        break;
                    }

                }
            }
            AppLogger.debug("CustMultiDetailActivity","CustMultiDetailActivity  --> camera--> 判断之前 ifSign==" + ifSign);
            // The prompt accepts up to six digits. Confirm goes to verifyReceiptCodeCamera, which
            // leads to the camera rather than the gallery.
            if(!ifSign){
                TextInputDialog dialog = new TextInputDialog(this);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setTextMessage("请输入收货码");
                dialog.setInputType2(InputType.TYPE_CLASS_NUMBER);
                dialog.setMaxLength(6); //输入长度六位
                dialog.getCancelButton().setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dialog.getConfirmButton().setOnClickListener(v -> verifyReceiptCodeCamera(dialog, v));
            } else {

                // Existing photos skip capturing and open CustTakePhotoActivity (102) to continue
                // with them. Otherwise the camera permission is checked, which ends in
                // launchCameraIntent.
                if (photos != null && photos.size() > 0) {
                    Intent intent = new Intent(this, CustTakePhotoActivity.class);
                    intent.putExtra("recArriveTime", recArriveTime);
                    intent.putExtra("coNum", coNum);
                    intent.putExtra("distNum", distNum);
                    startActivityForResult(intent, 102);
                } else {
                    requestCameraPermission();
                }
            }


        } else {
            // Same photo-or-capture choice as above, without the receipt-code gate.
            if (photos != null && photos.size() > 0) {
                Intent intent = new Intent(this, CustTakePhotoActivity.class);
                intent.putExtra("recArriveTime", recArriveTime);
                intent.putExtra("coNum", coNum);
                intent.putExtra("distNum", distNum);
                startActivityForResult(intent, 102);
            } else {
                requestCameraPermission();
            }
        }

    }

    //调起扫码action
    public final void startScanner() {
        ScanCodeModel scanCodeModel = ScanCodeLauncher.createModel(this);
        // The result returns to onActivityResult under ScanCodeModel.REQUEST_CODE, where the
        // scanned text is matched against this customer.
        scanCodeModel.setScanMode(1001);
        scanCodeModel.setPlayBeep(true);
        scanCodeModel.build().start(CaptureActivity.class);
    }

    //调起相册动作
    public final void openAlbumChecked() {
        // Same receipt-code gate as openCameraChecked, but confirming goes to verifyReceiptCode
        // and the fallback is the gallery instead of the camera.
        String flag = AppStorage.getTermParam("receiptCodeBeforeAlbumCamera");
        if (CharSequenceUtil.isNotEmpty(flag) && flag.equals("1")) {
            List<CoDetail> coDetailList = viewModel.queryCoDetails(distNum,coNum);
            Boolean ifSign = false;
            if(CollUtil.isNotEmpty(coDetailList)){
                for(CoDetail coDetail1:coDetailList){
                    if(CharSequenceUtil.isNotEmpty(coDetail1.getSignType())){
                        ifSign = true;
                        break;
                    }

                }
            }
            if(!ifSign){
                TextInputDialog dialog = new TextInputDialog(this);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setTextMessage("请输入收货码");
                dialog.setInputType2(InputType.TYPE_CLASS_NUMBER);
                dialog.setMaxLength(6);
                dialog.getCancelButton().setOnClickListener(v -> {
                    dialog.dismiss();
                });
                // The album prompt is verified by verifyReceiptCode, whose no-photo path opens the
                // gallery.
                dialog.getConfirmButton().setOnClickListener(v -> verifyReceiptCode(dialog, v));
            } else{
                // When a sign type is already recorded, the code prompt is skipped and the usual
                // photo-or-pick choice applies.
                if (photos != null && photos.size() > 0) {
                    Intent intent = new Intent(this, CustTakePhotoActivity.class);
                    intent.putExtra("recArriveTime", recArriveTime);
                    intent.putExtra("coNum", coNum);
                    intent.putExtra("distNum", distNum);
                    startActivityForResult(intent, 102);
                } else {
                    requestGalleryPermission();
                }
            }

        } else {
            if (photos != null && photos.size() > 0) {
                Intent intent = new Intent(this, CustTakePhotoActivity.class);
                intent.putExtra("recArriveTime", recArriveTime);
                intent.putExtra("coNum", coNum);
                intent.putExtra("distNum", distNum);
                startActivityForResult(intent, 102);
            } else {
                requestGalleryPermission();
            }
        }

    }

    //调起指纹打开动作
    public final void openFingerprintPage() {
        // Request 103. A RESULT_OK return ends in finishIfAutoJump like the other sign-off
        // screens.
        Intent intent = new Intent(this, CustFingerprintActivity.class);
        intent.putExtra("coNum", coNum);
        intent.putExtra("distNum", distNum);
        intent.putExtra("recArriveTime", recArriveTime);
        startActivityForResult(intent, 103);
    }

    //调起塑膜回收界面
    public final void openRecyclePage() {
        // Builds the page address from the configured base. If the base already has a query, the
        // parameters are appended with '&', otherwise with '?'. A base ending in "page" becomes
        // "page?navBarShow=0&recoveryType=30&licenseCode=" followed by the first order's license
        // code.
        String plasticMemRecycle = AppStorage.getTermParam("plasticMemRecycle");
        String authUrl = ""; //跳转回收塑膜地址
        if (plasticMemRecycle.contains("?")) {
            // 拼接地址
            authUrl = plasticMemRecycle + "&navBarShow=0&recoveryType=30&licenseCode=" + custDetails.get(0).getLicenseCode();
        } else {
            authUrl = plasticMemRecycle + "?navBarShow=0&recoveryType=30&licenseCode=" + custDetails.get(0).getLicenseCode();
        }

        // 显示关闭按钮，隐藏标题栏
        WebViewLauncher webViewLauncher = WebViewLauncher.with(this);
        // The page opens with a close button and without the title bar, as set by the launcher
        // flags below.
        webViewLauncher.setUrl(authUrl);
        webViewLauncher.setShowClose(true);
        webViewLauncher.setShowHead(false);
        webViewLauncher.start();
    }

    //调起签名界面
    public final void openSignPage() {
        // Request 104. The signature screen receives the same three ids as the photo screen.
        Intent intent = new Intent(this, CustSignatureActivity.class);
        intent.putExtra("recArriveTime", recArriveTime);
        intent.putExtra("distNum", distNum);
        intent.putExtra("coNum", coNum);
        startActivityForResult(intent, 104);
    }

    //配送单异常处理
    public final void handleException(CustDetail custDetail) {
        // A single-letter exceptionSignType opens one screen directly: a CustTemporaryActivity
        // (106), b CustExchangeActivity (105), c CustCoReturnActivity (107). Other single letters
        // show an error toast. Each screen receives the chosen CustDetail serialized as JSON with
        // fastjson.
        String exceptionSignType = AppStorage.getTermParam("exceptionSignType");
        if (exceptionSignType.length() == 1) {
            if (exceptionSignType.contains("a")) {
                Intent intent = new Intent(CustDetailActivity.this, CustTemporaryActivity.class);
                intent.putExtra("recArriveTime", recArriveTime);
                intent.putExtra("distNum", distNum);
                intent.putExtra("custDetail", JSON.toJSONString(custDetail));
                startActivityForResult(intent, 106);
            } else if (exceptionSignType.contains("b")) {
                Intent intent = new Intent(CustDetailActivity.this, CustExchangeActivity.class);
                intent.putExtra("recArriveTime", recArriveTime);
                intent.putExtra("distNum", distNum);
                intent.putExtra("custDetail", JSON.toJSONString(custDetail));
                startActivityForResult(intent, 105);
            } else if (exceptionSignType.contains("c")) {
                Intent intent = new Intent(CustDetailActivity.this, CustCoReturnActivity.class);
                intent.putExtra("recArriveTime", recArriveTime);
                intent.putExtra("distNum", distNum);
                intent.putExtra("custDetail", JSON.toJSONString(custDetail));
                startActivityForResult(intent, 107);
            } else {
                CustomToast.error(this, "功能不可用", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Longer values open a chooser dialog whose buttons show only for letters present in
            // the parameter. For example "ac" shows the temporary and return buttons and hides
            // exchange.
            View view = getLayoutInflater().inflate(R.layout.app_dialog_cust_detail_exp_select, null);
            ExceptionChoiceDialog exceptionChoiceDialog = new ExceptionChoiceDialog(this, view);
            exceptionChoiceDialog.setCanceledOnTouchOutside(true);
            exceptionChoiceDialog.show();
            // Each button dismisses the chooser before starting its screen, so returning from the
            // screen lands back on this activity.
            Button btnExech = (Button) view.findViewById(R.id.btn_exe_ch);
            if (exceptionSignType.contains("b")) {
                btnExech.setVisibility(View.VISIBLE);
                btnExech.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exceptionChoiceDialog.dismiss();
                        Intent intent = new Intent(CustDetailActivity.this, CustExchangeActivity.class);
                        intent.putExtra("recArriveTime", recArriveTime);
                        intent.putExtra("distNum", distNum);
                        intent.putExtra("custDetail", JSON.toJSONString(custDetail));
                        startActivityForResult(intent, 105);
                    }
                });
            } else {
                btnExech.setVisibility(View.GONE);
            }
            Button btnTemp = (Button) view.findViewById(R.id.btn_temp);
            if (exceptionSignType.contains("a")) {
                btnTemp.setVisibility(View.VISIBLE);
                btnTemp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exceptionChoiceDialog.dismiss();
                        Intent intent = new Intent(CustDetailActivity.this, CustTemporaryActivity.class);
                        intent.putExtra("recArriveTime", recArriveTime);
                        intent.putExtra("distNum", distNum);
                        intent.putExtra("custDetail", JSON.toJSONString(custDetail));
                        startActivityForResult(intent, 106);
                    }
                });
            } else {
                btnTemp.setVisibility(View.GONE);
            }
            Button btnCoReturn = (Button) view.findViewById(R.id.btn_co_return);
            if (exceptionSignType.contains("c")) {
                btnCoReturn.setVisibility(View.VISIBLE);
                btnCoReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exceptionChoiceDialog.dismiss();
                        Intent intent = new Intent(CustDetailActivity.this, CustCoReturnActivity.class);
                        intent.putExtra("recArriveTime", recArriveTime);
                        intent.putExtra("distNum", distNum);
                        intent.putExtra("custDetail", JSON.toJSONString(custDetail));
                        startActivityForResult(intent, 107);
                    }
                });
            } else {
                btnCoReturn.setVisibility(View.GONE);
            }
        }
    }

    //订单更多处理操作
    public final void showMorePopup() {
        // Inflates a fresh menu view and PopupWindow on every call. bindCustDetails dismisses the
        // previous popup first.
        View view = LayoutInflater.from(this).inflate(R.layout.app_popupwindow_cust_detail, null);
        // Touches that reach the menu's root view dismiss the popup. Returning false leaves the
        // event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        LinearLayout collectionLinear = (LinearLayout) view.findViewById(R.id.ll_collection);
        LinearLayout orderHistoryLinear = (LinearLayout) view.findViewById(R.id.ll_order_history);
        LinearLayout reCheckLinear = (LinearLayout) view.findViewById(R.id.ll_recheck);
        LinearLayout cooperStartLinear = (LinearLayout) view.findViewById(R.id.ll_cooper_start);
        LinearLayout cooperTaskLinear = (LinearLayout) view.findViewById(R.id.ll_cooper_task);
        LinearLayout memosLinear = (LinearLayout) view.findViewById(R.id.ll_memos_record);
        // The recheck item appears only when showNewCustCheck is "1" and the first order is a new
        // customer.
        if ("1".equals(AppStorage.getTermParam("showNewCustCheck")) && "1".equals(custDetails.get(0).getIsNewCust())) {
            reCheckLinear.setVisibility(View.VISIBLE);
        } else {
            reCheckLinear.setVisibility(View.GONE);
        }
        // 320 raw pixels wide and focusable. The transparent background and outside-touchable flag
        // let a tap outside the popup dismiss it.
        popupWindow = new PopupWindow(view, 320, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.app_popup_menu_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));//设置透明
        popupWindow.setFocusable(true);//设置焦点
        popupWindow.setOutsideTouchable(true);//设置外部可触摸
        popupWindow.update();
        // Restores full opacity after any dismissal, undoing the 0.6 dim applied by the menu
        // icons.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });
        //相关文件采集
        collectionLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(CustDetailActivity.this,CollectionDetailActivity.class);
                intent.putExtra("custId",custId);
                startActivity(intent);
            }
        });
        //订单历史
        orderHistoryLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(CustDetailActivity.this,OrderHistoryActivity.class);
                intent.putExtra("cust_id",custId);
                startActivity(intent);
            }
        });
        //新零售户审核
        //属性 showNewCustCheck = ['0'不显示；'1'显示]
        reCheckLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(CustDetailActivity.this,ObdeRenActivity.class);
                intent.putExtra("cust_id",custId);
                startActivity(intent);
            }
        });
        //属性showThreeCooper = ['1'是；'0'否]
        String showThreeCooper = AppStorage.getTermParam("showThreeCooper");
        if ("1".equals(showThreeCooper)) {
            cooperStartLinear.setVisibility(View.VISIBLE);
            cooperTaskLinear.setVisibility(View.VISIBLE);
        } else {
            cooperStartLinear.setVisibility(View.GONE);
            cooperTaskLinear.setVisibility(View.GONE);
        }
        // The user name is URL-encoded twice: a space becomes "+" and then "%2B", and each "%"
        // from the first pass becomes "%25" in the second.
        String code = AppStorage.getUserId();
        String userName = URLEncoder.encode(URLEncoder.encode(AppStorage.getUserName()));
        //发起地址threeCooperStartUrl
        cooperStartLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                String threeCooperStartUrl = AppStorage.getTermParam("threeCooperStartUrl");
                if (CharSequenceUtil.isNotEmpty(threeCooperStartUrl)) {
                    Intent intent = new Intent(CustDetailActivity.this, X5WebViewActivity.class);
                    // Parameters are appended with '&', so the configured URL is expected to
                    // contain a query already. An empty URL shows a warning instead of opening the
                    // web view.
                    intent.putExtra("url", threeCooperStartUrl + "&code=" + code + "&userName=" + userName + "&custId="+custId);
                    intent.putExtra("showHead", false);
                    intent.putExtra("showClose", true);
                    startActivity(intent);
                } else {
                    CustomToast.warning(CustDetailActivity.this, "未维护协同发起地址", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //待办地址threeCooperTaskUrl
        cooperTaskLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                String threeCooperTaskUrl = AppStorage.getTermParam("threeCooperTaskUrl");
                if (CharSequenceUtil.isNotEmpty(threeCooperTaskUrl)) {
                    Intent intent = new Intent(CustDetailActivity.this, X5WebViewActivity.class);
                    // Same parameter list as the start address, sent to the to-do page instead.
                    intent.putExtra("url", threeCooperTaskUrl + "&code=" + code + "&userName=" + userName + "&custId="+custId);
                    intent.putExtra("showHead", false);
                    intent.putExtra("showClose", true);
                    startActivity(intent);
                } else {
                    CustomToast.warning(CustDetailActivity.this, "未维护协同待办地址", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The memos entry shows only when showMemosRecord is "1". It opens the memo list for this
        // customer and delivery.
        String showMemrecords = AppStorage.getTermParam("showMemosRecord");
        if ("1".equals(showMemrecords)) {
            memosLinear.setVisibility(View.VISIBLE);
            memosLinear.setVisibility(View.VISIBLE);
        } else {
            memosLinear.setVisibility(View.GONE);
            memosLinear.setVisibility(View.GONE);
        }
        memosLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(CustDetailActivity.this, MemosListActivity.class);
                intent.putExtra("custId", custId);
                intent.putExtra("distNum", distNum);
                startActivity(intent);
            }
        });
    }


    private void checkPhotoResult(List<Photo> photoList) {
        AppLogger.info("CustMultiDetailActivity", "checkPhotoResult -- result = start");
        // Refills the shared list in place rather than replacing it. The camera, album and
        // receipt-code checks therefore see the latest photos through the same reference.
        photos.clear();
        photos.addAll(photoList);
        if (CollUtil.isNotEmpty(photos)) {
            List<Uri> uris = new ArrayList<>();
            for (Photo photo : photos) {
                uris.add(photo.getUri());
            }
        }
    }

    //拨打电话
    public void callCustomer(String callNumber, boolean tips) {
        // tips=true shows a confirmation naming the number before dialing, while tips=false dials
        // at once. Without CALL_PHONE it requests the permission with code 7, adding a warning
        // toast first if the user has permanently denied it.
        boolean hasPerm = EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE);
        if (hasPerm) {
            if (tips) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.show();
                confirmDialog.setMessage("将拨打电话：" + callNumber);
                confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());
                confirmDialog.getConfirmButton().setOnClickListener(v -> callPhoneConfirmed(confirmDialog, callNumber, v));
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callNumber));
                // The permission is checked again right before ACTION_CALL, which starts dialing
                // directly rather than opening the dialer.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    CustomToast.error(this, "请允许拨打电话权限后再试！", Toast.LENGTH_LONG)
                            .show();
                } else {
                    this.startActivity(intent);
                }
            }

        } else {
            boolean hasNeverAsk = EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CALL_PHONE);
            if (hasNeverAsk) {
                CustomToast.warning(this, "请给予拨打电话权限", Toast.LENGTH_SHORT).show();
            }
            EasyPermissions.requestPermissions(this, "需要申请拨打电话权限", 7, Manifest.permission.CALL_PHONE);
        }
    }

    //拨打电话弹窗二次确认
    private void callPhoneConfirmed(ConfirmDialog confirmDialog, String callNumber, View v) {

        // The dialog closes before the permission check, so a refusal leaves only the toast on
        // screen.
        confirmDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callNumber));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            CustomToast.error(this, "请允许拨打电话权限后再试！", Toast.LENGTH_LONG)
                    .show();
        } else {
            this.startActivity(intent);
        }
    }


    public void checkCancelledStatus() {
        // Only a response with code 1 and data status "04" shows the deregistered error dialog.
        // Any other code or status shows nothing.
        viewModel.loadCustResponse(custId).observe(this, new Observer<CustResponse>() {
            @Override
            public void onChanged(CustResponse custResponse) {
                //客户注销状态为'04'
                if(custResponse.getCode()==1 && "04".equals(custResponse.getData().getStatus())){
                    ErrorDialog errorDialog = new ErrorDialog(CustDetailActivity.this);
                    errorDialog.setCancelable(true);
                    errorDialog.setCanceledOnTouchOutside(true);
                    errorDialog.show();
                    errorDialog.setMessage("当前零售户已注销");
                    errorDialog.getConfirmButton().setOnClickListener(v -> errorDialog.dismiss());
                }

            }
        });
    }


    //从本地相册取照片
    public final void openGalleryIntent() {
        // Picks one image from external media. The result returns under request 101.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 101);
    }

    //要求授权
    public final void requestGalleryPermission() {
        // A value of 0 equals PERMISSION_GRANTED. Otherwise the request uses code 19, which
        // onRequestPermissionsResult turns into openGalleryIntent once granted.
        int galleryPermission = ContextCompat.checkSelfPermission(this.getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (galleryPermission == 0) { //授权了的操作
            openGalleryIntent();
        } else {
            //要求授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 19);
        }
    }


    //要求授权
    public final void requestCameraPermission() {
        // Same pattern for the camera: code 18 leads to launchCameraIntent once granted.
        int cameraPermission = ContextCompat.checkSelfPermission(this.getApplication(), Manifest.permission.CAMERA);
        if (cameraPermission == 0) { //授权了的操作
            launchCameraIntent();
        } else {
            //要求授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 18);
        }

    }


    private void verifyReceiptCode(TextInputDialog dialog, View view) {
        // Accepts the code when it equals the one generated for the whole coNum string or for any
        // single order in it. For coNum "A,B" the candidates come from (custId, "A,B"), (custId,
        // "A") and (custId, "B").
        String code = dialog.getInputText();
        if (CharSequenceUtil.isEmpty(code)) {
            CustomToast.warning(this, "提货码输入为空", Toast.LENGTH_SHORT).show();
        } else {
            // Used only as a mutable yes/no holder. The loop below keeps scanning after a match.
            AtomicReference<Boolean> flag = new AtomicReference<>(false);
            List<String> codeList = new ArrayList<>();
            codeList.add(ReceiptCodeUtil.generateReceiptCode(custId, coNum));//先存储单个订单号
            // 如果订单号是多个，判断任意一个单号生成的码
            int a = coNum.indexOf(",");
            if(a > -1){
                String[] coNumList = coNum.split(",");
                if (coNumList != null && coNumList.length > 0) {
                    for (int i = 0; i < coNumList.length; i++) {
                        String singleCoNum = coNumList[i];
                        String cb =  ReceiptCodeUtil.generateReceiptCode(custId, singleCoNum);
                        if (CharSequenceUtil.isNotEmpty(cb)) {
                            codeList.add(cb);
                        }
                    }
                }
            }

            if (CollUtil.isNotEmpty(codeList)) {
                for (String str: codeList) {
                    if (str.equals(code)) {
                        flag.set(true);
                    }
                }
            }
            // On a match the receive method is saved as 5 (receipt-code sign-off), then the flow
            // continues with existing photos or the gallery.
            if (flag.get()) {
                dialog.dismiss();
                //将单据的收货方式修改为5，手机端提货码签收
                viewModel.saveNotes(distNum, coNum ,"5");
                if (photos != null && photos.size() > 0) {
                    Intent intent = new Intent(this, CustTakePhotoActivity.class);
                    intent.putExtra("recArriveTime", recArriveTime);
                    intent.putExtra("coNum", coNum);
                    intent.putExtra("distNum", distNum);
                    startActivityForResult(intent, 102);
                } else {
                    //从本地相册选取照片
                    requestGalleryPermission();
                }

            } else {
                CustomToast.warning(this, "提货码校验失败", Toast.LENGTH_SHORT).show();
                // Each miss keeps the dialog open and raises the shared counter. When the counter
                // reaches the limit (the third miss with the default of 3), the receive method is
                // saved as 1 and the flow continues as a manual sign-off.
                inputLimitTimesOfReceivingCode++;
                if (inputLimitTimesOfReceivingCode == limitTimesOfReceivingCode) {
                    CustomToast.warning(this, "提货码" + limitTimesOfReceivingCode + "次校验失败，已经进行手工签收", Toast.LENGTH_SHORT).show();
                    //将单据的收货方式修改为1
                    viewModel.saveNotes(distNum, coNum ,"1");

                    if (photos != null && photos.size() > 0) {
                        Intent intent = new Intent(this, CustTakePhotoActivity.class);
                        intent.putExtra("recArriveTime", recArriveTime);
                        intent.putExtra("coNum", coNum);
                        intent.putExtra("distNum", distNum);
                        startActivityForResult(intent, 102);
                    } else {
                        //从本地相册选取照片
                        requestGalleryPermission();
                    }
                }
            }

        }
    }

    private void verifyReceiptCodeCamera(TextInputDialog dialog, View view) {
        // Same matching, counting and receive-method saving as verifyReceiptCode. The only
        // difference is that without existing photos it requests the camera instead of the
        // gallery.
        String code = dialog.getInputText();
        if (CharSequenceUtil.isEmpty(code)) {
            CustomToast.warning(this, "提货码输入为空", Toast.LENGTH_SHORT).show();
        } else {
            AtomicReference<Boolean> flag = new AtomicReference<>(false);
            List<String> codeList = new ArrayList<>();
            codeList.add(ReceiptCodeUtil.generateReceiptCode(custId, coNum));//先存储单个订单号
            // 如果订单号是多个，判断任意一个单号生成的码
            int a = coNum.indexOf(",");
            if(a > -1){
                String[] coNumList = coNum.split(",");
                if (coNumList != null && coNumList.length > 0) {
                    for (int i = 0; i < coNumList.length; i++) {
                        String singleCoNum = coNumList[i];
                        String cb =  ReceiptCodeUtil.generateReceiptCode(custId, singleCoNum);
                        if (CharSequenceUtil.isNotEmpty(cb)) {
                            codeList.add(cb);
                        }
                    }
                }
            }
            if (CollUtil.isNotEmpty(codeList)) {
                for (String str: codeList) {
                    if (str.equals(code)) {
                        flag.set(true);
                    }
                }
            }

            // A matched code dismisses the prompt. A miss leaves it open for another try.
            if (flag.get()) {
                dialog.dismiss();
                viewModel.saveNotes(distNum, coNum ,"5");
                if (photos != null && photos.size() > 0) {
                    Intent intent = new Intent(this, CustTakePhotoActivity.class);
                    intent.putExtra("recArriveTime", recArriveTime);
                    intent.putExtra("coNum", coNum);
                    intent.putExtra("distNum", distNum);
                    startActivityForResult(intent, 102);
                } else {
                    //调起系统照相机
                    requestCameraPermission();
                }
            } else {
                CustomToast.warning(this, "提货码校验失败", Toast.LENGTH_SHORT).show();
                inputLimitTimesOfReceivingCode++;
                if (inputLimitTimesOfReceivingCode == limitTimesOfReceivingCode) {
                    CustomToast.warning(this, "提货码" + limitTimesOfReceivingCode + "次校验失败，已经进行手工签收", Toast.LENGTH_SHORT).show();
                    viewModel.saveNotes(distNum, coNum ,"1");
                    if (photos != null && photos.size() > 0) {
                        Intent intent = new Intent(this, CustTakePhotoActivity.class);
                        intent.putExtra("recArriveTime", recArriveTime);
                        intent.putExtra("coNum", coNum);
                        intent.putExtra("distNum", distNum);
                        startActivityForResult(intent, 102);
                    } else {
                        //调起系统照相机
                        requestCameraPermission();
                    }
                }
            }
        }
    }


    //扫码签收后处理逻辑
    private void handleScanSignResult(BaseResult result) {
        // On success the screen closes one second later, so the success toast is visible before
        // leaving. The Handler is bound to the thread the observer runs on.
        if (result.getCode() == 1) {
            CustomToast.success(CustDetailActivity.this, "扫码签收成功", Toast.LENGTH_LONG).show();
            //返回上个界面
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            CustomToast.error(CustDetailActivity.this, "扫码签收失败", Toast.LENGTH_LONG).show();
        }
    }

    //刷卡签收后处理逻辑
    private void handleCardSignResult(BaseResult result) {
        // Unlike scan sign-off, a successful card sign-off stays on the screen and reloads the
        // details and handover records.
        if (result.getCode() == 1) {
            CustomToast.success(CustDetailActivity.this, "刷卡签收成功", Toast.LENGTH_LONG).show();
            viewModel.loadCustDetails(distNum, coNum);
            viewModel.loadHandoverRecords(coNum);
        } else {
            CustomToast.error(CustDetailActivity.this, "刷卡签收失败", Toast.LENGTH_LONG).show();
        }
    }

    //刷卡签收，卡片编码与零售户卡片（或反转后的编码）一致才提交
    @Override
    public void onCardIdObtain(String cardId) {
        // Accepts the card when its id equals the first order's cardUid, either as stored or as
        // reversed by AppStorage.reverseString. The comparison is case-sensitive. On a match all
        // orders are submitted with "01" and "3", where the scan path passes "2".
        super.onCardIdObtain(cardId);
        AppLogger.debug("CustMultiDetailActivity", "卡片编码 = " + cardId);
        String cardUid = custDetails.get(0).getCardUid();
        if (CharSequenceUtil.isBlank(cardUid)) {
            CustomToast.error(this, "该户没有分配卡片", Toast.LENGTH_LONG).show();
        } else {
            String reversedCardUid = AppStorage.reverseString(cardUid);
            AppLogger.debug("CustMultiDetailActivity", "反转后卡片编码 = " + reversedCardUid);
            if (!cardId.equals(cardUid) && !cardId.equals(reversedCardUid)) {
                CustomToast.error(this, "卡片不匹配", Toast.LENGTH_LONG).show();
            } else {
                viewModel.submitCustDetails(distNum, custDetails, recArriveTime, "01", "3", null)
                        .observe(this, (BaseResult baseResult) -> handleCardSignResult(baseResult));
            }
        }
    }

    //调起系统相机的自定义代码
    public final void launchCameraIntent() {
        // Proceeds only if some app resolves ACTION_IMAGE_CAPTURE. The file is named from distNum,
        // the first order's number and the current millis, for example "D1_C1_<millis>.jpg".
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(CustDetailActivity.this.getPackageManager()) != null) {
            //确保已有相机应用响应intent
            //创建临时文件
            String fileName = distNum + "_" + custDetails.get(0).getCoNum() + "_" + DateUtil.getCurrentTimestampMillis() + ".jpg";
            try {
                // If creating the file throws, the exception is logged and tempFile keeps its
                // previous value.
                tempFile = FileUtils.createImageFile(this, fileName);
            } catch (IOException e) {
                AppLogger.info("CustMultiDetailActivity -- openCamera -- IOException：" + " = {IOException}", e);
            }
            Uri uri = null;
            if (tempFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.caldanor.iscp.lmsm.fileprovider", tempFile);
                } else {
                    uri = Uri.fromFile(tempFile);
                }
            }
            // Stored before launching so the request-100 branch, or a recreated instance via saved
            // state, knows where the photo was written.
            mCameraUri = uri;
            if (uri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                // Grants the camera app write access to the content URI so it can save the picture
                // there.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                startActivityForResult(intent, 100);
            }

        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the ids and the camera target so a recreated instance resumes the same delivery
        // and camera result.
        super.onSaveInstanceState(outState);
        outState.putString("custId", custId);
        outState.putString("coNum", coNum);
        outState.putString("distNum", distNum);
        outState.putParcelable("mCameraUri", mCameraUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 18 continues to the camera and code 19 to the gallery once granted. A denial only
        // shows a toast.
        if (requestCode == 18) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 允许
                launchCameraIntent();
            } else {
                // 拒绝权限申请
                Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 19) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryIntent();
            } else {
                // 拒绝权限申请
                Toast.makeText(this, "查看相册权限被拒绝", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Scan result: the code is accepted if it equals the MD5 of custId, today's date and a
        // fixed suffix string, or if it equals ReceiptCodeUtil.buildReceiptSeed for this customer
        // and any order in coNum.
        if (resultCode == RESULT_OK && requestCode == ScanCodeModel.REQUEST_CODE) { //扫码界面返回
            if (data != null) {
                Bundle bundle = data.getExtras();  //提取处理结果
                if (bundle != null) {
                    String code = bundle.getString("code");
                    AppLogger.info("CustMultiDetailActivity", " -- onActivityResult -- 扫码结果：" + " = {code}" + code);

                    String encrypt = custId + DateUtil.getTodayDate();
                    //对签名进行加密
                    String sign = "SIGN_SALT_PLACEHOLDER";
                    encrypt += sign;
                    String targetCode = SecureUtil.md5(encrypt);
                    Boolean sweepCodeMatching = false;  //多单配送逻辑
                    String[] spilCoNo = coNum.split(","); //按订单编号分隔
                    // The loop variable shadows the coNum field, so each iteration checks one
                    // order number from the split list.
                    for (String coNum : spilCoNo) {
                        if (code.equals(ReceiptCodeUtil.buildReceiptSeed(custId, coNum))) {
                            sweepCodeMatching = true;
                            break;
                        }
                    }
                    AppLogger.info("CustMultiDetailActivity", " -- onActivityResult -- targetCode:" + targetCode
                            + " sweepCodeMatching:" + sweepCodeMatching);
                    // A match submits all orders with "01" and "2". The result goes to
                    // handleScanSignResult, which closes the screen on success.
                    if (targetCode.equals(code) || sweepCodeMatching) {     //和通过零售户id产生的字符串加密值相同就认为匹配
                        viewModel.submitCustDetails(distNum, custDetails, recArriveTime, "01", "2", null)
                                .observe(this, new Observer<BaseResult>() {
                                    @Override
                                    public void onChanged(BaseResult baseResult) {
                                        handleScanSignResult(baseResult);
                                    }
                                });
                    } else {
                        CustomToast.error(this, "二维码与零售户不匹配！", Toast.LENGTH_LONG).show();
                    }
                    return;
                }

            }
        } else if (requestCode == 100) {  //拍照界面返回
            // A camera result that arrives before details have loaded, as after recreation, is
            // deferred through cameraResultPending and replayed by bindCustDetails.
            if (resultCode == RESULT_OK) {
                if (CollUtil.isEmpty(custDetails)) {
                    cameraResultPending = true;
                    return;
                }
                //完成图片保存和上传处理
                try {
                    // mCameraUri must be set. A null value throws here and is reported through the
                    // catch block's error toast.
                    AppLogger.info("CustMultiDetailActivity", " -- onActivityResult 拍照确认-- ：" + " = {mCameraUri}" + mCameraUri.toString());

                    loadingDialog = ProgressDialog.showCancelableProgress(this, "压缩中…", true, null);
                    // The view model compresses and stores the photo for all orders. The returned
                    // file paths are then passed to the media scanner so the gallery shows them,
                    // and CustTakePhotoActivity (102) opens.
                    viewModel.addPhotoFromCamera(distNum, custDetails, mCameraUri).observe(this, new Observer<List<Photo>>() {
                        @Override
                        public void onChanged(List<Photo> photoList) {
                            loadingDialog.dismiss();
                            //拍照后扫描指定图片，保证相册能同步显示
                            List<String> mimeTypes = new ArrayList<>();
                            for (Photo photo : photoList) {
                                mimeTypes.add(photo.getUri().getPath());
                            }
                            MediaScannerConnection.scanFile(CustDetailActivity.this, mimeTypes.toArray(new String[0]), null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    AppLogger.info("CustMultiDetailActivity", "ExternalStorage Scanned " + path + ":");
                                    AppLogger.info("CustMultiDetailActivity", "ExternalStorage-> uri=" + uri);
                                }
                            });


                            Intent intent = new Intent(CustDetailActivity.this, CustTakePhotoActivity.class);
                            intent.putExtra("distNum", distNum);
                            intent.putExtra("coNum", coNum);
                            intent.putExtra("recArriveTime", recArriveTime);
                            startActivityForResult(intent, 102);
                        }
                    });


                } catch (Exception ex) {
                    CustomToast.error(this, "拍照出现异常", Toast.LENGTH_SHORT).show();
                    AppLogger.error("CustMultiDetailActivity", " -- onActivityResult -- 拍照异常：" + " = {Exception}", ex);
                }
            } else if (resultCode == RESULT_CANCELED) {
                AppLogger.info("CustMultiDetailActivity", " -- onActivityResult -- 拍照取消");
            } else {
                // 拍照出现异常
                CustomToast.error(this, "相机回调失败！", Toast.LENGTH_LONG).show();
            }

        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK pick is expected to carry the picked image's URI.
                final Uri uri = data.getData();

                AppLogger.info("CustMultiDetailActivity -- onActivityResult -- ：" + " = {uri}", uri.toString());

                // When reasonBeforeAlbum is "1", the upload waits for a reason of up to 30
                // characters. Back and outside taps cannot close that dialog, but its cancel
                // button drops the upload.
                if ("1".equals(AppStorage.getTermParam("reasonBeforeAlbum"))) {
                    MultiTextDialog multiTextDialog = new MultiTextDialog(this);
                    multiTextDialog.setCancelable(false);
                    multiTextDialog.setCanceledOnTouchOutside(false);
                    multiTextDialog.show();
                    multiTextDialog.setTextMessage("请填写原因");
                    multiTextDialog.setMaxLength(30);
                    multiTextDialog.getCancelButton().setOnClickListener(v -> {
                        multiTextDialog.dismiss();
                    });
                    multiTextDialog.getConfirmButton().setOnClickListener(v -> submitReasonAndUpload(multiTextDialog, uri, v));
                } else {
                    uploadPhotos(uri, null);
                }
            } else if (resultCode == RESULT_CANCELED) {
                AppLogger.info("CustMultiDetailActivity", " -- onActivityResult -- 选取照片取消");
            } else {
                // 相册出现异常
                CustomToast.error(this, "相册回调失败！", Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && (requestCode == 102
                || requestCode == 103
                || requestCode == 104
                || requestCode == 105
                || requestCode == 106
                || requestCode == 107)) {
            finishIfAutoJump();
        }
    }

    private void submitReasonAndUpload(MultiTextDialog multiTextDialog, Uri uri, View v) {
        // A blank reason keeps the dialog open. Otherwise the trimmed reason is sent with the
        // photo.
        String reason = multiTextDialog.getInputText();
        if (CharSequenceUtil.isBlank(reason)) {
            CustomToast.warning(this, "请填写原因", Toast.LENGTH_SHORT).show();
        } else {
            multiTextDialog.dismiss();
            uploadPhotos(uri, CharSequenceUtil.trim(reason));
        }
    }

    public final void uploadPhotos(Uri uri, String reason) {
        // The file name follows launchCameraIntent's pattern. reason is null when no reason was
        // required.
        loadingDialog = ProgressDialog.showCancelableProgress(this, "压缩中…", true, null);
        String fileName = distNum + "_" + custDetails.get(0).getCoNum() + "_" + DateUtil.getCurrentTimestampMillis() + ".jpg";
        viewModel.addPhotosFromGallery(distNum, custDetails, uri, fileName, reason)
                .observe(this, new Observer<List<Photo>>() {
                    @Override
                    public void onChanged(List<Photo> photoList) {
                        loadingDialog.dismiss();
                        Intent intent = new Intent(CustDetailActivity.this, CustTakePhotoActivity.class);
                        intent.putExtra("distNum", distNum);
                        intent.putExtra("recArriveTime", recArriveTime);
                        intent.putExtra("coNum", coNum);
                        // Opens the photo screen only after the view model reports the stored
                        // photos, whatever list it returns.
                        CustDetailActivity.this.startActivityForResult(intent, 102);
                    }
                });
    }

    public void finishIfAutoJump() {
        // Reads the autoJumpCustlist flag from the "data" preferences. When it is missing, the
        // default false keeps the screen open.
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        boolean autoJump = sharedPreferences.getBoolean("autoJumpCustlist", false);
        if (autoJump) {
            this.finish();
        }
    }

}
