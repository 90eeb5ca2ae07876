/*
 * Maps one row of LOCAL_DIST_LINE_HANDOVER, a handover record for a delivery stop. It repeats many
 * LOCAL_DIST_LINE columns (customer, delivery staff, signing type, arrive and leave times,
 * reasons, handover flags, upload and unload fields) and adds OUT_DIST_NUM and LOG_ID. As in the
 * other table classes, each column name is a constant read by the field's DBColumn annotation, and
 * no column is flagged primaryKey.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 交接表
 */
@DBTable(name = LocalDistLineHandover.TABLE_NAME)
public class LocalDistLineHandover {
    // 表名
    public static final String TABLE_NAME = "LOCAL_DIST_LINE_HANDOVER";

    public static final String INFO_NUM = "INFO_NUM";
    public static final String CO_NUM = "CO_NUM";
    public static final String OUT_DIST_NUM = "OUT_DIST_NUM";
    public static final String LOG_ID = "LOG_ID";
    public static final String CUST_ID = "CUST_ID";
    public static final String DLVMAN_ID = "DLVMAN_ID";
    public static final String DLVMAN_NAME = "DLVMAN_NAME";
    public static final String SIGN_TYPE = "SIGN_TYPE";
    public static final String REC_ARRIVE_TIME = "REC_ARRIVE_TIME";
    public static final String REC_LEAVE_TIME = "REC_LEAVE_TIME";
    public static final String EXP_SIGN_REASON = "EXP_SIGN_REASON";
    public static final String OTHER_REASON = "OTHER_REASON";
    public static final String IS_RECEIVED = "IS_RECEIVED";
    public static final String BUSI_TYPE = "BUSI_TYPE";
    public static final String HANDOVER_TIME = "HANDOVER_TIME";
    public static final String UPLOAD_STATUS = "UPLOAD_STATUS";
    public static final String UNLOAD_LON = "UNLOAD_LON";
    public static final String UNLOAD_LAT = "UNLOAD_LAT";
    public static final String UNLOAD_DISTANCE = "UNLOAD_DISTANCE";

    /**
     * The field is spelled infoNUm and maps to INFO_NUM. The annotation decides the column, so the
     * field's capitalisation does not affect what is stored.
     */
    @DBColumn(name = INFO_NUM)
    public String infoNUm;//线路编号

    @DBColumn(name = CO_NUM)
    public String coNum;// 客户单号

    @DBColumn(name = OUT_DIST_NUM)
    public String outDistNum;//配送订单号

    @DBColumn(name = LOG_ID)
    public String logId;//配送流水号

    @DBColumn(name = CUST_ID)
    public String custId;//客户编号

    @DBColumn(name = DLVMAN_ID)
    public String dlvmanId;//放货员id

    @DBColumn(name = DLVMAN_NAME)
    public String dlvmanName;//放货员名称

    @DBColumn(name = SIGN_TYPE)
    public String signType;//签收类型

    /**
     * Here the field is spelled recArriveTime, which differs from the field name in LocalDistLine.
     * Code that copies between the two classes has to use each class's own field name.
     */
    @DBColumn(name = REC_ARRIVE_TIME)
    public String recArriveTime;//到达时间

    @DBColumn(name = REC_LEAVE_TIME)
    public String recLeaveTime;//离开时间

    @DBColumn(name = EXP_SIGN_REASON)
    public String expSignReason;//签收失败原因

    @DBColumn(name = OTHER_REASON)
    public String otherReason;//其他原因

    @DBColumn(name = IS_RECEIVED)
    public String isReceived;//是否可以交接

    @DBColumn(name = BUSI_TYPE)
    public String busiType;//客户业务类型

    /**
     * This is a primitive int, so an unset handover duration reads 0. It has the same type as
     * handoverTime in LocalDistLine, so a value copies across without conversion.
     */
    @DBColumn(name = HANDOVER_TIME)
    public int handoverTime;//标准交接时长

    @DBColumn(name = UPLOAD_STATUS)
    public String uploadStatus;//上传状态

    @DBColumn(name = UNLOAD_LON)
    public String unloadLon;//卸点经度

    @DBColumn(name = UNLOAD_LAT)
    public String unloadLat;//卸点纬度

    @DBColumn(name = UNLOAD_DISTANCE)
    public String unloadDistance;//卸点距离


}
