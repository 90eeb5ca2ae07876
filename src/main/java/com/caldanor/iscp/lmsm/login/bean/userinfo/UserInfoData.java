/*
 * Carries one user's profile as plain strings plus two lists, one of TermParam records and one of
 * DictList records. Every field is public, so callers may read or write it directly as well as
 * through the paired getters and setters, which only pass the reference in or out and never copy a
 * list. Nothing validates or links the fields; an id and its matching name are set independently.
 */
package com.caldanor.iscp.lmsm.login.bean.userinfo;

import java.util.List;

public class UserInfoData {
    /**
     * comId, comName, distCtId, distCtName, driverId and dlvmanId have no initializer and read as
     * null until set, while the other id and name strings start as empty strings, so callers
     * comparing or printing them must allow for both.
     */
    public String comId;
    public String comName;
    public String deliverId = "";
    public String deliverName = "";
    public String deptId = "";
    public String deptName = "";
    public String distCtId;
    public String distCtName;
    public String driverId;
    public String driverName = "";
    public String dlvmanId;
    public String dlvmanName = "";
    public String userName = "";
    /**
     * Both lists start null and nothing here creates them, so code iterating them must check for
     * null first; the setters store the caller's own list, so later changes to it show through
     * here.
     */
    public List<TermParam> termParamList;
    public List<DictList> dictList;

    public List<DictList> getDictList() {
        return dictList;
    }

    public void setDictList(List<DictList> dictList) {
        this.dictList = dictList;
    }

    public String getDistCtId() {
        return distCtId;
    }

    public String getDistCtName() {
        return distCtName;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDlvmanId() {
        return dlvmanId;
    }

    public String getDlvmanName() {
        return dlvmanName;
    }

    public void setDistCtId(String distCtId) {
        this.distCtId = distCtId;
    }

    public void setDistCtName(String distCtName) {
        this.distCtName = distCtName;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDlvmanId(String dlvmanId) {
        this.dlvmanId = dlvmanId;
    }

    public void setDlvmanName(String dlvmanName) {
        this.dlvmanName = dlvmanName;
    }

    public String getComId() {
        return comId;
    }

    public String getComName() {
        return comName;
    }

    public String getDeliverId() {
        return deliverId;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }



    public String getUserName() {
        return userName;
    }

    public List<TermParam> getTermParamList() {
        return termParamList;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public void setDeliverId(String deliverId) {
        this.deliverId = deliverId;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }



    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTermParamList(List<TermParam> termParamList) {
        this.termParamList = termParamList;
    }
}
