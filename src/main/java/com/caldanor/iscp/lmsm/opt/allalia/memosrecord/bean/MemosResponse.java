/*
 * Reply of lmsm-opt-server/app/dlv/memos/getRecord: data is the customer's memo records of the run.
 */
package com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class MemosResponse extends BaseResult<List<MemosRecord>> {
}
