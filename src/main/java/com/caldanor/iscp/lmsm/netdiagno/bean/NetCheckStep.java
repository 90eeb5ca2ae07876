/*
 * Holds one diagnosis step as a string key and a done flag; the main screen matches the key
 * against fixed names to pick which icon to draw.
 */
package com.caldanor.iscp.lmsm.netdiagno.bean;

/**
 * 网络诊断步骤
 */
public class NetCheckStep {
    /**
     * 当前步骤
     */
    public String step;
    /**
     * 完成状态
     */
    public boolean checked;

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
