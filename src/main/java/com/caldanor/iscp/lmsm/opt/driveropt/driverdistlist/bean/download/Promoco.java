/*
 * Links an order to one empty-bottle item to be collected. It uses public fields with plain
 * getters and setters, and toString covers all four.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download;

/**
 * 配送清单列表下载 - 订单对应的待取空瓶商品 实体类
 */
public class Promoco {
    /**
     * 订单号码
     */
    public String co_num;
    /**
     * 商品ID
     */
    public String promoitem_id;
    /**
     * 商品名称
     */
    public String promoitem_name;
    /**
     * 取空瓶数量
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

    /**
     * qty is a String, so it must be parsed before any counting, and toString prints it quoted
     * like text, for example qty='3'.
     */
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
        return "Promoco{" +
                "co_num='" + co_num + '\'' +
                ", promoitem_id='" + promoitem_id + '\'' +
                ", promoitem_name='" + promoitem_name + '\'' +
                ", qty='" + qty + '\'' +
                '}';
    }
}
