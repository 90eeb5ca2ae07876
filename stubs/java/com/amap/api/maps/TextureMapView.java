// Stand-in for the AMap SDK class TextureMapView (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) { super(context); }
    public TextureMapView(Context context, AttributeSet attrs) { super(context, attrs); }
}
