/*
 * Holds one order's detail as a flat set of identity, contact, location, amount, quantity, pay,
 * sign and unload values. Every field is public and also has a plain getter and setter that
 * neither validate nor convert, so reading or writing the field directly has the same effect as
 * using the accessor. CustTemporaryDetailsActivity reads payStatus, payType, qtyBar, amtAr and the
 * normal and abnormal bar quantities from it to build its header.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

/**
 * 送货详情数据对象
 */
public class CoDetail {
    public String custId;
    public String coNum;
    public String seq;
    public String custName;
    public String manager;
    /**
     * Stored as a String rather than a boolean, so its value is whatever text was supplied.
     */
    public String isReceived;
    public String licenseCode;
    public String receiveTel;
    public String receiveTel2;
    /**
     * Coordinates are doubles here, while unloadLon and unloadLat below are Strings, so comparing
     * the two pairs needs a parse.
     */
    public double longitude;
    public double latitude;
    public String address;
    /**
     * Money values are doubles that default to 0.0 when unset, so an unset amount cannot be told
     * apart from a real zero.
     */
    public double amtAr;
    public String recArriveTime;
    public String recLeaveTime;
    /**
     * The detail screen colours the values "1" and "3" differently from all others. It switches on
     * this value directly, so it must be non-null there.
     */
    public String payStatus;
    /**
     * Used as the key into the LMSM_CO_CUST_PAY_TYPE dictionary on the detail screen.
     */
    public String payType;
    /**
     * Quantities are kept as Strings and passed unchanged into formatted text, so no arithmetic is
     * done on them in this class.
     */
    public String qtyBar;
    public String qtyPack;
    public double amtOr;
    public double payAmt;
    public String signType;
    public String expSignReason;
    public String unloadLon;
    public String unloadLat;
    /**
     * An int that defaults to 0 when unset, unlike the String unload coordinates, which default to
     * null.
     */
    public int unloadDistance;
    /**
     * Shown beside normalQtyBar in the same formatted line on the detail screen.
     */
    public String abnormalQtyBar;
    public String normalQtyBar;
    /**
     * Not included in toString, so it never appears in that text output.
     */
    public String custSeg;

    public String getCustSeg() {
        return custSeg;
    }

    public void setCustSeg(String custSeg) {
        this.custSeg = custSeg;
    }

    public String getNormalQtyBar() {
        return normalQtyBar;
    }

    public void setNormalQtyBar(String normalQtyBar) {
        this.normalQtyBar = normalQtyBar;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getAbnormalQtyBar() {
        return abnormalQtyBar;
    }

    public void setAbnormalQtyBar(String abnormalQtyBar) {
        this.abnormalQtyBar = abnormalQtyBar;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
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

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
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

    /**
     * Returns the raw double. The detail screen turns it into text itself, so an amount of 12.5 is
     * shown as "12.5".
     */
    public double getAmtAr() {
        return amtAr;
    }

    public void setAmtAr(double amtAr) {
        this.amtAr = amtAr;
    }

    public String getRecArriveTime() {
        return recArriveTime;
    }

    public void setRecArriveTime(String recArriveTime) {
        this.recArriveTime = recArriveTime;
    }

    public String getRecLeaveTime() {
        return recLeaveTime;
    }

    public void setRecLeaveTime(String recLeaveTime) {
        this.recLeaveTime = recLeaveTime;
    }

    public String getQtyBar() {
        return qtyBar;
    }

    public void setQtyBar(String qtyBar) {
        this.qtyBar = qtyBar;
    }

    public String getQtyPack() {
        return qtyPack;
    }

    public void setQtyPack(String qtyPack) {
        this.qtyPack = qtyPack;
    }

    public double getAmtOr() {
        return amtOr;
    }

    public void setAmtOr(double amtOr) {
        this.amtOr = amtOr;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getExpSignReason() {
        return expSignReason;
    }

    public void setExpSignReason(String expSignReason) {
        this.expSignReason = expSignReason;
    }

    public String getUnloadLon() {
        return unloadLon;
    }

    public void setUnloadLon(String unloadLon) {
        this.unloadLon = unloadLon;
    }

    public String getUnloadLat() {
        return unloadLat;
    }

    public void setUnloadLat(String unloadLat) {
        this.unloadLat = unloadLat;
    }

    public int getUnloadDistance() {
        return unloadDistance;
    }

    public void setUnloadDistance(int unloadDistance) {
        this.unloadDistance = unloadDistance;
    }

    @Override
    public String toString() {
        // Lists fields in its own order rather than declaration order and leaves out custSeg. The
        // double amounts amtAr, amtOr and payAmt are quoted like String fields, while longitude,
        // latitude and unloadDistance are not quoted.
        return "CoDetail{" +
                "custId='" + custId + '\'' +
                ", coNum='" + coNum + '\'' +
                ", seq='" + seq + '\'' +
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
                ", amtOr='" + amtOr + '\'' +
                ", payAmt='" + payAmt + '\'' +
                ", recArriveTime='" + recArriveTime + '\'' +
                ", recLeaveTime='" + recLeaveTime + '\'' +
                ", signType='" + signType + '\'' +
                ", expSignReason='" + expSignReason + '\'' +
                ", unloadLon='" + unloadLon + '\'' +
                ", unloadLat='" + unloadLat + '\'' +
                ", unloadDistance=" + unloadDistance +
                ", normalQtyBar='" + normalQtyBar + '\'' +
                ", abnormalQtyBar='" + abnormalQtyBar + '\'' +
                ", qtyPack='" + qtyPack + '\'' +
                ", payStatus='" + payStatus + '\'' +
                ", payType='" + payType + '\'' +
                '}';
    }
}
