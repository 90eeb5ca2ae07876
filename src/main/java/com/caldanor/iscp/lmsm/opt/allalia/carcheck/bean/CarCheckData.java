/*
 * Plain holder for one row of the car-check list: a distribution number, a car id and license, a
 * route name, and a delivery person's id and name, all as strings with getters and setters.
 * CarCheckActivity reads dist_num, car_id and car_license from a tapped row to open the detail
 * screen.
 */
package com.caldanor.iscp.lmsm.opt.allalia.carcheck.bean;

public class CarCheckData {
    private String dist_num;
    private String car_id;
    private String car_license;
    private String rut_name;
    private String dlvman_id;
    private String dlvman_name;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_license() {
        return car_license;
    }

    public String getDist_num() {
        return dist_num;
    }

    public String getDlvman_id() {
        return dlvman_id;
    }

    public String getDlvman_name() {
        return dlvman_name;
    }

    public String getRut_name() {
        return rut_name;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCar_license(String car_license) {
        this.car_license = car_license;
    }

    public void setDist_num(String dist_num) {
        this.dist_num = dist_num;
    }

    public void setDlvman_id(String dlvman_id) {
        this.dlvman_id = dlvman_id;
    }

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public void setRut_name(String rut_name) {
        this.rut_name = rut_name;
    }

    /**
     * Lists all six fields in declaration order; a null field shows up as the text null because of
     * string concatenation.
     */
    @Override
    public String toString() {
        return "CarCheckData{" +
                "dist_num='" + dist_num + '\'' +
                ", car_id='" + car_id + '\'' +
                ", car_license='" + car_license + '\'' +
                ", rut_name='" + rut_name + '\'' +
                ", dlvman_id='" + dlvman_id + '\'' +
                ", dlvman_name='" + dlvman_name + '\'' +
                '}';
    }
}
