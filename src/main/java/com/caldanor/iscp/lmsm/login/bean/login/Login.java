/*
 * Reply of lmsm-opt-server/sso/login, also built locally by the offline login: code 1 means
 * success. The server may fill msg instead of message, so callers fall back to msg when message
 * is null.
 */
package com.caldanor.iscp.lmsm.login.bean.login;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class Login extends BaseResult<Object> {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
