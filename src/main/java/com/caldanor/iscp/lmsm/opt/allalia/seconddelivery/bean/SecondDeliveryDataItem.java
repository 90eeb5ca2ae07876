/*
 * Holds one item line of a delivery order as a mutable bean with a plain getter and setter per
 * field and no checks. price and amt are stored separately, and no amount is computed from price
 * and qty here. qty is a String, so callers must parse it themselves.
 */
package com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean;

/**
 * 二次配送  根据配送单得到的明细  物品信息
 */
public class SecondDeliveryDataItem {
    private String dist_num;    //配送单号
    private String cust_id;      //客户代码
    private String co_num;       //采购单号
    private String item_id;      // 物品代码
    private String item_name;    //物品名称
    private String qty;          //数量（箱）
    private String pack_bar;     //条包装条码
    private double price;          //价格
    private double amt;            //金额
    /**
     * is_abnormal is a raw String; this class applies no Y check, so any value or null can be
     * stored.
     */
    private String is_abnormal;  //是否拍照存证 Y需要
    public double getAmt() {
        return amt;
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

    public String getIs_abnormal() {
        return is_abnormal;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getPack_bar() {
        return pack_bar;
    }

    public double getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public void setAmt(double amt) {
        this.amt = amt;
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

    public void setIs_abnormal(String is_abnormal) {
        this.is_abnormal = is_abnormal;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setPack_bar(String pack_bar) {
        this.pack_bar = pack_bar;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * Lists fields in declaration order except pack_bar, which is not printed. Unlike the delivery
     * bean, price and amt are quoted too, so a price of 12.5 prints as price='12.5' and an unset
     * amt as amt='0.0'.
     */
    @Override
    public String toString() {
        return "SecondDeliveryDataItem{" +
                "dist_num='" + dist_num + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", co_num='" + co_num + '\'' +
                ", item_id='" + item_id + '\'' +
                ", item_name='" + item_name + '\'' +
                ", qty='" + qty + '\'' +
                ", price='" + price + '\'' +
                ", amt='" + amt + '\'' +
                ", is_abnormal='" + is_abnormal + '\'' +
                '}';
    }
}
