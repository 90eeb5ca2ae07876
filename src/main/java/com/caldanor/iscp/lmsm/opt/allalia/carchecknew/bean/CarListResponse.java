package com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/**
 * Reply of app/dlv/carcheck/getCarList: the cars a check can be made for.
 */
public class CarListResponse extends BaseResult<List<Car>> {
}
