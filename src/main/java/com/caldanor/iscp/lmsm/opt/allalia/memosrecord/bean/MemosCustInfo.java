/*
 * The customer header of the memo screens, read from LOCAL_DIST_LINE by MemosRepository.queryCustInfo.
 */
package com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean;

/**
 * Fields are public and also have setters; custId has a setter but no getter, so readers take it
 * from the field directly.
 */
public class MemosCustInfo {

    public String custId;
    public String custName;
    /**
     * manager, licenseCode and tel are free text with no format check.
     */
    public String manager;
    public String licenseCode;
    public String tel;
    public String address;

    public String getAddress() {
        return address;
    }

    public String getCustName() {
        return custName;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public String getManager() {
        return manager;
    }

    public String getTel() {
        return tel;
    }

    /**
     * The setters only assign; none of them trims a value or rejects null or empty input.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
