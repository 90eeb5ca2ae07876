/*
 * Reply of lmsm-opt-server/app/dlv/custsearch/getTransferOfRecords: data is the order's handover
 * records.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class OrderDetailsAssociateResponse extends BaseResult<List<OrderDetailsAssociate>> {
}
