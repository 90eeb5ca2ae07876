/*
 * Reply of lmsm-opt-server/app/dlv/custseqreverse/reverse: data holds the new route order.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class ReverseResponse extends BaseResult<ReverseResponseData> {
}
