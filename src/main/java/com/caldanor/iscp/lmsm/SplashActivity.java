/*
 * Startup screen that runs the app's launch checks in a background task, then either opens the
 * login screen or stops at a dialog. onCreate sets the status bar look, inflates the layout and
 * creates the storage folders named in AppConstants. Every onResume then starts a fresh InitTask.
 * InitTask runs its steps in a fixed order and stops at the first failure. It reports the outcome
 * as an integer progress code, which onProgressUpdate turns into a dialog, a tip text or
 * navigation. The network-time check stores both formatted times in activity fields so the
 * clock-mismatch dialog can show them.
 */
package com.caldanor.iscp.lmsm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.databinding.AppActivitySplashBinding;
import com.caldanor.iscp.lmsm.login.ui.LoginActivity;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import lib.common.util.text.StringUtils;
import util.lang.common.number.NumberUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;

import app.config.AppConstants;
import app.config.AppStorage;
import app.config.DataCleaner;
import app.location.LocationCache;
import app.mobile.core.module.toolkit.AppBootstrap;
import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ErrorDialog;
import app.log.AppLogger;
import app.common.toolkit.DensityUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.apache.commons.net.ntp.NTPUDPClient;

public class SplashActivity extends BaseActivity {

    public AppActivitySplashBinding binding;
    /**
     * Written by verifyNetworkTime on the background thread and read by the code 7 dialog on the
     * main thread; it stays empty until a time request succeeds.
     */
    public String beijingTime = "";
    public String phoneTime = "";
    private InitTask initTask;

    /**
     * Progress codes used: 1 start, 2 integrity failure, 5 low storage, 6 success, 7 clock
     * mismatch. Each failing step returns early, so later steps never run.
     */
    @SuppressLint("StaticFieldLeak")
    public class InitTask extends AsyncTask<String, Integer, String> {
        @Override
        public String doInBackground(String... strings) {
            //先启动定位
            publishProgress(1);
            // Location and push start before any check, so they are already running even when a
            // later check fails.
            LocationCache locationCache = LocationCache.getInstance(getApplicationContext());
            locationCache.startLocation();
            AppBootstrap.initPush(getApplicationContext(), "YOUR_APP_ID", "通用");
            //验证Application是否为我们自己的
            if (!checkApplication(SplashActivity.this)) {
                AppLogger.info("SplashActivity", "Application验证不通过");
                publishProgress(2);
                return null;
            }
            //验证包到底为我们写的还是别人写的
            if (!checkPackageManager(SplashActivity.this)) {
                AppLogger.info("SplashActivity", "PMProxy验证不通过");
                publishProgress(2);
                return null;
            }
            // 初始化数据库
            DBHelper.getInstance().init();
            Log.d("initAPP", "初始化数据库完成");
            //读取数据保留天数，默认10天
            String days = AppStorage.getTermParam("dataStoreDays");
            // Defaults to 10 days. An empty or non-numeric parameter keeps the default; otherwise
            // the stored value replaces it, so "30" gives 30 days.
            int storeDays = 10;
            if (StringUtils.isNotEmpty(days) && NumberUtils.isNumber(days)) {
                storeDays = Integer.parseInt(days);
            }
            //清理照片和录音
            DataCleaner.cleanAttachments(getApplication(), storeDays);
            //清理历史本地数据
            DataCleaner.cleanHistoryData(getApplication(), storeDays);
            //判断存储空间是否不足200M
            long size = FileUtils.getFsAvailableSize(Environment.getExternalStorageDirectory().getAbsolutePath());
            // size is treated as bytes. For example, 157286400 / 1048576 gives result2 = 150.00 MB
            // and result1 = 0.15 GB, both rounded half-up to two places.
            BigDecimal b1 = new BigDecimal(size);
            BigDecimal b2 = new BigDecimal(1024 * 1024);
            BigDecimal b3 = new BigDecimal(1024 * 1024 * 1024);
            BigDecimal result1 = b1.divide(b3, 2, RoundingMode.HALF_UP);
            BigDecimal result2 = b1.divide(b2, 2, RoundingMode.HALF_UP);
            AppLogger.info("SplashActivity", "存储空间剩余" + size + "/" + result1 + "G/" + result2 + "M");
            BigDecimal minSize = new BigDecimal("200");
            // At or below 200 MB the task stops with code 5, so exactly 200.00 also fails, and the
            // version below is not recorded.
            if (result2.compareTo(minSize) <= 0) {
                AppLogger.warn("SplashActivity", "存储空间不足");
                publishProgress(5);
                return null;
            }
            //记录最近一次使用的版本号
            AppStorage.saveData("version", AppUtils.getAppVersionName());
            //验证一下网络时间
            if (!checkNetworkTime(SplashActivity.this)) {
                publishProgress(7);
                return null;
            }
            // Code 6 is published only after every check passes; it is the sole route to the login
            // screen.
            publishProgress(6);
            return null;
        }

