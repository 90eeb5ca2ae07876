/*
 * Reply of lmsm-opt-server/app/dlv/obderen/getOption: data holds the check questions.
 */
package com.caldanor.iscp.lmsm.opt.allalia.obderen.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class ObdeRenResponse extends BaseResult<List<ObdeRenOption>> {
}
