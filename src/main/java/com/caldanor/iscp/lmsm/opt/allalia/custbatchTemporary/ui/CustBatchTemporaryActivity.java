/*
 * Shows a selectable list of customer records and saves the selected ones as one batch, with a
 * reason picked from a dictionary. The list reloads in three cases: when the view model's summary
 * value changes, on pull-to-refresh, and after a successful save. Each reload fetches a fresh list
 * for the current queryKey. Selection flags live on the item objects, so a row tap, the select-all
 * control and the save handler all read or change the same adapter items. The batch button is
 * disabled at every reload and re-enabled only by a selection action. Tapping a row opens the
 * detail screen with that row's co_num and dist_num.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldanor.iscp.lmsm.databinding.AppActivityCustBatchTemporaryBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.bean.CustTemporaryData;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.config.AppStorage;
import app.common.date.DateUtil;
import app.delivery.adapter.CustTemporaryAdapter;
import app.delivery.viewmodel.DeliveryViewModel;
import app.log.AppLogger;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustBatchTemporaryActivity extends BaseActivity {

    public AppActivityCustBatchTemporaryBinding binding;
    /**
     * Holds the last value emitted by getSummary(). It is passed to both the list query and the
     * adapter, and stays empty until the summary first emits.
     */
    public String queryKey = "";
    /**
     * Set once per onCreate to the current time as a 14-digit yyyyMMddHHmmss string, so every save
     * made from this screen instance sends the same batch number.
     */
    public String batchNo = "";
    public DeliveryViewModel viewModel;
    public CustTemporaryAdapter adapter;
    /**
     * Replaced by a new dialog at each refreshList call; the save flow shows and dismisses
     * whichever dialog is current at that moment.
     */
    public ProgressDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityCustBatchTemporaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(this::onBackClick);

        adapter = new CustTemporaryAdapter();
        binding.rcyCustBatchTemporaryList.setAdapter(adapter);
        binding.rcyCustBatchTemporaryList.setLayoutManager(new LinearLayoutManager(this));

        viewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);

        batchNo = DateUtil.formatCurrentDate("yyyyMMddHHmmss");
        // The first list load happens only when the summary emits, because onCreate never calls
        // refreshList directly.
        viewModel.getSummary().observe(this, this::onQueryKeyChanged);

        binding.refreshTaskList.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshTaskList.setOnRefreshListener(this::onRefresh);

        adapter.setOnItemClickListener(this::openDetail);
        adapter.setOnItemActionListener(new CustTemporaryAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(CustTemporaryData data) {
                // Toggles every item whose co_num equals the tapped one, not just the tapped row,
                // then collects all selected items. For example, if two rows share co_num X,
                // tapping either selects both and enables the button; tapping again clears both,
                // and the button disables if nothing else is selected.
                List<CustTemporaryData> selectList = new ArrayList<>();
                List<CustTemporaryData> list = adapter.getItems();
                for (CustTemporaryData item : list) {
                    if (item.getCo_num().equals(data.getCo_num())) {
                        item.setSelected(!item.isSelected());
                    }
                    if (item.isSelected()) {
                        selectList.add(item);
                    }
                }
                AppLogger.logInfo("CustBatchTemporaryActivity", "selectList=" + selectList);
                binding.btnTemporary.setEnabled(selectList.size() > 0);
                // The same item objects go back to the adapter, so the redraw shows the new
                // selection flags.
                adapter.replaceItems(list, queryKey);
                adapter.notifyDataSetChanged();
            }
        });
        binding.tvAll.setOnClickListener(this::onSelectAllClick);
        // The dictionary is read once per onCreate. itemList keeps dictList's order, so an index
        // chosen in the dialog maps straight back to the matching dictKey.
        List<Map<String, String>> dictList = AppStorage.getDictList("LDM_DIST_TEMP_TEMP_REASON");
        List<String> itemList = new ArrayList<>();
        for (Map<String, String> item : dictList) {
            itemList.add(item.get("dictValue"));
        }

        binding.btnTemporary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleChoiceDialog dialog = new SingleChoiceDialog(CustBatchTemporaryActivity.this);
                dialog.setItems(itemList, 0, null);
                dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
                    @Override
                    public void onChoose(int which) {
                        loadingDialog.show();
                        // The dialog index which selects the same position in dictList, so
                        // choosing index 2 sends the dictKey of the third dictionary entry.
                        String dictKey = dictList.get(which).get("dictKey");
                        List<CustTemporaryData> list = adapter.getItems();
                        List<CustTemporaryData> saveList = new ArrayList<>();
                        // Only items flagged as selected at confirm time are saved, all under this
                        // screen's single batchNo.
                        for (CustTemporaryData item : list) {
                            if (item.isSelected()) {
                                saveList.add(item);
                            }
                        }
                        viewModel.saveTemporaryData(saveList, dictKey, batchNo).observe(CustBatchTemporaryActivity.this, result -> {
                            if (result.getCode() == 1) {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                CustomToast.makeWarning(CustBatchTemporaryActivity.this, "批量暂存成功", Toast.LENGTH_LONG).show();
                                // The reload passes null, so onListLoaded skips the
                                // pull-to-refresh finish step.
                                refreshList(null);
                            } else {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                CustomToast.makeNormal(CustBatchTemporaryActivity.this, "批量暂存失败！", Toast.LENGTH_LONG).show();
                            }
                        });
                        dialog.dismiss();
                    }
                });

                dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                    @Override
                    public void onChoose(int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    private void onQueryKeyChanged(String s) {
        this.queryKey = s;
        refreshList(null);
    }

    private void onBackClick(View v) {
        this.finish();
    }

    /**
     * Shared by summary changes, pull-to-refresh and the post-save reload. It disables the batch
     * button because only a later row tap or select-all enables it again.
     */
    public final void refreshList(RefreshLayout refreshLayout) {
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "获取数据中...");
        binding.btnTemporary.setEnabled(false);
        viewModel.getCustTemporaryList(queryKey).observe(this, custTemporaryDataList -> onListLoaded(refreshLayout, custTemporaryDataList));
    }

    private void onListLoaded(RefreshLayout refreshLayout, List<CustTemporaryData> list) {
        adapter.replaceItems(list, queryKey);
        adapter.notifyDataSetChanged();
        // refreshLayout is null for reloads that were not started by pulling, so this check keeps
        // those paths from touching the refresh header.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshList(refreshLayout);
    }

    public final void openDetail(CustTemporaryData data) {
        Intent intent = new Intent(CustBatchTemporaryActivity.this, CustTemporaryDetailsActivity.class);
        intent.putExtra("co_num", data.getCo_num());
        intent.putExtra("dist_num", data.getDist_num());
        startActivity(intent);
    }

    /**
     * Marks every current item as selected. The button therefore enables whenever the list is
     * non-empty and stays disabled for an empty list.
     */
    private void onSelectAllClick(View v) {
        List<CustTemporaryData> selectList = new ArrayList<>();
        List<CustTemporaryData> custList = adapter.getItems();

        for (CustTemporaryData cust : custList) {
            cust.setSelected(true);
            if (cust.isSelected()) {
                selectList.add(cust);
            }
        }
        AppLogger.logInfo("CustBatchTemporaryActivity", "all selectList=" + selectList);
        binding.btnTemporary.setEnabled(selectList.size() > 0);
        adapter.replaceItems(custList, queryKey);
        adapter.notifyDataSetChanged();
    }


}
