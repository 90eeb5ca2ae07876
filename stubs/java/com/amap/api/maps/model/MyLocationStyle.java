// Stand-in for the AMap SDK class MyLocationStyle (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.maps.model;

public class MyLocationStyle {
    int myLocationType;
    long interval;
    boolean showMyLocation;

    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }
    public MyLocationStyle interval(long millis) { interval = millis; return this; }
    public MyLocationStyle showMyLocation(boolean show) { showMyLocation = show; return this; }
}
