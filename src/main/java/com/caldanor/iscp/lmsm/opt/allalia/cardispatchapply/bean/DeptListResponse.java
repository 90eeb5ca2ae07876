/*
 * Reply of lmsm-opt-server/app/dlv/cardispatchapply/getDeptList.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/**
 * Data is a list of DeptListItem entries, each a department id with its name.
 */
public class DeptListResponse extends BaseResult<List<DeptListItem>> {
}
