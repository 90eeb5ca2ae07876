/*
 * Reply of lmsm-opt-server/app/driver/navioverview/custlist, also built from the local task: data
 * holds the stops of the map overview.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.navigationoverview.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class OverViewResponse extends BaseResult<List<OverViewCust>> {
}
