/*
 * An open car dispatch as the closing form shows it.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

/**
 * Fields are public Strings filled from the reply, with no setters; each getter returns its field
 * unchanged, and an absent key leaves null.
 */
public class LanveRiaStartDetail {
    public String start_time;
    public String car_code;
    public String car_license;
    public String dept_name;
    public String driver_name;
    /**
     * type holds the code and type_name its label; both come from the server and are not checked
     * against each other here.
     */
    public String type;
    public String type_name;
    /**
     * pre_mil is text, so a form that compares it with an end reading must parse it first; it is
     * null when the reply has none.
     */
    public String pre_mil;
    public String task_desc;
    public String ref_id;
    public String passenger_name;
    public String start_point;
    public String middle_point;
    public String end_point;
    public String info_num;

    public String getStart_time() {
        return start_time;
    }

    public String getCar_code() {
        return car_code;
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

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getPre_mil() {
        return pre_mil;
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

    public String getInfo_num() {
        return info_num;
    }
}
