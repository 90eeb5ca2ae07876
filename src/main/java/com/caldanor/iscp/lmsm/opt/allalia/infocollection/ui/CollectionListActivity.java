/*
 * Shows a paged, searchable and filterable list of collection records, and sends each row's
 * actions to navigation, a phone call or the detail screen. Every load goes through
 * loadCollectList. It turns the committed filter chips into four flag strings, asks the view model
 * for one page and appends that page to the shared rows list, which the adapter displays.
 * pageNumber and rows are shared state. Every entry point that restarts the list (resume, search,
 * filter confirm, pull down) sets pageNumber to 1 and clears rows before loading, while pulling up
 * only advances pageNumber. The filter popup must exist before its chips are collected, because
 * the chip list is read from the popup's content view.
 */
package com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.chip.Chip;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityCollectionListBinding;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionRows;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.config.AppStorage;
import app.location.LocationCache;
import app.dist.adapter.AnchoredPopupWindow;
import app.dlv.infocollection.CollectionListViewModel;
import app.collection.info.CollectionAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;
import cn.hutool.core.text.CharSequenceUtil;
import androidx.lifecycle.ViewModelProvider;
import pub.devrel.easypermissions.EasyPermissions;
import cn.hutool.core.collection.CollUtil;

/**
 * 信息采集列表页
 *
 */
