/*
 * Runs the network diagnosis screen: it shows the public IP, starts a diagnosis through
 * NetDiagnoViewModel, draws one icon per step, and switches a global debug mode. A tap on the
 * diagnose button clears the icons, shows a progress dialog and subscribes to two view model
 * streams: the final result and the step list. The result either gives an error toast or shows a
 * detail link that hands the text to NetDiagnoDetailActivity. The debug button reads and writes
 * AppConfig.debugMode, which lives outside this activity. When debug is turned on, the button also
 * starts the view model's cooldown and watches canRetry to change its label back.
 */
package com.caldanor.iscp.lmsm.netdiagno.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityNetDiagnoBinding;
import com.caldanor.iscp.lmsm.netdiagno.bean.Mxnzp;
import com.caldanor.iscp.lmsm.netdiagno.bean.NetCheckStep;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.mobile.core.module.toolkit.base.AppConfig;
import app.evrovia.viewmodel.NetDiagnoViewModel;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络诊断界面
 */
public class NetDiagnoAvtivity extends BaseActivity {
    /**
     * 布局binding
     */
    public AppActivityNetDiagnoBinding binding;
    /**
     * 网络诊断模型
     */
    public NetDiagnoViewModel viewModel;
    /**
     * 弹窗
     */
    public ProgressDialog loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityNetDiagnoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model is scoped to this activity through ViewModelProvider, so the same
        // instance survives configuration changes for this screen.
        viewModel = new ViewModelProvider(this).get(NetDiagnoViewModel.class);
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.btnDiagnose.setOnClickListener(this::onDiagnoseClicked);
        // The label is set from the global flag at creation, so it matches a debug mode that was
        // turned on before this screen opened; when the flag is false the label from the layout
        // stays.
        if (AppConfig.debugMode) {
            binding.btnDebug.setText("关闭网络调试");
        }
        binding.btnDebug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read at click time, not at creation, so each tap opens the dialog
                // for the mode in force at that moment.
                if (AppConfig.debugMode) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(NetDiagnoAvtivity.this);
                    confirmDialog.setMessage("是否关闭网络调试");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            CustomToast.makeWithSubtitle(NetDiagnoAvtivity.this, "网络调试已关闭").show();
                            // Turning debug off clears the global flag and changes the label here;
                            // the view model is not called on this path.
                            AppConfig.debugMode = false;
                            binding.btnDebug.setText("打开网络调试");
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog(NetDiagnoAvtivity.this);
                    confirmDialog.setMessage("是否开启网络调试，如果没有手动关闭，10分钟后将自动关闭");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            CustomToast.makeWithSubtitle(NetDiagnoAvtivity.this, "网络调试已开启").show();
                            binding.btnDebug.setText("关闭网络调试");
                            // Turning debug on is handed to startCooldown, and the end of that
                            // period reaches this screen only through the canRetry observer below.
                            viewModel.startCooldown();
                            // The observer is bound to this activity's lifecycle. Only a true
                            // value set after subscribing acts: it shows the closed toast and puts
                            // back the "turn on" label, while false and the value already held at
                            // subscription are ignored.
                            viewModel.canRetry.removeObservers(NetDiagnoAvtivity.this);
                            final boolean[] subscribed = {false};
                            viewModel.canRetry.observe(NetDiagnoAvtivity.this, new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean canRetry) {
                                    if (subscribed[0] && canRetry) {
                                        CustomToast.makeWithSubtitle(NetDiagnoAvtivity.this, "网络调试已关闭").show();
                                        binding.btnDebug.setText("打开网络调试");
                                    }
                                }
                            });
                            subscribed[0] = true;
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                }
            }
        });
        // The label is updated only for a non-null reply whose code is 1; otherwise tvIp keeps its
        // layout text. On success it shows the IP on the first line and the description on the
        // second.
        viewModel.fetchPublicIp().observe(this, new Observer<Mxnzp>() {
            @Override
            public void onChanged(Mxnzp mxnzp) {
                if (mxnzp != null && mxnzp.getCode() == 1) {
                    String ip = mxnzp.getData().getIp();
                    String address = mxnzp.getData().getDesc();
                    binding.tvIp.setText(ip + "\n" + address);
                }
            }
        });
    }

    /**
     * 返回
     *
     * @param view 当前view
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 诊断
     *
     * @param view 当前view
     */
    private void onDiagnoseClicked(View view) {
        startDiagnosis();
    }

    /**
     * 清除步骤勾选
     */
    public final void clearStepIcons() {
        // Resource id 0 removes the background, so every step icon stays blank until the step list
        // reports that step.
        binding.ivLocal.setBackgroundResource(0);
        binding.ivDns.setBackgroundResource(0);
        binding.ivNetInfo.setBackgroundResource(0);
        binding.ivPing.setBackgroundResource(0);
        binding.ivPingLmsm.setBackgroundResource(0);
    }

    /**
     * 开始诊断
     */
    public void startDiagnosis() {
        // Icons are cleared and the detail link is hidden first, so marks and text from an earlier
        // run don't show next to the new one.
        clearStepIcons();
        binding.tvDetail.setVisibility(View.GONE);
        // 弹窗提示
        loadingDialog = ProgressDialog.showProgressWithMessage(NetDiagnoAvtivity.this, "诊断中…");
        viewModel.startDiagnosis().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // 关闭弹窗
                loadingDialog.dismiss();
                // The string "-1" is treated as failure. Any other value, including an empty one,
                // is treated as the report text.
                if ("-1".equals(value)) {
                    CustomToast.makeNormal(NetDiagnoAvtivity.this, "诊断出错", Toast.LENGTH_SHORT).show();
                } else {
                    binding.tvDetail.setVisibility(View.VISIBLE);
                    // The listener captures this run's value and passes it under the "detail"
                    // extra, which NetDiagnoDetailActivity reads back in onCreate.
                    binding.tvDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(NetDiagnoAvtivity.this, NetDiagnoDetailActivity.class);
                            intent.putExtra("detail", value);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        // Each emission carries the whole list, and every entry is redrawn: checked gives
        // ic_checked, unchecked gives ic_unchecked. Keys outside the five names are skipped
        // because the switch has no default. For example, [local_net checked, dns_check unchecked]
        // marks ivLocal checked and ivDns unchecked, and the other three stay blank from
        // clearStepIcons.
        viewModel.steps.observe(this, new Observer<List<NetCheckStep>>() {
            @Override
            public void onChanged(List<NetCheckStep> netCheckSteps) {
                // The view model goes on adding steps to this list on its own thread: draw a copy.
                for (NetCheckStep step : new ArrayList<>(netCheckSteps)) {
                    switch (step.getStep()) {
                        case "local_net":
                            if (step.isChecked()) {
                                binding.ivLocal.setBackgroundResource(R.mipmap.ic_checked);
                            } else {
                                binding.ivLocal.setBackgroundResource(R.mipmap.ic_unchecked);
                            }
                            break;
                        case "dns_check":
                            if (step.isChecked()) {
                                binding.ivDns.setBackgroundResource(R.mipmap.ic_checked);
                            } else {
                                binding.ivDns.setBackgroundResource(R.mipmap.ic_unchecked);
                            }
                            break;
                        case "net_info":
                            if (step.isChecked()) {
                                binding.ivNetInfo.setBackgroundResource(R.mipmap.ic_checked);
                            } else {
                                binding.ivNetInfo.setBackgroundResource(R.mipmap.ic_unchecked);
                            }
                            break;
                        case "ping_check":
                            if (step.isChecked()) {
                                binding.ivPing.setBackgroundResource(R.mipmap.ic_checked);
                            } else {
                                binding.ivPing.setBackgroundResource(R.mipmap.ic_unchecked);
                            }
                            break;
                        case "ping_lmsm":
                            if (step.isChecked()) {
                                binding.ivPingLmsm.setBackgroundResource(R.mipmap.ic_checked);
                            } else {
                                binding.ivPingLmsm.setBackgroundResource(R.mipmap.ic_unchecked);
                            }
                            break;
                    }
                }
            }
        });
    }
}
