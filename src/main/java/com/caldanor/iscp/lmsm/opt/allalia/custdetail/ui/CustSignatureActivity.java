/*
 * Collects a customer's handwritten signature for one delivery and submits it, then submits the
 * receipt for the delivery's customers. onCreate reads distNum, coNum and recArriveTime from the
 * launching intent, or distNum and recArriveTime from saved state, asks the view model to load
 * customers, and keeps those not marked "05" in custDetails. The signing callbacks control whether
 * Clear and Save are enabled. Saving shows a loading dialog and uploads the bitmap. Only when that
 * upload returns code 1 is custDetails submitted, and the outcome of that second call dismisses
 * the dialog and closes the page after 1.5 seconds.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.caldanor.iscp.lmsm.common.signature.SignaturePad;
import com.caldanor.iscp.lmsm.databinding.AppActivityCustSignatureBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.vallelia.viewmodel.CustDetailViewModel;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

/***********************************************************
  * @项目名称：LMSM
  * @包名： com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui
  * @文件名： CustSignatureActivity.java
  * @简述：客户电子签名页面
  **********************************************************/
public class CustSignatureActivity extends BaseActivity implements SignaturePad.OnSignedListener {
    public CustDetailViewModel viewModel;
    public AppActivityCustSignatureBinding binding;


    // 配送单号
    public String distNum;
    // 客户编号
    public String coNum;
    // 签收时间
    public String recArriveTime = "";
    // 待提交的客户列表
    public List<CustDetail> custDetails = new ArrayList<>();
    // 签名图片
    public Bitmap signatureBitmap;

    /**
     * Set by onSaveClick and dismissed in onSaveResult; stays null until the first save is
     * pressed.
     */
    public ProgressDialog loadingDialog = null;

    /**
     * Both buttons are disabled while a stroke is being drawn; onSigned turns them back on when
     * the stroke ends.
     */
    @Override
    public void onSigningStarted() {
        binding.btnClear.setEnabled(false);
        binding.btnSave.setEnabled(false);
    }

    /***********************************************************
      * @方法名：onSignatureCleared
      * @简述：空实现
      * @返回值 void
      ***********************************************************/
    @Override
    public void onSignatureCleared() {
    }

    /***********************************************************
     * @方法名：onSigned
     * @简述：签名完成，启用清除和保存按钮
     * @返回值 void
     ***********************************************************/
    @Override
    public void onSigned() {
        binding.btnClear.setEnabled(true);
        binding.btnSave.setEnabled(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = AppActivityCustSignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CustDetailViewModel.class);

        Intent intent = getIntent();
        distNum = intent.getStringExtra("distNum");
        // A missing coNum becomes an empty string before it reaches loadCustDetails; distNum gets
        // no such default and may stay null.
        coNum = intent.getStringExtra("coNum") == null ? "" : intent.getStringExtra("coNum");
        recArriveTime = intent.getStringExtra("recArriveTime") != null ? intent.getStringExtra("recArriveTime") : "";

        // On re-creation the saved values replace the intent's; coNum is not written by
        // onSaveInstanceState, so it always comes from the intent.
        if (bundle != null) {
            distNum = bundle.getString("distNum");
            recArriveTime = bundle.getString("recArriveTime");
        }

        /* 过滤客户列表 */
        viewModel.custDetailsLiveData.observe(this, new Observer<List<CustDetail>>() {
            @Override
            public void onChanged(List<CustDetail> result) {
                // 过滤掉签收状态为"05"的客户
                List<CustDetail> customers = new ArrayList<>();
                // Example: statuses "05", "01" and null leave two customers; a null status is kept
                // because "05".equals(null) is false.
                for (CustDetail cust : result) {
                    if (!"05".equals(cust.getIsReceived())) {
                        customers.add(cust);
                    }
                }
                // The list is replaced as a whole on each change, so Save submits whatever the
                // latest callback delivered; before the first callback it is the empty list from
                // the field initializer.
                custDetails = customers;
            }
        });

        viewModel.loadCustDetails(distNum, coNum);

        // 设置绘制监听
        binding.signaturePad.setOnSignedListener(this);

        // 保存按钮
        binding.btnSave.setOnClickListener(v -> onSaveClick(v));

        // 清除按钮
        binding.btnClear.setEnabled(false);
        // Both buttons start disabled, so nothing can be saved or cleared until onSigned runs for
        // the first time.
        binding.btnSave.setEnabled(false);
        binding.btnClear.setOnClickListener(v -> onClearClick(v));

        // 返回按钮
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
    }

