/*
 * Groups ReverseCo entries under one distNum. coList stays null until set and is stored by
 * reference, not copied.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.bean;

import java.util.List;

public class ReverseResponseData {
    private String distNum;
    private List<ReverseCo> coList;

    public String getDistNum() {
        return distNum;
    }

    public void setDistNum(String distNum) {
        this.distNum = distNum;
    }

    public List<ReverseCo> getCoList() {
        return coList;
    }

    public void setCoList(List<ReverseCo> coList) {
        this.coList = coList;
    }
}
