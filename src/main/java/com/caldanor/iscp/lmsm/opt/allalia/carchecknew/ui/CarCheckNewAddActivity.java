/*
 * Builds a tabbed editor for one vehicle check record, with one CarCheckSingleFragment page for
 * each detail of check type "1", "2" or "3" that the view model returns. If StringUtils.isEmpty holds for the
 * intent's checkId, item templates come from loadCarCheckItems. Otherwise the stored record's
 * details come from loadCarCheckDetail(checkId). Each detail is serialized to JSON and handed to
 * its fragment as arguments, along with checkId and the type code. Once the loop ends, the
 * fragments go into a FingerprintPagerAdapter on the ViewPager2, and a TabLayoutMediator labels
 * each page from its type code.
 */
package com.caldanor.iscp.lmsm.opt.allalia.carchecknew.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caldanor.iscp.lmsm.databinding.AppActivityCarCheckNewAddBinding;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckDetail;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import app.config.AppStorage;
import app.carcheck.data.CarCheckViewModel;
import app.carcheck.adapter.CarCheckSingleFragment;
import app.collection.info.FingerprintPagerAdapter;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的车辆三检页面
 */
public class CarCheckNewAddActivity extends BaseActivity {

    /**
     * Always holds the three dictionary labels for codes "1", "2" and "3" in that order. It is
     * filled in onCreate before any data arrives.
     */
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Filled inside the data callback in the order the details arrive, so page order follows the
     * view model's list, not the type codes.
     */
    public List<Fragment> fragments;

    public FingerprintPagerAdapter pagerAdapter;

    public AppActivityCarCheckNewAddBinding binding;

    public CarCheckViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityCarCheckNewAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(this::goBack);

        Intent intent = getIntent();
        // When started from the list's add button, no extra is put, so this is null.
        String checkId = intent.getStringExtra("checkId");

        viewModel = new ViewModelProvider(this).get(CarCheckViewModel.class);
        fragments = new ArrayList<>();
        // Tabs are created up front with labels looked up under key LDM_CAR_CHECK_TERM_CHECK_TYPE.
        // Each is added to tlTab only when a detail of its type arrives.
        TabLayout.Tab a1Tab = binding.tlTab.newTab().setText(AppStorage.getDictValue("LDM_CAR_CHECK_TERM_CHECK_TYPE", "1"));
        TabLayout.Tab a2Tab = binding.tlTab.newTab().setText(AppStorage.getDictValue("LDM_CAR_CHECK_TERM_CHECK_TYPE", "2"));
        TabLayout.Tab a3Tab = binding.tlTab.newTab().setText(AppStorage.getDictValue("LDM_CAR_CHECK_TERM_CHECK_TYPE", "3"));
        tabTitles.add(AppStorage.getDictValue("LDM_CAR_CHECK_TERM_CHECK_TYPE", "1"));
        tabTitles.add(AppStorage.getDictValue("LDM_CAR_CHECK_TERM_CHECK_TYPE", "2"));
        tabTitles.add(AppStorage.getDictValue("LDM_CAR_CHECK_TERM_CHECK_TYPE", "3"));

        binding.vpVp2.setUserInputEnabled(false); //先禁止tab切换

        // The dialog stays up until the callback in whichever branch runs dismisses it.
        ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(this, "加载中");

