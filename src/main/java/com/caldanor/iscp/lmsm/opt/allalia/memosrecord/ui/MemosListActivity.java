/*
 * Builds the screen listing memo records for the distNum and custId in the launching intent.
 * Records are loaded through MemosViewModel.getRecord, and the refresh layout's listener
 * is the only caller of that load. The add button opens MemosAddActivity with the same two ids.
 * Tapping a record opens MemosModifyActivity with that record's fields copied into extras.
 * onResume runs on every return to this screen, including after either child screen finishes.
 */
package com.caldanor.iscp.lmsm.opt.allalia.memosrecord.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.memos.repository.MemosViewModel;
import memos.adapter.MemosRecordAdapter;
import app.ui.toast.CustomToast;
import com.caldanor.iscp.lmsm.databinding.AppActivityMemosListBinding;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosRecord;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MemosListActivity extends BaseActivity {

    public AppActivityMemosListBinding binding;
    public MemosViewModel viewModel;
    /**
     * Read from the "distNum" extra and forwarded unchanged to both child screens and to the list
     * request, together with mCustId.
     */
    public String mDistNum;
    public String mCustId;

    public MemosRecordAdapter recordAdapter;

    private LiveData mRecordLiveData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityMemosListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(MemosViewModel.class);
        Intent intent = getIntent();
        mDistNum = intent.getStringExtra("distNum");
        mCustId = intent.getStringExtra("custId");
        binding.ivBack.setOnClickListener(v -> finish());

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same customer and distribution ids, so the add screen loads this
                // customer's details and COs.
                Intent intent = new Intent(MemosListActivity.this, MemosAddActivity.class);
                intent.putExtra("custId", mCustId);
                intent.putExtra("distNum", mDistNum);
                startActivity(intent);
            }
        });

        recordAdapter = new MemosRecordAdapter();
        binding.rcyRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rcyRecord.setAdapter(recordAdapter);
        recordAdapter.setListener(new MemosRecordAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(MemosRecord record) {
                // Each record field is copied under a camelCase key, for example co_num becomes
                // "coNum". The type name, customer name and record dist_num are not sent; the
                // screen's own mDistNum and mCustId are sent instead.
                Intent intent = new Intent(MemosListActivity.this, MemosModifyActivity.class);
                intent.putExtra("custId", mCustId);
                intent.putExtra("distNum", mDistNum);
                intent.putExtra("coNum", record.getCo_num());
                intent.putExtra("recordId", record.getRecord_id());
                intent.putExtra("crtTime", record.getCrt_time());
                intent.putExtra("memosType", record.getMemos_type());
                intent.putExtra("memosContent", record.getMemos_content());
                startActivity(intent);
            }
        });

        binding.refreshRecordList.setRefreshHeader(new ClassicsHeader(this));
        // The listener's a method calls getMemosRecordList whenever the layout reports a refresh.
        binding.refreshRecordList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新记录
                getMemosRecordList();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the activity resumes, including after MemosAddActivity finishes.
        binding.refreshRecordList.autoRefresh();
    }

    /**
     * 获取备忘记录列表
     */
    public final void getMemosRecordList() {
        // Every call observes a new LiveData bound to this activity's lifecycle.
        MemosViewModel model = viewModel;
        if (mRecordLiveData != null) {
            mRecordLiveData.removeObservers(this);
        }
        LiveData livaData = model.getRecord(mDistNum, mCustId);
        mRecordLiveData = livaData;
        livaData.observe(this, new Observer<MemosResponse>() {
            @Override
            public void onChanged(MemosResponse result) {
                if (binding.refreshRecordList.isRefreshing()) {
                    binding.refreshRecordList.finishRefresh();
                }
                // Code 1 marks success. Any other code shows an error toast and leaves the list
                // and its visibility as they were.
                if (result.getCode() == 1) {
                    List<MemosRecord> recordList = result.getData();
                    // When the check on recordList passes, the list is shown with the new records.
                    // Otherwise the list is hidden and the empty tip is shown, and the adapter
                    // keeps its previous data.
                    if (CollectionUtils.isNotEmpty(recordList)) {
                        binding.refreshRecordList.setVisibility(View.VISIBLE);
                        binding.tvEmptyTips.setVisibility(View.GONE);
                        recordAdapter.setRecords(recordList);
                        recordAdapter.notifyDataSetChanged();
                    } else {
                        binding.refreshRecordList.setVisibility(View.GONE);
                        binding.tvEmptyTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    CustomToast.error(MemosListActivity.this, "获取备忘记录错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
