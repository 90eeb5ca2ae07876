/*
 * Holds one mileage record: the driver's name and ID, oil type, dispatch number, the previous
 * mileage and the mileage being recorded. The fields are public and also have getters and setters,
 * so they can be read or written either way. None of the accessors check their values.
 */
package com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean;

import java.math.BigDecimal;

public class RecordInfo {

    public String driverName;              //配送品行人名称
    public String oilType;                 //油品类别
    public String info_num;                //调度单号
    public String dlvman_id;               //配送品行人ID

    /**
     * The previous mileage is a BigDecimal while this_mil is a String, so comparing the two needs
     * this_mil parsed first.
     */
    public BigDecimal prevMil;             //上一个登记文本中填写的行程里程数
    public String this_mil;                //登记的行程里程数

    public String getDriverName() {
        return driverName;
    }

    public String getOilType() {
        return oilType;
    }

    public String getInfo_num() {
        return info_num;
    }

    public String getDlvman_id() {
        return dlvman_id;
    }

    public BigDecimal getPrevMil() {
        return prevMil;
    }

    public String getThis_mil() {
        return this_mil;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public void setInfo_num(String info_num) {
        this.info_num = info_num;
    }

    public void setDlvman_id(String dlvman_id) {
        this.dlvman_id = dlvman_id;
    }

    public void setPrevMil(BigDecimal prevMil) {
        this.prevMil = prevMil;
    }

    public void setThis_mil(String this_mil) {
        this.this_mil = this_mil;
    }

    /**
     * Fields are printed in a different order from their declaration: prevMil comes second, right
     * after driverName.
     */
    @Override
    public String toString() {
        return "RecordInfo{" +
                "driverName='" + driverName + '\'' +
                ", prevMil=" + prevMil +
                ", oilType='" + oilType + '\'' +
                ", info_num='" + info_num + '\'' +
                ", dlvman_id='" + dlvman_id + '\'' +
                ", this_mil='" + this_mil + '\'' +
                '}';
    }
}
