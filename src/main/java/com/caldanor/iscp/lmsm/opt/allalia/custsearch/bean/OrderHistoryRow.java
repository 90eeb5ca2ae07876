/*
 * Holds one row of a customer's order history: order number, the name in dlvman_name, dist_date,
 * quantity, amount and normal and abnormal counts. All seven values are plain strings with no
 * parsing, formatting or checks.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

public class OrderHistoryRow {
    private String co_num;
    private String dlvman_name;
    /**
     * Kept as raw text, so sorting rows by this field sorts them as strings, not as dates.
     */
    private String dist_date;
    private String qty_bar;
    private String amt_ar;
    /**
     * normal and abnormal are stored as they arrive. Nothing checks that they fit with qty_bar.
     */
    private String normal;
    private String abnormal;

    public String getAbnormal() {
        return abnormal;
    }

    public String getAmt_ar() {
        return amt_ar;
    }

    public String getCo_num() {
        return co_num;
    }

    public String getDist_date() {
        return dist_date;
    }

    public String getDlvman_name() {
        return dlvman_name;
    }

    public String getNormal() {
        return normal;
    }

    public String getQty_bar() {
        return qty_bar;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }

    public void setAmt_ar(String amt_ar) {
        this.amt_ar = amt_ar;
    }

    public void setCo_num(String co_num) {
        this.co_num = co_num;
    }

    public void setDist_date(String dist_date) {
        this.dist_date = dist_date;
    }

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public void setQty_bar(String qty_bar) {
        this.qty_bar = qty_bar;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order, and null values appear as the text null.
        return "OrderHistoryRow{" +
                "co_num='" + co_num + '\'' +
                ", dlvman_name='" + dlvman_name + '\'' +
                ", dist_date='" + dist_date + '\'' +
                ", qty_bar='" + qty_bar + '\'' +
                ", amt_ar='" + amt_ar + '\'' +
                ", normal='" + normal + '\'' +
                ", abnormal='" + abnormal + '\'' +
                '}';
    }
}
