/*
 * Reply of lmsm-opt-server/app/dlv/cardispatchapply/getDispatchStart.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

/**
 * Data is a single LanveRiaStartDetail, the open dispatch the closing form is filled from.
 */
public class LanveRiaStartDetailResponse extends BaseResult<LanveRiaStartDetail> {
}
