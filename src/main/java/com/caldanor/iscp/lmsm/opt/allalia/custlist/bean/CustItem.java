/*
 * Carries one row of a list as plain mutable data, read and written through public fields or
 * through the matching getters and setters. Besides its own values, it can hold CollectCust
 * entries in collectCustList; these repeat the basic fields plus is_in_point, point_id and
 * collect_sum, so one row may stand for several grouped ones. flag is a bare boolean whose meaning
 * is not fixed here; the code that sets it decides what true marks. No method derives or checks
 * anything, and toString prints nested entries through their own toString.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.bean;

import java.util.List;

/**
 * Fields are public and also have accessors, so code can bypass the setters. Nothing here keeps
 * fields consistent with each other, such as collect_sum with the contents of collectCustList.
 */
public class CustItem {
    /**
     * is_in_point : 是否在提货点范围内
     * point_id : 提货点编号
     * point_type : 提货点类型
     * collect_sum : 汇总项
     * pay_status : 货已结款
     * cash_cust : 是现金客户
     * collectCustList : 汇总项单据
     */

    public String seq;
    /**
     * String fields stay null until assigned, so callers comparing them should check for null
     * first.
     */
    public String custId;
    public String coNum;
    public String custName;
    public String custShortName;
    public String manager;
    public String isReceived;
    public String licenseCode;
    public String receiveTel;
    public String receiveTel2;
    /**
     * longitude and latitude default to 0.0, so a row that never received coordinates reads as
     * 0.0, 0.0 rather than as absent.
     */
    public double longitude;
    public double latitude;
    public String address;
    /**
     * qtyBar and qtyPack are text while amtAr is a double, so quantities need parsing before sums,
     * for example "2" plus "3" gives 5 only after conversion.
     */
    public String qtyBar;
    public double amtAr;
    public String qtyPack;
    public String second_deliver_type;
    /**
     * These point, payment and type fields are all strings, so yes/no values such as pay_status or
     * cash_cust are matched as text and never as booleans.
     */
    public String is_in_point;
    public String point_id;
    public String point_type;
    public String collect_sum;
    public String pay_status;
    public String inv_type;
    public String cash_cust;
    public String dist_home_r_type;
    /**
     * collectCustList is null until set, not an empty list, so callers must check for null before
     * iterating. The setter stores the caller's list reference without copying it, so later
     * changes to that list show through this row.
     */
    public List<CollectCust> collectCustList;
    /**
     * orderTel is stored independently of receiveTel and receiveTel2, and none of the three
     * numbers falls back on another when empty.
     */
    public String orderTel;
    public String busi_type;


    /**
     * flag defaults to false. Its getter is named isFlag under the bean rule for booleans, so bean
     * tooling exposes it as the property flag.
     */
    public boolean flag;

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

    public String getCustShortName() {
        return custShortName;
    }

    public void setCustShortName(String custShortName) {
        this.custShortName = custShortName;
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

    public String getQtyBar() {
        return qtyBar;
    }

    public void setQtyBar(String qtyBar) {
        this.qtyBar = qtyBar;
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

    public String getPoint_type() {
        return point_type;
    }

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }

    public String getCollect_sum() {
        return collect_sum;
    }

    public void setCollect_sum(String collect_sum) {
        this.collect_sum = collect_sum;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getInv_type() {
        return inv_type;
    }

    public void setInv_type(String inv_type) {
        this.inv_type = inv_type;
    }

    public String getCash_cust() {
        return cash_cust;
    }

    public void setCash_cust(String cash_cust) {
        this.cash_cust = cash_cust;
    }

    public String getDist_home_r_type() {
        return dist_home_r_type;
    }

    public void setDist_home_r_type(String dist_home_r_type) {
        this.dist_home_r_type = dist_home_r_type;
    }

    public List<CollectCust> getCollectCustList() {
        return collectCustList;
    }

    public void setCollectCustList(List<CollectCust> collectCustList) {
        this.collectCustList = collectCustList;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getOrderTel() {
        return orderTel;
    }

    public void setOrderTel(String orderTel) {
        this.orderTel = orderTel;
    }

    public String getBusi_type() {
        return busi_type;
    }

    public void setBusi_type(String busi_type) {
        this.busi_type = busi_type;
    }

    @Override
    public String toString() {
        // Every field except orderTel is printed. collectCustList goes through List.toString,
        // which calls each CollectCust's toString, so a row with many entries yields one long
        // line.
        return "CustItem{" +
                "seq='" + seq + '\'' +
                ", custId='" + custId + '\'' +
                ", coNum='" + coNum + '\'' +
                ", custName='" + custName + '\'' +
                ", custShortName='" + custShortName + '\'' +
                ", manager='" + manager + '\'' +
                ", isReceived='" + isReceived + '\'' +
                ", licenseCode='" + licenseCode + '\'' +
                ", receiveTel='" + receiveTel + '\'' +
                ", receiveTel2='" + receiveTel2 + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", address='" + address + '\'' +
                ", qtyBar='" + qtyBar + '\'' +
                ", amtAr=" + amtAr +
                ", qtyPack='" + qtyPack + '\'' +
                ", second_deliver_type='" + second_deliver_type + '\'' +
                ", is_in_point='" + is_in_point + '\'' +
                ", point_id='" + point_id + '\'' +
                ", point_type='" + point_type + '\'' +
                ", collect_sum='" + collect_sum + '\'' +
                ", pay_status='" + pay_status + '\'' +
                ", inv_type='" + inv_type + '\'' +
                ", cash_cust='" + cash_cust + '\'' +
                ", dist_home_r_type='" + dist_home_r_type + '\'' +
                ", collectCustList=" + collectCustList +
                ", busi_type='" + busi_type + '\'' +
                ", flag=" + flag +
                '}';
    }
}
