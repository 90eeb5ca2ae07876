/*
 * Describes LOCAL_CUST_FINGER, eight String columns bound to fields by DBColumn annotations that
 * reuse the name constants.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 客户指纹表
 */
@DBTable(name = LocalCustFinger.TABLE_NAME)
public class LocalCustFinger {

    public static final String TABLE_NAME = "LOCAL_CUST_FINGER";
    public static final String OPT_NUM = "OPT_NUM";
    public static final String CUST_ID = "CUST_ID";
    public static final String FINGER_NAME = "FINGER_NAME";
    public static final String FINGER_INFO = "FINGER_INFO";
    public static final String CRT_USER_ID = "CRT_USER_ID";
    public static final String CRT_TIME = "CRT_TIME";
    public static final String FINGER_ID = "FINGER_ID";
    public static final String UPLOAD_STATUS = "UPLOAD_STATUS";

    @DBColumn(name = OPT_NUM)
    public String optNum;
    @DBColumn(name = CUST_ID)
    public String custId;
    @DBColumn(name = FINGER_NAME)
    public String fingerName;
    /**
     * Because the field is a String, any binary content has to be encoded to text before it is
     * set.
     */
    @DBColumn(name = FINGER_INFO)
    public String fingerInfo;
    @DBColumn(name = CRT_USER_ID)
    public String crtUserId;
    @DBColumn(name = CRT_TIME)
    public String crtTime;
    /**
     * FINGER_ID is a plain column here, not marked primaryKey, so the annotations give it no
     * uniqueness.
     */
    @DBColumn(name = FINGER_ID)
    public String fingerId;
    @DBColumn(name = UPLOAD_STATUS)
    public String uploadStatus;
}
