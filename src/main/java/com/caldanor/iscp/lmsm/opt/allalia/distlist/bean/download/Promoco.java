/*
 * A plain record tying a co_num to a promo item id, name and quantity. Its public fields also have
 * getters and setters that only read or assign.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

public class Promoco {
    public String co_num;
    public String promoitem_id;
    public String promoitem_name;
    /**
     * The quantity is a string, so "3", "3.0" and "" are all stored alike; callers must parse it
     * before doing arithmetic.
     */
    public String qty;

    public String getCo_num() {
        return co_num;
    }

    public String getPromoitem_id() {
        return promoitem_id;
    }

    public String getPromoitem_name() {
        return promoitem_name;
    }

    public String getQty() {
        return qty;
    }

    public void setCo_num(String co_num) {
        this.co_num = co_num;
    }

    public void setPromoitem_id(String promoitem_id) {
        this.promoitem_id = promoitem_id;
    }

    public void setPromoitem_name(String promoitem_name) {
        this.promoitem_name = promoitem_name;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    @Override
    public String toString() {
        // A fresh instance prints as Promoco{co_num='null', promoitem_id='null',
        // promoitem_name='null', qty='null'}.
        return "Promoco{" +
                "co_num='" + co_num + '\'' +
                ", promoitem_id='" + promoitem_id + '\'' +
                ", promoitem_name='" + promoitem_name + '\'' +
                ", qty='" + qty + '\'' +
                '}';
    }
}
