/*
 * Shows one customer's orders as a paged list and opens an order's details when its order number
 * is tapped. The customer comes from the "cust_id" extra. onCreate shows a loading dialog, asks
 * for page 1, and then wires up the adapter and the pull-to-refresh and load-more listeners, which
 * all fetch through getOrderHistoryList. Each response adds its rows to the shared orders list,
 * gives that list to the adapter and switches between the empty-message view and the list view.
 * The listeners share pageNum and orders: refresh resets both, and load-more moves the page
 * forward.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldanor.iscp.lmsm.databinding.AppOrderHistoryActivityBinding;
import app.custsearch.CustSearchViewModel;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderHistoryRow;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderListResponse;
import app.allalia.adapter.OrderHistoryAdapter;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import app.ui.toast.CustomToast;
import app.ui.loading.ProgressDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryActivity extends BaseActivity {

    /**
     * Rows asked for in each request; every loadOrderList call gets this value unchanged.
     */
    public int pageSize = 10;

    /**
     * Page to request, counting from 1; refresh sets it back to 1 and each load-more adds one, so
     * after two load-mores it is 3.
     */
    public int pageNum = 1;
    public CustSearchViewModel viewModel;
    public ProgressDialog loadingDialog = null;
    /**
     * Rows from every page loaded since the last refresh, kept in arrival order; the adapter is
     * given this same list.
     */
    public List<OrderHistoryRow> orders = new ArrayList<>();
    public OrderHistoryAdapter adapter;
    public AppOrderHistoryActivityBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding = AppOrderHistoryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.isBack.setOnClickListener(v -> onBackClick(v));

        viewModel = new ViewModelProvider(this).get(CustSearchViewModel.class);
        String custId = getIntent().getStringExtra("cust_id");
        Log.i("OrderHistoryActivity", "onCreate: "+custId);
        if (custId == null||"".equals(custId)) {
            Toast.makeText(this,"cust_id is null",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The first response in getOrderHistoryList dismisses this dialog; refresh and load-more
        // never show it again and pass their RefreshLayout instead.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取数据...");
        // This is called before the adapter is created. LiveData only delivers to an observer once
        // its owner is at least STARTED, so onChanged cannot run until onCreate has set adapter.
        getOrderHistoryList(pageNum, pageSize, custId, null);
        adapter = new OrderHistoryAdapter();
        binding.orderHistoryList.setAdapter(adapter);
        binding.orderHistoryList.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshOrderHistoryList.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshOrderHistoryList.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshOrderHistoryList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 and empties orders first; without the clear,
                // page 1 would be added after the rows already shown.
                pageNum = 1;
                orders.clear();
                getOrderHistoryList(pageNum, pageSize, custId, refreshLayout);
            }
        });
        binding.refreshOrderHistoryList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field is raised before the request, and a failed response steps it back, so
                // it names the last page shown.
                pageNum++;
                getOrderHistoryList(pageNum, pageSize, custId, refreshLayout);
            }
        });
        adapter.setClickListener(coNum -> onCoNumClick(coNum));

    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCoNumClick(String coNum) {
        Log.i("OrderHistoryActivity", "onCreate: coNumClickListener"+coNum);
        openOrderDetails(coNum);
    }

    /**
     * Fetches one page by observing the LiveData that loadOrderList returns. The pageNum and
     * pageSize parameters hide the fields of the same name, so the caller's values are used.
     * refreshLayout is null only for the first load from onCreate.
     */
    public final void getOrderHistoryList(int pageNum, int pageSize, String custId, RefreshLayout refreshLayout) {
        Log.i("OrderHistoryActivity", "getOrderHistoryList: cust_id"+custId);
        viewModel.loadOrderList(pageNum, pageSize, custId).observe(this, new Observer<OrderListResponse>() {
            @Override
            public void onChanged(OrderListResponse orderHistoryResponse) {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }

                // The dialog is closed whichever caller started the load; the isShowing check
                // makes later responses leave it alone.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // Code 1 means success. Any other code shows the response message in a long toast
                // and leaves the list unchanged.
                if (orderHistoryResponse.getCode() == 1) {
                    // A success with null data changes nothing on screen.
                    if (orderHistoryResponse.getData() != null) {

                        List<OrderHistoryRow> rows = orderHistoryResponse.getData().getRows();
                        // Rows are added to the end, not swapped in, so with pageSize 10 the list
                        // holds up to 20 rows after page 2.
                        orders.addAll(rows);
                        if (orders == null || orders.size() == 0){
                            // With no rows at all, the message view takes the list's place.
                            binding.rlMessage.setVisibility(View.VISIBLE);
                            binding.clOrderList.setVisibility(View.GONE);
                        }else{
                            binding.rlMessage.setVisibility(View.GONE);
                            binding.clOrderList.setVisibility(View.VISIBLE);
                        }
                        // The adapter gets the whole accumulated list and redraws all of it, not
                        // only the new page.
                        adapter.setRows(orders);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    CustomToast.makeNormal(OrderHistoryActivity.this, orderHistoryResponse.getMessage(), Toast.LENGTH_LONG).show();
                    if (pageNum > 1 && OrderHistoryActivity.this.pageNum == pageNum) {
                        OrderHistoryActivity.this.pageNum = pageNum - 1;
                    }
                }
            }
        });

    }

    /**
     * Passes the tapped order number to OrderDetailsActivity as the "co_num" extra.
     */
    public final void openOrderDetails(String coNum) {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("co_num", coNum);
        startActivity(intent);
    }

}
