/*
 * Record of one car check: its id, the car code and number, the check time, the checker's name,
 * the check type, longitude and latitude, a note, and the checked items as a list of
 * CarCheckDetailItem. Every scalar is kept as a string and nothing is parsed or validated here.
 */
package com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean;

import java.util.List;

public class CarCheckDetail {
    public String check_id;
    public String car_code;
    public String car_num;
    public String check_time;
    public String check_user_name;
    public String check_type;
    /**
     * Coordinates stay as text; any numeric use needs parsing by the caller.
     */
    public String lon;
    public String lat;
    /**
     * Stored and returned as the same list reference, so changes made through getItem_list show up
     * in this object. The field is null until it is set.
     */
    public List<CarCheckDetailItem> item_list;
    public String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCheck_id() {
        return check_id;
    }

    public String getCar_code() {
        return car_code;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getCheck_time() {
        return check_time;
    }

    public String getCheck_user_name() {
        return check_user_name;
    }

    public String getCheck_type() {
        return check_type;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public List<CarCheckDetailItem> getItem_list() {
        return item_list;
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

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public void setCheck_user_name(String check_user_name) {
        this.check_user_name = check_user_name;
    }

    public void setCheck_type(String check_type) {
        this.check_type = check_type;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setItem_list(List<CarCheckDetailItem> item_list) {
        this.item_list = item_list;
    }

    /**
     * check_user_name and note are left out. Items print through CarCheckDetailItem, which has no
     * toString override, so each entry shows Object's default form.
     */
    @Override
    public String toString() {
        return "CarCheckDetail{" +
                "check_id='" + check_id + '\'' +
                ", check_type='" + check_type + '\'' +
                ", car_code='" + car_code + '\'' +
                ", car_num='" + car_num + '\'' +
                ", check_time='" + check_time + '\'' +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                ", item_list=" + item_list +
                '}';
    }
}
