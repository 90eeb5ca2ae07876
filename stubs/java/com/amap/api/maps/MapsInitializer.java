// Stand-in for the AMap SDK class MapsInitializer (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() { }

    public static void updatePrivacyShow(Context context, boolean show, boolean contains) { }
    public static void updatePrivacyAgree(Context context, boolean agree) { }
}
