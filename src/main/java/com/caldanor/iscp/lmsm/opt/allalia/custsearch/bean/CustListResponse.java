/*
 * Reply of lmsm-opt-server/app/dlv/custsearch/getRetailList: data.rows is one page of retail customers.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class CustListResponse extends BaseResult<CustPage<CustSearchRow>> {
}
