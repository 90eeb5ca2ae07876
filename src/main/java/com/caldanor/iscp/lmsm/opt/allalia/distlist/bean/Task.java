/*
 * Holds one trip's summary. The planned totals qty_bar, amt_sum and dist_cust_sum sit beside their
 * actual counterparts prefixed lec_, along with route, vehicle, staff names, date, status and
 * download flag. All fields are public and have plain accessors. Nothing here keeps the planned
 * and actual figures consistent with each other.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean;

/**
 * 车次基本信息
 */

public class Task {
    //配送员姓名
    public String driver_name;
    //车辆负责人姓名
    public String dlvman_name;
    //总条数
    public int qty_bar;
    //线路名称
    public String rut_name;
    //是否已经下载
    public String is_download;
    //车辆执照号
    public String car_license;
    //配送总金额
    public double amt_sum;
    //配送客户总数
    public int dist_cust_sum;
    //车次号
    public String dist_num;
    //计划出车时间
    public String dist_date;
    //状态 已下单 01，正在配送中 02，正在卸货 04 已回库回单 05已回库暂存06
    public String status;
    //客户已签收数量
    public int lec_cust_sum;
    //实际配送总条数
    public int lec_qty_bar;
    //实际配送总额
    public double lec_amt_sum;

    /**
     * Counts are int and money is double, so an amount that is never set reads as 0.0 and cannot
     * be told apart from a real zero.
     */
    public double getAmt_sum() {
        return amt_sum;
    }

    public String getCar_license() {
        return car_license;
    }

    public int getDist_cust_sum() {
        return dist_cust_sum;
    }

    /**
     * dist_date is kept as an unparsed String, so ordering or comparing dates depends on its text
     * format.
     */
    public String getDist_date() {
        return dist_date;
    }

    public String getDist_num() {
        return dist_num;
    }

    public String getDlvman_name() {
        return dlvman_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getIs_download() {
        return is_download;
    }

    /**
     * lec_amt_sum is the actual counterpart of amt_sum, and subtracting doubles can leave binary
     * rounding residue: for example, 0.3 - 0.1 gives 0.19999999999999998.
     */
    public double getLec_amt_sum() {
        return lec_amt_sum;
    }

    public int getLec_cust_sum() {
        return lec_cust_sum;
    }

    public int getLec_qty_bar() {
        return lec_qty_bar;
    }

    public int getQty_bar() {
        return qty_bar;
    }

    public String getRut_name() {
        return rut_name;
    }

    /**
     * status is a String, so codes keep their leading zero ("01", not 1) and must be compared with
     * equals, not ==.
     */
    public String getStatus() {
        return status;
    }

    public void setAmt_sum(double amt_sum) {
        this.amt_sum = amt_sum;
    }

    public void setCar_license(String car_license) {
        this.car_license = car_license;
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

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    /**
     * is_download takes any String, including null, with no check.
     */
    public void setIs_download(String is_download) {
        this.is_download = is_download;
    }

    public void setLec_amt_sum(double lec_amt_sum) {
        this.lec_amt_sum = lec_amt_sum;
    }

    public void setLec_cust_sum(int lec_cust_sum) {
        this.lec_cust_sum = lec_cust_sum;
    }

    public void setLec_qty_bar(int lec_qty_bar) {
        this.lec_qty_bar = lec_qty_bar;
    }

    public void setQty_bar(int qty_bar) {
        this.qty_bar = qty_bar;
    }

    public void setRut_name(String rut_name) {
        this.rut_name = rut_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Fields are listed in declaration order, strings quoted and numbers bare. Doubles go through
     * Double.toString, so an amt_sum of 12345678.0 prints as amt_sum=1.2345678E7.
     */
    @Override
    public String toString() {
        return "Task{" +
                "driver_name='" + driver_name + '\'' +
                ", dlvman_name='" + dlvman_name + '\'' +
                ", qty_bar=" + qty_bar +
                ", rut_name='" + rut_name + '\'' +
                ", is_download='" + is_download + '\'' +
                ", car_license='" + car_license + '\'' +
                ", amt_sum=" + amt_sum +
                ", dist_cust_sum=" + dist_cust_sum +
                ", dist_num='" + dist_num + '\'' +
                ", dist_date='" + dist_date + '\'' +
                ", status='" + status + '\'' +
                ", lec_cust_sum=" + lec_cust_sum +
                ", lec_qty_bar=" + lec_qty_bar +
                ", lec_amt_sum=" + lec_amt_sum +
                '}';
    }
}
