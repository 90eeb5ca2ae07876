package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/**
 * Reply of cardispatchapply/getCarList.
 */
public class CarListResponse extends BaseResult<List<CarListItem>> {
}
