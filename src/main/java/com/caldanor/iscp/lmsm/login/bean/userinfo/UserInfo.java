/*
 * Reply of lmsm-opt-server/app/user/getuserinfo: code 1 means success, data carries the profile,
 * terminal parameters and dictionaries.
 */
package com.caldanor.iscp.lmsm.login.bean.userinfo;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class UserInfo extends BaseResult<UserInfoData> {
}
