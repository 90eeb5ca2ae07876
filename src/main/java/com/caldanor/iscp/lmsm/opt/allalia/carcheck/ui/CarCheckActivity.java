/*
 * Shows the cars to check for a chosen day and opens a check detail for a tapped car. onCreate
 * wires the views, view model and adapter, then loads the list for today's date. Calendar clicks,
 * pull-to-refresh and onResume all reload through loadCarList, which observes the view model
 * result and hands it to onCarListLoaded. onCarListLoaded stops the refresh, hides the loading
 * dialog and fills the adapter. Tapping a row first fetches the highest check type and only then
 * starts CarCheckDetailActivity.
 */
package com.caldanor.iscp.lmsm.opt.allalia.carcheck.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldanor.iscp.lmsm.databinding.AppCarCheckActivityBinding;
import com.caldanor.iscp.lmsm.opt.allalia.carcheck.bean.CarCheckData;
import com.caldanor.iscp.lmsm.opt.allalia.carcheck.bean.CarCheckResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.DateChangeBehavior;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.caldanor.iscp.lmsm.toolslib.calendar.listener.OnCalendarChangedListener;
import app.common.date.DateUtil;
import app.ui.loading.ProgressDialog;
import app.carcheck.CarCheckViewModel;
import app.carcheck.ui.CarCheckAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.joda.time.LocalDate;

/**
 * 车辆检查列表页面
 */
@Route(path = "/dlv/carcheck", name = "车辆检查")
public class CarCheckActivity extends BaseActivity {

    public AppCarCheckActivityBinding binding;
    public CarCheckAdapter adapter;
    public ProgressDialog loadingDialog;
    public String selectedDate;
    public CarCheckViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = AppCarCheckActivityBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.ivBack.setOnClickListener(this::onBackClicked);
        this.viewModel = new ViewModelProvider(this).get(CarCheckViewModel.class);
        this.adapter = new CarCheckAdapter();
        this.binding.rcyCarCheckList.setAdapter(this.adapter);
        this.binding.rcyCarCheckList.setLayoutManager(new LinearLayoutManager(this));
        // The dialog is shown before the first load, and onCarListLoaded dismisses it once a
        // result arrives.
        this.loadingDialog = ProgressDialog.showProgressWithMessage(this, "获取数据中...");
        this.selectedDate = DateUtil.formatCurrentDate("yyyy-MM-dd");
        this.loadCarList(this.selectedDate, null);
        this.binding.datePicker.setInitializeDate(this.selectedDate);
        this.binding.datePicker.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, int day, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Only a CLICK change reloads the list; every other DateChangeBehavior is ignored.
                if (dateChangeBehavior == DateChangeBehavior.CLICK) {
                    CarCheckActivity.this.loadingDialog.show();
                    // Month and day are not zero-padded, so month 3 and day 5 give the suffix
                    // -3-5, unlike the yyyy-MM-dd string used for the first load.
                    CarCheckActivity.this.selectedDate = year + "-" + month + "-" + day;
                    CarCheckActivity.this.loadCarList(CarCheckActivity.this.selectedDate, null);
                }
            }
        });
        this.binding.refreshTaskList.setRefreshHeader(new ClassicsHeader(this));
        // onRefresh passes the refresh layout along so that onCarListLoaded can act on it once
        // loading finishes.
        this.binding.refreshTaskList.setOnRefreshListener(this::onRefresh);
        this.adapter.setClickListener(this::onCarSelected);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list when the user returns from the detail screen. On first
        // start this runs right after onCreate, so a second load follows the one issued there.
        this.loadCarList(this.selectedDate, null);
    }

    /**
     * refreshLayout is null for loads that did not come from a pull. A response whose code is not
     * 1, or whose data is null, leaves the current adapter items in place.
     */
    private void onCarListLoaded(RefreshLayout refreshLayout, CarCheckResponse response) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (1 != response.getCode()) {
            return;
        }
        if (response.getData() != null) {
            this.adapter.setItems(response.getData());
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * maxCheckType is an Integer, so it goes into the Serializable overload of putExtra and a null
     * value is passed through rather than unboxed.
     */
    private void startDetailActivity(String dist_num, String car_id, String car_license, Integer maxCheckType) {
        Intent intent = new Intent(this, CarCheckDetailActivity.class);
        intent.putExtra("dist_num", dist_num);
        intent.putExtra("car_id", car_id);
        intent.putExtra("car_license", car_license);
        intent.putExtra("check_type", maxCheckType);
        startActivity(intent);
    }

    private void onBackClicked(View view) {
        this.finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        this.loadCarList(this.selectedDate, refreshLayout);
    }

    /**
     * Receives the row from the adapter's click listener and starts the two-step detail open.
     */
    private void onCarSelected(CarCheckData data) {
        openCheckDetail(data.getDist_num(), data.getCar_id(), data.getCar_license());
    }

    /**
     * Observes getDistNumListAsync with this activity as owner. refreshLayout is captured in the
     * lambda so the result callback can act on a pull-to-refresh.
     */
    public final void loadCarList(String date, RefreshLayout refreshLayout) {
        viewModel.getDistNumListAsync(date).observe(CarCheckActivity.this,
                (response) -> onCarListLoaded(refreshLayout, response));
    }

    /**
     * The detail screen opens only inside the callback, after getMaxCheckTypeAsync has produced a
     * value for this distribution number and car.
     */
    public final void openCheckDetail(String distNum, String carId, String carLicense) {
        viewModel.getMaxCheckTypeAsync(distNum, carId).observe(
                this,
                (maxCheckType) -> startDetailActivity(distNum, carId, carLicense, maxCheckType));
    }
}
