package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/**
 * Reply of the photo endpoints: a list of {doc_id, base_str}.
 */
public class OrderDetailsAssociateImageResponse extends BaseResult<List<OrderDetailsAssociateImage>> {
}
