/*
 * Wraps the list of workbench modules; the list starts null, and toString prints it through each
 * WorkPlatModules entry's own toString.
 */
package com.caldanor.iscp.lmsm.navigation.bean;

import java.util.List;

public class WorkPlatData {
    public List<WorkPlatModules> modules;
    public List<WorkPlatModules> getModules() {
        return modules;
    }

    public void setModules(List<WorkPlatModules> modules) {
        this.modules = modules;
    }

    @Override
    public String toString() {
        return "WorkPlatData{" +
                "modules=" + modules +
                '}';
    }

}
