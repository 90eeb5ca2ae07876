/*
 * Holds one customer row from a customer search: id, name and license code. All three are plain
 * strings with no parsing or checks. toString prints every field for logging.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

public class CustSearchRow {
    private String cust_id;
    private String cust_name;
    private String license_code;

    public String getCust_id() {
        return cust_id;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getLicense_code() {
        return license_code;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public void setLicense_code(String license_code) {
        this.license_code = license_code;
    }

    @Override
    public String toString() {
        return "CustSearchRow{" +
                "cust_id='" + cust_id + '\'' +
                ", cust_name='" + cust_name + '\'' +
                ", license_code='" + license_code + '\'' +
                '}';
    }
}
