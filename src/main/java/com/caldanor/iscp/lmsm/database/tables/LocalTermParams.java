/*
 * Maps one row of LOCAL_TERM_PARAMS, a single terminal setting with a code, a display name, a
 * description and a value, all held as text. Column names are constants read by the field
 * annotations, and no column is flagged primaryKey.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 终端参数表
 */
@DBTable(name = LocalTermParams.TABLE_NAME)
public class LocalTermParams {
    // 表名
    public static final String TABLE_NAME = "LOCAL_TERM_PARAMS";
    public static final String PARAM_CODE = "PARAM_CODE";
    public static final String PARAM_NAME = "PARAM_NAME";
    public static final String PARAM_DESC = "PARAM_DESC";
    public static final String PARAM_VALUE = "PARAM_VALUE";

    @DBColumn(name = PARAM_CODE)
    public String paramCode;//参数编码

    @DBColumn(name = PARAM_NAME)
    public String paramName;//参数名称

    @DBColumn(name = PARAM_DESC)
    public String paramDesc;//参数描述

    /**
     * The value is always a String here, so a numeric or yes/no setting has to be parsed by
     * whoever reads it.
     */
    @DBColumn(name = PARAM_VALUE)
    public String paramValue;//参数值
}
