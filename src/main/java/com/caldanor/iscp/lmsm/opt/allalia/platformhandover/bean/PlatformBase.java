/*
 * Holds the delivery-note header that the handover screen shows. bindPlatformBase reads the
 * carrier name, bar count, car license and amount total for display, and keeps dist_ct_card and
 * whse_card for the NFC card check.
 */
package com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean;

/**
 * 月台交接配送单信息实体类
 */

public class PlatformBase {
    /**
     * amt_sum is a double, and the screen shows it through String.valueOf, so 1234.5 displays as
     * "1234.5" and 12345678.0 as "1.2345678E7".
     */
    private double amt_sum;
    /**
     * Some fields are public as well as having getters, so code can change them directly without
     * going through the setters.
     */
    public String car_license;
    public String dist_ct_card;
    private String dlvman_name;
    private String qty_bar;
    /**
     * whse_card is compared in onCardIdObtain with a scanned card id, both as stored and after
     * AppStorage.reverseString.
     */
    public String whse_card;

    public double getAmt_sum() {
        return amt_sum;
    }

    public String getCar_license() {
        return car_license;
    }

    public String getDist_ct_card() {
        return dist_ct_card;
    }

    public String getDlvman_name() {
        return dlvman_name;
    }

    public String getQty_bar() {
        return qty_bar;
    }

    public String getWhse_card() {
        return whse_card;
    }

    public void setAmt_sum(double amt_sum) {
        this.amt_sum = amt_sum;
    }

    public void setCar_license(String car_license) {
        this.car_license = car_license;
    }

    public void setDist_ct_card(String dist_ct_card) {
        this.dist_ct_card = dist_ct_card;
    }

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public void setQty_bar(String qty_bar) {
        this.qty_bar = qty_bar;
    }

    public void setWhse_card(String whse_card) {
        this.whse_card = whse_card;
    }
}
