/*
 * Runs an on-device network diagnosis and builds a plain-text report of device facts, local and
 * public addresses, DNS lookup, ping, port probe, a login attempt and a test upload. Work runs on
 * the networkIO executor, and results go back through MutableLiveData holders: startDiagnosis fills one with the
 * final report text and pushes the growing list of NetCheckStep entries into steps after each
 * stage. startCooldown gates retries through canRetry and holds AppConfig.debugMode on while it
 * waits. The stage helpers append their own lines to the shared report StringBuilder and return a
 * pass flag that startDiagnosis folds into the step list.
 */
package app.evrovia.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.caldanor.iscp.lmsm.login.bean.login.Login;
import com.caldanor.iscp.lmsm.netdiagno.bean.Mxnzp;
import com.caldanor.iscp.lmsm.netdiagno.bean.NetCheckStep;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.uploadtask.bean.DistFile;

import app.config.AppStorage;
import app.device.AppVersion;
import app.device.DeviceInfo;
import app.mobile.core.module.toolkit.base.AppConfig;
import app.toolkit.crypto.CryptoUtil;
import app.common.date.DateUtil;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.file.FileUtils;
import app.http.HttpHelper;
import app.http.NetworkUtil;
import app.http.impl.NetConfig;
import app.log.AppLogger;

import core.common.dns.DnsUtils;
import util.lang.common.number.NumberUtils;
import app.common.id.IdGenerator;
import core.http.HttpUtils;

import androidx.lifecycle.MutableLiveData;

import org.apache.commons.net.telnet.TelnetClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.AndroidViewModel;

public class NetDiagnoViewModel extends AndroidViewModel {
    /**
     * Kept so the background tasks can reach the package manager, the assets and the shared
     * preferences.
     */
    public Application application;

    /**
     * Replaced on every startDiagnosis call, so a caller must read this field after starting a
     * diagnosis to get the holder that receives that run's step list.
     */
    public MutableLiveData<List<NetCheckStep>> steps = new MutableLiveData<>();
    /**
     * Set to false when startCooldown begins and back to true when it finishes.
     */
    public MutableLiveData<Boolean> canRetry = new MutableLiveData<>();

