// Stand-in for the AMap SDK class AMapException (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.maps;

public class AMapException extends Exception {
}
