/*
 * Holds one fingerprint record tied to a customer: its id, name and data, who created it and when,
 * an operation number and an upload status, all as plain strings. Every field is public, so code
 * can bypass the setters. No accessor validates or converts anything, and a field that is never
 * set stays null.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean;

/**
 * No equals, hashCode or toString is defined, so two records with the same fingerId are still
 * distinct objects in sets and maps, and they print as the default class-name-and-hash string.
 */
public class CustFinger {
    public String fingerId;
    public String fingerName;
    public String fingerInfo;
    public String custId;
    public String crtUserId;
    public String crtTime;
    public String optNum;
    public String uploadStatus;

    public String getCrtTime() {
        return crtTime;
    }

    public String getCrtUserId() {
        return crtUserId;
    }

    public String getCustId() {
        return custId;
    }

    public String getFingerId() {
        return fingerId;
    }

    public String getFingerInfo() {
        return fingerInfo;
    }

    public String getFingerName() {
        return fingerName;
    }

    public String getOptNum() {
        return optNum;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setCrtUserId(String crtUserId) {
        this.crtUserId = crtUserId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setFingerId(String fingerId) {
        this.fingerId = fingerId;
    }

    public void setFingerInfo(String fingerInfo) {
        this.fingerInfo = fingerInfo;
    }

    public void setFingerName(String fingerName) {
        this.fingerName = fingerName;
    }

    public void setOptNum(String optNum) {
        this.optNum = optNum;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
