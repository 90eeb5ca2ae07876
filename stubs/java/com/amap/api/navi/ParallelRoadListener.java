// Stand-in for the AMap SDK class ParallelRoadListener (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.navi;

import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;

public interface ParallelRoadListener {
    void notifyParallelRoad(int type);
    void notifyParallelRoad(AMapNaviParallelRoadStatus status);
}
