/*
 * Shows SecondDeliveryData rows through a SecondDeliveryAdapter and reports the current selection
 * to an optional TemporarySelectionListener. Tapping a row toggles selection by info_num, the
 * detail action opens SecondDeliveryDetailsActivity with co_num and dist_num, and the call action
 * offers the customer's numbers and places a call when CALL_PHONE is granted. The host pushes data
 * through updateList and flips every selection with toggleSelectAll. Both change the list the
 * adapter already holds in place and then redraw every row.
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

import com.caldanor.iscp.lmsm.databinding.AppFragmentTemporaryBinding;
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

public class TemporaryFragment extends Fragment {

    /**
     * Created in onCreateView; provides rcyTemporaryList and the root view.
     */
    public AppFragmentTemporaryBinding binding;

    /**
     * Null until onCreateView runs; updateList checks for that, toggleSelectAll does not, so call
     * toggleSelectAll only after the view exists.
     */
    public SecondDeliveryAdapter adapter;

    public interface TemporarySelectionListener {
        void onSelectionChanged(List<SecondDeliveryData> selected);
    }

    /**
     * Optional; while null, selection changes are only logged.
     */
    public TemporarySelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentTemporaryBinding.inflate(inflater, container, false);

        // Terminal parameter passed unchanged to the adapter's constructor.
        String daliveryTitle=AppStorage.getTermParam("showCustTitleType");

        adapter = new SecondDeliveryAdapter(daliveryTitle);
        adapter.setDetailListener(deliveryData -> openDetails(deliveryData));
        adapter.setItemListener(new SecondDeliveryAdapter.OnItemClickListener() {
            @Override
            public void onItemAction(SecondDeliveryData deliveryData) {

                // Flips every row whose info_num equals the tapped one, so rows sharing an
                // info_num toggle together, and collects all selected rows in list order. E.g.
                // rows A (selected), B, C with B tapped: B turns on and the listener receives [A,
                // B]. Every row needs a non-null info_num, because equals is called on each row's
                // value.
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
                AppLogger.logInfo("TemporaryFragment","selectList="+filteredList);
                if (listener != null) {
                    listener.onSelectionChanged(filteredList);
                }

                // Same list object, edited in place; setting it again and redrawing everything
                // updates each row's selection mark.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();

            }
        });

        binding.rcyTemporaryList.setAdapter(adapter);
        binding.rcyTemporaryList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter hands over two numbers; showPhoneChoices decides which of them are offered.
        adapter.setCallListener((phone1, phone2) -> showPhoneChoices(phone1, phone2));

        return binding.getRoot();
    }

    public void setListener(TemporarySelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Silently ignored before onCreateView because adapter is still null; the listener is not told
     * about selections already set in the new data.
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
        // requireActivity throws when the fragment is not attached, so this must run while it is
        // shown.
        Intent intent = new Intent(requireActivity(), SecondDeliveryDetailsActivity.class);
        intent.putExtra("co_num", deliveryData.getCo_num());
        intent.putExtra("dist_num", deliveryData.getDist_num());
        startActivity(intent);
    }

    /**
     * Keeps phone1 and then phone2, each only when CharSequenceUtil.isNotEmpty accepts it, so at most two numbers are
     * offered, in that order.
     */
    private void showPhoneChoices(String phone1, String phone2) {
        List choices  = new ArrayList();
        if (CharSequenceUtil.isNotEmpty(phone1)){
            choices.add(phone1);
        }
        if (CharSequenceUtil.isNotEmpty(phone2)){
            choices.add(phone2);
        }

        // One outcome per case: a toast when CollUtil.isEmpty flags the list, a chooser for two
        // numbers, a confirmation for exactly one.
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
                    // The chooser closes before the permission check, so if CALL_PHONE is missing
                    // the user is asked for it and must start again from the call action.
                    dialog.dismiss();

                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
                    // Anything other than PERMISSION_GRANTED for CALL_PHONE leads to EasyPermissions.requestPermissions and
                    // no call is placed.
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

            // With one number, a confirmation shows it; Confirm goes to dialPhone, and Cancel or a
            // touch outside only closes it.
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
     * Places the call only when CALL_PHONE is granted, e.g. phone "12345" gives the URI
     * "tel:12345". Otherwise it may show a toast (when EasyPermissions.permissionPermanentlyDenied returns true), calls EasyPermissions.requestPermissions
     * and returns with the dialog still open, so Confirm can be pressed again.
     */
    private void dialPhone(String phone, ConfirmDialog dialog, View view) {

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

        // The dialog is dismissed only after startActivity, that is only on the granted path.
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * 全选或全部取消
     *
     * @return true表示全部选中 false表示全部取消选中状态
     */
    public boolean toggleSelectAll() {
        // Selects all unless every row is already selected. With 3 rows and 2 selected, 2 != 3, so
        // all become selected and true is returned; pressed again, 3 == 3, so all are cleared and
        // false is returned. An empty list gives 0 == 0 and returns false with nothing changed.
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

        // The selection listener is not called here; the host learns the new state only from the
        // return value.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        return shouldSelectAll;
    }
}
