/*
 * A plain record of one item line: ids, a name, a price, an ordered quantity, an amount and a text
 * flag. Fields are public and also have getters and setters that only read or assign. No value is
 * derived from another, so each one must be set on its own.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

public class ItemInfo {
    /**
     * Public fields allow direct writes that bypass the setters; since the setters only assign,
     * the result is the same either way.
     */
    public double amt;
    public String co_num;
    public String cust_id;
    public String dist_num;
    /**
     * The flag is a free-form string with no allowed set of values enforced here.
     */
    public String is_abnormal;
    public String item_id;
    public String item_name;
    public String pack_bar;
    /**
     * price, qty_ord and amt are independent: setting price 2.5 and qty_ord 4 leaves amt at
     * whatever was last set, 0.0 if never, since nothing computes 10.0 here.
     */
    public double price;
    public int qty_ord;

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

    @Override
    public String toString() {
        // The string form leaves out cust_id, dist_num and pack_bar, so those three never appear
        // in logged output from this method.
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
