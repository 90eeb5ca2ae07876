// Stand-in for the AMap SDK class LatLng (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
