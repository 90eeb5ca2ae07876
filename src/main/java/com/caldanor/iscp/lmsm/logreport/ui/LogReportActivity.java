/*
 * Shows log entries from a view model and lets the user tick them. After the user types a short
 * problem description, it zips the ticked log files, every crash file and the app database files,
 * then mails the zip with a device summary. The report button copies the ticked entries into
 * logList, and the background upload thread reads that list. The thread reports its outcome by
 * message code to a handler created on the main thread, which closes the progress dialog and shows
 * a toast. The zip is written under the storage directory and removed after any mail attempt.
 */
package com.caldanor.iscp.lmsm.logreport.ui;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.caldanor.iscp.lmsm.databinding.AppActivityLogReportBinding;
import com.caldanor.iscp.lmsm.logreport.bean.LogReport;
import com.caldanor.iscp.lmsm.netdiagno.bean.Mxnzp;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import app.device.DeviceInfo;
import app.common.toolkit.DensityUtils;
import app.logreport.ui.LogReportAdapter;
import app.ui.my.DividerItemDecoration;
import app.ui.dialog.MultiTextDialog;
import app.log.AppLogger;
import app.config.AppConstants;
import app.config.AppStorage;
import app.common.date.DateUtil;
import app.ui.loading.ProgressDialog;
import app.crash.CrashHandler;
import app.mail.MailUtil;
import app.http.HttpHelper;
import app.http.NetworkUtil;
import app.ui.toast.CustomToast;
import app.office.core.common.logreport.LogReportViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 日志上报页面
 */
public class LogReportActivity extends BaseActivity {

    public AppActivityLogReportBinding binding;
    public LogReportViewModel viewModel;
    public LogReportAdapter adapter;
    /**
     * Snapshot of the entries that were ticked when the report button was pressed;
     * showReportDialog rebuilds it and the upload thread reads it to choose which log files go
     * into the zip.
     */
    public List<LogReport> logList = new ArrayList<>();
    /**
     * Created by uploadLogData just before the worker starts and dismissed by the handler, so the
     * handler relies on uploadLogData having set it first.
     */
    public ProgressDialog progressDialog;

    /**
     * Receives upload outcomes on the main thread by code: 0 means the mail was sent, 1 means no
     * zip existed after compression, 2 means sending returned false, and any other code gives a
     * generic failure toast.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Every outcome ends the wait, so the dialog is closed before the code is checked.
            progressDialog.dismiss();

            switch (msg.what) {

                case 0:
                    CustomToast.makeWarning(LogReportActivity.this, "日志上报成功！", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    CustomToast.makeNormal(LogReportActivity.this, "日志上报失败，日志文件创建失败！", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    CustomToast.makeNormal(LogReportActivity.this, "日志上报失败，传输日志文件失败！", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    CustomToast.makeNormal(LogReportActivity.this, "日志上报失败！", Toast.LENGTH_SHORT).show();

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityLogReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(LogReportViewModel.class);
        adapter = new LogReportAdapter();


        // A click flips the flag on the adapter's own LogReport object, so the same objects that
        // showReportDialog later scans carry the choice; a full refresh then redraws the row.
        adapter.setItemClickListener(new LogReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Boolean isSelected = adapter.getLogReports().get(position).getChecked();
                adapter.getLogReports().get(position).setChecked(!isSelected);
                adapter.notifyDataSetChanged();
            }
        });

        binding.rcyLogSetting.setAdapter(adapter);
        // Light grey divider; the two 20 dp values are converted to pixels for this screen before
        // they are passed.
        binding.rcyLogSetting.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 1, Color.parseColor("#ECECEC"), DensityUtils.dp2px(this, 20.0F), DensityUtils.dp2px(this, 20.0F)));
        binding.rcyLogSetting.setLayoutManager(new LinearLayoutManager(this));

        // Starts observing during creation, so the adapter receives data as soon as the view model
        // publishes it.
        observeLogs();

        binding.ivBack.setOnClickListener(v -> {
            onBackClick(v);
        });
        binding.btnLogReport.setOnClickListener(v -> {
            onUploadClick(v);
        });
    }

    public final void observeLogs() {
        // Each emission goes whole to the adapter and the list is redrawn; tick state lives in the
        // LogReport objects the emission carries.
        viewModel.getLogs().observe(this, logReports -> {
            updateLogList(logReports);
        });
    }

    private void updateLogList(List<LogReport> logReports){
        adapter.setLogReports(logReports);
        adapter.notifyDataSetChanged();
    }

    private void onBackClick(View v){
        finish();
    }

    private void onUploadClick(View v){
        showReportDialog();
    }

    public final void showReportDialog() {
        // A fresh list on each press, so entries ticked for an earlier report and later unticked
        // are not carried over.
        logList = new ArrayList<>();

        List<LogReport> logReports = adapter.getLogReports();
        if (logReports != null && logReports.size() > 0) {
            // Keeps only entries whose flag is set, in row order; with three rows where the second
            // and third are ticked, logList holds those two.
            for (int i = 0; i < logReports.size(); i++) {
                if (logReports.get(i).getChecked() == true) {
                    logList.add(logReports.get(i));
                }
            }
        }

        // The description dialog opens only when at least one entry is ticked; otherwise a toast
        // asks for a selection and nothing is uploaded.
        if (logList != null && logList.size() > 0) {
            MultiTextDialog multiTextDialog = new MultiTextDialog(this);
            multiTextDialog.setCancelable(true);
            multiTextDialog.setCanceledOnTouchOutside(true);
            multiTextDialog.show();
            multiTextDialog.setTextMessage("请简要描述遇到的问题");
            // The description is limited to 70 characters.
            multiTextDialog.setMaxLength(70);
            multiTextDialog.getCancelButton().setOnClickListener(v -> {
                multiTextDialog.dismiss();
            });
            // Confirm reads the typed text, starts the upload and closes the dialog; cancel or a
            // touch outside only closes it, and logList stays filled until the next press.
            multiTextDialog.getConfirmButton().setOnClickListener(v -> {
                onUploadConfirm(multiTextDialog, v);
            });
        } else {
            CustomToast.makeNormal(LogReportActivity.this, "请至少选择一条日志!", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    private void onUploadConfirm(MultiTextDialog multiTextDialog, View v) {
        String desc = multiTextDialog.getInputText();
        uploadLogData(desc);
        multiTextDialog.dismiss();
    }

    /**
     * Static accessors that the anonymous upload thread uses to reach this activity's selection,
     * device summary and handler.
     */
    public static List<LogReport> getLogList(LogReportActivity activity) {
        return activity.logList;
    }

