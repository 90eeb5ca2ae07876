/*
 * Holds one selectable answer under a check question, plus the flag that records whether the user
 * picked it. On submit, each line with the flag set becomes one result: optionLineId is its value
 * and optionLineExtValue its extra value.
 */
package com.caldanor.iscp.lmsm.opt.allalia.obderen.bean;

public class ObdeRenOptionLine {
    /**
     * Only lines with this set to true are submitted. It defaults to false, so a line nobody
     * touched is never sent.
     */
    public boolean checked;
    public String optionLineExtName;
    public String optionLineId;
    public String optionLineName;
    public String defaultChoosed;
    /**
     * Copied into the result's optionExtValue as it is. If it was never set, that copy is null and
     * it replaces the result's empty-string default.
     */
    public String optionLineExtValue;

    public String getDefaultChoosed() {
        return defaultChoosed;
    }

    public String getOptionLineExtName() {
        return optionLineExtName;
    }

    public String getOptionLineExtValue() {
        return optionLineExtValue;
    }

    public String getOptionLineId() {
        return optionLineId;
    }

    public String getOptionLineName() {
        return optionLineName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDefaultChoosed(String defaultChoosed) {
        this.defaultChoosed = defaultChoosed;
    }

    public void setOptionLineExtName(String optionLineExtName) {
        this.optionLineExtName = optionLineExtName;
    }

    public void setOptionLineExtValue(String optionLineExtValue) {
        this.optionLineExtValue = optionLineExtValue;
    }

    public void setOptionLineId(String optionLineId) {
        this.optionLineId = optionLineId;
    }

    public void setOptionLineName(String optionLineName) {
        this.optionLineName = optionLineName;
    }

    @Override
    public String toString() {
        // Leaves out checked, so a logged line does not show whether it was selected.
        return "ObdeRenOptionLine{" +
                "optionLineExtName='" + optionLineExtName + '\'' +
                ", optionLineId='" + optionLineId + '\'' +
                ", optionLineName='" + optionLineName + '\'' +
                ", defaultChoosed='" + defaultChoosed + '\'' +
                ", optionLineExtValue='" + optionLineExtValue + '\'' +
                '}';
    }
}
