/*
 * Records one operation performed on a delivery order: its time, type, mode, reference and
 * location. The values sit in private fields behind plain getters and setters.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download;

/**
 * 配送清单列表下载 - 配送订单的操作信息 实体类
 */
public class OperateInfo {
    /**
     * 主键
     */
    private String ref_id;
    /**
     * 操作时间
     */
    private String operation_time;
    /**
     * 操作类型
     */
    private String operation_type;
    /**
     * 操作方式
     */
    private String operate_mode;
    /**
     * 关联类型
     */
    private String ref_type;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;

    /**
     * Coordinates here are doubles, unlike the String coordinates of DistPoint, and an unset one
     * reads 0.0.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOperate_mode() {
        return operate_mode;
    }

    /**
     * operation_time is raw text; no parsing or ordering of operations happens here.
     */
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

    /**
     * Lists all seven fields, but not in declaration order: latitude follows operation_type and
     * longitude comes last, so anyone reading the logs should go by the labels.
     */
    @Override
    public String toString() {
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
