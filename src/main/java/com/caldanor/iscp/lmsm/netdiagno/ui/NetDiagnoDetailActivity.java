/*
 * Shows the diagnosis text passed in by the main screen and lets the user copy it or send it by
 * mail. onCreate stores the "detail" extra in diagnosisInfo, which both the copy button and the
 * upload read. The upload shows a dialog that can't be cancelled and sends the mail on a new
 * thread. It then posts a result code to the handler, which closes the dialog and shows a toast
 * for the outcome.
 */
package com.caldanor.iscp.lmsm.netdiagno.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Toast;

import com.caldanor.iscp.lmsm.databinding.AppActivityNetDiagnoDetailBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import shared.device.os.clip.ClipUtils;

import app.config.AppStorage;
import app.log.AppLogger;
import app.mail.MailUtil;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

/**
 * 网络诊断详情
 */
public class NetDiagnoDetailActivity extends BaseActivity {
    /**
     * 布局binding
     */
    public AppActivityNetDiagnoDetailBinding binding;
    /**
     * 加载框
     */
    public ProgressDialog loadingDialog;
    /**
     * 诊断信息
     */
    public String diagnosisInfo;

    /**
     * 处理回调
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // The handler is created without arguments during construction, so it runs on the main
        // thread's Looper. The dialog is closed before the switch, so it closes for any code: 0
        // means the mail was sent, 2 means it failed, and other codes only close the dialog.
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            switch (msg.what) {
                case 0:
                    CustomToast.makeWarning(NetDiagnoDetailActivity.this, "诊断上报成功！", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    CustomToast.makeNormal(NetDiagnoDetailActivity.this, "诊断上报失败，传输失败！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 上报诊断数据
     */
    public final void uploadDiagnosisData() {
        // 弹窗提示
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在上报诊断信息\n请稍候");
        // Making the dialog non-cancellable keeps it on screen until handleMessage closes it.
        loadingDialog.setCancelable(false); // 设置不可取消
        try {
            // The mail is sent off the main thread, and the result goes back through the handler
            // because the toast and dialog must be used on the main thread.
            new Thread() {
                @Override
                public void run() {
                    AppLogger.logError("NetDiagnoDetailActivity", "uploadDiagnoisisData --- start");
                    // The subject joins the stored currentCity, the user id and a "-network"
                    // suffix. The body uses </br> line breaks before diagnosisInfo, and the last
                    // two arguments are terminal parameters looked up by key.
                    boolean result = MailUtil.sendMail("全员移动办公终端数据-" + AppStorage.loadData("currentCity") + "-" + AppStorage.getUserId() + "-network",
                            "全员移动办公终端出问题了，请大神们帮忙看下日志吧，Thank You！</br>" + "诊断信息：</br>" + diagnosisInfo,
                            AppStorage.getTermParam("reportEmail"), AppStorage.getTermParam("receiveEmail"));
                    if (result)
                        handler.sendEmptyMessage(0);
                    else
                        handler.sendEmptyMessage(2);
                    AppLogger.logError("NetDiagnoDetailActivity", "uploadDiagnoisisData --- end");
                }
            }.start();
        } catch (Exception e) {
            // This catch covers only creating and starting the thread; anything thrown inside run
            // is not caught here.
            AppLogger.logWarn("NetDiagnoDetailActivity", "uploadDiagnoisisData --- Exception=" + e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityNetDiagnoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this::onBackClicked);
        // If the extra is absent, getStringExtra returns null, and that null goes into both
        // diagnosisInfo and the text view.
        String detail = getIntent().getStringExtra("detail");
        diagnosisInfo = detail;
        binding.tvDetail.setText(detail);
        // The scrolling movement method lets a long report scroll inside the TextView.
        binding.tvDetail.setMovementMethod(ScrollingMovementMethod.getInstance()); // 可滚动
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadDiagnosisData();
            }
        });
        binding.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This copies the stored extra, which is the same text that is shown on screen.
                ClipUtils.copyText(diagnosisInfo);
                CustomToast.makePlain(NetDiagnoDetailActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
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
}
