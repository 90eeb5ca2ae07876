/*
 * Maps one row of LOCAL_PROMOCO, one promotional item line tied to a route (optNum), a delivery
 * order (distNum) and a customer order (coNum). Each row also holds the item's id, name, quantity
 * and upload state. Column names are constants read by the field annotations, and no column is
 * flagged primaryKey.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 点促信息表
 */
@DBTable(name = LocalPromoco.TABLE_NAME)
public class LocalPromoco {
    // 表名
    public static final String TABLE_NAME = "LOCAL_PROMOCO";
    public static final String OPT_NUM = "OPT_NUM";
    public static final String DIST_NUM = "DIST_NUM";
    public static final String CO_NUM = "CO_NUM";
    public static final String PROMOITEM_ID = "PROMOITEM_ID";
    public static final String PROMOITEM_NAME = "PROMOITEM_NAME";
    public static final String QTY = "QTY";
    public static final String UPLOAD_STATUS = "UPLOAD_STATUS";

    @DBColumn(name = OPT_NUM)
    public String optNum;//线路编号

    @DBColumn(name = DIST_NUM)
    public String distNum;//配送单号

    @DBColumn(name = CO_NUM)
    public String coNum;//客户单号

    @DBColumn(name = PROMOITEM_ID)
    public String promoitemId;//促销商品id

    @DBColumn(name = PROMOITEM_NAME)
    public String promoitemName;//促销商品名称

    /**
     * The quantity is stored as a String, so counting or summing it means parsing it first.
     */
    @DBColumn(name = QTY)
    public String qty;//数量

    @DBColumn(name = UPLOAD_STATUS)
    public String uploadStatus;//是否上传
}
