/*
 * Paged, searchable list of rut rows; tapping a row opens the detail screen for its rut id.
 * rutRows is the list the adapter shows. A search, a pull-to-refresh or any onResume clears it and
 * loads page 1, while load-more advances page and appends the next page. All of these go through
 * loadRutRows, whose observer closes the refresh or load-more indicator and the progress dialog,
 * then appends rows on a code-1 response.
 */
package com.caldanor.iscp.lmsm.opt.allalia.adjustcust.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldanor.iscp.lmsm.databinding.AppActivityAdjustCustListBinding;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustRutRows;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import dlv.adjustcust.AdjustCustViewModel;
import dlv.adjustcust.ui.RutAdapter;

import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//调整客户、线路调整_销售线路列表
@Route(path = "/dlv/adjustcust", name = "调整客户、线路调整")
public class AdjustCustListActivity extends BaseActivity {
	public AppActivityAdjustCustListBinding binding;
	public RutAdapter adapter;
	public AdjustCustViewModel viewModel;

	/**
	 * page is 1-based and shared by every loader. pageSize is not changed in this class.
	 */
	public int pageSize = 10, page = 1;
	public ProgressDialog loadingDialog = null;
	/**
	 * Accumulates rows across pages. The adapter is given this same list after every load.
	 */
	public List<AdjustCustRutRows> rutRows = new ArrayList<>();

	private void onBackClick(View v) {
		finish();
	}

	/**
	 * Starts a fresh search from page 1 without a refresh layout, so only the progress dialog
	 * shows the load.
	 */
	private void onSearchClick(View v) {
		String searchContent = binding.tvSearchBar.getText().toString();
		loadingDialog = ProgressDialog.showProgressWithMessage(AdjustCustListActivity.this, "正在获取数据...");
		page = 1;
		rutRows.clear();
		loadRutRows(page, pageSize, searchContent, null);
	}

	/**
	 * search is passed on exactly as typed. A null refreshLayout means the call came from a search
	 * or from onResume.
	 */
	public final void loadRutRows(int page, int pageSize, String search, RefreshLayout refreshLayout) {
		viewModel.getRutList(page, pageSize, search).observe(this,  new Observer<AdjustCustListResponse>() {
			@Override
			public void onChanged(AdjustCustListResponse response) {
				if (refreshLayout != null && refreshLayout.isRefreshing()) {
					refreshLayout.finishRefresh();
				}
				if (refreshLayout != null && refreshLayout.isLoading()) {
					refreshLayout.finishLoadMore();
				}
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				// Rows are always appended, never replaced. Callers clear rutRows first when
				// starting over.
				if (response.getCode()==1){
					if (response.getData()!=null){
						List<AdjustCustRutRows> rows = response.getData().getRows();
						rutRows.addAll(rows);
						adapter.setItems(rutRows);
						adapter.notifyDataSetChanged();
					}
				}else{
					if (page > 1 && AdjustCustListActivity.this.page == page) {
						AdjustCustListActivity.this.page = page - 1;
					}
					CustomToast.makeNormal(AdjustCustListActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Puts the id under the "rutId" key, which AdjustCustDetailActivity reads in onCreate.
	 */
	private void openDetail(String rutId) {
		Intent intent = new Intent(this, AdjustCustDetailActivity.class);
		intent.putExtra("rutId", rutId);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = AppActivityAdjustCustListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		//视图模型
		viewModel = new ViewModelProvider(this).get(AdjustCustViewModel.class);

		//适配器
		adapter = new RutAdapter();
		binding.rcyAdjustCustList.setAdapter(adapter);
		binding.rcyAdjustCustList.setLayoutManager(new LinearLayoutManager(this));

		//刷新控件
		binding.refreshAdjustCustList.setRefreshHeader(new ClassicsHeader(this));
		binding.refreshAdjustCustList.setRefreshFooter(new ClassicsFooter(this));
		binding.refreshAdjustCustList.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshlayout) {
				// Restarts at page 1 with the current search text, so the filter survives a pull.
				page = 1;
				rutRows.clear();
				String searchContent = binding.tvSearchBar.getText().toString();
				loadRutRows(page, pageSize, searchContent, refreshlayout);
			}
		});

		binding.refreshAdjustCustList.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				// Advances the page before loading, so each load-more requests the next page for
				// the current search text and appends it.
				page += 1;
				String searchContent = binding.tvSearchBar.getText().toString();
				loadRutRows(page, pageSize, searchContent, refreshlayout);
			}
		});

		//按钮点击事件监听
		binding.ivBack.setOnClickListener(this::onBackClick);
		binding.btnSearchBar.setOnClickListener(this::onSearchClick);

		adapter.setRutListener(rutId -> openDetail(rutId));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Also runs on first start, so the initial load happens here rather than in onCreate.
		// Returning from the detail screen also reloads from page 1, dropping any pages added by
		// load-more.
		loadingDialog = ProgressDialog.showProgressWithMessage(AdjustCustListActivity.this, "正在获取数据...");
		page = 1;
		rutRows.clear();
		String searchContent = binding.tvSearchBar.getText().toString();
		loadRutRows(page, pageSize, searchContent, null);
	}
}
