/*
 * Reply of lmsm-opt-server/app/dlv/custconfirm/unloadHandle and unloadHandoverHandle for the batch
 * temporary storage; only the code is read.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class CustTemporaryResponse extends BaseResult<Object> {
}
