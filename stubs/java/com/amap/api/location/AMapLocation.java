// Stand-in for the AMap SDK class AMapLocation (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;

    int errorCode;
    double latitude, longitude;
    String address;

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorCode == LOCATION_SUCCESS ? "success" : "error " + errorCode; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getAddress() { return address; }
    public float getSpeed() { return 0f; }
    public int getSatellites() { return 0; }
}
