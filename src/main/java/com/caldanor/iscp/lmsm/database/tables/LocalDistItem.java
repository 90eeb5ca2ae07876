/*
 * Describes LOCAL_DIST_ITEM, one row per item line with OPT_NUM, DIST_NUM, CUST_ID and CO_NUM
 * columns named as in LocalDist and LocalDistFileLine, bound to fields through DBColumn
 * annotations that reuse the name constants. Quantities are ints and price and amount are doubles,
 * while the other columns stay strings.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 配送单明细表 缓存本地
 */
@DBTable(name = LocalDistItem.TABLE_NAME)
public class LocalDistItem {

    public static final String TABLE_NAME = "LOCAL_DIST_ITEM";
    public static final String OPT_NUM = "OPT_NUM";
    public static final String DIST_NUM = "DIST_NUM";
    public static final String CUST_ID = "CUST_ID";
    public static final String CO_NUM = "CO_NUM";
    public static final String ITEM_ID = "ITEM_ID";
    public static final String ITEM_NAME = "ITEM_NAME";
    public static final String QTY = "QTY";
    public static final String PRICE = "PRICE";
    public static final String AMT = "AMT";
    public static final String EXCHANGE_QTY = "EXCHANGE_QTY";
    public static final String RETURN_QTY = "RETURN_QTY";
    public static final String TEMP_QTY = "TEMP_QTY";
    public static final String IS_ABNORMAL = "IS_ABNORMAL";
    public static final String PACK_BAR = "PACK_BAR";
    public static final String UPLOAD_STATUS = "UPLOAD_STATUS";

    @DBColumn(name = OPT_NUM)
    public String optNum;

    @DBColumn(name = DIST_NUM)
    public String distNum;

    @DBColumn(name = CUST_ID)
    public String custId;

    @DBColumn(name = CO_NUM)
    public String coNum;

    @DBColumn(name = ITEM_ID)
    public String itemId;

    @DBColumn(name = ITEM_NAME)
    public String itemName;

    /**
     * The int and double fields start at 0 in a new object, so an item with no quantity or price
     * set reads the same as one with an explicit zero.
     */
    @DBColumn(name = QTY)
    public int qty;

    /**
     * PRICE and AMT use double, so decimal amounts such as 0.1 are approximated in binary and sums
     * may show small rounding differences.
     */
    @DBColumn(name = PRICE)
    public double price;

    @DBColumn(name = AMT)
    public double amt;

    @DBColumn(name = EXCHANGE_QTY)
    public int exchangeQty;

    @DBColumn(name = RETURN_QTY)
    public int returnQty;

    @DBColumn(name = TEMP_QTY)
    public int tempQty;

    @DBColumn(name = IS_ABNORMAL)
    public String isAbnormal;

    @DBColumn(name = PACK_BAR)
    public String packBar;

    /**
     * No field is marked primaryKey, so the annotations give item rows no unique key.
     */
    @DBColumn(name = UPLOAD_STATUS)
    public String uploadStatus;

}
