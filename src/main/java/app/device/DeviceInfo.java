/*
 * Facts about the device for the diagnosis and log reports: a stable device id, maker and model,
 * the Android version, the system build and whether the device is rooted.
 */
package app.device;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * 设备信息
 */
public class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * 设备唯一标识（与"关于产品"页显示的一致）
     */
    public static String getDeviceId() {
        return DeviceUtils.getUniqueDeviceId();
    }

    /**
     * 设备名称：厂商 + 型号，例如 HUAWEI JNY-AL10
     */
    public static String getDeviceName() {
        return DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
    }

    /**
     * 系统版本号（Build.DISPLAY），例如 JNY-AL10 4.0.0.160(C00E160R4P1)
     */
    public static String getDeviceVersion() {
        return Build.DISPLAY;
    }

    /**
     * Android版本，例如 10
     */
    public static String getAndroidVersion() {
        return DeviceUtils.getSDKVersionName();
    }

    /**
     * 设备是否已root
     */
    public static boolean isRoot() {
        return DeviceUtils.isDeviceRooted();
    }
}
