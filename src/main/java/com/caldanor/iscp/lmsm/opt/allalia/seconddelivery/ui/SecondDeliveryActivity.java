/*
 * Shows the second-delivery orders that can be added to the current task, split across two tabs,
 * and lets the user filter them, select them and add them to the task. The screen first waits for
 * a task number from the view model, then runs loadData to download orders for the chosen filter
 * chips and frequency keys. refreshList and filterData then split the stored orders by type into
 * taskList and otherList for the two fragments. Selections from either fragment flow into
 * dataLiveData, which drives the add button. Adding either transfers the orders straight away or
 * first shows a QR code and waits for outbound confirmation, depending on the terminal parameter.
 */
package com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppSecondDeliveryActivityBinding;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean.SecondDeliveryData;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.collection.info.FingerprintPagerAdapter;
import app.dist.adapter.AnchoredPopupWindow;
import app.delivery.viewmodel2.SecondDeliveryViewModel;
import app.delivery.adapter2.ExchangeFragment;
import app.delivery.adapter2.TemporaryFragment;
import app.config.AppStorage;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ExceptionChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.log.AppLogger;
import app.mobile.core.module.toolkit.qrcode.QrCodeUtils;
import app.ui.toast.CustomToast;
import app.ui.view.util.ViewUtils;

import lib.common.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/dlv/seconddelivery", name = "二次送货")
public class SecondDeliveryActivity extends BaseActivity {

    public AppSecondDeliveryActivityBinding binding;
    public SecondDeliveryViewModel viewModel;
    /**
     * Shared with DictSelectClickListener and DictSelectCallback: the dialog opens with these
     * flags and confirming replaces the array, so earlier frequency choices stay ticked the next
     * time it opens.
     */
    public boolean[] checkedItems;
    public AnchoredPopupWindow screenPopup;
    public List<Integer> screenChipIds = new ArrayList<>();
    /**
     * Filter chips confirmed in the popup; it starts with the "all" chip, and loadData turns this
     * list into the dist_mode request value.
     */
    public List<Integer> selectedChipIds = new ArrayList<>();
    public ProgressDialog loadingDialog;
    /**
     * Set only by applyTaskNo; the add button refuses to act while it is blank.
     */
    public String taskNo = "";
    /**
     * Keyword from fetchSummaryAsync that is sent to the download request; the text typed in the
     * search bar is a separate value and is only used to filter the list locally.
     */
    public String searchKeyword = "";
    /**
     * Holds the orders currently chosen on the visible tab; its observer sets the add button's
     * enabled state and its count.
     */
    public MutableLiveData<List<SecondDeliveryData>> dataLiveData = new MutableLiveData<>();
    public TemporaryFragment taskFragment;
    public ExchangeFragment otherFragment;
    public List<String> tabTitles = new ArrayList<>();
    public List<SecondDeliveryData> taskList;
    public List<SecondDeliveryData> otherList;
    public List<String> selectedDictKeys = new ArrayList<>();
    public String selectedDictNames = "";
    /**
     * Set by the page callback; onSelectAllClick uses it to pick which fragment and list to toggle
     * (0 = temporary tab, 1 = exchange tab).
     */
    public int tabIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The popup and chip lists are built before the view model observers are registered,
        // because the fetchSummaryAsync observer looks up a chip inside screenPopup.
        super.onCreate(savedInstanceState);
        binding = AppSecondDeliveryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(this::onBackClick);

        initScreenPopup();
        initScreenFilters();

