/*
 * Groups everything returned for one downloaded delivery task: a single DistInfo plus six lists
 * covering customers, handover records, points, items, operations and orders. Fields start null
 * and are filled directly or through setters. Getters return the stored list itself rather than a
 * copy, so edits made through a returned list change this object.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download;

import java.util.List;

/**
 * 配送任务返回数据Data
 */
public class Data {
    /**
     * A list that is never set stays null, not empty, so iterating it without a null check throws
     * NullPointerException.
     */
    public List<CustInfo> custInfoList;                //配送客户信息
    public List<DistHandoverRecord> distHandoverRecordList;    //配送单签收信息
    public DistInfo distInfo;                          //配送单信息
    public List<DistPoint> distPointList;              //配送单原始监管点数据
    public List<ItemInfo> itemInfoList;                //配送品信息
    public List<OperateInfo> operateInfoList;          //配送单操作信息
    public List<Promoco> promocoList;                  //配送单订单信息

    public List<CustInfo> getCustInfoList() {
        return custInfoList;
    }

    public List<DistHandoverRecord> getDistHandoverRecordList() {
        return distHandoverRecordList;
    }

    public DistInfo getDistInfo() {
        return distInfo;
    }

    public List<DistPoint> getDistPointList() {
        return distPointList;
    }

    public List<ItemInfo> getItemInfoList() {
        return itemInfoList;
    }

    public List<OperateInfo> getOperateInfoList() {
        return operateInfoList;
    }

    public List<Promoco> getPromocoList() {
        return promocoList;
    }

    public void setCustInfoList(List<CustInfo> custInfoList) {
        this.custInfoList = custInfoList;
    }

    public void setDistHandoverRecordList(List<DistHandoverRecord> distHandoverRecordList) {
        this.distHandoverRecordList = distHandoverRecordList;
    }

    public void setDistInfo(DistInfo distInfo) {
        this.distInfo = distInfo;
    }

    public void setDistPointList(List<DistPoint> distPointList) {
        this.distPointList = distPointList;
    }

    public void setItemInfoList(List<ItemInfo> itemInfoList) {
        this.itemInfoList = itemInfoList;
    }

    public void setOperateInfoList(List<OperateInfo> operateInfoList) {
        this.operateInfoList = operateInfoList;
    }

    public void setPromocoList(List<Promoco> promocoList) {
        this.promocoList = promocoList;
    }

    @Override
    public String toString() {
        // Calls each element's toString, so CustInfo entries print their full field lists and the
        // output grows with the size of the task; lists that were never set print as null.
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
