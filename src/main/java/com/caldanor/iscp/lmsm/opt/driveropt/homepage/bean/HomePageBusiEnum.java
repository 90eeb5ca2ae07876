/*
 * Lists the driver home-page business items, each pairing an id with a Chinese display name. The
 * home page matches tapped item names against these names, and the safety page sends the id when
 * it saves a read record.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.homepage.bean;

public enum HomePageBusiEnum {

    SAFE_READ("safeRead", "安全须知"),
    CAR_CHECK("carCheck", "车辆检查"),
    CAR_APPLY("carApply", "派车申请"),
    CAR_OUT_WHSE("dormeRix", "车辆出库"),
    DIST_BILL_NAVI("distBillNavi", "配送任务导航"),
    CAR_IN_WHSE("carInWhse", "车辆入库"),
    DIST_BILL_DATA_IN("dataIn", "数据登记"),
    MISSION_FINISH("missionFinish", "关闭任务");

    private String busiId;
    private String busiName;

    HomePageBusiEnum() {
    }

    HomePageBusiEnum(String busiId, String busiName) {
        this.busiId = busiId;
        this.busiName = busiName;
    }

    public String getBusiId() {
        return this.busiId;
    }

    public String getBusiName() {
        return this.busiName;
    }

    /**
     * Enum constants are single shared instances, so a setter changes that item's value for every
     * later reader, including the home page's name matching.
     */
    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public void setBusiName(String busiName) {
        this.busiName = busiName;
    }

    @Override
    public String toString() {
        return "HomePageBusiEnum{" + "busiId='" + busiId + '\'' + ", busiName='" + busiName + '\'' + '}';
    }
}
