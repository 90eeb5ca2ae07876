/*
 * One step of an order package's lifecycle, made up of a label, a time string and a BusinessStatus
 * in active. ObleVikInfo holds a list of these in life_steps.
 */
package com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean;

import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.BusinessStatus;

public class LifeStep {
    public String stepLabel;
    public String stepTime;

    public BusinessStatus active;

    public BusinessStatus getActive() {
        return active;
    }

    public String getStepLabel() {
        return stepLabel;
    }

    public String getStepTime() {
        return stepTime;
    }

    public void setActive(BusinessStatus active) {
        this.active = active;
    }

    public void setStepLabel(String stepLabel) {
        this.stepLabel = stepLabel;
    }

    public void setStepTime(String stepTime) {
        this.stepTime = stepTime;
    }
}
