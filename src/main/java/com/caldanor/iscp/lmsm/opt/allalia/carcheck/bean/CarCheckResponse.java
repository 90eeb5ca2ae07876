package com.caldanor.iscp.lmsm.opt.allalia.carcheck.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/**
 * Reply of app/dlv/carcheck/getDistNumList: the dispatch notes and cars of a date.
 */
public class CarCheckResponse extends BaseResult<List<CarCheckData>> {
}
