/*
 * Reply of lmsm-opt-server/app/dlv/distpoint/list: data is the delivery points of a route.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class DistPointResponse extends BaseResult<List<DistPoint>> {
}
