/*
 * Reply of lmsm-opt-server/app/dlv/custsearch/getCoList: data.rows is one page of a customer's orders.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class OrderListResponse extends BaseResult<CustPage<OrderHistoryRow>> {
}
