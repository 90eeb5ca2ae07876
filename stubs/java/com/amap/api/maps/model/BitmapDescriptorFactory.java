// Stand-in for the AMap SDK class BitmapDescriptorFactory (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_BLUE = 240.0f;

    private BitmapDescriptorFactory() { }

    public static BitmapDescriptor defaultMarker(float hue) { return new BitmapDescriptor(null, hue); }
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(bitmap, 0f); }
}
