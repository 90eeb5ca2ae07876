/*
 * Records one is_download flag, kept as a String, for each dist_num, with plain accessors and a
 * toString. It holds no other trip data.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean;

/**
 * 车次下载状态表
 */

public class LocalTask {
    //车次
    public String dist_num;
    //是否已经下载
    public String is_download;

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

    /**
     * An unset field prints as dist_num='null', not as an empty value.
     */
    @Override
    public String toString() {
        return "LocalTask{" +
                "dist_num='" + dist_num + '\'' +
                ", is_download='" + is_download + '\'' +
                '}';
    }
}
