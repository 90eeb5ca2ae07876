/*
 * Maps one row of LOCAL_DIST_POINT, a point on a route identified by optNum and pointId. Each row
 * holds the point's name, address, text coordinates, type, a reference id and upload state. Column
 * names are constants read by each field's annotation, and no column is flagged primaryKey.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 站点表
 */
@DBTable(name = LocalDistPoint.TABLE_NAME)
public class LocalDistPoint {
    // 表名
    public static final String TABLE_NAME = "LOCAL_DIST_POINT";
    public static final String OPT_NUM = "OPT_NUM";
    public static final String POINT_ID = "POINT_ID";
    public static final String POINT_NAME = "POINT_NAME";
    public static final String POINT_ADDR = "POINT_ADDR";
    public static final String POINT_LONGITUDE = "POINT_LONGITUDE";
    public static final String POINT_LATITUDE = "POINT_LATITUDE";
    public static final String POINT_TYPE = "POINT_TYPE";
    public static final String REF_ID = "REF_ID";
    public static final String UPLOAD_STATUS = "UPLOAD_STATUS";

    @DBColumn(name = OPT_NUM)
    public String optNum;//线路编号

    @DBColumn(name = POINT_ID)
    public String pointId;//站点id

    @DBColumn(name = POINT_NAME)
    public String pointName;//站点名称

    @DBColumn(name = POINT_ADDR)
    public String pointAddr;//站点地址

    /**
     * The fields longitude and latitude map to POINT_LONGITUDE and POINT_LATITUDE, not to the
     * plain LONGITUDE and LATITUDE names used in other tables. The annotation, not the field name,
     * decides the column.
     */
    @DBColumn(name = POINT_LONGITUDE)
    public String longitude;//经度

    @DBColumn(name = POINT_LATITUDE)
    public String latitude;//纬度

    @DBColumn(name = POINT_TYPE)
    public String pointType;//站点类型

    @DBColumn(name = REF_ID)
    public String refId;//配送路线单据

    @DBColumn(name = UPLOAD_STATUS)
    public String uploadStatus;//是否上传
}
