/*
 * One of the user's car dispatch applications, as the list shows it.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

/**
 * All fields are public Strings filled from the reply, with no setters; the getters return them
 * unchanged, and a missing key stays null.
 */
public class LanveRiaItem {
    public String disp_id;
    public String car_license;
    /**
     * Times stay as the server's text, so sorting or date arithmetic needs parsing first.
     */
    public String crt_time;
    public String crt_user_name;
    public String dept_name;
    public String driver_name;
    public String start_time;
    public String end_time;
    public String task_desc;
    /**
     * status is the server's raw code kept as text; nothing here maps it to a label.
     */
    public String status;

    public String getDisp_id() {
        return disp_id;
    }

    public String getCar_license() {
        return car_license;
    }

    public String getCrt_time() {
        return crt_time;
    }

    public String getCrt_user_name() {
        return crt_user_name;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public String getStatus() {
        return status;
    }
}