        @Override
        public void onPostExecute(String s) {
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // Runs on the main thread, which is why dialogs and startActivity live here rather
            // than in doInBackground. Codes without a case, such as 1, leave the default tip text.
            String msg = "初始化中...";
            switch (values[0]) {
                case 5:
                    // size is read again here instead of reusing the background value, then
                    // divided by 1024*1024 to show megabytes.
                    long size = FileUtils.getFsAvailableSize(Environment.getExternalStorageDirectory().getAbsolutePath());
                    ErrorDialog dialog = new ErrorDialog(SplashActivity.this);
                    dialog.setMessage("存储空间不足，请至少保留100M可用空间" + "\n(剩余" + NumberUtils.divide(size, 1024f * 1024f, 2) + "MB)");
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming ends the splash; there is no retry path.
                            finish();
                        }
                    });
                    dialog.show();
                    break;
                case 6:
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    msg = "初始化完成";
                    break;
                case 8:
                    msg = "创建网关代理失败";
                    break;
                case 2:
                    // Shared by both the Application and the PackageManager checks, so the user
                    // sees the same message for either failure.
                    ErrorDialog dialog1 = new ErrorDialog(SplashActivity.this);
                    dialog1.setMessage("请从正规渠道下载APP");
                    dialog1.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    dialog1.show();
                    msg = "APP校验失败";
                    break;
                case 7:
                    ConfirmDialog confirmDialog = new ConfirmDialog(SplashActivity.this);
                    confirmDialog.setMessage("手机时间不准确，请校准\n北京时间 " + beijingTime + "\n手机时间 " + phoneTime);
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    // Opens the system date settings and finishes the splash, rather than waiting
                    // for the user to come back.
                    confirmDialog.setConfirmButtonText("前往设置").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                            startActivity(intent);
                            finish();
                        }
                    });
                    confirmDialog.show();
                    msg = "手机时间不准确";
                    break;
            }
            // The tip is updated for every code, including code 6, where finish() has already been
            // requested.
            binding.tips.setText(msg);
        }
    }

    public static boolean checkApplication(SplashActivity activity) {
        return activity.isMyApplication();
    }

    public static boolean checkPackageManager(SplashActivity activity) {
        return activity.isPackageManagerProxy();
    }

    public static boolean checkNetworkTime(SplashActivity activity) {
        return activity.verifyNetworkTime();
    }

    /**
     * Compares only the simple class name of the running Application against MyApplication.
     */
    public final boolean isMyApplication() {
        return "MyApplication".equals(getApplication().getClass().getSimpleName());
    }

    @SuppressLint("PrivateApi")
    public final boolean isPackageManagerProxy() {
        // Stays empty if any reflection step throws, which makes the method return false.
        String packageManagerClass = "";
        try {
            PackageManager packageManager = getPackageManager();
            Field mPackageManager = packageManager.getClass().getDeclaredField("mPM");
            mPackageManager.setAccessible(true);
            //尝试获取变量的值
            Object mPMValue = mPackageManager.get(packageManager);
            packageManagerClass = mPMValue.getClass().getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true only when the mPM field holds an instance of exactly this binder proxy
        // class name.
        return "android.content.pm.IPackageManager$Stub$Proxy".equals(packageManagerClass);
    }

    public final boolean verifyNetworkTime() {
        /**
         * 取系统时间，若与网络时间相差1小时以上，提示前往设置
         * 采用NTP协议校准时间
         */
        // 创建NTP客户端并设置超时。
        NTPUDPClient client = new NTPUDPClient();
        try {
            client.setDefaultTimeout(2000);
            // 获取NTP服务器时间。
            InetAddress inetAddress = InetAddress.getByName("cn.ntp.org.cn");
            // 向NTP服务器获取标准时间的毫秒数。
            long returnTime = client.getTime(inetAddress).getMessage().getTransmitTimeStamp().getTime();
            // 以“yyyy-MM-dd HH:mm:ss”格式展示时间（参数）。
            beijingTime = TimeUtils.date2String(new Date(returnTime), "yyyy-MM-dd HH:mm:ss");
            phoneTime = TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss");
            // Both times go through second-precision strings, so milliseconds are dropped before
            // the difference in seconds is taken.
            int mCha = DateUtil.getSecondsBetween(beijingTime, "yyyy-MM-dd HH:mm:ss", phoneTime, "yyyy-MM-dd HH:mm:ss");
            AppLogger.info("SplashActivity", "北京时间:" + beijingTime + ",手机时间:" + phoneTime);
            // Only a gap over 3600 s fails: 3601 s returns false, while exactly 3600 passes. The
            // sign is ignored, so a fast or slow clock counts the same.
            if (Math.abs(mCha) > 60 * 60) return false;
        } catch (Exception e) {
            // Any lookup, network or parse error is logged and falls through to true, so a device
            // that cannot reach the server is not blocked.
            AppLogger.error("SplashActivity", "请求网络时间错误:", e);
        } finally {
            client.close();
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DensityUtils.isDarkMode(this)) {
            // The two branches differ only in the colour string passed to d0 and the flag passed
            // to f0.
            ImmersionBar bar = ImmersionBar.with(this);
            bar.fitsSystemWindows(true);
            bar.navigationBarDarkIcon(false);
            bar.statusBarColor("#EF323232");
            bar.statusBarDarkFont(false);
            bar.init();
        } else {
            ImmersionBar bar = ImmersionBar.with(this);
            bar.fitsSystemWindows(true);
            bar.navigationBarDarkIcon(false);
            bar.statusBarColor("#FAFAFA");
            bar.statusBarDarkFont(true);
            bar.init();
        }
        binding = AppActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppLogger.info("SplashActivity", "///////////////////////////////////////////");
        AppLogger.info("SplashActivity", "//              APP启动(" + AppUtils.getAppVersionName() + ")             /");
        AppLogger.info("SplashActivity", "///////////////////////////////////////////");
        // Each folder is created only when absent, and the mkdirs result is only logged. This all
        // runs before onResume starts InitTask.
        String mStorageDir = AppConstants.storageDir;
        File file = new File(mStorageDir);
        if (!file.exists()) {
            AppLogger.info("SplashActivity", "创建文件 " + mStorageDir + ":" + file.mkdirs());
        }
        //创建文件存放目录
        mStorageDir = AppConstants.fileDir;
        file = new File(mStorageDir);
        if (!file.exists()) {
            AppLogger.info("SplashActivity", "创建文件 " + mStorageDir + ":" + file.mkdirs());
        }
        //创建照片存放目录
        mStorageDir = AppConstants.photoDir;
        file = new File(mStorageDir);
        if (!file.exists()) {
            AppLogger.info("SplashActivity", "创建文件 " + mStorageDir + ":" + file.mkdirs());
        }
        //创建店内照片存放文件夹
        mStorageDir = AppConstants.shopPhotoDir;
        file = new File(mStorageDir);
        if (!file.exists()) {
            AppLogger.info("SplashActivity", "创建文件 " + mStorageDir + ":" + file.mkdirs());
        }
        //创建电子签名存放目录
        mStorageDir = AppConstants.signatureDir;
        file = new File(mStorageDir);
        if (!file.exists()) {
            AppLogger.info("SplashActivity", "创建文件 " + mStorageDir + ":" + file.mkdirs());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task and a new single-thread executor are created on every resume unless a previous
        // run is still going, so the check sequence runs again when the screen comes back.
        if (initTask != null && initTask.getStatus() != AsyncTask.Status.FINISHED) return;
        initTask = new InitTask();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        initTask.executeOnExecutor(executor);
        executor.shutdown();
    }
}
