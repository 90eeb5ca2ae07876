// Stand-in for the AMap SDK class AMapException (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.services.core;

public class AMapException extends Exception {
    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
}
