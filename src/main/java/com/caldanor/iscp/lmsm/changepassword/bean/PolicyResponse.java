/*
 * Reply of lmsm-opt-server/app/user/getPwdRule: data is the password policy.
 */
package com.caldanor.iscp.lmsm.changepassword.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class PolicyResponse extends BaseResult<Policy> {
}
