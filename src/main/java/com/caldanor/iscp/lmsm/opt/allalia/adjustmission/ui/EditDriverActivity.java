/*
 * Lets the user pick a replacement driver for a delivery from a searchable list and submits the
 * change. onCreate reads the dist_num and driver_id extras, then builds the adapter, wires the
 * listeners and issues the first load. Every load goes through loadDriverList, and its response
 * handler closes any loading dialog and replaces the list items. Tapping a row opens a
 * confirmation dialog, and its confirm button sends the edit through updateDriverName. A reported
 * success closes the screen shortly afterwards.
 */
package com.caldanor.iscp.lmsm.opt.allalia.adjustmission.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldanor.iscp.lmsm.databinding.AppEditDriverActivityBinding;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.EditDataResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.PersonnelData;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.PersonnelDataResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;

import androidx.lifecycle.ViewModelProvider;

import dlv.adjustmission.AdjustMissionViewModel;
import app.adjust.adapter.PersonnelAdapterAlt;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 选择修改的驾驶员
 */
public class EditDriverActivity extends BaseActivity {
  public AppEditDriverActivityBinding binding;
  /**
   * Id of the driver already assigned. A picked row whose org id matches it is rejected.
   */
  public String driverId;
  /**
   * Delivery number, forwarded unchanged to the edit request.
   */
  public String distNum;
  public AdjustMissionViewModel viewModel;
  /**
   * Set by the initial load and by the search button. Loads from text changes and pull gestures
   * run without it.
   */
  public ProgressDialog loadingDialog;
  public PersonnelAdapterAlt adapter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding=AppEditDriverActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    Intent intent=getIntent();
    distNum=intent.getStringExtra("dist_num");
    driverId=intent.getStringExtra("driver_id");
    // Saved values take precedence over the extras, so the ids survive recreation under the same
    // keys that onSaveInstanceState writes.
    if(savedInstanceState!=null) {
      distNum=savedInstanceState.getString("dist_num");
      driverId=savedInstanceState.getString("driver_id");
    }
    // initResource must come first because initListener registers a listener on the adapter it
    // creates. initData creates the view model before the first load needs it.
    initResource();
    initListener();
    initData();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("dist_num",distNum);
    outState.putString("driver_id",driverId);
  }

  private void initListener() {
    binding.ivBack.setOnClickListener(view -> onBackClicked(view));
    binding.btnSearchBar.setOnClickListener(view -> onSearchClicked(view));
    binding.refreshCustSearchList.setRefreshHeader(new ClassicsHeader(this));
    binding.refreshCustSearchList.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        String keyword=binding.tvSearchBar.getText().toString();
        loadDriverList(keyword,refreshLayout);
      }
    });
    adapter.setOnPersonnelClickListener(data -> onDriverSelected(data));
    //文本变化监听
    binding.tvSearchBar.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s,int start,int count,int after) {
      }

      @Override public void onTextChanged(CharSequence s,int start,int before,int count) {
        loadDriverList(s.toString(),null);
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
  }

  private void onDriverSelected(PersonnelData data) {
    // A row's org id is used as the driver id. The same value is sent as driverId when the edit is
    // confirmed.
    if(driverId.equals(data.getOrgId())) {
      CustomToast.makeLight(this,"请勿选择重复的驾驶员",Toast.LENGTH_LONG).show();
    } else {
      ConfirmDialog confirmDialog=new ConfirmDialog(this);
      confirmDialog.setCancelable(true);
      confirmDialog.setCanceledOnTouchOutside(true);
      confirmDialog.show();
      // The message is set after show(), once the dialog is on screen.
      confirmDialog.setMessage("是否将驾驶员姓名修改为："+data.getOrgName());
      confirmDialog.getCancelButton().setOnClickListener(view -> confirmDialog.dismiss());
      confirmDialog.getConfirmButton()
          .setOnClickListener(view -> onConfirmEdit(data,confirmDialog,view));
    }
  }

  private void onConfirmEdit(PersonnelData data,ConfirmDialog confirmDialog,View v) {
    updateDriverName(data.getOrgId(),data.getOrgName(),distNum,confirmDialog);
  }

  private void onSearchClicked(View view) {
    String keyword=binding.tvSearchBar.getText().toString();
    loadingDialog= ProgressDialog.showProgressWithMessage(this,"正在获取数据...");
    loadDriverList(keyword,null);
  }

  private void onBackClicked(View view) {
    finish();
  }

  private void initData() {
    viewModel=new ViewModelProvider(this).get(AdjustMissionViewModel.class);
    loadingDialog= ProgressDialog.showProgressWithMessage(this,"正在获取数据...");
    // The first load uses an empty keyword and shows the loading dialog.
    loadDriverList("",null);
  }

  private void initResource() {
    adapter=new PersonnelAdapterAlt();
    binding.appDriverList.setAdapter(adapter);
    LinearLayoutManager layoutManager=new LinearLayoutManager(this);
    binding.appDriverList.setLayoutManager(layoutManager);
  }

  /**
   * The keyword is sent exactly as typed, with no case change.
   */
  public final void loadDriverList(String keyword,final RefreshLayout refreshLayout) {
    viewModel.getDriverList(keyword)
        .observe(this,dataResponse -> handleListResponse(refreshLayout,dataResponse));
  }

  /**
   * The refresh state and the loading dialog are cleared whatever the outcome. On a code other
   * than 1, or on null data, the current items stay visible.
   */
  private void handleListResponse(RefreshLayout refreshLayout,
      PersonnelDataResponse dataResponse) {
    //取消刷新
    if(refreshLayout!=null&&refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    if(loadingDialog!=null&&loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    if(1==dataResponse.getCode()&&dataResponse.getData()!=null) {
      adapter.setItems(dataResponse.getData());
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * 修改驾驶员
   */
  public final void updateDriverName(String driverId,String driverName,String distNum,
      ConfirmDialog confirmDialog) {
    viewModel.getDriverEditData(driverId,driverName,distNum)
        .observe(this,dataResponse -> handleEditResult(confirmDialog,dataResponse));
  }

  private void handleEditResult(ConfirmDialog confirmDialog,EditDataResponse dataResponse) {
    // Success here is data equal to 1, not the response code that the list check uses. The dialog
    // is dismissed on both branches.
    if(1==dataResponse.getData()) {
      confirmDialog.dismiss();
      CustomToast.makeWarning(this,"修改驾驶员姓名成功",Toast.LENGTH_LONG).show();
      // The activity finishes 1000 ms after the success toast is shown.
      new Handler().postDelayed(new Runnable() {
        public void run() {
          EditDriverActivity.this.finish();
        }
      },1000);
    } else {
      confirmDialog.dismiss();
      CustomToast.makeNormal(this,"修改驾驶员姓名失败",Toast.LENGTH_LONG).show();
    }
  }
}
