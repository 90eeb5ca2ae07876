package com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/** Reply of app/dlv/adjustmission/getEditList for QUERY_LICENSE_NUMBER: the vehicles found. */
public class LicensePlateNumberListResponse extends BaseResult<List<LicensePlateNumberData>> {
}
