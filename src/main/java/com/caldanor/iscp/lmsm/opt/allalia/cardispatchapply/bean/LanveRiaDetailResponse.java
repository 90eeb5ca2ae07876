/*
 * Reply of lmsm-opt-server/app/dlv/cardispatchapply/getDispatchDetail.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

/**
 * Data is one LanveRiaDetail object, not a list; code and message come from BaseResult.
 */
public class LanveRiaDetailResponse extends BaseResult<LanveRiaDetail> {
}
