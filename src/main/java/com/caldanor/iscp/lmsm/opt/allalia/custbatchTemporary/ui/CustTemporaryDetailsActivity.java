/*
 * Shows one order's summary and its item list for the co_num and dist_num placed in the starting
 * intent by the batch screen. Two view model queries are started one after the other. The first
 * fills the header through showDetail, the second fills the adapter through onItemsLoaded, and
 * each updates only its own part of the screen whenever it emits.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityCustTemporaryDetailsBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CoDetail;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import app.config.AppStorage;
import app.delivery.adapter.TobaccoAdapter;
import app.delivery.viewmodel.DeliveryViewModel;

import java.util.List;

public class CustTemporaryDetailsActivity extends BaseActivity {

    public AppActivityCustTemporaryDetailsBinding binding;
    public String coNum = "";
    public String distNum = "";
    public DeliveryViewModel viewModel;
    public TobaccoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityCustTemporaryDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(this::onBackClick);

        Intent intent = getIntent();
        // Missing extras come back as null here, and those nulls are passed unchanged to both
        // queries.
        coNum = intent.getStringExtra("co_num");
        distNum = intent.getStringExtra("dist_num");

        viewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);

        adapter = new TobaccoAdapter();
        binding.rcyTobaccoList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcyTobaccoList.setAdapter(adapter);
        viewModel.getCoDetail(coNum, distNum).observe(this, this::showDetail);
        viewModel.getTobaccoItems(coNum, distNum).observe(this, this::onItemsLoaded);
    }

    private void onBackClick(View v) {
        this.finish();
    }

    private void showDetail(CoDetail detail) {
        // Only the text colour depends on the status: "1" is yellow, "3" is green and every other
        // value is red. The label always comes from the LDM_CO_CO_PMT_STATUS dictionary. The
        // status must be non-null, because a switch on a null String throws NullPointerException.
        switch (detail.getPayStatus()) {
            case "1":
                binding.tvPaystatus.setText(AppStorage.getDictValue("LDM_CO_CO_PMT_STATUS", detail.getPayStatus()));
                binding.tvPaystatus.setTextColor(getResources().getColor(R.color.app_color_yellow));
                break;
            case "3":
                binding.tvPaystatus.setText(AppStorage.getDictValue("LDM_CO_CO_PMT_STATUS", detail.getPayStatus()));
                binding.tvPaystatus.setTextColor(getResources().getColor(R.color.app_color_green));
                break;
            default:
                binding.tvPaystatus.setText(AppStorage.getDictValue("LDM_CO_CO_PMT_STATUS", detail.getPayStatus()));
                binding.tvPaystatus.setTextColor(getResources().getColor(R.color.app_color_red));
                break;
        }
        // The order number shown is the one from the intent, not detail.getCoNum().
        binding.tvCoNum.setText(coNum);
        // amtAr becomes text by string concatenation, so an amount of 100 shows as "100.0". The
        // formatted resource is then parsed as HTML, so its markup is rendered rather than shown
        // as text.
        binding.tvQtyAmt.setText(Html.fromHtml(String.format(getString(R.string.dest_qty_amt), detail.getQtyBar(), "" + detail.getAmtAr())));
        binding.tvAbnormal.setText(Html.fromHtml(String.format(getString(R.string.dest_abnormal_qty), detail.getNormalQtyBar(), detail.getAbnormalQtyBar())));
        binding.tvPayType.setText(AppStorage.getDictValue("LMSM_CO_CUST_PAY_TYPE", detail.getPayType()));
    }

    /**
     * The whole adapter list is replaced, then fully redrawn.
     */
    private void onItemsLoaded(List items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }


}
