/*
 * One submitted answer: which question it is for (optionId), the chosen line's id and that line's
 * extra value.
 */
package com.caldanor.iscp.lmsm.opt.allalia.obderen.bean;

public class ObdeRenResult {
    public String optionId;
    public String optionValue;
    /**
     * The empty string holds only until setOptionExtValue is called. The activity always calls it,
     * with null for lines that have no extra value.
     */
    public String optionExtValue = "";

    public String getOptionExtValue() {
        return optionExtValue;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionExtValue(String optionExtValue) {
        this.optionExtValue = optionExtValue;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
