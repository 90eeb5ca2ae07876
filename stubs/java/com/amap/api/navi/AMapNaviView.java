// Stand-in for the AMap SDK class AMapNaviView (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// An empty view: no navigation UI is rendered and the stored listener is never called.
public class AMapNaviView extends FrameLayout {
    private AMapNaviViewOptions options = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context) { super(context); }
    public AMapNaviView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void onCreate(Bundle savedInstanceState) { }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { }
    public void setAMapNaviViewListener(AMapNaviViewListener listener) { this.listener = listener; }
    public AMapNaviViewOptions getViewOptions() { return options; }
    public void setViewOptions(AMapNaviViewOptions options) { this.options = options; }
}
