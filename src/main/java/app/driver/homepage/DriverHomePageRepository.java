/*
 * Keeps a driver's delivery-day state in local SQLite tables and mirrors it to the server over
 * HTTP. Write operations such as car inbound and safety confirmation first insert a
 * LOCAL_RECORD_LOG row inside a local transaction, then post the same facts to the server; the
 * returned result describes only the local step. The homepage read path runs loadHomepageAsync,
 * then queryAndPost, then getHomepageDetail. It picks one downloaded delivery, reads its line
 * totals and latest log times from the local tables, adds check and registration times from two
 * server lookups, and posts the merged map to a LiveData. The remaining methods are thin remote
 * queries or local lookups keyed by delivery number.
 */
package app.driver.homepage;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.driveropt.homepage.bean.HomePageBusiEnum;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import support.lifecycle.ResultLiveData;

import app.common.date.DateUtil;
import app.config.AppStorage;
import app.http.HttpHelper;
import app.location.LocationCache;
import app.log.AppLogger;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.common.id.IdGenerator;
import lib.common.util.collection.CollectionUtils;
import lib.common.util.text.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class Driver repository.
 */
public class DriverHomePageRepository {

    /**
     * 转义 SQL 字符串字面量中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles every single quote so the value can sit between quotes in the hand-built SQL of
        // this class; for example, O'Neil becomes O''Neil. String.valueOf turns a null argument
        // into the four-letter text null, so a null id matches rows whose column holds that text,
        // not rows holding SQL NULL.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 车辆入库
     *
     * @param userId the user id
     * @param distNum  the dist num
     * @param longitude the longitude
     * @param latitude the latitude
     * @return the result
     */
    public BaseResult saveCarInbound(String userId, String distNum, double longitude, double latitude) {
        BaseResult result = new BaseResult();
        DBHelper db = DBHelper.getInstance();
        // The duplicate check looks only for an existing carInWhse log of this delivery. Any such
        // row, whether uploaded or not, blocks a second inbound: the method returns code 0 and
        // makes no remote call.
        String sql = "SELECT * FROM LOCAL_RECORD_LOG WHERE REF_ID = '" + escapeSql(distNum)
                + "' AND OPERATION_TYPE = 'carInWhse' ";
        Cursor cursor = db.query(sql);
        int count = cursor.getCount();
        cursor.close();

        if (count > 0) {
            result.setCode(0);
            result.setMessage("请勿重复入库");
        } else {
            // 保存记录日志
            String optNum = IdGenerator.generate(userId);
            // The same optNum and operateTime go into the local row and the remote payload, and
            // optNum is later used to find the row and mark it uploaded.
            String operateTime = DateUtil.getCurrentTimestamp();
            db.beginTransaction();
            try {

                ContentValues cv = new ContentValues();
                cv.put("OPT_NUM", optNum);
                cv.put("OPERATE_MODE", "0");
                cv.put("REF_ID", distNum);
                cv.put("REF_TYPE", "1");
                cv.put("OPERATION_TYPE", "carInWhse");
                cv.put("OPERATION_TIME", operateTime);
                cv.put("LONGITUDE", longitude);
                cv.put("LATITUDE", latitude);
                cv.put("USER_ID", userId);
                // UPLOAD_STATUS starts at '1' and moves to '2' below only after the server answers
                // with code 1, so a failed or rejected post leaves the row at '1'.
                cv.put("UPLOAD_STATUS", "1");

                db.insert("LOCAL_RECORD_LOG", null, cv);
                // Reached only when the insert did not throw. endTransaction in finally runs on
                // both paths, so the transaction is always closed.
                db.setTransactionSuccessful();

                result.setCode(1);
                result.setMessage("车辆入库成功");

            } catch (Exception e) {
                AppLogger.logWarn(DriverHomePageRepository.class.getSimpleName(), "车辆入库失败=" + e);
                result.setCode(0);
                result.setMessage("车辆入库失败,更新本地失败");
            } finally {
                db.endTransaction();
            }


            // 远程保存
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("ref_id", distNum);
            paramMap.put("operation_time", operateTime);
            paramMap.put("user_id", userId);
            paramMap.put("longitude", longitude);
            paramMap.put("latitude", latitude);

            // The remote post runs whether or not the local insert succeeded, and its outcome
            // never changes result, which reports only the local save.
            BaseResult res = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/carin/carIn", paramMap, BaseResult.class);

            // The UPDATE matches on optNum plus the status '1' guard, so it can only move this row
            // from '1' to '2' and never touches rows in any other state.
            if (res.getCode() == 1) {
                // 更新本地记录完成上传
                db.execSQL("UPDATE LOCAL_RECORD_LOG SET UPLOAD_STATUS = '2' " +
                        "WHERE OPT_NUM = '" + escapeSql(optNum) + "' AND UPLOAD_STATUS = '1' ");
            } else {
                AppLogger.logWarn(DriverHomePageRepository.class.getSimpleName(), "车辆入库网络请求失败,进入补传列表 >> " + res.getMessage());
            }
        }
        return result;

    }

