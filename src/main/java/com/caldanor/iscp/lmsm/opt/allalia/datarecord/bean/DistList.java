/*
 * Wraps a list of Dist rows. rows stays null until setRows is called, and getRows returns the
 * stored list itself.
 */
package com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean;

import java.util.List;

public class DistList {

    private List<Dist> rows;

    public List<Dist> getRows() {
        return rows;
    }

    public void setRows(List<Dist> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "DistList{" +
                "rows=" + rows +
                '}';
    }
}
