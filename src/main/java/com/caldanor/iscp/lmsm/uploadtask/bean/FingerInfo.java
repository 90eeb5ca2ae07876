/*
 * Fingerprint record for a customer: id, name, fingerprint data and who created it when, all as
 * strings with public fields and plain accessors.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

public class FingerInfo {
    /**
     * 创建时间
     */
    public String crt_time;

    /**
     * 创建人id
     */
    public String crt_user_id;

    /**
     * 客户ID
     */
    public String cust_id;

    /**
     * 指纹ID
     */
    public String finger_id;

    /**
     * 指纹信息
     */
    public String finger_info;

    /**
     * 指纹名称
     */
    public String finger_name;

    /**
     * Getters return fields as stored; crt_time is a string, so no date parsing or formatting is
     * applied.
     */
    public String getCrt_time() {
        return crt_time;
    }

    public String getCrt_user_id() {
        return crt_user_id;
    }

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

    public void setCrt_time(String crt_time) {
        this.crt_time = crt_time;
    }

    public void setCrt_user_id(String crt_user_id) {
        this.crt_user_id = crt_user_id;
    }

    /**
     * cust_id links the entry to a customer only by value; this class does no lookup.
     */
    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setFinger_id(String finger_id) {
        this.finger_id = finger_id;
    }

    /**
     * finger_info is stored exactly as passed, with no encoding or size check.
     */
    public void setFinger_info(String finger_info) {
        this.finger_info = finger_info;
    }

    public void setFinger_name(String finger_name) {
        this.finger_name = finger_name;
    }
}
