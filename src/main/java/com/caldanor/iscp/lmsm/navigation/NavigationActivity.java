/*
 * Acts as the post-login shell: it binds a bottom navigation view to the host fragment, starts
 * upload, location and (optionally) fingerprint services, and runs an app upgrade flow and a
 * double-back exit. onCreate must assign appUpgradeViewModel before checkUpgrade, recordLoginInfo
 * and the keep-alive, because each observes a result from it. The upgrade path runs checkUpgrade,
 * promptUpgrade, onUpgradeConfirmed, then either showInstallPermissionDialog or downloadApk and
 * installApk. After the settings screen returns request code 10086 with RESULT_OK,
 * onActivityResult restarts the path at checkUpgrade. Several exits finish every activity through
 * ActivityCollector.
 */
package com.caldanor.iscp.lmsm.navigation;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.navigation.NavController;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityNavigationBinding;
import com.caldanor.iscp.lmsm.login.bean.userinfo.UserLogin;
import com.caldanor.iscp.lmsm.navigation.bean.AppDownloadUrlList;
import com.caldanor.iscp.lmsm.navigation.bean.AppUpgrade;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.DeviceUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.navigation.NavigationViewModel;
import app.mobile.core.module.toolkit.base.ActivityCollector;
import app.mobile.core.module.toolkit.base.OnlineSettings;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ExceptionChoiceDialog;
import app.config.AppConstants;
import app.config.AppStorage;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import app.common.date.DateUtil;
import app.http.HttpHelper;
import app.http.NetworkUtil;
import app.toolkit.crypto.CryptoUtil;
import app.login.LoginRepository;
import app.location.upload.LocationUploader;
import app.vallelia.viewmodel.FingerprintDeviceManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.navigation.ui.NavigationUI;
import cn.hutool.core.text.CharSequenceUtil;
import com.blankj.utilcode.util.AppUtils;

/**
 * 导航页面
 */
public class NavigationActivity extends BaseActivity {
    /**
     * View binding inflated in onCreate; it is null before that call.
     */
    public AppActivityNavigationBinding binding;
    /**
     * 应用升级ViewModel
     */
    public NavigationViewModel appUpgradeViewModel;

    /**
     * Set by the first back press and cleared by a Handler 2000 ms later; a second press while it
     * is true exits the app.
     */
    public boolean backPressed;
    private static final String TAG = "NavigationActivity";

