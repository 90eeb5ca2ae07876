/*
 * Holds one customer's coordinate point. The fields are public, are also exposed through plain
 * getters and setters, and toString gives a log form.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download;

/**
 * 配送清单列表下载 - 单个客户的坐标信息 实体类
 */
public class DistPoint {
    /**
     * 坐标主键
     */
    public String point_id;
    /**
     * 名称
     */
    public String point_name;
    /**
     * 地址
     */
    public String point_addr;
    /**
     * 坐标类型
     */
    public String point_type;
    /**
     * 关联key
     */
    public String ref_id;
    /**
     * 纬度
     */
    public String latitude;
    /**
     * 经度
     */
    public String longitude;

    /**
     * Latitude and longitude are Strings, so callers must parse them before any distance or map
     * arithmetic, and a malformed value only surfaces at that point.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPoint_addr() {
        return point_addr;
    }

    public String getPoint_id() {
        return point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public String getPoint_type() {
        return point_type;
    }

    public String getRef_id() {
        return ref_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPoint_addr(String point_addr) {
        this.point_addr = point_addr;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    /**
     * Prints only the identifying and descriptive fields and leaves out latitude and longitude, so
     * a logged point shows no coordinates, for example DistPoint{point_id='P1', point_name='null',
     * point_addr='null', point_type='null', ref_id='null'}.
     */
    @Override
    public String toString() {
        return "DistPoint{" +
                "point_id='" + point_id + '\'' +
                ", point_name='" + point_name + '\'' +
                ", point_addr='" + point_addr + '\'' +
                ", point_type='" + point_type + '\'' +
                ", ref_id='" + ref_id + '\'' +
                '}';
    }
}
