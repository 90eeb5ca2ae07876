/*
 * Reply of lmsm-opt-server/app/dlv/datacollection/getCollectionData: data is one page of customers (rows, total).
 */
package com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class CollectionListResponse extends BaseResult<CollectionData> {
}
