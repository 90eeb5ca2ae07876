/*
 * One handover record of an order as the customer detail shows it (LOCAL_DIST_LINE_HANDOVER).
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

public class HandoverRecord {
    private String time;
    private String user;
    private String isReceived;
    private String type;
    private String distance;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
