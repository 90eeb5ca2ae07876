/*
 * Shows the detail of one order in a second delivery. The order and delivery numbers arrive as
 * intent extras and are passed to two loads on SecondDeliveryViewModel, and each value those loads
 * emit is pushed into the view. bindDetail fills the header fields from a CoDetail, and
 * updateTobaccoList replaces the items in TobaccoAdapter. The adapter is built and attached to the
 * RecyclerView before either load is observed, so the list callback always has an adapter to write
 * to.
 */
package com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.AppStorage;
import app.delivery.viewmodel2.SecondDeliveryViewModel;
import app.delivery.adapter2.TobaccoAdapter;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppSecondDeliveryDetailsActivityBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CoDetail;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import java.util.List;

/**
 * 二次配送详情
 */
public class SecondDeliveryDetailsActivity extends BaseActivity {
    public AppSecondDeliveryDetailsActivityBinding binding;
    public SecondDeliveryViewModel viewModel;
    public TobaccoAdapter adapter;
    /**
     * Starts as an empty string but is overwritten in onCreate by getStringExtra, which gives null
     * when the extra is missing. The value is used both as a query key and as the text shown in
     * tvCoNum.
     */
    public String coNum = "";
    public String distNum = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppSecondDeliveryDetailsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this::onBackClick);
        Intent intent = getIntent();
        coNum = intent.getStringExtra("co_num");
        distNum = intent.getStringExtra("dist_num");

        viewModel = new ViewModelProvider(this).get(SecondDeliveryViewModel.class);
        adapter = new TobaccoAdapter(this);
        // Read once at creation, so a later change to the stored parameter is not seen until this
        // screen is recreated.
        String iamgePrefix = AppStorage.getTermParam("tobaccoPicUrl");
        adapter.setImagePrefix(iamgePrefix);
        binding.rcyTobaccoList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcyTobaccoList.setAdapter(adapter);
        // Both loads take the same coNum and distNum and are observed with the activity as
        // lifecycle owner, so their callbacks stop once the activity is destroyed.
        viewModel.loadCoDetail(coNum, distNum).observe(this, this::bindDetail);
        viewModel.loadTobaccoItems(coNum, distNum).observe(this, this::updateTobaccoList);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void bindDetail(CoDetail cod) {
        // All three branches show the label for the status code from the LDM_CO_CO_PMT_STATUS
        // dictionary and differ only in the colour resource, so "1", "3" and every other code each
        // get their own colour.
        switch (cod.getPayStatus()) {
            case "1":
                binding.tvPaystatus.setText(AppStorage.getDictValue("LDM_CO_CO_PMT_STATUS", cod.getPayStatus()));
                binding.tvPaystatus.setTextColor(getResources().getColor(R.color.app_color_yellow));
                break;
            case "3":
                binding.tvPaystatus.setText(AppStorage.getDictValue("LDM_CO_CO_PMT_STATUS", cod.getPayStatus()));
                binding.tvPaystatus.setTextColor(getResources().getColor(R.color.app_color_green));
                break;
            default:
                binding.tvPaystatus.setText(AppStorage.getDictValue("LDM_CO_CO_PMT_STATUS", cod.getPayStatus()));
                binding.tvPaystatus.setTextColor(getResources().getColor(R.color.app_color_red));
                break;
        }

        binding.tvCustSeg.setText(cod.getCustSeg());
        binding.tvCoNum.setText(coNum);
        // Each string resource is filled by String.format and then parsed as HTML, so the numbers
        // can be styled inside one TextView. The first takes the bar quantity and the amount, and
        // the second takes the normal and abnormal counts.
        binding.tvQtyAmt.setText(Html.fromHtml(String.format(getString(R.string.co_detail_qty_amt),
                cod.getQtyBar(), cod.getAmtAr())));
        binding.tvAbnormal.setText(Html.fromHtml(String.format(getString(R.string.co_detail_abnormal_qty),
                cod.getNormalQtyBar(), cod.getAbnormalQtyBar())));
        binding.tvPayType.setText(AppStorage.getDictValue("LMSM_CO_CUST_PAY_TYPE", cod.getPayType()));
    }

    private void updateTobaccoList(List items) {
        // The whole list is replaced and notifyDataSetChanged redraws every row, because no diff
        // is computed.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }
}
