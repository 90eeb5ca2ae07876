/*
 * Maps one row of LOCAL_RECORD_LOG, one logged operation. A row records the document and business
 * type it refers to, what was done, when, by which user and in which mode, where it happened (as
 * text coordinates), a note, the route number and upload state. Column names are constants read by
 * the field annotations, and no column is flagged primaryKey.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 流水表
 */
@DBTable(name = LocalRecordLog.TABLE_NAME)
public class LocalRecordLog {
    // 表名
    public static final String TABLE_NAME = "LOCAL_RECORD_LOG";
    /**
     * refId alone does not say which kind of document it refers to; refType carries that, so the
     * two are read as a pair.
     */
    public static final String REF_ID = "REF_ID";
    public static final String REF_TYPE = "REF_TYPE";
    public static final String OPERATION_TYPE = "OPERATION_TYPE";
    public static final String OPERATION_TIME = "OPERATION_TIME";
    public static final String USER_ID = "USER_ID";
    public static final String OPERATE_MODE = "OPERATE_MODE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String LATITUDE = "LATITUDE";
    public static final String NOTE = "NOTE";
    public static final String OPT_NUM = "OPT_NUM";
    public static final String UPLOAD_STATUS = "UPLOAD_STATUS";

    @DBColumn(name = REF_ID)
    public String refId;//单号

    @DBColumn(name = REF_TYPE)
    public String refType;//流水业务类型

    @DBColumn(name = OPERATION_TYPE)
    public String operationType;//操作状态

    /**
     * The operation time is held as text. Ordering log entries by time depends on the string
     * format the value was written in.
     */
    @DBColumn(name = OPERATION_TIME)
    public String operationTime;//操作时间

    @DBColumn(name = USER_ID)
    public String userId;//操作人id

    @DBColumn(name = OPERATE_MODE)
    public String operateMode;//操作方式

    @DBColumn(name = LONGITUDE)
    public String longitude;//经度

    @DBColumn(name = LATITUDE)
    public String latitude;//纬度

    @DBColumn(name = NOTE)
    public String note;//备注

    @DBColumn(name = OPT_NUM)
    public String optNum;//排车单号

    @DBColumn(name = UPLOAD_STATUS)
    public String uploadStatus;//上传状态
}
