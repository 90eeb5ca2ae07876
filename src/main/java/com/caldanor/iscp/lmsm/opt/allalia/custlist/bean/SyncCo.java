/*
 * Holds one record as plain data in private fields reached only through getters and setters.
 * SyncResponseData gathers these records in its syncCo list. The record holds an unload location,
 * two amounts, sign and payment state as text, and times as strings. Nothing is validated or
 * converted, so every value comes back exactly as it was set.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.bean;

public class SyncCo {

    private String co_num;
    private String cust_id;
    private String dlvman_id; //司机id
    private String dlvman_name; //司机姓名
    /**
     * unload_lon and unload_lat default to 0.0, so a record without a recorded position reads as
     * 0.0, 0.0 rather than as missing.
     */
    private double unload_lon;
    private double unload_lat;
    private String sign_type; //签收类型
    /**
     * Both time fields are plain strings, so ordering or comparing them requires parsing in a
     * format agreed with whoever fills them. Nothing here checks that arrival comes before
     * leaving.
     */
    private String rec_arrive_time; //到达时间
    private String rec_leave_time; //开始回单时间
    /**
     * amt_or and amt_ar are kept side by side, and no difference is computed here. For 10.0 and
     * 8.5, a caller wanting the gap must subtract to get 1.5 itself.
     */
    private double amt_or; //原运费
    private double amt_ar; //实际运费
    private String exp_sign_reason; //拒签原因
    private String is_received; //是否收款
    /**
     * unload_distance is an int that defaults to 0, and no unit or range is enforced here.
     */
    private int unload_distance;
    /**
     * pmt_status and dist_num are free text stored as given and null until set.
     */
    private String pmt_status;
    private String dist_num;

    public String getCo_num() {
        return co_num;
    }

    public void setCo_num(String co_num) {
        this.co_num = co_num;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getDlvman_id() {
        return dlvman_id;
    }

    public void setDlvman_id(String dlvman_id) {
        this.dlvman_id = dlvman_id;
    }

    public String getDlvman_name() {
        return dlvman_name;
    }

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public double getUnload_lon() {
        return unload_lon;
    }

    public void setUnload_lon(double unload_lon) {
        this.unload_lon = unload_lon;
    }

    public double getUnload_lat() {
        return unload_lat;
    }

    public void setUnload_lat(double unload_lat) {
        this.unload_lat = unload_lat;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getRec_arrive_time() {
        return rec_arrive_time;
    }

    public void setRec_arrive_time(String rec_arrive_time) {
        this.rec_arrive_time = rec_arrive_time;
    }

    public String getRec_leave_time() {
        return rec_leave_time;
    }

    public void setRec_leave_time(String rec_leave_time) {
        this.rec_leave_time = rec_leave_time;
    }

    public double getAmt_or() {
        return amt_or;
    }

    public void setAmt_or(double amt_or) {
        this.amt_or = amt_or;
    }

    public double getAmt_ar() {
        return amt_ar;
    }

    public void setAmt_ar(double amt_ar) {
        this.amt_ar = amt_ar;
    }

    public String getExp_sign_reason() {
        return exp_sign_reason;
    }

    public void setExp_sign_reason(String exp_sign_reason) {
        this.exp_sign_reason = exp_sign_reason;
    }

    public String getIs_received() {
        return is_received;
    }

    public void setIs_received(String is_received) {
        this.is_received = is_received;
    }

    public int getUnload_distance() {
        return unload_distance;
    }

    public void setUnload_distance(int unload_distance) {
        this.unload_distance = unload_distance;
    }

    public String getPmt_status() {
        return pmt_status;
    }

    public void setPmt_status(String pmt_status) {
        this.pmt_status = pmt_status;
    }

    public String getDist_num() {
        return dist_num;
    }

    public void setDist_num(String dist_num) {
        this.dist_num = dist_num;
    }
}