    /**
     * 安全须知确认
     *
     * @param refType         the ref type
     * @param refId           the ref id
     * @param operationType   the operation type
     * @param operationTime   the operation time
     * @return the result
     */
    public BaseResult confirmSafetyNotice(String refType, String refId, String operationType, String operationTime) {

        BaseResult result = new BaseResult();
        DBHelper db = DBHelper.getInstance();
        db.beginTransaction();
        // User id and the cached coordinates are read once here and reused for both the local row
        // and the remote payload, so both copies carry the same values even if the cache changes
        // in between.
        String userId = AppStorage.getUserId();
        double longitude = LocationCache.longitude;
        double latitude  = LocationCache.latitude;
        try {

            ContentValues cv = new ContentValues();
            cv.put("REF_TYPE", refType);
            cv.put("REF_ID", refId);
            cv.put("OPERATION_TYPE", operationType);
            cv.put("OPERATION_TIME", operationTime);
            cv.put("USER_ID", userId);
            cv.put("LONGITUDE", longitude);
            cv.put("LATITUDE", latitude);
            cv.put("OPERATE_MODE", "0");

            // Unlike the inbound log, this row gets no OPT_NUM or UPLOAD_STATUS.
            db.insert("LOCAL_RECORD_LOG", null, cv);
            cv.clear();

            db.setTransactionSuccessful();

            result.setCode(1);
            result. setMessage("安全须知确认成功");

        } catch (Exception e) {
            AppLogger.logWarn(DriverHomePageRepository.class.getSimpleName(), "安全须知确认失败=" + e);
            result.setCode(0);
            result.setMessage("安全须知确认失败,更新本地失败");
        } finally {
            db.endTransaction();
        }

        // 远程保存
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("refType",       refType);
        paramMap.put("refId",         refId);
        paramMap.put("operationType", operationType);
        paramMap.put("operationTime", operationTime);
        paramMap.put("userId",        userId);
        paramMap.put("longitude",     longitude);
        paramMap.put("latitude",      latitude);
        paramMap.put("operateMode",   "0");
        // The server response is only logged. result still carries just the local outcome, and a
        // failed post leaves no mark on the local row.
        BaseResult res = HttpHelper.getProcessor().post(
                "lmsm-opt-server/app/driver/homepage/safetyInstruction/insertLdmDistRecordLog",
                paramMap,
                BaseResult.class
        );

        AppLogger.logInfo(DriverHomePageRepository.class.getSimpleName(), "DriverHomePageRepository  confirmResult  insertLdmDistRecordLog 返回数据 result:" + res);

        return result;
    }

