/*
 * Shows safety instructions for one distribution order and, when allowed, lets the driver confirm
 * reading them. The caller's intent supplies the order number and whether the confirm button is
 * shown. Confirming saves a read record through the home-page view model and, on success, closes
 * the page.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.homepage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.caldanor.iscp.lmsm.databinding.AppActivitySafetyInstructionBinding;
import com.caldanor.iscp.lmsm.opt.driveropt.homepage.bean.HomePageBusiEnum;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.driver.homepage.DriverHomePageViewModel;
import app.homepage.adapter.TimelineAdapter;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import app.common.date.DateUtil;

/**
 * 厂内代驾-安全须知页面
 */
public class SafetyInstructionActivity extends BaseActivity {

    public AppActivitySafetyInstructionBinding binding;
    public DriverHomePageViewModel homePageViewModel;

    public String distNum ;
    public Boolean showButton ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivitySafetyInstructionBinding.inflate(getLayoutInflater());
        homePageViewModel = new ViewModelProvider(this).get(DriverHomePageViewModel.class);
        TimelineAdapter adapter = new TimelineAdapter();
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this::onBackClick);
        Intent intent = getIntent();
        distNum = intent.getStringExtra("distNum");
        // The button defaults to visible when the extra is missing; the home page passes false
        // once reading is already recorded. INVISIBLE keeps the button's space in the layout.
        showButton = intent.getBooleanExtra("isShowButton",true);
        if(showButton){
            binding.button1.setVisibility(View.VISIBLE);
        }else{
            binding.button1.setVisibility(View.INVISIBLE);
        }

        binding.button1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Saves a record with flag "1", the order number, SAFE_READ's busiId and the
                // current time formatted as yyyyMMddHHmmss.
                homePageViewModel.confirmSafetyNotice("1",distNum, HomePageBusiEnum.SAFE_READ.getBusiId(), DateUtil.formatCurrentDate("yyyyMMddHHmmss"))
                        .observe(SafetyInstructionActivity.this, this::handleConfirmResult);
            }


            private void handleConfirmResult(BaseResult baseResult) {

                AppLogger.logInfo("SafetyInstructionActivity","SafetyInstructionActivity  viewModel.confirmResult 返回数据 baseResult=="+baseResult);
                // The server message is shown either way; only code 1 finishes the page, returning
                // to the home page, whose onResume reloads its data.
                if(baseResult.getCode() == 1){
                    String msg =baseResult.getMessage();
                    String showMsg = msg;
                    CustomToast.makePlain(SafetyInstructionActivity.this, showMsg, Toast.LENGTH_LONG).show();
                    finish();
                }else{
                    String msg =baseResult.getMessage();
                    String showMsg = msg;
                    CustomToast.makeLight(SafetyInstructionActivity.this, showMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void onBackClick(View v) {
        finish();
    }

}
