/*
 * Carries one entry of a ReverseResponseData list. co_num and cust_id identify it, and seq and
 * new_seq hold two int positions.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.bean;

public class ReverseCo {
    private String co_num;
    private String cust_id;
    private int seq; //原序号
    /**
     * Both positions default to 0 when unset, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private int new_seq; //新序号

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

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getNew_seq() {
        return new_seq;
    }

    public void setNew_seq(int new_seq) {
        this.new_seq = new_seq;
    }
}
