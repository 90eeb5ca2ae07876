/*
 * Holds the detail record for one customer's collection: ids, delivery address, receiver and two
 * phone numbers, the salesman's name, id and mobile, a license code, and three pairs of
 * coordinates. It is a plain holder with one getter and setter per field and no checks, so every
 * value comes back exactly as a caller set it.
 */
package com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean;

//信息采集详情数据

public class CollectionDetailData {

    private String cust_id;
    private String dist_addr;
    /**
     * Numeric fields left unset stay at 0 and strings at null, so a latitude or longitude of 0
     * cannot be told apart from one that was never set.
     */
    private double latitude;
    private String receiver;
    private String slsman;
    private String slsman_id;
    private String slsman_mobile;
    private double longitude;
    private String receive_tel;
    private String receive_tel2;
    /**
     * The original_ pair is typed int, unlike the double latitude/longitude and net_ pairs, so a
     * caller holding a double must cast or round it before calling setOriginal_latitude or
     * setOriginal_longitude.
     */
    private int original_latitude;
    private int original_longitude;
    private double net_latitude;
    private double net_longitude;
    /**
     * Unlike the other fields, license_code is public, so it can be read or changed directly as
     * well as through getLicense_code and setLicense_code.
     */
    public String license_code;

    public String getCust_id() {
        return cust_id;
    }

    public String getDist_addr() {
        return dist_addr;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSlsman() {
        return slsman;
    }

    public String getSlsman_id() {
        return slsman_id;
    }

    public String getSlsman_mobile() {
        return slsman_mobile;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getReceive_tel() {
        return receive_tel;
    }

    public String getReceive_tel2() {
        return receive_tel2;
    }

    public int getOriginal_latitude() {
        return original_latitude;
    }

    public int getOriginal_longitude() {
        return original_longitude;
    }

    public double getNet_latitude() {
        return net_latitude;
    }

    public double getNet_longitude() {
        return net_longitude;
    }

    public String getLicense_code() {
        return license_code;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setDist_addr(String dist_addr) {
        this.dist_addr = dist_addr;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSlsman(String slsman) {
        this.slsman = slsman;
    }

    public void setSlsman_id(String slsman_id) {
        this.slsman_id = slsman_id;
    }

    public void setSlsman_mobile(String slsman_mobile) {
        this.slsman_mobile = slsman_mobile;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setReceive_tel(String receive_tel) {
        this.receive_tel = receive_tel;
    }

    public void setReceive_tel2(String receive_tel2) {
        this.receive_tel2 = receive_tel2;
    }

    public void setOriginal_latitude(int original_latitude) {
        this.original_latitude = original_latitude;
    }

    public void setOriginal_longitude(int original_longitude) {
        this.original_longitude = original_longitude;
    }

    public void setNet_latitude(double net_latitude) {
        this.net_latitude = net_latitude;
    }

    public void setNet_longitude(double net_longitude) {
        this.net_longitude = net_longitude;
    }

    public void setLicense_code(String license_code) {
        this.license_code = license_code;
    }
}
