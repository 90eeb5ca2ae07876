/*
 * A plain record of one operation: a reference id and type, a mode, a type, a time string and a
 * numeric position. Fields are private and reached only through getters and setters that read or
 * assign without checks. Nothing ties the fields together, so they can be set in any order.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

public class OperateInfo {
    /**
     * Unlike DistPoint, the coordinates here are doubles. They default to 0.0, so a position never
     * set reads as 0.0, 0.0, the same as a real point at those coordinates.
     */
    private double latitude;
    private double longitude;
    private String operate_mode;
    /**
     * The time is held as text with no parsing or format check.
     */
    private String operation_time;
    private String operation_type;
    private String ref_id;
    private String ref_type;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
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

    public String getRef_id() {
        return ref_id;
    }

    public String getRef_type() {
        return ref_type;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public void setRef_type(String ref_type) {
        this.ref_type = ref_type;
    }

    @Override
    public String toString() {
        // Numeric coordinates print unquoted, for example latitude=0.0 when unset, while strings
        // print quoted.
        return "OperateInfo{" +
                "ref_id='" + ref_id + '\'' +
                ", operation_time='" + operation_time + '\'' +
                ", operation_type='" + operation_type + '\'' +
                ", latitude=" + latitude +
                ", operate_mode='" + operate_mode + '\'' +
                ", ref_type='" + ref_type + '\'' +
                ", longitude=" + longitude +
                '}';
    }
}
