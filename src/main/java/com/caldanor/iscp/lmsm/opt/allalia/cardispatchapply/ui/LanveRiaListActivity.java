/*
 * Lists the user's car dispatch applications and routes each one to the right screen. A new
 * application opens LanveRiaStartActivity. A row without an end time opens
 * LanveRiaEndActivity, and a row with one opens LanveRiaDetailActivity; both receive the id
 * as "disp_id". The list is fetched through LanveRiaApplyViewModel on every onResume and on
 * pull-to-refresh. The results replace the adapter's data, so returning from a submit shows fresh
 * records.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldanor.iscp.lmsm.databinding.AppActivityLanveRiaListBinding;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaItem;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaListResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.lanveria.apply.LanveRiaApplyViewModel;
import app.lanveria.apply.ui.LanveRiaAdapter;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import lib.common.util.text.StringUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Registered as an ARouter route, so it can be opened by path as well as by class.
 */
@Route(path = "/dlv/lanveria", name = "派车申请")
public class LanveRiaListActivity extends BaseActivity {

    public AppActivityLanveRiaListBinding binding;

    public LanveRiaApplyViewModel viewModel;

    public ProgressDialog loadingDialog;

    /**
     * Holds the rows currently shown. loadList only replaces them when a non-empty result arrives.
     */
    public LanveRiaAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityLanveRiaListBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(LanveRiaApplyViewModel.class);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new LanveRiaAdapter();

        binding.rcyDispatch.setAdapter(adapter);
        binding.rcyDispatch.setLayoutManager(new LinearLayoutManager(LanveRiaListActivity.this));

        binding.refreshLanveRiaList.setRefreshHeader(new ClassicsHeader(this));
        // Pull-to-refresh reuses loadList. The observer ends the refresh animation when the
        // response arrives.
        binding.refreshLanveRiaList.setOnRefreshListener(this::onRefresh);

        adapter.setListener(new LanveRiaAdapter.OnDispatchClickListener() {
            @Override
            public void onDispatchClick(String dispId, String endTime, String status) {
                // Status "21" only shows a rejection toast and opens no screen.
                if ("21".equals(status)) {
                    CustomToast.makeNormal(LanveRiaListActivity.this, "申请已被驳回", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty end time means the trip is still open and goes to the end form.
                    // Otherwise the finished record opens read-only. Both screens read the id from
                    // the "disp_id" extra.
                    if (StringUtils.isEmpty(endTime)) {
                        Intent i = new Intent(LanveRiaListActivity.this, LanveRiaEndActivity.class);
                        i.putExtra("disp_id", dispId);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(LanveRiaListActivity.this, LanveRiaDetailActivity.class);
                        i.putExtra("disp_id", dispId);
                        startActivity(i);
                    }
                }
            }
        });

        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LanveRiaListActivity.this, LanveRiaStartActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the user returns, for
        // example after LanveRiaEndActivity finishes on a successful submit.
        loadList();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadList();
    }

    public final void loadList() {
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "查询中…");
        // The user can dismiss this progress dialog. The response is still applied when it
        // arrives, and dismissal is guarded by the isShowing check.
        loadingDialog.setCancelable(true);
        viewModel.getLanveRiaList().observe(this, new Observer<LanveRiaListResponse>() {
            @Override
            public void onChanged(LanveRiaListResponse lanveRiaListResponse) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // The refresh state is ended before the result code is checked, so a failed
                // response does not leave the header spinning.
                if (binding.refreshLanveRiaList.isRefreshing())
                    binding.refreshLanveRiaList.finishRefresh();

                if (lanveRiaListResponse.getCode() == 1) {
                    List<LanveRiaItem> result = lanveRiaListResponse.getData();
                    // An empty or null list only shows a toast. The adapter keeps whatever rows it
                    // showed before.
                    if (result != null && result.size() > 0) {
                        adapter.setDispatches(result);
                        adapter.notifyDataSetChanged();
                    } else {
                        CustomToast.makePlain(LanveRiaListActivity.this, "未获取到派车单", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    CustomToast.makePlain(LanveRiaListActivity.this, lanveRiaListResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
