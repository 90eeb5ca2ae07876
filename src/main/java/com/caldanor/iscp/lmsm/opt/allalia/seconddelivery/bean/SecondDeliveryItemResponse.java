/*
 * Reply of lmsm-opt-server/app/dlv/seconddelivery/item: the items of the staged orders.
 */
package com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class SecondDeliveryItemResponse extends BaseResult<List<SecondDeliveryDataItem>> {
}
