/*
 * Reply of lmsm-opt-server/app/dlv/obderen/getOption: data is the questionnaire's questions with
 * their answer lines.
 */
package com.caldanor.iscp.lmsm.opt.allalia.obderen.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class ObdeRenResponse extends BaseResult<List<ObdeRenOption>> {
}