        if (StringUtils.isEmpty(checkId)) { //新增的情况

            // The callback handed to h receives the template list. If the list is null, the dialog
            // is dismissed and nothing else happens: no tabs, no pages, no message.
            viewModel.loadCarCheckItems().observe(this, carCheckDetailList -> {
                progressDialog.dismiss();
                if (carCheckDetailList != null) {
                    if (carCheckDetailList.size() > 0) {
                        // Each detail whose check_type is "1", "2" or "3" adds one tab and one
                        // fragment, and any other code is skipped. For example, details of types 1
                        // and 3 give two pages, and a type that appears twice gives two pages.
                        for (CarCheckDetail carCheckDetail : carCheckDetailList) {
                                if ("1".equals(carCheckDetail.getCheck_type())) { //出车检 添加出车检

                                    if (a1Tab.getPosition() == TabLayout.Tab.INVALID_POSITION) {
                                        binding.tlTab.addTab(a1Tab);
                                    }

                                    Fragment a1Fragment = new CarCheckSingleFragment();
                                    Bundle a1Bundle = new Bundle();
                                    // For a new record this passes on the intent value unchanged,
                                    // which may be null.
                                    a1Bundle.putString("checkId", checkId);
                                    a1Bundle.putString("checkType", "1");
                                    a1Bundle.putString("carCheckDetail", JSON.toJSONString(carCheckDetail));

                                    a1Fragment.setArguments(a1Bundle);

                                    fragments.add(a1Fragment);

                                }
                                if ("2".equals(carCheckDetail.getCheck_type())) { //途中检 添加途中检

                                    if (a2Tab.getPosition() == TabLayout.Tab.INVALID_POSITION) {
                                        binding.tlTab.addTab(a2Tab);
                                    }

                                    Fragment a2Fragment = new CarCheckSingleFragment();
                                    Bundle a2Bundle = new Bundle();
                                    a2Bundle.putString("checkId", checkId);
                                    a2Bundle.putString("checkType", "2");
                                    a2Bundle.putString("carCheckDetail", JSON.toJSONString(carCheckDetail));

                                    a2Fragment.setArguments(a2Bundle);

                                    fragments.add(a2Fragment);

                                }
                                if ("3".equals(carCheckDetail.getCheck_type())) { //回车检 添加回车检

                                    if (a3Tab.getPosition() == TabLayout.Tab.INVALID_POSITION) {
                                        binding.tlTab.addTab(a3Tab);
                                    }

                                    Fragment a3Fragment = new CarCheckSingleFragment();
                                    Bundle a3Bundle = new Bundle();
                                    a3Bundle.putString("checkId", checkId);
                                    a3Bundle.putString("checkType", "3");
                                    a3Bundle.putString("carCheckDetail", JSON.toJSONString(carCheckDetail));

                                    a3Fragment.setArguments(a3Bundle);

                                    fragments.add(a3Fragment);

                                }
                        }

                        // The adapter is built only after the loop, so it receives the complete
                        // fragments list.
                        pagerAdapter = new FingerprintPagerAdapter(this);

                        pagerAdapter.setFragments(fragments);

                        binding.vpVp2.setAdapter(pagerAdapter);

                        // The false and true arguments are autoRefresh and smoothScroll. On
                        // attach, the mediator creates one tab per adapter page and names it with
                        // the dictionary label of that page's type code.
                        new TabLayoutMediator(binding.tlTab, binding.vpVp2, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
                            @Override
                            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                tab.setText(AppStorage.getDictValue("LDM_CAR_CHECK_TERM_CHECK_TYPE", fragments.get(position).getArguments().getString("checkType")));
                            }
                        }).attach();

                    } else {
                        // Shown only for an empty, non-null list. A null list gets no toast.
                        CustomToast.makePlain(this, "未获取到检查项", Toast.LENGTH_LONG).show();
                    }
                }
            });

        } else { //编辑的情况

            // Edit branch. The callback gets the stored record's details for checkId, and each
            // page is built as in the new-record branch, plus the vehicle fields found below.
            viewModel.loadCarCheckDetail(checkId).observe(this, carCheckDetailList -> {
                progressDialog.dismiss();
                if (carCheckDetailList != null) {
                    if (carCheckDetailList.size() > 0) {
                        //查主车 label
                        String checkCarCode = "";
                        String checkCarLicense = "";
                        // Scans every detail and keeps the car code and car number from the last
                        // one for which StringUtils.isTrimEmpty(check_id) is false. Earlier matches are overwritten.
                        for (CarCheckDetail carCheckDetail : carCheckDetailList) {
                            if (!StringUtils.isTrimEmpty(carCheckDetail.getCheck_id())) {
                                checkCarCode = carCheckDetail.getCar_code();
                                checkCarLicense = carCheckDetail.getCar_num();
                            }
                        }

                        for (CarCheckDetail carCheckDetail : carCheckDetailList) {
                            if ("1".equals(carCheckDetail.getCheck_type())) { //出车检 添加出车检

                                if (a1Tab.getPosition() == TabLayout.Tab.INVALID_POSITION) {
                                    binding.tlTab.addTab(a1Tab);
                                }

                                Fragment a1Fragment = new CarCheckSingleFragment();
                                Bundle a1Bundle = new Bundle();
                                a1Bundle.putString("checkId", checkId);
                                a1Bundle.putString("checkType", "1");
                                a1Bundle.putString("carCheckDetail", JSON.toJSONString(carCheckDetail));
                                // Only edit pages receive carCode and carLicense. New-record pages
                                // have no such arguments.
                                a1Bundle.putString("carCode", checkCarCode);
                                a1Bundle.putString("carLicense", checkCarLicense);

                                a1Fragment.setArguments(a1Bundle);

                                fragments.add(a1Fragment);

                            }
                            if ("2".equals(carCheckDetail.getCheck_type())) { //途中检 添加途中检

                                if (a2Tab.getPosition() == TabLayout.Tab.INVALID_POSITION) {
                                    binding.tlTab.addTab(a2Tab);
                                }

                                Fragment a2Fragment = new CarCheckSingleFragment();
                                Bundle a2Bundle = new Bundle();
                                a2Bundle.putString("checkId", checkId);
                                a2Bundle.putString("checkType", "2");
                                a2Bundle.putString("carCheckDetail", JSON.toJSONString(carCheckDetail));
                                a2Bundle.putString("carCode", checkCarCode);
                                a2Bundle.putString("carLicense", checkCarLicense);

                                a2Fragment.setArguments(a2Bundle);

                                fragments.add(a2Fragment);

                            }
                            if ("3".equals(carCheckDetail.getCheck_type())) { //回车检 添加回车检

                                if (a3Tab.getPosition() == TabLayout.Tab.INVALID_POSITION) {
                                    binding.tlTab.addTab(a3Tab);
                                }

                                Fragment a3Fragment = new CarCheckSingleFragment();
                                Bundle a3Bundle = new Bundle();
                                a3Bundle.putString("checkId", checkId);
                                a3Bundle.putString("checkType", "3");
                                a3Bundle.putString("carCheckDetail", JSON.toJSONString(carCheckDetail));
                                a3Bundle.putString("carCode", checkCarCode);
                                a3Bundle.putString("carLicense", checkCarLicense);

                                a3Fragment.setArguments(a3Bundle);

                                fragments.add(a3Fragment);

                            }
                        }

                        pagerAdapter = new FingerprintPagerAdapter(this);

                        pagerAdapter.setFragments(fragments);

                        binding.vpVp2.setAdapter(pagerAdapter);

                        new TabLayoutMediator(binding.tlTab, binding.vpVp2, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
                            @Override
                            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                tab.setText(AppStorage.getDictValue("LDM_CAR_CHECK_TERM_CHECK_TYPE", fragments.get(position).getArguments().getString("checkType")));
                            }
                        }).attach();

                    } else {
                        // As in the new-record branch, an empty list gives this toast and a null
                        // list gives none.
                        CustomToast.makePlain(this, "未获取到检查项", Toast.LENGTH_LONG).show();
                    }
                }
            });

        }

    }

    private void goBack(View view) {
        finish();
    }

}