    /**
     * 撤销任务
     */
    public boolean cancelDispatch(String distNum) {
        // All five deletes share one transaction. If any of them throws, setTransactionSuccessful
        // is skipped and false is returned; true is returned only after every delete has run.
        DBHelper db = DBHelper.getInstance();
        db.beginTransaction();
        try {
            //删除本地配送单信息
            String delSql = "DELETE FROM LOCAL_DIST WHERE DIST_NUM = '" + escapeSql(distNum) + "'";
            db.execSQL(delSql);

            //删除本地配送单行信息
            delSql = "DELETE FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + escapeSql(distNum) + "'";
            db.execSQL(delSql);

            //删除本地配送单明细信息
            delSql = "DELETE FROM LOCAL_DIST_ITEM WHERE DIST_NUM = '" + escapeSql(distNum) + "'";
            db.execSQL(delSql);

            //删除本地记录日志
            delSql = "DELETE FROM LOCAL_RECORD_LOG WHERE REF_ID = '" + escapeSql(distNum) + "'";
            // Log rows are matched by REF_ID, the column that the other methods here fill with the
            // delivery number.
            db.execSQL(delSql);

            //删除本地交接单信息
            delSql = "DELETE FROM LOCAL_DIST_LINE_HANDOVER WHERE CO_NUM NOT IN "
                    + "(SELECT CO_NUM FROM LOCAL_DIST_LINE WHERE CO_NUM IS NOT NULL)";
            // Only handover rows whose order no longer belongs to any locally stored delivery are
            // removed, so rows of other deliveries stay.
            db.execSQL(delSql);

            db.setTransactionSuccessful();
            return true;

        } catch (Exception ex) {
            AppLogger.logException(DriverHomePageRepository.class.getSimpleName(), "撤销任务失败=", ex);
            return false;
        } finally {
            db.endTransaction();
        }

    }

    /**
     * 提交调度单
     * @param param
     */
    public BaseResult submitDispatch(Map param) {

        Map<String, Object> paramMap = new HashMap<>();
        // The whole param map is serialized into one JSON string and sent under the single key
        // jsonData, so the server receives one form field rather than one field per entry.
        paramMap.put("jsonData", JSON.toJSONString(param));

        return HttpHelper.getProcessor()
                .post("lmsm-opt-server/app/driver/homepage/dispatchApplication/dispatchSubmit",  paramMap, BaseResult.class);
    }

    public BaseResult getCarCheckData(String distNum) {
        AppLogger.logInfo(DriverHomePageRepository.class.getSimpleName(), "DriverHomePageRepository  getCarCheckData 请求参数 distNum:" + distNum);
        // Starts as a code-0 result, so an empty or null distNum returns without any network call.
        // A non-empty distNum is appended to the query string as it is.
        BaseResult res = new BaseResult(0,"配送单号为空");
        if (StringUtils.isNotEmpty(distNum)) {
            res = HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/driver/carcheck/wellaTorBillCarCheckInfo?distNum=" + distNum, BaseResult.class);

        }
        AppLogger.logInfo(DriverHomePageRepository.class.getSimpleName(), "DriverHomePageRepository  getCarCheckData 返回数据 result:" + res.toString());
        return res;
    }


    /**
     * 加载配送单数据
     * @param driverId 司机ID
     */
    private void queryAndPost(String driverId, ResultLiveData resultLiveData) {
        // Runs on the io executor thread, so the whole homepage read, including its HTTP calls,
        // stays off the caller's thread. postValue then hands the map to observers.
        Map<String, Object> homeInfoMap = getHomepageDetail(driverId);
        resultLiveData.postValue(homeInfoMap);
    }

