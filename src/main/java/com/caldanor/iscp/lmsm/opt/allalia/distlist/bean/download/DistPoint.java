/*
 * A plain record of one point: its id, name, address, type, a ref_id and a position held as two
 * strings. Every field can be reached both directly, because it is public, and through a getter or
 * setter. The two routes behave the same because the accessors only read or assign.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

public class DistPoint {
    /**
     * These fields are public, so code can assign them without calling the setters; no setter does
     * any extra work that such direct writes would skip.
     */
    public String latitude;

    public String longitude;

    public String point_addr;

    public String point_id;

    public String point_name;

    public String point_type;

    public String ref_id;

    /**
     * Latitude and longitude are kept as text, not as numbers as in OperateInfo, so nothing here
     * checks that they parse; a value such as "abc" is stored as is.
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

    @Override
    public String toString() {
        // A fresh instance prints every field as 'null', for example point_id='null'.
        return "DistPoint{" +
                "point_id='" + point_id + '\'' +
                ", point_name='" + point_name + '\'' +
                ", point_addr='" + point_addr + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", point_type='" + point_type + '\'' +
                ", ref_id='" + ref_id + '\'' +
                '}';
    }
}
