package com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean;

/** One person (driver or deliverer) offered for a reassignment: id and name. */
public class PersonnelData {
    private String orgId;
    private String orgName;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
