/*
 * Lets a driver close out the vehicle dispatch of one delivery by entering the end mileage and
 * trip costs and sending them back. onCreate reads the delivery number from the intent and calls
 * loadDispatchInfo. Its result arrives in onDispatchLoaded, which fills the form and keeps the
 * returned map in dispatchInfo. The save button runs validateAndSubmit, which checks the mileage
 * and fees, totals them into amtSum and, after a confirm dialog, calls submitDispatch.
 * submitDispatch writes extra fields into that same map and posts it, so the load must have
 * succeeded before anything can be submitted.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchdistjump.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityDispatchSubmitActivityBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.ViewModelProvider;

import lib.common.util.collection.CollectionUtils;
import lib.common.util.text.StringUtils;
import util.lang.common.number.NumberUtils;

import app.config.AppStorage;
import app.driver.homepage.DriverHomePageViewModel;
import app.log.AppLogger;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LanveRiaSubmitDistJumpActivity extends BaseActivity implements View.OnClickListener {

    public AppActivityDispatchSubmitActivityBinding binding;
    public DriverHomePageViewModel viewModel;
    /**
     * Holds the progress dialog of the request currently running; each request replaces it, and
     * both result callbacks dismiss it only if it is still showing.
     */
    public ProgressDialog loadingDialog = null;
    /**
     * Mirrors whether the fuel panel is expanded; validateAndSubmit reads and requires the fuel
     * fields only while this is true.
     */
    public boolean isOilAdd = false;
    /**
     * Index preselected when the fuel picker opens; starts at 0 and follows the last choice made
     * in this screen.
     */
    public int oilTypePosition = 0;

    /**
     * Running total of the entered fees, rebuilt from zero on every validation and sent as
     * web_amtSumBd.
     */
    public BigDecimal amtSum = new BigDecimal("0");
    /**
     * Holds the dictKey of the chosen fuel type, not its display name; it is set from the loaded
     * record, from the stored preference when the picker opens with none set, or from a choice.
     */
    public String oilType = "";
    public boolean isOtherAdd = false;
    /**
     * oilAmt and oilSum are read from the form only when the fuel panel is open; otherwise they
     * keep earlier values and are still sent.
     */
    public String oilAmt = "";
    public String oilSum = "";
    public String distNum;
    /**
     * Raw dispatch record from the server, reused as the submit payload so the server gets back
     * its own fields plus the web_ ones.
     */
    public Map dispatchInfo;

    private void closePage(View v) {
        finish();
    }

    private void onDispatchLoaded(BaseResult baseResult) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        AppLogger.logInfo("DispatchSubmitActivity", " -- viewModel.getLdmDist 返回数据 baseResult==" + baseResult);
        // A code of 1 is success; a null result or any other code shows a toast and leaves the
        // form empty, and dispatchInfo keeps its earlier value.
        if (baseResult == null || !(baseResult.getCode() == 1)) {
            CustomToast.makeLight(this, "请求配送单的派车单信息为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            dispatchInfo = (Map) baseResult.getData();
        }
        //如果当前没有派车信息就不处理
        boolean isExistDispatch = CollectionUtils.isNotEmptyMap(dispatchInfo);
        if (!isExistDispatch) return;
        //如果未设置车辆实体就直接退出
        boolean hasCar = StringUtils.isBlank(dispatchInfo.get("car_license") == null ? "" : dispatchInfo.get("car_license").toString());
        if (hasCar) {
            CustomToast.makeLight(this, "当前配送车辆未维护实体车,请前往任务调整功能更换配送车", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        //设置当前派车的信息
        binding.tvCarLicense.setText(dispatchInfo.get("car_license").toString());
        binding.tvDept.setText(dispatchInfo.get("deliver_name").toString());
        binding.tvDriver.setText(dispatchInfo.get("driver_name").toString());
        binding.tvPreMil.setText(dispatchInfo.get("actual_pre_mil").toString());
        binding.tvTaskDesc.setText(dispatchInfo.get("task_desc").toString());
        binding.tvDist.setText(dispatchInfo.get("dist_num").toString());
        binding.tvPassenger.setText(dispatchInfo.get("dlvman_name").toString());
        binding.tvStartPoint.setText(dispatchInfo.get("start_point").toString());
        binding.tvMiddlePoint.setText(dispatchInfo.get("middle_point").toString());
        binding.tvEndPoint.setText(dispatchInfo.get("end_point").toString());

        String actualThisMil = dispatchInfo.get("actual_this_mil").toString();
        // compareTo returning 1 means strictly greater than zero; for example "12.50" reloads the
        // saved values, while "0" is treated as not yet filled and leaves the inputs blank.
        if (new BigDecimal(actualThisMil).compareTo(BigDecimal.ZERO) == 1) {
            //如果本次派车单行程大于0,就把已填的结束里程,加油,过路过桥费,停车费等信息设置给UI控件

            //结束里程
            binding.etEndMil.setText(toPlainNumber(actualThisMil));
            //燃油费
            Map fuelCost = (Map) dispatchInfo.get("fuelCost");
            oilType = fuelCost.get("fuel_type").toString();
            binding.tvFuelTypeSelect.setText(fuelCost.get("fuel_type_name").toString());
            binding.etFuelAmt.setText(toPlainNumber(fuelCost.get("amt").toString()));
            binding.etFuelSum.setText(toPlainNumber(fuelCost.get("litre_sum").toString()));
            //过路过桥费
            Map roadFee = (Map) dispatchInfo.get("roadAndBridgeToll");
            binding.etRoadFee.setText(toPlainNumber(roadFee.get("amt").toString()));
            //停车场停车费
            Map parkFee = (Map) dispatchInfo.get("parkingRate");
            binding.etParkFee.setText(toPlainNumber(parkFee.get("amt").toString()));
            //洗车费
            Map carWashingFee = (Map) dispatchInfo.get("carWashingFree");
            binding.etCarWashFee.setText(toPlainNumber(carWashingFee.get("amt").toString()));
            //展开折叠
            binding.ibAddOil.performClick();
            binding.ibAddOtherInfo.performClick();
        }
    }

    /**
     * For example, "120.500" becomes "120.5", and "100" becomes "100" rather than "1E+2"; text
     * that is not a number makes BigDecimal throw NumberFormatException.
     */
    public String toPlainNumber(String number) {//去除尾部无用的零,并且避免科学计数法形式
        return new BigDecimal(number).stripTrailingZeros().toPlainString();
    }


    /**
     * The caller passes the end-mileage text as preMil and the computed trip distance as
     * actualMil; the fee strings may be blank, since empty optional fees pass validation.
     */
    private void submitDispatch(ConfirmDialog confirmDialog, String preMil, BigDecimal actualMil, String washFee, String roadFee, String parkFee, View v) {
        confirmDialog.dismiss();
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在提交...");
        dispatchInfo.put("web_userId", AppStorage.getUserId());
        dispatchInfo.put("web_preMil", preMil);
        dispatchInfo.put("web_actMilBd", actualMil);
        dispatchInfo.put("web_fuelTypeId", isOilAdd ? oilType : "");
        dispatchInfo.put("web_fuelAmt", oilAmt);
        dispatchInfo.put("web_fuelSum", oilSum);
        dispatchInfo.put("web_washFee", washFee);
        dispatchInfo.put("web_roadFee", roadFee);
        dispatchInfo.put("web_parkFee", parkFee);
        dispatchInfo.put("web_amtSumBd", amtSum);
        // The reply goes to onSubmitResult, which closes the loading dialog opened just above.
        viewModel.submitForm(dispatchInfo).observe(this, baseResult -> onSubmitResult(baseResult));
    }

    private void onSubmitResult(BaseResult baseResult) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // On success the page closes; otherwise the server's message is shown and the form stays
        // filled so the driver can retry.
        if (baseResult.getCode() == 1) {
            CustomToast.makeWarning(this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            CustomToast.makeNormal(this, baseResult.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    public final void showFuelTypePicker() {
        // Dictionary entries supply dictValue as the label and dictKey as the value that is
        // submitted.
        List<Map<String, Object>> fuelTypes = (List<Map<String, Object>>) (List) AppStorage.getDictList("LDM_DIST_RUN_INFO_LINE_FUEL_TYPE"); //获取fuelTypes字典
        //上次选择的燃油类型
        if (StringUtils.isBlank(oilType)) {
            String savedOilType = AppStorage.loadData("fuelTypeId");
            for (int i = 0; i < fuelTypes.size(); i++) {
                if (StringUtils.isNotBlank(savedOilType) && savedOilType.equals(fuelTypes.get(i).get("dictKey"))) {
                    oilType = savedOilType;
                    oilTypePosition = i;
                    binding.tvFuelTypeSelect.setText("" + ((String) fuelTypes.get(i).get("dictValue")));
                }
            }
        }
        List<CharSequence> items = new ArrayList<>();
        // Labels are added in dictionary order, so the position returned by the dialog indexes
        // straight back into fuelTypes.
        for (Map<String, Object> fuelType : fuelTypes) {
            items.add((String) fuelType.get("dictValue"));
        }
        SingleChoiceDialog choiceDialog = new SingleChoiceDialog(this);
        choiceDialog.setItems(items, oilTypePosition, null);
        choiceDialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int position) {
                oilTypePosition = position;
                Map<String, Object> fuelType = fuelTypes.get(position);
                oilType = ((String) fuelType.get("dictKey"));
                binding.tvFuelTypeSelect.setText("" + ((String) fuelType.get("dictValue")));
                // Persisting the key lets the next opening of the picker, in this or a later
                // session, start from it.
                AppStorage.saveData("fuelTypeId", oilType);
                choiceDialog.dismiss();
            }
        });

        choiceDialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int position) {
                choiceDialog.dismiss();
            }
        });

        choiceDialog.show();
    }

    public final void loadDispatchInfo() {
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取申请信息...");
        // The reply is handled in onDispatchLoaded, which also dismisses this loading dialog.
        viewModel.queryCount(distNum).observe(this, baseResult -> onDispatchLoaded(baseResult));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave: {
                validateAndSubmit();
                break;
            }
            case R.id.tvFuelTypeSelect: {
                showFuelTypePicker();
                break;
            }
            case R.id.ibAddOil: {
                // Each press flips the flag, the panel and the icon together, so the flag stays in
                // step with the panel as long as changes go through here.
                if (isOilAdd) {
                    isOilAdd = false;
                    binding.elFuel.collapse();
                    binding.ibAddOil.setBackgroundResource(R.drawable.down);
                } else {
                    isOilAdd = true;
                    binding.elFuel.expand();
                    binding.ibAddOil.setBackgroundResource(R.drawable.up);
                }
                break;
            }
            case R.id.ibAddOtherInfo: {
                if (isOtherAdd) {
                    isOtherAdd = false;
                    binding.elOther.collapse();
                    binding.ibAddOtherInfo.setBackgroundResource(R.drawable.down);
                } else {
                    isOtherAdd = true;
                    binding.elOther.expand();
                    binding.ibAddOtherInfo.setBackgroundResource(R.drawable.up);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 提交按钮-点击 验证-提交
     */
    public final void validateAndSubmit() {
        //每次校验重新累计费用合计
        amtSum = new BigDecimal("0");
        oilAmt = "";
        oilSum = "";

        // 验证 --start
        //结束时里程如果为空，则不能提交
        String endMil = binding.etEndMil.getText().toString();
        // preMil comes from the label filled by onDispatchLoaded from actual_pre_mil, not from
        // user input.
        String preMil = binding.tvPreMil.getText().toString();//实际出发时公里数
        if (StringUtils.isBlank(endMil)) {
            CustomToast.makeLight(this, "请输入结束时里程", Toast.LENGTH_SHORT).show();
            return;
        } else if (!NumberUtils.isNumber(endMil)) {
            CustomToast.makeLight(this, "结束时里程应为数字", Toast.LENGTH_SHORT).show();
            return;
        } else if (!CollectionUtils.isNotEmptyMap(dispatchInfo)) {
            CustomToast.makeLight(this, "请求配送单的派车单信息为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            BigDecimal actualMil;//本次车辆行程
            BigDecimal actualEndMil = new BigDecimal(endMil);
            BigDecimal actualPreMil = new BigDecimal(preMil);
            // Example: start 1000 and end 990 are rejected as a decrease; end 1120 gives a trip of
            // 120 and passes; end 1600 gives 600, which is over the 500 limit and is rejected.
            if (NumberUtils.lessThan(actualEndMil, actualPreMil)) {
                CustomToast.makeLight(this, "结束时里程不得小于出发时里程", Toast.LENGTH_SHORT).show();
                return;
            }
            BigDecimal subtract = actualEndMil.subtract(actualPreMil);//本次车辆行程
            if (NumberUtils.greaterThan(subtract, new BigDecimal("500"))) {//行程不得大于500公里
                CustomToast.makeLight(this, "本次行程超过500公里，请检查输入是否正确", Toast.LENGTH_SHORT).show();
                return;
            } else {
                actualMil = subtract;
            }
            // Fuel type, amount and litres are required only while the fuel panel is expanded.
            if (isOilAdd) {
                // 加添加油费用，
                // 1.则验证燃油类型、加油金额、加油量不能为空，为空则提示
                //必填判非空
                if (StringUtils.isBlank(oilType)) {
                    CustomToast.makeLight(this, "请选择燃油类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                oilAmt = binding.etFuelAmt.getText().toString();
                if (StringUtils.isBlank(oilAmt)) {
                    CustomToast.makeLight(this, "请输入加油金额", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!NumberUtils.isNumber(oilAmt)) {
                    CustomToast.makeLight(this, "加油金额应为数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                oilSum = binding.etFuelSum.getText().toString();
                if (StringUtils.isBlank(oilSum)) {
                    CustomToast.makeLight(this, "请输入加油量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the fuel amount joins the total, not the litres. For example, fuel 300,
                // wash 20, road 15.5 and parking 10 give amtSum 345.5.
                amtSum = amtSum.add(new BigDecimal(oilAmt));
            }
            // 其它费用，如果输入了，验证输入是否为数字
            String carWashFee;
            String roadFee;
            String parkFee;
            carWashFee = binding.etCarWashFee.getText().toString();
            // Blank optional fees are skipped and add nothing; text that is not a number stops
            // validation with a toast.
            if (StringUtils.isNotBlank(carWashFee)) {
                if (!NumberUtils.isNumber(carWashFee)) {
                    CustomToast.makeLight(this, "洗车费应为数字", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    amtSum = amtSum.add(new BigDecimal(carWashFee));
                }
            }
            roadFee = binding.etRoadFee.getText().toString();
            if (StringUtils.isNotBlank(roadFee)) {
                if (!NumberUtils.isNumber(roadFee)) {
                    CustomToast.makeLight(this, "过路过桥费应为数字", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    amtSum = amtSum.add(new BigDecimal(roadFee));
                }

            }
            parkFee = binding.etParkFee.getText().toString();
            if (StringUtils.isNotBlank(parkFee)) {
                if (!NumberUtils.isNumber(parkFee)) {
                    CustomToast.makeLight(this, "停车费应为数字", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    amtSum = amtSum.add(new BigDecimal(parkFee));
                }
            }
            // 验证 --end

            // 验证通过提交

            //弹框提示是否确认提交
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.setMessage("确定提交吗");
            confirmDialog.show();
            confirmDialog.getCancelButton().setOnClickListener(v -> {
                confirmDialog.dismiss();
            });
            confirmDialog.getConfirmButton().setOnClickListener(v -> submitDispatch(confirmDialog, endMil, actualMil, carWashFee, roadFee, parkFee, v));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set before any view is touched, including in the load
        // callback.
        binding = AppActivityDispatchSubmitActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model is scoped to this activity, so both requests share one
        // DriverHomePageViewModel instance.
        viewModel = new ViewModelProvider(this).get(DriverHomePageViewModel.class);
        // getStringExtra returns null if the launching intent has no distNum.
        distNum = getIntent().getStringExtra("distNum");
        binding.ivBack.setOnClickListener(v -> closePage(v));
        //获取配送单派车信息
        loadDispatchInfo();
        // 添加事件监听器
        binding.ibAddOil.setOnClickListener(this);
        binding.ibAddOtherInfo.setOnClickListener(this);
        binding.tvFuelTypeSelect.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }
}
