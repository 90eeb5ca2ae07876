// Stand-in for the AMap SDK class RegeocodeAddress (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) { this.formatAddress = formatAddress; }

    public String getFormatAddress() { return formatAddress; }
}
