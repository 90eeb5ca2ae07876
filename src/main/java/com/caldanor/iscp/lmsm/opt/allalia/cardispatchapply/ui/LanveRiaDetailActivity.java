/*
 * Shows a read-only summary of one finished car dispatch, which LanveRiaListActivity opens for
 * an item that has an end time. The dispatch id comes from the "disp_id" intent extra. onCreate
 * reads the id and wires the back button, then calls loadDetail. loadDetail asks the shared
 * LanveRiaApplyViewModel for the record and copies each field into the bound views once the
 * LiveData delivers a response. Dates, distance text, the fuel type and the fees are converted for
 * display before they are shown.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.caldanor.iscp.lmsm.databinding.AppActivityLanveRiaDetailBinding;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaDetail;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaDetailResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import app.lanveria.apply.LanveRiaApplyViewModel;
import app.common.date.DateUtil;
import app.config.AppStorage;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import lib.common.util.text.StringUtils;
import util.lang.common.number.NumberUtils;

/**
 * Holds no editable state. Every view is filled once from a single detail response, and nothing is
 * written back.
 */
public class LanveRiaDetailActivity extends BaseActivity {

    public AppActivityLanveRiaDetailBinding binding;

    public LanveRiaApplyViewModel viewModel;

    public ProgressDialog loadingDialog = null;

    /**
     * Key of the dispatch to show. It must be read from the intent before loadDetail runs, because
     * the request uses it directly.
     */
    public String dispId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityLanveRiaDetailBinding.inflate(getLayoutInflater());

        viewModel = new ViewModelProvider(this).get(LanveRiaApplyViewModel.class);

        dispId = getIntent().getStringExtra("disp_id");

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setContentView(binding.getRoot());

        loadDetail();
    }

    public final void loadDetail() {
        // The dialog is kept in a field so the observer callback can dismiss it when the response
        // arrives, whatever the outcome.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取派车明细...");

        viewModel.getDispatchDetail(dispId).observe(this, new Observer<LanveRiaDetailResponse>() {
            @Override
            public void onChanged(LanveRiaDetailResponse dispatchDetailResponse) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // Only code 1 counts as success. Any other code shows the server's message and
                // leaves every view empty.
                if (dispatchDetailResponse.getCode() == 1) {
                    LanveRiaDetail detail = dispatchDetailResponse.getData();

                    // With a success code but no data, the screen stays blank and no toast is
                    // shown.
                    if (detail != null) {
                        // Times arrive as compact yyyyMMddHHmm strings and are reformatted with
                        // separators for display.
                        binding.tvStartTime.setText(DateUtil.convertDateFormat(detail.getStart_time(), "yyyyMMddHHmm", "yyyy-MM-dd HH:mm"));
                        binding.tvEndTime.setText(DateUtil.convertDateFormat(detail.getEnd_time(), "yyyyMMddHHmm", "yyyy-MM-dd HH:mm"));
                        binding.tvTypeSelect.setText(detail.getType_name());
                        binding.tvCarLicense.setText(detail.getCar_license());
                        binding.tvDeptName.setText(detail.getDept_name());
                        binding.tvDriver.setText(detail.getDriver_name());
                        binding.tvPreMil.setText(detail.getPre_mil());
                        binding.tvTaskDesc.setText(detail.getTask_desc());
                        // ref_id holds several entries joined by underscores, shown one per line.
                        // For example, "A_B_C" becomes three lines. When it is empty the view
                        // keeps its layout default.
                        String dist = detail.getRef_id();
                        if (StringUtils.isNotEmpty(dist))
                            binding.tvDist.setText(dist.replaceAll("_", "\n"));
                        binding.tvPassenger.setText(detail.getPassenger_name());
                        binding.tvStartPoint.setText(detail.getStart_point());
                        binding.tvMiddlePoint.setText(detail.getMiddle_point());
                        binding.tvEndPoint.setText(detail.getEnd_point());
                        binding.tvEndMil.setText(detail.getThis_mil());
                        binding.tvActMil.setText(detail.getAct_mil());
                        // The stored fuel type is a dictionary key. It is mapped to its label
                        // through the same dictionary that LanveRiaEndActivity's picker uses.
                        String fuelTypeId = detail.getFuel_type();
                        if (StringUtils.isNotEmpty(fuelTypeId))
                            binding.tvFuelTypeSelect.setText(AppStorage.getDictValue("LDM_DIST_RUN_INFO_LINE_FUEL_TYPE", fuelTypeId));
                        // Each fee falls back to "0" when empty, so the view always gets a
                        // formatted number with 2 decimals instead of a blank.
                        binding.tvFuelAmt.setText(NumberUtils.formatDecimal(StringUtils.isEmpty(detail.getFuel_fee()) ? "0" : detail.getFuel_fee(), 2));
                        binding.tvFuelSum.setText(NumberUtils.formatDecimal(StringUtils.isEmpty(detail.getFuel_sum()) ? "0" : detail.getFuel_sum(), 2));
                        binding.tvRoadFee.setText(NumberUtils.formatDecimal(StringUtils.isEmpty(detail.getRoad_fee()) ? "0" : detail.getRoad_fee(), 2));
                        binding.tvParkFee.setText(NumberUtils.formatDecimal(StringUtils.isEmpty(detail.getPark_fee()) ? "0" : detail.getPark_fee(), 2));
                        binding.tvCarWashFee.setText(NumberUtils.formatDecimal(!StringUtils.isEmpty(detail.getCar_wash_fee()) ? detail.getCar_wash_fee() : "0", 2));
                    }
                } else {
                    CustomToast.makeNormal(LanveRiaDetailActivity.this, dispatchDetailResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
