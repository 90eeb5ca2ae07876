// Stand-in for the AMap SDK class AMapNaviViewOptions (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    boolean settingMenuEnabled;

    public void setSettingMenuEnabled(Boolean enabled) { settingMenuEnabled = enabled; }
}
