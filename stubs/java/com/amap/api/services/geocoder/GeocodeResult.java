// Stand-in for the AMap SDK class GeocodeResult (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
