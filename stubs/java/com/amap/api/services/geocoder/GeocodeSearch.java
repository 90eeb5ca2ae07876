// Stand-in for the AMap SDK class GeocodeSearch (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

// No geocoding server: a point within 0.5 degrees of the position set by the amap.latitude /
// amap.longitude system properties resolves to the amap.address property; any other point fails
// with an AMapException "no address". Results are delivered on the main looper.
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_NO_ADDRESS = 1001;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException { }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        handler.post(() -> {
            if (listener == null) return;
            try {
                listener.onRegeocodeSearched(resolve(query), CODE_SUCCESS);
            } catch (AMapException e) {
                listener.onRegeocodeSearched(null, e.getErrorCode());
            }
        });
    }

    private static RegeocodeResult resolve(RegeocodeQuery query) throws AMapException {
        LatLonPoint p = query.getPoint();
        double lat = Double.parseDouble(System.getProperty("amap.latitude", "43.8171"));
        double lon = Double.parseDouble(System.getProperty("amap.longitude", "125.3235"));
        if (p == null || Math.abs(p.getLatitude() - lat) > 0.5 || Math.abs(p.getLongitude() - lon) > 0.5) {
            throw new AMapException("no address", CODE_NO_ADDRESS);
        }
        return new RegeocodeResult(new RegeocodeAddress(System.getProperty("amap.address", "")));
    }
}
