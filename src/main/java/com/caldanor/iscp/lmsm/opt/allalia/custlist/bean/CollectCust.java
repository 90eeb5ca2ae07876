/*
 * Holds one grouped entry as plain mutable data: public fields, a matching getter and setter for
 * each, and a toString for logging. CustItem keeps a list of these in collectCustList, so one
 * CustItem can carry several such entries beside its own values. Nothing is checked or derived
 * here. Every value is stored and returned exactly as given, so any parsing or validation falls to
 * the caller.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.bean;

/**
 * Fields are public as well as wrapped by accessors, so a direct assignment and a setter call have
 * the same effect, and neither path runs any check.
 */
public class CollectCust {
    /**
     * is_in_point : 是否在提货点范围内
     * point_id : 提货点编号
     * collect_sum : 汇总项
     */

    public String seq;
    /**
     * Every String field stays null until it is assigned, so callers that compare these values
     * should guard against null.
     */
    public String custId;
    public String coNum;
    public String custName;
    public String manager;
    public String isReceived;
    public String licenseCode;
    public String receiveTel;
    public String receiveTel2;
    /**
     * longitude and latitude are primitives that default to 0.0, so an entry that never received
     * coordinates reads as 0.0, 0.0 rather than as missing.
     */
    public double longitude;
    public double latitude;
    public String address;
    /**
     * amtAr is a double, but qtyPack and qtyBar hold text, so quantities must be parsed before any
     * arithmetic, for example "3" to 3.
     */
    public double amtAr;
    public String qtyPack;
    public String second_deliver_type;
    public String qtyBar;

    /**
     * These three fields share their names with fields of CustItem and are kept as strings, so
     * even the yes/no value of is_in_point is compared as text rather than as a boolean.
     */
    public String is_in_point;
    public String point_id;
    public String collect_sum;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCoNum() {
        return coNum;
    }

    public void setCoNum(String coNum) {
        this.coNum = coNum;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getReceiveTel2() {
        return receiveTel2;
    }

    public void setReceiveTel2(String receiveTel2) {
        this.receiveTel2 = receiveTel2;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getAmtAr() {
        return amtAr;
    }

    public void setAmtAr(double amtAr) {
        this.amtAr = amtAr;
    }

    public String getQtyPack() {
        return qtyPack;
    }

    public void setQtyPack(String qtyPack) {
        this.qtyPack = qtyPack;
    }

    public String getSecond_deliver_type() {
        return second_deliver_type;
    }

    public void setSecond_deliver_type(String second_deliver_type) {
        this.second_deliver_type = second_deliver_type;
    }

    public String getQtyBar() {
        return qtyBar;
    }

    public void setQtyBar(String qtyBar) {
        this.qtyBar = qtyBar;
    }

    public String getIs_in_point() {
        return is_in_point;
    }

    public void setIs_in_point(String is_in_point) {
        this.is_in_point = is_in_point;
    }

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getCollect_sum() {
        return collect_sum;
    }

    public void setCollect_sum(String collect_sum) {
        this.collect_sum = collect_sum;
    }

    @Override
    public String toString() {
        // The result lists only the fields from seq to second_deliver_type. is_in_point, point_id
        // and collect_sum do not appear, so log lines built from it cannot tell entries apart by
        // those values.
        return "CustItem{" +
                "seq='" + seq + '\'' +
                ", custId='" + custId + '\'' +
                ", coNum='" + coNum + '\'' +
                ", custName='" + custName + '\'' +
                ", manager='" + manager + '\'' +
                ", isReceived='" + isReceived + '\'' +
                ", licenseCode='" + licenseCode + '\'' +
                ", receiveTel='" + receiveTel + '\'' +
                ", receiveTel2='" + receiveTel2 + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", address='" + address + '\'' +
                ", qtyBar='" + qtyBar + '\'' +
                ", amtAr='" + amtAr + '\'' +
                ", qtyPack='" + qtyPack + '\'' +
                ", second_deliver_type='" + second_deliver_type + '\'' +
                '}';
    }
}
