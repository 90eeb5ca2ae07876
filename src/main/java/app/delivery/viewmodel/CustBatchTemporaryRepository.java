/*
 * Reads a delivery man's downloaded route, its open customer orders and their item lines from
 * local database tables, and records a batch temporary sign-off for a list of those orders. Each
 * load method starts its matching query on the shared background executor and returns an MutableLiveData at
 * once; the query result is passed to l on that MutableLiveData later. The query methods can also be called
 * directly on the current thread. saveCustBatch writes each order's local rows in a transaction of
 * its own, then queues two uploads; when the server answers code 1, each upload moves the rows it
 * covers from UPLOAD_STATUS '1' to '2'. All SQL is built by string concatenation, and escapeSql
 * quotes each value placed in it.
 */
package app.delivery.viewmodel;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.bean.CustTemporaryData;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CoDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustTemporaryResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.MutableLiveData;

import app.config.AppStorage;
import app.location.LocationCache;
import app.common.date.DateUtil;
import app.geo.DistanceUtil;
import app.log.AppLogger;
import app.http.HttpHelper;
import app.common.id.IdGenerator;
import app.mobile.core.module.toolkit.executor.AppExecutors;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no database or network state of its own; it keeps only the delivery man identity, and
 * every call gets its DBHelper from DBHelper.getInstance().
 */
public class CustBatchTemporaryRepository {

    /**
     * Read once in the constructor. It filters queryDistNum and is copied into every updated row,
     * handover record and upload payload, so a later change in AppStorage does not reach an
     * instance that already exists.
     */
    public String dlvmanId;
    public String dlvmanName;


    /**
     * Builds the repository for whichever delivery man AppStorage holds at this moment; create a
     * new instance after the stored user changes.
     */
    public CustBatchTemporaryRepository() {
        this.dlvmanId = AppStorage.getDeliveryManId();
        this.dlvmanName = AppStorage.getDeliveryManName();
    }

    /**
     * Doubles every single quote so a value can sit inside a '...' SQL literal, e.g. O'Neil
     * becomes O''Neil. String.valueOf turns a null argument into the four-letter text null rather
     * than an SQL NULL.
     */
    private static String escapeSql(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Returns right away; the query runs on the background executor, so the caller sees the value
     * only after postDistNum has called l.
     */
    public MutableLiveData<String> loadDistNum() {
        final MutableLiveData<String> distLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() -> postDistNum(distLiveData));
        return distLiveData;
    }

    /**
     * Runs on the background executor thread, so the database read never happens on the caller's
     * thread.
     */
    private void postDistNum(MutableLiveData<String> distLiveData) {
        distLiveData.postValue(queryDistNum());
    }

    // 取第一条已下载配送单的配送编号
    public final String queryDistNum() {
        // Only rows already downloaded (IS_DOWNLOAD = '1') for this delivery man are read. There
        // is no ORDER BY, so which row counts as first depends on the order the database returns.
        String sql = "SELECT DIST_NUM,DIST_DATE FROM LOCAL_DIST WHERE IS_DOWNLOAD = '1' AND DLVMAN_ID = '"
                + escapeSql(dlvmanId) + "'";
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.query(sql);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map;
        // Every matching row is collected into a list of maps, but only the first row's dist_num
        // is used later; dist_date is read and never returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            map = new HashMap<>();
            map.put("dist_num", cursor.getString(cursor.getColumnIndex("DIST_NUM")));
            map.put("dist_date", cursor.getString(cursor.getColumnIndex("DIST_DATE")));
            list.add(map);
            cursor.moveToNext();
        }
        cursor.close();
        // String.valueOf turns a null DIST_NUM into the text null instead of returning a null
        // reference.
        if (list.isEmpty()) {
            return null;
        }
        Map<String, Object> distNumMap = list.get(0);

