/*
 * Reply of lmsm-opt-server/app/dlv/custsearch/getTransferOfImage (and of the other photo lists
 * that reuse it): data is the list of Base64 images.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class OrderDetailsAssociateImageResponse extends BaseResult<List<OrderDetailsAssociateImage>> {
}
