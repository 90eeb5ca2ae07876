/*
 * Lists vehicle check records for one date and opens the check editor. selectedDate starts as
 * today in "yyyy-MM-dd" form and changes when a calendar day is clicked. It is the single query
 * input shared by onResume, pull-to-refresh and date clicks, all of which go through
 * loadCheckList. Results arrive in showCheckList, which switches between the list and the empty
 * tip. Tapping a row opens CarCheckNewAddActivity with that record's check_id, and the add button
 * opens it with no id.
 */
package com.caldanor.iscp.lmsm.opt.allalia.carchecknew.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldanor.iscp.lmsm.databinding.AppActivityCarCheckNewBinding;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckListItem;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.DateChangeBehavior;
import com.scwang.smart.refresh.header.ClassicsHeader;

import androidx.lifecycle.ViewModelProvider;

import app.carcheck.data.CarCheckViewModel;
import app.carcheck.adapter.CarListAdapter;
import com.caldanor.iscp.lmsm.toolslib.calendar.listener.OnCalendarChangedListener;
import app.common.date.DateUtil;
import app.ui.loading.ProgressDialog;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * 车辆三检列表页面
 */
@Route(name = "车辆一日三检", path = "/dlv/carchecknew")
public class CarCheckNewListActivity extends BaseActivity {

    public AppActivityCarCheckNewBinding binding;

    public CarCheckViewModel viewModel;

    // 车辆列表查询条件日期
    public String selectedDate;

    public CarListAdapter listAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityCarCheckNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");

        binding.tvTitle.setText(title);

        binding.ivBack.setOnClickListener(this::goBack);

        selectedDate = DateUtil.formatCurrentDate("yyyy-MM-dd");

        viewModel = new ViewModelProvider(this).get(CarCheckViewModel.class);

        listAdapter = new CarListAdapter();
        binding.rcyCarCheckList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcyCarCheckList.setAdapter(listAdapter);

        // The adapter calls this with the tapped row's CarCheckListItem.
        listAdapter.setOnCarClickListener(car -> { //点击具体车辆，跳转详情页面。
            openCheckDetail(car);
        });

        //日期处理
        binding.datePicker.setInitializeDate(selectedDate);
        //日期挑选
        binding.datePicker.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, int day, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Only CLICK changes reload the list. Any other change behaviour leaves
                // selectedDate and the list as they were.
                if (dateChangeBehavior == DateChangeBehavior.CLICK){
                    // The parts are joined without zero padding, so day 7 of month 3 gives "-3-7"
                    // after the year, while the initial value from DateUtil uses the "yyyy-MM-dd"
                    // pattern.
                    selectedDate = year + "-" + month + "-" + day;
                    reloadList(selectedDate);
                }
            }
        });

        binding.refreshList.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshList.setOnRefreshListener(this::onRefreshRequested);


        binding.btnAdd.setOnClickListener(this::openAddPage); //点击新增按钮，跳转新增页面。

    }

    private void openAddPage(View view) {
        // No checkId extra is put, so the editor reads null and builds a new record.
        Intent intent = new Intent(this, CarCheckNewAddActivity.class);

        startActivity(intent);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadCheckList(selectedDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first load happens here. It also reloads the
        // list whenever the user returns from the editor.
        loadCheckList(selectedDate);
    }

    public final void loadCheckList(String selectedDate) {
        ProgressDialog dialog = ProgressDialog.showProgress(this);
        // Every call opens its own progress dialog, and the callback passes that dialog to
        // showCheckList so it gets dismissed.
        viewModel.loadCarCheckList(selectedDate).observe(this, carCheckItems -> showCheckList(dialog, carCheckItems));
    }

    private void showCheckList(ProgressDialog dialog, List<CarCheckListItem> carCheckItems) {
        dialog.dismiss();
        if (binding.refreshList.isRefreshing()) {
            binding.refreshList.finishRefresh();
        }
        // A null list is treated as a failed load and shows a toast, while an empty list only
        // shows the empty tip. In both cases the RecyclerView is hidden.
        if (carCheckItems != null) {
            if (carCheckItems.size() > 0) {
                AppLogger.logInfo("CarCheckNewListActivity", "carCheckItems=" + carCheckItems);
                binding.tvEmptyTips.setVisibility(View.GONE);
                binding.rcyCarCheckList.setVisibility(View.VISIBLE);
                // The whole list is replaced and rebound with notifyDataSetChanged rather than
                // updated item by item.
                listAdapter.setCars(carCheckItems);
                listAdapter.notifyDataSetChanged();
            } else {
                binding.tvEmptyTips.setVisibility(View.VISIBLE);
                binding.rcyCarCheckList.setVisibility(View.GONE);
            }
        } else {
            binding.tvEmptyTips.setVisibility(View.VISIBLE);
            binding.rcyCarCheckList.setVisibility(View.GONE);
            CustomToast.makeNormal(this, "无法获取到已检查列表", Toast.LENGTH_SHORT).show();
        }
    }

    private void reloadList(String selectedDate) {
        loadCheckList(selectedDate);
    }

    private void openCheckDetail(CarCheckListItem car) {
        Intent intent = new Intent(this, CarCheckNewAddActivity.class);
        // Passing check_id as "checkId" sends the editor into its edit branch, unless StringUtils.isEmpty holds
        // for that id.
        intent.putExtra("checkId", car.getCheck_id());

        startActivity(intent);
    }

    private void goBack(View view) {
        finish();
    }
}
