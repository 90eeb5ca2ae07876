/*
 * Reply of lmsm-opt-server/app/dlv/distpoint/getRut: data is the routes that can hold delivery points.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class DistPointRutResponse extends BaseResult<List<DistPointRut>> {
}
