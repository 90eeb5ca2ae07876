/*
 * Describes one workbench module by id, name and title plus its list of WorkPlatFunctions, so
 * WorkPlatData, modules and functions form a two-level tree. The functions list starts null, and
 * setFunctions and getFunctions pass the same list reference through, so callers share one list.
 */
package com.caldanor.iscp.lmsm.navigation.bean;

import java.util.List;

public class WorkPlatModules {
    public String module_id;
    public String module_name;
    public String module_title;
    public List<WorkPlatFunctions> functions;

    public List<WorkPlatFunctions> getFunctions() {
        return functions;
    }

    public String getModule_id() {
        return module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_title() {
        return module_title;
    }

    public void setFunctions(List<WorkPlatFunctions> functions) {
        this.functions = functions;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_title(String module_title) {
        this.module_title = module_title;
    }

    @Override
    public String toString() {
        // Nests each function's own toString inside the functions list output, so printing a
        // WorkPlatData prints the whole tree.
        return "WorkPlatModules{" +
                "module_id='" + module_id + '\'' +
                ", module_name='" + module_name + '\'' +
                ", module_title='" + module_title + '\'' +
                ", functions=" + functions +
                '}';
    }
}
