/*
 * Reply of lmsm-opt-server/app/dlv/custshop/downloadCustShopByDocId (and downloadCustShop): shop
 * photos with their Base64 content in file_str.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class DownloadCustShopResponse extends BaseResult<List<CustShop>> {
}
