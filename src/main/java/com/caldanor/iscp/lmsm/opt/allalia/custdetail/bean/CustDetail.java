/*
 * Holds one customer stop on a delivery run as a mutable record: who the customer is, how to reach
 * them, where they are, what was ordered and signed for, money owed and collected, and the
 * delivery point the stop belongs to. Every field is public and also has a plain getter and
 * setter, so reading or writing through either path touches the same value and nothing is checked
 * or converted. Counts are kept as Strings while coordinates and amounts are doubles, so callers
 * parse counts themselves. toString lists the fields for logging.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

/**
 * 客户详情信息
 */

public class CustDetail {
    /**
     * String fields left unset stay null, and numeric ones stay 0 (0.0 for the doubles, 0 for
     * seq), so a half-filled record reads the same as one holding real zero values.
     */
    public String optNum;//单据编号
    public String distNum;//rut品牌
    public String custId;// 客户编码
    public String coNum;//配送单号
    public String custName;// 客户名称
    public String manager;//客户经理
    public String isReceived;//是否收到货
    public String licenseCode;//专卖证编码
    public String receiveTel;//联系电话1
    public String receiveTel2;//联系电话2
    /**
     * longitude and latitude default to 0.0 when never set, so a stop with no known position
     * reports (0.0, 0.0) rather than looking missing.
     */
    public double longitude;//经度
    public double latitude;//纬度
    public String address;//地址
    /**
     * qtyBar, qtyPack, infoNum and realInfoNum are text, not numbers; a value such as "12" must be
     * parsed before any arithmetic, and Integer.parseInt throws NumberFormatException on null,
     * empty or non-numeric text.
     */
    public String qtyBar;//	订货量（箱）
    /**
     * amtAr, amtOr and payAmt are independent doubles; no method here relates them, so payAmt is
     * whatever the caller stores, not something computed from the other two.
     */
    public double amtAr;// 应收金额
    public double amtOr;// 已收金额
    public double payAmt;// 本次应收
    public String qtyPack;//签收数量（条）
    public String payStatus;//操作
    public String cardUid;// 配送卡号
    public String infoNum;// 计划烟条数
    public String realInfoNum;// 实际烟条数
    public String secondDeliverType;//	二次配送类型
    /**
     * seq is a primitive int and can never be null; a record whose setter was never called reports
     * seq 0.
     */
    public int seq;//	配送顺序
    public String realDistNum;//	真实品牌
    public String isNewCust;//是否首营客户
    /**
     * pointId, pointType and pointRefId are plain strings with the same names as fields in
     * DistPoint; this class keeps no reference to a DistPoint, so any matching between the two
     * happens outside it.
     */
    public String pointId;// 点位ID
    public String pointType;// 点位Type
    public String pointRefId;// 点位关联id

    /**
     * Each getter returns its field exactly as stored, with no default or copy; a String getter
     * returns null if nothing was ever set.
     */
    public String getAddress() {
        return address;
    }

    public double getAmtAr() {
        return amtAr;
    }

    public double getAmtOr() {
        return amtOr;
    }

    /**
     * busiType is declared near the end of the class, after the accessors; a field's position in
     * the class body does not affect methods declared above it.
     */
    public String getBusiType() {
        return busiType;
    }

    public String getCardUid() {
        return cardUid;
    }

    public String getCoNum() {
        return coNum;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public String getDistNum() {
        return distNum;
    }

    public String getInfoNum() {
        return infoNum;
    }

    public String getIsNewCust() {
        return isNewCust;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getManager() {
        return manager;
    }

    public String getOptNum() {
        return optNum;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPointId() {
        return pointId;
    }

    public String getPointRefId() {
        return pointRefId;
    }

    public String getPointType() {
        return pointType;
    }

    public String getQtyBar() {
        return qtyBar;
    }

    public String getQtyPack() {
        return qtyPack;
    }

    public String getRealDistNum() {
        return realDistNum;
    }

    public String getRealInfoNum() {
        return realInfoNum;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public String getReceiveTel2() {
        return receiveTel2;
    }

    public String getRutName() {
        return rutName;
    }

    public String getSecondDeliverType() {
        return secondDeliverType;
    }

    public int getSeq() {
        return seq;
    }

    /**
     * Each setter overwrites its field with no validation, so null, empty or negative values are
     * stored as given.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmtAr(double amtAr) {
        this.amtAr = amtAr;
    }

    public void setAmtOr(double amtOr) {
        this.amtOr = amtOr;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public void setCardUid(String cardUid) {
        this.cardUid = cardUid;
    }

    public void setCoNum(String coNum) {
        this.coNum = coNum;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setDistNum(String distNum) {
        this.distNum = distNum;
    }

    public void setInfoNum(String infoNum) {
        this.infoNum = infoNum;
    }

    public void setIsNewCust(String isNewCust) {
        this.isNewCust = isNewCust;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setOptNum(String optNum) {
        this.optNum = optNum;
    }

    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointRefId(String pointRefId) {
        this.pointRefId = pointRefId;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public void setQtyBar(String qtyBar) {
        this.qtyBar = qtyBar;
    }

    public void setQtyPack(String qtyPack) {
        this.qtyPack = qtyPack;
    }

    public void setRealDistNum(String realDistNum) {
        this.realDistNum = realDistNum;
    }

    public void setRealInfoNum(String realInfoNum) {
        this.realInfoNum = realInfoNum;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public void setReceiveTel2(String receiveTel2) {
        this.receiveTel2 = receiveTel2;
    }

    public void setRutName(String rutName) {
        this.rutName = rutName;
    }

    public void setSecondDeliverType(String secondDeliverType) {
        this.secondDeliverType = secondDeliverType;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * busiType and rutName are read and written like the other fields through their accessors.
     */
    public String busiType;
    public String rutName;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers printed bare, so optNum "A1" and
        // seq 3 appear as optNum='A1' and seq=3; a null String shows as 'null'.
        return "CustDetail{" +
                "optNum='" + optNum + '\'' +
                ", distNum='" + distNum + '\'' +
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
                ", amtAr=" + amtAr +
                ", amtOr=" + amtOr +
                ", payAmt=" + payAmt +
                ", qtyPack='" + qtyPack + '\'' +
                ", payStatus='" + payStatus + '\'' +
                ", cardUid='" + cardUid + '\'' +
                ", infoNum='" + infoNum + '\'' +
                ", realInfoNum='" + realInfoNum + '\'' +
                ", secondDeliverType='" + secondDeliverType + '\'' +
                ", seq=" + seq +
                ", realDistNum='" + realDistNum + '\'' +
                ", isNewCust='" + isNewCust + '\'' +
                ", pointId='" + pointId + '\'' +
                ", pointType='" + pointType + '\'' +
                ", pointRefId='" + pointRefId + '\'' +
                '}';
    }
}
