/*
 * Records a vehicle leaving the warehouse for the run named by the distNum intent extra, either by
 * a card tap or by a confirmed manual button. Every onResume, including the first after onCreate,
 * asks the view model to reload the departure info. The carOutInfo observer then copies the card
 * code, warehouse card and mileage into fields and fills the views. A card tap through
 * onCardIdObtain sends carOut with mode "1", and the manual button sends mode "0", each with the
 * entered mileage. A result code of 1 reloads the info, shows the success banner and closes the
 * screen.
 */
package com.caldanor.iscp.lmsm.opt.allalia.dormerix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.caldanor.iscp.lmsm.databinding.AppActivityDormeRixBinding;
import com.caldanor.iscp.lmsm.opt.allalia.dormerix.bean.CarOutInfo;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;
import app.config.AppStorage;
import app.dormerix.DormeRixViewModel;

import lib.common.util.text.StringUtils;

public class DormeRixActivity extends BaseActivity {

    public AppActivityDormeRixBinding binding;
    public DormeRixViewModel viewModel;
    /**
     * Taken from the launching intent and passed unchanged to every load and carOut call. It is
     * null when the extra is absent.
     */
    public String distNum = "";
    /**
     * Stays empty until the first carOutInfo arrives, so a card tap before then only shows the
     * maintain-card prompt.
     */
    public String distCtCard = "";
    /**
     * The manual path overwrites this with the field text before submitting, so the loaded value
     * is only a starting point.
     */
    public String carMilage = "0";
    //仓库卡
    public String whseCard;
    /**
     * Assigned when a manual submit starts and dismissed when that submit's result arrives; the
     * card path never uses it.
     */
    public ProgressDialog loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityDormeRixBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity, so the same view model and its LiveData are reused while the
        // activity lives.
        viewModel = new ViewModelProvider(this).get(DormeRixViewModel.class);
        distNum = getIntent().getStringExtra("distNum");
        binding.ivBack.setOnClickListener(this::onBackClick);
        viewModel.getCurrentTime().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.tvTime.setText(s);
            }
        });
        viewModel.carOutInfo.observe(this, new Observer<CarOutInfo>() {
            @Override
            public void onChanged(CarOutInfo carOutInfo) {
                binding.tvCarLicense.setText(carOutInfo.getCar_license());
                binding.tvDlvmanName.setText(carOutInfo.getDlvman_name());
                binding.tvDriverName.setText(carOutInfo.getDriver_name());
                distCtCard = carOutInfo.getDist_ct_card();
                whseCard = carOutInfo.getWhse_card();
                carMilage = carOutInfo.getCarMilage();
                // The pre-mileage row is made visible only when the terminal parameter
                // beforeMissionFinish is "1". Both submit paths read etPreMil's text either way,
                // so the loaded mileage is put into it in both cases.
                if ("1".equals(AppStorage.getTermParam("beforeMissionFinish"))) {
                    binding.llPreMil.setVisibility(View.VISIBLE);
                }
                // An empty loaded mileage is shown as 0, so that submitting without an edit
                // passes the empty-input check.
                if (StringUtils.isEmpty(carMilage)) {
                    binding.etPreMil.setText("0");
                } else {
                    binding.etPreMil.setText(carMilage);
                }
                String car_out_time = carOutInfo.getCar_out_time();
                if (StringUtils.isNotEmpty(car_out_time)) {
                    binding.tvCarOutTime.setText(DateUtil.convertDateFormat(car_out_time, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                }
            }
        });
        //手工出库
        binding.tvManaual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than the loaded value, so the user's edit is what gets
                // sent. Only empty text is rejected; any other text is passed through as is.
                carMilage = binding.etPreMil.getText().toString();
                if (StringUtils.isEmpty(carMilage)) {
                    CustomToast.makeLight(DormeRixActivity.this, "车辆里程输入错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(DormeRixActivity.this);
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.setMessage("确定出库吗");
                confirmDialog.show();
                confirmDialog.getCancelButton().setOnClickListener(v1 -> confirmDialog.dismiss());
                // Submission happens only through the confirm button; cancel, a touch outside or
                // back just close the dialog.
                confirmDialog.getConfirmButton().setOnClickListener(v1 -> submitManual(confirmDialog, v1));
            }

            private void submitManual(ConfirmDialog confirmDialog, View v) {
                confirmDialog.dismiss();
                loadingDialog = ProgressDialog.showProgressWithMessage(DormeRixActivity.this, "提交中");
                // Mode "0" is sent for the manual path. The returned LiveData is observed with the
                // activity as owner, so the result reaches onManualResult only while the screen is
                // active.
                viewModel.carOut(distNum, "0", carMilage).observe(DormeRixActivity.this, this::onManualResult);
            }

            private void onManualResult(BaseResult result) {
                // Dismissed before the result is inspected, so the progress dialog closes on both
                // success and failure.
                loadingDialog.dismiss();
                if (result.getCode() == 1) {
                    //手工出库成功
                    viewModel.loadCarOutInfo(distNum);
                    binding.tvSuccessTip.setText("手工出库成功");
                    binding.llNfcSuccess.setVisibility(View.VISIBLE);
                    finish();
                } else {
                    CustomToast.makeLight(DormeRixActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reload also refreshes distCtCard and carMilage after returning from another screen.
        viewModel.loadCarOutInfo(distNum);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCardIdObtain(String cardId) {
        super.onCardIdObtain(cardId);
        // A card tap is checked only once a card code has been loaded. A blank code means no card
        // is maintained for the run.
        if (StringUtils.isNotBlank(distCtCard)) {
            String preMileage = binding.etPreMil.getText().toString();
            if (StringUtils.isEmpty(preMileage)) {
                CustomToast.makeLight(DormeRixActivity.this, "车辆里程输入错误", Toast.LENGTH_SHORT).show();
            } else if (cardId.equals(AppStorage.reverseString(distCtCard)) || cardId.equals(distCtCard)) {
                // Mode "1" is sent for the card path, using the freshly read field text rather
                // than the carMilage field.
                viewModel.carOut(distNum, "1", preMileage).observe(DormeRixActivity.this, DormeRixActivity.this::handleSubmitResult);
            } else {
                CustomToast.makeNormal(DormeRixActivity.this, "刷卡失败[编码不匹配]", Toast.LENGTH_SHORT).show();
            }
        } else {
            CustomToast.makeLight(DormeRixActivity.this, "请先维护卡片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Code 1 means success; any other code shows the server message and leaves the screen open so
     * the user can tap again.
     */
    private void handleSubmitResult(BaseResult result) {
        if (result.getCode() == 1) {
            CustomToast.makeWarning(DormeRixActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
            viewModel.loadCarOutInfo(distNum);
            binding.tvSuccessTip.setText("刷卡出库成功");
            binding.llNfcSuccess.setVisibility(View.VISIBLE);
            finish();
        } else {
            CustomToast.makeNormal(DormeRixActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
