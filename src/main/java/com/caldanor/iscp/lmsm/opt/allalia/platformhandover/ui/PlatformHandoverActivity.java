/*
 * Runs the platform handover screen for one delivery note, whose number comes from the "distNum"
 * intent extra. onCreate sets up four lists and asks the view model for the delivery header. When
 * the header arrives, bindPlatformBase stores the card values and loads the order list, and
 * selecting a tab shows and reloads one of the four lists. Handover is confirmed in one of three
 * ways. A matching NFC card or the manual confirm dialog fetches a token, then submitHandover
 * saves a RecordLogData and uploads it after success. The QR icon instead shows a code and
 * observes the view model's polling result until code 1 arrives.
 */
package com.caldanor.iscp.lmsm.opt.allalia.platformhandover.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityHandoverplatformBinding;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.PlatformBase;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.QrListener;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.RecordLogData;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import app.config.AppStorage;
import app.location.LocationCache;
import app.opt.allalia.platformhandover.PlatformHandoverViewModel;
import app.handover.adapter.OrderListAdapter;
import app.handover.adapter.PlatformImageItemAdapter;
import app.handover.adapter.PlatformItemAdapter;
import app.handover.adapter.PlatformSimpleItemAdapter;
import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ExceptionChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.common.toolkit.DensityUtils;
import app.mobile.core.module.toolkit.qrcode.QrCodeUtils;
import app.ui.toast.CustomToast;

import cn.hutool.core.util.StrUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 月台交接
 */
public class PlatformHandoverActivity extends BaseActivity implements View.OnClickListener {
    public AppActivityHandoverplatformBinding binding;
    /**
     * The view model also holds pollingStopped, which the QR dialog's cancel listener and the QR
     * observer both write to.
     */
    public PlatformHandoverViewModel viewModel;
    // 配送单号
    public String distNum;
    // 订单列表
    public OrderListAdapter orderAdapter;
    // 异型烟列表适配器
    public PlatformItemAdapter abnormalAdapter;
    // 所有商品列表
    public PlatformImageItemAdapter allAdapter;
    // 促销品列表
    public PlatformSimpleItemAdapter promoAdapter;
    // 交接操作记录流水
    public RecordLogData handoverRecord;
    // 操作经纬度
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Both card values stay null until bindPlatformBase runs, so an NFC scan before the header
     * loads cannot match.
     */
    public String distCtCard;
    public String whseCard;
    /**
     * Set to "1" by the NFC path and "0" by the manual path just before fetchVerifyToken, then
     * copied into the record by submitHandover.
     */
    public String operateMode = "";
    /**
     * Prefix for the result toast, so the manual path shows verifyLabel + "成功" on success.
     */
    public String verifyLabel = "";
    /**
     * Shown in submitHandover and dismissed in onHandoverResult. The null check there covers
     * results that arrive when no dialog was created.
     */
    public ProgressDialog loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityHandoverplatformBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getStringExtra returns null when the extra is missing, and distNum is passed unchanged
        // to every view-model query and to the QR content.
        distNum = getIntent().getStringExtra("distNum");
        // The same image base path goes to the three item adapters. The order adapter takes none.
        String tobaccoPicUrl = AppStorage.getTermParam("tobaccoPicUrl");

        orderAdapter = new OrderListAdapter();
        abnormalAdapter = new PlatformItemAdapter(this);
        abnormalAdapter.setImageBasePath(tobaccoPicUrl);
        binding.rcyList.setAdapter(orderAdapter);
        binding.rcyList.setLayoutManager(new LinearLayoutManager(this));

        // The cached location is copied once, here. The handover record uses these values even if
        // LocationCache updates later.
        latitude = LocationCache.latitude;
        longitude = LocationCache.longitude;

        binding.rcyAbnormalList.setAdapter(abnormalAdapter);
        binding.rcyAbnormalList.setLayoutManager(new LinearLayoutManager(this));

