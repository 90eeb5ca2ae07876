// Stand-in for the AMap SDK class AMapNaviParallelRoadStatus (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.navi.enums;

public class AMapNaviParallelRoadStatus {
}
