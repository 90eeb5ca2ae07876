/*
 * Carries the header data of one delivery list: people, vehicle, route, date, and aggregate counts
 * and amounts. All twenty fields are private and reachable only through plain getters and setters
 * that neither validate nor derive anything. toString renders every field for logging. No field is
 * computed from another, so totals such as the customer count or the amount sum stay whatever the
 * caller set.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download;

/**
 * 配送清单列表下载 - 配送单信息 实体类
 */
public class DistInfo {

    /**
     * 配送单信息
     */
    private String dlvman_name;
    /**
     * These fields carry no comments of their own; the doc comment above attaches only to
     * dlvman_name. Unset Strings are null and unset numbers are 0.
     */
    private String driver_id;
    /**
     * qty_bar is a double while the other quantity fields are int, so it can hold a fractional
     * value such as 2.5 that the int totals cannot.
     */
    private double qty_bar;
    private int pack_sum;
    private String rut_id;
    private String rut_name;
    private String car_license;
    private String deliver_id;
    /**
     * qty_whole_sum and qty_single_sum are independent ints; nothing keeps them consistent with
     * pack_sum or with each other.
     */
    private int qty_whole_sum;
    private int qty_single_sum;
    private String dlvman_id;
    private String driver_name;
    private String dist_ct_id;
    private int dist_cust_sum;
    /**
     * dist_date is a String, so any text is accepted and no date parsing or comparison happens
     * here.
     */
    private String dist_date;
    /**
     * amt_sum is a double, so binary rounding carries through: a caller's 0.1 + 0.2 arrives as
     * 0.30000000000000004, and toString prints it that way.
     */
    private double amt_sum;
    private String dist_num;
    private String car_id;
    private String dist_ct_card;
    private String whse_card;


    public double getAmt_sum() {
        return amt_sum;
    }

    public String getCar_id() {
        return car_id;
    }

    public String getCar_license() {
        return car_license;
    }

    public String getDeliver_id() {
        return deliver_id;
    }

    public String getDist_ct_card() {
        return dist_ct_card;
    }

    public String getDist_ct_id() {
        return dist_ct_id;
    }

    public int getDist_cust_sum() {
        return dist_cust_sum;
    }

    public String getDist_date() {
        return dist_date;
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

    public int getPack_sum() {
        return pack_sum;
    }

    public double getQty_bar() {
        return qty_bar;
    }

    public int getQty_single_sum() {
        return qty_single_sum;
    }

    public int getQty_whole_sum() {
        return qty_whole_sum;
    }

    public String getRut_id() {
        return rut_id;
    }

    public String getRut_name() {
        return rut_name;
    }

    public String getWhse_card() {
        return whse_card;
    }

    /**
     * Setters overwrite with no range checks, so a negative amount or count is stored as given.
     */
    public void setAmt_sum(double amt_sum) {
        this.amt_sum = amt_sum;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCar_license(String car_license) {
        this.car_license = car_license;
    }

    public void setDeliver_id(String deliver_id) {
        this.deliver_id = deliver_id;
    }

    public void setDist_ct_card(String dist_ct_card) {
        this.dist_ct_card = dist_ct_card;
    }

    public void setDist_ct_id(String dist_ct_id) {
        this.dist_ct_id = dist_ct_id;
    }

    public void setDist_cust_sum(int dist_cust_sum) {
        this.dist_cust_sum = dist_cust_sum;
    }

    public void setDist_date(String dist_date) {
        this.dist_date = dist_date;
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

    public void setPack_sum(int pack_sum) {
        this.pack_sum = pack_sum;
    }

    public void setQty_bar(double qty_bar) {
        this.qty_bar = qty_bar;
    }

    public void setQty_single_sum(int qty_single_sum) {
        this.qty_single_sum = qty_single_sum;
    }

    public void setQty_whole_sum(int qty_whole_sum) {
        this.qty_whole_sum = qty_whole_sum;
    }

    public void setRut_id(String rut_id) {
        this.rut_id = rut_id;
    }

    public void setRut_name(String rut_name) {
        this.rut_name = rut_name;
    }

    public void setWhse_card(String whse_card) {
        this.whse_card = whse_card;
    }

    /**
     * Builds one line in declaration order. String fields are wrapped in single quotes and numbers
     * are not, so a null String prints inside quotes, for example car_id='null'.
     */
    @Override
    public String toString() {
        return "DistInfo{" +
                "dlvman_name='" + dlvman_name + '\'' +
                ", driver_id='" + driver_id + '\'' +
                ", qty_bar=" + qty_bar +
                ", pack_sum=" + pack_sum +
                ", rut_id='" + rut_id + '\'' +
                ", rut_name='" + rut_name + '\'' +
                ", car_license='" + car_license + '\'' +
                ", deliver_id='" + deliver_id + '\'' +
                ", qty_whole_sum=" + qty_whole_sum +
                ", qty_single_sum=" + qty_single_sum +
                ", dlvman_id='" + dlvman_id + '\'' +
                ", driver_name='" + driver_name + '\'' +
                ", dist_ct_id='" + dist_ct_id + '\'' +
                ", dist_cust_sum=" + dist_cust_sum +
                ", dist_date='" + dist_date + '\'' +
                ", amt_sum=" + amt_sum +
                ", dist_num='" + dist_num + '\'' +
                ", car_id='" + car_id + '\'' +
                ", dist_ct_card='" + dist_ct_card + '\'' +
                ", whse_card='" + whse_card + '\'' +
                '}';
    }
}
