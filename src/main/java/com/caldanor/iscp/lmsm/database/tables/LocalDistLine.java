/*
 * Maps one row of the LOCAL_DIST_LINE table onto public fields, one per column, for a single
 * delivery stop. The fields cover the stop's ids, customer, address, coordinates, delivery staff,
 * signing outcome, amounts, handover data and upload state. Each column name is stored once in a
 * public constant, and the field's DBColumn annotation reads that same constant, so the annotation
 * and any code that names the column use one value. The class holds data only and has no methods,
 * so reading, writing and checking values all happen outside it.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 任务表
 */
@DBTable(name = LocalDistLine.TABLE_NAME)
public class LocalDistLine {
    // 表名
    public static final String TABLE_NAME = "LOCAL_DIST_LINE";
    // 主键
    public static final String OPT_NUM = "OPT_NUM";
    /**
     * Each constant's value is the same as its identifier. If a value is changed, the matching
     * field's annotation follows it automatically, because the annotation uses the constant and
     * not a copied literal.
     */
    public static final String POINT_ID = "POINT_ID";
    public static final String REAL_INFO_NUM = "REAL_INFO_NUM";
    public static final String INFO_NUM = "INFO_NUM";
    public static final String CARD_UID = "CARD_UID";
    public static final String SEQ = "SEQ";
    public static final String DIST_HOME_R_TYPE = "DIST_HOME_R_TYPE";
    public static final String CUST_ID = "CUST_ID";
    public static final String CO_NUM = "CO_NUM";
    public static final String DIST_NUM = "DIST_NUM";
    public static final String REAL_DIST_NUM = "REAL_DIST_NUM";
    public static final String CUST_NAME = "CUST_NAME";
    public static final String ADDR = "ADDR";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String LATITUDE = "LATITUDE";
    public static final String LICENSE_CODE = "LICENSE_CODE";
    public static final String DLVMAN_ID = "DLVMAN_ID";
    public static final String DLVMAN_NAME = "DLVMAN_NAME";
    public static final String SIGN_TYPE = "SIGN_TYPE";
    public static final String EXP_SIGN_REASON = "EXP_SIGN_REASON";
    public static final String OTHER_REASON = "OTHER_REASON";
    public static final String REC_ARRIVE_TIME = "REC_ARRIVE_TIME";
    public static final String REC_LEAVE_TIME = "REC_LEAVE_TIME";
    public static final String IS_NEW_CUST = "IS_NEW_CUST";
    public static final String BUSI_TYPE = "BUSI_TYPE";
    public static final String BORN_DATE = "BORN_DATE";
    public static final String AMT_OR = "AMT_OR";
    public static final String AMT_AR = "AMT_AR";
    public static final String INV_TYPE = "INV_TYPE";
    public static final String QTY_PACK = "QTY_PACK";
    public static final String QTY_BAR = "QTY_BAR";
    public static final String RECEIVE_TEL = "RECEIVE_TEL";
    public static final String RECEIVE_TEL2 = "RECEIVE_TEL2";
    public static final String ORDER_TEL = "ORDER_TEL";
    public static final String MANAGER = "MANAGER";
    public static final String DIST_FREQ = "DIST_FREQ";
    public static final String CASH_CUST = "CASH_CUST";
    public static final String PAY_TYPE = "PAY_TYPE";
    public static final String PAY_STATUS = "PAY_STATUS";
    public static final String PAY_AMT = "PAY_AMT";
    public static final String CUST_SEG = "CUST_SEG";
    public static final String SECOND_DELIVER_TYPE = "SECOND_DELIVER_TYPE";
    public static final String HANDOVER_TIME = "HANDOVER_TIME";
    public static final String CUST_SHORT_NAME = "CUST_SHORT_NAME";
    public static final String IS_RECEIVED = "IS_RECEIVED";
    public static final String UPLOAD_STATUS = "UPLOAD_STATUS";
    public static final String UNLOAD_LON = "UNLOAD_LON";
    public static final String UNLOAD_LAT = "UNLOAD_LAT";
    public static final String UNLOAD_DISTANCE = "UNLOAD_DISTANCE";
    public static final String IS_IN_POINT = "IS_IN_POINT";

    /**
     * OPT_NUM is the only column in this class, and in the whole package, flagged primaryKey. None
     * of the other table classes marks any column as a key.
     */
    @DBColumn(name = OPT_NUM, primaryKey = true)
    public String optNum;//线路编号

    @DBColumn(name = POINT_ID)
    public String pointId;//站点编号

    @DBColumn(name = REAL_INFO_NUM)
    public String realInfoNum;//客户编号

    @DBColumn(name = INFO_NUM)
    public String infoNum;//客户编号

    /**
     * The field cardId maps to the column CARD_UID. The column name comes from the annotation, so
     * renaming the field does not change which column it is bound to.
     */
    @DBColumn(name = CARD_UID)
    public String cardId;//智能标签UID

    /**
     * This is a primitive int, so it can never be null. A new instance holds 0, and that 0 cannot
     * be told apart from a value that was never set.
     */
    @DBColumn(name = SEQ)
    public int seq;//地址顺序,排序

