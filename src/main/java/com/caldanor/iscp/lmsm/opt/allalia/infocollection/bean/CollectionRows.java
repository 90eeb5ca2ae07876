/*
 * Holds one row of the information-collection list: a customer's id, name and license code, the
 * receiver, address and two phone numbers, the coordinates and two status strings. Each field has
 * a plain getter and setter with no checks, and toString builds a one-line text of most fields.
 */
package com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean;

public class CollectionRows {

    private String receiver;
    private String dist_addr;
    private String receive_tel;
    private String receive_tel2;
    private String cust_id;
    private String license_code;
    /**
     * longitude and latitude default to 0.0 when never set, so a row at 0,0 looks the same as a
     * row without coordinates.
     */
    private double longitude;
    private double latitude;
    /**
     * finger_status and collect_status are free strings; nothing here limits which values they can
     * take.
     */
    private String finger_status;
    private String collect_status;
    private String cust_name;

    public String getReceiver() {
        return receiver;
    }

    public String getDist_addr() {
        return dist_addr;
    }

    public String getReceive_tel() {
        return receive_tel;
    }

    public String getReceive_tel2() {
        return receive_tel2;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getLicense_code() {
        return license_code;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getFinger_status() {
        return finger_status;
    }

    public String getCollect_status() {
        return collect_status;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setDist_addr(String dist_addr) {
        this.dist_addr = dist_addr;
    }

    public void setReceive_tel(String receive_tel) {
        this.receive_tel = receive_tel;
    }

    public void setReceive_tel2(String receive_tel2) {
        this.receive_tel2 = receive_tel2;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setLicense_code(String license_code) {
        this.license_code = license_code;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setFinger_status(String finger_status) {
        this.finger_status = finger_status;
    }

    public void setCollect_status(String collect_status) {
        this.collect_status = collect_status;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    @Override
    public String toString() {
        // Lists the fields in its own order, not declaration order, and leaves out receive_tel2.
        // Null strings print as the text null inside quotes, e.g. receiver='null', and the doubles
        // use Java's default text, so 116.0 prints as 116.0.
        return "CollectionRows{" +
                "receiver='" + receiver + '\'' +
                ", dist_addr='" + dist_addr + '\'' +
                ", cust_name='" + cust_name + '\'' +
                ", receive_tel='" + receive_tel + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", license_code='" + license_code + '\'' +
                ", collect_status='" + collect_status + '\'' +
                ", finger_status='" + finger_status + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }
}
