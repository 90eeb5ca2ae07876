package com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

/**
 * Reply of dataIn/getInfoNum: info_num and this_mil of the dispatch note's run record.
 */
public class DataRecordInfoResponse extends BaseResult<RecordInfo> {
}
