/*
 * Reply of lmsm-opt-server/app/dlv/custstatus/getStatus: data is the customer's status ("04" =
 * deregistered).
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class CustResponse extends BaseResult<Cust> {
}
