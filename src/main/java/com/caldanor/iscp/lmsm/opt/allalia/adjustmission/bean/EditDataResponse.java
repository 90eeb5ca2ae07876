package com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

/** Reply of app/dlv/adjustmission/getEditData: data is 1 when the task was changed. */
public class EditDataResponse extends BaseResult<Integer> {
}
