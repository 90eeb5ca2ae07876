/*
 * Reply of lmsm-opt-server/app/dlv/custsearch/getOrderDetailsHeadOne: data is the order header.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class OrderDetailsHeadResponse extends BaseResult<OrderDetailsHead> {
}
