/*
 * Carries one page of the information-collection list as a list of CollectionRows plus an int
 * total; the two are set separately, so nothing ties total to rows.size().
 */
package com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean;

import java.util.List;

//信息采集列表数据

public class CollectionData {

    private List<CollectionRows> rows;
    private int total;

    public List<CollectionRows> getRows() {
        return rows;
    }

    public void setRows(List<CollectionRows> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
