/*
 * Form screen that creates a delivery point on a route handed in by the caller. On start it rounds
 * the cached device position to six decimals and shows it. When both values are non-zero, it asks
 * the view model to reverse-geocode the position and prefills the address. Submit checks name,
 * route, address and coordinates in that order, then sends them through the view model's addPoint.
 * The screen closes when the result code is 1. Tapping the coordinates opens the map screen on
 * them.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distpoint.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.caldanor.iscp.lmsm.databinding.AppActivityDistPointAddBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.gis.bean.GeoCodeRegeoDTO;

import app.allalia.distpoint.DistPointViewModel;
import app.location.LocationCache;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;
import lib.common.util.text.StringUtils;

import java.math.BigDecimal;

/**
 * 新增配送点
 */
public class DistPointAddActivity extends BaseActivity {

    /**
     * Set only from the "rutId" and "rutName" intent extras. The list screen passes its current
     * selection, which is an empty string if no route has loaded, and submit rejects that.
     */
    private String rutId;
    private String rutName;

    /**
     * Filled later in onCreate from the location cache as six-decimal text. Both click listeners
     * read these fields at click time, so the listeners can be registered before the values are
     * set.
     */
    private String longitude;
    private String latitude;

    private AppActivityDistPointAddBinding viewBinding;
    private DistPointViewModel viewModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = AppActivityDistPointAddBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        viewModel = new ViewModelProvider(this).get(DistPointViewModel.class);
        Intent intent = getIntent();
        rutId = intent.getStringExtra("rutId");
        rutName = intent.getStringExtra("rutName");
        viewBinding.tvRut.setText(rutName);

        viewBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pointName = viewBinding.etPointName.getText().toString();
                if(StringUtils.isEmpty(pointName)){
                    CustomToast.makeLight(DistPointAddActivity.this,"请填写配送点名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(StringUtils.isEmpty(rutId)){
                    CustomToast.makeLight(DistPointAddActivity.this,"请选择线路", Toast.LENGTH_SHORT).show();
                    return;
                }
                String address = viewBinding.etAddress.getText().toString();
                if(StringUtils.isEmpty(address)){
                    CustomToast.makeLight(DistPointAddActivity.this,"请填写配送点地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(StringUtils.isEmpty(longitude) || StringUtils.isEmpty(latitude)){
                    CustomToast.makeLight(DistPointAddActivity.this,"未获取到经纬度", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays up until the observer fires, and every result, success or
                // failure, dismisses it.
                ProgressDialog loadingDialog = ProgressDialog.showProgressWithMessage(DistPointAddActivity.this,"提交中...");
                loadingDialog.show();
                LiveData<BaseResult> liveData = viewModel.addPoint(pointName,rutId,address,longitude,latitude);
                liveData.observe(DistPointAddActivity.this, new Observer<BaseResult>() {
                    @Override
                    public void onChanged(BaseResult baseResult) {
                        loadingDialog.dismiss();
                        // Only code 1 counts as success. On any other code the form stays open
                        // with its input kept.
                        if(baseResult.getCode()==1) {
                            CustomToast.makeWarning(DistPointAddActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            DistPointAddActivity.this.finish();
                        }else{
                            CustomToast.makeNormal(DistPointAddActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // Rounds half-up to six decimal places, e.g. 116.4073969 becomes "116.407397". This same
        // text is shown, geocoded and submitted.
        longitude = new BigDecimal(LocationCache.longitude).setScale(6, BigDecimal.ROUND_HALF_UP).toString();
        latitude = new BigDecimal(LocationCache.latitude).setScale(6, BigDecimal.ROUND_HALF_UP).toString();
        // Shown as latitude first, then longitude, separated by a space.
        viewBinding.tvLonLat.setText(latitude+" "+longitude);
        // only look up the address once a position is known
        if(Double.parseDouble(longitude)!=0  &&  Double.parseDouble(latitude)!=0) {
            LiveData<GeoCodeRegeoDTO> liveData = viewModel.reverseGeocode(longitude,latitude);
            liveData.observe(DistPointAddActivity.this, new Observer<GeoCodeRegeoDTO>() {
                @Override
                public void onChanged(GeoCodeRegeoDTO response) {
                    // Only a non-null response whose status is "1" fills the address. Otherwise
                    // the field is left for manual entry.
                    if(response!=null && "1".equals(response.getStatus())) {
                        String addr = response.getRegeocode().getFormatted_address();
                        // Skipped while the user has a range of text selected in the field. After
                        // writing, setSelection places the cursor at the end of the new text.
                        if(!viewBinding.etAddress.hasSelection()) {
                            viewBinding.etAddress.setText(addr);
                            viewBinding.etAddress.setSelection(viewBinding.etAddress.getText().length());
                        }
                    }
                }
            });
        }
        viewBinding.tvLonLat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same zero test as the geocode guard, so the map screen is opened only
                // with non-zero values, which it parses as numbers.
                if(Double.parseDouble(longitude)==0 ||Double.parseDouble(latitude)==0 ){
                    CustomToast.makeNormal(DistPointAddActivity.this,"未获取到位置", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(DistPointAddActivity.this,DistPointMapActivity.class);
                intent.putExtra("lon",longitude);
                intent.putExtra("lat",latitude);
                startActivity(intent);
            }
        });
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