    @DBColumn(name = DIST_HOME_R_TYPE)
    public String distHomeRType;//配送上门任务类型（反馈报告）

    @DBColumn(name = CUST_ID)
    public String custId;//客户编号

    @DBColumn(name = CO_NUM)
    public String coNum;//客户单号

    @DBColumn(name = DIST_NUM)
    public String distNum;//配送单号

    @DBColumn(name = REAL_DIST_NUM)
    public String realDistNum;//改单后配送单号

    @DBColumn(name = CUST_NAME)
    public String custName;//客户名称

    @DBColumn(name = ADDR)
    public String addr;//地址

    /**
     * Coordinates are stored as text, not numbers. Any distance or map calculation has to parse
     * them first, and a badly formed string only fails at that point.
     */
    @DBColumn(name = LONGITUDE)
    public String longitude;//经度

    @DBColumn(name = LATITUDE)
    public String latitude;//纬度

    @DBColumn(name = LICENSE_CODE)
    public String licenseCode;//车牌号

    @DBColumn(name = DLVMAN_ID)
    public String dlvmanId;//放货员id

    @DBColumn(name = DLVMAN_NAME)
    public String dlvmanName;//放货员名称

    @DBColumn(name = SIGN_TYPE)
    public String signType;//签收类型

    @DBColumn(name = EXP_SIGN_REASON)
    public String expSignReason;//签收失败原因

    @DBColumn(name = OTHER_REASON)
    public String otherReason;//其他原因

    /**
     * The field is spelled recAriveTime and maps to REC_ARRIVE_TIME, so code must use this exact
     * spelling. Arrival and leave times are text, so comparing or subtracting them means parsing
     * them first.
     */
    @DBColumn(name = REC_ARRIVE_TIME)
    public String recAriveTime;//到达驳接时间

    @DBColumn(name = REC_LEAVE_TIME)
    public String recLeaveTime;//离开驳接时间

    @DBColumn(name = IS_NEW_CUST)
    public String isNewCust;//新客户标识

    @DBColumn(name = BUSI_TYPE)
    public String busiType;//业务类型

    @DBColumn(name = BORN_DATE)
    public String bornDate;//最近生产日期

    /**
     * The money and quantity fields below are primitive doubles. An unset field reads 0.0 rather
     * than null.
     */
    @DBColumn(name = AMT_OR)
    public double amtOr;//配送金额

    @DBColumn(name = AMT_AR)
    public double amtAr;//配送金额

    @DBColumn(name = INV_TYPE)
    public String invType;//发票类型

    @DBColumn(name = QTY_PACK)
    public double qtyPack;//客户需求总箱量

    @DBColumn(name = QTY_BAR)
    public double qtyBar;//客户需求总数量

    @DBColumn(name = RECEIVE_TEL)
    public String receiveTel;//收货人联系电话

    @DBColumn(name = RECEIVE_TEL2)
    public String receiveTel2;//收货人联系电话2

    @DBColumn(name = ORDER_TEL)
    public String orderTel;//订货人联系电话

    @DBColumn(name = MANAGER)
    public String manager;//责任负责人

    @DBColumn(name = DIST_FREQ)
    public String distFreq;//配送频次

    /**
     * cashCust is a double, unlike the other flag-style fields here, which are Strings. A new
     * instance therefore starts it at 0.0.
     */
    @DBColumn(name = CASH_CUST)
    public double cashCust;//现金客户

    @DBColumn(name = PAY_TYPE)
    public String payType;//付款方式

    @DBColumn(name = PAY_STATUS)
    public String payStatus;//付款状态

    @DBColumn(name = PAY_AMT)
    public double payAmt;//付款金额

    @DBColumn(name = CUST_SEG)
    public String custSeg;//配送客户分级

    @DBColumn(name = SECOND_DELIVER_TYPE)
    public String secondDeliverType;//二次送货

    /**
     * This is a primitive int, like seq, so an unset handover duration reads 0. The handover table
     * declares a field of the same name and type.
     */
    @DBColumn(name = HANDOVER_TIME)
    public int handoverTime;//标准交接时长

    @DBColumn(name = CUST_SHORT_NAME)
    public String custShortName;//客户简称

    /**
     * Status and flag columns such as isReceived and uploadStatus are plain Strings. The shown
     * code does not restrict them to any set of allowed values.
     */
    @DBColumn(name = IS_RECEIVED)
    public String isReceived;//是否可以交接

    @DBColumn(name = UPLOAD_STATUS)
    public String uploadStatus;//上传状态

    /**
     * The unload coordinates and distance sit alongside the stop's own LONGITUDE and LATITUDE.
     * LocalDistLineHandover declares the same three UNLOAD_* columns with the same field names.
     */
    @DBColumn(name = UNLOAD_LON)
    public String unloadLon;//卸点经度

    @DBColumn(name = UNLOAD_LAT)
    public String unloadLat;//卸点纬度

    @DBColumn(name = UNLOAD_DISTANCE)
    public String unloadDistance;//卸点距离

    /**
     * IS_IN_POINT exists only in this table. The handover table repeats the other unload columns
     * but does not have this one.
     */
    @DBColumn(name = IS_IN_POINT)
    public String isInPoint;//是否在卸点
}
