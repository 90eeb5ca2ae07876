/*
 * Describes one delivery point on a route: its id, name, address, type, two contact phones,
 * coordinates, an order-number string and its position in the run. Fields are public with matching
 * getters and setters that store and return values unchanged, and toString prints them for
 * logging.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

/**
 * pointId and pointType share names with fields in CustDetail, but no reference links the two
 * classes; any pairing is done by the caller.
 */
public class DistPoint {
    public String pointId;
    public String pointName;
    public String pointAddr;
    public String pointType;
    public String receiveTel;
    public String receiveTel2;
    /**
     * pointLon and pointLat default to 0.0 and seq to 0 when never set.
     */
    public double pointLon;
    public double pointLat;
    /**
     * coNums is one String; nothing here splits or checks it, so how several order numbers are
     * laid out in it depends entirely on what the setter was given.
     */
    public String coNums;
    public int seq;

    public String getCoNums() {
        return coNums;
    }

    public String getPointAddr() {
        return pointAddr;
    }

    public String getPointId() {
        return pointId;
    }

    public double getPointLat() {
        return pointLat;
    }

    public double getPointLon() {
        return pointLon;
    }

    public String getPointName() {
        return pointName;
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

    public int getSeq() {
        return seq;
    }

    public void setCoNums(String coNums) {
        this.coNums = coNums;
    }

    public void setPointAddr(String pointAddr) {
        this.pointAddr = pointAddr;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointLat(double pointLat) {
        this.pointLat = pointLat;
    }

    public void setPointLon(double pointLon) {
        this.pointLon = pointLon;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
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

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @Override
    public String toString() {
        // String fields are quoted and the doubles and seq printed bare; a null field shows as
        // 'null'.
        return "DistPoint{" +
                "pointId='" + pointId + '\'' +
                ", pointName='" + pointName + '\'' +
                ", pointAddr='" + pointAddr + '\'' +
                ", pointType='" + pointType + '\'' +
                ", receiveTel='" + receiveTel + '\'' +
                ", receiveTel2='" + receiveTel2 + '\'' +
                ", pointLon=" + pointLon +
                ", pointLat=" + pointLat +
                ", coNums='" + coNums + '\'' +
                ", seq=" + seq +
                '}';
    }
}
