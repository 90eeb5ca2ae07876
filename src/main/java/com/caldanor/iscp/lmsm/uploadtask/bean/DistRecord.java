/*
 * Records one operation on a referenced document: what kind, when, by whom, in which mode, where
 * and with what note. All ten values are strings held in public fields with pass-through getters
 * and setters.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

public class DistRecord {
    /**
     * 纬度
     */
    public String latitude;

    /**
     * 经度
     */
    public String longitude;
    /**
     * 描述
     */
    public String note;

    /**
     * No description is given; like operation_type it is free text with no fixed set of values
     * enforced here.
     */
    public String operate_mode;

    /**
     * 操作时间
     */
    public String operation_time;

    /**
     * 操作类型
     */
    public String operation_type;

    /**
     * 操作号
     */
    public String opt_num;

    /**
     * 记录具体是哪个单号操作
     */
    public String ref_id;

    /**
     * 关联类型
     */
    public String ref_type;

    /**
     * 用户id
     */
    public String user_id;

    /**
     * Coordinates come back as the strings they were set with; no parsing to numbers happens in
     * this class.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNote() {
        return note;
    }

    public String getOperate_mode() {
        return operate_mode;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public String getOperation_type() {
        return operation_type;
    }

    public String getOpt_num() {
        return opt_num;
    }

    public String getRef_id() {
        return ref_id;
    }

    public String getRef_type() {
        return ref_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOperate_mode(String operate_mode) {
        this.operate_mode = operate_mode;
    }

    /**
     * operation_time is stored as a string, so its format is whatever the caller supplies.
     */
    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public void setOperation_type(String operation_type) {
        this.operation_type = operation_type;
    }

    public void setOpt_num(String opt_num) {
        this.opt_num = opt_num;
    }

    /**
     * ref_id and ref_type are set separately; nothing keeps them consistent with each other.
     */
    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public void setRef_type(String ref_type) {
        this.ref_type = ref_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
