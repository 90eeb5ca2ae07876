/*
 * Mirrors TemporaryFragment for the exchange list: rows come from rcyExchangeList's
 * SecondDeliveryAdapter, and every selection change goes to an optional ExchangeSelectionListener.
 * A row tap toggles all rows with the tapped info_num and sends the full selected subset. The
 * detail action starts SecondDeliveryDetailsActivity, and the call action picks a number and dials
 * it once CALL_PHONE is granted. updateList and toggleSelectAll edit the adapter's list in place
 * and redraw all rows.
 */
package app.delivery.adapter2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldanor.iscp.lmsm.databinding.AppFragmentExchangeBinding;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean.SecondDeliveryData;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.ui.SecondDeliveryDetailsActivity;

import app.config.AppStorage;
import app.log.AppLogger;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.toast.CustomToast;

import androidx.core.content.ContextCompat;

import cn.hutool.core.text.CharSequenceUtil;

import java.util.ArrayList;
import java.util.List;
import cn.hutool.core.collection.CollUtil;
import pub.devrel.easypermissions.EasyPermissions;

public class ExchangeFragment extends Fragment {

    /**
     * Assigned in onCreateView; supplies rcyExchangeList and the returned root view.
     */
    public AppFragmentExchangeBinding binding;

    /**
     * Stays null until onCreateView; toggleSelectAll uses it without a check and would throw if
     * called earlier.
     */
    public SecondDeliveryAdapter adapter;

    public interface ExchangeSelectionListener {
        void onSelectionChanged(List<SecondDeliveryData> selected);
    }

    /**
     * May stay null, in which case a changed selection is only written to the log.
     */
    public ExchangeSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentExchangeBinding.inflate(inflater, container, false);

