package com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/** Reply of app/dlv/adjustmission/getEditList for QUERY_DRIVER and QUERY_DLVMAN: the people found. */
public class PersonnelDataResponse extends BaseResult<List<PersonnelData>> {
}
