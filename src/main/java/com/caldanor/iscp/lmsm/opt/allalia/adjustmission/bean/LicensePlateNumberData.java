/*
 * Holds one vehicle choice as three strings (a sequence value, the plate text and the vehicle id),
 * with plain getters and setters and a toString that quotes each field.
 */
package com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean;

public class LicensePlateNumberData {

    /**
     * license_number_seq : 车牌序号
     * car_license : 车牌号
     * car_id : 车辆ID
     */

    private String license_number_seq;
    private String car_license;
    private String car_id;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_license() {
        return car_license;
    }

    public String getLicense_number_seq() {
        return license_number_seq;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCar_license(String car_license) {
        this.car_license = car_license;
    }

    public void setLicense_number_seq(String license_number_seq) {
        this.license_number_seq = license_number_seq;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, with an unset field shown as 'null'.
        return "LicensePlateNumberData{" +
                "license_number_seq='" + license_number_seq + '\'' +
                ", car_license='" + car_license + '\'' +
                ", car_id='" + car_id + '\'' +
                '}';
    }
}
