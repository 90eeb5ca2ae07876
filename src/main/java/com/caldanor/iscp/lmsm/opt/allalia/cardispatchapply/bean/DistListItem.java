/*
 * A delivery note a dispatch can be linked to.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean;

public class DistListItem {
    public String dist_num;
    public String dist_date;
    public String rut_name;

    public String getDist_num() {
        return dist_num;
    }

    public String getDist_date() {
        return dist_date;
    }

    public String getRut_name() {
        return rut_name;
    }
}
