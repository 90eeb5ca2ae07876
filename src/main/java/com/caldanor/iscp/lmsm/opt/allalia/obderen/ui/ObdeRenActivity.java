/*
 * Shows the check questions for one customer, collects the user's picks and submits them. On start
 * it loads the options into the list. After they arrive it asks whether a record already exists,
 * and if so it asks the user to confirm refilling. Pressing submit turns every checked line into a
 * result and asks for confirmation. On confirmation it sends the results and closes the screen if
 * that succeeds. The shared loadingDialog covers first the load and then each submit.
 */
package com.caldanor.iscp.lmsm.opt.allalia.obderen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.databinding.AppActivityObdeRenBinding;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.bean.ObdeRenOption;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.bean.ObdeRenOptionLine;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.bean.ObdeRenResponse;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.bean.ObdeRenResult;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.obderen.ObdeRenViewModel;
import app.obderen.ui.OptionAdapter;
import app.log.AppLogger;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class ObdeRenActivity extends BaseActivity {
    public ObdeRenViewModel viewModel;
    public AppActivityObdeRenBinding binding;
    /**
     * Shared by the load and submit paths. submit replaces it with a new dialog, so each callback
     * dismisses the one shown for its own request.
     */
    public ProgressDialog loadingDialog = null;
    /**
     * Read once from the "cust_id" intent extra. If the extra is absent this is null, and it is
     * passed on as it is to loadCheck and submitCheck.
     */
    public String custId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityObdeRenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(this::onBackClick);

        Intent intent = getIntent();
        custId = intent.getStringExtra("cust_id");

        // The adapter owns the option list. Submit reads it back from here, so the user's picks in
        // the list are exactly what gets sent.
        OptionAdapter adapter = new OptionAdapter();
        binding.rcyOptionList.setAdapter(adapter);
        binding.rcyOptionList.setLayoutManager(new LinearLayoutManager(this));

        viewModel = new ViewModelProvider(this).get(ObdeRenViewModel.class);
        // Dismissed in the first load callback whatever the result code, so a failed load does not
        // leave it spinning.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "加载中…");
        viewModel.loadOption()
                .observe(this, optionStringResult -> {
                    loadingDialog.dismissIfShowing();
                    // Code 1 counts as success. Any other code shows the "no check items
                    // maintained" dialog, which can only close the screen.
                    if (optionStringResult.getCode() == 1) {
                        adapter.setOptions(optionStringResult.getData());
                        adapter.notifyDataSetChanged();
                        // Requested only after the options are displayed, so any "already filled,
                        // refill?" prompt appears over a filled list. Only code 1 triggers the
                        // prompt. Any other code lets the user fill in without a prompt.
                        viewModel.loadCheck(custId).observe(this, new Observer<BaseResult>() {
                            @Override
                            public void onChanged(BaseResult baseResult) {
                                if (baseResult.getCode() == 1) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(ObdeRenActivity.this);
                                    // The dialog is cancelable but not by an outside touch. The
                                    // back key closes only the dialog and leaves the screen open
                                    // for refilling.
                                    confirmDialog.setCancelable(true);
                                    confirmDialog.setCanceledOnTouchOutside(false);
                                    confirmDialog.show();
                                    confirmDialog.setMessage("已经填写过了，确定重新填写吗？");
                                    confirmDialog.setDialogTitle("提示");
                                    // Cancel leaves the screen. Confirm only closes the prompt, so
                                    // the user can refill and submit again.
                                    confirmDialog.getCancelButton().setOnClickListener(view -> dismissAndFinish(confirmDialog, view));
                                    confirmDialog.getConfirmButton().setOnClickListener(view -> confirmDialog.dismiss());
                                }
                            }

                            // Does the same as the activity's own dismissAndFinish and shadows it
                            // inside this observer.
                            private void dismissAndFinish(ConfirmDialog confirmDialog, View view) {
                                confirmDialog.dismiss();
                                ObdeRenActivity.this.finish();
                            }
                        });
                    } else {
                        ConfirmDialog confirmDialog = new ConfirmDialog(ObdeRenActivity.this);
                        confirmDialog.setCancelable(true);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.show();
                        confirmDialog.setMessage("未维护检查项");
                        confirmDialog.setDialogTitle("提示");
                        confirmDialog.getCancelButton().setOnClickListener(view -> dismissAndFinish(confirmDialog, view));
                        // Both buttons end up closing the dialog and the activity, because there
                        // is nothing to fill in.
                        confirmDialog.getConfirmButton().setOnClickListener(view -> dismissAndCloseActivity(confirmDialog, view));
                    }
                });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ObdeRenOption> options = adapter.getOptions();
                AppLogger.logWarn("ObdeRenActivity", JSON.toJSON(options));
                List<ObdeRenResult> resultList = new ArrayList<>();
                // Flattens picks into results, one per checked line. Example: question 1 has lines
                // A (checked) and B; question 2 has lines C and D, both checked. The result is
                // three entries: (q1, A), (q2, C), (q2, D). A question with nothing checked adds
                // nothing, and nothing checks that every question was answered.
                for (int i = 0; i < options.size(); i++) {
                    ObdeRenOption option = options.get(i);
                    for (ObdeRenOptionLine line : option.getOptionLine()) {
                        if (line.isChecked()) {
                            ObdeRenResult result = new ObdeRenResult();
                            result.setOptionId(option.getOptionId());
                            result.setOptionValue(line.getOptionLineId());
                            result.setOptionExtValue(line.getOptionLineExtValue());
                            resultList.add(result);
                        }
                    }
                }
                // The result list is fixed before this dialog opens, and confirming sends that
                // list.
                ConfirmDialog confirmDialog = new ConfirmDialog(ObdeRenActivity.this);
                confirmDialog.setCancelable(true);
                // Unlike the load prompts, an outside touch may dismiss this one, which simply
                // abandons the submit.
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.show();
                confirmDialog.setMessage("确定提交吗？");
                confirmDialog.setDialogTitle("提示");
                confirmDialog.getCancelButton().setOnClickListener(view1 -> confirmDialog.dismiss());
                confirmDialog.getConfirmButton().setOnClickListener(view1 -> submit(resultList, confirmDialog, view1));
            }

            private void submit(List<ObdeRenResult> resultList, ConfirmDialog confirmDialog, View view) {
                // Shown before the request so the user sees progress. It is dismissed in the
                // callback, not here.
                loadingDialog = ProgressDialog.showProgressWithMessage(ObdeRenActivity.this, "提交中…");
                viewModel.submitCheck(custId, resultList).observe(ObdeRenActivity.this, new Observer<BaseResult>() {
                    @Override
                    public void onChanged(BaseResult baseResult) {
                        loadingDialog.dismissIfShowing();
                        // Success closes the screen. Failure keeps it open with the picks intact,
                        // so pressing submit again retries.
                        if (baseResult.getCode() == 1) {
                            CustomToast.makeWarning(ObdeRenActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            CustomToast.makeNormal(ObdeRenActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The confirm dialog closes as soon as the request starts, not when the reply
                // arrives.
                confirmDialog.dismiss();
            }
        });
    }

    private void dismissAndFinish(ConfirmDialog confirmDialog, View view) {
        confirmDialog.dismiss();
        finish();
    }

    /**
     * Behaves exactly like dismissAndFinish: dismiss, then finish.
     */
    private void dismissAndCloseActivity(ConfirmDialog confirmDialog, View view) {
        confirmDialog.dismiss();
        finish();
    }

    /**
     * Leaves without submitting. Picks are not kept anywhere else.
     */
    private void onBackClick(View view) {
        finish();
    }
}
