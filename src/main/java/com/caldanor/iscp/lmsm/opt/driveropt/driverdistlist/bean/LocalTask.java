/*
 * Pairs a delivery order number with a string download flag; both start null and are set directly
 * or through setters, without checks.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean;

/**
 * 本地配送单
 */
public class LocalTask {
    public String dist_num;       //配送单号
    public String is_download;    //是否下载

    public String getDist_num() {
        return dist_num;
    }

    public String getIs_download() {
        return is_download;
    }

    public void setDist_num(String dist_num) {
        this.dist_num = dist_num;
    }

    public void setIs_download(String is_download) {
        this.is_download = is_download;
    }
}