        // Read once; "0" makes the confirmation message list orders by manager, any other value
        // lists them by customer name.
        String custTitleType = AppStorage.getTermParam("showCustTitleType");
        viewModel = new ViewModelProvider(this).get(SecondDeliveryViewModel.class);
        viewModel.fetchSummary().observe(this, this::applyTaskNo);
        viewModel.fetchSummaryAsync().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String searchKey) {
                // An empty key disables the "unprinted" chip in the filter popup; a non-empty key
                // becomes the keyword sent with every later download.
                if (StringUtils.isEmpty(searchKey)) {
                    for (Integer chipId : screenChipIds) {
                        if (chipId == R.id.chip_screen_unprint) {
                            Chip unPrinted = screenPopup.getContentView().findViewById(chipId);
                            unPrinted.setEnabled(false);
                        }
                    }
                } else {
                    searchKeyword = searchKey;
                }
            }
        });

        binding.btnCustSearchBar.setOnClickListener(this::onSearchClick);

        binding.refreshTaskList.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshTaskList.setOnRefreshListener(this::onRefresh);

        dataLiveData.observe(this, new Observer<List<SecondDeliveryData>>() {
            @Override
            public void onChanged(List<SecondDeliveryData> data) {
                // The add button stays disabled while nothing is selected, and its label shows the
                // count, for example "添加到当前任务(3)" for three orders.
                int selectNum = data.size();

                binding.btnAdd.setEnabled(selectNum > 0);

                binding.btnAdd.setText("添加到当前任务" +
                        "(" + selectNum + ")");
            }
        });

        // Both fragments report selections through the same LiveData, so it always reflects only
        // the tab that sent the last update.
        otherFragment = new ExchangeFragment();
        otherFragment.setListener(new ExchangeFragment.ExchangeSelectionListener() {

            @Override
            public void onSelectionChanged(List<SecondDeliveryData> selectedItems) {
                dataLiveData.setValue(selectedItems);
            }
        });
        taskFragment = new TemporaryFragment();
        taskFragment.setListener(new TemporaryFragment.TemporarySelectionListener() {

            @Override
            public void onSelectionChanged(List<SecondDeliveryData> selectedItems) {
                dataLiveData.setValue(selectedItems);
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(taskFragment);
        fragments.add(otherFragment);
        FingerprintPagerAdapter adapter = new FingerprintPagerAdapter(this);
        adapter.setFragments(fragments);
        binding.vpVp2.setAdapter(adapter);
        // Swiping is turned off, so pages change only by tapping a tab.
        binding.vpVp2.setUserInputEnabled(false);

        TabLayout.Tab tabTemp = binding.tlTab.newTab().setText(getString(R.string.temporary));
        TabLayout.Tab tabOrder = binding.tlTab.newTab().setText(getString(R.string.exchange));
        binding.tlTab.addTab(tabTemp);
        binding.tlTab.addTab(tabOrder);
        tabTitles.add("暂存单");
        tabTitles.add("调换单");
        // The mediator is created with smooth scrolling off and auto-refresh on, and it labels
        // each tab from tabTitles by position, so tabTitles must follow the same order as the
        // fragments list.
        new TabLayoutMediator(binding.tlTab, binding.vpVp2, false, true,
                new TabLayoutMediator.TabConfigurationStrategy() {

                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        tab.setText(tabTitles.get(position));
                    }
                }).attach();

        binding.vpVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Changing tabs clears the selection and resets the select-all label, because the
                // previous tab's choices do not apply to the new tab.
                tabIndex = position;
                // 切换刷新
                dataLiveData.setValue(new ArrayList<>());
                binding.btnIsSelected.setText("全选");
                String currentKeyword = binding.tvCustSearchBar.getText().toString();
                loadData(null, currentKeyword);
            }
        });

        binding.btnIsSelected.setOnClickListener(this::onSelectAllClick);

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The confirmation lists only items flagged selected, one line each, such as
                // "name(12条)"; showOrders is captured so that the confirm handler acts on exactly
                // what the dialog listed.
                if (!StringUtils.isBlank(taskNo)) {
                    List<SecondDeliveryData> showOrders = new ArrayList<>();
                    String showMsg = "";
                    for (SecondDeliveryData order : dataLiveData.getValue()) {
                        if (order.isSelected()) {
                            showOrders.add(order);
                            if ("0".equals(custTitleType)) {
                                showMsg = showMsg + order.getManager() + "(" + order.getQty_bar() + "条)\n";
                            } else {
                                showMsg = showMsg + order.getCust_name() + "(" + order.getQty_bar() + "条)\n";
                            }
                        }
                    }
                    ConfirmDialog confirmDialog = new ConfirmDialog(SecondDeliveryActivity.this);
                    confirmDialog.setCancelable(true);
                    confirmDialog.setCanceledOnTouchOutside(true);
                    confirmDialog.setMessage("确定添加以下订单到当前任务中吗\n\n" + showMsg);
                    confirmDialog.show();

                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });

                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            // A terminal parameter of "1" requires the outbound QR scan before the
                            // transfer; any other value transfers at once.
                            if ("1".equals(AppStorage.getTermParam("secondDeliverScan"))) {
                                showQrAndOutbound(showOrders);
                            } else {

                                transferOrders(showOrders);
                            }
                        }
                    });
                } else {
                    CustomToast.makeLight(SecondDeliveryActivity.this, "当前没有任务", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    public final void initScreenPopup() {
        // The popup's top offset is the summed height of the header, search bar, tab strip and
        // filter bar, so it opens just below all of them.
        View popupView = LayoutInflater.from(this).inflate(R.layout.app_screen_second_delivery_chip, null);
        // 总高度
        int clHeaderHeight = ViewUtils.getViewHeight(binding.clHeader);
        int llSearchHeight = ViewUtils.getViewHeight(binding.llSearch);
        int tlTabHeight = ViewUtils.getViewHeight(binding.tlTab);
        int llScreenHeight = ViewUtils.getViewHeight(binding.llScreen);
        int offsetTop = clHeaderHeight + llSearchHeight + tlTabHeight + llScreenHeight;
        screenPopup = new AnchoredPopupWindow(binding.llScreen, popupView, offsetTop, true);
        // 设置背景透明
        screenPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        screenPopup.setFocusable(true);
        screenPopup.setOutsideTouchable(true);
        screenPopup.update();

        // Dismissing the popup in any way puts the down arrow back; onScreenClick swaps in the up
        // arrow when it opens.
        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(R.drawable.app_down_arrow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvScreen.setCompoundDrawables(null, null, drawable, null);
            }
        });
        Button filterConfirm = popupView.findViewById(R.id.btn_screen_confirm);
        TextView chipDictTitle = popupView.findViewById(R.id.tv_chip_dict_title);
        filterConfirm.setOnClickListener(v -> onScreenConfirm(popupView, v));

        // dictNames and dictList are parallel lists, so index i in the dialog maps to the entry at
        // i in dictList; the callback reads "dictKey" from that entry.
        List<Map<String, String>> dictList = AppStorage.getDictList("LDM_CUST_DIST_FREQ");

        List<String> dictNames = new ArrayList<>();
        for (Map<String, String> dict : dictList) {
            dictNames.add(dict.get("dictValue"));
        }
        // Allocated only when still null, with one flag per dictionary entry, so later dialog
        // results are kept rather than reset.
        if (checkedItems == null) {
            checkedItems = new boolean[dictList.size()];
        }
        chipDictTitle.setOnClickListener(new DictSelectClickListener(this, dictNames, dictList, chipDictTitle));
    }

    public final void initScreenFilters() {
        // 点击显示筛选窗口

        screenChipIds.add(R.id.chip_screen_all);
        screenChipIds.add(R.id.chip_screen_task);
        screenChipIds.add(R.id.chip_screen_exchange);
        screenChipIds.add(R.id.chip_screen_unprint);
        selectedChipIds.add(R.id.chip_screen_all);
        binding.tvScreen.setOnClickListener(this::onScreenClick);

        List<Map<String, String>> dictList = AppStorage
                .getDictList("LDM_CUST_DIST_FREQ");

        List<String> dictNames = new ArrayList<>();
        for (Map<String, String> dict : dictList) {
            dictNames.add(dict.get("dictValue"));
        }
        // Runs after initScreenPopup has already allocated the array, so this check normally
        // leaves it unchanged.
        if (checkedItems == null) {
            checkedItems = new boolean[dictList.size()];
        }

    }

    public final void loadData(RefreshLayout refreshLayout, String inputString) {
        // The add button is disabled until the new list arrives and a fresh selection is made.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "获取数据中...");
        binding.btnAdd.setEnabled(false);
        String dist_mode = "0";
        // The last matching chip in selectedChipIds decides the mode; for example, a selection of
        // [all, unprint] yields "3".
        for (Integer selectedId : selectedChipIds) {
            if (selectedId == R.id.chip_screen_all) {
                dist_mode = "0";
            } else if (selectedId == R.id.chip_screen_task) {
                dist_mode = "1";
            } else if (selectedId == R.id.chip_screen_exchange) {
                dist_mode = "2";
            } else if (selectedId == R.id.chip_screen_unprint) {
                dist_mode = "3";
            }

        }

        // The chosen frequency keys are sent as a JSON array, for example ["k1","k3"], or "[]"
        // when none are chosen.
        String freq_level = JSON.toJSONString(selectedDictKeys);
        viewModel.downloadSecondDeliveryOrder(dist_mode, freq_level, taskNo, searchKeyword).observe(
                SecondDeliveryActivity.this, new Observer<BaseResult>() {

                    @Override
                    public void onChanged(BaseResult result) {
                        // The refresh spinner is stopped only for pull-to-refresh calls;
                        // button-triggered calls pass null.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }

                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Only result code 1 rebuilds the lists; on any other code the previous
                        // lists stay on screen.
                        if (1 == result.getCode()) {
                            refreshList(selectedChipIds, inputString);
                        }
                    }
                }
        );
    }

    /**
     * Pull-to-refresh reuses the current search text, so an active local filter survives the
     * reload.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        String inputString = binding.tvCustSearchBar.getText().toString();
        loadData(refreshLayout, inputString);
    }

    private void onScreenClick(View v) {
        Drawable drawableUp = getResources().getDrawable(R.drawable.app_up_arrow);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        binding.tvScreen.setCompoundDrawables(null, null, drawableUp, null);

        // 勾选
        setChipsChecked(false, screenChipIds); // 取消所有勾选
        setChipsChecked(true, selectedChipIds); // 勾选了的再勾选

        screenPopup.show();
    }

    private void onSearchClick(View btnSearchBar) {
        String inputString = binding.tvCustSearchBar.getText().toString();
        AppLogger.logInfo("SecondDeliveryActivity", "btnSearchBar -- OnClickListener -- searchContent = {searchContent}"
                + inputString);
        loadData(null, inputString);
    }

    private void applyTaskNo(String taskNo) {
        // With no task number there is nothing to add orders to, so the screen shows a toast and
        // closes.
        if (StringUtils.isEmpty(taskNo)) {
            CustomToast.makeLight(this, "请先下载任务单", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            this.taskNo = taskNo;
        }
    }

    /**
     * 点击右侧全选
     */
    private void onSelectAllClick(View v) {
        // 全选当前列表
        boolean all;
        // toggleSelectAll returns the new state; the same flag is then written onto every item so
        // the add button's isSelected check agrees with the fragment.
        switch (tabIndex) {
            case 0:
                all = taskFragment.toggleSelectAll();
                // taskList and otherList are the lists that filterData last built; select-all
                // relies on a load having finished first.
                for (SecondDeliveryData data : taskList) {
                    data.setSelected(all);
                }
                // 根据全选状态切换选择列表
                if (all) {
                    binding.btnIsSelected.setText("反选");
                    // With everything selected, the whole tab list becomes the selection and the
                    // label changes to "反选"; deselecting clears the selection.
                    dataLiveData.setValue(taskList);
                } else {

                    binding.btnIsSelected.setText("全选");
                    dataLiveData.setValue(new ArrayList<>());
                }

                break;
            case 1:
                all = otherFragment.toggleSelectAll();
                for (SecondDeliveryData data : otherList) {
                    data.setSelected(all);
                }
                // 根据全选状态切换选择列表
                if (all) {
                    binding.btnIsSelected.setText("反选");
                    dataLiveData.setValue(otherList);
                } else {

                    binding.btnIsSelected.setText("全选");
                    dataLiveData.setValue(new ArrayList<>());
                }
                break;
        }
    }

    private void onScreenConfirm(View popupView, View filterConfirm) {
        // Only chips that are checked when confirm is pressed are kept, in screenChipIds order;
        // none checked leaves the list empty, and loadData then falls back to mode "0".
        selectedChipIds.clear();
        for (int id : screenChipIds) {
            Chip chip = popupView.findViewById(id);
            if (chip.isChecked()) {
                selectedChipIds.add(id);
            }
        }
        screenPopup.dismiss();

        loadData(null, binding.tvCustSearchBar.getText().toString());
    }

    private void onTransferResult(ProgressDialog progressDialog,
                                  List<SecondDeliveryData> results, Integer successNum) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Success means every order was transferred; a partial count, for example 2 of 3, counts
        // as a failure and the list is not refreshed.
        if (successNum == results.size()) {
            String inputString = binding.tvCustSearchBar.getText().toString();
            refreshList(selectedChipIds, inputString);
            CustomToast.makeWarning(this, "添加到当前任务成功", Toast.LENGTH_LONG)
                    .show();
        } else {
            CustomToast.makeNormal(this, "添加到当前任务失败，稍后重试",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 刷新数据列表
     */
    public final void refreshList(List<Integer> checkedIds, String inputString) {
        StringBuilder checkedString = new StringBuilder();

        if (!StringUtils.isEmpty(checkedString)) {
            checkedString = checkedString.deleteCharAt(checkedString.length() - 1);
        }

        // Rebuilds the "filtered by" label from the selected chips and dictionary names before the
        // stored orders are loaded.
        updateScreenText(checkedString.toString());

        // The result is filtered with the search text that was captured when the load began, not
        // the text showing when the data arrives.
        viewModel.loadSecondDeliveries(checkedString.toString()).observe(this,
                new Observer<List<SecondDeliveryData>>() {

                    @Override
                    public void onChanged(List<SecondDeliveryData> results) {
                        filterData(inputString, results);
                    }
                });
    }

    /**
     * 刷新后筛选列表
     */
    private void filterData(String inputString, List<SecondDeliveryData> orders) {

        // Both lists are replaced rather than cleared, so lists already given to the fragments or
        // to dataLiveData are not changed.
        taskList = new ArrayList<>();
        otherList = new ArrayList<>();

        for (SecondDeliveryData order : orders) {
            // Type "1" goes to the temporary tab and type "2" to the exchange tab; any other type
            // is dropped.
            switch (order.getType()) {
                case "1":
                    if (StringUtils.isNotEmpty(inputString)) {
                        // A non-empty search keeps an order when its customer name or license code
                        // contains the text; for example, "0012" matches license "A00123".
                        if (order.getCust_name().contains(inputString) || order.getLicense_code().contains(inputString)) {
                            taskList.add(order);
                        }
                    } else {
                        taskList.add(order);
                    }
                    break;
                case "2":
                    if (StringUtils.isNotEmpty(inputString)) {
                        if (order.getCust_name().contains(inputString) || order.getLicense_code().contains(inputString)) {
                            otherList.add(order);
                        }
                    } else {
                        otherList.add(order);
                    }
                    break;
                default:
                    break;
            }
        }
        // 更新全选
        binding.btnIsSelected.setText("全选");
        dataLiveData.setValue(new ArrayList<>());
        taskFragment.updateList(taskList);
        otherFragment.updateList(otherList);
    }

    /**
     * 设置筛选条件列表
     */
    public void setChipsChecked(boolean setChecked, List<Integer> selectedIds) {
        // Every id must belong to a chip in the popup layout.
        for (int id : selectedIds) {
            Chip chip = screenPopup.getContentView().findViewById(id);
            chip.setChecked(setChecked);
        }

    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void updateScreenText(String checkedString) {

        StringBuilder sb = new StringBuilder();
        for (int chipId : selectedChipIds) {
            Chip chip = screenPopup.getContentView().findViewById(chipId);
            // All whitespace is removed from each chip label and a comma is added after it; for
            // example, chips "全 部" and "未打印" give "全部,未打印,".
            sb.append(chip.getText().toString().replaceAll("[\\s\\p{Zs}]+", ""));
            sb.append(",");
        }
        if (sb.length() > 0) {
            // The "请选择" placeholder and empty names are left out; otherwise the names, already
            // joined with full-width commas, follow the chip labels, and the trailing comma is
            // then removed, giving "全部,未打印,A，B".
            if (StringUtils.isEmpty(selectedDictNames) || selectedDictNames.contains("请选择")) {
            } else {
                sb.append(selectedDictNames);
                sb.append(",");
            }
            sb = sb.deleteCharAt(sb.length() - 1);
        } else {
            if (StringUtils.isEmpty(selectedDictNames) || selectedDictNames.contains("请选择")) {
            } else {
                sb.append(selectedDictNames);
            }
        }

        // The label is made visible even when both parts are empty.
        binding.tvHasScreened.setVisibility(View.VISIBLE);
        binding.tvHasScreened.setText(String.format(getString(R.string.screen), sb));
    }

    /**
     * 点击非edittext时收回键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, so a drag or a lift does not hide the keyboard
        // again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();// 当前获取焦点的view
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only an EditText with focus counts; the bounds come from getLocationInWindow, which uses
        // the same window frame as the event's x and y.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l); // 输出是一个 x, y 坐标的数组
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 点击EditText的事件，忽略它。
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                // Focus is cleared here, as a side effect of the check, before the caller hides
                // the keyboard.
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    public final void showQrAndOutbound(List<SecondDeliveryData> outboundList) {
        // The QR code holds a JSON array of {info_num, type} pairs, one per order; the same string
        // is passed to the poller, so both describe the same orders.
        List<Map<String, String>> infoList = new ArrayList<>();
        for (SecondDeliveryData dv : outboundList) {
            Map<String, String> info = new HashMap<>();
            info.put("info_num", dv.getInfo_num());
            info.put("type", dv.getType());
            infoList.add(info);
        }
        AppLogger.logVerbose("SecondDeliveryActivity", "生成二维码", infoList);
        // The QR code is 500x500 and UTF-8 encoded, with error-correction level "H" and margin
        // "1", drawn in the app's black and warning colours.
        Bitmap qrBitmap = QrCodeUtils.createQrCode(JSON.toJSONString(infoList), 500, 500, "UTF-8",
                "H", "1", getResources().getColor(R.color.app_qrcode_black),
                getResources().getColor(R.color.app_state_warning));

        View v = getLayoutInflater().inflate(R.layout.app_dialog_qrcode, null);

        ImageView qrcodeImg = v.findViewById(R.id.iv_qrcode);
        qrcodeImg.setImageBitmap(qrBitmap);
        TextView tvMsg = v.findViewById(R.id.tv_dialog_msg);
        ExceptionChoiceDialog dialog = new ExceptionChoiceDialog(SecondDeliveryActivity.this, v);
        dialog.setCanceledOnTouchOutside(true);

        // Cancelling the dialog sets the view model's stopped flag.
        dialog.setOnCancelListener( new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                viewModel.stopped = true;
            }
        });

        dialog.show();
        BaseResult previousResult = viewModel.pollResult.getValue();
        viewModel.pollResult.removeObservers(this);
        viewModel.startPolling(JSON.toJSONString(infoList));
        // The flag is cleared after polling starts; it is set again on cancel or on success.
        viewModel.stopped = false;
        viewModel.pollResult.observe(this, new Observer<BaseResult>() {

            @Override
            public void onChanged(BaseResult result) {
                if (result == previousResult) {
                    return;
                }
                String msg = "";
                tvMsg.setText(msg);
                // Code 1 confirms the outbound: polling is flagged as stopped, the dialog closes
                // and the orders are transferred. Code 0 means still waiting and changes nothing,
                // and any other code shows "网络异常" while the dialog is open.
                if (result.getCode() == 1) {
                    CustomToast.makeWarning(SecondDeliveryActivity.this,
                            "出库成功", Toast.LENGTH_SHORT).show();
                    viewModel.stopped = true;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    transferOrders(outboundList);
                } else if (result.getCode() != 0) {
                    if (dialog.isShowing()) {
                        tvMsg.setText("网络异常");
                    }
                }
            }
        });
    }

    public final void transferOrders(List<SecondDeliveryData> outboundList) {
        // The view model reports how many orders were transferred; onTransferResult compares that
        // count with the list size.
        ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(this, "交接中");
        viewModel.updateSecondDelivery(outboundList, taskNo).observe(this, new Observer<Integer>() {

            @Override
            public void onChanged(Integer integer) {
                onTransferResult(progressDialog, outboundList, integer);
            }
        });
    }
}