    /**
     * 比较两个版本号的大小
     *
     * @return 1：版本1比版本2新；-1：版本1比版本2旧；0：版本1和版本2一样
     */
    public static int compareVersions(String version1, String version2) {
        // Identical strings return early, before any part is parsed.
        if (version1.equals(version2)) {
            return 0;
        }
        // Parts are compared as integers, not as text: "1.10" vs "1.9" gives 10 - 9 = 1, so the
        // result is 1. Any non-numeric part makes Integer.parseInt throw NumberFormatException.
        String[] components1 = version1.split("\\.");
        String[] components2 = version2.split("\\.");

        int minLength = Math.min(components1.length, components2.length);
        int result = 0;
        int i = 0;
        // The loop breaks at the first differing part, leaving i there; if no part differs, i ends
        // at minLength.
        for (; i < minLength; i++) {
            result = Integer.parseInt(components1[i]) - Integer.parseInt(components2[i]);
            if (result != 0) {
                break;
            }
        }

        if (result == 0) {
            for (int j = i; j < components1.length; j++) {
                if (Integer.parseInt(components1[j]) > 0) {
                    return 1;
                }
            }

            for (int j = i; j < components2.length; j++) {
                if (Integer.parseInt(components2[j]) > 0) {
                    return -1;
                }
            }

            return 0;
        } else {
            // Only the sign of the first difference matters, so 3 - 10 = -7 becomes -1.
            return result > 0 ? 1 : -1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        // fitsSystemWindows(true) pads the content so it is not drawn under the status bar.
        immersionBar.fitsSystemWindows(true);
        immersionBar.navigationBarDarkIcon(false);
        immersionBar.statusBarColor(R.color.normal_light);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();

        binding = AppActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Activity-scoped ViewModel; every network call in this class goes through it, so it must
        // exist before the calls below.
        appUpgradeViewModel = new ViewModelProvider(this).get(NavigationViewModel.class);

        //导航
        NavController navController = Navigation.findNavController(this, R.id.appHostFragment);
        // The task tab is preselected, then the bottom view is bound to the NavController so taps
        // navigate inside appHostFragment.
        binding.navView.setSelectedItemId(R.id.app_navigation_task);
        NavigationUI.setupWithNavController(binding.navView, navController);

        // Stores the current epoch milliseconds as text; onResume reads this value to decide
        // whether to restart the upload listener.
        AppStorage.saveData("lastUploadTime", String.valueOf(System.currentTimeMillis()));
        UploadHelper.getInstance().startListen();
        String unloadSignType = AppStorage.getTermParam("unloadSignType");
        // The fingerprint device is opened only when the term parameter contains "d", while
        // onDestroy closes it unconditionally.
        if (unloadSignType.contains("d")) {
            FingerprintDeviceManager.getInstance(getApplicationContext()).initDevice();
        }
        LocationUploader.getInstance().startUpload();

        // 检查更新
        checkUpgrade();

        // 上传登录信息
        recordLoginInfo();

        if (OnlineSettings.isOnline()) {
            // Keep-alive runs only in online mode; a result with code 10106 is only logged and
            // triggers nothing else.
            appUpgradeViewModel.startKeepAlive().observe(this, new Observer<BaseResult>() {
                @Override
                public void onChanged(BaseResult baseResult) {
                    if (baseResult.getCode() == 10106) {
                        AppLogger.logInfo(TAG, "会话超时");
                    }
                }
            });
        }

        //设置重新登录
        if (OnlineSettings.isOnline()) {
            AppLogger.logInfo(TAG, "设置重新登录");
            // Reads the last stored login and passes its username, the password run three times
            // through CryptoUtil.hash, and type "01" to the HTTP processor's setDefaultHeaders
            // together with the sso login path.
            LoginRepository loginRepository = new LoginRepository(getApplication());
            UserLogin userLogin = loginRepository.getLastLogin(getApplication());
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("username", userLogin.getUsername());
            paramMap.put("password", CryptoUtil.hash(CryptoUtil.hash(CryptoUtil.hash(userLogin.getPassword()))));
            paramMap.put("type", "01");
            HttpHelper.getProcessor().setDefaultHeaders("lmsm-opt-server/sso/login", paramMap);
        }
    }

    @Override
    public void onDestroy() {
        AppLogger.logInfo(TAG, "NavigationActivity Destroyed");
        // The fingerprint device is closed before super.onDestroy, whether or not initDevice ran
        // in onCreate.
        FingerprintDeviceManager.getInstance(this).closeDevice();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 重写返回键点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here and routed to the double-press logic, so the default finish
            // never runs.
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理物理按键返回点击事件
     */
    public final void handleBackPress() {
        AppLogger.logInfo(TAG, "按了一下物理返回键");
        // A second press inside the 2000 ms window finishes this activity and every activity
        // tracked by ActivityCollector.
        if (backPressed) {
            finish();
            ActivityCollector.finishAll();
        } else {
            CustomToast.makePlain(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            backPressed = true;
            // The no-argument Handler uses the calling thread's looper, here the main thread; when
            // the delay ends the flag resets, so the next press shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000);
        }
    }

    /**
     * 获取应用版本号
     */
    public String getAppVersionName() {
        String versionName = "";
        try {
            // Returns the manifest versionName, or an empty string when that name is null or empty
            // or the lookup throws; promptUpgrade compares this value with the server's version.
            versionName = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            if (versionName != null && versionName.length() > 0) {
                return versionName;
            }
            return "";
        } catch (Exception e) {
            AppLogger.logWarn(TAG, "getAppVersionName Exception=" + e);
        }
        return versionName;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the upload listener when more than 20 * 60 * 1000 = 1,200,000 ms (20 minutes)
        // have passed since the stored time; Long.parseLong throws if the stored text is not a
        // number.
        String uploadTimeStr = AppStorage.loadData("lastUploadTime");
        long currentTime = System.currentTimeMillis();
        if (CharSequenceUtil.isNotEmpty(uploadTimeStr)) {
            long uploadTime = Long.parseLong(uploadTimeStr);
            if (currentTime - uploadTime > 20 * 60 * 1000) {
                AppLogger.logInfo(TAG, "长时间未补传，重启补传");
                UploadHelper.getInstance().startListen();
            }
        }
    }

    public void recordLoginInfo() {
        // 准备要插入的数据:用户id，登录应用，应用版本 ，系统版本，机型，设备标识，登录ip，登录时间
        String userId = AppStorage.getUserId();      //用户id
        String loginApp = "01";     // 登录应用名称
        String appVersion = AppUtils.getAppVersionName();     //应用版本
        String deviceVersion = DeviceUtils.getSDKVersionName(); //系统版本
        String deviceModel = DeviceUtils.getModel();   //机型
        String deviceId = DeviceUtils.getUniqueDeviceId();      // 设备标识
        String loginTime = DateUtil.formatCurrentDate("yyyyMMddHHmmss"); // 登录时间
        String ip = NetworkUtil.getLocalIpAddress(this);      // 登录ip

        // These keys are the field names sent to recordLoginAppInfo; the device values come from
        // the utilcode helpers and the IP lookup above.
        Map<String, Object> insertMap = new HashMap<>();
        insertMap.put("userId", userId);
        insertMap.put("appName", loginApp);
        insertMap.put("appVersion", appVersion);
        insertMap.put("androidVersion", deviceVersion);
        insertMap.put("deviceModel", deviceModel);
        insertMap.put("deviceUuid", deviceId);
        insertMap.put("loginTime", loginTime);
        insertMap.put("loginIp", ip);
        Log.d(TAG, "onDebouncingClick: insertMap=" + insertMap);
        // Success means a non-null result with code 1; any other outcome is only logged, so the
        // activity carries on either way.
        appUpgradeViewModel.recordLoginAppInfo(insertMap).observe(this, result -> {
            if (result != null && 1 == result.getCode()) {
                Log.d(TAG, "记录登录信息成功");
            } else {
                Log.e(TAG, "记录登录信息失败");
            }

        });
    }

    /**
     * 检查应用升级情况
     */
    public final void checkUpgrade() {
        // Each value emitted by fetchAppVersion goes to promptUpgrade; onActivityResult calls this
        // method again once install permission is granted.
        appUpgradeViewModel.fetchAppVersion().observe(this, this::promptUpgrade);
    }

    /**
     * 提示用户是否升级
     *
     * @param downloadUrlList 包含APP安装包下载地址的列表对象
     */
    private void promptUpgrade(AppDownloadUrlList downloadUrlList) {
        // Returns without any message on a null list or on any code other than 1.
        if (downloadUrlList == null || downloadUrlList.getCode() != 1)
            return;
        String appDocId = downloadUrlList.getData().getDocId();
        String newVersion = downloadUrlList.getData().getVersion();
        String currentVersion = getAppVersionName();

        // The dialog appears only when the current version is older (-1). For example, current
        // "2.3" against server "2.10" compares 3 with 10 and prompts, while an equal or newer
        // version does nothing.
        int compare = compareVersions(currentVersion, newVersion);
        AppLogger.logInfo(TAG, "检查到版本：新：" + newVersion + ",当前：" + currentVersion);
        if (compare == -1) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            // Neither back nor an outside touch can dismiss this dialog, so the user must either
            // upgrade or cancel.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The new version is inserted into the confirm_app_upgrade string, which is then
            // rendered as HTML.
            dialog.setMessage(Html.fromHtml(String.format(getString(R.string.confirm_app_upgrade), newVersion)));
            // Cancelling the upgrade closes the whole app, not just the dialog.
            dialog.getCancelButton().setOnClickListener(v -> onUpgradeCancelled(dialog, v));
            dialog.getConfirmButton().setOnClickListener(v -> onUpgradeConfirmed(dialog, appDocId, newVersion, v));
        }
    }

    /**
     * 用户确认升级的后续操作
     *
     * @param dialog 确定升级确认对话框
     * @param appDocId 升级app文档ID
     * @param newVersion 新版本号
     * @param v 确认按钮
     */
    private void onUpgradeConfirmed(ConfirmDialog dialog, String appDocId, String newVersion, View v) {
        dialog.dismiss();
        AppLogger.logInfo(TAG, "确定升级");
        // From API 26 the app needs permission to install unknown apps. Without it, the user is
        // sent to the permission prompt instead of downloading. Older versions download directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (!b) {
                showInstallPermissionDialog();
            } else {
                downloadApk(appDocId, newVersion);
            }
        } else {
            downloadApk(appDocId, newVersion);
        }
    }

