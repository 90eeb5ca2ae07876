/*
 * Plain data holder for one distribution row, as held in DistList. It has eleven private fields, a
 * getter and a setter for each, and a toString that prints them all. has_lcm_car is the only field
 * that is not a String. No setter checks, trims or converts its value; each stores exactly what it
 * is given.
 */
package com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean;

public class Dist {

    private String dlvman_name;
    private String rut_name;
    private String car_license;
    /**
     * Kept as text; this class enforces no date format.
     */
    private String dist_date;
    private String dist_num;
    private String car_name;
    /**
     * Mileage is kept as a String, so any arithmetic needs it parsed first.
     */
    private String this_mil;
    private String car_code;
    /**
     * A boxed Integer, so it can be null; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer has_lcm_car;
    private String status;
    private String info_num;

    public String getDlvman_name() {
        return dlvman_name;
    }

    public String getRut_name() {
        return rut_name;
    }

    public String getCar_license() {
        return car_license;
    }

    public String getDist_date() {
        return dist_date;
    }

    public String getDist_num() {
        return dist_num;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getThis_mil() {
        return this_mil;
    }

    public String getCar_code() {
        return car_code;
    }

    public Integer getHas_lcm_car() {
        return has_lcm_car;
    }

    public String getStatus() {
        return status;
    }

    public String getInfo_num() {
        return info_num;
    }

    public void setDist_num(String dist_num) {
        this.dist_num = dist_num;
    }

    public void setRut_name(String rut_name) {
        this.rut_name = rut_name;
    }

    public void setInfo_num(String info_num) {
        this.info_num = info_num;
    }

    public void setDist_date(String dist_date) {
        this.dist_date = dist_date;
    }

    public void setCar_code(String car_code) {
        this.car_code = car_code;
    }

    public void setHas_lcm_car(Integer has_lcm_car) {
        this.has_lcm_car = has_lcm_car;
    }

    public void setThis_mil(String this_mil) {
        this.this_mil = this_mil;
    }

    public void setCar_license(String car_license) {
        this.car_license = car_license;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Each String field is printed inside single quotes and has_lcm_car without them, so a null
     * dlvman_name prints as dlvman_name='null'.
     */
    @Override
    public String toString() {
        return "Dist{" +
                "dlvman_name='" + dlvman_name + '\'' +
                ", rut_name='" + rut_name + '\'' +
                ", car_license='" + car_license + '\'' +
                ", dist_date='" + dist_date + '\'' +
                ", dist_num='" + dist_num + '\'' +
                ", car_name='" + car_name + '\'' +
                ", this_mil='" + this_mil + '\'' +
                ", car_code='" + car_code + '\'' +
                ", has_lcm_car=" + has_lcm_car +
                ", status='" + status + '\'' +
                ", info_num='" + info_num + '\'' +
                '}';
    }
}
