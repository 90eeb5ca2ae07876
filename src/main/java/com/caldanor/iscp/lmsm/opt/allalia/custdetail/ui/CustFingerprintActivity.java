/*
 * Runs fingerprint sign-off for a delivery. It loads customer details for the delivery and company
 * numbers passed in, keeps only entries whose received flag is not "05", and asks the view model
 * to capture a fingerprint for the first remaining customer. Status messages from the view model
 * drive the screen. When the verification-success message arrives, the last captured bitmap is
 * uploaded for all kept customers, and the details are submitted only after that upload succeeds.
 * A successful submit closes the screen with RESULT_OK.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.caldanor.iscp.lmsm.databinding.AppActivityCustFingerprintBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.common.date.DateUtil;
import app.config.AppConstants;
import app.vallelia.viewmodel.CustDetailViewModel;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 指纹签收
 */
public class CustFingerprintActivity extends BaseActivity {
  public AppActivityCustFingerprintBinding binding;
  public CustDetailViewModel viewModel;
  public String distNum;
  public String coNum;
  public String recArriveTime;
  /**
   * Replaced on each list emission rather than appended; index 0 picks the customer for capture
   * and for the file name.
   */
  public List<CustDetail> custDetails = new ArrayList<>();
  public ProgressDialog loadingDialog;
  /**
   * Holds the most recent bitmap from the view model; whatever it holds when the success message
   * arrives is what gets uploaded.
   */
  public Bitmap fingerprintBitmap;


  /**
   * Once set, later image emissions still update the upload bitmap but no longer change the
   * on-screen preview.
   */
  public boolean verified = false;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = AppActivityCustFingerprintBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    viewModel = new ViewModelProvider(this).get(CustDetailViewModel.class);

    //从上一个界面获取 distNum  recArriveTime coNum
    Intent intent = getIntent();
    distNum = intent.getStringExtra("distNum");
    // A missing arrival time or company number becomes an empty string, while distNum may stay
    // null.
    recArriveTime = intent.getStringExtra("recArriveTime") == null ? "" :
            intent.getStringExtra("recArriveTime");
    coNum = intent.getStringExtra("coNum") != null ?
            intent.getStringExtra("coNum") : "";

    // Values saved by onSaveInstanceState take precedence over the launching intent when the
    // activity is recreated.
    if (null != savedInstanceState) {
      distNum = savedInstanceState.getString("distNum");
      recArriveTime = savedInstanceState.getString("recArriveTime");
      coNum = savedInstanceState.getString("coNum");
    }

    //获取下级客户信息
    viewModel.custDetailsLiveData.observe(this,
            new Observer<List<CustDetail>>() {
              @Override
              public void onChanged(List<CustDetail> dataList) {
                List<CustDetail> lstSource = new ArrayList<>();
                for (CustDetail data : dataList) {
                  // A null received flag keeps the entry, since "05".equals(null) is false.
                  if (!"05".equals(data.getIsReceived())) {
                    lstSource.add(data);
                  }
                }
                custDetails = lstSource;

                // Capture starts only when the permission flag in AppConstants is set; otherwise
                // only the initialization-failure tip is shown.
                if (AppConstants.permissionGranted) {
                  if (custDetails.isEmpty()) {
                    return;
                  }
                  binding.tvTips.setText("设备初始化中");
                  viewModel.captureFingerprint(custDetails.get(0).getCustId());
                } else {
                  binding.tvTips.setText("指纹模块初始化失败\n请确保指纹背夹开启");
                }
              }
            });


    //获取客户
    viewModel.loadCustDetails(distNum, coNum);


    binding.ivBack.setOnClickListener(this::onBackClicked);

    //打印指纹读取状态
    viewModel.statusMessage.observe(this, new Observer<String>() {
      @Override
      public void onChanged(String message) {
        binding.tvTips.setText(message);

        // Matches the exact success text, so any change to that wording in the view model stops
        // the upload flow.
        if ("指纹验证成功".equals(message)) {

          verified = true;
          // The dialog stays up across both upload and submit and is dismissed only in the submit
          // callback.
          loadingDialog = ProgressDialog.showProgressWithMessage(CustFingerprintActivity.this,
                  "正在提交数据\n请稍后...");

          // With distNum "D1", first customer id "C9" and timestamp 1700, the name is fileDir
          // followed by "D1_C9_1700_finger.jpg".
          String fileName = AppConstants.fileDir + distNum + "_" + custDetails.get(0).getCustId() +
                  "_" + DateUtil.getCurrentTimestampMillis() + "_finger.jpg";

          viewModel
                  .uploadSignatures(distNum, custDetails, fingerprintBitmap, fileName)
                  .observe(CustFingerprintActivity.this, new Observer<BaseResult>() {
                    @Override
                    public void onChanged(BaseResult uploadResult) {
                      if (uploadResult.getCode() == 1) {
                        // Submission is chained inside the upload callback, so it runs only after
                        // the upload reports code 1.
                        viewModel.submitCustDetails(distNum, custDetails,
                                recArriveTime, "01", "8", null)
                                .observe(CustFingerprintActivity.this, new Observer<BaseResult>() {
                                  @Override
                                  public void onChanged(
                                          BaseResult result) {
                                    if (result.getCode() == 1) {
                                      if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                      }

                                      CustomToast.makeWarning(CustFingerprintActivity.this,
                                              "指纹签收成功", Toast.LENGTH_LONG).show();

                                      // The one-second delay lets the success toast appear before
                                      // the activity finishes with RESULT_OK.
                                      new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                          setResult(RESULT_OK);
                                          finish();
                                        }
                                      }, 1000);
                                    } else {
                                      CustomToast.makeNormal(CustFingerprintActivity.this,
                                              "指纹签收失败", Toast.LENGTH_LONG).show();
                                      if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                      }
                                    }
                                  }
                                });
                      } else {
                        CustomToast.makeNormal(CustFingerprintActivity.this,
                                "指纹签收失败", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                          loadingDialog.dismiss();
                        }
                      }
                    }
                  });


        }
      }
    });


    viewModel.fingerprintImage.observe(this,
            new Observer<Bitmap>() {
              @Override
              public void onChanged(Bitmap bitmap) {
                fingerprintBitmap = bitmap;


                if (!verified) {
                  binding.ivFingerimage.setImageBitmap(bitmap);
                }
              }
            });

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("distNum", distNum);
    outState.putString("recArriveTime", recArriveTime);
    outState.putString("coNum", coNum);
  }

  private void onBackClicked(View view) {
    finish();
  }
}
