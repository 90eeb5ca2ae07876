/*
 * Shows the personal page: a header with the user's name and distCtName, and a list of settings
 * rows, both fed by LiveData from the activity-scoped MyViewModel. Tapping a row passes its name
 * to onSettingClicked, which opens the matching activity or shows a toast.
 */
package com.caldanor.iscp.lmsm.navigation.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.my.DividerItemDecoration;
import app.ui.my.MyViewModel;
import app.ui.my.SettingsAdapter;
import app.common.toolkit.DensityUtils;
import app.ui.toast.CustomToast;

import com.caldanor.iscp.lmsm.aboutproduct.ui.AboutProductActivity;
import com.caldanor.iscp.lmsm.changepassword.ui.ChangePasswordActivity;
import com.caldanor.iscp.lmsm.databinding.AppFragmentMyBinding;
import com.caldanor.iscp.lmsm.logreport.ui.LogReportActivity;
import com.caldanor.iscp.lmsm.navigation.ui.my.bean.MyInfo;
import com.caldanor.iscp.lmsm.navigation.ui.my.bean.MySetting;
import com.caldanor.iscp.lmsm.netdiagno.ui.NetDiagnoAvtivity;
import com.caldanor.iscp.lmsm.personaliseset.ui.PersonaliseSetAvtivity;
import com.caldanor.iscp.lmsm.setting.ui.FontSizeChangeActivity;
import com.caldanor.iscp.lmsm.storage.ui.StorageActivity;

import java.util.List;
import java.util.Map;

public class MyFragment extends Fragment {

    public AppFragmentMyBinding binding;

    public MyViewModel viewModel;

    public SettingsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentMyBinding.inflate(inflater, container, false);

        // Scoped to the activity, so the view model and its data outlive this view, and
        // onCreateView observes them again each time the view is recreated.
        viewModel = new ViewModelProvider(requireActivity()).get(MyViewModel.class);

        adapter = new SettingsAdapter();
        binding.rcySetting.setAdapter(adapter);
        // The last two arguments are 20dp each, converted to pixels for the device's density
        // before being passed in.
        binding.rcySetting.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 1,
                Color.parseColor("#ECECEC"),
                DensityUtils.dp2px(requireContext(), 20.0F), DensityUtils.dp2px(requireContext(), 20.0F)));
        binding.rcySetting.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is attached and its listener set before loadSettings runs, because the
        // settings observer writes into this adapter and can fire at once if a value is already
        // held.
        adapter.setOnSettingClickListener(this::onSettingClicked);

        loadSettings();

        // Observed with the view's lifecycle, so showUserInfo stops getting updates once this view
        // is destroyed.
        viewModel.fetchUserInfo().observe(getViewLifecycleOwner(), this::showUserInfo);
        return binding.getRoot();
    }

    public final void onSettingClicked(String name) {
        Intent intent=new Intent();
        // Matches the row name exactly against fixed labels; each known label opens one activity
        // with an explicit Intent, and any other name, even one differing by a space, falls to the
        // default toast.
        switch (name) {
            case "个性化设置":
                intent = new Intent(getContext(), PersonaliseSetAvtivity.class);
                startActivity(intent);
                break;
            case "存储空间":
                intent = new Intent(getContext(), StorageActivity.class);
                startActivity(intent);
                break;
            case "字体大小":
                intent = new Intent(getContext(), FontSizeChangeActivity.class);
                startActivity(intent);
                break;
            case "修改密码":
                intent = new Intent(getContext(), ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case "网络诊断":
                intent = new Intent(getContext(), NetDiagnoAvtivity.class);
                startActivity(intent);
                break;
            case "日志上报":
                intent = new Intent(getContext(), LogReportActivity.class);
                startActivity(intent);
                break;
            case "关于产品":
                intent = new Intent(getContext(), AboutProductActivity.class);
                startActivity(intent);
                break;
            default:
                CustomToast.makePlain(getContext(),"功能正在开发中",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public final void loadSettings() {
        LiveData<List<MySetting>> liveData = viewModel.getSettingItems();
        // Uses the view lifecycle as owner, like the user-info observer.
        liveData.observe(getViewLifecycleOwner(), this::setSettingItems);
    }

    private void setSettingItems(List<MySetting> items) {

        adapter.setSettings(items);
        adapter.notifyDataSetChanged();
    }

    private void showUserInfo(MyInfo info) {
        binding.tvUserName.setText(info.getUserName());
        binding.tvDistCtName.setText(info.getDistCtName());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Adds nothing to the bundle; the settings and user info come back by observing the view
        // model again when the view is created.
        super.onSaveInstanceState(outState);
    }


}
