/*
 * Reply of lmsm-opt-server/app/dlv/datacollection/forEdit: data holds the customer to edit.
 */
package com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class CollectionDetailResponse extends BaseResult<CollectionDetailData> {
}
