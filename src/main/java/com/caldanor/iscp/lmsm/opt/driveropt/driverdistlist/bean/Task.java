/*
 * Carries one delivery order summary for the driver's list: people, route, vehicle, date, status
 * and totals. Fields are public and also have plain accessors, so values can be read or written
 * either way, and nothing validates or converts them.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean;

public class Task {
    public String driver_name;   //司机姓名
    public String dlvman_name;   //配送员名字
    /**
     * An int, unlike CustInfo.qty_bar, which is a double; copying a customer quantity here needs a
     * cast, which truncates, so 12.5 becomes 12.
     */
    public int qty_bar;          //订货量
    public String rut_name;      //配送路线名称
    public String is_download;   //是否下载
    public String car_license;   //车牌号
    /**
     * A double, so summing several amounts shows binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. Formatting is left to the caller.
     */
    public double amt_sum;       //应收款
    public String dist_num;      //配送单号
    /**
     * Kept as text, with no date parsing or format check.
     */
    public String dist_date;     //配送日期
    public String status;        //配送单状态
    /**
     * Defaults to 0 when never set, which cannot be told apart from an order with no customers.
     */
    public int dist_cust_sum;    //客户数

    public double getAmt_sum() {
        return amt_sum;
    }

    public String getCar_license() {
        return car_license;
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

    public String getDlvman_name() {
        return dlvman_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getIs_download() {
        return is_download;
    }

    public int getQty_bar() {
        return qty_bar;
    }

    public String getRut_name() {
        return rut_name;
    }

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

    public void setIs_download(String is_download) {
        this.is_download = is_download;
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

    @Override
    public String toString() {
        // Leaves out status and dist_cust_sum, so log lines built from it do not show them.
        return "Task{" +
                "driver_name='" + driver_name + '\'' +
                ", dlvman_name='" + dlvman_name + '\'' +
                ", qty_bar=" + qty_bar +
                ", rut_name='" + rut_name + '\'' +
                ", is_download='" + is_download + '\'' +
                ", car_license='" + car_license + '\'' +
                ", amt_sum=" + amt_sum +
                ", dist_num='" + dist_num + '\'' +
                ", dist_date='" + dist_date + '\'' +
                '}';
    }
}
