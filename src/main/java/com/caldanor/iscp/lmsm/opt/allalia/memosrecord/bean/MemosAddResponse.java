/*
 * Reply of lmsm-opt-server/app/dlv/memos/insertRecord: data is the new bill id.
 */
package com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class MemosAddResponse extends BaseResult<String> {
}
