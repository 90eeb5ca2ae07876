/*
 * A flat record of one distribution run's figures: text identifiers and names, int counts and
 * double totals, each read and written through its own getter and setter. No accessor validates,
 * converts or derives anything, and no field depends on another, so calls can come in any order
 * and the last setter call for a field wins. Values never set read as null for strings, 0 for ints
 * and 0.0 for doubles. toString renders all twenty-three fields for logging.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

public class DistInfo {
    /**
     * The three double fields (amt_sum, lec_amt_sum, qty_bar) keep fractions, whereas the
     * matching-looking int fields lec_qty_bar and qty_whole_sum do not, so setQty_bar(2.5) keeps
     * 2.5 but nothing here can hold 2.5 in lec_qty_bar.
     */
    private double amt_sum;
    private String car_id;
    private String car_license;
    private String deliver_id;
    private String dist_ct_card;
    private String dist_ct_id;
    /**
     * The int counts start at 0, so a count that was never set cannot be told apart from a real
     * count of zero.
     */
    private int dist_cust_sum;
    /**
     * The date is plain text: no parsing or format check happens, so any string, including an
     * empty one, is stored and printed as given.
     */
    private String dist_date;
    private String dist_num;
    private String dlvman_id;
    private String dlvman_name;
    private String driver_id;
    private String driver_name;
    private double lec_amt_sum;
    private int lec_cust_sum;
    private int lec_qty_bar;
    private int pack_sum;
    private double qty_bar;
    private int qty_single_sum;
    private int qty_whole_sum;
    private String rut_id;
    private String rut_name;
    private String whse_card;

    /**
     * Getters hand back the stored value directly; strings are immutable and primitives are
     * returned by value, so a caller cannot alter this object through a returned value.
     */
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

    public double getLec_amt_sum() {
        return lec_amt_sum;
    }

    public int getLec_cust_sum() {
        return lec_cust_sum;
    }

    public int getLec_qty_bar() {
        return lec_qty_bar;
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
     * Setters store their argument unchecked: negative amounts, null strings and repeated calls
     * are all accepted, and each call simply overwrites the previous value.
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

    public void setLec_amt_sum(double lec_amt_sum) {
        this.lec_amt_sum = lec_amt_sum;
    }

    public void setLec_cust_sum(int lec_cust_sum) {
        this.lec_cust_sum = lec_cust_sum;
    }

    public void setLec_qty_bar(int lec_qty_bar) {
        this.lec_qty_bar = lec_qty_bar;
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
     * Under JavaBeans naming, each getX_y/setX_y pair forms a property named like the field
     * (getAmt_sum gives amt_sum), so renaming an accessor changes the name an introspecting tool
     * sees.
     */
    @Override
    public String toString() {
        // Fields are printed in an order different from their declarations. A null string shows as
        // the text null inside quotes, for example car_id='null', so it reads differently from an
        // empty string, car_id=''.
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
                ", lec_cust_sum=" + lec_cust_sum +
                ", lec_qty_bar=" + lec_qty_bar +
                ", lec_amt_sum=" + lec_amt_sum +
                '}';
    }
}
