package com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/** Reply of app/dlv/adjustmission/getMissionList: the tasks of one day. */
public class AdjustMissionListResponse extends BaseResult<List<AdjustMissionListData>> {
}
