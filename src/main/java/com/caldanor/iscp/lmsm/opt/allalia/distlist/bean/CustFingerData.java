/*
 * Carries a customer's fingerprint id, name, owner and data as four private strings, read and
 * written only through accessors, with a toString for logging. Unlike CustFinger, it has no
 * creator, time, operation number or upload status.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean;

public class CustFingerData {

    private String finger_id;
    private String finger_name;
    private String cust_id;
    private String finger_info;

    public String getCust_id() {
        return cust_id;
    }

    public String getFinger_id() {
        return finger_id;
    }

    public String getFinger_info() {
        return finger_info;
    }

    public String getFinger_name() {
        return finger_name;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setFinger_id(String finger_id) {
        this.finger_id = finger_id;
    }

    public void setFinger_info(String finger_info) {
        this.finger_info = finger_info;
    }

    public void setFinger_name(String finger_name) {
        this.finger_name = finger_name;
    }

    /**
     * Each value is wrapped in single quotes, so an unset field prints as 'null', which looks the
     * same as the literal text null.
     */
    @Override
    public String toString() {
        return "CustFingerData{" +
                "finger_id='" + finger_id + '\'' +
                ", finger_name='" + finger_name + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", finger_info='" + finger_info + '\'' +
                '}';
    }
}
