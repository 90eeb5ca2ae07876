/*
 * Holds one goods line: id, name, pack barcode, unit price, quantity and amount, all as strings.
 * No arithmetic happens here, so nothing checks that amt matches price times qty.
 */
package com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean;

public class ItemList {
    private String amt;
    private String item_id;
    private String item_name;
    private String packBar;
    /**
     * price and qty are kept as text exactly as received, and a caller must parse them before
     * doing any calculation.
     */
    private String price;
    private String qty;

    public String getAmt() {
        return amt;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getPackBar() {
        return packBar;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setPackBar(String packBar) {
        this.packBar = packBar;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    @Override
    public String toString() {
        // toString leaves out packBar, quotes only item_id and item_name, and prints price, qty
        // and amt unquoted, so an empty string shows as nothing between the separators.
        return "ItemList{" +
                "item_id='" + item_id + '\'' +
                ", price=" + price +
                ", qty=" + qty +
                ", amt=" + amt +
                ", item_name='" + item_name + '\'' +
                '}';
    }
}
