/*
 * Plain holder pairing a car code with a car number, both public string fields that can also be
 * reached through getters and setters.
 */
package com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean;

public class Car {
    public String car_code;

    public String car_num;

    public String getCar_code() {
        return car_code;
    }

    public void setCar_code(String car_code) {
        this.car_code = car_code;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }
}
