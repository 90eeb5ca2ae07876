// Stand-in for the AMap SDK class AMapNaviLocation (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
