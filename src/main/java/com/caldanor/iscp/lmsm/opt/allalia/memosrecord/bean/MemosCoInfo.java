/*
 * Holds the figures for one CO entry as plain mutable fields with matching getters and setters.
 * MemosAddActivity receives a list of these from MemosViewModel, but it only reads getCoNum, to
 * show the first CO number and to fill its CO selection dialog.
 */
package com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean;

public class MemosCoInfo {

    public String coNum;
    public int qtyBar;
    public int abnormalQtyBar;
    public int normalQtyBar;
    public double amt;

    public int getAbnormalQtyBar() {
        return abnormalQtyBar;
    }

    public double getAmt() {
        return amt;
    }

    public String getCoNum() {
        return coNum;
    }

    public int getNormalQtyBar() {
        return normalQtyBar;
    }

    public int getQtyBar() {
        return qtyBar;
    }

    public void setAbnormalQtyBar(int abnormalQtyBar) {
        this.abnormalQtyBar = abnormalQtyBar;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public void setCoNum(String coNum) {
        this.coNum = coNum;
    }

    public void setNormalQtyBar(int normalQtyBar) {
        this.normalQtyBar = normalQtyBar;
    }

    public void setQtyBar(int qtyBar) {
        this.qtyBar = qtyBar;
    }
}
