/*
 * Describes LOCAL_CAR_CHECK_FILE, whose first five columns repeat LocalCarCheck's CAR_ID, OPT_NUM,
 * REF_TYPE, REF_ID and CHECK_TYPE and then add document and file details, each bound to a String
 * field by the name constant in its DBColumn annotation.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 车辆检查文件提交表
 */
@DBTable(name = LocalCarCheckFile.TABLE_NAME)
public class LocalCarCheckFile {
    public static final String TABLE_NAME = "LOCAL_CAR_CHECK_FILE";
    public static final String CAR_ID = "CAR_ID";
    public static final String OPT_NUM = "OPT_NUM";
    public static final String REF_TYPE = "REF_TYPE";
    public static final String REF_ID = "REF_ID";
    public static final String CHECK_TYPE = "CHECK_TYPE";
    /**
     * DOC_ID, FILE_PATH, FILE_NAME, FILE_TYPE, CRT_TIME and UPLOAD_STATUS use the same column
     * names as in LocalCustFile and LocalDistFileLine, so the same constant strings recur across
     * tables.
     */
    public static final String DOC_ID = "DOC_ID";
    public static final String FILE_PATH = "FILE_PATH";
    public static final String FILE_DESC = "FILE_DESC";
    public static final String FILE_NAME = "FILE_NAME";
    public static final String FILE_TYPE = "FILE_TYPE";
    public static final String CRT_ID = "CRT_ID";
    public static final String CRT_TIME = "CRT_TIME";
    public static final String UPLOAD_STATUS = "UPLOAD_STATUS";

    /**
     * No field sets primaryKey, so the annotations define no key for this table.
     */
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

    @DBColumn(name = DOC_ID)
    public String docId;

    @DBColumn(name = FILE_PATH)
    public String filePath;

    @DBColumn(name = FILE_DESC)
    public String fileDesc;

    @DBColumn(name = FILE_NAME)
    public String fileName;

    @DBColumn(name = FILE_TYPE)
    public String fileType;

    @DBColumn(name = CRT_ID)
    public String crtId;

    @DBColumn(name = CRT_TIME)
    public String crtTime;

    @DBColumn(name = UPLOAD_STATUS)
    public String uploadStatus;
}
