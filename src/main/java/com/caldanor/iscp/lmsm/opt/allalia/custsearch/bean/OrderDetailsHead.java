/*
 * Holds the header of one order: number, status code and status name, payment type, amount and
 * quantity totals. Every field is a string, and nothing here ties qty_sum to qty_normal plus
 * qty_abnormal. Those totals, like the amount, must be parsed before any arithmetic or check.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

public class OrderDetailsHead {
    private String amt_sum;
    private String co_num;
    private String pay_type_name;
    /**
     * qty_abnormal, qty_normal and qty_sum are separate strings. They can disagree, and this class
     * never recomputes one from the others.
     */
    private String qty_abnormal;
    private String qty_normal;
    private String qty_sum;
    /**
     * status and status_name are set on their own. Changing one does not update the other.
     */
    private String status;
    private String status_name;

    public String getAmt_sum() {
        return amt_sum;
    }

    public String getCo_num() {
        return co_num;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public String getQty_abnormal() {
        return qty_abnormal;
    }

    public String getQty_normal() {
        return qty_normal;
    }

    public String getQty_sum() {
        return qty_sum;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setAmt_sum(String amt_sum) {
        this.amt_sum = amt_sum;
    }

    public void setCo_num(String co_num) {
        this.co_num = co_num;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public void setQty_abnormal(String qty_abnormal) {
        this.qty_abnormal = qty_abnormal;
    }

    public void setQty_normal(String qty_normal) {
        this.qty_normal = qty_normal;
    }

    public void setQty_sum(String qty_sum) {
        this.qty_sum = qty_sum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    @Override
    public String toString() {
        // Lists fields in a different order from their declaration, starting with status_name and
        // ending with status. Output comparisons should not assume declaration order.
        return "OrderDetailsHead{" +
                "status_name='" + status_name + '\'' +
                ", co_num='" + co_num + '\'' +
                ", qty_sum='" + qty_sum + '\'' +
                ", amt_sum='" + amt_sum + '\'' +
                ", qty_normal='" + qty_normal + '\'' +
                ", qty_abnormal='" + qty_abnormal + '\'' +
                ", pay_type_name='" + pay_type_name + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
