/*
 * Represents one SKU line of an order on a delivery list: public fields plus plain getters and
 * setters, with toString for logging. The line's amount, unit price and ordered quantity are
 * stored side by side, and nothing here ties them together.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download;

/**
 * 配送清单列表下载 - SKU列表 实体类
 */
public class ItemInfo {
    /**
     * 订单号码
     */
    public String co_num;
    /**
     * 商品ID
     */
    public String item_id;
    /**
     * 商品名称
     */
    public String item_name;
    /**
     * 客户ID
     */
    public String cust_id;
    /**
     * 配送单号
     */
    public String dist_num;
    /**
     * 条码信息
     */
    public String pack_bar;
    /**
     * 是否商品异常
     */
    public String is_abnormal;
    /**
     * 下单数量
     */
    public int qty_ord;
    /**
     * 订单条目金额
     */
    public double amt;
    /**
     * 商品价格
     */
    public double price;

    /**
     * amt is not derived from price times qty_ord. With price 12.5 and qty_ord 4, the stored amt
     * is whatever was set, not necessarily 50.0, so a caller that needs them consistent must set
     * all three.
     */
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

    /**
     * is_abnormal is a String flag, and no fixed set of values is enforced here.
     */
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

    public int getQty_ord() {
        return qty_ord;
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

    public void setQty_ord(int qty_ord) {
        this.qty_ord = qty_ord;
    }

    /**
     * Omits cust_id, dist_num and pack_bar, so two lines belonging to different customers or lists
     * can produce identical log output.
     */
    @Override
    public String toString() {
        return "ItemInfo{" +
                "qty_ord=" + qty_ord +
                ", item_id='" + item_id + '\'' +
                ", price=" + price +
                ", is_abnormal='" + is_abnormal + '\'' +
                ", amt=" + amt +
                ", item_name='" + item_name + '\'' +
                ", co_num='" + co_num + '\'' +
                '}';
    }
}
