/*
 * Mutable pair of a route's id and display name. The list screen fills its route picker from the
 * names and uses the id to load that route's points.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean;

public class DistPointRut {

    private String rut_id;
    private String rut_name;

    public String getRut_id() {
        return rut_id;
    }

    public void setRut_id(String rut_id) {
        this.rut_id = rut_id;
    }

    public String getRut_name() {
        return rut_name;
    }

    public void setRut_name(String rut_name) {
        this.rut_name = rut_name;
    }
}
