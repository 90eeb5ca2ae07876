package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

/**
 * One car of cardispatchapply/getCarList.
 */
public class CarListItem {

    private String car_id;
    private String car_num;
    private String car_code;
    private String oil_type;
    private double car_milage;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getCar_code() {
        return car_code;
    }

    public String getOil_type() {
        return oil_type;
    }

    public double getCar_milage() {
        return car_milage;
    }
}