    /**
     * 获取配送单各数据
     * @param driverId 司机ID
     */
    public final Map<String, Object> getHomepageDetail(String driverId) {
        Map<String, Object> homeInfoMap = new HashMap<>();
        // Stays empty when the driver has no downloaded delivery. In that case the whole block
        // below is skipped and an empty map is returned.
        String distNum = "";
        // 获取该司机已下载的配送单信息
        DBHelper db = DBHelper.getInstance();
        // Only rows marked IS_DOWNLOAD = '1' for this driver count. There is no ORDER BY, so when
        // several rows match, the one used below is whichever SQLite returns first.
        String sql = "SELECT DIST_NUM,DIST_DATE FROM LOCAL_DIST WHERE IS_DOWNLOAD = '1' AND DRIVER_ID = '" + escapeSql(driverId) + "'";
        Cursor cursor = db.setDescription("DriverHomePageRepository", "获取当前配送单").query(sql);
        List<Map<String, Object>> data = new ArrayList<>();
        // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop body never runs and
        // data stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Map<String, Object> item = new HashMap<>();
            item.put("dist_num",    cursor.getString(cursor.getColumnIndex("DIST_NUM")));
            item.put("dist_date",   cursor.getString(cursor.getColumnIndex("DIST_DATE")));
            data.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        if (data.size() > 0) {

            // 首页配送单信息
            Map<String, Object> map = data.get(0);
            // Null columns become empty strings, so the map never holds null for distNum or
            // distDate.
            distNum = (map.get("dist_num") == null) ? "" : (String) map.get("dist_num");
            String distDate = (map.get("dist_date") == null) ? "" : (String) map.get("dist_date");
            homeInfoMap.put("distNum", distNum);
            homeInfoMap.put("distDate", distDate);

            // 首页明细数据统计
            sql = " SELECT LD.DIST_CUST_SUM, SUM(LDL.QTY_BAR) QTY_BAR, SUM(LDL.AMT_AR) AMT_SUM, COUNT(CO_NUM) CO_SUM, "
                    +"SUM(LDL.QTY_PACK) QTY_PACK , "
                    +"SUM(CASE WHEN LDL.IS_RECEIVED = '00' THEN 0 ELSE LDL.QTY_PACK END) RECEIVED_QTY_PACK , "//回单件数
                    +"SUM(LDI.QTY) ABNORMAL_QTY_BAR , "
                    + "SUM(CASE WHEN LDL.IS_RECEIVED = '00' THEN 0 ELSE LDI.QTY END) RECEIVED_ABNORMAL_QTY_BAR , "
                    + "SUM(CAST(LDL.AMT_AR AS REAL)) AMT_AR_SUM , "
                    + "SUM(CAST(LDL.AMT_OR AS REAL)) AMT_OR_SUM , "
                    + "SUM(LDL.PAY_AMT ) PAY_AMT_SUM , "
                    + "SUM(CASE WHEN LDL.IS_RECEIVED = '00' THEN 0 ELSE 1 END ) RECEIVED_CO_SUM, "
                    + "SUM(CASE WHEN LDL.IS_RECEIVED = '00' THEN 0 ELSE LDL.QTY_BAR END ) RECEIVED_QTY_BAR, "
                    + "SUM(CASE WHEN LDL.SECOND_DELIVER_TYPE <> '' THEN 1 ELSE 0 END ) SECOND_DELIVER_SUM, "
                    + "SUM(CASE WHEN LDL.SECOND_DELIVER_TYPE <> '' AND IS_RECEIVED <> '00' AND IS_RECEIVED <> '' THEN 1 ELSE 0 END) SECOND_DELIVER_RECEIVED_SUM "
                    + " FROM LOCAL_DIST LD "
                    + "  LEFT JOIN LOCAL_DIST_LINE LDL ON LDL.DIST_NUM = LD.DIST_NUM " +
                    " LEFT JOIN (SELECT SUM(QTY) QTY ,DIST_NUM,CUST_ID FROM LOCAL_DIST_ITEM WHERE IS_ABNORMAL = '1' GROUP BY DIST_NUM,CUST_ID) LDI ON LDI.DIST_NUM = LD.DIST_NUM AND LDI.CUST_ID = LDL.CUST_ID"
                    + " WHERE LD.DIST_NUM = '" + escapeSql(distNum) + "' GROUP BY LD.DIST_CUST_SUM, LD.QTY_BAR, LD.AMT_SUM";
            data = new ArrayList<>();
            // The query joins each line of the delivery to its customer's total abnormal item QTY,
            // so that total is added once for every line row of the customer. IS_RECEIVED = '00'
            // marks a line as not received, and any other value counts it as received. A line
            // counts as a second delivery when SECOND_DELIVER_TYPE is non-empty text. For a single
            // LOCAL_DIST row, the GROUP BY yields one result row.
            cursor = db.setDescription("DriverHomePageRepository", "获取首页明细").query(sql);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Map<String, Object> item = new HashMap<>();
                item.put("dist_cust_sum",               cursor.getString(cursor.getColumnIndex("DIST_CUST_SUM")));
                item.put("co_sum",                      cursor.getString(cursor.getColumnIndex("CO_SUM")));
                item.put("qty_bar",                     cursor.getString(cursor.getColumnIndex("QTY_BAR")));
                item.put("qty_pack",                    cursor.getString(cursor.getColumnIndex("QTY_PACK")));
                // getDouble and getInt results are autoboxed, so those entries are never null, and
                // the null checks below matter only for the entries read with getString.
                item.put("amt_sum",                     cursor.getDouble(cursor.getColumnIndex("AMT_SUM")));
                item.put("abnormal_qty_bar",            cursor.getString(cursor.getColumnIndex("ABNORMAL_QTY_BAR")));
                item.put("amt_ar_sum",                  cursor.getDouble(cursor.getColumnIndex("AMT_AR_SUM")));
                item.put("amt_or_sum",                  cursor.getDouble(cursor.getColumnIndex("AMT_OR_SUM")));
                item.put("pay_amt_sum",                 cursor.getDouble(cursor.getColumnIndex("PAY_AMT_SUM")));
                item.put("received_co_sum",             cursor.getInt(cursor.getColumnIndex("RECEIVED_CO_SUM")));
                item.put("received_qty_bar",            cursor.getInt(cursor.getColumnIndex("RECEIVED_QTY_BAR")));
                item.put("received_abnormal_qty_bar",   cursor.getInt(cursor.getColumnIndex("RECEIVED_ABNORMAL_QTY_BAR")));
                item.put("received_qty_pack",           cursor.getString(cursor.getColumnIndex("RECEIVED_QTY_PACK")));
                item.put("second_deliver_sum",          cursor.getString(cursor.getColumnIndex("SECOND_DELIVER_SUM")));
                item.put("second_deliver_received_sum", cursor.getString(cursor.getColumnIndex("SECOND_DELIVER_RECEIVED_SUM")));


                data.add(item);
                cursor.moveToNext();
            }
            cursor.close();

            if (data.size() > 0) {
                // Only the first summary row is used.
                Map<String, Object> item = data.get(0);
                String distCustSum =            item.get("dist_cust_sum") == null ? "0" : (String) item.get("dist_cust_sum");
                String coSum =                  item.get("co_sum") == null ? "0" : (String) item.get("co_sum");
                homeInfoMap.put("coSum",                    coSum);
                homeInfoMap.put("qtyBar",                   item.get("qty_bar") == null ? "0" : item.get("qty_bar"));
                homeInfoMap.put("qtyPack",                  item.get("qty_pack") == null ? "0" : item.get("qty_pack"));
                homeInfoMap.put("amtSum",                   item.get("amt_sum") == null ? "0" : item.get("amt_sum"));
                homeInfoMap.put("abnormalQtyBar",           item.get("abnormal_qty_bar"));
                // The outstanding amount is AMT_AR minus AMT_OR, both summed as REAL, then rounded
                // half-up to two places. For example, 150.5 minus 100.255 gives 50.245, which is
                // stored as the string 50.25.
                homeInfoMap.put("amtLeftArSum", (new BigDecimal(item.get("amt_ar_sum") == null
                        ? "0" : String.valueOf(item.get("amt_ar_sum")))).subtract(new BigDecimal(
                        item.get("amt_or_sum") == null ? "0" : String.valueOf(item.get("amt_or_sum")))
                ).setScale(2, RoundingMode.HALF_UP).toString());
                // String.valueOf of the double gives its shortest decimal text, and rounding works
                // on that text; for example, 12.345 becomes 12.35.
                homeInfoMap.put("payAmtSum", new BigDecimal(item.get("pay_amt_sum") == null ?
                        "0.00" : String.valueOf(item.get("pay_amt_sum"))).setScale(2, RoundingMode.HALF_UP).toString());
                String receivedCoSum =                          item.get("received_co_sum") == null ? "0" : String.valueOf(item.get("received_co_sum"));
                homeInfoMap.put("receivedCoSum",                receivedCoSum);
                homeInfoMap.put("receivedQtyBar",               item.get("received_qty_bar") == null ? "0" : String.valueOf(item.get("received_qty_bar")));
                homeInfoMap.put("receivedAbnormalQtyBar",       item.get("received_qty_bar") == null ? "0" : String.valueOf(item.get("received_abnormal_qty_bar")));
                homeInfoMap.put("receivedQtyPack",              item.get("received_qty_pack") == null ? "0" : String.valueOf(item.get("received_qty_pack")));
                homeInfoMap.put("secondDeliverSum",             item.get("second_deliver_sum") == null ? "0" : String.valueOf(item.get("second_deliver_sum")));
                homeInfoMap.put("secondDeliverReceivedSum",     item.get("second_deliver_received_sum") == null ? "0" : String.valueOf(item.get("second_deliver_received_sum")));
                BigDecimal percent = BigDecimal.ZERO;
                BigDecimal decimal100 = new BigDecimal("100");
                BigDecimal receivedCustSumBD = new BigDecimal(receivedCoSum);
                BigDecimal custSumBD = new BigDecimal(coSum);

                // The percentage is received orders over all counted orders. With receivedCoSum 3
                // and coSum 8, 3/8 is 0.375, which rounds to 0.38; times 100 and rounded to scale
                // 0, that gives 38. When nothing has been received, the division is skipped and
                // percent stays 0.
                if (new BigDecimal(receivedCoSum).compareTo(BigDecimal.ZERO) != 0 && custSumBD.compareTo(BigDecimal.ZERO) != 0) {
                    percent = receivedCustSumBD.divide(custSumBD, 2,
                            RoundingMode.HALF_UP).multiply(decimal100).setScale(0, RoundingMode.HALF_UP);
                    Log.d("DriverHomePageRepository",
                            "receivedCustSumBD=" + receivedCustSumBD + ",custSumBD=" + custSumBD);
                }
                homeInfoMap.put("percent", percent.toString());

            }


            // 首页任务信息(分别查询出最新一条日志记录)
            sql = " SELECT A.REF_ID, "
                // 安全须知
                + "COALESCE (MAX(CASE WHEN A.OPERATION_TYPE = '" + HomePageBusiEnum.SAFE_READ.getBusiId() + "' THEN A.OPERATION_TIME ELSE '' END),'') " + HomePageBusiEnum.SAFE_READ.getBusiId() + "Time, "
                // 申请用车
                + "COALESCE (MAX(CASE WHEN A.OPERATION_TYPE = '" + HomePageBusiEnum.CAR_APPLY.getBusiId() + "' THEN A.OPERATION_TIME ELSE '' END),'') " + HomePageBusiEnum.CAR_APPLY.getBusiId() + "Time, "
                // 车辆出库
                + "COALESCE (MAX(CASE WHEN A.OPERATION_TYPE = '" + HomePageBusiEnum.CAR_OUT_WHSE.getBusiId() + "' THEN A.OPERATION_TIME ELSE '' END),'') " + HomePageBusiEnum.CAR_OUT_WHSE.getBusiId() + "Time, "
                // 车辆入库
                + "COALESCE (MAX(CASE WHEN A.OPERATION_TYPE = '" + HomePageBusiEnum.CAR_IN_WHSE.getBusiId() + "' THEN A.OPERATION_TIME ELSE '' END),'') " + HomePageBusiEnum.CAR_IN_WHSE.getBusiId() + "Time, "
                // 完成任务
                + "COALESCE (MAX(CASE WHEN A.OPERATION_TYPE = '" + HomePageBusiEnum.MISSION_FINISH.getBusiId() + "' THEN A.OPERATION_TIME ELSE '' END),'') " + HomePageBusiEnum.MISSION_FINISH.getBusiId() + "Time "
                + " FROM (SELECT * FROM LOCAL_RECORD_LOG  WHERE REF_ID = '" + escapeSql(distNum) + "') A";

            data = new ArrayList<>();
            // The outer query aggregates without GROUP BY, so it returns exactly one row even when
            // the delivery has no log rows; every time column then falls back to an empty string
            // through COALESCE. Each column holds the greatest OPERATION_TIME string for its
            // operation type, because rows of other types contribute ''. Column names are the
            // business id followed by Time, the same keys used when reading the cursor and in the
            // returned map.
            cursor = db.setDescription("DriverHomePageRepository", "获取驾驶员业务列表").query(sql);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Map<String, Object> item = new HashMap<>();
                item.put(HomePageBusiEnum.SAFE_READ.getBusiId() + "Time",   cursor.getString(cursor.getColumnIndex(HomePageBusiEnum.SAFE_READ.getBusiId() + "Time")));
                item.put(HomePageBusiEnum.CAR_APPLY.getBusiId() + "Time",   cursor.getString(cursor.getColumnIndex(HomePageBusiEnum.CAR_APPLY.getBusiId() + "Time")));
                item.put(HomePageBusiEnum.CAR_OUT_WHSE.getBusiId() + "Time", cursor.getString(cursor.getColumnIndex(HomePageBusiEnum.CAR_OUT_WHSE.getBusiId() + "Time")));
                item.put(HomePageBusiEnum.CAR_IN_WHSE.getBusiId() + "Time", cursor.getString(cursor.getColumnIndex(HomePageBusiEnum.CAR_IN_WHSE.getBusiId() + "Time")));
                item.put(HomePageBusiEnum.MISSION_FINISH.getBusiId() + "Time", cursor.getString(cursor.getColumnIndex(HomePageBusiEnum.MISSION_FINISH.getBusiId() + "Time")));

                data.add(item);
                cursor.moveToNext();
            }
            cursor.close();

