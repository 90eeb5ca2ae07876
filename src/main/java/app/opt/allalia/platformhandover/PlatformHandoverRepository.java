/*
 * Reads local database tables and calls the delivery server for a distribution identified by
 * DIST_NUM. Query methods build SQL with values quoted by escapeSql against LOCAL_DIST,
 * LOCAL_DIST_ITEM, LOCAL_DIST_LINE and LOCAL_PROMOCO, then map cursor rows to beans. The
 * record-log methods share LOCAL_RECORD_LOG. insertRecordLog creates a row with a new operation
 * number, fetchQrListener inserts one after a successful QR response, and uploadRecordLog posts a
 * log and then marks its row by OPT_NUM. Every method blocks, and the async wrappers run them on
 * the shared executor.
 */
package app.opt.allalia.platformhandover;

import android.content.ContentValues;
import android.database.Cursor;

import app.config.AppStorage;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.http.HttpHelper;
import app.common.id.IdGenerator;
import app.log.AppLogger;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.ItemList;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.OrderList;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.PlatformBase;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.PlatformHandoverResponse;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.QrListener;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.RecordLogData;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.MutableLiveData;

import cn.hutool.core.text.CharSequenceUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformHandoverRepository {

    /**
     * Read once, when the repository is constructed; every operation number from insertRecordLog
     * is generated from it.
     */
    public String sequenceSeed = AppStorage.getUserId();

    public PlatformBase getPlatformBase(String num) {
        PlatformHandoverResponse response = HttpHelper.getProcessor()
                .getRaw("lmsm-opt-server/app/dlv/platformhandover/getData?distNum=" + num, PlatformHandoverResponse.class);
        AppLogger.logError("PlatformHandoverRepository", "onSuccess=" + response.toString());
        PlatformBase platformBase1 = new PlatformBase();
        String sql = "SELECT QTY_BAR,AMT_SUM, CAR_LICENSE, DIST_CT_CARD, WHSE_CARD, DLVMAN_NAME FROM LOCAL_DIST WHERE DIST_NUM = '" + escapeSql(num) + "'";
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor platformBaseCursor = dbHelper.query(sql);
        // The body runs for the first row only, because after moveToNext the cursor is no longer
        // first. With no matching row, moveToFirst fails, the loop never runs and the PlatformBase
        // keeps its default field values.
        for (platformBaseCursor.moveToFirst(); platformBaseCursor.isFirst(); platformBaseCursor.moveToNext()) {
            platformBase1.setQty_bar(platformBaseCursor.getString(platformBaseCursor.getColumnIndex("QTY_BAR")));
            platformBase1.setAmt_sum(platformBaseCursor.getDouble(platformBaseCursor.getColumnIndex("AMT_SUM")));
            platformBase1.setDist_ct_card(platformBaseCursor.getString(platformBaseCursor.getColumnIndex("DIST_CT_CARD")));
            platformBase1.setWhse_card(platformBaseCursor.getString(platformBaseCursor.getColumnIndex("WHSE_CARD")));
            platformBase1.setCar_license(platformBaseCursor.getString(platformBaseCursor.getColumnIndex("CAR_LICENSE")));
            platformBase1.setDlvman_name(platformBaseCursor.getString(platformBaseCursor.getColumnIndex("DLVMAN_NAME")));
        }
        platformBaseCursor.close();
        return platformBase1;
    }


    public List<ItemList> getItemList(String num, boolean isAbnormal) {
        // Rows of the same item are merged by ITEM_NAME, ITEM_ID and PACK_BAR, taking the highest
        // PRICE and summing QTY; the amount set below is recomputed from these two rather than
        // read from AMT.
        String sql = "SELECT ITEM_NAME, ITEM_ID, PACK_BAR, MAX(PRICE) PRICE , SUM(QTY) QTY , SUM(AMT) AMT " +
                " FROM LOCAL_DIST_ITEM WHERE DIST_NUM = '" + escapeSql(num) + "' ";
        if (isAbnormal) {
            // Filters to IS_ABNORMAL = '1' before grouping, so the sums cover only those lines.
            sql += " AND IS_ABNORMAL = '1' ";
        }
        sql += " GROUP BY ITEM_NAME          ,ITEM_ID          ,PACK_BAR";
        Cursor cursor = DBHelper.getInstance().setDescription("PlatformHandoverRepository", "月台交接获取商品明细").query(sql);
        List<ItemList> itemLists = new ArrayList<>();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            ItemList itemList = new ItemList();
            itemList.setItem_id(cursor.getString(cursor.getColumnIndex("ITEM_ID")));
            itemList.setItem_name(cursor.getString(cursor.getColumnIndex("ITEM_NAME")));
            itemList.setPackBar(cursor.getString(cursor.getColumnIndex("PACK_BAR")));
            // Qty gets the raw text, which can differ from the "0" substituted below for the
            // calculation.
            itemList.setQty(cursor.getString(cursor.getColumnIndex("QTY")));
            String QTY = cursor.getString(cursor.getColumnIndex("QTY"));
            QTY = CharSequenceUtil.isBlank(QTY) ? "0" : QTY;
            // Quantity and price are multiplied at full precision and only the product is rounded.
            // Example: qty "3" and price 2.25 give 6.75, stored as "6.75", and the price is stored
            // as "2.25".
            BigDecimal qtyBigDecimal = new BigDecimal(QTY);
            double PRICE = cursor.getDouble(cursor.getColumnIndex("PRICE"));
            // BigDecimal.valueOf(double) uses the double's printed decimal form, so HALF_UP
            // rounding acts on that form, not on its exact binary value.
            BigDecimal priceBigDecimal = BigDecimal.valueOf(PRICE);
            BigDecimal bigDecimal = qtyBigDecimal.multiply(priceBigDecimal);
            BigDecimal amt = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            itemList.setAmt(amt.toString());
            BigDecimal price = priceBigDecimal.setScale(2, RoundingMode.HALF_UP);
            itemList.setPrice(price.toString());
            itemLists.add(itemList);
        }
        cursor.close();
        return itemLists;
    }


    public QrListener fetchQrListener(String num) {
        Map<String, String> map = new HashMap<>();
        map.put("ref_id", num);
        // ref_type "1" is the same REF_TYPE used in the local lookup below.
        map.put("ref_type", "1");
        QrListener listener = HttpHelper.getProcessor()
                .post("lmsm-opt-server/app/dlv/platformhandover/qrcodeListener", map, QrListener.class);
        // Only code 1 leads to a local write; any other response is returned untouched. The first
        // element of getData() is read, so a code-1 response must carry at least one entry.
        if (listener.getCode() == 1) {
            RecordLogData data = listener.getData().get(0);
            // The insert uses UPLOAD_STATUS "0" and happens only when CharSequenceUtil.isBlank accepts the OPT_NUM
            // found for this document; queryOptNum gives "" when no row matches.
            if (CharSequenceUtil.isBlank(queryOptNum(num, "1", "platformHandover"))) {
                insertRecordLog(data, "0");
            }
        }
        return listener;
    }

    /**
     * Returns OPT_NUM of the first matching row, or "" when the cursor is null or empty; further
     * matches are ignored.
     */
    public final String queryOptNum(String num, String type1, String type2) {
        String optNum = "";
        String sql = "SELECT OPT_NUM FROM LOCAL_RECORD_LOG " +
                "WHERE REF_ID ='" + escapeSql(num) + "'" +
                " AND REF_TYPE = '" + escapeSql(type1) + "'" +
                " AND OPERATION_TYPE = '" + escapeSql(type2) + "'";
        Cursor cursor = DBHelper.getInstance().query(sql);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                optNum = cursor.getString(0);
            }
            cursor.close();
        }
        return optNum;
    }

    /**
     * 异步查询单据操作号，结果写入返回对象
     *
     * @param docNum 单据号
     * @param type1  单据类型
     * @param type2  操作类型
     */
    public MutableLiveData<String> queryOptNumAsync(final String docNum,
                                        final String type1, final String type2) {
        // Returns at once; the looked-up value is passed to the returned object's l once the
        // executor has run the query.
        final MutableLiveData<String> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(queryOptNum(docNum, type1, type2));
            }
        });
        return result;
    }


    public List<OrderList> getOrderList(String num) {
        List<OrderList> orderLists = new ArrayList<>();
        String sql = "SELECT QTY_BAR,CUST_NAME, SEQ FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + escapeSql(num) + "' ORDER BY SEQ";
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.query(sql);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            OrderList orderList = new OrderList();
            orderList.setQty_bar(cursor.getString(cursor.getColumnIndex("QTY_BAR")));
            orderList.setCust_name(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
            orderList.setSeq(cursor.getString(cursor.getColumnIndex("SEQ")));
            orderLists.add(orderList);
        }
        cursor.close();
        return orderLists;
    }

    public List<ItemList> getPromoItemList(String num) {
        List<ItemList> promoItemLists = new ArrayList<>();
        String sql = "SELECT QTY,PROMOITEM_ID, PROMOITEM_NAME FROM LOCAL_PROMOCO WHERE DIST_NUM = '" + escapeSql(num) + "' ";
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.query(sql);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            ItemList promoItemList = new ItemList();
            promoItemList.setQty(cursor.getString(cursor.getColumnIndex("QTY")));
            promoItemList.setItem_name(cursor.getString(cursor.getColumnIndex("PROMOITEM_NAME")));
            promoItemList.setItem_id(cursor.getString(cursor.getColumnIndex("PROMOITEM_ID")));
            promoItemLists.add(promoItemList);
        }
        cursor.close();
        return promoItemLists;
    }

    /**
     * 将单据加入上传
     */
    public BaseResult uploadRecordLog(RecordLogData recordLog) {
        String JsonRecord = JSON.toJSONString(recordLog);
        // Round-trips the bean through fastjson to get a field map for the POST body.
        Map<String, String> param = JSON.parseObject(JsonRecord, Map.class);
        AppLogger.logError("PlatformHandoverRepository", "insertLdmDistRecordLog: param" + param);
        BaseResult result = HttpHelper.getProcessor()
                .post("lmsm-opt-server/app/dlv/platformhandover/manualVerify", param, BaseResult.class);
        int code = result.getCode();
        // The local row is marked only after the server reports code 1, matched by the OPT_NUM
        // that insertRecordLog wrote into the bean. Status values written in this class are "0"
        // after a QR response, "1" from saveRecordLogAsync and "2" here.
        if (1 == code) {
            DBHelper dbHelper = DBHelper.getInstance();
            dbHelper.beginTransaction();
            try {
                String updateSql = "UPDATE LOCAL_RECORD_LOG SET UPLOAD_STATUS = '2' WHERE OPT_NUM = '" +
                        escapeSql(recordLog.getOpt_num()) + "' ";
                dbHelper.execSQL(updateSql);
                dbHelper.setTransactionSuccessful();
            } catch (Exception ex) {
                // A failed update is logged and swallowed, so the caller still gets the server
                // result even if the local mark was not written.
                AppLogger.logException("PlatformHandoverRepository", "月台交接新增数据库insertLdmDistRecordLog失败=", ex);
            } finally {
                // Runs in finally so the transaction is ended on both the success and the
                // exception path.
                dbHelper.endTransaction();
            }
        }
        return result;
    }

    /**
     * 异步保存单据操作日志，结果写入返回对象
     *
     * @param data 单据操作日志
     */
    public MutableLiveData<Integer> saveRecordLogAsync(RecordLogData data) {
        final MutableLiveData<Integer> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Saves with UPLOAD_STATUS "1" and passes insertRecordLog's 1 or 0 to the returned
                // object's l.
                result.postValue(insertRecordLog(data, "1"));
            }
        });
        return result;
    }

    public final Integer insertRecordLog(RecordLogData recordLog, String status) {
        int result = 0;
        DBHelper dbHelper = DBHelper.getInstance();// 获取数据库操作类
        dbHelper.beginTransaction(); // 打开事务
        try {
            ContentValues cv1 = new ContentValues();

            // The new number is also set on recordLog, so a later uploadRecordLog with the same
            // bean can find this row; insert must come before upload.
            String optNum = IdGenerator.generate(this.sequenceSeed);// 单据操作号
            recordLog.setOpt_num(optNum);
            cv1.put("OPT_NUM", optNum);

            cv1.put("REF_ID", recordLog.getRef_id());
            cv1.put("REF_TYPE", recordLog.getRef_type());
            cv1.put("OPERATION_TYPE", recordLog.getOperation_type());
            cv1.put("OPERATION_TIME", recordLog.getOperation_time());
            cv1.put("LONGITUDE", recordLog.getLongitude());
            cv1.put("LATITUDE", recordLog.getLatitude());
            cv1.put("OPERATE_MODE", recordLog.getOperate_mode());
            cv1.put("USER_ID", recordLog.getUser_id());

            cv1.put("UPLOAD_STATUS", status);
            dbHelper.setDescription("PlatformHandoverRepository", "写入单据操作日志表")
                    .insert("LOCAL_RECORD_LOG", null, cv1);
            cv1.clear();
            dbHelper.setTransactionSuccessful();
            // Set to 1 only when the insert did not throw; an exception leaves 0 and is logged.
            result = 1;
        } catch (Exception ex) {
            AppLogger.logException("PlatformHandoverRepository", "月台交接新增数据库失败=", ex);
        } finally {
            dbHelper.endTransaction();
        }
        return result;

    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its quoted literal, for example a'b
        // becomes a''b. Null stays null, and string concatenation then puts the text null into the
        // SQL.
        return value == null ? null : value.replace("'", "''");
    }
}
