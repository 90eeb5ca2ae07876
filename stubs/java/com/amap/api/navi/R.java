// Stand-in for the AMap SDK class R (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.navi;

public final class R {
    public static final class layout {
        public static final int ae_simnavi_port_footer = 0x7f030001;
    }
}
