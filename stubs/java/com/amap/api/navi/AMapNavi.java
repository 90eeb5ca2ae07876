// Stand-in for the AMap SDK class AMapNavi (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

// Stores listeners and settings only. There is no routing engine: route requests are refused
// (false) and no listener is ever called.
public class AMapNavi {
    public static class NaviSetting {
        boolean screenAlwaysBright = true;

        public void setScreenAlwaysBright(boolean bright) { screenAlwaysBright = bright; }
    }

    private static AMapNavi instance;

    private final List<AMapNaviListener> naviListeners = new ArrayList<>();
    private final List<ParallelRoadListener> parallelRoadListeners = new ArrayList<>();
    private final NaviSetting naviSetting = new NaviSetting();

    private AMapNavi() { }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) { naviListeners.add(listener); }
    public void addParallelRoadListener(ParallelRoadListener listener) { parallelRoadListeners.add(listener); }
    public void setUseInnerVoice(boolean useInnerVoice, boolean callbackText) { }
    public NaviSetting getNaviSetting() { return naviSetting; }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) { return false; }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return false;
    }

    public boolean startNavi(int naviType) { return false; }
    public void stopNavi() { }

    // Releases the singleton; the next getInstance creates a fresh one.
    public void destroy() {
        naviListeners.clear();
        parallelRoadListeners.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }
}
