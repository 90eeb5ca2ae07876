/*
 * Opens the scanner as soon as the activity is created, then looks up the scanned package code.
 * The scan result comes back through onActivityResult. A successful result starts loadPkgInfo on
 * ObleVikInfoViewModel, shows a progress dialog and observes pkgInfo, and the observer then shows
 * ObleVikInfoFragment in the fragment container or a toast. Cancelling the scan closes the activity.
 */
package com.caldanor.iscp.lmsm.opt.allalia.telbevo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldanor.iscp.lmsm.common.yxing.CaptureActivity;
import com.caldanor.iscp.lmsm.databinding.AppActivityTelbeVoBinding;
import com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean.ObleVikInfoResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.yxing.ScanCodeModel;

import app.telbevo.ObleVikInfoViewModel;

import app.oblevik.info.ui.ObleVikInfoFragment;

import app.log.AppLogger;

import app.scan.ScanCodeLauncher;

import app.ui.loading.ProgressDialog;

import app.ui.toast.CustomToast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

/**
 * 烟包扫码业务
 */
@Route(path = "/dlv/telbevo",name = "烟包扫码")
public class TelbeVoActivity extends BaseActivity {


    public AppActivityTelbeVoBinding binding;
    /**
     * Obtained from ViewModelProvider in onCreate, before the scan starts; onActivityResult calls
     * it and observes its pkgInfo.
     */
    public ObleVikInfoViewModel viewModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityTelbeVoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> closeActivity(v));
        viewModel = new ViewModelProvider(this).get(ObleVikInfoViewModel.class);
        //打开扫码界面
        ScanCodeModel model = ScanCodeLauncher.createModel(this);
        model.setStyle(1001);
        model.setPlayAudio(true);
        // The scan starts right away in onCreate without a button press, and its result returns to
        // onActivityResult below.
        model.build().start(CaptureActivity.class);

    }

    private void closeActivity(View v) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; an OK result with no extras does nothing and leaves the
        // activity open with no query.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The code is null if the extras hold no code entry, and it is passed on
                    // unchanged.
                    String code = bundle.getString("code");
                    AppLogger.logError("TelbeVoActivity"," -- onActivityResult -- 烟包扫码结果：= {code}"+code);
                    //查询展示
                    viewModel.loadPkgInfo(code);
                    ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(this,"查询中");
                    progressDialog.show();

                    viewModel.pkgInfo.observe(this, new Observer<ObleVikInfoResponse>() {
                        @Override
                        public void onChanged(ObleVikInfoResponse obleVikInfoResponse) {
                            // The dialog is dismissed first on every outcome, so it never stays up
                            // once pkgInfo reports a value.
                            if(progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            if(obleVikInfoResponse != null){
                                // A code of 1 marks success, and the fragment is shown only when
                                // data is also present; otherwise a light toast reports that no
                                // linked information was found. Any other code shows the
                                // response's own message.
                                if(obleVikInfoResponse.getCode()==1){
                                    if(obleVikInfoResponse.getData() != null){
                                        // The fragment is built from the scanned code rather than
                                        // from the response object.
                                        ObleVikInfoFragment obleVikInfoFragment = ObleVikInfoFragment.newInstance(code);
                                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(binding.fragmentContainer.getId(),obleVikInfoFragment);
                                        fragmentTransaction.commit();
                                    }else{
                                        CustomToast.makeLight(TelbeVoActivity.this,"未查询到关联信息",Toast.LENGTH_SHORT).show();
                                    }

                                }else {
                                    CustomToast.makeNormal(TelbeVoActivity.this,
                                            obleVikInfoResponse.getMessage(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                CustomToast.makeNormal(TelbeVoActivity.this,
                                        "查询错误",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 1) {
            // Backing out of the scanner finishes this activity too.
            finish();
        }
    }
}
