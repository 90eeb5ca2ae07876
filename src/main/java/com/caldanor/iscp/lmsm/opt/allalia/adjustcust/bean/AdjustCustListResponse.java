/*
 * Typed reply of the route-list call: BaseResult's data is a RutPage, and its rows hold one page
 * of routes, null until set.
 */
package com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/** Reply of app/dlv/adjustcust/getRutListData: one page of routes in data.rows. */
public class AdjustCustListResponse extends BaseResult<AdjustCustListResponse.RutPage> {

    public static class RutPage {
        private List<AdjustCustRutRows> rows;

        public List<AdjustCustRutRows> getRows() {
            return rows;
        }

        public void setRows(List<AdjustCustRutRows> rows) {
            this.rows = rows;
        }
    }
}
