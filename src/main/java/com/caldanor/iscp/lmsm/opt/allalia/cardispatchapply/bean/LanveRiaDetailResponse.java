package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

/**
 * Reply of cardispatchapply/getDispatchDetail (its data is read by the car dispatch screens).
 */
public class LanveRiaDetailResponse extends BaseResult<Object> {
}
