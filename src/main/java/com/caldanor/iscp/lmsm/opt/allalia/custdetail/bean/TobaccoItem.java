/*
 * Holds one delivered cigarette line: code and name, pack spec, signed quantity, unit price, line
 * total, a photo reference, and separate counts for financial exchange, temporary promotion and
 * on-site return. Public fields and plain accessors store values unchanged; counts are Strings and
 * money is double, and toString prints everything for logging.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

/**
 * 配送卷烟数据
 */

public class TobaccoItem {

    public String itemId; //条烟编码
    public String itemName; //条烟名称
    public String packBar; //包装规格
    public String qtyBar; //签收条数
    public double price; // 条烟单价
    /**
     * amtSum is stored as set; nothing in this class derives it from price and qtyBar, so with
     * price 25.0 and qtyBar "4" it stays 0.0 until setAmtSum(100.0) is called.
     */
    public double amtSum; // 合计
    public String photo; // 照片
    /**
     * exchangeQtyBar, tempQtyBar and returnQtyBar are independent strings; no method here adds
     * them to or subtracts them from qtyBar.
     */
    public String exchangeQtyBar; //财务换货条数
    public String tempQtyBar; //临促维护条数
    public String returnQtyBar; //现场退货条数

    public double getAmtSum() {
        return amtSum;
    }

    public String getExchangeQtyBar() {
        return exchangeQtyBar;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPackBar() {
        return packBar;
    }

    public String getPhoto() {
        return photo;
    }

    public double getPrice() {
        return price;
    }

    public String getQtyBar() {
        return qtyBar;
    }

    public String getReturnQtyBar() {
        return returnQtyBar;
    }

    public String getTempQtyBar() {
        return tempQtyBar;
    }

    public void setAmtSum(double amtSum) {
        this.amtSum = amtSum;
    }

    public void setExchangeQtyBar(String exchangeQtyBar) {
        this.exchangeQtyBar = exchangeQtyBar;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPackBar(String packBar) {
        this.packBar = packBar;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQtyBar(String qtyBar) {
        this.qtyBar = qtyBar;
    }

    public void setReturnQtyBar(String returnQtyBar) {
        this.returnQtyBar = returnQtyBar;
    }

    public void setTempQtyBar(String tempQtyBar) {
        this.tempQtyBar = tempQtyBar;
    }

    @Override
    public String toString() {
        // Unlike CustDetail and DistPoint, the doubles are quoted here too, so price 12.5 prints
        // as price='12.5'.
        return "TobaccoItem{" +
                "itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", packBar='" + packBar + '\'' +
                ", qtyBar='" + qtyBar + '\'' +
                ", price='" + price + '\'' +
                ", amtSum='" + amtSum + '\'' +
                ", photo='" + photo + '\'' +
                ", exchangeQtyBar='" + exchangeQtyBar + '\'' +
                ", tempQtyBar='" + tempQtyBar + '\'' +
                ", returnQtyBar='" + returnQtyBar + '\'' +
                '}';
    }
}