        return String.valueOf(distNumMap.get("dist_num"));
    }

    /**
     * Same pattern as loadDistNum. distNum is captured by the anonymous Runnable, so it must be
     * effectively final, and it is read when the task runs.
     */
    public MutableLiveData<List<CustTemporaryData>> loadCustTemporaryData(String distNum) {
        final MutableLiveData<List<CustTemporaryData>> custTemporaryLiveData = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                custTemporaryLiveData.postValue(queryCustTemporaryData(distNum));
            }
        });
        return custTemporaryLiveData;
    }

    /**
     * Returns the orders of one route that are still open, meaning IS_RECEIVED = '00'. Orders
     * already marked '04' by saveCustBatch drop out of this list on the next load.
     */
    public final List<CustTemporaryData> queryCustTemporaryData(String distNum) {
        List<CustTemporaryData> resultList = new ArrayList<>();
        // Sorted by SEQ first and then by CO_NUM, so two orders with the same stop sequence keep a
        // stable order.
        String sql = "SELECT LDL.CUST_NAME, LDL.MANAGER, LDL.ADDR, LDL.DIST_NUM, LDL.OPT_NUM, " +
                        "LDL.CUST_ID, LDL.CO_NUM, LDL.SEQ, LDL.BORN_DATE, LDL.IS_RECEIVED, " +
                        "LDL.LICENSE_CODE, LDL.QTY_BAR, LDL.AMT_AR, LDL.LONGITUDE, LDL.LATITUDE, " +
                        "LDL.REAL_INFO_NUM, LDL.SECOND_DELIVER_TYPE, LDL.REAL_DIST_NUM " +
                        "FROM LOCAL_DIST_LINE LDL  WHERE LDL.DIST_NUM = '" + escapeSql(distNum) + "' " +
                        "AND IS_RECEIVED = '00' " + "ORDER BY LDL.SEQ,LDL.CO_NUM";
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.query(sql);
        // An empty result leaves the cursor after the last row at once, so the method returns an
        // empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            CustTemporaryData data = new CustTemporaryData();
            data.setCust_name(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
            data.setManager(cursor.getString(cursor.getColumnIndex("MANAGER")));
            data.setAddr(cursor.getString(cursor.getColumnIndex("ADDR")));
            data.setDist_num(cursor.getString(cursor.getColumnIndex("DIST_NUM")));
            data.setOpt_num(cursor.getString(cursor.getColumnIndex("OPT_NUM")));
            data.setCust_id(cursor.getString(cursor.getColumnIndex("CUST_ID")));
            data.setCo_num(cursor.getString(cursor.getColumnIndex("CO_NUM")));
            data.setSeq(cursor.getString(cursor.getColumnIndex("SEQ")));
            data.setBorn_date(cursor.getString(cursor.getColumnIndex("BORN_DATE")));
            data.setIs_received(cursor.getString(cursor.getColumnIndex("IS_RECEIVED")));
            data.setLicense_code(cursor.getString(cursor.getColumnIndex("LICENSE_CODE")));
            // QTY_BAR and AMT_AR are read as numbers. Every other column, including the
            // coordinates that saveCustBatch later passes as text to DistanceUtil, is kept as a
            // string.
            data.setQty_bar(cursor.getInt(cursor.getColumnIndex("QTY_BAR")));
            data.setAmt_ar(cursor.getDouble(cursor.getColumnIndex("AMT_AR")));
            data.setLongitude(cursor.getString(cursor.getColumnIndex("LONGITUDE")));
            data.setLatitude(cursor.getString(cursor.getColumnIndex("LATITUDE")));
            data.setReal_info_num(cursor.getString(cursor.getColumnIndex("REAL_INFO_NUM")));
            data.setSecond_deliver_type(cursor.getString(cursor.getColumnIndex("SECOND_DELIVER_TYPE")));
            data.setReal_dist_num(cursor.getString(cursor.getColumnIndex("REAL_DIST_NUM")));
            resultList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        return resultList;
    }

    /**
     * 加载卷烟明细
     *
     * @param coNum   单号
     * @param distNum 配送编号
     */
    public MutableLiveData<List<TobaccoItem>> loadTobaccoItems(final String coNum, final String distNum) {
        // Same background pattern as the other loaders; the caller receives the grouped item lines
        // of one order through l.
        final MutableLiveData<List<TobaccoItem>> tobaccoItemsLiveData = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                tobaccoItemsLiveData.postValue(queryTobaccoItems(coNum, distNum));
            }
        });
        return tobaccoItemsLiveData;
    }

    public final List<TobaccoItem> queryTobaccoItems(String coNum, String distNum) {
        // The CASE expressions replace a NULL or empty EXCHANGE_QTY or RETURN_QTY with '0', so the
        // TobaccoItem fields never get null for these two. QTY and AMT are summed over all
        // rows of the same item, and PRICE is taken once.
        String sql = "SELECT ITEM_NAME, ITEM_ID, CUST_ID, PACK_BAR, " +
                "CASE WHEN EXCHANGE_QTY IS NULL OR EXCHANGE_QTY = '' THEN '0' ELSE EXCHANGE_QTY END  EXCHANGE_QTY , " +
                "CASE WHEN RETURN_QTY IS NULL OR RETURN_QTY = '' THEN '0' ELSE RETURN_QTY END  RETURN_QTY , " +
                "MAX(PRICE) PRICE , SUM(QTY) QTY , SUM(AMT) AMT  " +
                "FROM LOCAL_DIST_ITEM WHERE DIST_NUM = '" + escapeSql(distNum) + "' " +
                "AND CO_NUM = '" + escapeSql(coNum) + "' ";

        // The rows are grouped by item plus its exchange, return, pack and customer values, so one
        // item whose raw rows differ in one of these columns comes back as several TobaccoItem
        // entries.
        sql += " GROUP BY ITEM_NAME          ,ITEM_ID          " +
                ",EXCHANGE_QTY          " +
                ",RETURN_QTY          " +
                ",PACK_BAR          " +
                ",CUST_ID";

        DBHelper dbHelper = DBHelper.getInstance().setDescription(
                "CustBatchTemporaryRepository", "获取商品明细");
        Cursor cursor = dbHelper.query(sql);
        List<TobaccoItem> dataList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TobaccoItem data = new TobaccoItem();
            data.setItemId(cursor.getString(cursor.getColumnIndex("ITEM_ID")));
            data.setItemName(cursor.getString(cursor.getColumnIndex("ITEM_NAME")));
            data.setPackBar(cursor.getString(cursor.getColumnIndex("PACK_BAR")));
            // The summed QTY fills both qtyBar and tempQtyBar, so the two start equal.
            // saveCustBatch later writes qtyBar into TEMP_QTY.
            data.setQtyBar(cursor.getString(cursor.getColumnIndex("QTY")));
            data.setTempQtyBar(cursor.getString(cursor.getColumnIndex("QTY")));
            // PRICE is not summed. An item spread over two rows priced 10.0 each comes back
            // with price 10.0.
            data.setAmtSum(cursor.getDouble(cursor.getColumnIndex("AMT")));
            data.setPrice(cursor.getDouble(cursor.getColumnIndex("PRICE")));
            data.setExchangeQtyBar(cursor.getString(cursor.getColumnIndex("EXCHANGE_QTY")));
            data.setReturnQtyBar(cursor.getString(cursor.getColumnIndex("RETURN_QTY")));
            dataList.add(data);
            cursor.moveToNext();
        }
        cursor.close();

        return dataList;
    }

    public MutableLiveData<CoDetail> loadCoDetail(final String coNum, final String distNum) {
        final MutableLiveData<CoDetail> coDetailLiveData = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                coDetailLiveData.postValue(queryCoDetail(coNum, distNum));
            }
        });
        return coDetailLiveData;
    }

    public final CoDetail queryCoDetail(String coNum, String distNum) {

        // LEFT JOIN keeps the order row even when it has no item rows. In that case both SUMs add
        // only ELSE 0 or NULL values, and the order totals still come from LOCAL_DIST_LINE.
        String sql = "SELECT LDL.PAY_STATUS, LDL.PAY_TYPE, LDL.CUST_ID, LDL.QTY_BAR, LDL.AMT_AR," +
                "SUM( CASE WHEN LDI.IS_ABNORMAL = '0' THEN QTY ELSE 0 END) NORMAL_QTY," +
                "SUM( CASE WHEN LDI.IS_ABNORMAL = '1' THEN QTY ELSE 0 END) ABNORMAL_QTY " +
                "FROM LOCAL_DIST_LINE LDL  LEFT JOIN LOCAL_DIST_ITEM LDI " +
                "ON LDL.CO_NUM = LDI.CO_NUM AND LDI.DIST_NUM = LDL.DIST_NUM WHERE LDL.CO_NUM = '" + escapeSql(coNum) + "' " +
                "AND LDL.DIST_NUM = '" + escapeSql(distNum) + "' " +
                "GROUP BY LDL.PAY_STATUS          ,LDL.CUST_ID";
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.query(sql);
        // A CoDetail object is created even when no row matches, so the caller gets an object with
        // unset fields, never null.
        CoDetail coDetail = new CoDetail();
        cursor.moveToFirst();
        // Each group overwrites the same object. If the GROUP BY yields more than one group, the
        // values of the last group read are the ones kept.
        while (!cursor.isAfterLast()) {
            coDetail.setQtyBar(cursor.getString(cursor.getColumnIndex("QTY_BAR")));
            coDetail.setAmtAr(cursor.getDouble(cursor.getColumnIndex("AMT_AR")));
            coDetail.setPayStatus(cursor.getString(cursor.getColumnIndex("PAY_STATUS")));
            coDetail.setPayType(cursor.getString(cursor.getColumnIndex("PAY_TYPE")));
            coDetail.setNormalQtyBar(cursor.getString(cursor.getColumnIndex("NORMAL_QTY")));
            coDetail.setAbnormalQtyBar(cursor.getString(cursor.getColumnIndex("ABNORMAL_QTY")));
            cursor.moveToNext();
        }
        cursor.close();
        return coDetail;
    }


    /**
     * Records a temporary sign-off (IS_RECEIVED '04', SIGN_TYPE '0') for every order in the list,
     * using one arrival time, one leave time and one GPS fix for all of them. It returns a result
     * with code 1 once the loop ends. Local writes and uploads are handled per order, and the
     * uploads finish after this method has returned.
     */
    public BaseResult saveCustBatch(List<CustTemporaryData> custTemporaryDataList,
                                    String expSignReason, String recArriveTime) {
        // One leave timestamp is taken here, before the loop, so all orders in the batch store the
        // same REC_LEAVE_TIME locally.
        String recLeaveTime = DateUtil.formatCurrentDate("yyyyMMddHHmmss");
        String unloadLon;
        String unloadLat;
        // Both stamps use the yyyyMMddHHmmss pattern. The same handoverTime value is written to
        // every order, the handover record and the upload map.
        int handoverTime = DateUtil.getSecondsBetween(recArriveTime, "yyyyMMddHHmmss",
                recLeaveTime, "yyyyMMddHHmmss");

        // 获取当前位置
        unloadLon = new BigDecimal(LocationCache.longitude).setScale(
                6, BigDecimal.ROUND_HALF_UP).toString();
        // new BigDecimal(double) takes the exact binary value before rounding to 6 decimals. A
        // latitude of 39.9 therefore gives 39.900000, and a value that looks like an exact half
        // may still round down.
        unloadLat = new BigDecimal(LocationCache.latitude).setScale(
                6, BigDecimal.ROUND_HALF_UP).toString();

        // The coordinates, times and reason computed above are shared. Everything below is worked
        // out again for each order.
        for (int i = 0; i < custTemporaryDataList.size(); i++) {

            CustTemporaryData custTemporaryData = custTemporaryDataList.get(i);
            // The distance is measured from the one current fix to each customer's stored
            // coordinates. String.valueOf turns a missing coordinate into the text null before it
            // reaches DistanceUtil.
            String unloadDistance = ""
                    + DistanceUtil.calculateDistance(
                    unloadLon,
                    unloadLat,
                    String.valueOf(custTemporaryData.getLongitude()),
                    String.valueOf(custTemporaryData.getLatitude()));
            // This is read before the transaction starts. The same list supplies the per-item
            // TEMP_QTY updates and the item_list_str JSON sent to the server.
            List<TobaccoItem> tobaccoItemList = queryTobaccoItems(
                    custTemporaryData.getCo_num(),
                    custTemporaryData.getDist_num());
            // The two IDs are new for each order. useLogId keys the handover record and its later
            // status update, and useInfoNum is written to both the line row and the handover
            // record.
            String useLogId = IdGenerator.randomId(30);
            String useInfoNum = IdGenerator.randomId(30);
            DBHelper sqlHelper = DBHelper.getInstance();
            // The line update, the TEMP_QTY reset, the item updates and the handover insert are
            // committed together only if none of them throws before setTransactionSuccessful.
            sqlHelper.beginTransaction();

            try {
                StringBuilder sql = new StringBuilder();
                // The line is matched on CO_NUM and CUST_ID only. UPLOAD_STATUS '1' marks it as
                // waiting for uploadUnloadConfirm, which sets '2' on success.
                sql.append("UPDATE LOCAL_DIST_LINE SET ").append("REC_ARRIVE_TIME").
                        append(" = '").append(escapeSql(recArriveTime)).append("',").
                        append("REC_LEAVE_TIME").append(" = '").append(escapeSql(recLeaveTime)).append("',").
                        append("EXP_SIGN_REASON").append(" = '")
                        .append(expSignReason == null ? null : expSignReason.replace("'", "''")).append("',").
                        append("UNLOAD_LAT").append(" = '").append(escapeSql(unloadLat)).append("',").
                        append("UNLOAD_LON").append(" = '").append(escapeSql(unloadLon)).append("',").
                        append("UNLOAD_DISTANCE").append(" = '").append(escapeSql(unloadDistance)).append("',").
                        append("HANDOVER_TIME").append(" = '").append(handoverTime).append("',").
                        append("IS_RECEIVED").append(" = '").append("04").append("',").
                        append("DLVMAN_ID").append(" = '").append(escapeSql(dlvmanId)).append("',").
                        append("DLVMAN_NAME").append(" = '").append(escapeSql(dlvmanName)).append("',").
                        append("UPLOAD_STATUS").append(" = '").append("1").append("',").
                        append("SIGN_TYPE").append(" = '").append("0").append("',").
                        append("INFO_NUM").append(" = '").append(escapeSql(useInfoNum)).
                        append("' WHERE ").append("CO_NUM").
                        append(" = '").append(escapeSql(custTemporaryData.getCo_num())).append("' AND ").
                        append("CUST_ID").append(" = '").append(escapeSql(custTemporaryData.getCust_id())).append("'");
                sqlHelper.setDescription("CustBatchTemporaryRepository",
                        "批量暂存更新LOCAL_DIST_LINE表").
                        execSQL(sql.toString());

                // Every item of this order is blanked first, so an item that queryTobaccoItems did
                // not return does not keep a TEMP_QTY from an earlier save.
                sqlHelper.execSQL("UPDATE LOCAL_DIST_ITEM SET TEMP_QTY = ''" +
                        " WHERE DIST_NUM = '" + escapeSql(custTemporaryData.getDist_num()) + "' " +
                        " AND CO_NUM = '" + escapeSql(custTemporaryData.getCo_num()) + "'" +
                        " AND CUST_ID = '" + escapeSql(custTemporaryData.getCust_id()) + "' ");
                // Each grouped item writes its summed quantity into every raw row with that
                // ITEM_ID, CO_NUM and CUST_ID. It also sets UPLOAD_STATUS '1' for those rows.
                for (TobaccoItem data : tobaccoItemList) {
                    sql = new StringBuilder();
                    sql.append("UPDATE LOCAL_DIST_ITEM SET ").
                            append("TEMP_QTY")
                            .append(" = '")
                            .append(escapeSql(data.getQtyBar()))
                            .append("'")
                            .append("  , ")
                            .append("UPLOAD_STATUS")
                            .append(" = '")
                            .append("1").append("'")
                            .append(" WHERE ").append("ITEM_ID").
                            append(" = '").append(escapeSql(data.getItemId())).
                            append("'").append("  AND ").
                            append("CO_NUM").append(" = '").append(escapeSql(custTemporaryData.getCo_num()))
                            .append("'")
                            .append(" AND ").append("CUST_ID").append(" = '")
                            .append(escapeSql(custTemporaryData.getCust_id())).append("' ");
                    sqlHelper.setDescription("CustBatchTemporaryRepository",
                            "批量暂存更新暂存商品数量").
                            execSQL(sql.toString());
                }
                // This handover record uses the same values as the line update. Its LOG_ID is how
                // uploadHandoverRecord finds the row again.
                ContentValues values = new ContentValues();
                values.put("LOG_ID", useLogId);
                values.put("OUT_DIST_NUM", custTemporaryData.getDist_num());
                values.put("CO_NUM", custTemporaryData.getCo_num());
                values.put("CUST_ID", custTemporaryData.getCust_id());
                values.put("IS_RECEIVED", "04");
                values.put("REC_ARRIVE_TIME", recArriveTime);
                values.put("REC_LEAVE_TIME", recLeaveTime);
                String handoverTime1 = String.valueOf(handoverTime);
                values.put("HANDOVER_TIME", handoverTime1);
                values.put("SIGN_TYPE", "0");
                values.put("EXP_SIGN_REASON", expSignReason);

                values.put("UNLOAD_LON", unloadLon);
                values.put("UNLOAD_LAT", unloadLat);
                values.put("UNLOAD_DISTANCE", unloadDistance);

                values.put("DLVMAN_ID", dlvmanId);
                values.put("DLVMAN_NAME", dlvmanName);
                values.put("INFO_NUM", useInfoNum);
                values.put("UPLOAD_STATUS", "1");
                sqlHelper.setDescription("CustBatchTemporaryRepository",
                        "批量暂存写入配送交接记录表").
                        insert("LOCAL_DIST_LINE_HANDOVER", null, values);
                values.clear();
                // This is reached only when all statements above succeeded. On an exception the
                // catch logs it and skips this order's uploads, and endTransaction in finally runs
                // in both cases.
                sqlHelper.setTransactionSuccessful();
            } catch (Exception e) {
                AppLogger.logException(
                        "CustBatchTemporaryRepository",
                        "异常批量暂存更新数据库失败=", e);
                continue;
            } finally {
                sqlHelper.endTransaction();
            }
            // 网络上传
            final CustTemporaryData data = custTemporaryData;
            // optNum is new for each order and is sent with both uploads. It is separate from the
            // order's stored OPT_NUM, which uploadUnloadConfirm uses to find the line row.
            final String optNum = IdGenerator.generate(AppStorage.getUserId());


            final Map<String, Object> map = new HashMap<>();
            map.put("rec_arrive_time", recArriveTime);
            // The current time is read again here, so the rec_leave_time that is uploaded can be a
            // little later than the REC_LEAVE_TIME stored for the same order.
            map.put("rec_leave_time", DateUtil.formatCurrentDate("yyyyMMddHHmmss"));
            map.put("unload_lon", unloadLon);
            map.put("unload_lat", unloadLat);
            map.put("unload_distance", unloadDistance);
            map.put("sign_type", "0");
            map.put("dist_num", custTemporaryData.getDist_num());
            map.put("co_num", custTemporaryData.getCo_num());
            map.put("cust_id", custTemporaryData.getCust_id());
            map.put("dlvman_id", dlvmanId);
            map.put("dlvman_name", dlvmanName);
            // Null optional fields are sent as empty strings, whereas exp_sign_reason is put into
            // the map as given, null included.
            map.put("real_info_num", custTemporaryData.getReal_info_num() == null ? "" : custTemporaryData.getReal_info_num());
            map.put("second_deliver_type", custTemporaryData.getSecond_deliver_type() == null ? "" : custTemporaryData.getSecond_deliver_type());
            map.put("real_dist_num", custTemporaryData.getReal_dist_num() == null ? "" : custTemporaryData.getReal_dist_num());
            map.put("opt_num", optNum);
            map.put("exp_sign_reason", expSignReason);
            map.put("is_received", "04");
            map.put("info_num", useInfoNum);
            map.put("handover_time", handoverTime);
            // fastjson serialises the same item list that set TEMP_QTY, so the server gets the
            // quantities that were just written locally.
            map.put("item_list_str", JSON.toJSONString(tobaccoItemList));
            map.put("log_id", useLogId);
            Log.i("CustBatchTemporaryRepository", "custBatchTemporary: param" + map);
            String logId = useLogId;
            // Each order gets its own task. Inside it, the arrival confirmation finishes before
            // the handover record is posted, and both use the same map and optNum.
            AppExecutors.Companion.getInstance().networkIO().
                    execute(new Runnable() {
                        @Override
                        public void run() {
                            uploadUnloadConfirm(data, map, optNum);
                            uploadHandoverRecord(map, optNum, logId);
                        }
                    });
        }
        // The code is set to 1 even when a transaction was rolled back (its uploads are skipped)
        // or an upload later fails. The outcome of each order shows only in its local rows.
        BaseResult result = new BaseResult<>();
        result.setCode(1);
        return result;
    }


    /**
     * Runs on a background thread, as the post blocks until the server replies. A reply code other
     * than 1 leaves the rows at UPLOAD_STATUS '1'.
     */
    public final void uploadUnloadConfirm(final CustTemporaryData data,
                                          Map<String, Object> param, String optNum) {
        // 到货确认上传
        AppLogger.logInfo("CustBatchTemporaryRepository",
                "批量暂存 到货确认 param -> " + param);
        // The call is synchronous and its response is mapped to CustTemporaryResponse. optNum is
        // passed alongside the parameter map.
        CustTemporaryResponse result = HttpHelper.getProcessor().postForm(
                "lmsm-opt-server/app/dlv/custconfirm/unloadHandle",
                param, optNum, CustTemporaryResponse.class);
        Log.i("CustBatchTemporaryRepository", "onSuccess: result" + result);
        // Only code 1 counts as success. The two updates below are not in a transaction, so the
        // line row can reach '2' while the item update fails.
        if (result.getCode() == 1) {
            // 上传成功
            try {
                DBHelper sqlHelper = DBHelper.getInstance();
                // 配送明细主表更新
                String sql = "UPDATE LOCAL_DIST_LINE SET UPLOAD_STATUS = '2' WHERE OPT_NUM = '"
                        + escapeSql(data.getOpt_num()) + "' ";
                sqlHelper.setDescription("CustBatchTemporaryRepository",
                        "批量暂存到货确认返回更新LOCAL_DIST_LINE表").
                        execSQL(sql);
                // The item rows are matched on CO_NUM and CUST_ID, the same keys saveCustBatch
                // used when it set them to '1'.
                sql = "UPDATE LOCAL_DIST_ITEM SET UPLOAD_STATUS = '2'"
                        + " WHERE CO_NUM = '" + escapeSql(data.getCo_num())
                        + "'  AND CUST_ID = '"
                        + escapeSql(data.getCust_id()) + "' ";
                sqlHelper.setDescription("CustBatchTemporaryRepository",
                        "批量暂存到货确认返回更新LOCAL_DIST_LINE表").
                        execSQL(sql);

            } catch (Exception e) {
                AppLogger.logException("CustBatchTemporaryRepository", "dbHelper.execSQLException=", e);
            }
        }
    }

    /**
     * 批量暂存接口地址请求
     */
    public final void uploadHandoverRecord(
            Map<String, Object> param, String optNum, String logId) {
        // 交接记录上传
        AppLogger.logInfo("CustBatchTemporaryRepository",
                "批量暂存交接记录 param -> " + param);
        // This is sent after uploadUnloadConfirm has returned, in the same background task, with
        // the same parameters, including log_id.
        CustTemporaryResponse result = HttpHelper.getProcessor().postForm(
                "lmsm-opt-server/app/dlv/custconfirm/unloadHandoverHandle",
                param, optNum, CustTemporaryResponse.class);
        Log.i("CustBatchTemporaryRepository", "onSuccess: result" + result);
        // On code 1 only the handover record saved under this logId moves to '2'; the line and
        // item rows are left as uploadUnloadConfirm set them.
        if (result.getCode() == 1) {
            // 上传成功
            try {
                DBHelper sqlHelper = DBHelper.getInstance();
                // LOG_ID is unique for each saved order, so this update touches exactly the record
                // that saveCustBatch inserted for it.
                String sql = "UPDATE LOCAL_DIST_LINE_HANDOVER SET UPLOAD_STATUS = '2' WHERE LOG_ID = '"
                        + escapeSql(logId) + "' ";
                sqlHelper.setDescription("CustBatchTemporaryRepository",
                        "批量暂存交接记录请求返回更新LOCAL_DIST_LINE_HANDOVER表").
                        execSQL(sql);
            } catch (Exception e) {
                AppLogger.logException("CustBatchTemporaryRepository",
                        "dbHelper.execSQLException=", e);
            }
        }
    }
}
