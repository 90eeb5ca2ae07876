/*
 * Carries the user name and distCtName that MyFragment writes into its two header text views; both
 * start null until set.
 */
package com.caldanor.iscp.lmsm.navigation.ui.my.bean;

public class MyInfo {
    public String userName;
    public String distCtName;

    public String getDistCtName() {
        return distCtName;
    }

    public String getUserName() {
        return userName;
    }

    public void setDistCtName(String distCtName) {
        this.distCtName = distCtName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
