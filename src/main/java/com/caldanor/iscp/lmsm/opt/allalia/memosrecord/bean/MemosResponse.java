/*
 * Reply of lmsm-opt-server/app/dlv/memos/getRecord: data holds the memos of a customer.
 */
package com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class MemosResponse extends BaseResult<List<MemosRecord>> {
}
