/*
 * Collects the end-of-trip data for an open dispatch and submits it through
 * LanveRiaApplyViewModel.updateDispatch. loadStartDetail first fills the read-only start fields
 * and keeps type, carCode and infoNum from the response. The user then enters the end mileage,
 * optional fuel data chosen through a dictionary-backed picker, and optional fees.
 * validateAndSubmit checks those inputs in order, stopping at the first failure with a toast. It
 * then derives the actual mileage and the total fee. Only after the user confirms a dialog is the
 * request sent, and on success the activity finishes so the list can reload.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityLanveRiaEndBinding;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaStartDetail;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaStartDetailResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.lanveria.apply.LanveRiaApplyViewModel;
import app.common.date.DateUtil;
import app.config.AppStorage;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;
import app.util.BigDecimalUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import lib.common.util.text.StringUtils;
import util.lang.common.number.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fields below are shared between the load callback, the picker and validateAndSubmit. They act as
 * the form's state rather than being rebuilt on each submit.
 */
public class LanveRiaEndActivity extends BaseActivity {

    public AppActivityLanveRiaEndBinding binding;

    public LanveRiaApplyViewModel viewModel;

    public ProgressDialog loadingDialog = null;

    public String dispId;

    /**
     * Position in the fuel dictionary list last picked in this session. The picker uses it to
     * pre-select that row.
     */
    public int selectedFuelIndex = 0;

    /**
     * Dictionary key of the chosen fuel type. It can also be restored from storage by
     * showFuelTypePicker.
     */
    public String fuelTypeId = "";

    /**
     * Dispatch type from the start detail. It is sent back unchanged, or as "00" when empty.
     */
    public String type;

    public String carCode;

    /**
     * Tracks whether the fuel section is expanded. validateAndSubmit only checks and counts fuel
     * inputs while this is true.
     */
    public boolean fuelEnabled = false;

    /**
     * Expanded state of the other-info section. It only drives the toggle icon and the collapse or
     * expand calls.
     */
    public boolean otherInfoEnabled = false;

    public String infoNum;

    public String fuelAmount = "";

    public String fuelSum = "";

    /**
     * Running sum of fuel amount and fees. validateAndSubmit rebuilds it from zero on every
     * attempt.
     */
    public BigDecimal totalFee = new BigDecimal("0");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityLanveRiaEndBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(LanveRiaApplyViewModel.class);

        dispId = getIntent().getStringExtra("disp_id");

