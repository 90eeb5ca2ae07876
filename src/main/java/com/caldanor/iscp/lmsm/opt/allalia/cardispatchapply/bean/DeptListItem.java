/*
 * A department that can use a car.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

public class DeptListItem {
    public String orgId;
    public String orgName;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }
}
