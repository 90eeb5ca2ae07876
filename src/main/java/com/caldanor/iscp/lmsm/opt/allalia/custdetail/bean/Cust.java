/*
 * Holds a license_code and a status as public String fields with plain accessors that do no
 * validation, so either field is null until it is set.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

public class Cust {
    public String license_code;
    public String status;

    public String getLicense_code() {
        return license_code;
    }

    public void setLicense_code(String license_code) {
        this.license_code = license_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
