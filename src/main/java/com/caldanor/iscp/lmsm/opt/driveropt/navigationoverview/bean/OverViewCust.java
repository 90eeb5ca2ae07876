/*
 * Holds one customer stop of a delivery overview as public fields with matching getters and
 * setters, so callers can use either route. NaviOverViewActivity builds one map marker per
 * instance: seq becomes the marker label, the coordinates its position, isReceived picks the
 * marker style, name and address fill the popup, and the two phone numbers become call options.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.navigationoverview.bean;

public class OverViewCust {

    public String custId;  //零售户标识

    public String custShortName; // 零售户简称

    public String custName; // 零售户名称

    /**
     * Kept as text, but the map view parses it as an integer to size the marker label, so it must
     * hold digits; a value above 99 gets smaller text.
     */
    public String seq; // 序号

    public String address; //送货地址

    /**
     * The map view only tests whether this contains "00" to choose between two marker backgrounds,
     * so it must be non-null when a marker is built.
     */
    public String isReceived; //是否签收

    public String receiveTel; // 收货人电话

    public String receiveTel2; // 收货人电话2

    public String pointType; // 站点标记

    public String isInPoint; // 是否为途经地点

    public String manager; // 客户经理

    /**
     * A longitude of exactly 0 makes the map view skip this customer, so it gets no marker and
     * does not widen the camera bounds.
     */
    public double longitude; // 经度

    public double latitude; // 纬度


    public String getAddress() {
        return address;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustShortName() {
        return custShortName;
    }

    public String getIsInPoint() {
        return isInPoint;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getManager() {
        return manager;
    }

    public String getPointType() {
        return pointType;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public String getReceiveTel2() {
        return receiveTel2;
    }

    public String getSeq() {
        return seq;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustShortName(String custShortName) {
        this.custShortName = custShortName;
    }

    public void setIsInPoint(String isInPoint) {
        this.isInPoint = isInPoint;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public void setReceiveTel2(String receiveTel2) {
        this.receiveTel2 = receiveTel2;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