        loadStartDetail();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 燃油类型
        binding.tvFuelTypeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFuelTypePicker();
            }
        });

        // Each tap flips between collapsed with the down icon and expanded with the up icon. The
        // flag and the view must change together, or validation would disagree with what the user
        // sees.
        binding.ibAddOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fuelEnabled) {
                    fuelEnabled = false;
                    binding.elFuel.collapse();
                    binding.ibAddOil.setBackgroundResource(R.drawable.down);
                } else {
                    fuelEnabled = true;
                    binding.elFuel.expand();
                    binding.ibAddOil.setBackgroundResource(R.drawable.up);
                }
            }
        });

        binding.ibAddOtherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (otherInfoEnabled) {
                    otherInfoEnabled = false;
                    binding.elOther.collapse();
                    binding.ibAddOtherInfo.setBackgroundResource(R.drawable.down);
                } else {
                    otherInfoEnabled = true;
                    binding.elOther.expand();
                    binding.ibAddOtherInfo.setBackgroundResource(R.drawable.up);
                }
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });
    }

    public final void loadStartDetail() {
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取申请信息...");

        // Same success contract as the detail screen: code 1 with data fills the form, and
        // anything else produces a toast.
        viewModel.getDispatchStart(dispId).observe(this, new Observer<LanveRiaStartDetailResponse>() {
            @Override
            public void onChanged(LanveRiaStartDetailResponse detailResponse) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (detailResponse.getCode() == 1) {
                    LanveRiaStartDetail detail = detailResponse.getData();
                    if (detail != null) {
                        // 出车单号
                        infoNum = detail.getInfo_num();
                        // 车辆号码
                        carCode = detail.getCar_code();
                        // 用车类型
                        type = detail.getType();

                        binding.tvStartPoint.setText(detail.getStart_point());

                        // 用车类型
                        binding.tvType.setText(detail.getType_name());
                        // 用车部门
                        binding.tvDept.setText(detail.getDept_name());
                        // 车牌号
                        binding.tvCarLicense.setText(detail.getCar_license());
                        // 司机名称
                        binding.tvDriver.setText(detail.getDriver_name());

                        binding.tvStartTime.setText(DateUtil.convertDateFormat(detail.getStart_time(), "yyyyMMddHHmm", "yyyy-MM-dd HH:mm"));
                        binding.tvPassenger.setText(detail.getPassenger_name());
                        binding.tvTaskDesc.setText(detail.getTask_desc());
                        // Underscore-joined entries become one line each. validateAndSubmit later
                        // reads this text back from the view and submits it as it is displayed.
                        String dist = detail.getRef_id();
                        if (StringUtils.isNotEmpty(dist))
                            binding.tvDist.setText(dist.replaceAll("_", "\n"));
                        // The start mileage is only stored in this view. validateAndSubmit parses
                        // it back from here as the baseline for the distance checks.
                        binding.tvPreMil.setText(detail.getPre_mil());
                        binding.tvStartPoint.setText(detail.getStart_point());
                        binding.tvMiddlePoint.setText(detail.getMiddle_point());
                        binding.tvEndPoint.setText(detail.getEnd_point());
                    } else {
                        CustomToast.makeNormal(LanveRiaEndActivity.this, "无法获取申请信息", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CustomToast.makeNormal(LanveRiaEndActivity.this, detailResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void showFuelTypePicker() {
        // Row order in this dictionary list defines the indexes used by selectedFuelIndex and by
        // the dialog position.
        List<Map<String, Object>> list = (List) AppStorage.getDictList("LDM_DIST_RUN_INFO_LINE_FUEL_TYPE");

        // Restores the previously saved key when it is still in the list, and shows its label and
        // row, so a fuel type chosen in an earlier session passes the "select fuel type" check.
        String savedFuelTypeId = AppStorage.loadData("fuelTypeId");
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isNotEmpty(savedFuelTypeId) && savedFuelTypeId.equals(list.get(i).get("dictKey"))) {
                fuelTypeId = savedFuelTypeId;
                selectedFuelIndex = i;
                binding.tvFuelTypeSelect.setText("" + (String) list.get(i).get("dictValue"));
            }
        }

        List<CharSequence> types = new ArrayList<>();
        for (Map<String, Object> item : list) {
            types.add((String)item.get("dictValue"));
        }

        SingleChoiceDialog scd = new SingleChoiceDialog(this);
        scd.setItems(types, selectedFuelIndex, null);
        scd.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int position) {
                // Maps the chosen position back to the same list. The key is stored for submission
                // and the label is shown, then the key is saved so the next launch restores it.
                selectedFuelIndex = position;
                Map<String, Object> selectItem = list.get(selectedFuelIndex);
                fuelTypeId = (String)selectItem.get("dictKey");
                binding.tvFuelTypeSelect.setText("" + (String) selectItem.get("dictValue"));
                AppStorage.saveData("fuelTypeId", fuelTypeId);
                // 关闭dialog
                scd.dismiss();
            }
        });
        scd.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(int position) {
                scd.dismiss();
            }
        });

        scd.show();
    }

    public final void validateAndSubmit() {
        // A null Editable is treated as empty, so the empty check below catches it.
        String endMil = binding.etEndMil.getText() == null ? "" : binding.etEndMil.getText().toString();
        String preMil = binding.tvPreMil.getText() == null ? "" : binding.tvPreMil.getText().toString();
        // A terminal parameter gives the maximum trip distance. It falls back to 500 when it is
        // missing or not numeric.
        String localLimit = AppStorage.getTermParam("limitMileage");
        String limit;
        //未配置或不是数字时，距离限制默认为500公里
        if (StringUtils.isEmpty(localLimit) || !NumberUtils.isNumber(localLimit))
            limit = "500";
        else {
            limit = localLimit;
        }

        // Checks run in a fixed order and return at the first failure: presence, numeric format,
        // not below the start mileage, then the distance limit.
        if (StringUtils.isEmpty(endMil)) {
            CustomToast.makeLight(LanveRiaEndActivity.this, "请输入结束时里程", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NumberUtils.isNumber(endMil)) {
            CustomToast.makeLight(LanveRiaEndActivity.this, "结束时里程应为数字", Toast.LENGTH_SHORT).show();
            return;
        }

        BigDecimal endMileage = BigDecimalUtils.parseDecimal(endMil);
        BigDecimal preMileage = BigDecimalUtils.parseDecimal(preMil);

        //结束时里程不得小于出发时里程
        if (NumberUtils.lessThan(endMileage, preMileage)) {
            CustomToast.makeLight(LanveRiaEndActivity.this, "结束时里程不得小于出发时里程", Toast.LENGTH_SHORT).show();
            return;
        }

        //比较输入距离是否超过最大限制，NumberUtils.greaterThan()返回大于时为true
        if (NumberUtils.greaterThan(endMileage.subtract(preMileage), new BigDecimal(limit))) {
            CustomToast.makeLight(LanveRiaEndActivity.this,  "本次行程超过"+ limit +"公里，请检查输入是否正确", Toast.LENGTH_SHORT).show();
            return;
        }

        //实际行程
        BigDecimal actMileage = endMileage.subtract(preMileage);

        // Resetting here keeps repeated save taps, including those that failed validation, from
        // adding the same fees twice.
        totalFee = new BigDecimal("0");
        fuelAmount = "";
        fuelSum = "";

        // The fuel type, amount and quantity are required only while the fuel section is expanded.
        // Only the amount is added to totalFee; the quantity is just sent.
        if (fuelEnabled) {
            if (StringUtils.isEmpty(fuelTypeId)) {
                CustomToast.makeLight(LanveRiaEndActivity.this, "请选择燃油类型", Toast.LENGTH_SHORT).show();
                return;
            }

            fuelAmount = binding.etFuelAmt.getText().toString();
            if (StringUtils.isEmpty(fuelAmount)) {
                CustomToast.makeLight(LanveRiaEndActivity.this, "请输入加油金额", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NumberUtils.isNumber(fuelAmount)) {
                CustomToast.makeLight(LanveRiaEndActivity.this, "加油金额应为数字", Toast.LENGTH_SHORT).show();
                return;
            }

            fuelSum = binding.etFuelSum.getText().toString();
            if (StringUtils.isEmpty(fuelSum)) {
                CustomToast.makeLight(LanveRiaEndActivity.this, "请输入加油量", Toast.LENGTH_SHORT).show();
                return;
            }

            totalFee = totalFee.add(new BigDecimal(fuelAmount));
        }

        // Each optional fee is skipped when blank, rejected when not numeric, and otherwise added.
        // For example, fuel 200, car wash 30 and parking 10 give a total of 240.
        String carWashFee = binding.etCarWashFee.getText().toString();
        if (StringUtils.isNotEmpty(carWashFee)) {
            if (!NumberUtils.isNumber(carWashFee)) {
                CustomToast.makeLight(LanveRiaEndActivity.this, "洗车费应为数字", Toast.LENGTH_SHORT).show();
                return;
            }
            totalFee = totalFee.add(new BigDecimal(carWashFee));
        }

        String roadFee = binding.etRoadFee.getText().toString();
        if (StringUtils.isNotEmpty(roadFee)) {
            if (!NumberUtils.isNumber(roadFee)) {
                CustomToast.makeLight(LanveRiaEndActivity.this, "过路过桥费应为数字", Toast.LENGTH_SHORT).show();
                return;
            }
            totalFee = totalFee.add(new BigDecimal(roadFee));
        }

        String parkFee = binding.etParkFee.getText().toString();
        if (StringUtils.isNotEmpty(parkFee)) {
            if (!NumberUtils.isNumber(parkFee)) {
                CustomToast.makeLight(LanveRiaEndActivity.this, "停车费应为数字", Toast.LENGTH_SHORT).show();
                return;
            }
            totalFee = totalFee.add(new BigDecimal(parkFee));
        }

        if (StringUtils.isEmpty(type))
            type = "00";

        String dist = binding.tvDist.getText().toString();
        String fuelType = fuelEnabled ? fuelTypeId : "";

        // Validation is finished at this point. The values computed above are captured by the
        // confirm handler, so nothing is re-read if the user waits before confirming.
        ConfirmDialog cd = new ConfirmDialog(LanveRiaEndActivity.this);
        cd.setCancelable(true);
        cd.setCanceledOnTouchOutside(true);
        cd.setMessage("确定提交吗");
        cd.show();
        cd.getCancelButton().setOnClickListener(view -> {
            cd.dismiss();
        });

        cd.getConfirmButton().setOnClickListener(view -> {
            cd.dismiss();
            loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在提交...");

            // The raw endMil text is sent as typed, while the actual mileage and the total come
            // from the BigDecimal values computed earlier.
            viewModel.updateDispatch(dispId, type, dist, carCode, endMil, actMileage.toString(), fuelType, fuelAmount, fuelSum, totalFee.toString(), carWashFee, roadFee, parkFee)
                    .observe(this, new Observer<BaseResult>() {
                @Override
                public void onChanged(BaseResult result) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // On success the activity finishes. LanveRiaListActivity reloads its list
                    // in onResume, so the updated record appears there.
                    if (result.getCode() == 1) {
                        CustomToast.makeWarning(LanveRiaEndActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // On failure the message is taken from the result's data field, cast to
                        // String, rather than from a message field.
                        CustomToast.makeNormal(LanveRiaEndActivity.this, (String)result.getData(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
    }
}
