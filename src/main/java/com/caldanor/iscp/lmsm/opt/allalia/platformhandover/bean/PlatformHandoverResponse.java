/*
 * Reply of lmsm-opt-server/app/dlv/platformhandover/getData: data is the handover summary of one
 * delivery note. The repository only logs it; the header it shows comes from LOCAL_DIST.
 */
package com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class PlatformHandoverResponse extends BaseResult<Data> {
}
