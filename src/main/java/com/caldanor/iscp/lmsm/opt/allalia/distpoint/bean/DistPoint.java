/*
 * Mutable record of one delivery point: its id, name and address, the id and name of the route it
 * belongs to, and its coordinates. Every value, coordinates included, is kept as a String. The
 * list screen parses latitude and longitude with BigDecimal before passing them on, so they must
 * be decimal text or null.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean;

public class DistPoint {

    private String point_id;
    private String point_name;
    private String point_addr;
    private String rut_id;
    private String rut_name;
    /**
     * Decimal degrees as text. The list screen sends a null value on to the modify screen as "0".
     */
    private String latitude;
    private String longitude;

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getPoint_addr() {
        return point_addr;
    }

    public void setPoint_addr(String point_addr) {
        this.point_addr = point_addr;
    }

    public String getRut_id() {
        return rut_id;
    }

    public void setRut_id(String rut_id) {
        this.rut_id = rut_id;
    }

    public String getRut_name() {
        return rut_name;
    }

    public void setRut_name(String rut_name) {
        this.rut_name = rut_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
