// Stand-in for the AMap SDK class AMapLocationClient (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    // Each run reports the position configured by the amap.* system properties and, for
    // continuous location, schedules the next report after the option's interval.
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = new AMapLocation();
            location.latitude = Double.parseDouble(System.getProperty("amap.latitude", "43.8171"));
            location.longitude = Double.parseDouble(System.getProperty("amap.longitude", "125.3235"));
            location.address = System.getProperty("amap.address", "");
            if (!option.onceLocation) handler.postDelayed(this, option.interval);
            if (listener != null) listener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) { }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }
    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() { handler.removeCallbacks(report); }
    public void onDestroy() { stopLocation(); }
    public void enableBackgroundLocation(int notificationId, Notification notification) { }
    public void disableBackgroundLocation(boolean removeNotification) { }
}
