package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/**
 * Reply whose data is a list of stored images (doc_id, base_str).
 */
public class OrderDetailsAssociateImageResponse extends BaseResult<List<OrderDetailsAssociateImage>> {
}
