// Stand-in for the AMap SDK class AMapLocationListener (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
