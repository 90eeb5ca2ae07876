/*
 * Reply of lmsm-opt-server/app/dlv/custstatus/getStatus: data.status "04" marks a deregistered
 * customer.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class CustResponse extends BaseResult<Cust> {
}
