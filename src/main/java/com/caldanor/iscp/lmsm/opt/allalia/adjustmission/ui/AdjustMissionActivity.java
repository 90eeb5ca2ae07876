/*
 * Shows one day's distribution tasks, lets the user narrow them by download status, deliverer,
 * region and free text, and opens a screen to reassign a task's vehicle, deliverer or driver.
 * Filter choices live in shared fields: the spinner listeners and the search bar only write them.
 * Every reload path (drawer confirm, calendar click, pull-to-refresh and onResume) reads them into
 * requestMissionList. Each request observes the view model's result and passes it to
 * handleMissionListResponse, which hides the loading dialog and swaps the adapter rows. Choosing a
 * deliverer triggers a second lookup that rebuilds the region spinner.
 */
package com.caldanor.iscp.lmsm.opt.allalia.adjustmission.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.config.AppStorage;
import dlv.adjustmission.AdjustMissionViewModel;
import app.adjust.adapter.AdjustMissionAdapter;
import com.caldanor.iscp.lmsm.toolslib.calendar.listener.OnCalendarChangedListener;
import app.common.date.DateUtil;
import app.ui.loading.ProgressDialog;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppAdjustMissionActivityBinding;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.AdjustMissionInitializeResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.AdjustMissionListData;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.AdjustMissionListResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.DateChangeBehavior;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.hutool.core.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * 任务调整
 */
@Route(path = "/dlv/adjustmission", name = "任务调整")
public class AdjustMissionActivity extends BaseActivity {
    public AppAdjustMissionActivityBinding binding;
    public AdjustMissionViewModel viewModel;
    public ArrayAdapter<String> isDownStatusAdapter;
    public ArrayAdapter<String> deliverIdAdapter;
    public ArrayAdapter<String> regionAdapter;
    public AdjustMissionAdapter missionAdapter;
    /**
     * Created in onCreate before the first request, because handleMissionListResponse calls
     * isShowing on it without a null check.
     */
    public ProgressDialog loadingDialog;

    /**
     * Set in onCreate to the current date as yyyy-MM-dd and replaced on each calendar click; every
     * list request sends it.
     */
    public String date;
    /**
     * Empty strings match the keys of the 全部 entries prepended to the spinners, so these defaults
     * equal choosing 全部.
     */
    public String isDown = ""; // 是否下达
    public String deliverId = ""; // 送货员
    public String region = ""; // 区域
    public String query = ""; // 查询条件

    /**
     * Display labels paired with the keys above; they feed only showScreenSummary, so each must
     * change together with its key, as the spinner listeners do.
     */
    public String isDownName = "全部";
    public String deliverIdName = "全部";
    public String regionName = "全部";

    /**
     * 启动司机重新分配页面
     */
    private void startEditDriverActivity(AdjustMissionListData mission) {
        Intent intent = new Intent(this, EditDriverActivity.class);
        intent.putExtra("dist_num", mission.getDist_num());
        intent.putExtra("driver_id", mission.getDriver_id());
        startActivity(intent);
    }

    /**
     * 启动车牌重新分配页面
     */
    private void startLicensePlateActivity(AdjustMissionListData mission) {
        Intent intent = new Intent(this, LicensePlateNumberActivity.class);
        intent.putExtra("dist_num", mission.getDist_num());
        intent.putExtra("car_id", mission.getCar_id());
        startActivity(intent);
    }

    /**
     * 启动送货员重新分配页面
     */
    private void startEditDlvmanActivity(AdjustMissionListData mission) {
        Intent intent = new Intent(this, EditDlvmanActivity.class);
        intent.putExtra("dist_num", mission.getDist_num());
        intent.putExtra("dlvman_id", mission.getDlvman_id());
        startActivity(intent);
    }

    /**
     * 打开筛选抽屉
     */
    private void openScreenDrawer(View view) {
        binding.drawerScreen.openDrawer(Gravity.END);
    }

    /**
     * 关闭筛选抽屉
     */
    private void closeScreenDrawer(View view) {
        binding.drawerScreen.closeDrawer(Gravity.END);
    }

