/*
 * Holds one platform handover detail record: delivery header values, then three groups that each
 * pair a count with a list of orders, abnormal items or goods items. Only getters exist for the
 * header strings and qty_bar, so they keep whatever a deserializer or reflection puts into the
 * fields. toString prints every field, and each list is printed through its element type's own
 * toString.
 */
package com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 月台交接详情数据
 */

public class Data {
    /**
     * Header values such as pack count and amount total are kept as raw strings, so no number
     * parsing or formatting happens in this class.
     */
    private String pack_qty;
    private String dlvman_name;
    /**
     * qty_bar is the only BigDecimal here, while the field of the same name in OrderList is a
     * String.
     */
    private BigDecimal qty_bar;
    private String deliver_type;
    private String car_license;
    private String amt_sum;

    /**
     * Each count is stored apart from its list, and nothing in this class keeps orderCount equal
     * to orderList.size(), abnormalQty equal to abnormalList.size() or itemQty equal to
     * itemList.size().
     */
    private int orderCount;
    private List<OrderList> orderList;

    private int abnormalQty;
    private List<AbnormalList> abnormalList;

    private int itemQty;
    private List<ItemList> itemList;

    public List<AbnormalList> getAbnormalList() {
        return abnormalList;
    }

    public int getAbnormalQty() {
        return abnormalQty;
    }

    public String getAmt_sum() {
        return amt_sum;
    }

    public String getCar_license() {
        return car_license;
    }

    public String getDeliver_type() {
        return deliver_type;
    }

    public String getDlvman_name() {
        return dlvman_name;
    }

    public List<ItemList> getItemList() {
        return itemList;
    }

    public int getItemQty() {
        return itemQty;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public String getPack_qty() {
        return pack_qty;
    }

    public BigDecimal getQty_bar() {
        return qty_bar;
    }

    public void setAbnormalList(List<AbnormalList> abnormalList) {
        this.abnormalList = abnormalList;
    }

    public void setAbnormalQty(int abnormalQty) {
        this.abnormalQty = abnormalQty;
    }

    public void setItemList(List<ItemList> itemList) {
        this.itemList = itemList;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderList(List<OrderList> orderList) {
        this.orderList = orderList;
    }

    @Override
    public String toString() {
        // qty_bar is wrapped in quotes although it is a BigDecimal, and null fields print as the
        // word null. OrderList has no toString of its own, so its entries print in Object's
        // default class@hash form.
        return "Data{" +
                "pack_qty='" + pack_qty + '\'' +
                ", dlvman_name='" + dlvman_name + '\'' +
                ", qty_bar='" + qty_bar + '\'' +
                ", deliver_type='" + deliver_type + '\'' +
                ", car_license='" + car_license + '\'' +
                ", amt_sum='" + amt_sum + '\'' +
                ", orderCount=" + orderCount +
                ", orderList=" + orderList +
                ", abnormalQty=" + abnormalQty +
                ", abnormalList=" + abnormalList +
                ", itemQty=" + itemQty +
                ", itemList=" + itemList +
                '}';
    }
}
