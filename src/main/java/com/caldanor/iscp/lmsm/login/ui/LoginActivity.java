/*
 * Runs the login screen. onCreate blocks screenshots, runs two environment checks and, if either
 * is true, shows a dialog that ends the process; it then binds the layout to a LoginViewModel and
 * wires the keyboard, buttons and dialogs. Each onResume asks the view model for a City, whose URL
 * handleCitySelected stores in cityUrl and NetConfig. Pressing login validates, then doLogin locks
 * the inputs and observes requestLogin; handleLoginResponse and handleUserLoginResult follow in
 * that order and either unlock the inputs with a message or open NavigationActivity.
 */
package com.caldanor.iscp.lmsm.login.ui;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.cityselect.CitySelectActivity;
import com.caldanor.iscp.lmsm.databinding.AppActivityLoginBinding;
import com.caldanor.iscp.lmsm.login.bean.login.City;
import com.caldanor.iscp.lmsm.login.bean.login.Login;
import com.caldanor.iscp.lmsm.login.bean.userinfo.UserLogin;
import com.caldanor.iscp.lmsm.logreport.ui.LogReportActivity;
import com.caldanor.iscp.lmsm.navigation.NavigationActivity;
import com.caldanor.iscp.lmsm.netdiagno.ui.NetDiagnoAvtivity;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppStorage;
import app.login.LoginViewModel;
import app.mobile.core.module.toolkit.base.OnlineSettings;
import app.http.impl.NetConfig;
import app.mobile.core.module.toolkit.keyboard.KeyboardHelper;
import app.mobile.core.module.toolkit.keyboard.KeyboardTouchListener;
import app.log.AppLogger;
import app.common.toolkit.DensityUtils;
import app.ui.toast.CustomToast;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ErrorDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;

import java.io.DataOutputStream;
import java.util.Arrays;
import com.blankj.utilcode.util.DeviceUtils;
import com.gyf.immersionbar.ImmersionBar;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.text.CharSequenceUtil;

public class LoginActivity extends BaseActivity {