    public NetDiagnoViewModel(Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Sets canRetry false at once, then waits ten minutes on a background thread before clearing
     * debugMode and setting canRetry true.
     */
    public void startCooldown() {
        canRetry.postValue(false);
        AppConfig.debugMode = true;
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Ten iterations of a 60 000 ms sleep give 600 000 ms, about ten minutes. An
                // interrupted sleep still counts as one iteration, so interruption shortens the
                // wait.
                int time = 10;
                while (time > 0) {
                    try {
                        Thread.sleep(1000 * 60);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    time--;
                }
                AppConfig.debugMode = false;
                canRetry.postValue(true);
            }
        });
    }

    /**
     * 网络诊断主方法
     */
    public MutableLiveData<String> startDiagnosis() {
        // Each run gets a fresh holder for its steps, while stepList collects the entries and a copy of
        // it is passed after each stage, so every update carries all stages so far.
        steps = new MutableLiveData<>();

        final StringBuilder resultBuilder = new StringBuilder();
        final List<NetCheckStep> stepList = new ArrayList<NetCheckStep>();

        // Returned at once and filled only by the background task. Callers must not expect a value
        // until that task ends.
        final MutableLiveData<String> detail = new MutableLiveData<>();
        // All probing, including the blocking HTTP calls, pings and the port probe, happens off
        // the calling thread.
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //设备信息
                    StringBuilder deviceInfoBuilder = new StringBuilder();
                    deviceInfoBuilder.append("device_info").append("\n");
                    deviceInfoBuilder
                            .append("[city]:")
                            .append(AppStorage.loadData("currentCity"))
                            .append("\n");
                    deviceInfoBuilder
                            .append("[device_id]:")
                            .append(DeviceInfo.getDeviceId())
                            .append("\n");
                    deviceInfoBuilder
                            .append("[device_name]:")
                            .append(DeviceInfo.getDeviceName())
                            .append("\n");
                    deviceInfoBuilder
                            .append("[install_time]:")
                            .append(getInstallTime())
                            .append("\n");
                    deviceInfoBuilder
                            .append("[version]:")
                            .append(AppVersion.getVersionName())
                            .append("\n");
                    deviceInfoBuilder
                            .append("[device_version]:")
                            .append(DeviceInfo.getDeviceVersion())
                            .append("\n\n");
                    // The report is built in a fixed order: device info, network info, DNS, ping
                    // to the external host, then the server checks.
                    resultBuilder.append(deviceInfoBuilder);

                    //网络信息
                    StringBuilder netInfoBuilder = new StringBuilder();
                    //本机IP
                    netInfoBuilder.append("local_net").append("\n");
                    String inetAddr = NetworkUtil.getLocalIpAddress(application);
                    netInfoBuilder.append("[local_ip]:").append(inetAddr).append("\n");
                    String remoteIP = NetworkUtils.getIPAddress(true);
                    netInfoBuilder.append("[remote_ip]:").append(remoteIP).append("\n");
                    Mxnzp remoteIP2 = null;
                    //公网IP
                    String mxnzpurl = "https://www.mxnzp.com/api/ip/self?app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET";
                    try {
                        String mxnzpip = HttpUtils.get(mxnzpurl, 10000);
                        remoteIP2 = JSON.parseObject(mxnzpip, Mxnzp.class);
                    } catch (Exception e) {
                        AppLogger.logException("NetDiagnoViewModel", "请求公网IP错误", e);
                    }
                    //输出
                    try {
                        // Code 1 is the only response accepted. A null data object throws here and
                        // is caught below, so the report just omits the remote_ip2 lines.
                        if (remoteIP2 != null && remoteIP2.getCode() == 1) {
                            String remoteip_str = remoteIP2.getData().getIp();
                            netInfoBuilder.append("[remote_ip2]:").append(remoteip_str).append("\n");
                            String remotedesc_str = remoteIP2.getData().getDesc();
                            netInfoBuilder.append("[remote_ip2_desc]:").append(remotedesc_str).append("\n");
                        }
                    } catch (Exception e) {
                        AppLogger.logWarn("NetDiagnoViewModel", "解析错误" + e);
                    }
                    //运营商、网络状态
                    netInfoBuilder
                            .append("[operator_name]:")
                            .append(NetworkUtils.getNetworkOperatorName())
                            .append("\n");
                    netInfoBuilder.append("[network_type]:")
                            .append(NetworkUtils.getNetworkType().toString())
                            .append("\n");
                    netInfoBuilder
                            .append("[network_available]:")
                            .append(NetworkUtils.isAvailable())
                            .append("\n");
                    netInfoBuilder
                            .append("[gsm_available]:")
                            .append(NetworkUtils.isMobileData())
                            .append("\n");
                    netInfoBuilder
                            .append("[wifi_available]:")
                            .append(NetworkUtils.isWifiConnected())
                            .append("\n\n");
                    resultBuilder.append(netInfoBuilder);
                    //检查步骤
                    NetCheckStep ns_net = new NetCheckStep();
                    if (inetAddr != null && !inetAddr.equals("0.0.0.0")) {
                        ns_net.setStep("local_net");
                        ns_net.setChecked(true);
                        stepList.add(ns_net);
                        steps.postValue(new ArrayList<NetCheckStep>(stepList));
                    } else {
                        ns_net.setStep("local_net");
                        ns_net.setChecked(false);
                        stepList.add(ns_net);
                        steps.postValue(new ArrayList<NetCheckStep>(stepList));
                    }
                    //DNS检查
                    NetCheckStep ns_dns = new NetCheckStep();
                    ns_dns.setStep("dns_check");
                    StringBuilder dnsBuilder = new StringBuilder();
                    dnsBuilder.append("dns_check").append("\n");
                    String urlStr = NetConfig.getInstance().getBaseUrl();
                    String hostur_top = urlStr.split("//")[1].split("\\.")[0];
                    String hostur_second = urlStr.split("//")[1].split("\\.")[1];
                    String hostfull = urlStr.split("//")[1].split("/")[0];
                    String _protocol = urlStr.split("://")[0];
                    String[] host_port = hostfull.split(":");
                    String _host = host_port[0];
                    // The default port follows the scheme: 443 for https, 80 otherwise. An
                    // explicit ":port" in the URL overrides it.
                    int _port = 80;
                    if ("https".equals(_protocol)) {
                        _port = 443;
                    }
                    if (host_port.length > 1) {
                        _port = Integer.parseInt(host_port[1]);
                    }
                    // 主机名前两段均为数字时视为IP地址，无需DNS解析
                    if (NumberUtils.isNumber(hostur_top) && NumberUtils.isNumber(hostur_second)) {
                        dnsBuilder.append("[ip_addr]:").append(_host).append("\n");
                        ns_dns.setChecked(true);
                    } else {
                        String inetHost = DnsUtils.resolveHost(_host);
                        String difDns = NetworkUtil.getDnsServerString(application);
                        dnsBuilder.append("[dns_addr]:").append(difDns).append("\n");
                        dnsBuilder.append("[ip_addr]:").append(inetHost).append("\n\n");
                        // A resolved value equal to the input name counts as a failed lookup.
                        if (inetHost.equals(_host)) {
                            ns_dns.setChecked(false);
                        } else {
                            ns_dns.setChecked(true);
                        }
                    }
                    resultBuilder.append(dnsBuilder);
                    stepList.add(ns_dns);
                    steps.postValue(new ArrayList<NetCheckStep>(stepList));
                    // net_info is always recorded as passed once the run gets this far.
                    NetCheckStep ns_info = new NetCheckStep();
                    ns_info.setStep("net_info");
                    ns_info.setChecked(true);
                    stepList.add(ns_info);
                    steps.postValue(new ArrayList<NetCheckStep>(stepList));
                    // 使用/system/bin/ping的完整路径
                    String outHost = "www.baidu.com";
                    // The raw ping output goes into the report, while the separate ping call
                    // supplies the loss figure that decides the step.
                    String outPingOutput = NetworkUtil.execCommand("/system/bin/ping -c 5 -v -w 8 " + outHost);
                    String output = NetworkUtil.ping(outHost);
                    resultBuilder.append("ping_check").append("\n");
                    resultBuilder.append("[pack_loss]:").append(output).append("\n");
                    resultBuilder.append(outPingOutput).append("\n");
                    NetCheckStep ns_ping = new NetCheckStep();
                    ns_ping.setStep("ping_check");
                    // Only an exact "0%" after trimming passes. Any loss, or a null or differently
                    // formatted result, fails the step.
                    if (output != null && "0%".equals(output.trim())) {
                        ns_ping.setChecked(true);
                    } else {
                        ns_ping.setChecked(false);
                    }
                    stepList.add(ns_ping);
                    steps.postValue(new ArrayList<NetCheckStep>(stepList));
                    //测试本应用服务是否正常
                    NetCheckStep ns_lmsm = new NetCheckStep();
                    ns_lmsm.setStep("ping_lmsm");
                    // ping_lmsm starts as passed, and any failing check below clears it. The ping
                    // loss to the server host is reported but does not affect this flag.
                    ns_lmsm.setChecked(true);
                    String serverPingOutput = NetworkUtil.execCommand("/system/bin/ping -c 5 -v -w 8 " + _host);
                    String serverPacketLoss = NetworkUtil.ping(_host);
                    resultBuilder.append("ping_lmsm").append("\n");
                    resultBuilder.append("[pack_loss]:").append(serverPacketLoss).append("\n");
                    resultBuilder.append(serverPingOutput).append("\n");
                    // The port derived from the base URL is probed, so for https without an
                    // explicit port this is 443.
                    boolean portReachable = testTelnet(_host, _port, resultBuilder);
                    if (!portReachable) {
                        ns_lmsm.setChecked(false);
                    }
                    // 模拟登录测试
                    boolean ilogin = loginWithSavedCredentials();
                    if (!ilogin) {
                        resultBuilder.append("[login_test]:").append("false").append("\n");
                        ns_lmsm.setChecked(false);
                    } else {
                        resultBuilder.append("[login_test]:").append("true").append("\n");
                    }
                    // 模拟上传一个图片
                    boolean isuploadfile = uploadTestFile(resultBuilder);
                    if (!isuploadfile) {
                        resultBuilder.append("[file_upload_test]:").append("false").append("\n");
                        ns_lmsm.setChecked(false);
                    } else {
                        resultBuilder.append("[file_upload_test]:").append("true").append("\n");
                    }
                    stepList.add(ns_lmsm);
                    steps.postValue(new ArrayList<NetCheckStep>(stepList));
                } catch (Exception e) {
                    AppLogger.logError("NetDiagnoViewModel", "诊断错误 - " + e);
                    detail.postValue("-1");
                }
                // Runs after the try, so the holder ends with the partial or full report text even
                // when the catch has run.
                detail.postValue(resultBuilder.toString());
            }
        });
        return detail;
    }

    /**
     * Returns the first-install time in epoch milliseconds as a decimal string, or an empty string
     * if the package name is not found.
     */
    public String getInstallTime() {
        String time = "";
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(AppVersion.getPackageName(), 0);
            time = String.valueOf(packageInfo.firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Returns a holder that receives the parsed public-IP response. On any request or parse error
     * it only logs, so the holder never receives a value.
     */
    public MutableLiveData<Mxnzp> fetchPublicIp() {
        final MutableLiveData<Mxnzp> mxnzpResultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                String mxnzpurl = "https://www.mxnzp.com/api/ip/self?app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET";
                try {
                    String mxnzpip = HttpUtils.get(mxnzpurl, 10000);
                    Mxnzp mxnzp = JSON.parseObject(mxnzpip, Mxnzp.class);
                    mxnzpResultLiveData.postValue(mxnzp);
                } catch (Exception e) {
                    AppLogger.logException("NetDiagnoViewModel", "请求公网IP错误", e);
                }
            }
        });
        return mxnzpResultLiveData;
    }

    // 模拟上传一个图片
    public final boolean uploadTestFile(StringBuilder logBuilder) {
        DistFile distFile = new DistFile();
        // One timestamp string serves as the dist number, order number, customer id and file name
        // stem, so each test upload gets distinct identifiers.
        String filename = DateUtil.getCurrentTimestampMillis();
        distFile.setOpt_num(IdGenerator.generate());
        distFile.setDist_num(filename);
        distFile.setCo_num(filename);
        distFile.setCust_id(filename);
        distFile.setFile_type("0");
        distFile.setFile_name(filename + ".jpg");
        distFile.setFile_desc("网络测试");
        distFile.setUser_id(AppStorage.getUserId());
        InputStream in = null;
        try {
            in = application.getResources().getAssets().open("testimage.jpg");
            String ftype_term = AppStorage.getTermParam("fileEncodingType");// 1：十六进制
            // Term parameter "1" selects hex encoding. Any other value, null included, falls back
            // to Base64, and the raw parameter is stored as the encoding type unchanged.
            if ("1".equals(ftype_term)) {
                distFile.setFile_str(FileUtils.streamToHex(in));
            } else {
                distFile.setFile_str(FileUtils.streamToBase64(in));
            }
            distFile.setFile_encodingtype(ftype_term);
        } catch (Exception e) {
            AppLogger.logException("NetDiagnoViewModel", "无法读取文件", e);
            // A missing or unreadable asset fails the test before any network call. The stream is
            // still closed by the finally block.
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The whole bean, including the encoded file string, is converted into the form parameters
        // of the POST.
        Map<String, String> params = (Map<String, String>) JSON.toJSON(distFile);
        //请求网络
        long beginTime = System.currentTimeMillis();
        BaseResult response = HttpHelper
                .getProcessor()
                .post("lmsm-opt-server/app/dlv/uploadfile/distfile", params, BaseResult.class);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - beginTime;
        logBuilder.append("[file_upload_time]:").append(useTime).append("\n");
        if (response.getCode() == 1) {
            return true;
        }
        return false;
    }

    // 模拟登录测试
    public final boolean loginWithSavedCredentials() {
        // Mode 0 opens the preferences file as private to the app. Missing entries fall back to
        // empty strings before decryption.
        SharedPreferences sp = application.getSharedPreferences("data", 0);
        String username = CryptoUtil.decrypt(sp.getString("un", ""));
        String password = CryptoUtil.decrypt(sp.getString("up", ""));
        Map<String, String> param = new HashMap<>();
        param.put("username", username);
        // The stored password is decrypted, then hashed three times before sending, as the login
        // screen sends it. Changing this chain changes what the server receives.
        String hashedOnce = CryptoUtil.hash(password);
        String hashedTwice = CryptoUtil.hash(hashedOnce);
        param.put("password", CryptoUtil.hash(hashedTwice));
        param.put("type", "01");
        String url = "lmsm-opt-server/sso/login";
        // The URL, parameters, the literal "aaaa" and the Login class are passed as given.
        Login loginRet = HttpHelper.getProcessor().postJson(url, param, "aaaa", Login.class);
        return loginRet.getCode() == 1;
    }

    /**
     * Telnet探测
     */
    public static boolean testTelnet(String telnetIp, int telnetPort, StringBuilder logBuilder) {
        logBuilder.append("telnet_lmsm").append("\n");
        boolean isOk = false;
        TelnetClient telnetClient = new TelnetClient();
        // A port of 0 falls back to 23. Any other value, including negatives, is used unchanged.
        int port = 23;
        if (telnetPort != 0) {
            port = telnetPort;
        }
        try {
            Log.d("NetDiagnoViewModel", "telnetIsOk: === port ===" + port);
            logBuilder.append("telnet ").append(telnetIp).append(" ").append(port).append("\n");
            telnetClient.connect(telnetIp, port);

            //这里是判断是否有建立连接
            isOk = telnetClient.isConnected();
            logBuilder.append("[telnet-isConnected]:").append(isOk).append("\n");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("NetDiagnoViewModel", "telnet: error===" + e);
            logBuilder
                    .append("[telnet-isConnected]:")
                    .append("false")
                    .append(":")
                    .append(e.getCause())
                    .append("\n");
        } finally {
            //断开telnet连接
            try {
                // Runs on every path, so disconnect() is called after each attempt whether or not it
                // succeeded.
                telnetClient.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The blank line separates this section from the login and upload lines the caller appends
        // next.
        logBuilder.append("\n");
        Log.d("NetDiagnoViewModel", "telnet: isConnected===" + isOk);
        return isOk;
    }

}
