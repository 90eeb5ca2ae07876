/*
 * Entry screen for a mid-trip odometer reading on the dispatch given by refId. On creation it
 * fetches the previous mileage, prefills the field with it, and shows the power field only when
 * the returned oilType is "03". Submitting checks the input, divides power by 100 and posts it
 * through the view model, then closes the activity when the response code is 1. oilType is shared
 * between the fetch callback and the click handler. Until the fetch returns it is empty, so power
 * is not required and "0" is sent.
 */
package app.dispatch.datarecord.after;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.caldanor.iscp.lmsm.databinding.AppFragmentDatarecordPreBinding;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean.DataRecordResponse;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import app.dlv.datarecord.DataRecordViewModel;
import app.mobile.core.module.toolkit.base.BaseFragment;
import app.ui.loading.ProgressDialog;
import app.input.filter.DecimalInputFilter;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @description 车辆运输过程中的过程里程录入页面
 */

public class DataRecordPreFragment extends BaseFragment {
    public AppFragmentDatarecordPreBinding binding;
    /**
     * Stays empty if the fragment was created without arguments.
     */
    public String refId = "";
    public DataRecordViewModel viewModel;
    public ProgressDialog loadingDialog;
    public String oilType = "";

    public static DataRecordPreFragment newInstance(String refId) {
        Bundle args = new Bundle();
        args.putString("refId", refId);
        DataRecordPreFragment fragment = new DataRecordPreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentDatarecordPreBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(DataRecordViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            refId = arguments.getString("refId");
        }

        //配置小数
        binding.etPreMil.setFilters(new InputFilter[]{new DecimalInputFilter(10, 2)});
        // Preset so that, for oil type "03", the power field is not blank before the user edits
        // it.
        binding.etPrePower.setText("0");

        // The observer is tied to the view lifecycle, so a result that arrives after the view is
        // destroyed is not delivered.
        viewModel.fetchPrevMileage(refId).observe(getViewLifecycleOwner(), dataRecordResponse -> showPrevMileage(dataRecordResponse));
       //点击事件 确认录入中点信息
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mileage = binding.etPreMil.getText().toString();
                // Mileage is rejected with a toast, and nothing is sent, when StrUtil.isBlankIfStr holds or NumberUtil.isNumber
                // fails on the text as written.
                if(StrUtil.isBlankIfStr(mileage) || !NumberUtil.isNumber(mileage)) {
                    CustomToast.makeLight(requireContext(), "请正确填写当前里程表数", Toast.LENGTH_LONG).show();
                    return;
                }
                // For any oil type other than "03" the power field's text is ignored and "0" is
                // used.
                String prePower = "0";
                if ("03".equals(oilType)) {
                    prePower = binding.etPrePower.getText().toString();
                    // The power field must be filled only when oilType is "03"; it is rejected when
                    // CharSequenceUtil.isBlank holds or it is not a valid decimal.
                    if (CharSequenceUtil.isBlank(prePower)) {
                        CustomToast.makeLight(requireContext(), "请正确填写出车前电量", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                String prePowerStr = "0";
                // Power is divided by 100, kept to six places, with trailing zeros dropped. For
                // example "85" gives "0.85", "12.5" gives "0.125" and "100" gives "1".
                if (!CharSequenceUtil.isBlank(prePower)) {
                    try {
                        prePowerStr = new BigDecimal(prePower).divide(new BigDecimal("100"), 6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                    } catch (NumberFormatException e) {
                        CustomToast.makeLight(requireContext(), "请正确填写出车前电量", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // A new dialog is created on every tap and dismissed by that tap's observer.
                loadingDialog = new ProgressDialog(requireActivity());
                loadingDialog.show();
                //录入中点里程信息
                viewModel.insertRecord(mileage, refId, prePowerStr).observe(getViewLifecycleOwner(), new Observer<DataRecordResponse>() {
                    @Override
                    public void onChanged(DataRecordResponse dataRecordResponse) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // A code of 1 is treated as success and finishes the hosting activity. Any
                        // other code shows the server message and leaves the screen open for
                        // another try.
                        if (dataRecordResponse.getCode() == 1) {
                            AppLogger.logError("DataRecordPreFragment" , "上传成功");
                            CustomToast.makeWarning(requireContext(), "提交成功", Toast.LENGTH_LONG).show();
                            requireActivity().finish(); //上传成功后关闭当前页面
                        } else {
                            CustomToast.makeNormal(requireContext(), dataRecordResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
        return binding.getRoot();
    }

    private void showPrevMileage(DataRecordResponse dataRecordResponse) {
        if (dataRecordResponse.getData() != null) {
            // A null prevMil is shown as 0.
            BigDecimal prevMile = dataRecordResponse.getData().getPrevMil() == null ? BigDecimal.ZERO : dataRecordResponse.getData().getPrevMil();
            binding.etPreMil.setText(prevMile.toString());
            oilType = dataRecordResponse.getData().getOilType();
            if ("03".equals(oilType)) {
                binding.llPrePower.setVisibility(View.VISIBLE);
            } else {
                binding.llPrePower.setVisibility(View.GONE);
            }
        } else {
            // When the response has no data, oilType keeps its previous value, so the power
            // field's visibility is left unchanged.
            binding.etPreMil.setText("0");
            CustomToast.makeNormal(requireContext(), "无法获取到之前里程", Toast.LENGTH_LONG).show();
        }
    }
}
