/*
 * Reply of lmsm-opt-server/app/dlv/fingerprint/list: the stored fingerprints of the asked
 * customers.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class CustFingerResponse extends BaseResult<List<CustFingerData>> {
}
