/*
 * Shows one order's detail screen: header fields, a list of tobacco items and a list of handover
 * records, with two tabs switching between the lists. The order and distribution numbers come from
 * the launching intent, or from the saved state after recreation, and onSaveInstanceState writes
 * them back. onCreate wires each list to its adapter and then observes three ViewModel data
 * streams. Their callbacks fill the header and replace each adapter's contents. A long press on
 * the order number copies it to the clipboard.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityCustCoDetailBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CoDetail;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import app.config.AppStorage;
import app.vallelia.viewmodel.CustDetailViewModel;
import app.custdetail.adapter.HandoverRecordAdapter;
import app.custdetail.adapter.TobaccoItemAdapter;
import app.common.toolkit.DensityUtils;
import app.ui.toast.CustomToast;
import app.ui.my.DividerItemDecoration;

import lib.common.util.text.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CustCoDetailActivity extends BaseActivity {
    public AppActivityCustCoDetailBinding binding;

    public TobaccoItemAdapter tobaccoAdapter;
    public HandoverRecordAdapter handoverAdapter;

    /**
     * Keys for every ViewModel query in this screen; they must survive recreation, so they are
     * saved and restored under the keys "coNum" and "distNum".
     */
    public String coNum;
    public String distNum;

    public CustDetailViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityCustCoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        coNum = intent.getStringExtra("coNum");
        distNum = intent.getStringExtra("distNum");
        // A saved bundle overrides the intent extras, so after recreation the values written in
        // onSaveInstanceState win.
        if (savedInstanceState != null) {
            coNum = savedInstanceState.getString("coNum");
            distNum = savedInstanceState.getString("distNum");
        }

        // Scoped to this activity through ViewModelProvider, so the same ViewModel instance is
        // returned across configuration changes.
        viewModel = new ViewModelProvider(this).get(CustDetailViewModel.class);

        // The tobacco adapter gets the picture base URL from the terminal parameter before any
        // items reach it.
        String picUrlPrefix = AppStorage.getTermParam("tobaccoPicUrl");
        tobaccoAdapter = new TobaccoItemAdapter(this);
        tobaccoAdapter.setPicBaseUrl(picUrlPrefix);
        binding.rcyTobaccoList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcyTobaccoList.setAdapter(tobaccoAdapter);

        handoverAdapter = new HandoverRecordAdapter();
        binding.rcyHandoverRecord.setAdapter(handoverAdapter);
        binding.rcyHandoverRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rcyHandoverRecord.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                1, Color.parseColor("#989898"),
                DensityUtils.dp2px(this, 0.0F), DensityUtils.dp2px(this, 0.0F)));

        binding.ivBack.setOnClickListener(this::goBack);
        binding.tvCoNum.setOnLongClickListener(this::copyCoNum);

        // Both loads take distNum and coNum, and their observers are bound to this activity as
        // lifecycle owner.
        viewModel.loadCoDetail(distNum, coNum).observe(this, this::showDetail);
        viewModel.loadTobaccoItems(distNum, coNum).observe(this, this::updateTobaccoList);

        // Handover records arrive through the shared handoverRecords field rather than a returned
        // stream; the observer is registered before the load is started, and that query uses coNum
        // only.
        viewModel.handoverRecords.observe(this, this::updateHandoverList);
        viewModel.loadHandoverRecords(coNum);

        // Adding order fixes the positions tested in onTabSelected: 0 is the tobacco list and 1 is
        // the handover section.
        TabLayout.Tab tobaccoTab = binding.tlTab.newTab().setText(getString(R.string.tobacco_list));
        TabLayout.Tab handoverRecordTab = binding.tlTab.newTab().setText(getString(R.string.handover_record));

        binding.tlTab.addTab(tobaccoTab);
        binding.tlTab.addTab(handoverRecordTab);

        // The first tab is already selected when this listener is added, so the initial panel
        // visibility comes from the layout, not from this callback.
        binding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    binding.rcyTobaccoList.setVisibility(View.VISIBLE);
                    binding.llHandover.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    binding.rcyTobaccoList.setVisibility(View.GONE);
                    binding.llHandover.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("coNum", coNum);
        outState.putString("distNum", distNum);
    }

    private void goBack(View view) {
        finish();
    }

    /**
     * Returns true to consume the long press; the clip has no label and the toast repeats the
     * copied number.
     */
    private boolean copyCoNum(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, binding.tvCoNum.getText());
        clipboardManager.setPrimaryClip(clipData);
        CustomToast.makePlain(this, "订单号已复制：" + binding.tvCoNum.getText(), Toast.LENGTH_SHORT).show();
        return true;
    }

    private void showDetail(CoDetail coDetail){
        // The pay status code picks the text colour: "1" is yellow, "3" is red and any other
        // non-empty code is green, and the label is always the dictionary value. An empty code
        // leaves the status view untouched.
        String coPayStatus = coDetail.getPayStatus();
        String coPayStatusDesc = AppStorage.getDictValue("LDM_CO_CO_PMT_STATUS", coDetail.getPayStatus());
        if (StringUtils.isNotEmpty(coPayStatus)) {
            switch (coPayStatus) {
                case "1":
                    binding.tvPaystatus.setText(coPayStatusDesc);
                    binding.tvPaystatus.setTextColor(getResources().getColor(R.color.rp_yellow5));
                    break;
                case "3":
                    binding.tvPaystatus.setText(coPayStatusDesc);
                    binding.tvPaystatus.setTextColor(getResources().getColor(R.color.rp_red4));
                    break;
                default:
                    binding.tvPaystatus.setText(coPayStatusDesc);
                    binding.tvPaystatus.setTextColor(getResources().getColor(R.color.rp_green3));
                    break;
            }
        }
        // The displayed order number is the activity's own coNum, not a value from coDetail.
        binding.tvCoNum.setText(coNum);
        // Tablets and phones use different format strings. Both get the bar quantity and the
        // amount rounded half-up to two places, e.g. 12.345 becomes "12.35" and 7 becomes "7.00".
        if (DensityUtils.isTablet(this)) {
            // The formatted string is parsed as HTML, so the resource strings may carry markup for
            // styling.
            binding.tvQtyAmt.setText(Html.fromHtml(String.format(getString(R.string.cust_detail_cust_tobacco_amount),
                    coDetail.getQtyBar(), BigDecimal.valueOf(coDetail.getAmtAr()).setScale(2, RoundingMode.HALF_UP).toString())));
            binding.tvAbnormal.setText(Html.fromHtml(String.format(getString(R.string.cust_detail_cust_abnormal_detail),
                    coDetail.getNormalQtyBar(), coDetail.getAbnormalQtyBar())));
        } else {
            binding.tvQtyAmt.setText(Html.fromHtml(String.format(getString(R.string.cust_detail_cust_tobacco_amount_phone),
                    coDetail.getQtyBar(), BigDecimal.valueOf(coDetail.getAmtAr()).setScale(2, RoundingMode.HALF_UP).toString())));
            binding.tvAbnormal.setText(Html.fromHtml(String.format(getString(R.string.cust_detail_cust_abnormal_detail_phone),
                    coDetail.getNormalQtyBar(), coDetail.getAbnormalQtyBar())));
        }

        // The pay type is shown as its dictionary label, while the customer segment is shown
        // exactly as received.
        binding.tvPayType.setText(AppStorage.getDictValue("LMSM_CO_CUST_PAY_TYPE", coDetail.getPayType()));
        binding.tvCustSeg.setText(coDetail.getCustSeg());
    }

    /**
     * Replaces the whole list and reports every row as changed, so no per-item animations run.
     */
    private void updateTobaccoList(List itemList){
        tobaccoAdapter.setItems(itemList);
        tobaccoAdapter.notifyDataSetChanged();
    }

    private void updateHandoverList(List handoverRecords) {
        handoverAdapter.setRecords(handoverRecords);
        handoverAdapter.notifyDataSetChanged();
    }
}