        allAdapter = new PlatformImageItemAdapter(this);
        allAdapter.setImageBasePath(tobaccoPicUrl);
        binding.rcyAllList.setAdapter(allAdapter);
        binding.rcyAllList.setLayoutManager(new LinearLayoutManager(this));

        promoAdapter = new PlatformSimpleItemAdapter(this);
        promoAdapter.setImageBasePath(tobaccoPicUrl);
        binding.rcyPromoList.setAdapter(promoAdapter);
        binding.rcyPromoList.setLayoutManager(new LinearLayoutManager(this));

        viewModel = new ViewModelProvider(this).get(PlatformHandoverViewModel.class);
        // The header query starts the screen's data flow: bindPlatformBase stores the card values
        // and triggers the first order-list load.
        viewModel.getPlatformBase(distNum).observe(this, this::bindPlatformBase);

        binding.srlOrderList.setColorSchemeResources(R.color.colorPrimary);
        // A pull-to-refresh on each list reruns that list's load method, and the load method hides
        // the spinner right away.
        binding.srlOrderList.setOnRefreshListener(this::loadOrderList);
        binding.srlAbnormalList.setColorSchemeResources(R.color.colorPrimary);
        binding.srlAbnormalList.setOnRefreshListener(this::loadAbnormalList);
        binding.srlAllList.setColorSchemeResources(R.color.colorPrimary);
        binding.srlAllList.setOnRefreshListener(this::loadAllList);
        binding.srlPromoList.setColorSchemeResources(R.color.colorPrimary);
        binding.srlPromoList.setOnRefreshListener(this::loadPromoList);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0: // 订单列表
                        binding.srlOrderList.setVisibility(View.VISIBLE);
                        binding.srlAbnormalList.setVisibility(View.GONE);
                        binding.srlAllList.setVisibility(View.GONE);
                        binding.srlPromoList.setVisibility(View.GONE);
                        selectOrderTab(PlatformHandoverActivity.this);
                        break;
                    case 1: // 异形烟
                        binding.srlOrderList.setVisibility(View.GONE);
                        binding.srlAbnormalList.setVisibility(View.VISIBLE);
                        binding.srlAllList.setVisibility(View.GONE);
                        binding.srlPromoList.setVisibility(View.GONE);
                        selectAbnormalTab(PlatformHandoverActivity.this);
                        break;
                    case 2: // 所有商品
                        binding.srlOrderList.setVisibility(View.GONE);
                        binding.srlAbnormalList.setVisibility(View.GONE);
                        binding.srlAllList.setVisibility(View.VISIBLE);
                        binding.srlPromoList.setVisibility(View.GONE);
                        selectAllTab(PlatformHandoverActivity.this);
                        break;
                    case 3: // 促销品
                        binding.srlOrderList.setVisibility(View.GONE);
                        binding.srlAbnormalList.setVisibility(View.GONE);
                        binding.srlAllList.setVisibility(View.GONE);
                        binding.srlPromoList.setVisibility(View.VISIBLE);
                        selectPromoTab(PlatformHandoverActivity.this);
                        break;
                }
            }

            // Unselecting or reselecting a tab does nothing, so tapping the current tab does not
            // reload its list.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onCardIdObtain(String id) {
        // Any card id that matches neither form of whseCard is ignored without a message.
        super.onCardIdObtain(id);
        Log.i("PlatfHandoverActivity", "卡的内容" + id);
        new StringBuilder(distCtCard == null ? "" : distCtCard).reverse().toString();
        // 需要判断id是 逆序月台卡还是，月台卡本身
        if (id.equals(AppStorage.reverseString(whseCard)) || id.equals(whseCard)) {
            operateMode = "1";
            verifyLabel = "NFC确认";
            fetchVerifyToken();
        }
    }

    /**
     * 查询验证码
     */
    public final void fetchVerifyToken() {
        // Both the NFC and manual paths go through here. The token query uses ref type "1" and
        // operation type "platformHandover", and its result goes to submitHandover.
        viewModel.queryOptNumAsync(distNum, "1", "platformHandover").observe(this, this::submitHandover);
    }

    /**
     * 显示扫码验证对话框
     *
     * @param token 操作流水验证码
     */
    private void showQrDialog(String token) {
        // The dialog is built only when StrUtil.isEmptyIfStr(token) holds, otherwise a "请勿重复确认" toast is shown.
        // The QR code encodes distNum, not the token.
        if (StrUtil.isEmptyIfStr(token)) {
            Bitmap qrCodeBitmap;
            // Only the colour pair changes with night mode. Size, encoding and the other QR
            // arguments are the same in both branches.
            if (DensityUtils.isDarkMode(this)) {
                qrCodeBitmap = QrCodeUtils.createQrCode(distNum, 500, 500, "UTF-8", "H", "1", getResources().getColor(R.color.lmsm_black),
                        getResources().getColor(R.color.lmsm_white));
            } else {
                qrCodeBitmap = QrCodeUtils.createQrCode(distNum, 500, 500, "UTF-8", "H", "1", getResources().getColor(R.color.lmsm_grey), getResources().getColor(R.color.lmsm_black));
            }
            View qrcodeView = getLayoutInflater().inflate(R.layout.dialog_qrcode, null);
            ImageView imageView = qrcodeView.findViewById(R.id.iv_qrcode);
            imageView.setImageBitmap(qrCodeBitmap);
            TextView tv = qrcodeView.findViewById(R.id.tv_msg);
            ExceptionChoiceDialog qrDialog = new ExceptionChoiceDialog(PlatformHandoverActivity.this, qrcodeView);
            qrDialog.setCanceledOnTouchOutside(true);
            // Cancelling the dialog sets pollingStopped, which ends the view model's QR polling.
            // Tapping outside the dialog also cancels it.
            qrDialog.setOnCancelListener(dialogInterface -> viewModel.pollingStopped = true);
            qrDialog.show();

            // Polling and the result observer are wired only after the dialog is shown, because
            // the observer dismisses the dialog and writes to its text view.
            observeQrResult(qrDialog, tv);
        } else {
            CustomToast.makeLight(this, "请勿重复确认", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 提交交接信息 成功或者失败 保存操作流水
     *
     * @param token 操作流水验证码
     */
    private void submitHandover(String token) {
        // Proceeds only when StrUtil.isEmptyIfStr(token) holds. Otherwise a short "请勿重复确认" toast is shown and
        // nothing is saved.
        if (StrUtil.isEmptyIfStr(token)) {
            // The double is turned into a string first so BigDecimal gets the same decimal digits
            // that toString shows, then it is rounded half-up to six places.
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(longitude));
            BigDecimal setScale = bigDecimal.setScale(6, RoundingMode.HALF_UP);
            String lon = setScale.toString();
            BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(latitude));
            BigDecimal setScale2 = bigDecimal2.setScale(6, RoundingMode.HALF_UP);
            String lat = setScale2.toString();

            // A fresh record is built on each submit and kept in a field, because onHandoverResult
            // uploads this same object after a successful save.
            handoverRecord = new RecordLogData();
            handoverRecord.setRef_id(distNum);
            handoverRecord.setRef_type("1");
            handoverRecord.setOperation_type("platformHandover");
            // 操作时间
            handoverRecord.setOperation_time(DateUtil.getCurrentTimestamp());
            handoverRecord.setUser_id(AppStorage.getUserId());
            // 经纬度
            handoverRecord.setLongitude(lon);
            handoverRecord.setLatitude(lat);
            handoverRecord.setNote("");
            handoverRecord.setOperate_mode(operateMode);
            // 进入交接中
            loadingDialog = ProgressDialog.showProgressWithMessage(this, "交接中");
            viewModel.saveRecordLogAsync(handoverRecord).observe(this, this::onHandoverResult);
        } else {
            CustomToast.makeLight(this, "请勿重复确认", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 根据操作结果显示提示消息
     *
     * @param integer 保存结果
     */
    private void onHandoverResult(Integer integer) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A result greater than 0 counts as a successful save. Zero or a negative number shows the
        // failure toast and keeps the screen open, so the user can confirm again.
        if (integer > 0) {
            CustomToast.makeWarning(PlatformHandoverActivity.this,
                    verifyLabel + "成功", Toast.LENGTH_SHORT).show();
            // finish() only schedules the activity to close, so the upload call below still runs
            // with the saved record.
            finish();
            viewModel.uploadRecordLogAsync(handoverRecord);
        } else {
            CustomToast.makeNormal(PlatformHandoverActivity.this, verifyLabel + "失败", Toast.LENGTH_SHORT).show();
        }
    }

    public final void observeQrResult(ExceptionChoiceDialog qrDialog, TextView tv) {
        // Polling starts with distNum, and pollingStopped is reset in case an earlier dialog
        // cancel left it set.
        viewModel.startQrPolling(distNum);
        viewModel.pollingStopped = false;
        viewModel.qrListener.removeObservers(this);
        viewModel.qrListener.observe(this, new Observer<QrListener>() {
            @Override
            public void onChanged(QrListener qrListener) {
                // The status text is cleared on every result, so a network-error message lasts
                // only until the next poll result.
                tv.setText("");
                // Code 1 stops polling, closes the dialog and the screen. Code 0 changes nothing,
                // so polling keeps waiting. Any other code shows "网络异常" while the dialog is still
                // open.
                if (qrListener.getCode() == 1) {
                    CustomToast.makeWarning(PlatformHandoverActivity.this,
                            "月台交接成功", Toast.LENGTH_SHORT).show();
                    viewModel.pollingStopped = true;
                    if (qrDialog != null && qrDialog.isShowing()) {
                        qrDialog.dismiss();
                    }
                    finish();
                } else if (qrListener.getCode() != 0) {
                    if (qrDialog != null && qrDialog.isShowing()) {
                        tv.setText("网络异常");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding fields, and clicks on any other view
        // do nothing.
        if (v == binding.ivQrcode) {
            // The QR path fetches the same token as the other paths, but passes it to showQrDialog
            // instead of submitHandover.
            viewModel.queryOptNumAsync(distNum, "1", "platformHandover").observe(this, this::showQrDialog);
        } else if (v == binding.ivBack) {
            finish();
        } else if (v == binding.ivManualVerify) {
            // The mode and label are set before the dialog opens, so they stay "0" and "手工确认" even
            // if the user cancels.
            operateMode = "0";
            verifyLabel = "手工确认";
            final ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.setMessage("确定月台交接吗");
            confirmDialog.show();
            confirmDialog.getCancelButton().setOnClickListener((view) -> {
                confirmDialog.dismiss();
            });
            // The confirm button closes the dialog and then fetches the token, which leads to
            // submitHandover.
            confirmDialog.getConfirmButton().setOnClickListener(v1 -> dismissAndHandover(confirmDialog, v1));
        }
    }

    private void dismissAndHandover(ConfirmDialog confirmDialog, View v1) {
        confirmDialog.dismiss();
        fetchVerifyToken();
    }

    /**
     * Fills the header from the delivery note. The pack count and its title are set INVISIBLE, so
     * they keep their layout space.
     */
    private void bindPlatformBase(PlatformBase base) {
        binding.tvDlvmanName.setText(base.getDlvman_name());
        binding.tvQty.setText(base.getQty_bar());
        binding.tvCarLicense.setText(base.getCar_license());
        String amtSum = String.valueOf(base.getAmt_sum());
        binding.tvAmt.setText(amtSum);
        // 隐藏封箱数
        binding.tvQtyPack.setVisibility(View.INVISIBLE);
        binding.tvQtyPackTitle.setVisibility(View.INVISIBLE);

        // The card values are stored here, and onCardIdObtain compares scanned cards against
        // whseCard.
        distCtCard = base.getDist_ct_card();
        whseCard = base.getWhse_card();

        // 显示并加载订单列表
        binding.srlOrderList.setVisibility(View.VISIBLE);
        loadOrderList();
    }

    /**
     * The spinner is turned off before the query starts, so it never waits for the data. Each call
     * adds an observer to the LiveData that getOrders returns.
     */
    public final void loadOrderList() {
        if (binding.srlOrderList.isRefreshing()) {
            binding.srlOrderList.setRefreshing(false);
        }
        viewModel.getOrders(distNum).observe(PlatformHandoverActivity.this,
                PlatformHandoverActivity.this::showOrderList);
    }

    /**
     * This static wrapper only forwards to the instance method and is called from the anonymous
     * tab listener.
     */
    public static void selectOrderTab(PlatformHandoverActivity platformHandoverActivity) {
        platformHandoverActivity.loadOrderList();
    }

    /**
     * Works like loadOrderList, but for abnormal items from getAbnormalItems.
     */
    public final void loadAbnormalList() {
        if (binding.srlAbnormalList.isRefreshing()) {
            binding.srlAbnormalList.setRefreshing(false);
        }
        viewModel.getAbnormalItems(distNum).observe(PlatformHandoverActivity.this,
                PlatformHandoverActivity.this::showAbnormalList);
    }

    public static void selectAbnormalTab(PlatformHandoverActivity platformHandoverActivity) {
        platformHandoverActivity.loadAbnormalList();
    }

    /**
     * Works like loadOrderList, but for normal goods from getNormalItems, shown on the "所有商品" tab.
     */
    public final void loadAllList() {
        if (binding.srlAllList.isRefreshing()) {
            binding.srlAllList.setRefreshing(false);
        }
        viewModel.getNormalItems(distNum).observe(PlatformHandoverActivity.this,
                PlatformHandoverActivity.this::showAllList);
    }

    public static void selectAllTab(PlatformHandoverActivity platformHandoverActivity) {
        platformHandoverActivity.loadAllList();
    }

    /**
     * Works like loadOrderList, but for promotional goods from getPromoItems.
     */
    public final void loadPromoList() {
        if (binding.srlPromoList.isRefreshing()) {
            binding.srlPromoList.setRefreshing(false);
        }
        viewModel.getPromoItems(distNum).observe(PlatformHandoverActivity.this,
                PlatformHandoverActivity.this::showPromoList);
    }

    public static void selectPromoTab(PlatformHandoverActivity platformHandoverActivity) {
        platformHandoverActivity.loadPromoList();
    }

    /**
     * The tab title shows the list size, so 12 orders give "订单列表(12)". The adapter's list is then
     * replaced and fully redrawn.
     */
    private void showOrderList(List result) {
        binding.tablayout.getTabAt(0).setText("订单列表(" + result.size() + ")");
        orderAdapter.setOrders(result);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Same as showOrderList, but for tab 1 and the abnormal-item adapter.
     */
    private void showAbnormalList(List result) {
        binding.tablayout.getTabAt(1).setText("异型烟(" + result.size() + ")");
        abnormalAdapter.setItems(result);
        abnormalAdapter.notifyDataSetChanged();
    }

    /**
     * Same as showOrderList, but for tab 2 and the all-goods adapter.
     */
    private void showAllList(List result) {
        binding.tablayout.getTabAt(2).setText("所有商品(" + result.size() + ")");
        allAdapter.setItems(result);
        allAdapter.notifyDataSetChanged();
    }

    /**
     * Same as showOrderList, but for tab 3 and the promotional-goods adapter.
     */
    private void showPromoList(List result) {
        binding.tablayout.getTabAt(3).setText("促销品(" + result.size() + ")");
        promoAdapter.setItems(result);
        promoAdapter.notifyDataSetChanged();
    }
}