    /**
     * 用户取消升级的后续操作
     *
     * @param dialog 确认升级确定对话框
     * @param v  取消按钮
     */
    private void onUpgradeCancelled(ConfirmDialog dialog, View v) {
        AppLogger.logInfo(TAG, "取消了升级");
        dialog.dismiss();
        finish();
        ActivityCollector.finishAll();
    }

    /**
     * 下载更新版本的apk包
     *
     * @param appId      应用文档ID
     * @param newVersion 新版本号
     */
    public final void downloadApk(String appId, String newVersion) {
        // Builds the progress dialog from apk_download_progress. The bar stays indeterminate until
        // the first progress update, which arrives as code 2.
        View dialogView = getLayoutInflater().inflate(R.layout.apk_download_progress, null);
        LinearProgressIndicator progressIndicator = dialogView.findViewById(R.id.lpiApkDownload);
        progressIndicator.setIndeterminate(true);
        TextView txtApkSpeed = dialogView.findViewById(R.id.txtApkDownloadSpeed);
        TextView txtApkProgress = dialogView.findViewById(R.id.txtApkDownloadProgress);
        Button btnExceptionCancel = dialogView.findViewById(R.id.btnExceptionCancel);
        // 下载进度对话框
        ExceptionChoiceDialog dialog = new ExceptionChoiceDialog(this, dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The dialog's cancel button exits every activity rather than only closing the dialog.
        btnExceptionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityCollector.finishAll();
            }
        });

        // When external storage is not mounted, the method does nothing beyond showing the dialog.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String parentPath = AppConstants.storageDir;
            File dir = new File(parentPath);
            if (!dir.exists()) {
                AppLogger.logInfo(TAG, "创建文件 " + parentPath + ":" + dir.mkdirs());
            }
            String fileName = "lmsm_" + newVersion + ".apk";
            // Rejects a version that would put a path segment into the name: File.getName() keeps
            // only the last segment, so version "1.0/x" gives "x.apk", which fails the equality.
            // Backslashes are checked separately because they are not separators on Android.
            if (!new File(fileName).getName().equals(fileName) || fileName.indexOf('\\') >= 0) {
                AppLogger.logWarn(TAG, "无效的版本号：" + newVersion);
                dialog.dismiss();
                return;
            }
            // The path is joined by plain concatenation, so storageDir must end with a separator
            // for the file to land inside dir.
            String savePath = parentPath + fileName;
            appUpgradeViewModel.downloadApp(appId, savePath).observe(this, new Observer<AppUpgrade>() {
                @Override
                public void onChanged(AppUpgrade upgrade) {
                    // Code 1 means the download finished, so the installer starts from savePath.
                    // Code 0 is a failure carrying the server message. Code 2 carries a percent
                    // and a speed string.
                    if (upgrade.getCode() == 1) {
                        File file = new File(savePath);
                        installFrom(NavigationActivity.this, file);
                        dialog.dismiss();
                        CustomToast.makeWarning(NavigationActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
                    }
                    else if (upgrade.getCode() == 0) {
                        dialog.dismiss();
                        CustomToast.makeNormal(NavigationActivity.this, "下载失败[" + upgrade.getMessage() + "]", Toast.LENGTH_SHORT).show();
                    }
                    else if (upgrade.getCode() == 2) {
                        // The bar switches to determinate and setProgressCompat animates it to the
                        // new percent.
                        progressIndicator.setIndeterminate(false);
                        txtApkProgress.setText(upgrade.getProgress() + "%");
                        txtApkSpeed.setText(upgrade.getSpeed());
                        progressIndicator.setProgressCompat(upgrade.getProgress(), true);
                    }
                }
            });

        }
    }

    /**
     * Static helper that forwards to the given activity's installApk.
     */
    public static void installFrom(NavigationActivity navigationActivity, File file) {
        navigationActivity.installApk(file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 is the request code used by openUnknownSourceSettings. On RESULT_OK the upgrade
        // restarts from the server query; any other result is only logged.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            AppLogger.logInfo(TAG, "已授权安装");
            checkUpgrade();
        } else if (requestCode == 10086) {
            AppLogger.logInfo(TAG, "未授权安装");
        }
    }

    public final void showInstallPermissionDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        String str = "需要打开允许来自此来源的应用，请去设置中开启此权限！";
        dialog.setMessage(str);
        // Confirm opens the unknown-sources settings, while cancel finishes only this activity,
        // unlike onUpgradeCancelled, which finishes all of them.
        dialog.getConfirmButton().setOnClickListener(v -> openUnknownSourceSettings(dialog, v));
        dialog.getCancelButton().setOnClickListener(v -> closeActivity(v));
    }

    /**
     * 安装apk
     *
     * @param file 要安装的apk文件
     */
    public final void installApk(File file) {
        // A missing file returns quietly, with no message to the user.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            //支持7.0安装
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                Uri apkUri = FileProvider.getUriForFile(this, "com.caldanor.iscp.lmsm.fileprovider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            }
            // 7.0以下安装
            else {
                // Below API 24 a plain file Uri is used, and the new-task flag replaces any
                // earlier flags.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The installer is started only if some activity can handle the intent; the app then
            // closes all its activities. Any error is only printed, and the app stays open.
            List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(intent, 0);
            if (resInfoList.size() > 0) {
                startActivity(intent);
                finish();
                ActivityCollector.finishAll();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void openUnknownSourceSettings(ConfirmDialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        // The package Uri points at this app's own settings entry. API 26 and later open the
        // per-app unknown-sources toggle, older versions open the general security settings, and
        // the result returns to onActivityResult under 10086.
        Uri packageURI = Uri.parse("package:com.caldanor.iscp.lmsm");
        Log.d(TAG, "packageURI = " + packageURI);
        intent.setData(packageURI);
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            intent.setAction(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(android.provider.Settings.ACTION_SECURITY_SETTINGS);
        }
        startActivityForResult(intent, 10086);
    }


    /**
     * Finishes only this activity; the View parameter lets it serve as a click listener.
     */
    private void closeActivity(View view) {
        finish();
    }
}
