/*
 * Holds one task-adjustment entry as eight string fields, with plain getters and setters and a
 * toString that prints them all. AdjustMissionActivity reads dist_num from an entry, together with
 * one of car_id, dlvman_id or driver_id, to start the matching reassignment screen. Those four
 * fields are the extras those screens receive, and any field left unset is passed on as null.
 */
package com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean;

public class AdjustMissionListData {

    /**
     * dist_num : 分配单号
     * driver_id : 司机ID
     * driver_name : 司机姓名
     * car_id : 车辆ID
     * car_license : 车牌号
     * rut_name : 路线名称
     * dlvman_id : 送货员ID
     * dlvman_name : 送货员名称
     */

    private String dist_num;
    /**
     * Sent under the "driver_id" extra together with dist_num when the driver reassignment screen
     * is opened.
     */
    private String driver_id;
    private String driver_name;
    private String car_id;
    private String car_license;
    private String rut_name;
    /**
     * Sent under the "dlvman_id" extra; the deliverer screen compares it against each picked row
     * to refuse picking the same deliverer again.
     */
    private String dlvman_id;
    private String dlvman_name;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_license() {
        return car_license;
    }

    public String getDist_num() {
        return dist_num;
    }

    public String getDlvman_id() {
        return dlvman_id;
    }

    public String getDlvman_name() {
        return dlvman_name;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getRut_name() {
        return rut_name;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCar_license(String car_license) {
        this.car_license = car_license;
    }

    public void setDist_num(String dist_num) {
        this.dist_num = dist_num;
    }

    public void setDlvman_id(String dlvman_id) {
        this.dlvman_id = dlvman_id;
    }

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setRut_name(String rut_name) {
        this.rut_name = rut_name;
    }

    @Override
    public String toString() {
        // Fields print single-quoted in declaration order, and a field that was never set appears
        // as 'null'.
        return "AdjustMissionListData{" +
                "dist_num='" + dist_num + '\'' +
                ", driver_id='" + driver_id + '\'' +
                ", driver_name='" + driver_name + '\'' +
                ", car_id='" + car_id + '\'' +
                ", car_license='" + car_license + '\'' +
                ", rut_name='" + rut_name + '\'' +
                ", dlvman_id='" + dlvman_id + '\'' +
                ", dlvman_name='" + dlvman_name + '\'' +
                '}';
    }
}
