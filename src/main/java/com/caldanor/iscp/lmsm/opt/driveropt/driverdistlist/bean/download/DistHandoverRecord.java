/*
 * Holds one delivery handover (sign-off) record as a plain mutable data holder. Every field is
 * public and also has a getter and setter that only read or assign it, with no checks and no
 * derived values. No field depends on another, so callers fill whichever values they have and read
 * them back in any order.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download;

/**
 * 配送清单列表下载 - 配送签收记录 实体类
 */
public class DistHandoverRecord {

    /**
     * 送货员号码
     */
    public String dlvman_id;
    /**
     * 送货员姓名
     */
    public String dlvman_name;
    /**
     * 卖场客户号
     */
    public String cust_id;
    /**
     * 配送单号
     */
    public String out_dist_num;
    /**
     * 签收类型
     */
    public String sign_type;
    /**
     * 是否收货
     */
    public String is_received;
    /**
     * 到店时间
     */
    public String rec_arrive_time;
    /**
     * 离店时间
     */
    public String rec_leave_time;
    /**
     * 异常签收原因
     */
    public String exp_sign_reason;
    /**
     * 卸货点纬度
     */
    public double unload_lat;
    /**
     * 卸货点经度
     */
    public double unload_lon;
    /**
     * 卸货点距离差值
     */
    public double unload_distance;
    /**
     * 交接数量
     */
    public int handover_time;
    /**
     * 订单号码
     */
    public String co_num;
    /**
     * 日志主键
     */
    public String log_id;


    /**
     * Getters return the stored value unchanged: a String field that was never set returns null,
     * and a numeric one returns zero.
     */
    public String getCo_num() {
        return co_num;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getDlvman_id() {
        return dlvman_id;
    }

    public String getDlvman_name() {
        return dlvman_name;
    }

    public String getExp_sign_reason() {
        return exp_sign_reason;
    }

    /**
     * handover_time is an int, so a count such as 3 is kept exactly, but an unset record also
     * reads 0, the same as a real zero.
     */
    public int getHandover_time() {
        return handover_time;
    }

    public String getIs_received() {
        return is_received;
    }

    public String getLog_id() {
        return log_id;
    }

    public String getOut_dist_num() {
        return out_dist_num;
    }

    /**
     * Arrival and leave times are kept as raw Strings. No format is enforced and the two are never
     * compared, so a leave time earlier than the arrival time is stored as given.
     */
    public String getRec_arrive_time() {
        return rec_arrive_time;
    }

    public String getRec_leave_time() {
        return rec_leave_time;
    }

    public String getSign_type() {
        return sign_type;
    }

    /**
     * unload_distance is stored as supplied and is not computed from unload_lat and unload_lon, so
     * changing the coordinates leaves it unchanged.
     */
    public double getUnload_distance() {
        return unload_distance;
    }

    /**
     * An unset latitude or longitude reads 0.0, which cannot be told apart from a real coordinate
     * of 0.0.
     */
    public double getUnload_lat() {
        return unload_lat;
    }

    public double getUnload_lon() {
        return unload_lon;
    }

    /**
     * Setters assign directly, and since the fields are public a direct write has the same effect;
     * passing null to a String setter leaves the field null.
     */
    public void setCo_num(String co_num) {
        this.co_num = co_num;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setDlvman_id(String dlvman_id) {
        this.dlvman_id = dlvman_id;
    }

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public void setExp_sign_reason(String exp_sign_reason) {
        this.exp_sign_reason = exp_sign_reason;
    }

    public void setHandover_time(int handover_time) {
        this.handover_time = handover_time;
    }

    public void setIs_received(String is_received) {
        this.is_received = is_received;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setOut_dist_num(String out_dist_num) {
        this.out_dist_num = out_dist_num;
    }

    public void setRec_arrive_time(String rec_arrive_time) {
        this.rec_arrive_time = rec_arrive_time;
    }

    public void setRec_leave_time(String rec_leave_time) {
        this.rec_leave_time = rec_leave_time;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setUnload_distance(double unload_distance) {
        this.unload_distance = unload_distance;
    }

    public void setUnload_lat(double unload_lat) {
        this.unload_lat = unload_lat;
    }

    public void setUnload_lon(double unload_lon) {
        this.unload_lon = unload_lon;
    }
}
