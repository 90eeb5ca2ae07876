/*
 * Describes the LOCAL_CAR_CHECK table for the DBTable and DBColumn annotations: each string
 * constant is a table or column name, and each public field is bound to one column through the
 * constant in its annotation. Every column is mapped to a String field, and none is flagged as
 * primary key.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 车管提交数据表
 */
@DBTable(name = LocalCarCheck.TABLE_NAME)
public class LocalCarCheck {
    /**
     * The annotations read these constants, so changing a value here changes the name the mapping
     * uses for that table or column.
     */
    public static final String TABLE_NAME = "LOCAL_CAR_CHECK";
    public static final String CAR_ID = "CAR_ID";
    public static final String OPT_NUM = "OPT_NUM";
    public static final String REF_TYPE = "REF_TYPE";
    public static final String REF_ID = "REF_ID";
    public static final String CHECK_TYPE = "CHECK_TYPE";
    public static final String CHECK_TIME = "CHECK_TIME";
    /**
     * Coordinates are stored as text, so any arithmetic on them needs parsing first.
     */
    public static final String LONGITUDE = "LONGITUDE";
    public static final String LATITUDE = "LATITUDE";
    public static final String CRT_ID = "CRT_ID";
    public static final String UPLOAD_STATUS = "UPLOAD_STATUS";
    public static final String ABNORMAL_TYPE = "ABNORMAL_TYPE";
    public static final String ABNORMAL_INFO = "ABNORMAL_INFO";
    public static final String ABNORMAL_DETAIL = "ABNORMAL_DETAIL";

    @DBColumn(name = CAR_ID)
    public String carId;

    @DBColumn(name = OPT_NUM)
    public String optNum;

    @DBColumn(name = REF_TYPE)
    public String refType;

    @DBColumn(name = REF_ID)
    public String refId;

    @DBColumn(name = CHECK_TYPE)
    public String checkType;

    @DBColumn(name = CHECK_TIME)
    public String checkTime;

    @DBColumn(name = LONGITUDE)
    public String longitude;

    @DBColumn(name = LATITUDE)
    public String latitude;

    @DBColumn(name = CRT_ID)
    public String crtId;

    /**
     * Upload status is a free string here; this class fixes no set of allowed values.
     */
    @DBColumn(name = UPLOAD_STATUS)
    public String uploadStatus;

    @DBColumn(name = ABNORMAL_TYPE)
    public String abnormalType;

    @DBColumn(name = ABNORMAL_INFO)
    public String abnormalInfo;

    @DBColumn(name = ABNORMAL_DETAIL)
    public String abnormalDetail;
}
