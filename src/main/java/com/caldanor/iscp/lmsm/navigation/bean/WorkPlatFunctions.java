/*
 * Describes one function inside a workbench module: its id, name, title, route, icon, an extra
 * image name and an integer tips count, all public and changed through matching getters and
 * setters. Only the icon and image names have defaults, so the other strings start null and
 * function_tips starts at zero.
 */
package com.caldanor.iscp.lmsm.navigation.bean;

public class WorkPlatFunctions {
    public String function_icon = "ic_deliver";
    public String function_route;
    public String function_name;

    public int getFunction_tips() {
        return function_tips;
    }

    public void setFunction_tips(int function_tips) {
        this.function_tips = function_tips;
    }

    /**
     * Starts at zero when unset; toString leaves it out, along with function_route.
     */
    public int function_tips;
    public String function_id;
    public String function_title;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * A second image name, separate from function_icon and with a different default; getImage and
     * setImage reach this field, not function_icon.
     */
    public String image="ic_deliver_opt";

    public String getFunction_icon() {
        return function_icon;
    }

    public String getFunction_route() {
        return function_route;
    }

    public String getFunction_name() {
        return function_name;
    }

    public String getFunction_id() {
        return function_id;
    }

    public String getFunction_title() {
        return function_title;
    }

    public void setFunction_icon(String function_icon) {
        this.function_icon = function_icon;
    }

    public void setFunction_route(String function_route) {
        this.function_route = function_route;
    }

    public void setFunction_name(String function_name) {
        this.function_name = function_name;
    }

    public void setFunction_id(String function_id) {
        this.function_id = function_id;
    }

    public void setFunction_title(String function_title) {
        this.function_title = function_title;
    }

    @Override
    public String toString() {
        return "WorkPlatFunctions{" +
                "function_icon='" + function_icon + '\'' +
                ", function_name='" + function_name + '\'' +
                ", function_id='" + function_id + '\'' +
                ", function_title='" + function_title + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
