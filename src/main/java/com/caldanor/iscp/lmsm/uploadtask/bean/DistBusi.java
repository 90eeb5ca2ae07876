/*
 * Serializable record of one delivery business entry: customer, order numbers, deliverer, handover
 * and sign-back details, arrival and leave times and unload position, all held as strings. Every
 * field is public and also has a plain getter and setter, so values can be set either way with no
 * validation or conversion.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

import java.io.Serializable;

/**
 * 配送业务信息
 */
public class DistBusi implements Serializable {
    /**
     * Fixed serialization id; Java serialization accepts a stream written by another version of
     * the class only while this value matches, so keep it for compatible field edits and change it
     * when old stored forms must be rejected.
     */
    private static final long serialVersionUID = -5323117390251769815L;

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
     * 客户名称
     */
    public String cust_name;

    /**
     * 配送单号
     */
    public String dist_num;


    /**
     * 送货人id
     */
    public String dlvman_id;

    /**
     * 送货人姓名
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
     * Has no description of its own; it sits beside real_info_num, and the class keeps both as
     * separate strings with no link between them.
     */
    public String info_num;

    /**
     * 是否接收
     */
    public String is_received;

    /**
     * 交付明细表相关信息
     */
    public String item_list_str;

    /**
     * 操作号
     */
    public String opt_num;


    /**
     * 其他原因
     */
    public String other_reason;


    /**
     * Stored separately from dist_num; nothing here copies or compares the two values.
     */
    public String real_dist_num;

    /**
     * Like real_dist_num, set only through its field or setter and never derived from info_num.
     */
    public String real_info_num;


    /**
     * 到场时间
     */
    public String rec_arrive_time;

    /**
     * 离场时间
     */
    public String rec_leave_time;

    /**
     * Kept as free text; the class defines no allowed values for it.
     */
    public String second_deliver_type;

    /**
     * 签回类型
     */
    public String sign_type;


    /**
     * 卸货距离
     */
    public String unload_distance;

    /**
     * 位置的纬度
     */
    public String unload_lat;

    /**
     * 位置的经度
     */
    public String unload_lon;

    /**
     * Getters return the current field values unchanged, including null for any field never set.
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

    public String getCust_name() {
        return cust_name;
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
     * A string rather than a boolean, so whatever marker the caller chooses is kept as is.
     */
    public String getIs_received() {
        return is_received;
    }

    public String getItem_list_str() {
        return item_list_str;
    }

    public String getOpt_num() {
        return opt_num;
    }

    public String getOther_reason() {
        return other_reason;
    }

    public String getReal_dist_num() {
        return real_dist_num;
    }

    public String getReal_info_num() {
        return real_info_num;
    }

    public String getRec_arrive_time() {
        return rec_arrive_time;
    }

    public String getRec_leave_time() {
        return rec_leave_time;
    }

    public String getSecond_deliver_type() {
        return second_deliver_type;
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
     * Setters overwrite the field with the argument as given; since times, coordinates and the
     * distance are strings, no parsing or range check happens here, and their formats rest on
     * whoever fills and reads them.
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

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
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

    public void setItem_list_str(String item_list_str) {
        this.item_list_str = item_list_str;
    }

    public void setOpt_num(String opt_num) {
        this.opt_num = opt_num;
    }

    public void setOther_reason(String other_reason) {
        this.other_reason = other_reason;
    }

    public void setReal_dist_num(String real_dist_num) {
        this.real_dist_num = real_dist_num;
    }

    public void setReal_info_num(String real_info_num) {
        this.real_info_num = real_info_num;
    }

    public void setRec_arrive_time(String rec_arrive_time) {
        this.rec_arrive_time = rec_arrive_time;
    }

    public void setRec_leave_time(String rec_leave_time) {
        this.rec_leave_time = rec_leave_time;
    }

    public void setSecond_deliver_type(String second_deliver_type) {
        this.second_deliver_type = second_deliver_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setUnload_distance(String unload_distance) {
        this.unload_distance = unload_distance;
    }

    /**
     * Latitude and longitude are set independently, so a record can hold one without the other.
     */
    public void setUnload_lat(String unload_lat) {
        this.unload_lat = unload_lat;
    }

    public void setUnload_lon(String unload_lon) {
        this.unload_lon = unload_lon;
    }
}
