package com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

/** Reply of app/dlv/adjustcust/saveCustDist: code and message only. */
public class AdjustCustUpdateResponse extends BaseResult<Object> {
}
