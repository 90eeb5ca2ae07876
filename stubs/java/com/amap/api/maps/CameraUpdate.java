// Stand-in for the AMap SDK class CameraUpdate (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

public final class CameraUpdate {
    final UnaryOperator<CameraPosition> apply;

    CameraUpdate(UnaryOperator<CameraPosition> apply) { this.apply = apply; }
}
