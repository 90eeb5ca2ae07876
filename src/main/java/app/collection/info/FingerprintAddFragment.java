/*
 * Shows a customer's fingerprint list from the activity-scoped CollectionDetailViewModel, reloads
 * it each time the fragment resumes, opens the add screen, and deletes entries after a
 * confirmation dialog. A load arrives through fingerprintListLiveData and replaces the adapter
 * list wholesale. A successful delete instead edits a copy of the current list and lets DiffUtil
 * animate the single removal. custId from the arguments keys every load, delete and the add
 * screen.
 */
package app.collection.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppFragmentFingerprintAddBinding;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.FingerprintItem;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui.FingerprintAddActivity;

import app.dlv.infocollection.CollectionDetailViewModel;
import app.fingerprint.diff.FingerprintDiffCallback;
import app.ui.dialog.ConfirmDialog;
import app.ui.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class FingerprintAddFragment extends Fragment {

    /**
     * 指纹列表页面 ViewBinding
     */
    public AppFragmentFingerprintAddBinding binding;

    /**
     * 指纹列表页面 ViewModel
     */
    public CollectionDetailViewModel viewModel;

    /**
     * 用户编码
     */
    public String custId;

    /**
     * 指纹列表适配器
     */
    public FingerprintAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentFingerprintAddBinding.inflate(inflater, container, false);

        // 获取 ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(CollectionDetailViewModel.class);

        // 从参数中获取 custId
        Bundle args = getArguments();
        // Without arguments custId stays null and is passed on as null to the loads, the delete
        // and the add screen.
        if (args != null) {
            custId = args.getString("custId");
        }

        // 初始化 RecyclerView 适配器
        adapter = new FingerprintAdapter();
        binding.rcyFingerList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcyFingerList.setAdapter(adapter);

        // 观察指纹列表 LiveData
        viewModel.fingerprintListLiveData.observe(getViewLifecycleOwner(), fingerprintItems -> {
            // Each emission is a whole new list, so the full rebind is used here rather than a
            // diff. The observer is tied to the view lifecycle and stops with the view.
            adapter.setItems(fingerprintItems);
            adapter.notifyDataSetChanged();
        });

        // 设置删除点击监听器
        adapter.setOnDeleteListener(new FingerprintAdapter.OnDeleteListener() {
            // Only opens the dialog; nothing is deleted until the confirm button is tapped.
            @Override
            public void onDeleteClick(String fingerId, String fingerName) {
                // 删除指纹，弹出确认对话框
                ConfirmDialog dialog = new ConfirmDialog(requireContext());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // 设置提示信息
                dialog.setMessage(Html.fromHtml(String.format(getString(R.string.finger_delete_confirm),fingerName)));
                // 设置标题
                dialog.setDialogTitle("提示");
                // 设置取消按钮监听
                dialog.getCancelButton().setOnClickListener((cancelButton) -> {
                    dialog.dismiss();
                });
                // 设置确定按钮监听
                dialog.getConfirmButton().setOnClickListener((confirmButton) -> {
                    // The cancel button and an outside tap just dismiss the dialog, so only this
                    // path reaches the ViewModel.
                    confirmDelete(dialog, fingerId, confirmButton);
                });
            }

            /**
             * 确认删除指纹
             * @param dialog 确认（二次确认）对话框
             * @param fingerId 指纹编码
             * @param confirmButton 确认按钮控件
             */
            private void confirmDelete(ConfirmDialog dialog, String fingerId, View confirmButton) {
                // 关闭确认（二次确认）对话框
                dialog.dismiss();
                // 删除指纹
                viewModel.deleteFingerprint(custId, fingerId).observe(getViewLifecycleOwner(), baseResult -> {
                    // 处理请求结果
                    if (baseResult != null && baseResult.getCode() == 1) {
                        // Only code 1 counts as success; a null result or any other code goes to
                        // the failure toast.
                        Toast toast = CustomToast.makeWarning(requireContext(), "指纹删除成功", Toast.LENGTH_SHORT);
                        toast.show();
                        // 拷贝旧数据
                        List<FingerprintItem> oldList = adapter.getItems();
                        // The copy keeps the old list intact, because DiffUtil needs both lists
                        // side by side.
                        List<FingerprintItem> newList = new ArrayList<>(oldList);
                        // 更新当前 RecyclerView 数据列表
                        for (FingerprintItem item : oldList) {
                            if (fingerId.equals(item.getFingerId())) {
                                // Only the first entry with a matching fingerId is removed.
                                // Removing from the copy while iterating the old list avoids
                                // changing the list being looped over. If nothing matches, the two
                                // lists are equal and the diff dispatches no updates.
                                newList.remove(item);
                                break;
                            }
                        }
                        // 更新列表数据
                        adapter.setItems(newList);
                        // Diff 比较删除后的新数据
                        FingerprintDiffCallback callback = new FingerprintDiffCallback(oldList, newList);
                        // setItems runs before the dispatch so that the rebinds triggered by the
                        // dispatched updates read the new list. For example, with old [A,B,C] and
                        // B deleted, new is [A,C]; DiffUtil matches A and C by fingerId and
                        // dispatches one removal at position 1, so only that row animates out.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback,true);
                        diffResult.dispatchUpdatesTo(adapter);

                    } else {
                        Toast toast = CustomToast.makeNormal(requireContext(), "指纹删除失败", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });
            }
        });

        // 添加指纹按钮点击
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到指纹采集页面
                Intent intent = new Intent(getActivity(), FingerprintAddActivity.class);
                // The add screen gets the same custId. When it returns, onResume reloads the list,
                // so new fingerprints appear.
                intent.putExtra("custId", custId);
                startActivity(intent);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first one after onCreateView. The observer set up
        // there receives the result.
        super.onResume();
        // 加载指纹列表
        viewModel.loadLocalFingerprints(custId);
    }
}
