/*
 * Hosts one of two fragments for the dispatch document named by the "refId" extra:
 * DataRecordPreFragment when step is 0 and DataRecordAfterFragment when step is 1. The starting
 * step comes from the "step" extra, and the action-bar spinner text follows it. Tapping the
 * spinner opens a single-choice dialog that switches between the two. After the first fragment is
 * shown, fetchInfoCount is observed, and if the record for this refId already has an info_num, the
 * detail fragment takes over. step is the shared state that keeps the dialog's preselection, the
 * spinner text and the shown fragment in line.
 */
package com.caldanor.iscp.lmsm.opt.allalia.datarecord.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityDatarecordBinding;
import app.dlv.datarecord.DataRecordViewModel;
import app.dispatch.datarecord.after.DataRecordAfterFragment;
import app.dispatch.datarecord.after.DataRecordPreFragment;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import app.ui.dialog.SingleChoiceDialog;

import util.lang.common.number.NumberUtils;
import lib.common.util.text.StringUtils;

import java.util.Arrays;

/**
 * The route lets this screen be opened by its ARouter path as well as by an explicit Intent.
 */
@Route(name = "运行数据登记明细", path = "/dlv/datarecord/detail")
public class DataRecordActivity extends BaseActivity implements View.OnClickListener {

    public AppActivityDatarecordBinding binding;
    /**
     * 0跳转输入页面,1跳转数据登记详情页面
     */
    public int step = 0;
    /**
     * 调度 单凭证号
     */
    public String refId = "";
    /**
     * 共用的viewModel
     */
    public DataRecordViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra becomes "" so refId is never null when it is later concatenated and
        // passed to the fragments.
        refId = intent.getStringExtra("refId") == null ? "" : intent.getStringExtra("refId");
        if (StringUtils.isEmpty(refId)) {
            CustomToast.makeLight(this, "配送单号为空，请重新选择", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Any value other than 1, including the default 0 when the extra is missing, shows the
        // entry fragment below.
        step = intent.getIntExtra("step", 0);

        AppLogger.logError("DataRecordActivity", " -- onCreate -- refId:" + refId);
        AppLogger.logError("DataRecordActivity", " -- onCreate -- step:" + step);

        binding = AppActivityDatarecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(DataRecordViewModel.class);

        // Index 0 of pics labels step 0 and index 1 labels step 1 everywhere in this class, so the
        // array needs at least two entries.
        String[] pics = getResources().getStringArray(R.array.data_record_steps);

        if (step == 1) {
            showDetailFragment();
            binding.actionBarSpinner.setText("" + pics[1]);
        } else {
            showDataRecordFragment();
            binding.actionBarSpinner.setText("" + pics[0]);
        }

        binding.actionBarSpinner.setOnClickListener(v -> {
            showTabDialog(pics, v);
        });
        binding.ivBack.setOnClickListener(this);

        // 已有登记单号时切换到详情页面
        viewModel.fetchInfoCount(refId).observe(this, dataRecordTaskDetailResponse -> {

            // A null response or null data keeps the fragment chosen from the extras.
            if (dataRecordTaskDetailResponse == null || dataRecordTaskDetailResponse.getData() == null) {
                return;
            }

            // A non-empty info_num forces step 1 and the detail fragment even if the screen opened
            // at step 0, so the dialog then preselects item 1.
            if (StringUtils.isNotEmpty(dataRecordTaskDetailResponse.getData().getInfo_num())) {
                step = 1;
                DataRecordAfterFragment fragment = DataRecordAfterFragment.newInstance(refId);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(binding.fragmentContainer.getId(), fragment);
                ft.commit();
                binding.actionBarSpinner.setText("" + pics[1]);

                if (NumberUtils.isNumber(dataRecordTaskDetailResponse.getData().getThis_mil())) {
                    "0.00".equals(dataRecordTaskDetailResponse.getData().getThis_mil());
                }

            }

        });

    }

    /**
     * Each call creates a new fragment for the current refId instead of reusing an earlier one.
     */
    public final void showDataRecordFragment() {
        DataRecordPreFragment fragment = DataRecordPreFragment.newInstance(refId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(binding.fragmentContainer.getId(), fragment);
        ft.commit();
    }

    public final void showDetailFragment() {
        DataRecordAfterFragment fragment = DataRecordAfterFragment.newInstance(refId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(binding.fragmentContainer.getId(), fragment);
        ft.commit();
    }

    /**
     * 选择项目
     */
    private void showTabDialog(String[] pics, View view) {
        SingleChoiceDialog dialog = new SingleChoiceDialog(this);
        dialog.setItems(Arrays.asList(pics), step, null);
        dialog.setConfirmListener((which) -> {
            onTabSelected(pics, dialog, which);
        });
        dialog.setCancelListener((which) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Index 0 and 1 map straight to steps; any other index only closes the dialog.
     */
    private void onTabSelected(String[] pics, SingleChoiceDialog dialog, int which) {
        if (which == 0) {
            step = 0;
            showDataRecordFragment();
            binding.actionBarSpinner.setText("" + pics[0]);
        } else if (which == 1) {
            step = 1;
            showDetailFragment();
            binding.actionBarSpinner.setText("" + pics[1]);
        }
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // ivBack is the only view acted on here; a click on it closes the screen.
        if (v == binding.ivBack) {
            finish();
        }
    }

}
