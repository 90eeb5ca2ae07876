/*
 * Describes LOCAL_DICT, a four-column key and value table whose String fields are bound to columns
 * by DBColumn annotations that reuse the name constants; no column is marked as primary key.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 字典表
 */
@DBTable(name = LocalDict.TABLE_NAME)
public class LocalDict {

    public static final String TABLE_NAME = "LOCAL_DICT";
    public static final String DICT_ID = "DICT_ID";
    public static final String DICT_KEY = "DICT_KEY";
    public static final String DICT_VALUE = "DICT_VALUE";
    public static final String DICT_NAME = "DICT_NAME";

    @DBColumn(name = DICT_ID)
    public String dictId;

    @DBColumn(name = DICT_KEY)
    public String dictKey;

    @DBColumn(name = DICT_VALUE)
    public String dictValue;

    @DBColumn(name = DICT_NAME)
    public String dictName;
}
