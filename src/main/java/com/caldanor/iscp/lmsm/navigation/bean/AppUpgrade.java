/*
 * State of the APK download posted to the upgrade dialog: code 2 = in progress (progress in
 * percent, speed as "downloaded M/total M"), 1 = finished and verified, 0 = failed with message.
 */
package com.caldanor.iscp.lmsm.navigation.bean;

public class AppUpgrade {
    private int code;
    private String message;
    private int progress;
    private String speed;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