            if (CollectionUtils.isNotEmpty(data)) {
                // putAll adds the five time keys straight into the homepage map, each holding a
                // time or an empty string.
                homeInfoMap.putAll(data.get(0));
            }

            AppLogger.logInfo(DriverHomePageRepository.class.getSimpleName(), "DriverHomePageRepository  getHomepageDetail 车辆检查非离线 请求后台获取车辆检查数据 distNum:" + distNum);
            // distNum is empty here when the dist_num column was null, and in that case both
            // server lookups are skipped.
            if (StringUtils.isNotEmpty(distNum)) {
                BaseResult res = HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/driver/carcheck/wellaTorBillCarCheckInfo?distNum=" + distNum, BaseResult.class);
                AppLogger.logInfo(DriverHomePageRepository.class.getSimpleName(), "DriverHomePageRepository  getHomepageDetail 车辆检查非离线 请求后台获取车辆检查数据结果 res.toString():" + res.toString());

                // The car-check time comes only from the server. It is stored under the CAR_CHECK
                // id plus Time only when the call returns code 1 with a non-empty data map;
                // otherwise the key is absent. A missing check_time gives an empty string.
                if (res != null && res.getCode() == 1) {
                    Map carCheckMap = res.getData() == null ? new HashMap<>() : (Map) res.getData();
                    if (CollectionUtils.isNotEmptyMap(carCheckMap)) {
                        String checkTime = carCheckMap.get("check_time") == null ? "" : carCheckMap.get("check_time").toString();
                        homeInfoMap.put(HomePageBusiEnum.CAR_CHECK.getBusiId() + "Time", checkTime);
                    }
                }
            }

