package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

/**
 * Reply of cardispatchapply/getDeptList (its data is read by the car dispatch screens).
 */
public class DeptListResponse extends BaseResult<Object> {
}
