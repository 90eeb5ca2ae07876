/*
 * Holds extra delivery details shown with an order: arrival time, the name in dlvman_name, receipt
 * flag, unload distance and sign type. Every value is a string, so any caller that compares or
 * calculates must parse it first.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

public class OrderDetailsAssociate {
    private String rec_arrive_time;
    private String dlvman_name;
    /**
     * Kept as a string, not a boolean. Its meaning depends on whatever text the source puts here,
     * since this class does no mapping.
     */
    private String is_received;
    /**
     * Stored as raw text with no unit or number check. Turn it into a number before comparing
     * distances.
     */
    private String unload_distance;
    private String sign_type;

    public String getDlvman_name() {
        return dlvman_name;
    }

    public String getIs_received() {
        return is_received;
    }

    public String getRec_arrive_time() {
        return rec_arrive_time;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getUnload_distance() {
        return unload_distance;
    }

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public void setIs_received(String is_received) {
        this.is_received = is_received;
    }

    public void setRec_arrive_time(String rec_arrive_time) {
        this.rec_arrive_time = rec_arrive_time;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setUnload_distance(String unload_distance) {
        this.unload_distance = unload_distance;
    }

    @Override
    public String toString() {
        // Prints all five fields in declaration order, and null values appear as the text null.
        return "OrderDetailsAssociate{" +
                "rec_arrive_time='" + rec_arrive_time + '\'' +
                ", dlvman_name='" + dlvman_name + '\'' +
                ", is_received='" + is_received + '\'' +
                ", unload_distance='" + unload_distance + '\'' +
                ", sign_type='" + sign_type + '\'' +
                '}';
    }
}
