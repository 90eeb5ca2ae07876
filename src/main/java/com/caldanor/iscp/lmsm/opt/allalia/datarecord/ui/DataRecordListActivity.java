/*
 * Lists the distribution rows for one day and opens the record screen for a tapped row. onCreate
 * formats today's date, shows a loading dialog and loads that day. A day click in the date picker
 * or a pull-to-refresh loads again through loadRecords. currentDate is the shared state naming the
 * day on screen. Every response goes to onRecordsLoaded, which closes the loading indicators and
 * either gives the rows to the adapter or shows the server message.
 */
package com.caldanor.iscp.lmsm.opt.allalia.datarecord.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldanor.iscp.lmsm.databinding.AppActivityDataRecordListBinding;
import app.dlv.datarecord.DataRecordViewModel;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean.DistListResponse;
import app.dispatch.datarecord.after.DistListAdapter;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.DateChangeBehavior;
import com.caldanor.iscp.lmsm.toolslib.calendar.listener.OnCalendarChangedListener;
import app.common.date.DateUtil;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import app.ui.loading.ProgressDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.joda.time.LocalDate;

import java.util.Locale;

@Route(name = "运行数据登记", path = "/dlv/datarecord")
public class DataRecordListActivity extends BaseActivity {

    /**
     * The day whose rows are shown. It starts in yyyy-MM-dd form from DateUtil, is rebuilt on each
     * picker click, and refresh reloads it.
     */
    public String currentDate;
    /**
     * 配送路线数据
     */
    public DistListAdapter adapter;

    public ProgressDialog loadingDialog;

    public DataRecordViewModel viewModel;

    public AppActivityDataRecordListBinding binding;

    private LiveData<DistListResponse> recordsLiveData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AppActivityDataRecordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(DataRecordViewModel.class);

        binding.ivBack.setOnClickListener(this::onBackClick);

        adapter = new DistListAdapter();
        binding.rcyDistList.setAdapter(adapter);
        binding.rcyDistList.setLayoutManager(new LinearLayoutManager(this));

        // 根据日期格式化
        currentDate = DateUtil.formatCurrentDate("yyyy-MM-dd");
        // The dialog is created already showing; later picker clicks show the same instance again.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "获取数据中");
        loadRecords(currentDate);

        binding.datePicker.setInitializeDate(currentDate);
        binding.datePicker.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, int day, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Only CLICK changes start a load; changes with any other DateChangeBehavior leave
                // currentDate and the list as they are.
                if (dateChangeBehavior == DateChangeBehavior.CLICK) {
                    loadingDialog.show();
                    // Year, month and day are joined with dashes in yyyy-MM-dd form, with month
                    // and day zero padded to two digits.
                    currentDate = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
                    triggerLoad(DataRecordListActivity.this, currentDate);
                }
            }
        });

        binding.refreshDistList.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshDistList.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        // 点击进入 运行数据登记明细
        adapter.setOnDistClickListener((refId, step, name) -> {
            openDataRecord(refId, step, name);
        });

    }

    /**
     * Each call observes the LiveData that getDistList returns for that date and sends every
     * result to onRecordsLoaded.
     */
    public final void loadRecords(String currentDate) {
        if (recordsLiveData != null) {
            recordsLiveData.removeObservers(this);
        }
        recordsLiveData = viewModel.getDistList(currentDate);
        recordsLiveData.observe(this, distListResponse -> {
            onRecordsLoaded(distListResponse);
        });
    }

    private void onRecordsLoaded(DistListResponse distListResponse) {
        //结束下拉刷新动画
        if (binding.refreshDistList.isRefreshing()) {
            binding.refreshDistList.finishRefresh();
        }
        // The dialog is open for the first load and for picker loads; pull-to-refresh never shows
        // it, so this check skips it then.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Code 1 means success; any other code shows the message in a long toast and keeps the
        // rows already shown.
        if (distListResponse.getCode() == 1) {
            AppLogger.logError("DataRecordListActivity", distListResponse.getData().getRows());
            // Unlike a paged list, the day's rows replace the adapter's rows; null rows leave the
            // previous day's rows in place.
            if (distListResponse.getData().getRows() != null) {
                AppLogger.logError("DataRecordListActivity", 1);
                adapter.setDists(distListResponse.getData().getRows());
                adapter.notifyDataSetChanged();
            }
        } else {
            CustomToast.makeNormal(this, distListResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadRecords(currentDate);
    }

    /**
     * Only refId goes into the Intent, as the "refId" extra that DataRecordActivity needs; the
     * activity is started with request code 1.
     */
    private void openDataRecord(String refId, Integer step, String name) {
        Intent intent = new Intent(this, DataRecordActivity.class);
        intent.putExtra("refId", refId);
        startActivityForResult(intent, 1);
    }

    /**
     * 触发刷新
     */
    public static void triggerLoad(DataRecordListActivity activity, String currentDate) {
        activity.loadRecords(currentDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.refreshDistList.autoRefresh();
    }
}
