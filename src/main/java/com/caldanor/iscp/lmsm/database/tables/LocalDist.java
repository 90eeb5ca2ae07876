/*
 * Describes LOCAL_DIST for the annotation mapping, the only table in this set with a primary key,
 * OPT_NUM. Unlike the other tables, several columns map to double or int fields, so totals and
 * counts are numeric while identifiers, names, dates and flags stay strings.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 配送单主表
 */

@DBTable(name = LocalDist.TABLE_NAME)
public class LocalDist {

    public static final String TABLE_NAME = "LOCAL_DIST";
    public static final String OPT_NUM = "OPT_NUM";
    public static final String CAR_ID = "CAR_ID";
    public static final String CAR_LICENSE = "CAR_LICENSE";
    public static final String CAR_MILAGE = "CAR_MILAGE";
    public static final String CAR_CODE = "CAR_CODE";
    public static final String DRIVER_ID = "DRIVER_ID";
    public static final String DRIVER_NAME = "DRIVER_NAME";
    public static final String DLVMAN_ID = "DLVMAN_ID";
    public static final String DLVMAN_NAME = "DLVMAN_NAME";
    public static final String DIST_DATE = "DIST_DATE";
    public static final String PACK_SUM = "PACK_SUM";
    public static final String AMT_SUM = "AMT_SUM";
    public static final String QTY_WHOLE_SUM = "QTY_WHOLE_SUM";
    public static final String QTY_SINGLE_SUM = "QTY_SINGLE_SUM";
    public static final String DIST_CUST_SUM = "DIST_CUST_SUM";
    public static final String LEC_CUST_SUM = "LEC_CUST_SUM";
    public static final String LEC_AMT_SUM = "LEC_AMT_SUM";
    public static final String LEC_QTY_BAR = "LEC_QTY_BAR";
    public static final String QTY_BAR = "QTY_BAR";
    public static final String DIST_NUM = "DIST_NUM";
    public static final String DIST_CT_CARD = "DIST_CT_CARD";
    public static final String WHSE_CARD = "WHSE_CARD";
    public static final String RUT_ID = "RUT_ID";
    public static final String RUT_NAME = "RUT_NAME";
    public static final String IS_DOWNLOAD = "IS_DOWNLOAD";
    public static final String DOWNLOAD_TIME = "DOWNLOAD_TIME";

    /**
     * This is the only primaryKey = true flag in these table classes; LocalDistItem and
     * LocalDistFileLine carry OPT_NUM and DIST_NUM columns of the same names but declare no key or
     * link of their own.
     */
    @DBColumn(name = OPT_NUM, primaryKey = true)
    public String optNum;
    @DBColumn(name = CAR_ID)
    public String carId;
    @DBColumn(name = CAR_LICENSE)
    public String carLicense;
    /**
     * CAR_MILAGE, PACK_SUM and DIST_CUST_SUM stay strings even though the neighbouring sums are
     * numeric, so they need parsing before any arithmetic.
     */
    @DBColumn(name = CAR_MILAGE)
    public String carMilage;
    @DBColumn(name = CAR_CODE)
    public String carCode;
    @DBColumn(name = DRIVER_ID)
    public String driverId;
    @DBColumn(name = DRIVER_NAME)
    public String driverName;
    @DBColumn(name = DLVMAN_ID)
    public String dlvmanId;
    @DBColumn(name = DLVMAN_NAME)
    public String dlvmanName;
    @DBColumn(name = DIST_DATE)
    public String distDate;
    @DBColumn(name = PACK_SUM)
    public String packSum;
    /**
     * The primitive double and int fields default to 0 in a new object, so an unset total cannot
     * be told apart from a real zero at field level.
     */
    @DBColumn(name = AMT_SUM)
    public double amtSum;
    @DBColumn(name = QTY_WHOLE_SUM)
    public double qtyWholeSum;
    @DBColumn(name = QTY_SINGLE_SUM)
    public double qtySingleSum;
    @DBColumn(name = DIST_CUST_SUM)
    public String distCustSum;
    /**
     * LEC_CUST_SUM and LEC_QTY_BAR are ints while LEC_AMT_SUM and QTY_BAR are doubles; a
     * fractional value assigned to an int field must be cast and is truncated, for example 2.7
     * becomes 2.
     */
    @DBColumn(name = LEC_CUST_SUM)
    public int lecCustSum;
    @DBColumn(name = LEC_AMT_SUM)
    public double lecAmtSum;
    @DBColumn(name = LEC_QTY_BAR)
    public int lecQtyBar;
    @DBColumn(name = QTY_BAR)
    public double qtyBar;
    @DBColumn(name = DIST_NUM)
    public String distNum;
    @DBColumn(name = DIST_CT_CARD)
    public String distCtCard;
    @DBColumn(name = WHSE_CARD)
    public String whseCard;
    @DBColumn(name = RUT_ID)
    public String rutId;
    @DBColumn(name = RUT_NAME)
    public String rutName;
    /**
     * The field name isDownLoad differs in capitalisation from the constant, so search by
     * IS_DOWNLOAD when tracing uses of this column.
     */
    @DBColumn(name = IS_DOWNLOAD)
    public String isDownLoad;
    @DBColumn(name = DOWNLOAD_TIME)
    public String downloadTime;

}
