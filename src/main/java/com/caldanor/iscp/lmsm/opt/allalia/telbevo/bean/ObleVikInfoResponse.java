/*
 * Reply of lmsm-opt-server/app/dlv/telbevo/getPkgInfo: data is the scanned package's order, its
 * items, life steps and pack positions.
 */
package com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class ObleVikInfoResponse extends BaseResult<ObleVikInfo> {
}
