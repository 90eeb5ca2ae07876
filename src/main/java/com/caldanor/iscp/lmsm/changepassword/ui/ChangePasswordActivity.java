/*
 * Lets the user change their password. It fetches the password policy from the view model, checks
 * the three inputs against it, asks for confirmation, submits the change and then restarts the app
 * from a stored entry activity. The modify button stays disabled until a policy arrives with code
 * 1, so validateAndConfirm always works against a fetched Policy rather than the default one.
 * Validation stops at the first failing rule and shows both a toast and an error on the matching
 * input layout. The text watchers clear that error as soon as the field is edited.
 */
package com.caldanor.iscp.lmsm.changepassword.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.caldanor.iscp.lmsm.changepassword.bean.Policy;
import com.caldanor.iscp.lmsm.changepassword.bean.PolicyResponse;
import com.caldanor.iscp.lmsm.databinding.AppActivityChangePasswordBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.hutool.core.text.CharSequenceUtil;

import cn.hutool.core.util.ReUtil;

import app.password.PasswordViewModel;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;
import app.log.AppLogger;

public class ChangePasswordActivity extends BaseActivity {

    public PasswordViewModel viewModel;
    public AppActivityChangePasswordBinding binding;

    /**
     * This default instance has zero lengths and null flags. It is replaced by the fetched policy
     * and is never used for validation, because the modify button stays disabled until then.
     */
    public Policy policy = new Policy();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //防截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        viewModel = new ViewModelProvider(this).get(PasswordViewModel.class);