            AppLogger.logInfo(DriverHomePageRepository.class.getSimpleName(), "DriverHomePageRepository  getHomepageDetail 数据登记 请求后台获取数据登记数据 distNum:" + distNum);
            if (StringUtils.isNotEmpty(distNum)) {
                BaseResult res = HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/driver/homepage/dispatchApplication/getLdmDistRunInfo?distNum=" + distNum, BaseResult.class);
                AppLogger.logInfo(DriverHomePageRepository.class.getSimpleName(), "DriverHomePageRepository  getHomepageDetail 数据登记非离线 请求后台获取数据登记数据结果 res.toString():" + res.toString());

                // Follows the same pattern as the car-check lookup: the run-info operation_time is
                // stored under the DIST_BILL_DATA_IN id plus Time, and the key is absent unless
                // the server returns code 1 with non-empty data.
                if (res != null && res.getCode() == 1) {
                    Map carCheckMap = res.getData() == null ? new HashMap<>() : (Map) res.getData();
                    if (CollectionUtils.isNotEmptyMap(carCheckMap)) {
                        String checkTime = carCheckMap.get("operation_time") == null ? "" : carCheckMap.get("operation_time").toString();
                        homeInfoMap.put(HomePageBusiEnum.DIST_BILL_DATA_IN.getBusiId() + "Time", checkTime);
                    }
                }
            }

        }
        AppLogger.logInfo(DriverHomePageRepository.class.getSimpleName(), " --- 结果打印：驾驶员首页 获取相关信息 --- homeMap:" + homeInfoMap);
        return homeInfoMap;

    }

    /**
     * 是否全部交接
     *
     * @param distNum the dist num
     * @return the if all dist
     */
    public BaseResult getIfAllDist(String distNum) {
        AppLogger.logInfo(DriverHomePageRepository.class.getSimpleName(), "DriverHomePageRepository  getIfAllDist 请求参数 distNum:" + distNum);
        // Uses the same guard as getCarCheckData: an empty or null distNum gets a code-0 result
        // without a request.
        BaseResult res= new BaseResult(0, "配送单号为空");
        if (StringUtils.isNotEmpty(distNum)) {
            res = HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/driver/carinout/getIfAllDist?distNum=" + distNum, BaseResult.class);
        }
        AppLogger.logInfo(DriverHomePageRepository.class.getSimpleName(), "DriverHomePageRepository  getIfAllDist 返回数据 result:" + res.toString());
        return res;
    }
    /**
     * 根据配送单号获取配送单信息
     *
     * @param distNum 配送单号
     * @return 成功时返回结果，否则返回 null
     */
    public BaseResult getLdmDist(String distNum) {
        // The response is fetched as raw text, parsed into a Map and copied field by field into a
        // BaseResult. That result is returned only when code is 1; any other code gives null, so
        // callers must check for null.
        String resultStr = HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/driver/homepage/dispatchApplication/getLdmDist?distNum="+distNum, String.class);
        AppLogger.logInfo(DriverHomePageRepository.class.getSimpleName(), " -- getLdmDist 返回数据 resultStr==" + resultStr);
        Map resultMap = JSON.parseObject(resultStr,Map.class);
        BaseResult result = new BaseResult();
        result.setCode((Integer) resultMap.get("code"));
        result.setMessage((String) resultMap.get("message"));
        result.setData(resultMap.get("data"));
        if(result.getCode() == 1){
            return result;
        }
        return null;

    }

    /**
     * 获取指定业务流水是否存在
     */
    public BaseResult countRecords(String distNum, String busiId) {
        BaseResult result = new BaseResult();
        DBHelper db = DBHelper.getInstance();
        String sql = "SELECT *  FROM LOCAL_RECORD_LOG WHERE REF_ID = '" + escapeSql(distNum)
                + "' AND OPERATION_TYPE = '" + escapeSql(busiId) + "'";
        Cursor cursor = db.query(sql);
        int count = cursor.getCount();
        cursor.close();

        // Counts log rows of this delivery with the given operation type. Any count above zero
        // gives code 1 with the count as data; zero gives code 0 and no data.
        if (count > 0) {
            result.setCode(1);
            result.setMessage("成功");
            result.setData(count);
        } else {
            result.setCode(0);
            result.setMessage("数据为空");
        }
        return result;

    }

    /**
     * 异步加载首页数据
     *
     * @return 首页数据的 LiveData
     */
    public ResultLiveData<Map<String, Object>> loadHomepageAsync(String driverId) {
        ResultLiveData<Map<String, Object>> resultLiveData = new ResultLiveData<>();
        // The task is queued on the io executor and the LiveData is returned at once, still empty.
        // Observers receive the map only when queryAndPost posts it.
        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            queryAndPost(driverId, resultLiveData);
        });
        return resultLiveData;
    }
}
