/*
 * Holds one line item of an order: item name, quantity, price, amount and pack_bar. All values are
 * strings, so sums or price checks need parsing and this class enforces no link between them.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

public class OrderDetailsFoot {
    private String item_name;
    private String qty_bar;
    private String price;
    private String amt_sum;
    /**
     * Has a getter and setter but is left out of toString.
     */
    private String pack_bar;

    public String getAmt_sum() {
        return amt_sum;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getPack_bar() {
        return pack_bar;
    }

    public String getPrice() {
        return price;
    }

    public String getQty_bar() {
        return qty_bar;
    }

    public void setAmt_sum(String amt_sum) {
        this.amt_sum = amt_sum;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setPack_bar(String pack_bar) {
        this.pack_bar = pack_bar;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQty_bar(String qty_bar) {
        this.qty_bar = qty_bar;
    }

    @Override
    public String toString() {
        // Covers four of the five fields. pack_bar is missing, so log output does not show it.
        return "OrderDetailsFoot{" +
                "item_name='" + item_name + '\'' +
                ", qty_bar='" + qty_bar + '\'' +
                ", price='" + price + '\'' +
                ", amt_sum='" + amt_sum + '\'' +
                '}';
    }
}
