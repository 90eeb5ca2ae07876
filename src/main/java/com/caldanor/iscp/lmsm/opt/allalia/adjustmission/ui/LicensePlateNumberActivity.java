/*
 * Lets the user pick a replacement vehicle plate for a delivery from a searchable list and submits
 * the change. It follows the same flow as the driver screen, keyed by the car_id extra instead.
 * The view model is created and the first load is issued before the listeners are attached. Every
 * search keyword is upper-cased before it is sent. The edit request carries only the car id and
 * the delivery number.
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

import com.caldanor.iscp.lmsm.databinding.AppLicensePlateNumberActivityBinding;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.EditDataResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.LicensePlateNumberData;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.LicensePlateNumberListResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;

import androidx.lifecycle.ViewModelProvider;

import dlv.adjustmission.AdjustMissionViewModel;
import app.adjust.adapter.LicensePlateAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 选择修改的车牌号
 */
public class LicensePlateNumberActivity extends BaseActivity {
  /**
   * Null until the first load; handleListResponse checks for null before dismissing.
   */
  public ProgressDialog loadingDialog=null;

  public LicensePlateAdapter adapter;
  public AppLicensePlateNumberActivityBinding binding;
  public AdjustMissionViewModel viewModel;
  /**
   * Car id of the current vehicle. A picked row with the same car id is rejected.
   */
  public String carId;
  public String distNum;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding=AppLicensePlateNumberActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    Intent intent=getIntent();
    distNum=intent.getStringExtra("dist_num");
    carId=intent.getStringExtra("car_id");
    // Saved state overrides the intent extras, using the keys written in onSaveInstanceState.
    if(savedInstanceState!=null) {
      distNum=savedInstanceState.getString("dist_num");
      carId=savedInstanceState.getString("car_id");
    }
    initResource();
    // initResource must precede initEvent, which sets the click listener on the adapter. Here the
    // first load starts before any listener exists.
    initData();
    initEvent();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("dist_num",distNum);
    outState.putString("car_id",carId);
  }

  private void initResource() {
    adapter=new LicensePlateAdapter();
    binding.appLicenseNumberList.setAdapter(adapter);
    LinearLayoutManager layoutManager=new LinearLayoutManager(this);
    binding.appLicenseNumberList.setLayoutManager(layoutManager);
  }

  private void initData() {
    viewModel=new ViewModelProvider(this).get(AdjustMissionViewModel.class);
    loadingDialog= ProgressDialog.showProgressWithMessage(this,"正在获取数据...");
    loadPlateList("",null);
  }

  private void initEvent() {
    binding.ivBack.setOnClickListener(view -> onBackClicked(view));
    binding.btnSearchBar.setOnClickListener(view -> onSearchClicked(view));
    binding.refreshCustSearchList.setRefreshHeader(new ClassicsHeader(this));
    binding.refreshCustSearchList.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        String keyword=binding.tvSearchBar.getText().toString();
        loadPlateList(keyword,refreshLayout);
      }
    });
    adapter.setOnLicensePlateClickListener(data -> onPlateSelected(data));
    binding.tvSearchBar.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s,int start,int count,int after) {
      }

      @Override public void onTextChanged(CharSequence s,int start,int before,int count) {
        loadPlateList(s.toString(),null);
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
  }

  private void onPlateSelected(LicensePlateNumberData data) {
    if(carId.equals(data.getCar_id())) {
      CustomToast.makeLight(this,"请勿选择重复的车牌号",Toast.LENGTH_LONG).show();
    } else {
      ConfirmDialog confirmDialog=new ConfirmDialog(this);
      confirmDialog.setCancelable(true);
      confirmDialog.setCanceledOnTouchOutside(true);
      confirmDialog.show();
      // The user confirms by plate text, but onConfirmEdit sends the row's car id.
      confirmDialog.setMessage("是否将车牌号修改为："+data.getCar_license());
      confirmDialog.getCancelButton().setOnClickListener(view -> confirmDialog.dismiss());
      confirmDialog.getConfirmButton()
          .setOnClickListener(view -> onConfirmEdit(data,confirmDialog,view));
    }
  }

  private void onConfirmEdit(LicensePlateNumberData data,ConfirmDialog confirmDialog,View v) {
    // Only the new car id and the delivery number go to the request; the plate text is not sent.
    updatePlateNumber(data.getCar_id(),distNum,confirmDialog);
  }

  private void onSearchClicked(View view) {
    String keyword=binding.tvSearchBar.getText().toString();
    loadingDialog= ProgressDialog.showProgressWithMessage(this,"正在获取数据...");
    loadPlateList(keyword,null);
  }

  private void onBackClicked(View view) {
    finish();
  }

  /**
   * The refresh state and the loading dialog are closed even on failure. The list is replaced only
   * when the code is 1 and data is non-null; otherwise the old items remain.
   */
  private void handleListResponse(RefreshLayout refreshLayout,
      LicensePlateNumberListResponse licensePlateNumberListResponse) {
    //取消刷新
    if(refreshLayout!=null&&refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    if(loadingDialog!=null&&loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    if(1==licensePlateNumberListResponse.getCode()&&licensePlateNumberListResponse.getData()!=null) {
      adapter.setItems(licensePlateNumberListResponse.getData());
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * 修改车牌号
   */
  public final void updatePlateNumber(String carId,String distNum,ConfirmDialog confirmDialog) {
    viewModel.getLicensePlateEditData(carId,distNum)
        .observe(this,editDataResponse -> handleEditResult(confirmDialog,editDataResponse));
  }

  private void handleEditResult(ConfirmDialog confirmDialog,EditDataResponse editDataResponse) {
    // The edit counts as successful only when data equals 1. Any other value dismisses the dialog
    // and shows the failure toast.
    if(1==editDataResponse.getData()) {
      confirmDialog.dismiss();
      CustomToast.makeWarning(this,"修改车牌号成功",Toast.LENGTH_LONG).show();
      //延迟一秒
      new Handler().postDelayed(new Runnable() {
        public void run() {
          LicensePlateNumberActivity.this.finish();
        }
      },1000);
    } else {
      confirmDialog.dismiss();
      CustomToast.makeNormal(this,"修改车牌号失败",Toast.LENGTH_LONG).show();
    }
  }

  public final void loadPlateList(String keyword,final RefreshLayout refreshLayout) {
    // Every load path upper-cases the keyword first, so typing "ab12" queries "AB12".
    viewModel.getLicensePlateList(toUpperCase(keyword))
        .observe(this,dataResponse -> handleListResponse(refreshLayout,dataResponse));
  }

  /**
   * Builds the result one char at a time, so the output always has the same length as the input.
   * Only chars for which isLowerCase holds are changed; digits and other scripts pass through, so
   * "x9y" becomes "X9Y". A null input yields "" rather than null.
   */
  public static String toUpperCase(String str) {
    StringBuffer upperStrBuf=new StringBuffer();
    if(str!=null) {
      for(int i=0;i<str.length();i++) {
        char c=str.charAt(i);
        if(Character.isLowerCase(c)) {
          upperStrBuf.append(Character.toUpperCase(c));
        } else {
          upperStrBuf.append(c);
        }
      }
    }
    return upperStrBuf.toString();
  }
}
