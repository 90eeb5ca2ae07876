/*
 * Describes LOCAL_CUST_FILE for the annotation-based mapping: each constant names the table or a
 * column, and each String field is bound to one column by its DBColumn annotation.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 客户文件提交表
 */
@DBTable(name = LocalCustFile.TABLE_NAME)
public class LocalCustFile {

    public static final String TABLE_NAME = "LOCAL_CUST_FILE";
    public static final String OPT_NUM = "OPT_NUM";
    public static final String CUST_ID = "CUST_ID";
    public static final String DOC_ID = "DOC_ID";
    public static final String FILE_PATH = "FILE_PATH";
    public static final String FILE_NAME = "FILE_NAME";
    public static final String FILE_SIZE = "FILE_SIZE";
    public static final String FILE_TYPE = "FILE_TYPE";
    public static final String CRT_USER_ID = "CRT_USER_ID";
    public static final String CRT_TIME = "CRT_TIME";
    public static final String UPLOAD_STATUS = "UPLOAD_STATUS";

    /**
     * OPT_NUM, CUST_ID, CRT_USER_ID, CRT_TIME and UPLOAD_STATUS match LocalCustFinger's column
     * names; no field here is marked primaryKey.
     */
    @DBColumn(name = OPT_NUM)
    public String optNum;
    @DBColumn(name = CUST_ID)
    public String custId;
    @DBColumn(name = DOC_ID)
    public String docId;
    @DBColumn(name = FILE_PATH)
    public String filePath;
    @DBColumn(name = FILE_NAME)
    public String fileName;
    /**
     * Size is kept as text rather than a number, so comparing or summing sizes needs parsing.
     */
    @DBColumn(name = FILE_SIZE)
    public String fileSize;
    @DBColumn(name = FILE_TYPE)
    public String fileType;
    @DBColumn(name = CRT_USER_ID)
    public String crtUserId;
    @DBColumn(name = CRT_TIME)
    public String crtTime;
    @DBColumn(name = UPLOAD_STATUS)
    public String uploadStatus;
}
