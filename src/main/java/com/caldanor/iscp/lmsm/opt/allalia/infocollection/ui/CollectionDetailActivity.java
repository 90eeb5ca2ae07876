/*
 * Shows one customer's collection detail as swipeable tabs: basic info and location always, and
 * fingerprint entry only when the stored unloadSignType parameter contains d. onCreate reads
 * custId from the intent, puts it into each page fragment's own Bundle, and links a ViewPager2 to
 * the TabLayout through TabLayoutMediator. It then shows a progress dialog and requests the detail
 * for custId through the view model, passing hideLoadingDialog to close the dialog.
 */
package com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityCollectionDetailBinding;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionDetailResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import app.dlv.infocollection.CollectionDetailViewModel;
import app.collection.info.FingerprintAddFragment;
import app.collection.info.LocationCollectFragment;
import app.collection.info.FingerprintPagerAdapter;
import app.collection.info.BaseInfoFragment;
import app.ui.loading.ProgressDialog;
import app.config.AppStorage;
import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

//信息采集详情页面

public class CollectionDetailActivity extends BaseActivity {
    // 页面展示内容ViewModel
    public CollectionDetailViewModel viewModel;
    // 基础信息，位置采集，指纹录入标题
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Starts as the empty string and is replaced in onCreate; it is never left null, because a
     * missing intent extra is turned into "".
     */
    public String custId="";

    //fragment
    public List<Fragment> fragments;

    //ViewPager2的适配器
    public FingerprintPagerAdapter pagerAdapter;

    //加载窗口
    public ProgressDialog loadingDialog;

    public AppActivityCollectionDetailBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityCollectionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).<CollectionDetailViewModel>get(CollectionDetailViewModel.class);

        Intent intent = getIntent();
        // For an intent without a custId extra, getStringExtra returns null, so custId becomes ""
        // and every fragment receives an empty id.
        custId = intent.getStringExtra("custId")==null ? "" : intent.getStringExtra("custId");
        AppLogger.logError("CollectionDetailActivity -- onCreate -- custId = {custId}", custId);

        binding.ivBack.setOnClickListener(this::onBackClick);

        // These tabs and their resource titles do not last: when the mediator is attached it
        // rebuilds the tab strip from the adapter's page count and labels each tab from tabTitles.
        TabLayout.Tab Basic = binding.tlTab.newTab().setText(getString(R.string.app_collection_detail_basic_info));
        TabLayout.Tab Location = binding.tlTab.newTab().setText(getString(R.string.app_collection_detail_location));
        TabLayout.Tab Finger = binding.tlTab.newTab().setText(getString(R.string.app_collection_detail_finger));
        binding.tlTab.addTab(Basic);
        binding.tlTab.addTab(Location);

        tabTitles.add("基础信息");
        tabTitles.add("位置采集");

        BaseInfoFragment baseInfoFragment = new BaseInfoFragment();
        Bundle basicInfo = new Bundle();
        basicInfo.putString("custId", custId);
        baseInfoFragment.setArguments(basicInfo);

        LocationCollectFragment locationCollectFragment = new LocationCollectFragment();
        Bundle location = new Bundle();
        location.putString("custId", custId);
        locationCollectFragment.setArguments(location);

        FingerprintAddFragment fingerprintAddFragment = new FingerprintAddFragment();
        Bundle finger = new Bundle();
        finger.putString("custId", custId);
        fingerprintAddFragment.setArguments(finger);

        //Fragment列表
        fragments = new ArrayList<>();
        fragments.add(baseInfoFragment);
        fragments.add(locationCollectFragment);

        pagerAdapter = new FingerprintPagerAdapter(this);
        //设置fragment竟配置器
        pagerAdapter.setFragments(fragments);
        //设置ViewPage2的adapter
        binding.vpVp2.setAdapter(pagerAdapter);

        // The third tab, title and page are appended together only when unloadSignType contains d;
        // for a value without d there are two fragments and two titles.
        if(AppStorage.getTermParam("unloadSignType").contains("d")){
            //添加指纹录如界面
            binding.tlTab.addTab(Finger);
            //添加指纹录入标题
            tabTitles.add("指纹录入");
            //添加指纹录入Fragmentx
            fragments.add(fingerprintAddFragment);
        }

        //连接TabLayout与ViewPage2 并显示滑动动画
        new TabLayoutMediator(binding.tlTab, binding.vpVp2, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // position indexes tabTitles, so tabTitles must hold at least as many entries as
                // there are pages, in the same order as fragments, or get throws
                // IndexOutOfBoundsException.
                tab.setText(tabTitles.get(position));
            }
        }).attach();

        //显示载入框
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取数据...");
        // The dialog is assigned before the request starts, so hideLoadingDialog finds it in
        // place.
        loadCollectDetail(custId);
    }

    //点击返回
    private void onBackClick(View v) {
        finish();
    }

    //获取采集信息数据
    public final void loadCollectDetail(String custId) {
        AppLogger.logError("CollectionDetailActivitygetCollectDetail -- custId = {custId}", custId);
        // hideLoadingDialog is passed with this activity to the value returned for custId; the
        // response it receives is not used, and it only ends the loading state.
        viewModel.loadCollectDetail(custId).observe(this, this::hideLoadingDialog);
    }

    //隐藏loading窗口
    private void hideLoadingDialog(CollectionDetailResponse resData) {
        // The null and isShowing checks make a later call, after the dialog is gone, do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
