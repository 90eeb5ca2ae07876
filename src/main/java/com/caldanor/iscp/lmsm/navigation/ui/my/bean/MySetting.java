package com.caldanor.iscp.lmsm.navigation.ui.my.bean;

/**
 * One row of the "Me" settings list: its name and its icon (-1 for none).
 */
public class MySetting {
    private String settingName;
    private int settingIcon;

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public int getSettingIcon() {
        return settingIcon;
    }

    public void setSettingIcon(int settingIcon) {
        this.settingIcon = settingIcon;
    }
}
