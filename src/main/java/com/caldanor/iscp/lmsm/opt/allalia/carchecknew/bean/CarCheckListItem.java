/*
 * Summary row for one car check: its id, the car code and number, and a list of CarCheckTypeItem
 * summaries, one entry per check type in the list. The fields are public and also have plain
 * getters and setters.
 */
package com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean;

import java.util.List;

public class CarCheckListItem {
    public String check_id;
    public String car_code;
    public String car_num;
    /**
     * The list is kept and handed out by reference and is null until set.
     */
    public List<CarCheckTypeItem> check_type_list;

    public String getCheck_id() {
        return check_id;
    }

    public String getCar_code() {
        return car_code;
    }

    public String getCar_num() {
        return car_num;
    }

    public List<CarCheckTypeItem> getCheck_type_list() {
        return check_type_list;
    }

    public void setCheck_id(String check_id) {
        this.check_id = check_id;
    }

    public void setCar_code(String car_code) {
        this.car_code = car_code;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public void setCheck_type_list(List<CarCheckTypeItem> check_type_list) {
        this.check_type_list = check_type_list;
    }

    /**
     * The nested list prints each entry through CarCheckTypeItem's own toString, so a single call
     * shows the full summary.
     */
    @Override
    public String toString() {
        return "CarCheckListItem{" +
                "check_id='" + check_id + '\'' +
                ", car_code='" + car_code + '\'' +
                ", car_num='" + car_num + '\'' +
                ", check_type_list=" + check_type_list +
                '}';
    }
}