@Route(path = "/dlv/datacollection", name = "信息采集")
public class CollectionListActivity extends BaseActivity {
    public AppActivityCollectionListBinding binding;
    public CollectionListViewModel viewModel;
    //分页从第一页开始
    public int pageSize = 10, pageNumber = 1;
    public PopupWindow screenPopup;
    /**
     * Progress dialog from the latest resume, search or filter load; the load callback dismisses
     * it if it is still showing, and pull-driven loads never create one.
     */
    public ProgressDialog loadingDialog = null;
    /**
     * Rows of every page loaded since the last reset; the adapter is handed this same list after
     * each page, so pages keep piling up until a caller clears it.
     */
    public List<CollectionRows> rows = new ArrayList<>();
    public CollectionAdapter adapter;
    /*筛选*/
    public AnchoredPopupWindow filterPopup;
    /**
     * Chips committed by the last filter confirm; always taken from filterChips and compared by
     * identity in loadCollectList, so it must hold the very view objects found in the popup.
     */
    public List<View> selectedViews = new ArrayList<>();
    /**
     * The four chips in the fixed order copy, original, uncopy, unoriginal; that order sets the
     * order of names in the filter summary text.
     */
    public List<View> filterChips = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityCollectionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CollectionListViewModel.class);

        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        binding.btnSearchBar.setOnClickListener(v -> onSearchClick(v));

        // The same unloadSignType test appears in initFilterPopup: when it contains "d", the
        // adapter is told to show fingerprint info and the original/unoriginal chips are offered.
        String signType = AppStorage.getTermParam("unloadSignType");
        adapter = new CollectionAdapter();
        if (signType.contains("d")) {
            adapter.setShowFingerprint(true);
        }
        binding.rcyCollectionList.setAdapter(adapter);
        binding.rcyCollectionList.setLayoutManager(new LinearLayoutManager(this));

        binding.refreshCollectionList.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshCollectionList.setRefreshFooter(new ClassicsFooter(this));
        // Pull-down callback: starts over at page 1 and clears rows, so the reloaded page replaces
        // the list instead of extending it; refreshLayout is passed on so the load callback can
        // act on it.
        binding.refreshCollectionList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                rows.clear();
                loadCollectList(pageNumber, pageSize, binding.tvSearchBar.getText().toString(), selectedViews, refreshLayout);
            }
        });
        // Pull-up callback: pre-increments pageNumber, so from page 1 it requests page 2 and
        // appends it to rows; nothing is cleared.
        binding.refreshCollectionList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadCollectList(++pageNumber, pageSize, binding.tvSearchBar.getText().toString(), selectedViews, refreshLayout);
            }
        });
        // The adapter reports a row's coordinates, phone numbers or customer id, and the activity
        // decides what to do with them.
        adapter.setLocationListener(new CollectionAdapter.LocationListener() {
            @Override
            public void onLocationClick(String longitude, String latitude, String mapCollect) {
                gotoNavigation(longitude, latitude, mapCollect);
            }
        });
        adapter.setCallListener(new CollectionAdapter.CallListener() {
            @Override
            public void onCallClick(String tel1, String tel2) {
                dialTelephone(tel1, tel2);
            }
        });
        adapter.setDetailListener(new CollectionAdapter.DetailListener() {
            @Override
            public void onDetailClick(String custId) {
                gotoCollectionDetail(custId);
            }
        });
        // Order matters: initFilterChips reads its chips from filterPopup's content view, which
        // initFilterPopup creates.
        initFilterPopup();
        initFilterChips();
        binding.ivScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenPopup != null) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(binding.ivScreen, "rotation", 0.0f, 90.0f)
                    );
                    animatorSet.setDuration(200);
                    animatorSet.start();

                    screenPopup.showAsDropDown(binding.ivScreen, -5, 20, Gravity.END);
                    WindowManager.LayoutParams a = getWindow().getAttributes();
                    a.alpha = 0.6f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(a);
                }
            }
        });
        binding.tvHasScreened.setText("");//初始化为空
        binding.tvScreen.setOnClickListener(v -> onScreenClick(v));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logError("CollectionListActivity", "CollectionListActivity--onResume");
        // onCreate starts no load, so the first page comes from here. This also runs on every
        // return to the screen, such as back from the detail screen, and reloads page 1 with the
        // current search text and committed filter.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取数据...");
        pageNumber = 1;
        rows.clear();
        String searchContent = binding.tvSearchBar.getText().toString();
        loadCollectList(pageNumber, pageSize, searchContent, selectedViews, null);
    }

    /**
     * 点击返回按钮
     *
     * @param view
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 点击搜索按钮
     *
     * @param view
     */
    private void onSearchClick(View view) {
        String searchContent = binding.tvSearchBar.getText().toString();
        AppLogger.logError("CollectionListActivity" + "btnSearchBar -- OnClickListener -- searchContent = {searchContent}", searchContent);
        // A new search restarts paging with page 1 and an empty rows list, then queries with the
        // search bar text together with the committed filter.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取数据...");
        pageNumber = 1;
        rows.clear();
        loadCollectList(pageNumber, pageSize, searchContent, selectedViews, null);
    }

    /**
     * 点击分组筛选框
     *
     * @param view
     */
    private void onScreenClick(View view) {
        filterPopup.show();
        //还原为当前已选的筛选项
        setChipsChecked(false, filterChips);
        setChipsChecked(true, selectedViews);

        // Shows the unfold icon while the popup is open, and the dismiss listener in
        // initFilterPopup puts the down icon back; bounds are set because setCompoundDrawables
        // draws nothing without them.
        Drawable img = getResources().getDrawable(R.drawable.app_ic_unfold);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        binding.tvScreen.setCompoundDrawables(null, null, img, null);
    }

    /**
     * 导航
     *
     * @param longitude
     * @param latitude
     */
    private void gotoNavigation(String longitude, String latitude, String mapCollect) {
        AppLogger.logError("CollectionListActivity" + "gotoNavigation -- latitude = {latitude}", latitude);
        AppLogger.logError("CollectionListActivity" + "gotoNavigation -- longitude = {longitude}", longitude);
        //位置已采集才能导航
        if ("位置已采集".equals(mapCollect)) {
            // Latitude is passed before longitude here, the reverse of this method's own parameter
            // order; the other arguments are fixed.
            LocationCache.startNavigation(CollectionListActivity.this, "", latitude, longitude, "0", "0");
        } else {
            // Any other status, null included, ends here with a prompt to collect coordinates
            // first.
            CustomToast.makeNormal(this, "请先采集坐标！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 拨打电话
     *
     * @param receiveTel
     * @param receiveTel2
     */
    private void dialTelephone(String receiveTel, String receiveTel2) {
        AppLogger.logError("CollectionListActivity", "gotoTelephone -- receiveTel = {receiveTel}" + receiveTel + ",{receiveTel2}" + receiveTel2);
        // Logs both numbers, then leaves all choice and permission handling to showCallDialog.
        showCallDialog(receiveTel, receiveTel2);
    }

    /**
     * 详情信息
     *
     * @param custId
     */
    private void gotoCollectionDetail(String custId) {
        AppLogger.logError("CollectionListActivity" + "gotoCoordinate -- custId = {custId}", custId);
        Intent intent = new Intent(CollectionListActivity.this, CollectionDetailActivity.class);
        // The detail screen receives the customer id under the key custId.
        intent.putExtra("custId", custId);
        startActivity(intent);
    }

    /**
     * 分页获取信息采集列表
     *
     * @param pageNum       当前页号
     * @param pageSize      页条数
     * @param searchContent 关键字
     */
    public final void loadCollectList(int pageNum, int pageSize, String searchContent, List<View> selectedViews,
                                      RefreshLayout refreshLayout) {
        // Each of the four flags is "1" when its chip is in selectedViews and "" otherwise; for
        // example, copy and unoriginal selected give state1 "", state2 "1", state3 "1", state4 "".
        AppLogger.logError("CollectionListActivity", "getCollectList -- pageNumber = {pageNumber}" + pageNum);
        String state1 = "";
        String state2 = "";
        String state3 = "";
        String state4 = "";

        for (View item : selectedViews) {//筛选条件的选中情况
            // Matching is by object identity against the chips found in the popup, so a view not
            // taken from that popup sets no flag.
            if (item == filterPopup.getContentView().findViewById(R.id.p_filter_chip_copy)) {
                state3 = "1";
            } else if (item == filterPopup.getContentView().findViewById(R.id.p_filter_chip_original)) {
                state1 = "1";
            } else if (item == filterPopup.getContentView().findViewById(R.id.p_filter_chip_uncopy)) {
                state4 = "1";
            } else if (item == filterPopup.getContentView().findViewById(R.id.p_filter_chip_unoriginal)) {
                state2 = "1";
            }
        }
        // The page arrives through the callback given to h and is always appended, so callers
        // choose between a fresh list and a continuation by clearing rows and setting pageNum
        // beforehand.
        viewModel.getCollectionList(pageNum, pageSize, searchContent, state1, state2, state3, state4)
                .observe(this, new Observer<CollectionListResponse>() {
                    @Override
                    public void onChanged(CollectionListResponse data) {
                        // refreshLayout is non-null only for pull-driven loads, and then the b/d
                        // and c/a pairs run on it; resume, search and filter loads pass null and
                        // skip both.
                        if (refreshLayout != null && refreshLayout.isRefreshing())
                            refreshLayout.finishRefresh();
                        if (refreshLayout != null && refreshLayout.isLoading())
                            refreshLayout.finishLoadMore();
                        // This comes before the code check, so the loading dialog is also
                        // dismissed when the server reports an error.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Code 1 is the success path: the page's rows are appended and the adapter
                        // redraws the full list, while a null data body leaves the list as it was.
                        // Any other code shows the server message, and a failed later page steps
                        // pageNumber back so the same page is requested again.
                        if (data.getCode() == 1) {
                            if (data.getData() != null) {
                                List<CollectionRows> list = data.getData().getRows();
                                rows.addAll(list);
                                adapter.setItems(rows);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if (pageNum > 1 && pageNumber == pageNum) {
                                pageNumber--;
                            }
                            CustomToast.makeNormal(CollectionListActivity.this, data.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Collects tel1 then tel2, keeping each only if CharSequenceUtil.isNotEmpty accepts it, then picks the flow by
     * the result. When CollUtil.isEmpty(phones) is true a toast says no number is registered; two
     * numbers open a single-choice dialog with the first preselected; exactly one opens a confirm
     * dialog.
     */
    public void showCallDialog(final String tel1, final String tel2) {

        final List<String> phones = new ArrayList<>();
        if (CharSequenceUtil.isNotEmpty(tel1)) {
            phones.add(tel1);
        }
        if (CharSequenceUtil.isNotEmpty(tel2)) {
            phones.add(tel2);
        }
        if (CollUtil.isEmpty(phones)) {
            CustomToast.makeNormal(CollectionListActivity.this, "当前零售户未登记收货电话", Toast.LENGTH_SHORT).show();
        } else if (phones.size() > 1) {
            final SingleChoiceDialog dialog = new SingleChoiceDialog(this);
            dialog.setItems(new ArrayList<CharSequence>(phones), 0, null);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setConfirmTextAndListener("拨打", new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int position) {
                    dialog.dismiss();
                    // position indexes phones, whose order is tel1 then tel2.
                    String phone = phones.get(position);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    // Without CALL_PHONE granted, a permission request is made and the method
                    // returns, so this tap places no call.
                    if (ContextCompat.checkSelfPermission(CollectionListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //请求权限
                        EasyPermissions.requestPermissions(CollectionListActivity.this, "需要申请拨打电话权限", 0x07, Manifest.permission.CALL_PHONE);
                        return;
                    }
                    startActivity(intent);
                }
            });
            dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int position) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (phones.size() == 1) {
            final String phone = phones.get(0);
            final ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.show();
            confirmDialog.setMessage("将拨打电话：" + phone);
            confirmDialog.setDialogTitle("提示");
            confirmDialog.getCancelButton().setOnClickListener(view -> confirmDialog.dismiss());
            //确定
            confirmDialog.getConfirmButton().setOnClickListener(view -> callPhone(confirmDialog, phone, view));
        }
    }

    /**
     * Confirm handler for the single-number case; the dialog closes first, so it is gone whether
     * or not the call can start.
     */
    private void callPhone(ConfirmDialog confirmDialog, String phone, View view) {
        confirmDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Same permission gate as the multi-number dialog: with no grant, this tap only requests
        // the permission.
        if (ContextCompat.checkSelfPermission(CollectionListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            EasyPermissions.requestPermissions(CollectionListActivity.this, "需要申请拨打电话权限", 0x07, Manifest.permission.CALL_PHONE);
            return;
        }
        startActivity(intent);
    }

    /*---------------筛选功能 start---------------*/
    public final void initFilterPopup() {
        // Inflated without a parent; the chips inside are later collected by initFilterChips and
        // compared by identity in loadCollectList.
        final View popupContent = LayoutInflater.from(this).inflate(R.layout.p_filter_collection_list_layout, null);
        //测量 popup 视图view
        int popHeight = SizeUtils.getMeasuredHeight(binding.clHeader) +
                SizeUtils.getMeasuredHeight(binding.llSearch) +
                SizeUtils.getMeasuredHeight(binding.llScreen1);
        // Anchored to the filter row, with a height summed from SizeUtils.getMeasuredHeight of the header, the search row
        // and the filter row.
        filterPopup = new AnchoredPopupWindow(binding.llScreen1, popupContent, popHeight,
                true);
        // Focusable and outside-touchable with a transparent background, so a touch outside closes
        // the popup and fires the dismiss listener below.
        filterPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.update();
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable img = getResources().getDrawable(R.drawable.app_ic_down);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                binding.tvScreen.setCompoundDrawables(null, null, img, null);
            }
        });
        Button filterConfirmBtn = popupContent.findViewById(R.id.p_filter_btn_confirm);
        Chip originalChip = popupContent.findViewById(R.id.p_filter_chip_original);
        Chip unoriginalChip = popupContent.findViewById(R.id.p_filter_chip_unoriginal);
        String signType = AppStorage.getTermParam("unloadSignType");
        // Without "d" in unloadSignType, the original and unoriginal chips are hidden and cannot
        // be checked, so state1 and state2 stay empty.
        if (signType.contains("d")) {
            originalChip.setVisibility(View.VISIBLE);
            unoriginalChip.setVisibility(View.VISIBLE);
        } else {
            originalChip.setVisibility(View.GONE);
            unoriginalChip.setVisibility(View.GONE);
        }
        filterConfirmBtn.setOnClickListener(v -> onFilterConfirm(v));
    }

    public final void initFilterChips() {
        // The order here fixes the order of names in the filter summary; this must run after
        // initFilterPopup, which creates filterPopup.
        filterChips.add(filterPopup.getContentView().findViewById(R.id.p_filter_chip_copy));
        filterChips.add(filterPopup.getContentView().findViewById(R.id.p_filter_chip_original));
        filterChips.add(filterPopup.getContentView().findViewById(R.id.p_filter_chip_uncopy));
        filterChips.add(filterPopup.getContentView().findViewById(R.id.p_filter_chip_unoriginal));

        //设置未选中
        setChipsChecked(false, filterChips);
        //已选的设为选中
        setChipsChecked(true, selectedViews);
    }

    /**
     * 筛选框，点击查找按钮
     *
     * @param v
     */
    private void onFilterConfirm(View v) {
        // Rebuilds selectedViews from the checked chips, in filterChips order, and collects each
        // chip's text followed by a comma.
        selectedViews.clear();
        StringBuilder states = new StringBuilder();
        for (View item : filterChips) {
            Chip chip = (Chip) item;
            if (chip.isChecked()) {
                selectedViews.add(item);
                states.append(chip.getText());
                states.append(",");
            }
        }

        // Drops the trailing comma: chips A and C checked give "A,C," then "A,C"; with nothing
        // checked the summary gets an empty string.
        if (states.length() > 0) {
            states.deleteCharAt(states.length() - 1);
        }
        binding.tvHasScreened.setText(String.format(getString(R.string.home_dlv_info_collection_list_has_screen), states));
        filterPopup.dismiss();
        // Confirming restarts paging the way a new search does, but queries with an empty keyword.
        rows.clear();
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取数据...");
        pageNumber = 1;
        loadCollectList(1, pageSize, "", selectedViews, null);
    }

    /**
     * 设置选中状态
     *
     * @param checked
     * @param chips
     */
    public void setChipsChecked(boolean checked, List<View> chips) {
        // Casts every entry to Chip, so both lists may hold only chips; an empty list does
        // nothing.
        for (View view : chips) {
            Chip chip = (Chip) view;
            chip.setChecked(checked);
        }
    }
}
