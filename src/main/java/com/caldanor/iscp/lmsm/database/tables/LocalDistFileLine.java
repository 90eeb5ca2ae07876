/*
 * Describes LOCAL_DIST_FILE_LINE, where each String field is bound to the column named by its
 * DBColumn annotation. A row ties a file's document id, path, name, size, type and description to
 * DIST_NUM and CUST_ID values and a position, and keeps two separate status columns.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 配送单文件登记表
 */
@DBTable(name = LocalDistFileLine.TABLE_NAME)
public class LocalDistFileLine {
    public static final String TABLE_NAME ="LOCAL_DIST_FILE_LINE";
    public static final String OPT_NUM ="OPT_NUM";
    /**
     * LOG_ID is an ordinary column; no field in this class is marked primaryKey.
     */
    public static final String LOG_ID ="LOG_ID";
    public static final String DIST_NUM ="DIST_NUM";
    public static final String CUST_ID ="CUST_ID";
    public static final String CUST_NAME ="CUST_NAME";
    public static final String DOC_ID ="DOC_ID";
    public static final String FILE_TYPE ="FILE_TYPE";
    public static final String FILE_DESC ="FILE_DESC";
    public static final String CRT_ID ="CRT_ID";
    public static final String CRT_TIME ="CRT_TIME";
    public static final String FILE_PATH ="FILE_PATH";
    public static final String FILE_NAME ="FILE_NAME";
    public static final String FILE_SIZE ="FILE_SIZE";
    /**
     * Coordinates and FILE_SIZE are held as text, matching the string columns of the other tables.
     */
    public static final String LATITUDE ="LATITUDE";
    public static final String LONGITUDE ="LONGITUDE";
    public static final String BUSINESS_TYPE ="BUSINESS_TYPE";//提交业务类型
    public static final String CO_NUM ="CO_NUM";//提交单号
    public static final String NOTE ="NOTE";
    public static final String SUBMIT_STATUS ="SUBMIT_STATUS";  //本地文件提交状态
    public static final String UPLOAD_STATUS ="UPLOAD_STATUS";  //文件上传状态

    @DBColumn(name = OPT_NUM )
    public String optNum;

    @DBColumn(name = LOG_ID )
    public String logId;

    @DBColumn(name = DIST_NUM )
    public String distNum;

    @DBColumn(name = CUST_ID )
    public String custId;

    @DBColumn(name = CUST_NAME )
    public String custName;

    @DBColumn(name = DOC_ID )
    public String docId;

    @DBColumn(name = FILE_TYPE )
    public String fileType;

    @DBColumn(name = FILE_DESC )
    public String fileDesc;

    @DBColumn(name = CRT_ID )
    public String crtId;

    @DBColumn(name = CRT_TIME )
    public String crtTime;

    @DBColumn(name = FILE_PATH )
    public String filePath;

    @DBColumn(name = FILE_NAME )
    public String fileName;

    @DBColumn(name = FILE_SIZE )
    public String fileSize;

    @DBColumn(name = LATITUDE )
    public String latitude;

    @DBColumn(name = LONGITUDE )
    public String longitude;

    @DBColumn(name = BUSINESS_TYPE)
    public String businessType;

    @DBColumn(name = CO_NUM)
    public String coNum;

    @DBColumn(name = NOTE )
    public String note;

    /**
     * SUBMIT_STATUS and UPLOAD_STATUS are independent fields, so a row can hold one value for
     * local submission and another for the file upload, and setting one leaves the other
     * unchanged.
     */
    @DBColumn(name = SUBMIT_STATUS )
    public String submitStatus;

    @DBColumn(name = UPLOAD_STATUS )
    public String uploadStatus;
}