    /***********************************************************
     * @方法名：onSaveClick
     * @简述：提交电子签名
     * @参数： v  视图
     * @返回值：void
     ***********************************************************/
    private void onSaveClick(View v) {
        // 保存签名，并更新状态
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "\u6b63\u5728\u63d0\u4ea4\u6570\u636e\n\u8bf7\u7a0d\u540e...");
        // The bitmap is taken at click time, so strokes drawn after this point are not part of the
        // upload.
        signatureBitmap = binding.signaturePad.getSignatureBitmap();

        // 防止重复点击
        binding.btnSave.setEnabled(false);

        // distNum and custDetails are passed as they stand when Save is clicked; a later change to
        // custDetails does not alter this call.
        viewModel.saveSignatures(
                distNum,
                signatureBitmap,
                custDetails
        ).observe(this,result -> onSignatureSaved(result));
    }

    /***********************************************************
     * @方法名：onSignatureSaved
     * @简述：保存电子签名result
     * @参数： result  BaseResult
     * @返回值：void
     ***********************************************************/
    private void onSignatureSaved(BaseResult result){
        // The receipt submission is chained behind the image upload, so customers are submitted
        // only after the upload reports code 1; "01", "9" and null are passed through unchanged.
        if (result.getCode() == 1) {
            // 签名保存成功，提交签收数据
            viewModel.submitCustDetails(
                    distNum, custDetails,
                    recArriveTime, "01",
                    "9", null
            ).observe(this, result1 -> { onSaveResult(result1); });

        } else {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            binding.btnSave.setEnabled(true);
            CustomToast.makeNormal(getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /***********************************************************
     * @方法名：onSaveResult
     * @简述：保存电子签名结果
     * @参数： result  BaseResult
     * @返回值：void
     ***********************************************************/
    private void onSaveResult(BaseResult result) {
        // 成功签名
        if (result.getCode() == 1) {
            // 隐藏loading图标
            if(loadingDialog != null && loadingDialog.isShowing()){
                // The dialog is dismissed only if it exists and is still showing, so a repeated
                // result does not dismiss it twice.
                loadingDialog.dismiss();
            }
            // 显示消息
            CustomToast.makeWarning(getApplicationContext(), "\u7535\u5b50\u7b7e\u540d\u7b7e\u6536\u6210\u529f", Toast.LENGTH_LONG).show();

            // 延迟一段时间返回上一页
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            };
            // The 1500 ms delay leaves the toast visible before the page closes with RESULT_OK;
            // the Handler is bound to the thread that created it, the UI thread here.
            handler.postDelayed(runnable, 1500);

        } else {
            // 隐藏loading图标
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            // 签名签收失败
            binding.btnSave.setEnabled(true);
            CustomToast.makeNormal(getApplicationContext(), result.getMessage() + ",\u6dfb\u52a0\u5230\u8865\u4f20\u5217\u8868\u4e2d", Toast.LENGTH_LONG).show();

            // 延迟1.5s后返回
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            };
            handler.postDelayed(runnable, 1500);
        }
    }

    /***********************************************************
     * @方法名：onClearClick
     * @简述：清除电子签名
     * @参数： v  视图
     * @返回值：void
     ***********************************************************/
    private void onClearClick(View v) {
        binding.signaturePad.clear();
    }

    /***********************************************************
     * @方法名：onBackClick
     * @简述：关闭电子签收页面
     * @参数： v  视图
     * @返回值：void
     ***********************************************************/
    private void onBackClick(View v) {
        // Closes without calling setResult, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    /***********************************************************
     * @方法名：onSaveInstanceState
     * @简述：保存实例状态
     * @参数： outState  Bundle对象
     * @返回值：void
     ***********************************************************/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only distNum and recArriveTime are stored, under the same keys that onCreate reads back.
        super.onSaveInstanceState(outState);
        outState.putString("distNum", distNum);
        outState.putString("recArriveTime", recArriveTime);
    }
}
