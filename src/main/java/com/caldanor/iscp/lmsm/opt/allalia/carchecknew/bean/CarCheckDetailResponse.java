package com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/**
 * Reply of app/dlv/carcheck/getCarCheckDetail and getCarCheckItem: one detail per check type.
 */
public class CarCheckDetailResponse extends BaseResult<List<CarCheckDetail>> {
}
