/*
 * Holds one integer count, distNumCount, which is zero until setDistNumCount is called.
 */
package com.caldanor.iscp.lmsm.navigation.bean;

public class WorkPlatTips {
    public int distNumCount;

    public int getDistNumCount() {
        return distNumCount;
    }

    public void setDistNumCount(int distNumCount) {
        this.distNumCount = distNumCount;
    }
}
