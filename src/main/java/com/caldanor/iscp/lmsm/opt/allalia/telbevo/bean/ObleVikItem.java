/*
 * Carries one order line of a package as strings: the item id and name, the amount, price, the two
 * bar codes and the owning package id. The accessors read and write the public fields directly.
 */
package com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean;

public class ObleVikItem {
    public String item_id;
    public String item_name;
    /**
     * The amount and price are text, so callers must parse them before doing any arithmetic.
     */
    public String amt;
    public String pack_bar;
    public String qty_bar;
    public String pkg_id;
    public String price;

    public String getAmt() {
        return amt;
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

    public String getPkg_id() {
        return pkg_id;
    }

    public String getPrice() {
        return price;
    }

    public String getQty_bar() {
        return qty_bar;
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

    public void setPack_bar(String pack_bar) {
        this.pack_bar = pack_bar;
    }

    public void setPkg_id(String pkg_id) {
        this.pkg_id = pkg_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQty_bar(String qty_bar) {
        this.qty_bar = qty_bar;
    }
}
