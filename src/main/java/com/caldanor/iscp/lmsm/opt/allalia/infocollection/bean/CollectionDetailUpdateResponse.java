/*
 * Reply of lmsm-opt-server/app/dlv/datacollection/baseEdit and locationSave; code and message are
 * read.
 */
package com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class CollectionDetailUpdateResponse extends BaseResult<Object> {
}
