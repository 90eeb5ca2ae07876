package com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.Map;

/** Reply of app/dlv/adjustmission/getInitializeData: a map with deliverList and regionList. */
public class AdjustMissionInitializeResponse extends BaseResult<Map<String, Object>> {
}