    /**
     * 筛选抽屉点击确定
     */
    private void onSearchConfirm(View view) {
        // The search text is read only here, so typing alone never reloads; the spinner choices
        // are sent as they stand at this moment.
        query = binding.tvSearchBar.getText().toString();
        requestMissionList(date, isDown, deliverId, region, query, null);
        // Passes the labels rather than the keys, since the summary shows what the user picked.
        showScreenSummary(isDownName, deliverIdName, regionName, query);
        binding.drawerScreen.closeDrawer(Gravity.END);
    }

    /**
     * 绑定初始化配置数据
     */
    private void bindInitializeData(AdjustMissionInitializeResponse initializeData) {
        // Nothing is bound unless the code is 1 with data, leaving the spinners without adapters
        // and the filters at their empty defaults.
        if (1 == initializeData.getCode() && initializeData.getData() != null) {

            // 获取是否下达下拉框数据
            List<Map<String, Object>> isDownStatusList;

            isDownStatusList = (List) AppStorage.getDictList("LDM_DIST_IS_DOWNLOAD");
            Map<String, Object> defaultItem = new HashMap<>();
            defaultItem.put("dictValue", "全部");
            defaultItem.put("dictKey", "");
            // Putting the 全部 entry at index 0 keeps spinner positions equal to list indexes, which
            // the listener relies on when it calls isDownStatusList.get(position).
            isDownStatusList.add(0, defaultItem);
            List<String> isDownStatusAdapterStringItem = new ArrayList<>();

            for (Map<String, Object> item : isDownStatusList) {
                isDownStatusAdapterStringItem.add((String) item.get("dictValue"));
            }
            isDownStatusAdapter = new ArrayAdapter<>(
                    this, R.layout.app_spinner_dropdown_layout, isDownStatusAdapterStringItem);
            isDownStatusAdapter.setDropDownViewResource(R.layout.app_spinner_dropdown_layout);
            binding.isDownloadDropDownBox.setGravity(Gravity.END);
            binding.isDownloadDropDownBox.setAdapter(isDownStatusAdapter);
            binding.isDownloadDropDownBox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only the filter fields change here; the list is not reloaded until confirm,
                    // a calendar click, a refresh or onResume.
                    Map<String, Object> stringObjectMap = isDownStatusList.get(position);
                    Log.i("AdjustMissionActivity", "onItemSelected: " + (String) stringObjectMap.get("dictKey"));
                    isDown = (String) stringObjectMap.get("dictKey");
                    isDownName = (String) stringObjectMap.get("dictValue");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // 筛选抽屉送货员初始化配置
            Log.i("AdjustMissionActivity", "getInitializeData: " + initializeData.getData());
            // The response must carry deliverList as a list of maps that accepts insertion, since
            // the 全部 entry is added to it below.
            List<Map<String, Object>> deliverIdList = (List<Map<String, Object>>) initializeData.getData().get("deliverList");
            Map<String, Object> deliverIdItem = new HashMap<>();
            deliverIdItem.put("deliver_id", "");
            deliverIdItem.put("deliver_name", "全部");
            deliverIdList.add(0, deliverIdItem);
            List<String> deliverIdStringItem = new ArrayList<>();

            for (Map<String, Object> item : deliverIdList) {
                // String.valueOf turns a missing deliver_name into the text "null" instead of
                // failing.
                deliverIdStringItem.add(String.valueOf(item.get("deliver_name")));
            }
            deliverIdAdapter = new ArrayAdapter<>(
                    this, R.layout.app_spinner_dropdown_layout, deliverIdStringItem);
            deliverIdAdapter.setDropDownViewResource(R.layout.app_spinner_dropdown_layout);
            binding.deliverDropDownBox.setGravity(Gravity.END);
            binding.deliverDropDownBox.setAdapter(deliverIdAdapter);
            binding.deliverDropDownBox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Map<String, Object> stringObjectMap = deliverIdList.get(position);
                    Log.i("AdjustMissionActivity", "onItemSelectedDeliver_id: " + stringObjectMap.get("deliver_id"));
                    // Likewise a row without deliver_id stores the text "null", and that text is
                    // then sent as the deliverer filter.
                    deliverId = String.valueOf(stringObjectMap.get("deliver_id"));
                    deliverIdName = String.valueOf(stringObjectMap.get("deliver_name"));

                    // In this branch a second request fetches the regions for the chosen
                    // deliverer, and the region spinner is rebuilt when that reply arrives.
                    if (!StrUtil.isEmptyIfStr(deliverId)) {
                        viewModel.getInitializeByDeliver(deliverId).observe(AdjustMissionActivity.this, initializeData -> {
                            // getData() is dereferenced before the regionList check, so this
                            // relies on the reply always carrying data.
                            if (1 == initializeData.getCode() && null != initializeData.getData().get("regionList")) {
                                // Unlike the other two lists, no 全部 entry is prepended here, so
                                // position indexes regionList directly and the first region is the
                                // initial choice.
                                List<Map<String, Object>> regionList = (List<Map<String, Object>>) initializeData.getData().get("regionList");
                                List<String> regionStringItem = new ArrayList<>();

                                for (Map<String, Object> item : regionList) {
                                    regionStringItem.add(String.valueOf(item.get("region_name")));
                                }
                                regionAdapter = new ArrayAdapter<>(
                                        AdjustMissionActivity.this, R.layout.app_spinner_dropdown_layout, regionStringItem);
                                regionAdapter.setDropDownViewResource(R.layout.app_spinner_dropdown_layout);
                                binding.regionDropDownBox.setGravity(Gravity.END);
                                binding.regionDropDownBox.setAdapter(regionAdapter);
                                binding.regionDropDownBox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        Map<String, Object> stringObjectMap = regionList.get(position);
                                        // region takes region_id while regionName takes
                                        // region_name, keeping the key and its label paired.
                                        region = String.valueOf(stringObjectMap.get("region_id"));
                                        regionName = String.valueOf(stringObjectMap.get("region_name"));
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }
                        });
                    } else {
                        // The other branch empties the region spinner and resets region and its
                        // label to the 全部 defaults, so a region left from an earlier deliverer is
                        // not sent.
                        List<String> regionStringItem = new ArrayList<>();

                        regionAdapter = new ArrayAdapter<>(
                                AdjustMissionActivity.this, R.layout.app_spinner_dropdown_layout, regionStringItem);
                        regionAdapter.setDropDownViewResource(R.layout.app_spinner_dropdown_layout);
                        binding.regionDropDownBox.setGravity(Gravity.END);
                        binding.regionDropDownBox.setAdapter(regionAdapter);
                        regionName = "全部";
                        region = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        }
    }

    /**
     * 处理任务调整列表数据
     */
    private void handleMissionListResponse(RefreshLayout refreshTaskList, AdjustMissionListResponse missionListResponse) {
        // Only pull-to-refresh passes a layout here; every other caller passes null, so this block
        // is skipped for them.
        if (refreshTaskList != null && refreshTaskList.isRefreshing()) {
            refreshTaskList.finishRefresh();
        }

        // Dismissed on every reply, including failures, so the dialog shown in onCreate or on a
        // calendar click does not stay up after a response.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // On a failure code or missing data the adapter keeps its previous rows.
        if (1 == missionListResponse.getCode() && missionListResponse.getData() != null) {
            missionAdapter.setItems(missionListResponse.getData());
            missionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 回退按钮点击
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 刷新任务调整列表
     */
    private void refreshMissionList(RefreshLayout refreshTaskList) {
        // Passes the layout through so the response handler acts on the same control that started
        // the refresh.
        requestMissionList(date, isDown, deliverId, region, query, refreshTaskList);
    }

    /**
     * 展示已筛选条件
     */
    public final void showScreenSummary(String isDown, String deliver, String region, String query) {
        // The order is deliverer, region, status, then the query; the isDown parameter here is the
        // label, since callers pass isDownName. With all defaults and no query the text is
        // 全部,全部,全部, which String.format inserts into the screen_result string.
        StringBuilder sb = new StringBuilder();

        sb.append(deliver);
        sb.append(",");
        sb.append(region);
        sb.append(",");
        sb.append(isDown);

        if (!StrUtil.isEmptyIfStr(query)) {
            sb.append(",");
            sb.append("查询条件：");
            sb.append(query);
        }
        // The summary view is made visible on every call, including the first one at the end of
        // onCreate.
        binding.tvHasScreened.setVisibility(View.VISIBLE);
        binding.tvHasScreened.setText(String.format(getString(R.string.screen_result), sb.toString()));
    }

    /**
     * 初始化点击监听器
     */
    public final void initListeners() {
        binding.ivScreen.setOnClickListener(this::openScreenDrawer);
        binding.ivDrawerClose.setOnClickListener(this::closeScreenDrawer);
        binding.btnConfirm.setOnClickListener(this::onSearchConfirm);
    }

    /**
     * 获取筛选需要的数据
     */
    public final void loadInitializeData() {
        // Until this reply arrives and is bound, the filter spinners have no adapters.
        viewModel.getInitializeInfo().observe(this, this::bindInitializeData);
    }

    /**
     * 加载任务调整列表
     * @param selectDate 日期
     * @param isDown 是否下达
     * @param deliverId 送货员
     * @param region 区域
     * @param query 查询条件
     * @param refreshTaskList 触发刷新的刷新控件，可为空
     */
    public final void requestMissionList(String selectDate, String isDown, String deliverId, String region, String query, RefreshLayout refreshTaskList) {
        // The refresh control is captured in the lambda so the matching reply can act on it; pass
        // null for loads not started by a pull.
        viewModel.getMissionList(selectDate, isDown, deliverId, region, query).observe(this, missionListResponse -> {
            handleMissionListResponse(refreshTaskList, missionListResponse);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppAdjustMissionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must exist before loadInitializeData and the first requestMissionList below, which both
        // call into it.
        viewModel = new ViewModelProvider(this).get(AdjustMissionViewModel.class);

        // 适配器初始化
        missionAdapter = new AdjustMissionAdapter();
        // The adapter must be set before any reply arrives, since handleMissionListResponse writes
        // into it.
        binding.rcyMissionList.setAdapter(missionAdapter);
        binding.rcyMissionList.setLayoutManager(new LinearLayoutManager(this));

        // 点击监听器绑定
        binding.ivBack.setOnClickListener(this::onBackClick);

        // 加载动画初始化
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "获取数据中...");

        // 加载初始化数据
        loadInitializeData();

        // 当前日期
        date = DateUtil.formatCurrentDate("yyyy-MM-dd");
        // date is assigned just above because this first request sends it; the same value seeds
        // the calendar so both agree.
        requestMissionList(date, isDown, deliverId, region, query, null);
        binding.datePicker.setInitializeDate(date);

        // 日历监听
        binding.datePicker.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, int day, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Only the CLICK behaviour reloads; other DateChangeBehavior values leave the list
                // and the date untouched.
                if (dateChangeBehavior == DateChangeBehavior.CLICK) {
                    loadingDialog.show();
                    // The date is rebuilt from the picked numbers joined by hyphens, without the
                    // zero padding of the yyyy-MM-dd value set in onCreate.
                    date = year + "-" + month + "-" + day;
                    requestMissionList(date, isDown, deliverId, region, query, null);
                    showScreenSummary(isDownName, deliverIdName, regionName, query);
                }
            }
        });

        // 刷新任务调整列表
        binding.refreshTaskList.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshTaskList.setOnRefreshListener(this::refreshMissionList);

        initListeners();

        // 可点击项监听设置
        missionAdapter.setFirstActionListener(this::startLicensePlateActivity);
        // With the line above: the first row action opens the plate screen, the second the
        // deliverer screen and the third the driver screen, each getting dist_num and the current
        // id.
        missionAdapter.setSecondActionListener(this::startEditDlvmanActivity);
        missionAdapter.setThirdActionListener(this::startEditDriverActivity);

        // 筛选条件展示
        showScreenSummary(isDownName, deliverIdName, regionName, query);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and again when a reassignment screen started from here closes, so
        // the list is requested again with the current filters. On first launch this makes a
        // second request right after the one in onCreate.
        requestMissionList(date, isDown, deliverId, region, query, null);
    }
}
