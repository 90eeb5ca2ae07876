/*
 * A car that can be dispatched: its id, code, plate, fuel type and current mileage.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

public class CarListItem {
    public String car_id;
    public String car_code;
    public String car_num;
    public String oil_type;
    public double car_milage;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_code() {
        return car_code;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getOil_type() {
        return oil_type;
    }

    public double getCar_milage() {
        return car_milage;
    }
}
