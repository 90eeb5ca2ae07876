/*
 * Groups everything for one trip into a single object: one DistInfo and seven lists covering
 * items, customers, points, operations, handover records, promotions and shop images. Setters
 * store the list reference they are given, so changes a caller makes to a passed or returned list
 * also change this object's list. A list that is never set stays null rather than empty.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

import java.util.List;

/**
 * No constructor is declared, so a new instance starts with every field null.
 */
public class Data {
    public DistInfo distInfo;
    public List<ItemInfo> itemInfoList;
    public List<CustInfo> custInfoList;
    public List<DistPoint> distPointList;
    public List<OperateInfo> operateInfoList;
    public List<DistHandoverRecord> distHandoverRecordList;
    public List<Promoco> promocoList;
    /**
     * custShopList is left out of toString, so printed output never shows shop images.
     */
    public List<CustShop> custShopList;

    public void setCustShopList(List<CustShop> custShopList) {
        this.custShopList = custShopList;
    }

    public List<CustShop> getCustShopList() {

        return custShopList;
    }

    public DistInfo getDistInfo() {

        return distInfo;
    }

    public List<ItemInfo> getItemInfoList() {
        return itemInfoList;
    }

    public List<CustInfo> getCustInfoList() {
        return custInfoList;
    }

    public List<DistPoint> getDistPointList() {
        return distPointList;
    }

    public List<OperateInfo> getOperateInfoList() {
        return operateInfoList;
    }

    public List<DistHandoverRecord> getDistHandoverRecordList() {
        return distHandoverRecordList;
    }

    public List<Promoco> getPromocoList() {
        return promocoList;
    }

    public void setDistInfo(DistInfo distInfo) {
        this.distInfo = distInfo;
    }

    public void setItemInfoList(List<ItemInfo> itemInfoList) {
        this.itemInfoList = itemInfoList;
    }

    public void setCustInfoList(List<CustInfo> custInfoList) {
        this.custInfoList = custInfoList;
    }

    public void setDistPointList(List<DistPoint> distPointList) {
        this.distPointList = distPointList;
    }

    public void setOperateInfoList(List<OperateInfo> operateInfoList) {
        this.operateInfoList = operateInfoList;
    }

    public void setDistHandoverRecordList(List<DistHandoverRecord> distHandoverRecordList) {
        this.distHandoverRecordList = distHandoverRecordList;
    }

    public void setPromocoList(List<Promoco> promocoList) {
        this.promocoList = promocoList;
    }

    /**
     * Each list prints through its elements' own toString. CustInfo entries print all their
     * fields, while DistHandoverRecord entries, which define no toString, print as class name and
     * hash code. A null list prints as null.
     */
    @Override
    public String toString() {
        return "Data{" +
                "distInfo=" + distInfo +
                ", itemInfoList=" + itemInfoList +
                ", custInfoList=" + custInfoList +
                ", distPointList=" + distPointList +
                ", operateInfoList=" + operateInfoList +
                ", distHandoverRecordList=" + distHandoverRecordList +
                ", promocoList=" + promocoList +
                '}';
    }
}
