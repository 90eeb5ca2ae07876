/*
 * Reply of lmsm-opt-server/app/dlv/seconddelivery/initializeDataList and list: staged orders.
 */
package com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class SecondDeliveryResponse extends BaseResult<List<SecondDeliveryData>> {
}
