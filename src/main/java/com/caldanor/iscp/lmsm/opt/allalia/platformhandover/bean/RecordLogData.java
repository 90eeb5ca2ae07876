/*
 * Holds one operation log entry. submitHandover fills it for a handover, the view model saves it
 * with saveRecordLogAsync, and uploadRecordLogAsync uploads it only after the save reports
 * success. Every value is a string, including the time and the coordinates. toString prints all
 * ten fields quoted.
 */
package com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean;

public class RecordLogData {
    /**
     * The handover screen never calls setOpt_num, so opt_num stays null on records that screen
     * builds.
     */
    private String opt_num;
    /**
     * For a handover, ref_id is the delivery number (distNum) and ref_type is "1".
     */
    private String ref_id;
    private String ref_type;
    /**
     * Set to "platformHandover", the same operation type the screen passes to queryOptNumAsync.
     */
    private String operation_type;
    /**
     * Filled from DateUtil.getCurrentTimestamp() when the record is built, not when the save
     * finishes.
     */
    private String operation_time;
    private String user_id;
    /**
     * Coordinates are rounded half-up to exactly six decimals before they are stored. For example,
     * 116.39748123 becomes "116.397481", and the default 0.0 becomes "0.000000".
     */
    private String longitude;
    private String latitude;
    /**
     * The screen always sets note to the empty string, not null.
     */
    private String note;
    /**
     * "1" when confirmed by NFC card, "0" when confirmed by the manual dialog.
     */
    private String operate_mode;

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

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public void setOperation_type(String operation_type) {
        this.operation_type = operation_type;
    }

    public void setOpt_num(String opt_num) {
        this.opt_num = opt_num;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public void setRef_type(String ref_type) {
        this.ref_type = ref_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Null fields print as the quoted word 'null', so they look different from empty strings.
        return "RecordLogData{" +
                "opt_num='" + opt_num + '\'' +
                ", ref_id='" + ref_id + '\'' +
                ", ref_type='" + ref_type + '\'' +
                ", operation_type='" + operation_type + '\'' +
                ", operation_time='" + operation_time + '\'' +
                ", user_id='" + user_id + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", note='" + note + '\'' +
                ", operate_mode='" + operate_mode + '\'' +
                '}';
    }
}