        // The "showCustTitleType" terminal parameter is handed to the adapter as is.
        String daliveryTitle=AppStorage.getTermParam("showCustTitleType");
        adapter = new SecondDeliveryAdapter(daliveryTitle);
        adapter.setDetailListener(deliveryData -> openDetails(deliveryData));
        adapter.setItemListener(new SecondDeliveryAdapter.OnItemClickListener() {
            @Override
            public void onItemAction(SecondDeliveryData deliveryData) {
                // Rebuilds the selected subset from scratch on every tap. E.g. rows X, Y (both
                // unselected) sharing one info_num, with X tapped: both flip on and the listener
                // gets [X, Y]. A row with a null info_num would throw at equals.
                List<SecondDeliveryData> filteredList = new ArrayList<>();
                List<SecondDeliveryData> items = adapter.getItems();
                for (SecondDeliveryData item : items) {
                    if (item.getInfo_num().equals(deliveryData.getInfo_num())) {
                        item.setSelected(!item.isSelected());
                    }
                    if (item.isSelected()) {
                        filteredList.add(item);
                    }
                }
                AppLogger.logInfo("ExchangeFragment","selectList="+filteredList);
                if (listener != null) {
                    listener.onSelectionChanged(filteredList);
                }

                // The adapter already holds this object; passing it back and redrawing all rows
                // shows the new marks.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        });
        binding.rcyExchangeList.setAdapter(adapter);
        binding.rcyExchangeList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Both numbers the adapter supplies go to showPhoneChoices, which keeps only those
        // accepted by CharSequenceUtil.isNotEmpty.
        adapter.setCallListener((phone1, phone2) -> showPhoneChoices(phone1, phone2));
        return binding.getRoot();
    }

    public void setListener(ExchangeSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing while adapter is null, i.e. before onCreateView; the new data's own selection
     * flags are shown but not reported to the listener.
     */
    public void updateList(List<SecondDeliveryData> secondDeliveryData) {
        if (adapter != null) {
            adapter.setItems(secondDeliveryData);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 进入详情界面
     *
     * @param deliveryData 列表数据
     */
    public final void openDetails(SecondDeliveryData deliveryData) {
        // The detail screen gets co_num and dist_num as extras; requireActivity throws if the
        // fragment is detached.
        Intent intent = new Intent(requireActivity(), SecondDeliveryDetailsActivity.class);
        intent.putExtra("co_num", deliveryData.getCo_num());
        intent.putExtra("dist_num", deliveryData.getDist_num());
        startActivity(intent);
    }

    /**
     * 显示拨打电话界面
     * @param phone1 电话1
     * @param phone2 电话2
     */
    private void showPhoneChoices(String phone1, String phone2) {
        // Filled in order phone1, phone2, so the chooser lists them that way and index 0 is
        // preselected.
        List choices  = new ArrayList();
        if (CharSequenceUtil.isNotEmpty(phone1)){
            choices.add(phone1);
        }
        if (CharSequenceUtil.isNotEmpty(phone2)){
            choices.add(phone2);
        }

        // A toast when CollUtil.isEmpty flags the list; otherwise two numbers get a chooser and one
        // number gets a confirmation.
        if (CollUtil.isEmpty(choices)) {
            CustomToast.makeNormal(requireContext(), "当前零售户未登记收货电话", Toast.LENGTH_SHORT).show();
        } else if (choices.size() > 1) {
            SingleChoiceDialog dialog = new SingleChoiceDialog(requireContext());
            dialog.setItems(choices, 0, null);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setConfirmTextAndListener("拨打", new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int id) {
                    String phone = (String) choices.get(id);
                    // The chooser is closed first, so when permission is lacking the request is
                    // made with no dialog left open.
                    dialog.dismiss();

                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
                    // With CALL_PHONE not granted, EasyPermissions.requestPermissions is called and the method returns
                    // before startActivity.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                        EasyPermissions.requestPermissions(requireActivity(), "需要申请拨打电话权限",7,Manifest.permission.CALL_PHONE);
                        return;
                    }

                    startActivity(intent);
                }
            });
            dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int id) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (choices.size() == 1) {

            String phone = (String) choices.get(0);

            // A single number is confirmed first; only its Confirm button leads to dialPhone.
            ConfirmDialog dialog = new ConfirmDialog(requireContext());
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.setMessage("将拨打电话："+phone);
            dialog.setDialogTitle("提示");
            dialog.getCancelButton().setOnClickListener(view -> {
                dialog.dismiss();
            });
            dialog.getConfirmButton().setOnClickListener(view -> {
                dialPhone(phone, dialog, view);
            });



        }
    }

    /**
     * 拨打电话
     * @param phone 电话号码
     * @param dialog 确认框
     */
    private void dialPhone(String phone, ConfirmDialog dialog, View view) {

        // E.g. "12345" becomes "tel:12345". If CALL_PHONE is not granted, a toast may appear when
        // EasyPermissions.permissionPermanentlyDenied returns true, EasyPermissions.requestPermissions is called, and the dialog stays open for another try.
        Intent intent = new   Intent(Intent.ACTION_CALL,   Uri.parse("tel:"   + phone));
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
            // 判断是否需要向用户解释，为什么要申请该权限
            boolean permanentlyDenied = EasyPermissions.permissionPermanentlyDenied(requireActivity(), Manifest.permission.CALL_PHONE);
            if (permanentlyDenied) {
                CustomToast.makeNormal(requireContext(), "请给予拨打电话权限", Toast.LENGTH_SHORT).show();
            }
            EasyPermissions.requestPermissions(requireActivity(), "需要申请拨打电话权限",7,Manifest.permission.CALL_PHONE);
            return;
        }

        // Dismissal follows the call start, so a refused permission leaves the confirmation on
        // screen.
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * 全选或全部取消
     *
     * @return true表示全部选中 false表示全部取消选中状态
     */
    public boolean toggleSelectAll() {
        // Counts selected rows: if any row is unselected, all become selected (e.g. 1 of 4, so
        // true); if all 4 are selected they are cleared and false is returned. An empty list
        // returns false.
        List<SecondDeliveryData> items = adapter.getItems();
        int selectCount = 0;
        for (SecondDeliveryData item : items) {
            if (item.isSelected()) {
                selectCount++;
            }
        }
        boolean shouldSelectAll = selectCount != items.size();
        for (SecondDeliveryData secondDeliveryData : items) {
            secondDeliveryData.setSelected(shouldSelectAll);
        }

        // No listener call follows; callers update their own state from the returned flag.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        return shouldSelectAll;
    }
}
