/*
 * Holds the departure details of one delivery run as plain strings: card codes, departure time,
 * plate number, delivery and driver names, and mileage. DormeRixActivity reads one whenever its
 * view model publishes it. It copies the card codes and mileage into its own fields and shows the
 * rest.
 */
package com.caldanor.iscp.lmsm.opt.allalia.dormerix.bean;

public class CarOutInfo {
    public String dist_ct_card;
    public String whse_card;
    /**
     * Stored in the form yyyyMMddHHmmss. The activity converts it to yyyy-MM-dd HH:mm:ss and only
     * does so when the value is non-empty.
     */
    public String car_out_time;
    public String car_license;
    public String dlvman_name;
    public String driver_name;
    /**
     * May be empty or null, in which case the activity shows 0 in the pre-mileage field instead.
     */
    public String carMilage;

    public String getCarMilage() {
        return carMilage;
    }

    public String getCar_license() {
        return car_license;
    }

    public String getCar_out_time() {
        return car_out_time;
    }

    public String getDist_ct_card() {
        return dist_ct_card;
    }

    public String getDlvman_name() {
        return dlvman_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getWhse_card() {
        return whse_card;
    }

    public void setCarMilage(String carMilage) {
        this.carMilage = carMilage;
    }

    public void setCar_license(String car_license) {
        this.car_license = car_license;
    }

    public void setCar_out_time(String car_out_time) {
        this.car_out_time = car_out_time;
    }

    public void setDist_ct_card(String dist_ct_card) {
        this.dist_ct_card = dist_ct_card;
    }

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setWhse_card(String whse_card) {
        this.whse_card = whse_card;
    }
}
