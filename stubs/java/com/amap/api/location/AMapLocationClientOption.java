// Stand-in for the AMap SDK class AMapLocationClientOption (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }
    public enum AMapLocationProtocol { HTTP }

    boolean onceLocation;
    long interval = 2000;

    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }
    public AMapLocationClientOption setInterval(long millis) { interval = millis; return this; }

    // The settings below have no effect on the stand-in.
    public static void setLocationProtocol(AMapLocationProtocol protocol) { }
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }
    public AMapLocationClientOption setNeedAddress(boolean need) { return this; }
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { return this; }
    public AMapLocationClientOption setSensorEnable(boolean enable) { return this; }
    public AMapLocationClientOption setWifiScan(boolean scan) { return this; }
    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) { return this; }
    public AMapLocationClientOption setHttpTimeOut(long millis) { return this; }
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) { return this; }
}
