/*
 * Shows the workbench, a list of modules and their functions taken from the activity-scoped
 * WorkPlatViewModel. onCreateView sets the online or offline title, wires function clicks and
 * starts the first load, and onRefresh loads again with the refresh flag. loadModules shows the
 * progress indicator and observes the view model's LiveData; handleListResult hides it and either
 * fills the adapter or shows a toast. Clicks open in-app pages through openRoute and navigate, or
 * web pages through WebViewLauncher.
 */
package com.caldanor.iscp.lmsm.navigation.ui.workplat;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.workplat.ModuleAdapter;
import app.ui.workplat.WorkPlatViewModel;
import app.mobile.core.module.toolkit.base.OnlineSettings;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import com.caldanor.iscp.lmsm.webview.WebViewLauncher;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppFragmentWorkplatBinding;
import com.caldanor.iscp.lmsm.navigation.bean.WorkPlatList;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.hutool.core.util.StrUtil;

/**
 * 工作台.
 *
 */
public class WorkPlatFragment extends Fragment {
    public WorkPlatViewModel viewModel;

    public AppFragmentWorkplatBinding binding;

    /**
     * 数据适配器.
     */
    public ModuleAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.logInfo("WorkPlatFragment", "onCreateView");
        binding = AppFragmentWorkplatBinding.inflate(inflater, container, false);


        viewModel = new ViewModelProvider(requireActivity()).get(WorkPlatViewModel.class);

        // The title is chosen once, when the view is created: OnlineSettings.isOnline picks
        // between two texts and colours, and nothing here updates it later, not even onResume.
        if (OnlineSettings.isOnline()) {
            binding.tvTitle.setText("在线");
            binding.tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            binding.tvTitle.setText("离线");
            binding.tvTitle.setTextColor(getResources().getColor(R.color.colorGreen));
        }
        adapter = new ModuleAdapter();
        //Recycler的样式
        binding.rcyModules.setLayoutManager(new LinearLayoutManager(getContext()));
        //适配器
        binding.rcyModules.setAdapter(adapter);
        //Recycler的点击，跳转
        adapter.setOnFunctionClickListener(new ModuleAdapter.ModuleFunctionClickListener() {
            @Override
            public void onModuleFunctionClick(int modulePosition, int functionPosition, String moduleName, String functionName, String title, String route) {
                // In-app routes must pass the StrUtil.isBlankIfStr check and start with "/". Splitting "/a/b"
                // gives ["", "a", "b"], length 3, so it opens; "/a" or "/a/" gives ["", "a"],
                // length 2, because split drops trailing empty strings, so it shows the
                // unavailable toast.
                if (!StrUtil.isBlankIfStr(route) && route.startsWith("/")) {
                    String[] paths = route.split("/");
                    if (paths.length >= 3) {//“/”算一个.
                        //页面跳转方法
                        openRoute(WorkPlatFragment.this, route, title);
                    } else {
                        CustomToast.makePlain(requireContext(), "功能不可用", Toast.LENGTH_SHORT).show();
                    }
                } else if (route != null && route.startsWith("http")) {
                    // Each flag is true when its word appears anywhere in the URL text, and both
                    // are set on the launcher before open is called.
                    boolean showHead = route.contains("showHead");
                    boolean showClose = route.contains("showClose");
                    WebViewLauncher webViewLauncher = WebViewLauncher.with(requireContext());
                    webViewLauncher.setUrl(route);
                    webViewLauncher.setShowHead(showHead);
                    webViewLauncher.setShowClose(showClose);
                    webViewLauncher.start();
                } else {
                    CustomToast.makePlain(requireContext(), "功能不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //加载模块化
        loadModules(false);

        //初始化刷新控件
        binding.swlPermission.setRefreshHeader(new ClassicsHeader(requireContext()));
        binding.swlPermission.setOnRefreshListener(this::onRefresh);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logInfo("WorkPlatFragment", "onResume");
    }


    /**
     * 刷新.
     */
    private void onRefresh(RefreshLayout refreshLayout) {

        //刷新页面
        loadModules(true);
    }

    //加载模块
    public void loadModules(boolean isRefresh) {
        Log.d("WorkPlatFragment", "开始动画");
        binding.cpiProgress.show();
        // The first load passes false and onRefresh passes true; the flag goes unchanged to
        // getWorkPlatList. The progress indicator shown above is hidden only in handleListResult,
        // so it stays up until a result is delivered.
        LiveData<WorkPlatList> liveData = viewModel.getWorkPlatList(isRefresh);
        liveData.removeObservers(getViewLifecycleOwner());
        liveData.observe(getViewLifecycleOwner(), moduleResult -> handleListResult(moduleResult));
    }

    /**
     * 处理结果.
     */
    private void handleListResult(WorkPlatList moduleResult) {
        Log.d("WorkPlatFragment", "隐藏动画");
        binding.cpiProgress.hide();
        //正在刷新时结束刷新
        if (binding.swlPermission.isRefreshing()) {
            binding.swlPermission.finishRefresh();
        }
        if (moduleResult != null) {
            // Only code 1 with non-null data and modules fills the list; code 1 with null data or
            // a null module list falls to the last branch and is logged as a failure. Code 2 shows
            // the result's own message without logging.
            if (moduleResult.getCode() == 1 && moduleResult.getData() != null && moduleResult.getData().getModules() != null) {
                adapter.setModules(moduleResult.getData().getModules());
                adapter.notifyDataSetChanged();
            } else if (moduleResult.getCode() == 2) {
                CustomToast.makeNormal(requireContext(), moduleResult.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                AppLogger.logWarn("WorkPlatFragment", "无法获取应用列表:" + moduleResult);
                CustomToast.makeNormal(requireContext(), "无法获取应用列表[" + moduleResult.getMessage() + "]", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null result gets a generic toast and no log entry.
            CustomToast.makeNormal(requireContext(), "无法获取应用列表", Toast.LENGTH_SHORT).show();
        }
    }

    //页面跳转
    public final void navigate(String path, String title) {
        // Builds an ARouter request for path with the title as a "title" string extra and starts
        // it from this fragment's context; only onLost reacts, showing a toast when no page is
        // registered for the path.
        ARouter.getInstance().build(path).withString("title", title).navigation(getContext(), new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {
            }

            @Override
            public void onLost(Postcard postcard) {
                //找不到页面的提示界面
                CustomToast.makePlain(requireContext(), "功能正在开发中", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onInterrupt(Postcard postcard) {
            }
        });
    }

    /**
     * 打开路由.
     */
    public static void openRoute(WorkPlatFragment fragment, String path, String title) {
        // Delegates to the given fragment's navigate; the click listener calls it with
        // WorkPlatFragment.this, the fragment that owns the adapter.
        fragment.navigate(path, title);
    }


}
