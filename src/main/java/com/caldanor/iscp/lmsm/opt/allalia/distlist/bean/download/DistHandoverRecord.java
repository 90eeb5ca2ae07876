/*
 * Holds one handover event at a customer stop: the outbound trip and order numbers, how and
 * whether goods were signed for, the unload position and distance, arrival and leave times,
 * handover_time and the driver. The public fields mirror same-named fields in CustInfo, and each
 * has a getter and setter that copy values unchanged. No toString, equals or hashCode is defined.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

/**
 * 交接记录表 专用于交接卸货
 */

public class DistHandoverRecord {

    /**
     * log_id has no counterpart in CustInfo. Nothing here generates or checks it, so keeping it
     * unique is up to callers.
     */
    public String log_id;
    public String cust_id;
    public String out_dist_num;     //出车车次
    public String co_num;           //订单号
    public String sign_type;        //签收方式
    public String exp_sign_reason;  //异常原因
    public String is_received;      //收货状态
    /**
     * Unset coordinates stay at 0.0, which is a real point, so 0.0 does not mark an absent unload
     * position.
     */
    public double unload_lon;       //卸货经度,unload_lon
    public double unload_lat;       //卸货纬度,unload_lat
    /**
     * This is a double here but an int in CustInfo. Copying from CustInfo widens exactly (12
     * becomes 12.0), while copying back needs a cast that truncates.
     */
    public double unload_distance;  //卸货距离,unload_distance
    /**
     * Arrival and leave times are unparsed Strings, and nothing checks that leave comes after
     * arrive.
     */
    public String rec_arrive_time;  //到达时间,rec_arrive_time
    public String rec_leave_time;   //离开时间,rec_leave_time
    /**
     * An int that defaults to 0, so an unset handover_time reads the same as a recorded 0.
     */
    public int handover_time;       //交接时间
    public String dlvman_id;        //司机ID
    public String dlvman_name;      //司机姓名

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

    public String getRec_arrive_time() {
        return rec_arrive_time;
    }

    public String getRec_leave_time() {
        return rec_leave_time;
    }

    public String getSign_type() {
        return sign_type;
    }

    public double getUnload_distance() {
        return unload_distance;
    }

    public double getUnload_lat() {
        return unload_lat;
    }

    public double getUnload_lon() {
        return unload_lon;
    }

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
