/*
 * Line handover record: the delivery and customer, deliverer, handover time, receipt and sign-back
 * outcome, arrival and leave times and unload position, plus a log id. It repeats many DistBusi
 * fields under the same names but is a separate class, does not implement Serializable and has no
 * cust_name, opt_num or real_ fields. Every value is a public string with a plain getter and
 * setter.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

/**
 * 线路交接
 */
public class LineHandover {

    /**
     * 业务类型
     */
    public String busi_type;

    /**
     * 货运单号
     */
    public String co_num;

    /**
     * 客户id
     */
    public String cust_id;

    /**
     * 配送单号
     */
    public String dist_num;

    /**
     * 送货人id
     */
    public String dlvman_id;

    /**
     * 送货人名称
     */
    public String dlvman_name;

    /**
     * 异常签回原因
     */
    public String exp_sign_reason;

    /**
     * 交接时间
     */
    public String handover_time;

    /**
     * No description is given; stored and returned unchanged like the other fields.
     */
    public String info_num;

    /**
     * 是否接收
     */
    public String is_received;

    /**
     * 日志id
     */
    public String log_id;

    /**
     * 其他原因
     */
    public String other_reason;

    /**
     * 到场时间
     */
    public String rec_arrive_time;

    /**
     * 离场时间
     */
    public String rec_leave_time;

    /**
     * 签回类型
     */
    public String sign_type;

    /**
     * 卸货距离
     */
    public String unload_distance;

    /**
     * 卸货纬度
     */
    public String unload_lat;

    /**
     * 卸货经度
     */
    public String unload_lon;

    /**
     * Getters hand back the public fields directly, null for anything never set.
     */
    public String getBusi_type() {
        return busi_type;
    }

    public String getCo_num() {
        return co_num;
    }

    public String getCust_id() {
        return cust_id;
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

    public String getExp_sign_reason() {
        return exp_sign_reason;
    }

    public String getHandover_time() {
        return handover_time;
    }

    public String getInfo_num() {
        return info_num;
    }

    /**
     * is_received is a string, so any marker the caller uses is kept without conversion to a
     * boolean.
     */
    public String getIs_received() {
        return is_received;
    }

    /**
     * log_id has no counterpart in DistBusi, so code copying values between the two classes must
     * handle it on its own.
     */
    public String getLog_id() {
        return log_id;
    }

    public String getOther_reason() {
        return other_reason;
    }

    public String getRec_arrive_time() {
        return rec_arrive_time;
    }

    public String getRec_leave_time() {
        return rec_leave_time;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getUnload_distance() {
        return unload_distance;
    }

    public String getUnload_lat() {
        return unload_lat;
    }

    public String getUnload_lon() {
        return unload_lon;
    }

    /**
     * Setters assign the argument as given, with no trimming, null check or validation.
     */
    public void setBusi_type(String busi_type) {
        this.busi_type = busi_type;
    }

    public void setCo_num(String co_num) {
        this.co_num = co_num;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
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

    public void setExp_sign_reason(String exp_sign_reason) {
        this.exp_sign_reason = exp_sign_reason;
    }

    public void setHandover_time(String handover_time) {
        this.handover_time = handover_time;
    }

    public void setInfo_num(String info_num) {
        this.info_num = info_num;
    }

    public void setIs_received(String is_received) {
        this.is_received = is_received;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setOther_reason(String other_reason) {
        this.other_reason = other_reason;
    }

    /**
     * Arrival and leave times are independent strings; nothing here checks that leave comes after
     * arrival.
     */
    public void setRec_arrive_time(String rec_arrive_time) {
        this.rec_arrive_time = rec_arrive_time;
    }

    public void setRec_leave_time(String rec_leave_time) {
        this.rec_leave_time = rec_leave_time;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    /**
     * Distance and coordinates are strings, so units and precision depend entirely on what callers
     * put in.
     */
    public void setUnload_distance(String unload_distance) {
        this.unload_distance = unload_distance;
    }

    /**
     * Latitude and longitude can be set one without the other.
     */
    public void setUnload_lat(String unload_lat) {
        this.unload_lat = unload_lat;
    }

    public void setUnload_lon(String unload_lon) {
        this.unload_lon = unload_lon;
    }
}
