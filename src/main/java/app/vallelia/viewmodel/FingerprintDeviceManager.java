/*
 * Drives a fingerprint reader reached through DockOptManager. initDevice registers dockCallback
 * and a dock broadcast receiver; connectedSuccess powers the device on, and deviceReady(true)
 * initialises it and posts openFpTask, which opens the reader with up to three retries.
 * initHandler and connectHandler turn these steps into toasts and set
 * AppConstants.permissionGranted. dockReceiver powers the device on again after the dock is
 * re-attached, and closeDevice undoes initDevice. The connected, closed and retryCount fields
 * carry state between the callbacks.
 */
package app.vallelia.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.dallalix.dockopt.DockOptManager;
import com.dallalix.dockopt.IDockOptCallback;

import app.config.AppConstants;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

public class FingerprintDeviceManager {

    public Context context;
    public boolean connected = false;
    public boolean closed = false;
    public int retryCount = 0;
    public DockOptManager dockManager;
    public Handler workHandler;
    /**
     * getInstance creates the instance on the first call and keeps that call's context; later
     * calls ignore their argument.
     */
    public static FingerprintDeviceManager instance;

    public static FingerprintDeviceManager getInstance(Context context) {
        if(instance == null) {
            instance = new FingerprintDeviceManager(context);
        }
        return instance;
    }
    public FingerprintDeviceManager(Context context){
        this.context=context;
    }

    /**
     * Must run before closeDevice and before any callback, since workHandler and dockManager are
     * assigned only here; the receiver registered here is the one closeDevice removes.
     */
    public void initDevice(){
        AppLogger.logError("FingerprintDevice","FingerprintDevice init --start");
        workHandler = new Handler();

        dockManager = DockOptManager.getInstance(context);

        // 设置回调监听
        dockManager.initFingerprint(dockCallback);

        // 监听dock插拔广播
        IntentFilter dockFilter = new IntentFilter(DockOptManager.ACTION_DOCKING_STATE_CHANGE);
        context.registerReceiver(dockReceiver, dockFilter);
    }
    public void closeDevice(){
        AppLogger.logInfo("FingerprintDevice","FingerprintDevic close");
        if (workHandler != null) {
            workHandler.removeCallbacks(openFpTask);
        }
        retryCount = 0;
        if (dockManager != null) {
            dockManager.closeFpDevice();
        }
        // powerOffDevice is skipped when closed is already true, that is, after a power-off with
        // no powerOnDevice since.
        if (!closed)
            powerOffDevice();
        if (dockManager != null) {
            dockManager.disconnect();
        }

        // The exception is swallowed so closeDevice also works when the receiver was never
        // registered or was already removed.
        try {
            context.unregisterReceiver(dockReceiver);
        } catch(Exception e) {

        }

    }

    /**
     * These callbacks post message codes to initHandler (0 initialising, 1 power-on failed, 2
     * ready, 3 not ready), so the toasts and follow-up calls run in handleMessage;
     * connectedSuccess also starts power-on directly.
     */
    public IDockOptCallback dockCallback = new IDockOptCallback.Stub() {
        @Override
        public void connectedSuccess() throws RemoteException {
            connected = true;
            initHandler.sendMessage(initHandler.obtainMessage(0));
            powerOnDevice();
        }

        @Override
        public void connectedFail() throws RemoteException {
            // 与设备服务连接失败
            connected = false;
        }

        @Override
        public void powerOnSuccess() throws RemoteException {
        }

        @Override
        public void powerOnFail() throws RemoteException {
            initHandler.sendMessage(initHandler.obtainMessage(1));
        }

        @Override
        public void deviceReady(boolean ready) throws RemoteException {
            Message msg = initHandler.obtainMessage();
            if(ready){
                msg.what = 2;
                initHandler.sendMessage(msg);

            }else{
                msg.what = 3;
                initHandler.sendMessage(msg);
            }
        }
    };


    public final Handler initHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 显示"初始化中"
                    CustomToast.makeWithSubtitle(context,"设备初始化中,请稍后...").show();
                    break;
                case 1:
                    CustomToast.makeWithSubtitle(context,"设备初始化失败").show();
                    AppConstants.permissionGranted = false;
                    break;
                case 2:
                    // 显示"初始化完成"，并打开指纹设备
                    Log.i("FingerprintDevice","check device success");
                    CustomToast.makeWithSubtitle(context,"设备初始化成功").show();
                    // Initialising and opening happen only after deviceReady(true); openFpTask
                    // runs on workHandler so that its retries can be scheduled with postDelayed.
                    dockManager.fpInitialize();
                    workHandler.post(openFpTask);
                    break;
                case 3:
                    Log.i("FingerprintDevice","check device fail");
                    CustomToast.makeWithSubtitle(context,"没有检测到指纹设备").show();
                    AppConstants.permissionGranted = false;
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Clears closed so a later closeDevice powers the device off again; DEVICE_TYPE_FP (1) is passed
     * unchanged to DockOptManager.
     */
    public final void powerOnDevice() {
        closed = false;
        dockManager.powerOnDevice(DockOptManager.DEVICE_TYPE_FP);
    }

    public final void powerOffDevice() {
        closed = true;
        if (dockManager != null) {
            dockManager.powerOffDevice();
        }
    }

    public BroadcastReceiver dockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An extra_status of 1 counts as attached; any other value, including the default 0
            // when the extra is missing, clears permissionGranted.
            if (intent.getAction().equals(DockOptManager.ACTION_DOCKING_STATE_CHANGE)) {
                // 获取扩展参数，判断dock连接状态
                int dockState = intent.getIntExtra(DockOptManager.EXTRA_STATUS, 0);
                if (dockState == 1) {
                    CustomToast.makeWithSubtitle(FingerprintDeviceManager.this.context,"Dock is connected").show();
                    Log.i("FingerprintDevice", "Dock is connect");
                    // Power-on is repeated only after connectedSuccess has set connected;
                    // otherwise the attach event only shows a toast.
                    if (connected) {
                        // 先关闭前一次打开的指纹设备，再重新上电
                        if(dockManager != null) {
                            dockManager.closeFpDevice();
                        }
                        powerOnDevice();
                    }
                }else{
                    AppConstants.permissionGranted=false;
                }
            }
        }
    };


    public final Runnable openFpTask = new Runnable() {
        @Override
        public void run() {
            int result = dockManager.openFpDevice();
            CustomToast.makeWithSubtitle(context,""+result).show();
            // A result of 1 counts as success. On failure the task reposts itself 2 s later until
            // retryCount reaches 3, so a run of failures gives four open attempts before
            // connectHandler reports failure and the counter resets to 0.
            if(result == DockOptManager.RESULT_OK) {
                retryCount = 0;
                connectHandler.sendEmptyMessage(0);
                AppConstants.permissionGranted=true;
            }else{
                // 打开失败时每2秒重试，最多重试3次
                if(retryCount < 3) {
                    retryCount++;
                    workHandler.postDelayed(openFpTask,2000);
                }else{
                    retryCount=0;
                    connectHandler.sendEmptyMessage(1);
                }

            }
        }
    };

    public final Handler connectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    CustomToast.makeWithSubtitle(context,"设备连接成功").show();
                    break;
                case 1:
                    CustomToast.makeWithSubtitle(context,"设备连接失败").show();
                    break;
            }
        }
    };

    public DockOptManager getDockManager() {
        return dockManager;
    }
}
