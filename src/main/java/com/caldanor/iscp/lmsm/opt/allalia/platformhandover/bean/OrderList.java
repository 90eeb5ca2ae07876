/*
 * Holds one order row for the handover order list: customer name, bar quantity and sequence, all
 * strings. It has no toString override, so Data.toString prints each entry as an object identity.
 */
package com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean;

/**
 * 订单信息
 */

public class OrderList {
    private String cust_name;
    private String qty_bar;
    private String seq;

    public String getCust_name() {
        return cust_name;
    }

    public String getQty_bar() {
        return qty_bar;
    }

    public String getSeq() {
        return seq;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public void setQty_bar(String qty_bar) {
        this.qty_bar = qty_bar;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
