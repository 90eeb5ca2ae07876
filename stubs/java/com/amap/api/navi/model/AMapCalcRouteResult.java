// Stand-in for the AMap SDK class AMapCalcRouteResult (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    int errorCode;
    String errorDetail;
    String errorDescription;

    public int getErrorCode() { return errorCode; }
    public String getErrorDetail() { return errorDetail; }
    public String getErrorDescription() { return errorDescription; }
}
