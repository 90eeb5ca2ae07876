/*
 * One hand-over record of an order as read from LOCAL_DIST_LINE_HANDOVER: leave time, deliverer,
 * sign type, received flag and unload distance.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

public class HandoverRecord {
    private String time;
    private String user;
    private String type;
    private String isReceived;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
