/*
 * Keeps a single shared DockOptManager that holds the Context passed to getInstance, plus the
 * public constants for the docking service, its broadcast action, the USB power messages and the
 * device-type and result codes. Every operation method does nothing or returns a fixed value:
 * false, null, -1, -2 or 10.
 */
package com.dallalix.dockopt;

import android.content.Context;
import android.graphics.Bitmap;

import com.dallalix.idcard.IDCardInfo;

public class DockOptManager {

    public static final String SERVICE_PACKAGE    = "com.dallalix.remotedockingservice";
    public static final String SERVICE_ACTION     = "com.dallalix.dockingservice.RemoteDockingService";

    public static final String ACTION_DOCKING_STATE_CHANGE   = "android.intent.action.DOCKING_STATE_CHANGE";

    public static final String ENABLE_USB_POWER     = "enable_usb_power";
    public static final String DISABLE_USB_POWER    = "disable_usb_power";
    public static final String USB_POWER_ON_SUCCESS = "SUCCESS";
    public static final String EXTRA_STATUS         = "extra_status";

    public static final int RESULT_OK         = 1;
    public static final int DEVICE_TYPE_IDCARD = 0;
    public static final int DEVICE_TYPE_FP     = 1;
    public static final int DEVICE_REOPEN      = -1013;

    private Context mContext;
    /**
     * The one shared instance, created by the first getInstance call and then reused.
     */
    private static DockOptManager mDockOptManager;

    private DockOptManager(Context context){
        mContext = context;
    }
    /**
     * Only the context from the first call is stored; contexts passed on later calls are ignored,
     * because the existing instance is returned unchanged.
     */
    public static DockOptManager getInstance(Context context){
        if(mDockOptManager == null){
            mDockOptManager = new DockOptManager(context);
        }
        return mDockOptManager;
    }
    
    public void initIDCard(IDockOptCallback callback){}
    public void initFingerprint(IDockOptCallback callback){}

    public void sendMessage(String action){}

    public boolean fpInitialize() { return false; }
    public IDCardInfo readIDCard() { return null; }
    public byte[] readIDCardRaw() { return null; }
    public String getSexCode(String sex){ return null; }
    public String getNationCode(String nationCode) { return null; }
    public int openIDDevice() { return -1; }
    public int closeIDDevice() { return -1; }
    /**
     * openFpDevice and closeFpDevice return -2, while the ID-card open and close methods return
     * -1.
     */
    public int openFpDevice() { return -2; }
    public int closeFpDevice() { return -2; }
    public int fpVerify(byte[] template, byte[] capture){ return -1; }
    public void powerOnDevice(int deviceType){}
    public void powerOffDevice(){}
    @Deprecated
    public void powerOnDevice(){}

    public void checkFpUsb() {}
    public void checkIDUsb() {}

    public Bitmap fpGetCapture() {return null;}
    public byte[] fpGetFeature() { return null; }
    /**
     * Always returns 10, whatever device state or capture came before.
     */
    public int fpGetFpQuality() { return 10; }
    public byte[] fpMakeTemplate(byte[] temp1, byte[] temp2, byte[] temp3) {return null; }
    public int fpIdcardVerify(byte[] captureTmpl, byte[] idcardTmpl){ return -1; }
    public void disconnect() {}
}
