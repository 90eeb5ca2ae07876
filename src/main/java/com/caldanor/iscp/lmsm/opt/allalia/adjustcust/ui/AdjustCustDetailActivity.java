/*
 * Shows the customers of one rut id, lets the user reorder them and posts the new order back.
 * onCreate takes rutId from the intent or the saved state, shows a progress dialog and calls
 * loadCustList, whose observer fills custList and hands it to the adapter. Reordering edits that
 * list in place, either by a long-press drag through dragCallback or by checking rows and typing a
 * target number in the move dialog. Both paths renumber cust_order to index + 1. Saving serializes
 * the adapter's items to JSON for the view model, and a row's phone number can be dialed after a
 * permission check.
 */
package com.caldanor.iscp.lmsm.opt.allalia.adjustcust.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.databinding.AppActivityAdjustCustDetailBinding;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustDetailData;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustDetailResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustUpdateResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import util.lang.common.number.NumberUtils;

import pub.devrel.easypermissions.EasyPermissions;

import dlv.adjustcust.AdjustCustViewModel;
import dlv.adjustcust.ui.CustAdapter;

import app.log.AppLogger;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.TextInputDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//调整客户、线路调整_调整客户详情
public class AdjustCustDetailActivity extends BaseActivity {
    /**
     * Reassigned by load, search and save. Each of them finishes by dismissing it if it is still
     * showing.
     */
    public ProgressDialog loadingDialog = null;
    public AppActivityAdjustCustDetailBinding binding;
    public AdjustCustViewModel viewModel;
    public CustAdapter adapter;

    /**
     * Null until the first code-1 response with data, then the list handed to the adapter. Moves
     * and drags edit it in place before notifying the adapter.
     */
    public List<AdjustCustDetailData> custList;
    /**
     * Rebuilt by showMoveDialog from the checked rows in list order, then consumed by
     * moveToPosition when the user confirms.
     */
    public List<AdjustCustDetailData> selectedCusts = new ArrayList<>();

    public String rutId;

    private void onBackClick(View v) {
        finish();
    }

    private void onMoveClick(View v) {
        showMoveDialog();
    }

    /**
     * Does not filter the list. It only scrolls to the first matching row. The progress dialog is
     * opened and closed within this one call.
     */
    private void onSearchClick(View v) {
        String searchContent = binding.tvCustSearchBar.getText().toString();
        AppLogger.logInfo("AdjustCustDetailActivity", "btnSearchBar -- OnClickListener -- searchContent = {searchContent}" + searchContent);
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取数据...");
        boolean isData = false;
        if (custList != null && custList.size() > 0) {
            for (int i = 0; i < custList.size(); i++) {
                AdjustCustDetailData custData = custList.get(i);
                String custName = custData.getCust_name();
                String licenseCode = custData.getLicense_code();
                // Case-sensitive substring match on either field. The first hit wins and the loop
                // stops.
                if (custName.contains(searchContent) || licenseCode.contains(searchContent)) {
                    isData = true;
                    binding.rcyAdjustCustList.scrollToPosition(i);
                    break;
                }
            }
        }
        // Also reached when the list was never loaded.
        if (!isData) {
            CustomToast.makeLight(this, "暂无数据！", Toast.LENGTH_LONG).show();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void onDownClick(View v) {
        moveCustDown();
    }

    private void onUpClick(View v) {
        moveCustUp();
    }

    private void onSaveDistClick(View v) {
        showSaveOrderDialog();
    }

    /**
     * Only the confirm button goes on to saveCustOrder. Cancel or a touch outside just closes the
     * dialog.
     */
    public final void showSaveOrderDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog(AdjustCustDetailActivity.this);
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
        confirmDialog.setMessage("是否保存送货顺序？");
        confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());
        confirmDialog.getConfirmButton().setOnClickListener(v -> saveCustOrder(confirmDialog,v));
    }