    public LoginViewModel viewModel;
    public AppActivityLoginBinding binding;
    /**
     * Counts responses with code 601, 602 or 603 for the life of this activity and is never reset,
     * so the network prompt shows only when it reaches exactly 3, not on later failures.
     */
    public int LOGIN_FAIL_COUNT = 0;
    /**
     * Created in doLogin and dismissed by both response handlers, which do not check it for null,
     * so those handlers must only run after doLogin.
     */
    public ProgressDialog loadingDialog;
    /**
     * Null until handleCitySelected runs; the login click checks it before the credentials and
     * shows a choose-city toast instead of logging in when that check is true.
     */
    public String cityUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication()))
                .get(LoginViewModel.class);

        // 根检测
        if (DeviceUtils.isDeviceRooted() || isDeviceRooted()) {
            // Either check being true takes this branch; with the short-circuit, isDeviceRooted,
            // which starts a process, runs only when the first check is false.
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.fitsSystemWindows(true);
            statusBar.navigationBarDarkIcon(true);
            statusBar.navigationBarColor("#FF0000");
            statusBar.statusBarColor("#FF0000");
            statusBar.statusBarDarkFont(false);
            statusBar.init();
            // Showing the dialog does not stop onCreate, so the layout below is still bound behind
            // it; its confirm button finishes the activity and exits the whole process two seconds
            // later.
            final ErrorDialog errorDialog=new ErrorDialog(LoginActivity.this);
            errorDialog.setMessage("当前运行环境异常");
            errorDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorDialog.dismiss();
                    finish();
                    new Handler().postDelayed(() -> {
                        System.exit(0);
                    }, 2000);
                }
            });
            errorDialog.show();
        } else {
            // Outside that branch the same call sequence runs on the status-bar object, with
            // arguments chosen only by whether dark mode is on.
            if (DensityUtils.isDarkMode(LoginActivity.this)) {
                ImmersionBar statusBar = ImmersionBar.with(this);
                statusBar.fitsSystemWindows(true);
                statusBar.navigationBarDarkIcon(false);
                statusBar.navigationBarColor("#EF323232");
                statusBar.statusBarColor("#EF323232");
                statusBar.statusBarDarkFont(false);
                statusBar.init();
            } else {
                ImmersionBar statusBar = ImmersionBar.with(this);
                statusBar.fitsSystemWindows(true);
                statusBar.navigationBarDarkIcon(false);
                statusBar.navigationBarColor("#FAFAFA");
                statusBar.statusBarColor("#FAFAFA");
                statusBar.statusBarDarkFont(true);
                statusBar.init();
            }
        }
        // binding is null until this call, so it must precede every use of binding below and in
        // the callbacks.
        binding = DataBindingUtil.setContentView(this, R.layout.app_activity_login);
        binding.setLogin(viewModel);
        binding.tvAppVersion.setText("1.8.9");

        ObjectAnimator.ofFloat(binding.llLogin, "alpha", 0.0f, 1.0f).setDuration(1000).start();
        ObjectAnimator.ofFloat(binding.llLogin, "translationY", 700f, 0f).setDuration(1000).start();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // One KeyboardHelper serves etPassword and draws into keyboardview; it is hidden when the
        // user-name field is touched and on every login press, so it is closed before the login
        // checks run.
        KeyboardHelper.Builder keyboardBuilder = KeyboardHelper.builder(LoginActivity.this);
        keyboardBuilder.setShowTitle(true);
        keyboardBuilder.setRandomKeys(false);
        keyboardBuilder.setEditText(binding.etPassword);
        keyboardBuilder.setKeyboardView(binding.keyboardview);
        keyboardBuilder.setInputType(5);
        keyboardBuilder.setKeyboardType(2);
        keyboardBuilder.setAutoHide(true);
        final KeyboardHelper keyboardHelper = keyboardBuilder.build();

        binding.etPassword.setOnTouchListener(new KeyboardTouchListener(keyboardHelper, 5));
        binding.etUsername.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                keyboardHelper.hideKeyboard();
                return false;
            }
        });
        // The debouncing listener drops rapid repeat presses, so a quick double tap does not start
        // two login requests.
        binding.btnLogin.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                keyboardHelper.hideKeyboard();
                AppLogger.logInfo("LoginActivity", "BASE_URL->" + cityUrl);
                // Checks run in order, city, then both credentials, then the online setting; only
                // a full pass reaches doLogin, directly when online or through the offline
                // dialog's confirm button, while its cancel changes nothing.
                if (CharSequenceUtil.isBlank(cityUrl)) {
                    CustomToast.makeNormal(LoginActivity.this, "请选择城市", Toast.LENGTH_SHORT).show();
                } else if (StrUtil.isBlankIfStr(viewModel.password) || StrUtil.isBlankIfStr(viewModel.userName)) {
                    CustomToast.makeNormal(LoginActivity.this, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (!OnlineSettings.isOnline()) {
                        final ConfirmDialog confirmDialog = new ConfirmDialog(LoginActivity.this);
                        confirmDialog.setCancelable(true);
                        confirmDialog.setCanceledOnTouchOutside(true);
                        confirmDialog.show();
                        confirmDialog.setMessage("确定使用离线登录吗?");
                        confirmDialog.setDialogTitle("提示");
                        confirmDialog.getCancelButton().setOnClickListener(v1 -> confirmDialog.dismiss());
                        confirmDialog.getConfirmButton().setOnClickListener(v12 -> {
                            confirmDialog.dismiss();
                            doLogin();
                        });
                    } else {
                        doLogin();
                    }
                }
            }
        });
        // The saved login arrives through LiveData tied to this activity's lifecycle, so it fills
        // the view model fields only while the activity is started.
        viewModel.loadUserInfo().observe(this, this::restoreSavedLogin);

        binding.tvCity.setOnClickListener(this::openCitySelect);
        if (OnlineSettings.isOnline()) {
            binding.tvOffline.setText("在线模式");
        } else {
            binding.tvOffline.setText("离线模式");
        }
        binding.tvOffline.setOnClickListener(this::showModeSwitchDialog);
        binding.iconTobacco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoClickCount ++;
                // logoClickCount is reset only here, so taps 1 to 5 do nothing, tap 6 makes it 6,
                // opens LogReportActivity and resets it to 0, and the next six taps repeat that.
                if(logoClickCount > 5){
                    Intent intent = new Intent(LoginActivity.this, LogReportActivity.class);
                    startActivity(intent);
                    logoClickCount = 0;
                }
            }
        });
    }

    /**
     * Sets NetConfig's base URL from cityUrl again right before the request, then locks the button
     * and both inputs until a handler unlocks them; cancelling the progress dialog goes to
     * onLoginCancelled.
     */
    public final void doLogin() {
        NetConfig.getInstance().setBaseUrl(cityUrl);
        binding.btnLogin.setEnabled(false);
        binding.etUsername.setEnabled(false);
        binding.etPassword.setEnabled(false);
        loadingDialog = ProgressDialog.showCancelableProgress(
                LoginActivity.this,
                "登录中…",
                true,
                LoginActivity.this::onLoginCancelled
        );
        viewModel.requestLogin().observe(this, this::handleLoginResponse);
    }

    public int logoClickCount = 0;


    /**
     * 拦截{@link KeyEvent#KEYCODE_BACK}，关闭页面并退出进程
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press so BaseActivity's handling does not also run;
        // every other key goes to BaseActivity unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            new Handler().postDelayed(() -> {
                System.exit(0);
            }, 2000);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 检测是否root
     */
    public boolean isDeviceRooted() {
        // Starts su, writes exit to its input and waits; exit status 0 counts as rooted, any other
        // status gives false, and an exception, such as exec throwing because su is absent, is
        // logged and also gives false.
        DataOutputStream os = null;
        Process process = null;
        try {
            String command = "su";
            AppLogger.logError("LoginActivity", "to exec su");
            process = Runtime.getRuntime().exec(command);
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("exit\n");
            os.flush();
            int exitValue = process.waitFor();
            AppLogger.logError("LoginActivity", "exitValue=" + exitValue);
            return exitValue == 0;
        } catch (Exception e) {
            AppLogger.logError("LoginActivity", "Unexpected error: " + e.getMessage());
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from CitySelectActivity, and hands the City
        // the view model reports to handleCitySelected.
        viewModel.locateCurrentCity().observe(this, this::handleCitySelected);

    }

    private void restoreSavedLogin(UserLogin info) {
        // When remember is false nothing is copied, so the fields keep their current values;
        // rememberPassword is only ever set to true here.
        if (info.getRemember()) {
            viewModel.userName = info.getUsername();
            viewModel.password = info.getPassword();
            viewModel.rememberPassword = info.getRemember();
        }
    }

    private void onLoginCancelled(DialogInterface d) {
        binding.btnLogin.setEnabled(true);
        binding.etUsername.setEnabled(true);
        binding.etPassword.setEnabled(true);
        viewModel.logout();
    }

    private void handleLoginResponse(Login response) {
        int code = response.getCode();
        // Any code other than 1 is a failure: the progress dialog closes, the inputs unlock and
        // the toast shows getMessage, or getMsg when getMessage is null.
        if (code != 1) {
            loadingDialog.dismiss();
            binding.btnLogin.setEnabled(true);
            binding.etUsername.setEnabled(true);
            binding.etPassword.setEnabled(true);
            CustomToast.makeNormal(
                    LoginActivity.this,
                    response.getMessage() == null
                            ? response.getMsg() : response.getMessage(),
                    Toast.LENGTH_SHORT
            ).show();
            // Only these three codes count toward the network prompt; other failure codes leave
            // the counter as it is.
            if (code == 601 || code == 602 || code == 603) {
                LOGIN_FAIL_COUNT++;
                AppLogger.logInfo("LoginActivity", "网络请求失败次数:" + LOGIN_FAIL_COUNT);
                // For failures 601, 500, 602 and 603 the count goes 1, 1, 2, 3 and the prompt
                // shows on 603; a fourth counted failure makes it 4 and shows nothing.
                if (LOGIN_FAIL_COUNT == 3) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(LoginActivity.this);
                    confirmDialog.setCancelable(true);
                    confirmDialog.setCanceledOnTouchOutside(true);
                    confirmDialog.show();
                    confirmDialog.setMessage("检测到网络可能存在异常，点击确定打开诊断");
                    confirmDialog.setDialogTitle("提示");
                    //取消按钮
                    confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());
                    //确定按钮
                    confirmDialog.getConfirmButton().setOnClickListener(v -> {
                        confirmDialog.dismiss();
                        startActivity(new Intent(LoginActivity.this, NetDiagnoAvtivity.class));
                    });
                }
            }
        } else {//登录成功
            // The login button and progress dialog are left as they are, so the button stays
            // disabled while recordLoginAppInfo runs and handleUserLoginResult decides the
            // outcome.
            binding.etUsername.setEnabled(true);
            binding.etPassword.setEnabled(true);
            AppStorage.saveUserId(viewModel.userName);
            //登录成功后，保存userName和password
            if (binding.cbRemember.isChecked()) {
                viewModel.saveLoginInfo(binding.etUsername.getText().toString(), binding.etPassword.getText().toString(), true);
            } else {
                viewModel.login(binding.etUsername.getText().toString(), binding.etPassword.getText().toString());
            }
            //成功则跳转到主页，失败则提示
            viewModel.recordLoginAppInfo().observe(this, this::handleUserLoginResult);
        }
    }

    private void handleUserLoginResult(BaseResult result) {
        // A code other than 1 reverses doLogin's locks and shows the result message, leaving the
        // user on this screen.
        if (result.getCode() != 1) {
            loadingDialog.dismiss();
            binding.btnLogin.setEnabled(true);
            binding.etUsername.setEnabled(true);
            binding.etPassword.setEnabled(true);
            CustomToast.makeNormal(
                    LoginActivity.this, result.getMessage(),
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            // Success opens NavigationActivity and closes the dialog at once, while finish is
            // posted to run two seconds later on the main thread.
            Intent intent = new Intent(LoginActivity.this, NavigationActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

    private void openCitySelect(View ignored) {
        // No result is requested; the only shown path that updates cityUrl afterwards is onResume
        // through handleCitySelected.
        startActivity(new Intent(this, CitySelectActivity.class));
    }

    private void showModeSwitchDialog(View ignored) {
        // Index 0 is online and 1 offline, matching the items order, so the dialog preselects the
        // current mode, for example 1 when offline.
        int selected = OnlineSettings.isOnline() ? 0 : 1;
        CharSequence[] items = new String[]{"在线模式", "离线模式"};
        SingleChoiceDialog dialog = new SingleChoiceDialog(this);
        dialog.setDialogTitle("模式选择");
        dialog.setItems(Arrays.asList(items), selected, null);
        dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(final int which) {
                // Any index other than 1 means online; the setting and the label change together,
                // so the label matches the mode just chosen.
                if (which == 1) {
                    OnlineSettings.setOnline(false);
                    binding.tvOffline.setText("离线模式");
                } else {

                    OnlineSettings.setOnline(true);
                    binding.tvOffline.setText("在线模式");
                }

                dialog.dismiss();
            }
        });
        dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
            @Override
            public void onChoose(final int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void handleCitySelected(City city) {
        // The warning for an unlocatable city does not stop the update: the name and URL below are
        // applied in every case.
        if ("无法获取当前位置".equals(city.getCityName())) {
            CustomToast.makeNormal(this, "无法获取当前城市，请手动选择", Toast.LENGTH_SHORT).show();
        }
        // 更新 ui
        binding.tvCity.setText(city.getCityName());
        // 当前地址
        cityUrl = city.getCityURL();
        NetConfig.getInstance().setBaseUrl(city.getCityURL());
        AppLogger.logInfo("LoginActivity", "getCityURL = " + NetConfig.getInstance().getBaseUrl());
    }


}
