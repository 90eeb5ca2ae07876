/*
 * Holds one parameter record as four strings, a code, a value, a name and a description, each
 * reachable both as a public field and through its plain getter and setter.
 */
package com.caldanor.iscp.lmsm.login.bean.userinfo;

public class TermParam {
    /**
     * All four fields start null and are stored as given; nothing here checks, trims or converts
     * them.
     */
    public String paramCode;
    public String paramValue;
    public String paramName;
    public String paramDesc;

    public String getParamCode() {
        return paramCode;
    }

    public String getParamDesc() {
        return paramDesc;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public void setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
