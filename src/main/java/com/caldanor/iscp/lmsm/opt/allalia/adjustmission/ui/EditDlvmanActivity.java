/*
 * Lists deliverers who can take over a distribution task and, after confirmation, submits the
 * chosen one for it. The task number and current deliverer id arrive as intent extras and are kept
 * across recreation through onSaveInstanceState. searchPersonnel drives every list load (initial,
 * search button, each text change and pull-to-refresh) and hands the results to
 * handlePersonnelResponse. Tapping a row other than the current deliverer opens a ConfirmDialog
 * whose confirm button calls editDlvman. On success, handleEditResult closes the screen one second
 * later.
 */
package com.caldanor.iscp.lmsm.opt.allalia.adjustmission.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import dlv.adjustmission.AdjustMissionViewModel;
import app.adjust.adapter.PersonnelAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;
import com.caldanor.iscp.lmsm.databinding.AppEditDlvmanActivityBinding;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.EditDataResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.PersonnelData;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.PersonnelDataResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 送货员人员调整
 */
public class EditDlvmanActivity extends BaseActivity {
    public AppEditDlvmanActivityBinding binding;
    public ProgressDialog loadingDialog;
    public PersonnelAdapter adapter;
    public AdjustMissionViewModel viewModel;

    /**
     * Read in onCreate and written back in onSaveInstanceState; distNum is sent with every edit,
     * and dlvmanId stops the current deliverer being picked again.
     */
    public String distNum;
    public String dlvmanId;

    /**
     * 处理送货员编辑返回
     */
    private void handleEditResult(ConfirmDialog dialog, EditDataResponse editData) {
        // Success is judged by the response data equalling 1, and the dialog is dismissed on
        // either outcome.
        if (1 == editData.getData()) {
            dialog.dismiss();
            CustomToast.makeWarning(this, "修改送货员姓名成功", Toast.LENGTH_LONG).show();
            // finish runs 1000 ms after the toast is shown, on the main thread's queue.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            dialog.dismiss();
            // On failure the screen stays open, so another deliverer can be picked.
            CustomToast.makeNormal(this, "修改送货员姓名失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 处理送货员人员列表返回数据
     */
    private void handlePersonnelResponse(RefreshLayout refreshLayout, PersonnelDataResponse personnelList) {
        // Only the pull-to-refresh listener passes a layout; all other searches pass null.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // Dismissed on any reply, success or not; the null check lets a search complete even when
        // no dialog has been created.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // On a failure code or missing data the previous rows stay in place.
        if (1 == personnelList.getCode() && null != personnelList.getData()) {
            adapter.setItems(personnelList.getData());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 回退
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 点击搜索按钮
     */
    private void onSearchClick(View view) {
        String searchText = binding.tvSearchBar.getText().toString();
        // The new dialog replaces the stored reference, and handlePersonnelResponse dismisses that
        // stored one when the results arrive.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取数据...");
        searchPersonnel(searchText, null);
    }

    /**
     * 点击确认按钮
     */
    private void confirmEdit(PersonnelData itemData, ConfirmDialog dialog, View view) {
        // The row's org id and org name are sent as the new deliverer id and name, together with
        // the task number this screen received.
        editDlvman(itemData.getOrgId(), itemData.getOrgName(), distNum, dialog);
    }

    /**
     * 处理列表子项点击回调
     */
    private void onPersonnelSelected(PersonnelData itemData) {
        // dlvmanId comes from the launching intent or saved state and must not be null here, since
        // equals is called on it.
        if (dlvmanId.equals(itemData.getOrgId())) {
            CustomToast.makeLight(this, "请勿选择重复的送货员", Toast.LENGTH_LONG).show();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(EditDlvmanActivity.this);
            dialog.setCancelable(true);
            // Both flags let the user close the dialog without choosing, which leaves the task
            // unchanged.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.setMessage("是否将送货员姓名修改为：" + itemData.getOrgName());
            dialog.getCancelButton().setOnClickListener(view -> dialog.dismiss());
            dialog.getConfirmButton().setOnClickListener(view -> {
                confirmEdit(itemData, dialog, view);
            });
        }
    }

    /**
     * 修改送货员姓名
     * @param dlvmanId 送货员id
     * @param dlvmanName 送货员姓名
     * @param distNum 送货单号
     * @param dialog 确认框
     */
    public final void editDlvman(String dlvmanId, String dlvmanName, String distNum, ConfirmDialog dialog) {
        viewModel.getDlvManEditData(dlvmanId, dlvmanName, distNum).observe(this, editData -> {
            handleEditResult(dialog, editData);
        });
    }

    /**
     * 查询送货员
     * @param queryDlvman 查询条件（送货员姓名）
     * @param refreshLayout 触发刷新的刷新控件，可为空
     */
    public final void searchPersonnel(String queryDlvman, RefreshLayout refreshLayout) {
        // The query is sent exactly as typed, including the empty string used for the first load.
        viewModel.getDlvManList(queryDlvman).observe(this, personnelList -> {
            handlePersonnelResponse(refreshLayout, personnelList);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppEditDlvmanActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 获取参数
        Intent originIntent = getIntent();
        // Extras are read first and then replaced by saved state when the activity is recreated,
        // so the values from onSaveInstanceState take precedence.
        distNum = originIntent.getStringExtra("dist_num");
        dlvmanId = originIntent.getStringExtra("dlvman_id");

        // 恢复页面重建前保存的数据
        if (savedInstanceState != null) {
            distNum = savedInstanceState.getString("dist_num");
            dlvmanId = savedInstanceState.getString("dlvman_id");
        }

        // 监听器绑定
        binding.ivBack.setOnClickListener(this::onBackClick);

        viewModel = new ViewModelProvider(this).get(AdjustMissionViewModel.class);

        // 适配器初始化
        adapter = new PersonnelAdapter();
        binding.appDlvmanList.setAdapter(adapter);
        binding.appDlvmanList.setLayoutManager(new LinearLayoutManager(this));
        binding.btnSearchBar.setOnClickListener(this::onSearchClick);

        // 下拉刷新配置
        binding.refreshCustSearchList.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshCustSearchList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                String searchText = binding.tvSearchBar.getText().toString();
                searchPersonnel(searchText, refreshLayout);
            }
        });

        // 监听搜索框内容
        binding.tvSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text starts a search, without showing the loading dialog.
                searchPersonnel(s.toString(), null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 监听列表子项点击
        adapter.setOnPersonnelClickListener(this::onPersonnelSelected);

        // Created before the first search so that search's reply can dismiss it.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取数据...");
        searchPersonnel("", null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys onCreate reads, so recreation restores the task number and
        // current deliverer.
        outState.putString("dist_num", distNum);
        outState.putString("dlvman_id", dlvmanId);
    }
}
