/*
 * Carries one gift cigarette line as three Strings (code, name, quantity) with plain getters and
 * setters; qty has to be parsed by the caller before any arithmetic, and there is no toString
 * override.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

/**
 * 赠送卷烟数据
 */

public class PromoItem {
    public String promoItemId; //条烟编码
    public String promoItemName; //条烟名称
    public String qty; //条烟支数

    public String getPromoItemId() {
        return promoItemId;
    }

    public String getPromoItemName() {
        return promoItemName;
    }

    public String getQty() {
        return qty;
    }

    public void setPromoItemId(String promoItemId) {
        this.promoItemId = promoItemId;
    }

    public void setPromoItemName(String promoItemName) {
        this.promoItemName = promoItemName;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