    /**
     * Sends the whole displayed list as one JSON string, including the cust_check flags and the
     * renumbered cust_order values. Code 1 means success; any other code shows the server's
     * message.
     */
    private void saveCustOrder(ConfirmDialog confirmDialog, View v) {
        confirmDialog.dismiss();
        loadingDialog = ProgressDialog.showProgressWithMessage(AdjustCustDetailActivity.this, "正在保存数据...");
        String custDist = JSON.toJSONString(adapter.getItems());
        // Each confirm calls saveCustDist again and attaches a new observer tied to this
        // activity's lifecycle.
        viewModel.saveCustDist(custDist).observe(this,  new Observer<AdjustCustUpdateResponse>() {
            @Override
            public void onChanged(AdjustCustUpdateResponse response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.getCode()==1){
                    CustomToast.makeWarning(AdjustCustDetailActivity.this,"送货顺序调整成功！",Toast.LENGTH_LONG).show();
                }else{
                    CustomToast.makeNormal(AdjustCustDetailActivity.this,response.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * pos is the adapter position reported by the row's phone listener. Passing true means the
     * user is always prompted before the call.
     */
    private void onCallClick(int pos) {
        callPhone(adapter.getItems().get(pos).getReceive_tel(), true);
    }

    /**
     * Flips the selection flag of the row at pos and redraws every row. showMoveDialog later reads
     * these flags from custList.
     */
    private void toggleCustCheck(int pos) {
        adapter.getItems().get(pos).setCust_check(!adapter.getItems().get(pos).isCust_check());
        adapter.notifyDataSetChanged();
    }

    /**
     * custList is replaced only when the code is 1 and data is non-null. Otherwise the previous
     * list stays and the server message is shown. The observer also closes the progress dialog
     * opened in onCreate.
     */
    public final void loadCustList(String rutId) {
        viewModel.getCustList(rutId).observe(this,  new Observer<AdjustCustDetailResponse>() {
            @Override
            public void onChanged(AdjustCustDetailResponse response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.getCode()==1){
                    if (response.getData()!=null){
                        custList = response.getData();
                        adapter.setItems(custList);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    CustomToast.makeNormal(AdjustCustDetailActivity.this,response.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public final void moveCustUp() {

    }

    public final void moveCustDown() {

    }

    /**
     * Takes one of three paths. Without the permission it only requests it (request code 7) and
     * dials nothing. With the permission and needConfirmDialog true, it asks first and dials
     * through dialPhoneConfirm. Otherwise it places the call at once.
     */
    public void callPhone(String telNum, boolean needConfirmDialog) {
        String[] permissions = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (needConfirmDialog) {
                ConfirmDialog confirmDialog = new ConfirmDialog(AdjustCustDetailActivity.this);
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.show();
                confirmDialog.setMessage("将拨打电话：" + telNum);
                confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());
                confirmDialog.getConfirmButton().setOnClickListener(v -> dialPhoneConfirm(confirmDialog, telNum, v));
            } else {
                // ACTION_CALL places the call directly rather than opening the dialer, which is
                // why CALL_PHONE is required.
                Intent intentNormal = new Intent("android.intent.action.CALL", Uri.parse("tel:" + telNum));
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    CustomToast.makeNormal(this, "请允许拨打电话权限后再试！", Toast.LENGTH_LONG).show();
                    return;
                }
                startActivity(intentNormal);
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要申请拨打电话权限", 7, Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * Closes the prompt, then checks the permission again before starting the call, since time
     * passes between showing the prompt and the confirm tap.
     */
    private void dialPhoneConfirm(ConfirmDialog confirmDialog, String telNum, View v) {
        confirmDialog.dismiss();
        Intent intentNormal = new Intent("android.intent.action.CALL", Uri.parse("tel:" + telNum));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            CustomToast.makeNormal(this, "请允许拨打电话权限后再试！", Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(intentNormal);
    }

    /**
     * Needs a loaded, non-empty custList and at least one checked row. It collects the checked
     * rows in their current order, then asks for a 1-based target position of up to six digits.
     */
    public final void showMoveDialog() {
        if (custList == null || custList.size() == 0) {
            CustomToast.makeNormal(AdjustCustDetailActivity.this, "未取到客户信息！", Toast.LENGTH_LONG).show();
            return;
        }
        selectedCusts.clear();
        for (int i = 0; i < custList.size(); i++) {
            AdjustCustDetailData custData = custList.get(i);
            if (custData.isCust_check()){
                selectedCusts.add(custData);
            }
        }
        if (selectedCusts == null || selectedCusts.size() == 0) {
            CustomToast.makeLight(AdjustCustDetailActivity.this, "请选择一个零售户进行调整！", Toast.LENGTH_LONG).show();
            return;
        } else {
            TextInputDialog confirmDialog = new TextInputDialog(AdjustCustDetailActivity.this);
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.show();
            confirmDialog.setTextMessage("请输入要移动到的序号");
            confirmDialog.setInputType2(InputType.TYPE_CLASS_NUMBER);
            confirmDialog.setMaxLength(6);
            confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());
            confirmDialog.getConfirmButton().setOnClickListener(v -> moveToPosition(confirmDialog, v));
        }
    }

    /**
     * Removes all checked rows, reinserts selectedCusts as one block at the entered position and
     * renumbers cust_order. Example: rows A,B,C,D,E with B and D checked and input 2 leave A,C,E
     * after removal. Insertion at index 1 then gives A,B,D,C,E, numbered 1 to 5. Moved rows keep
     * cust_check set, so they stay selected for the next move.
     */
    private void moveToPosition(TextInputDialog confirmDialog, View v) {
        String orderNum = confirmDialog.getInputText();
        // Zero or non-numeric text falls to the else branch. The dialog is closed in both cases.
        if (NumberUtils.isNumber(orderNum) && Integer.parseInt(orderNum) > 0) {
            //删除selectedCusts
            for (int i = 0; i < custList.size(); i++) {
                if (custList.get(i).isCust_check()) {
                    custList.remove(i);
                    i--;
                }
            }
            //selectedCusts移动到指定位置
            int lastNum = custList.size();
            // Compares against the shortened size. With 3 rows left, any input of 4 or more
            // appends the block and the toast reports 4. Inputs 1 to 3 insert before the row now
            // at that position.
            if (lastNum < Integer.parseInt(orderNum)) {
                for (AdjustCustDetailData selectedCust : selectedCusts) {
                    custList.add(selectedCust);
                }
                orderNum = String.valueOf(lastNum + 1);
            } else {
                int position = Integer.parseInt(orderNum) - 1;
                for (int i = 0; i < selectedCusts.size(); i++) {
                    // Each selected row goes one slot after the previous one, so the block stays
                    // contiguous and keeps its original order.
                    custList.add(position + i, selectedCusts.get(i));
                }
            }
            if (custList!=null && custList.size()>0){
                for (int i = 0; i < custList.size(); i++) {
                    custList.get(i).setCust_order(i+1);
                }
            }
            adapter.notifyDataSetChanged();
            CustomToast.makeWarning(AdjustCustDetailActivity.this, "移动到了第" + orderNum + "户", Toast.LENGTH_LONG).show();
        } else {
            CustomToast.makeLight(AdjustCustDetailActivity.this, "请输入大于0的顺序号", Toast.LENGTH_LONG).show();
        }
        confirmDialog.dismiss();
    }

    /**
     * Vertical long-press drag only. Swipe flags are 0, so onSwiped is never triggered.
     */
    public ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //只允许上下拖动，不允许侧滑
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            // Any row may be dropped over any other.
            return true;
        }


        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            //拖拽交换位置
            Collections.swap(custList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            // Refreshes from the lower position through the higher one. For example, positions 4
            // and 2 refresh 3 items starting at 2.
            adapter.notifyItemRangeChanged(Math.min(viewHolder.getAdapterPosition(),target.getAdapterPosition()),Math.abs(viewHolder.getAdapterPosition()-target.getAdapterPosition())+1);
            //按新位置重新编排序号
            if (custList!=null && custList.size()>0){
                for (int i = 0; i < custList.size(); i++) {
                    custList.get(i).setCust_order(i+1);
                }
            }
            return true;
        }

        //手势滑动
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AppActivityAdjustCustDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //视图模型
        viewModel = new ViewModelProvider(this).get(AdjustCustViewModel.class);
        binding.ivBack.setOnClickListener(this::onBackClick);

        adapter = new CustAdapter();

        binding.rcyAdjustCustList.setAdapter(adapter);
        binding.rcyAdjustCustList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setDetailListener(pos -> toggleCustCheck(pos));
        adapter.setTelListener(pos -> onCallClick(pos));
        binding.btnCustSearchBar.setOnClickListener(this::onSearchClick);
        // Dismissed by the loadCustList observer when the response arrives.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取数据...");
        rutId = getIntent().getStringExtra("rutId");
        // After the activity is recreated, the saved rutId takes precedence over the intent extra.
        if (savedInstanceState != null) {
            rutId = savedInstanceState.getString("rutId");
        }
        loadCustList(rutId);

        binding.btnCustUp.setOnClickListener(this::onUpClick);
        binding.btnCustDown.setOnClickListener(this::onDownClick);
        binding.btnCustMove.setOnClickListener(this::onMoveClick);
        binding.tvCustDistSave.setOnClickListener(this::onSaveDistClick);
        // Without this helper attached, a long press does not start a drag.
        new ItemTouchHelper(dragCallback).attachToRecyclerView(binding.rcyAdjustCustList);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("rutId", rutId);
    }

}
