/*
 * Reply of lmsm-opt-server/app/dlv/custsearch/getAllCommodity and getAbnormalList: data is the
 * list of goods lines.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class OrderDetailsFootResponse extends BaseResult<List<OrderDetailsFoot>> {
}
