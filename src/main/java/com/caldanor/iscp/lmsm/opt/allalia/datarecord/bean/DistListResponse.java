package com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

/**
 * Reply of dataIn/getRecordDist: the date's dispatch notes in data.rows.
 */
public class DistListResponse extends BaseResult<DistList> {
}
