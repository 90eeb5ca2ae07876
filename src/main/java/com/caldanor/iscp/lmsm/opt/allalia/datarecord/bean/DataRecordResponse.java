package com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

/**
 * Reply of dataIn/getPrevMil, dataIn/insert and dataIn/newRunInfo; getPrevMil fills prevMil and oilType.
 */
public class DataRecordResponse extends BaseResult<RecordInfo> {
}
