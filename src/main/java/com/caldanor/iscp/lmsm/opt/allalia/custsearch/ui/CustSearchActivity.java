/*
 * Lets the user search retail customers by a typed key, browse the results page by page, and open
 * an order-history screen for a tapped card. The search button and the two list callbacks all go
 * through loadRetailList, which asks CustSearchViewModel for one page of 10 rows and observes the
 * reply. pageNumber and custRows are shared by every path. A new search or a restart clears
 * custRows before loading so rows from an older key are not mixed in, while a page advance only
 * appends.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldanor.iscp.lmsm.databinding.AppCustSearchActivityBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.CustListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.CustSearchRow;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.custsearch.CustSearchViewModel;
import app.allalia.adapter.CustSearchAdapter;
import app.ui.loading.ProgressDialog;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(name = "零售户查询", path = "/dlv/custsearch")
public class CustSearchActivity extends BaseActivity {
    public AppCustSearchActivityBinding binding;
    public CustSearchAdapter adapter;
    /**
     * Index of the last requested page. It starts at 1, is reset to 1 on every new search or
     * restart, and goes up by one for each further page.
     */
    public int pageNumber = 1;
    /**
     * Set only by a button search. The list callbacks load without it, so the reply handler must
     * null-check it before dismissing it.
     */
    public ProgressDialog loadingDialog = null;

    public CustSearchViewModel viewModel = null;
    /**
     * All rows fetched so far for the current key. The adapter is always given this same list, so
     * clearing it is what discards old results.
     */
    public List<CustSearchRow> custRows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppCustSearchActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(CustSearchViewModel.class);
        // 返回
        binding.ivBack.setOnClickListener(this::onBackClick);

        // 查询
        binding.btnSearchBar.setOnClickListener(this::onSearchClick);

        adapter = new CustSearchAdapter();
        binding.custSearchList.setAdapter(adapter);
        binding.custSearchList.setLayoutManager(new LinearLayoutManager(this));

        binding.refreshCustSearchList.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshCustSearchList.setRefreshFooter(new ClassicsFooter(this));
        // Restart callback: it rereads the current search text, returns to page 1 and empties the
        // gathered rows, so the reply replaces the list rather than extending it.
        binding.refreshCustSearchList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                String searchKey = binding.tvSearchBar.getText().toString();
                pageNumber = 1;
                custRows.clear();
                loadRetailList(pageNumber, 10, searchKey, refreshLayout);
            }
        });

        binding.refreshCustSearchList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                String searchKey = binding.tvSearchBar.getText().toString();
                // Next-page callback: it keeps custRows and asks for the following page. For
                // example, after pages 1 and 2 have loaded 20 rows, pageNumber becomes 3 and the
                // next 10 rows are appended. The counter is raised before the reply arrives.
                pageNumber += 1;
                loadRetailList(pageNumber, 10, searchKey, refreshLayout);
            }
        });

        adapter.setClickListener(this::onCardClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        String searchContent = binding.tvSearchBar.getText().toString();
        AppLogger.logInfo("CustSearchActivity", "btnSearchBar -- OnClickListener -- searchContent = {searchContent}" + searchContent);
        // Counts chars of the text, so two Latin or two Chinese characters pass. A single
        // character or empty text only shows a toast and sends no request.
        if (searchContent.toCharArray().length < 2) {
            CustomToast.makePlain(CustSearchActivity.this, "请输入 2 个及以上字符", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog = ProgressDialog.showProgressWithMessage(CustSearchActivity.this, "正在获取数据...");
            pageNumber = 1;
            custRows.clear();
            // Passes null for the layout, so the reply handler skips both layout calls and only
            // closes the dialog.
            loadRetailList(pageNumber, 10, searchContent, null);
        }
    }

    private void onCardClick(String coNum) {
        AppLogger.logError("CustSearchActivity", "goCoList -- setOnCardClickListener");
        openOrderHistory(coNum);
    }

    public final void loadRetailList(int pageNumber, int pageSize, String searchKey, RefreshLayout refreshLayout) {
        AppLogger.logError("CustSearchActivity", "getRetailList -- pageNumber = {searchContent}" + searchKey);

        // Observes the LiveData returned for this request with the activity as owner, so updates
        // arrive only while the activity is at least started and stop when it is destroyed.
        viewModel.loadRetailList(pageNumber, pageSize, searchKey).observe(this, new Observer<CustListResponse>() {
            @Override
            public void onChanged(CustListResponse custListResponse) {
                // Both layout checks are guarded against null because a button search reaches this
                // handler without a layout.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Code 1 is treated as success; any other code shows the server message in a long
                // toast. On success with null data, the list is left as it was.
                if (custListResponse.getCode() == 1) {
                    if (custListResponse.getData() != null) {
                        List<CustSearchRow> rows = custListResponse.getData().getRows();
                        custRows.addAll(rows);
                        // The adapter receives the whole accumulated list rather than just this
                        // page, followed by a full redraw.
                        adapter.setRows(custRows);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (pageNumber > 1 && CustSearchActivity.this.pageNumber == pageNumber) {
                        CustSearchActivity.this.pageNumber = pageNumber - 1;
                    }
                    CustomToast.makeNormal(CustSearchActivity.this, custListResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public final void openOrderHistory(String custId) {
        AppLogger.logError("CustSearchActivity", "goCoList -- cust_id=" + custId);
        Intent intent = new Intent(this, OrderHistoryActivity.class);

        // The value from the tapped card is passed under the key cust_id.
        intent.putExtra("cust_id", custId);
        startActivity(intent);
    }
}
