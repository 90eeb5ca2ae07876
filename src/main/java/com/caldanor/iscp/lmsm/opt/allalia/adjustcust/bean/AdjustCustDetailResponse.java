package com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/** Reply of app/dlv/adjustcust/getRutCustListData: the customers of one route in delivery order. */
public class AdjustCustDetailResponse extends BaseResult<List<AdjustCustDetailData>> {
}
