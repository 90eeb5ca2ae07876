package com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/**
 * Reply of app/dlv/carcheck/getCarCheckList: the checks of a date, one row per car.
 */
public class CarCheckListResponse extends BaseResult<List<CarCheckListItem>> {
}
