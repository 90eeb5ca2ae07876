/*
 * Reply of lmsm-opt-server/app/dlv/platformhandover/getData; only logged.
 */
package com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class PlatformHandoverResponse extends BaseResult<Object> {
}
