/*
 * Reply of lmsm-opt-server/app/dlv/syncdist/syncDist: data holds the server state of the orders
 * and their handover records.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class SyncResponse extends BaseResult<SyncResponseData> {
}
