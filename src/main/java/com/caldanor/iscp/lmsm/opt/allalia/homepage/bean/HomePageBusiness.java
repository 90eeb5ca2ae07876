/*
 * Holds one business entry as a status plus label, detail and time text, all kept in public
 * mutable fields with matching accessors. Callers either create it empty and fill it through
 * setters, or pass all four values to the full constructor. Nothing is validated, so any field may
 * be null.
 */
package com.caldanor.iscp.lmsm.opt.allalia.homepage.bean;

public class HomePageBusiness {
    public BusinessStatus active;
    public String businessLabel;
    public String businessDetail;
    public String businessTime;

    public HomePageBusiness() {
    }

    public String getBusinessDetail() {
        return businessDetail;
    }

    public String getBusinessLabel() {
        return businessLabel;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    /**
     * The name suggests a boolean, but this returns the three-way BusinessStatus, which may be
     * null if it was never set.
     */
    public BusinessStatus isActive() {
        return active;
    }

    public void setActive(BusinessStatus active) {
        this.active = active;
    }

    public void setBusinessDetail(String businessDetail) {
        this.businessDetail = businessDetail;
    }

    public void setBusinessLabel(String businessLabel) {
        this.businessLabel = businessLabel;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    @Override
    public String toString() {
        return "HomePageBusiness{" +
                "active=" + active +
                ", businessLabel='" + businessLabel + '\'' +
                ", businessDetail='" + businessDetail + '\'' +
                ", businessTime='" + businessTime + '\'' +
                '}';
    }

    public HomePageBusiness(BusinessStatus active, String businessLabel, String businessDetail, String businessTime) {
        this.active = active;
        this.businessLabel = businessLabel;
        this.businessDetail = businessDetail;
        this.businessTime = businessTime;
    }
}
