/*
 * Holds one record as plain data in private fields with getters and setters, and SyncResponseData
 * gathers these records in its syncHandover list. It shares co_num, cust_id, the driver fields,
 * the unload location, the sign fields and both string times with SyncCo. It adds log_id,
 * info_num, out_dist_num and handover_time, and has no amounts, payment status or dist_num. Values
 * are stored exactly as set, with no checks.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.bean;

public class SyncHandover {

    /**
     * log_id, info_num and out_dist_num are text identifiers with no format check, and they stay
     * null until assigned.
     */
    private String log_id;
    private String info_num;
    private String out_dist_num;
    private String co_num;
    private String cust_id;
    private String dlvman_id; //司机id
    private String dlvman_name; //司机姓名
    /**
     * unload_lon and unload_lat default to 0.0, so an unset position reads as 0.0, 0.0 rather than
     * as absent.
     */
    private double unload_lon;
    private double unload_lat;
    private String sign_type; //签收类型
    private String rec_arrive_time; //到达时间
    private String rec_leave_time; //开始回单时间
    /**
     * handover_time is an int while the arrival and leave times are strings, so the three cannot
     * be compared without converting one form to the other. It defaults to 0 when never set.
     */
    private int handover_time; //签收时间
    private String exp_sign_reason; //拒签原因
    private String is_received; //是否收款
    /**
     * unload_distance defaults to 0, and no unit or bound is enforced here.
     */
    private int unload_distance;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getInfo_num() {
        return info_num;
    }

    public void setInfo_num(String info_num) {
        this.info_num = info_num;
    }

    public String getOut_dist_num() {
        return out_dist_num;
    }

    public void setOut_dist_num(String out_dist_num) {
        this.out_dist_num = out_dist_num;
    }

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

    public int getHandover_time() {
        return handover_time;
    }

    public void setHandover_time(int handover_time) {
        this.handover_time = handover_time;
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
}
