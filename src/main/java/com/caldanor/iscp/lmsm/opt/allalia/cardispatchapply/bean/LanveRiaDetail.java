/*
 * A finished car dispatch with its end mileage, fuel and fees.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

/**
 * Every field is a String exactly as the reply gives it, mileages and fees included, so a caller
 * that adds or compares them must parse them first; nothing here checks or converts them.
 */
public class LanveRiaDetail {
    public String start_time;
    public String end_time;
    public String car_license;
    public String dept_name;
    public String driver_name;
    public String type_name;
    /**
     * pre_mil, this_mil and act_mil are three separate values from the reply; nothing in this
     * class keeps act_mil in step with the other two.
     */
    public String pre_mil;
    public String this_mil;
    public String act_mil;
    public String fuel_type;
    /**
     * Fuel amount and the four fee fields are text, so a key missing from the reply leaves null
     * here, not zero.
     */
    public String fuel_sum;
    public String fuel_fee;
    public String car_wash_fee;
    public String road_fee;
    public String park_fee;
    public String task_desc;
    public String ref_id;
    public String passenger_name;
    public String start_point;
    public String middle_point;
    public String end_point;

    /**
     * There are no setters: the fields are public, and each getter returns its field unchanged, so
     * writing a field directly changes what its getter returns.
     */
    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCar_license() {
        return car_license;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getPre_mil() {
        return pre_mil;
    }

    public String getThis_mil() {
        return this_mil;
    }

    public String getAct_mil() {
        return act_mil;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public String getFuel_sum() {
        return fuel_sum;
    }

    public String getFuel_fee() {
        return fuel_fee;
    }

    public String getCar_wash_fee() {
        return car_wash_fee;
    }

    public String getRoad_fee() {
        return road_fee;
    }

    public String getPark_fee() {
        return park_fee;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public String getRef_id() {
        return ref_id;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public String getStart_point() {
        return start_point;
    }

    public String getMiddle_point() {
        return middle_point;
    }

    public String getEnd_point() {
        return end_point;
    }
}
