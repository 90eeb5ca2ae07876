/*
 * The data of a paged custsearch list: one page of rows.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

import java.util.List;

public class CustPage<T> {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