        //修改按钮
        binding.btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndConfirm();
            }
        });

        // Back closes the screen without setting a result; RESULT_OK is set only after a
        // successful change.
        binding.ivBack.setOnClickListener(this::onBackClick);

        //旧密码输入监听，若重新输入则不需要再处于error状态
        binding.etOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error is cleared on every edit, so a stale error never stays once the user
                // starts retyping. The other two watchers do the same for their own fields.
                binding.layoutOld.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //新密码输入监听，若重新输入则不需要再处于error状态
        binding.etNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.layoutNew.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //新密码确认输入监听，若重新输入则不需要再处于error状态
        binding.etNew2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.layoutNew2.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //初始状态下禁用修改按钮，取回密码规则数据成功后才能启用
        binding.btnModify.setEnabled(false);
        //取密码策略
        viewModel.getPasswordRule().observe(this, new Observer<PolicyResponse>() {
            @Override
            public void onChanged(PolicyResponse policyResponse) {
                // Only code 1 enables the button and replaces the policy. Any other code keeps the
                // button disabled, so the default policy, whose maximum length is 0 and would
                // reject every non-empty password, is never reached.
                if(policyResponse.getCode() == 1){
                    //fetched successfully
                    binding.btnModify.setEnabled(true);
                    policy = policyResponse.getData();
                }else{
                    //failed
                    binding.btnModify.setEnabled(false);
                    CustomToast.makeNormal(ChangePasswordActivity.this,"未获取到密码规则",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 检查输入合法性和确认
     */
    public void validateAndConfirm() {

        // All three fields are read fresh on each click and nothing is trimmed, so leading or
        // trailing spaces count toward both the length and the equality checks.
        String oldPassword = binding.etOld.getText().toString();
        String newPassword = binding.etNew.getText().toString();
        String newPassword2 = binding.etNew2.getText().toString();
        //校验
        if (CharSequenceUtil.isEmpty(oldPassword)) {
            CustomToast.makeLight(ChangePasswordActivity.this, "请输入旧密码", Toast.LENGTH_SHORT).show();
            binding.layoutOld.setError("请输入旧密码");
            // Only some branches remove the error icon; the empty-new-password and empty-confirm
            // branches keep the layout's default icon.
            binding.layoutOld.setErrorIconDrawable(null);
            return;
        }
        if (CharSequenceUtil.isEmpty(newPassword)) {
            CustomToast.makeLight(ChangePasswordActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
            binding.layoutNew.setError("请输入新密码");
            return;
        }
        if (CharSequenceUtil.isEmpty(newPassword2)) {
            CustomToast.makeLight(ChangePasswordActivity.this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
            binding.layoutNew2.setError("请再次输入新密码");
            return;
        }

        //两次输入的密码一致性
        if (!newPassword2.equals(newPassword)) {
            // A mismatch is reported on the confirm field, not the new one. The comparison is an
            // exact, case-sensitive String equality.
            CustomToast.makeLight(ChangePasswordActivity.this, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
            binding.layoutNew2.setError("两次输入的新密码不一致");
            return;
        }

        //新密码长度判断
        if (newPassword.length() > policy.getPwdMaxLength()) {
            // Both bounds are inclusive. With max 16 and min 8, a 16-character password passes, 17
            // characters fail here and 7 characters fail the next check.
            CustomToast.makeLight(ChangePasswordActivity.this, "新密码不得大于" + policy.getPwdMaxLength() + "位", Toast.LENGTH_SHORT).show();
            binding.layoutNew.setError("新密码不得大于" + policy.getPwdMaxLength() + "位");
            binding.layoutNew.setErrorIconDrawable(null);
            return;
        }
        if (newPassword.length() < policy.getPwdMinLength()) {
            CustomToast.makeLight(ChangePasswordActivity.this, "新密码不得小于" + policy.getPwdMinLength() + "位", Toast.LENGTH_SHORT).show();
            binding.layoutNew.setError("新密码不得小于" + policy.getPwdMinLength() + "位");
            binding.layoutNew.setErrorIconDrawable(null);
            return;
        }

        //判断密码复杂度
        if ("1".equals(policy.getIsLowercase()) && !ReUtil.contains("[a-z]", newPassword)) {
            // Each complexity rule applies only when its flag is exactly "1". The order is
            // lowercase, uppercase, digit, special, so a password missing several classes is told
            // only about the first one.
            CustomToast.makeLight(ChangePasswordActivity.this, "新密码必须含有小写字母", Toast.LENGTH_SHORT).show();
            binding.layoutNew.setError("新密码必须含有小写字母");
            binding.layoutNew.setErrorIconDrawable(null);
            return;
        }
        if ("1".equals(policy.getIsUpcase()) && !ReUtil.contains("[A-Z]", newPassword)) {
            CustomToast.makeLight(ChangePasswordActivity.this, "新密码必须含有大写字母", Toast.LENGTH_SHORT).show();
            binding.layoutNew.setError("新密码必须含有大写字母");
            binding.layoutNew.setErrorIconDrawable(null);
            return;
        }
        if ("1".equals(policy.getIsNum()) && !ReUtil.contains("[0-9]", newPassword)) {
            CustomToast.makeLight(ChangePasswordActivity.this, "新密码必须含有数字", Toast.LENGTH_SHORT).show();
            binding.layoutNew.setError("新密码必须含有数字");
            binding.layoutNew.setErrorIconDrawable(null);
            return;
        }
        // The bracketed class lists ASCII and full-width punctuation. ASCII hyphen, underscore,
        // period, comma, double quote and space are not among its members.
        if ("1".equals(policy.getIsSpecialchar()) && !ReUtil.contains("[`~!@#$%^&*()+=|{}':;'\\[\\]<>/?~！@#￥%……&*——+|{}【】‘；：”“’。，、？]", newPassword)) {
            CustomToast.makeLight(ChangePasswordActivity.this, "新密码必须含有特殊字符", Toast.LENGTH_SHORT).show();
            binding.layoutNew.setError("新密码必须含有特殊字符");
            binding.layoutNew.setErrorIconDrawable(null);
            return;
        }

        // Passing validation only opens the dialog. Nothing is sent until the confirm button is
        // tapped, and cancel, back or a touch outside just dismisses it.
        ConfirmDialog dialog = new ConfirmDialog(ChangePasswordActivity.this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage("确定修改密码吗？");
        dialog.show();
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
        dialog.getConfirmButton().setOnClickListener(v -> {
            submitChange(dialog, v);
        });

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Sends the field contents as they are at confirm time, so any edits made while the dialog was
     * open are what gets submitted. It closes the confirmation first and shows a progress dialog
     * until the result arrives.
     */
    private void submitChange(ConfirmDialog dialog, View v) {
        dialog.dismiss();
        ProgressDialog progressDialog = ProgressDialog.showProgressWithMessage(ChangePasswordActivity.this, "正在修改");
        viewModel.changePassword(binding.etOld.getText().toString(), binding.etNew.getText().toString())
                .observe(ChangePasswordActivity.this, new Observer<BaseResult>() {
                    @Override
                    public void onChanged(BaseResult baseResult) {
                        // The progress dialog is closed for both outcomes before the result code
                        // is inspected.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Code 1 means success. Any other code shows the result's message and
                        // leaves the user on this screen to try again, with the fields unchanged.
                        if (baseResult.getCode() == 1) {
                            CustomToast.makeWarning(ChangePasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                            //延迟一秒再重启
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    try {
                                        // The entry activity's class name is read from the private
                                        // "data" preferences. When the CharSequenceUtil.isNotBlank check on it fails, only
                                        // a warning is logged and the screen stays open with
                                        // RESULT_OK already set.
                                        String entryActivityName = getSharedPreferences("data", MODE_PRIVATE).getString("entryActivity", "");
                                        if (CharSequenceUtil.isNotBlank(entryActivityName)) {
                                            Class<?> entryActivity;
                                            entryActivity = Class.forName(entryActivityName);
                                            // makeRestartActivityTask starts the entry activity as
                                            // the root of a fresh task and clears the existing
                                            // back stack. System.exit then ends the current
                                            // process, so the app starts over from the entry
                                            // activity.
                                            Intent intent = Intent.makeRestartActivityTask(new Intent(ChangePasswordActivity.this, entryActivity).getComponent());
                                            startActivity(intent);
                                            System.exit(0);
                                        } else {
                                            AppLogger.logWarn("ChangePasswordActivity", "未找到入口Activity，无法重启");
                                        }
                                    } catch (ClassNotFoundException e) {
                                        // A stored name with no matching class ends up here: the
                                        // restart is abandoned and the app keeps running on this
                                        // screen.
                                        AppLogger.logWarn("ChangePasswordActivity", "APP重启失败 >> " + e);
                                    }
                                }
                            }, 1000);
                        } else {
                            CustomToast.makeNormal(ChangePasswordActivity.this, baseResult.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