    public static String getDeviceInfo(LogReportActivity activity) {
        return activity.collectDeviceInfo();
    }

    public static Handler getHandler(LogReportActivity activity) {
        return activity.handler;
    }

    /**
     * 收集设备参数信息
     */
    public final String collectDeviceInfo() {
        // Builds an HTML fragment with one bold label and its value per line, which is appended to
        // the mail body after the description.
        StringBuilder sb = new StringBuilder();

        // 外网IP
        String ip2 = "";
        String ip2Desc = "";
        // Looks up the public address with a blocking request, reached here only from the upload
        // thread; any failure in the request or the parsing is logged, both values stay empty and
        // the summary is still built.
        try {
            String json = HttpHelper.getProcessor().getRaw("https://www.mxnzp.com/api/ip/self?app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET",
                    String.class);
            Mxnzp mxnzp = JSON.parseObject(json,
                    Mxnzp.class);
            // The values are taken only when the response code equals 1; any other code leaves
            // them empty.
            if (mxnzp != null && mxnzp.getCode() == 1) {
                ip2 = mxnzp.getData().getIp();
                ip2Desc = mxnzp.getData().getDesc();
            }
        } catch (Exception e) {
            AppLogger.logWarn("LogReportActivity", "获取公网IP错误");
        }

        // The version and network block is written only when package info is found; a failed
        // lookup skips all of it, including the public address lines, but the Build fields below
        // are still added.
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo pi = pm
                    .getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null version name is written as the text null instead of being left out.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";

                sb.append("<font size=\"1\"><b>");
                sb.append("VERSION_NAME:");
                sb.append("</b>  ");
                sb.append(versionName);
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("VERSION_CODE:");
                sb.append("</b>  ");
                sb.append(versionCode);
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("ANDROID_VERSION:");
                sb.append("</b>  ");
                sb.append(DeviceInfo.getAndroidVersion());
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("IS_ROOT:");
                sb.append("</b>  ");
                sb.append(DeviceInfo.isRoot());
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("DEVICE_PIXEL:");
                sb.append("</b>  ");
                sb.append(DensityUtils.getScreenWidth());
                sb.append("x");
                sb.append(DensityUtils.getScreenHeight());
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("DEVICE_DPI:");
                sb.append("</b>  ");
                sb.append(DensityUtils.getDpi());
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("NETWORK_IP:");
                sb.append("</b>  ");
                sb.append(NetworkUtil.getLocalIpAddress(this));
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("NETWORK_WIFI_ENABLED:");
                sb.append("</b>  ");
                sb.append(NetworkUtils.getWifiEnabled());
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("NETWORK_WIFI_CONNECTED:");
                sb.append("</b>  ");
                sb.append(NetworkUtils.isWifiConnected());
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("NETWORK_MOBILE:");
                sb.append("</b>  ");
                sb.append(NetworkUtils.isMobileData());
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("NETWORK_OPERATOR:");
                sb.append("</b>  ");
                // 获取手机运营商
                sb.append(NetworkUtils.getNetworkOperatorName());
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("NETWORK_IP2:");
                sb.append("</b>  ");
                sb.append(ip2);
                sb.append("</font><br>");
                sb.append("<font size=\"1\"><b>");
                sb.append("NETWORK_IP2_DESC:");
                sb.append("</b>  ");
                sb.append(ip2Desc);
                sb.append("</font><br>");
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logWarn("LogReportActivity", "an error occured when collect package info" + e.getMessage());
        }
        // Adds every field declared by Build, read reflectively with get(null); a field whose read
        // or toString throws is logged and skipped, and the loop goes on with the next field.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                sb.append("<font size=\"1\"><b>");
                sb.append(field.getName());
                sb.append(":</b>  ");
                sb.append(field.get(null).toString());
                sb.append("</font><br>");
            } catch (Exception e) {
                AppLogger.logWarn("LogReportActivity", "an error occured when collect crash info" + e.getMessage());
            }
        }
        return sb.toString();
    }

    /**
     * 上传日志数据
     */
    public final void uploadLogData(String desc) {
        // The progress dialog cannot be cancelled, so it stays until the handler closes it.
        progressDialog = ProgressDialog.showProgressWithMessage(this, "正在上报日志，请稍候");
        progressDialog.setCancelable(false);

        // Scanning, zipping, the address lookup and mail sending run on a new thread, and results
        // reach the screen only through handler messages.
        new Thread() {
            @Override
            public void run() {
                AppLogger.logError("LogReportActivity","uploadLogData --- start");
                try {
                    // 组装日志文件
                    String filePath = AppConstants.storageDir +
                            "logData_" + AppStorage.getUserId() + "_" +
                            DateUtil.formatCurrentDate("yyyyMMddHHmmss") +
                            ".zip";
                    // The zip name is logData_, the user id, an underscore, a 14-digit
                    // yyyyMMddHHmmss timestamp and .zip, placed in the storage directory.
                    List<File> fileList = new ArrayList<>();
                    //添加logger日志文件
                    String rootPath = AppLogger.getTag();
                    // Lists the directory named by AppLogger.getTag() and adds each file whose
                    // name equals the log name of any selected entry; for files a.log, b.log and
                    // c.log with a.log and c.log ticked, those two are added, and two selected
                    // entries with the same name add that file twice.
                    File file = new File(rootPath);
                    File fileList2[] = file.listFiles();
                    if (fileList2 != null) {
                        for (File file2 : fileList2) {
                            for (int i = 0; i < getLogList(LogReportActivity.this).size(); i++) {

                                LogReport item = getLogList(LogReportActivity.this).get(i);
                                String itemname = item.getLogName()==null?"":item.getLogName();
                                if (file2.getName().equals(itemname)) {
                                    fileList.add(file2);
                                }
                            }
                        }

                    }
                    //添加crash日志文件
                    String rootPath2 = CrashHandler.getInstance().getCrashDir();
                    // Every crash file is added, whatever was ticked.
                    File file2 = new File(rootPath2);
                    File fileList3[] = file2.listFiles();

                    if (fileList3 != null) {
                        for (File crashFile : fileList3) {
                            fileList.add(crashFile);
                        }
                    }
                    //添加数据库
                    String dataspath =  getFilesDir().getParent() + "/databases/";
                    File path = new File(dataspath);
                    File[]fileList4 = path.listFiles();
                    if (fileList4 != null){
                        fileList.addAll(Arrays.asList(fileList4));
                    }

                    //zip压缩日志文件
                    zipFolder(fileList, filePath);

                    String mCity = AppStorage.loadData("currentCity");

                    File zipFile = new File(filePath);
                    if (zipFile.exists()) {
                        String fileName = "全员移动办公终端数据-" + mCity + "-" +
                                AppStorage.getUserId();
                        String content = "全员移动办公终端出问题了，请大神们帮忙看下日志吧，Thank You！" + "</br>";
                        content += "问题描述：" + desc + "</br>";
                        content += "设备信息：" + "</br>";
                        // The last two arguments come from the reportEmail and receiveEmail
                        // terminal parameters; the boolean result selects message 0 or 2.
                        boolean flag = MailUtil.sendMailWithAttachment(
                                zipFile,
                                fileName,
                                content + getDeviceInfo(LogReportActivity.this),
                                AppStorage.getTermParam("reportEmail"),
                                AppStorage.getTermParam("receiveEmail"));
                        if (flag) {
                            getHandler(LogReportActivity.this).sendEmptyMessage(0);
                        } else {
                            getHandler(LogReportActivity.this).sendEmptyMessage(2);
                        }

                        //删除日志文件
                        try {
                            // The zip is deleted after either mail outcome, so a failed send
                            // leaves no copy on disk; a deletion error is only logged.
                            file = new File(filePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            AppLogger.logException("LogReportActivity","uploadLogData --- 删除日志zip文件失败=",e);
                        }

                    } else {
                        // Message 1 covers the case where compression produced no file at all.
                        getHandler(LogReportActivity.this).sendEmptyMessage(1);
                        AppLogger.logWarn("LogReportActivity","uploadLogData --- 日志文件创建失败！");
                    }

                    AppLogger.logError("LogReportActivity","uploadLogData --- end");

                } catch (Exception e) {
                    // Any other exception is logged here and reported with the generic failure message.
                    AppLogger.logException("LogReportActivity","uploadLogData --- Exception=", e);
                    getHandler(LogReportActivity.this).sendEmptyMessage(3);
                }
            }
        }.start();
    }

    /**
     * 将日志文件List集合进行压缩
     */
    public static void zipFolder(List<File> srcFilePath, String zipFilePath) {
        try {
            // Creates or overwrites the archive at zipFilePath; a null or empty list still yields
            // an archive with no entries.
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(zipFilePath)));
            if (srcFilePath != null && srcFilePath.size() > 0) {
                for (File file : srcFilePath) {
                    // Each file is passed as its parent folder plus its bare name, so its entry
                    // has no directory prefix. A second file with an already used name, such as
                    // one added twice or a same-named file from another folder, makes putNextEntry
                    // throw inside zipFiles, where it is logged and skipped while the rest
                    // continue.
                    zipFiles(file.getParent() + File.separator, file.getName(), out);
                }
            }
            out.finish();
            out.close();
        } catch (Exception e) {
            AppLogger.logException("LogReportActivity","ZipFolder error",e);
        }
    }

    /**
     * 将日志文件进行压缩
     */
    public static void zipFiles(String folderPath, String filePath, ZipOutputStream zipOutputSteam) {
        // With no stream there is nothing to write to, so the call does nothing.
        if (zipOutputSteam == null) {
            return;
        }

        try {
            File file = new File(folderPath + filePath);
            // A regular file becomes one entry named filePath; for folder /d/ and name app.db the
            // entry is app.db.
            if (file.isFile()) {
                ZipEntry zipEntry = new ZipEntry(filePath);
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    zipOutputSteam.putNextEntry(zipEntry);
                    int len;
                    // Copies in 4096-byte chunks until read returns -1 at end of file; closeEntry ends
                    // the entry before the next one can be started.
                    byte[] buffer = new byte[4096];
                    while ((len = inputStream.read(buffer)) != -1) {
                        zipOutputSteam.write(buffer, 0, len);
                    }
                    zipOutputSteam.closeEntry();
                } finally {
                    inputStream.close();
                }

            } else {
                //文件夹
                String fileList[] = file.list();
                //没有子文件和压缩
                if (fileList.length <= 0) {
                    // An empty directory is stored as one entry whose name ends with the
                    // separator, which marks it as a directory in the archive.
                    ZipEntry zipEntry = new ZipEntry(filePath + File.separator);
                    zipOutputSteam.putNextEntry(zipEntry);
                    zipOutputSteam.closeEntry();
                }
                //子文件和递归
                for (int i = 0; i < fileList.length; i++) {
                    // The recursion extends only folderPath, so nested files are flattened: a.txt
                    // inside /d/sub/ gets the entry name a.txt, not sub/a.txt.
                    zipFiles(folderPath + filePath + "/", fileList[i], zipOutputSteam);
                }
            }
        } catch (Exception e) {
            // A failure loses only this file or folder; zipFolder goes on with the next item in
            // its list.
            AppLogger.logException("LogReportActivity","ZipFiles error",e);
        }

    }

}
