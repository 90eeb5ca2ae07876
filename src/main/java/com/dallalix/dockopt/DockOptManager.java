/*
 * Stand-in for the USB fingerprint/ID-card dock's facade (a device). Keeps a single shared
 * DockOptManager that holds the Context passed to getInstance, plus the public constants for the
 * docking service, its broadcast action, the USB power messages and the device-type and result
 * codes. The fingerprint reader works as a plain device: initFingerprint reports the dock
 * connected, powerOnDevice(DEVICE_TYPE_FP) reports it powered and ready, openFpDevice and
 * closeFpDevice open and close the reader. The finger on the reader is the system property
 * fp.finger (unset: none); a capture finds it and the next capture finds the reader empty (the
 * finger lifted). A capture's feature is the SHA-256 of the finger's name, three equal captures
 * make the template and fpVerify answers 0 for a match, -1 otherwise. The other operation
 * methods do nothing or return a fixed value: false, null, -1, -2 or 10.
 */
package com.dallalix.dockopt;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.dallalix.idcard.IDCardInfo;

import java.util.Arrays;

import cn.hutool.crypto.digest.DigestUtil;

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
    private IDockOptCallback fpCallback;
    private boolean fpOpened;
    /** The finger the last capture found, null when it found the reader empty. */
    private String fpCaptured;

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
    public void initFingerprint(IDockOptCallback callback){
        fpCallback = callback;
        try {
            callback.connectedSuccess();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public void sendMessage(String action){}

    public boolean fpInitialize() { return true; }
    public IDCardInfo readIDCard() { return null; }
    public byte[] readIDCardRaw() { return null; }
    public String getSexCode(String sex){ return null; }
    public String getNationCode(String nationCode) { return null; }
    public int openIDDevice() { return -1; }
    public int closeIDDevice() { return -1; }
    public int openFpDevice() {
        fpOpened = true;
        return RESULT_OK;
    }
    public int closeFpDevice() {
        fpOpened = false;
        return RESULT_OK;
    }
    public int fpVerify(byte[] template, byte[] capture){ return Arrays.equals(template, capture) ? 0 : -1; }
    public void powerOnDevice(int deviceType){
        if (deviceType == DEVICE_TYPE_FP) {
            try {
                fpCallback.powerOnSuccess();
                fpCallback.deviceReady(true);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }
    public void powerOffDevice(){}
    @Deprecated
    public void powerOnDevice(){}

    public void checkFpUsb() {}
    public void checkIDUsb() {}

    public Bitmap fpGetCapture() {
        String finger = System.getProperty("fp.finger");
        fpCaptured = fpOpened && finger != null && fpCaptured == null ? finger : null;
        return fpCaptured == null ? null : Bitmap.createBitmap(256, 360, Bitmap.Config.ARGB_8888);
    }
    public byte[] fpGetFeature() { return fpCaptured == null ? null : DigestUtil.sha256(fpCaptured); }
    /**
     * Always returns 10, whatever device state or capture came before.
     */
    public int fpGetFpQuality() { return 10; }
    /**
     * The callers pass their capture buffers, each holding a feature (32 bytes) followed by
     * zeros; the template is the feature, when all three are the same.
     */
    public byte[] fpMakeTemplate(byte[] temp1, byte[] temp2, byte[] temp3) {
        boolean same = Arrays.equals(temp1, temp2) && Arrays.equals(temp2, temp3);
        return same ? Arrays.copyOf(temp1, 32) : null;
    }
    public int fpIdcardVerify(byte[] captureTmpl, byte[] idcardTmpl){ return -1; }
    public void disconnect() {}
}
