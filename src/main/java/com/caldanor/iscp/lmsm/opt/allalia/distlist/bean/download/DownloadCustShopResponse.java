/*
 * Reply of lmsm-opt-server/app/dlv/custshop/downloadCustShop and downloadCustShopByDocId: data is
 * the customer's shop photos.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class DownloadCustShopResponse extends BaseResult<List<CustShop>> {
}
