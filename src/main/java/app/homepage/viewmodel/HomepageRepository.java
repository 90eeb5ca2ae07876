/*
 * Keeps a courier's delivery run in step between the local SQLite tables and the server, and
 * gathers the numbers the homepage shows. Car-in and task-finish actions write a LOCAL_RECORD_LOG
 * row and make an HTTP call. buildHomeMap reads LOCAL_DIST, LOCAL_DIST_LINE, LOCAL_DIST_ITEM and
 * those log rows back into one map of display values. Only a note with IS_DOWNLOAD '1' for the
 * user is shown, and finishTask moves it to '2', so the home map empties once a task ends.
 * getUnuploadResults and checkReturnRegistration decide whether the run may close, and
 * findUnreceivedRowNum picks the stop position; loadHomeMapAsync is the only method that hands its
 * work to an executor.
 */
package app.homepage.viewmodel;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.UpdateResponse;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.UnuploadResult;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;

import androidx.lifecycle.MutableLiveData;

import app.location.LocationCache;
import app.common.date.DateUtil;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.log.AppLogger;
import app.http.HttpHelper;
import app.common.id.IdGenerator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; each method fetches DBHelper.getInstance() or HttpHelper.getProcessor() when
 * called, so no state is kept between calls.
 */
public class HomepageRepository {

  /**
   * Runs on the executor thread started by loadHomeMapAsync; the whole map is built before the
   * single call to l, so the map is complete when handed over.
   */
  private void postHomeMap(String userId, MutableLiveData<Map<String, Object>> resultLiveData) {
    resultLiveData.postValue(buildHomeMap(userId));
  }

  /**
   * Wraps the value in single quotes and doubles any inner quote, so O'Brien becomes 'O''Brien'
   * and stays one literal in the hand-built SQL below; String.valueOf turns null into the text
   * null, so a null argument is quoted as 'null' rather than becoming SQL NULL.
   */
  private static String sqlLiteral(String value) {
    return DatabaseUtils.sqlEscapeString(String.valueOf(value));
  }

  /**
   * Records the car arriving back for distNum: a second carInWhse log for the same note is
   * refused; otherwise the row is stored locally with UPLOAD_STATUS '1' and then posted to the
   * server. The returned code and message reflect only the local write, and a failed post leaves
   * the row at '1' without changing the result.
   */
  public BaseResult recordCarIn(String userId, String distNum, double longitude, double latitude) {
    BaseResult baseResult = new BaseResult();
    DBHelper dbHelper = DBHelper.getInstance();

    // The check matches log rows of any user for this note, not only userId's, so there is at most
    // one car-in per dispatch note in total.
    String checkSql = "SELECT * FROM LOCAL_RECORD_LOG WHERE REF_ID = " + sqlLiteral(distNum) + " AND OPERATION_TYPE = 'carInWhse' ";

    Cursor cursor = dbHelper.query(checkSql);
    int checkCount = cursor.getCount();
    cursor.close();

    // 检查本地是否已有该配送单的入库记录
    if (checkCount > 0) {
      // Code 0 with a repeat-entry message; nothing is inserted and no request is sent.
      baseResult.setCode(0);
      baseResult.setMessage("请勿重复入库");
    } else {
      // optNum is generated before the insert because the later UPDATE finds this exact row by it.
      String optNum = IdGenerator.generate(userId);
      String operationTime = DateUtil.getCurrentTimestamp();
      dbHelper.beginTransaction();
      try {
        ContentValues opt1ContentValues = new ContentValues();
        opt1ContentValues.put("OPT_NUM", optNum);
        opt1ContentValues.put("OPERATE_MODE", "0");
        opt1ContentValues.put("REF_ID", distNum);
        opt1ContentValues.put("REF_TYPE", "1");
        opt1ContentValues.put("OPERATION_TYPE", "carInWhse");
        opt1ContentValues.put("OPERATION_TIME", operationTime);
        opt1ContentValues.put("LONGITUDE", longitude);
        opt1ContentValues.put("LATITUDE", latitude);
        opt1ContentValues.put("USER_ID", userId);
        opt1ContentValues.put("UPLOAD_STATUS", "1");
        dbHelper.insert("LOCAL_RECORD_LOG", null, opt1ContentValues);

        dbHelper.setTransactionSuccessful();
        baseResult.setCode(1);
        baseResult.setMessage("车辆入库成功");
      } catch (Exception e) {
        AppLogger.logWarn("DlvHomepageRepository", "车辆入库失败=" + e);
        baseResult.setCode(0);
        baseResult.setMessage("车辆入库失败,更新本地失败");
      } finally {
        dbHelper.endTransaction();
      }
      // The payload reuses operationTime and the coordinates stored in the row, so device and
      // server hold the same values for this event.
      Map<String, Object> carInMap = new HashMap<>();
      carInMap.put("ref_id", distNum);
      carInMap.put("operation_time", operationTime);
      carInMap.put("user_id", userId);
      carInMap.put("longitude", longitude);
      carInMap.put("latitude", latitude);
      BaseResult carInResult = HttpHelper.getProcessor()
          .post("lmsm-opt-server/app/dlv/carin/carIn", carInMap, BaseResult.class);
      // Only code 1 counts as accepted; the extra UPLOAD_STATUS = '1' condition leaves the row
      // alone if its status was already changed elsewhere.
      if (carInResult.getCode() == 1) {
        dbHelper.execSQL("UPDATE LOCAL_RECORD_LOG SET UPLOAD_STATUS = '2' WHERE OPT_NUM = " + sqlLiteral(optNum) + " AND UPLOAD_STATUS = '1' ");
      } else {
        AppLogger.logWarn("DlvHomepageRepository", "车辆入库网络请求失败,进入补传列表 >> " + carInResult.getMessage());
      }
    }

    return baseResult;
  }

  /**
   * Maps the server's reply for refId to result codes: a server code other than 1 is passed
   * through with its message; code 1 with null or empty data gives 4 (register departure first);
   * data with a non-zero this_mil gives 2 (already registered) and a zero this_mil gives 3
   * (register the return).
   */
  public BaseResult checkReturnRegistration(String refId) {
    Map<String, Object> map = new HashMap<>();
    map.put("refId", refId);

    JSONObject result = JSON.parseObject(HttpHelper.getProcessor()
        .post("lmsm-opt-server/app/dlv/dataIn/getInfoNum", map, String.class));

    BaseResult baseResult = new BaseResult();
    if (result.getInteger("code") == 1) {
      JSONObject jsonObject = result.getJSONObject("data");
      if (jsonObject != null && !jsonObject.isEmpty()) {
        BigDecimal thisMil = jsonObject.getBigDecimal("this_mil");
        jsonObject.getBigDecimal("pre_mil");
        // compareTo ignores scale, so this_mil 0.00 counts as zero and yields 3, while 12.5 yields
        // 2.
        if (thisMil.compareTo(new BigDecimal("0")) != 0) {
          baseResult.setCode(2);
          baseResult.setMessage("已完成登记");
        } else {
          baseResult.setCode(3);
          baseResult.setMessage("请返程登记");
        }
      } else {
        baseResult.setCode(4);
        baseResult.setMessage("请先出车登记");
      }
    } else {
      baseResult.setCode(result.getInteger("code"));
      baseResult.setMessage(result.getString("message"));
    }
    return baseResult;
  }

  /**
   * Counts pending items per category through UploadHelper and adds an entry only for categories
   * with at least one, in the order checked: arrival handover, car-in, car-out, attachments,
   * handover records. Any entry gives code 0 with the list as data, so the caller can show what
   * blocks ending the task; an empty list gives code 1 and no data.
   */
  public BaseResult<List<UnuploadResult>> getUnuploadResults(String userId) {
    BaseResult<List<UnuploadResult>> baseResult = new BaseResult<>();
    List<UnuploadResult> results = new ArrayList<>();

    int unuploadReceivedSize = UploadHelper.getInstance().getUnuploadReceived().size();
    if (unuploadReceivedSize > 0) {
      UnuploadResult unuploadResult = new UnuploadResult();
      unuploadResult.setNum(unuploadReceivedSize);
      unuploadResult.setItemName("到货交接");
      results.add(unuploadResult);
    }

    int unuploadCarInSize = UploadHelper.getInstance().getUnuploadCarIn().size();
    if (unuploadCarInSize > 0) {
      UnuploadResult unuploadResult = new UnuploadResult();
      unuploadResult.setNum(unuploadCarInSize);
      unuploadResult.setItemName("车辆入库");
      results.add(unuploadResult);
    }

    int unUploadCarOutSize = UploadHelper.getInstance().getUnuploadCarOut().size();
    if (unUploadCarOutSize > 0) {
      UnuploadResult unuploadResult = new UnuploadResult();
      unuploadResult.setNum(unUploadCarOutSize);
      unuploadResult.setItemName("车辆出库");
      results.add(unuploadResult);
    }

    int unUploadDistFile = UploadHelper.getInstance().getUnUploadDistFile().size();
    if (unUploadDistFile > 0) {
      UnuploadResult unuploadResult = new UnuploadResult();
      unuploadResult.setNum(unUploadDistFile);
      unuploadResult.setItemName("附件");
      results.add(unuploadResult);
    }

    int unUploadLineHandoverTime = UploadHelper.getInstance().getUnuploadLineHandover().size();
    if (unUploadLineHandoverTime > 0) {
      UnuploadResult unuploadResult = new UnuploadResult();
      unuploadResult.setNum(unUploadLineHandoverTime);
      unuploadResult.setItemName("交接记录");
      results.add(unuploadResult);
    }

    if (results.size() > 0) {
      baseResult.setCode(0);
      baseResult.setMessage("有未上传数据");
      baseResult.setData(results);
    } else {
      baseResult.setCode(1);
      baseResult.setMessage("可以结束任务");
    }
    return baseResult;
  }

  /**
   * Builds the homepage map for userId from local tables only. The first downloaded note gives
   * distNum and distDate, one aggregate query fills counts, amounts and the received percentage,
   * and a pivot of LOCAL_RECORD_LOG fills the four milestone times. With no downloaded note the
   * map is returned empty, so every key is optional for readers.
   */
  public final Map<String, Object> buildHomeMap(String userId) {
    Map<String, Object> homeMap = new HashMap<>();
    DBHelper dbHelper = DBHelper.getInstance();

    // 查询配送单信息的SQL
    String distSql = "SELECT DIST_NUM,DIST_DATE FROM LOCAL_DIST WHERE IS_DOWNLOAD = '1' AND DLVMAN_ID = " + sqlLiteral(userId);
    // Several notes may match, but only the first row returned is used; the query has no ORDER BY,
    // so SQLite decides which row comes first.
    Cursor distCursor = dbHelper.setDescription("DlvHomepageRepository", "获取当前配送单").query(distSql);
    List<Map<String, String>> distList = new ArrayList<>();
    for (distCursor.moveToFirst(); !distCursor.isAfterLast(); distCursor.moveToNext()) {
      Map<String, String> map = new HashMap<>();
      map.put("dist_num", distCursor.getString(distCursor.getColumnIndex("DIST_NUM")));
      map.put("dist_date", distCursor.getString(distCursor.getColumnIndex("DIST_DATE")));
      distList.add(map);
    }
    distCursor.close();

    if (distList.size() > 0) {
      Map<String, String> distMap = distList.get(0);
      // Null columns become empty strings, so distNum is never null when it is quoted into the
      // queries below.
      String distNum = distMap.get("dist_num") == null ? "" : distMap.get("dist_num");
      String distDate = distMap.get("dist_date") == null ? "" : distMap.get("dist_date");

      homeMap.put("distNum", distNum);
      homeMap.put("distDate", distDate);

      // 查询首页明细
      String sql = " SELECT LD.DIST_CUST_SUM, SUM(LDL.QTY_BAR) QTY_BAR, SUM(LDL.AMT_AR) AMT_SUM, COUNT(CO_NUM) CO_SUM, "
          + "SUM(LDL.QTY_PACK) QTY_PACK , SUM(CASE WHEN LDL.IS_RECEIVED = '00' THEN 0 ELSE LDL.QTY_PACK END) RECEIVED_QTY_PACK , "
          + "SUM(LDI.QTY) ABNORMAL_QTY_BAR , SUM(CASE WHEN LDL.IS_RECEIVED = '00' THEN 0 ELSE LDI.QTY END) RECEIVED_ABNORMAL_QTY_BAR , "
          + "SUM(CAST(LDL.AMT_AR AS REAL)) AMT_AR_SUM , SUM(CAST(LDL.AMT_OR AS REAL)) AMT_OR_SUM , SUM(LDL.PAY_AMT ) PAY_AMT_SUM , "
          + "SUM(CASE WHEN LDL.IS_RECEIVED = '00' THEN 0 ELSE 1 END ) RECEIVED_CO_SUM, SUM(CASE WHEN LDL.IS_RECEIVED = '00' THEN 0 ELSE LDL.QTY_BAR END ) RECEIVED_QTY_BAR, "
          + "SUM(CASE WHEN LDL.SECOND_DELIVER_TYPE <> '' THEN 1 ELSE 0 END ) SECOND_DELIVER_SUM, SUM(CASE WHEN LDL.SECOND_DELIVER_TYPE <> '' AND IS_RECEIVED <> '00' "
          + "AND IS_RECEIVED <> '' THEN 1 ELSE 0 END) SECOND_DELIVER_RECEIVED_SUM  FROM LOCAL_DIST LD  "
          + " LEFT JOIN LOCAL_DIST_LINE LDL ON LDL.DIST_NUM = LD.DIST_NUM "
          + " LEFT JOIN (SELECT SUM(QTY) QTY ,DIST_NUM,CUST_ID FROM LOCAL_DIST_ITEM WHERE IS_ABNORMAL = '1' GROUP BY DIST_NUM,CUST_ID) LDI "
          + "ON LDI.DIST_NUM = LD.DIST_NUM AND LDI.CUST_ID = LDL.CUST_ID WHERE LD.DIST_NUM = " + sqlLiteral(distNum) + " "
          + "GROUP BY LD.DIST_CUST_SUM, LD.QTY_BAR, LD.AMT_SUM";
      List<Map<String, Object>> list = new ArrayList<>();
      // The query LEFT JOINs each dispatch line and a per-note, per-customer sum of abnormal item
      // quantities (IS_ABNORMAL '1'). CASE sums let lines whose IS_RECEIVED is '00' count toward
      // totals but not toward received totals. SECOND_DELIVER_SUM counts lines with a non-empty
      // SECOND_DELIVER_TYPE, where NULL also counts 0; the received variant further needs
      // IS_RECEIVED to be neither '00' nor empty.
      Cursor cursor = dbHelper.setDescription("DlvHomepageRepository", "获取首页明细").query(sql);
      for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
        Map<String, Object> map = new HashMap<>();
        map.put("dist_cust_sum", cursor.getString(cursor.getColumnIndex("DIST_CUST_SUM")));
        map.put("co_sum", cursor.getString(cursor.getColumnIndex("CO_SUM")));
        map.put("qty_bar", cursor.getString(cursor.getColumnIndex("QTY_BAR")));
        map.put("qty_pack", cursor.getString(cursor.getColumnIndex("QTY_PACK")));
        // getDouble and getInt return primitives that are boxed into the map, so the amount sums
        // and received counts are never null here; getString values can be null, because SUM over
        // no non-null values gives NULL.
        map.put("amt_sum", cursor.getDouble(cursor.getColumnIndex("AMT_SUM")));
        map.put("abnormal_qty_bar", cursor.getString(cursor.getColumnIndex("ABNORMAL_QTY_BAR")));
        map.put("amt_ar_sum", cursor.getDouble(cursor.getColumnIndex("AMT_AR_SUM")));
        map.put("amt_or_sum", cursor.getDouble(cursor.getColumnIndex("AMT_OR_SUM")));
        map.put("pay_amt_sum", cursor.getDouble(cursor.getColumnIndex("PAY_AMT_SUM")));
        map.put("received_co_sum", cursor.getInt(cursor.getColumnIndex("RECEIVED_CO_SUM")));
        map.put("received_qty_bar", cursor.getInt(cursor.getColumnIndex("RECEIVED_QTY_BAR")));
        map.put("received_abnormal_qty_bar", cursor.getInt(cursor.getColumnIndex("RECEIVED_ABNORMAL_QTY_BAR")));
        map.put("received_qty_pack", cursor.getString(cursor.getColumnIndex("RECEIVED_QTY_PACK")));
        map.put("second_deliver_sum", cursor.getString(cursor.getColumnIndex("SECOND_DELIVER_SUM")));
        map.put("second_deliver_received_sum", cursor.getString(cursor.getColumnIndex("SECOND_DELIVER_RECEIVED_SUM")));
        list.add(map);
      }
      cursor.close();
      if (list.size() > 0) {
        Map<String, Object> homeListResult = list.get(0);

        if (homeListResult.get("dist_cust_sum") != null) {
          String distCustSum = (String) homeListResult.get("dist_cust_sum");
        }

        // coSum falls back to "0" and is parsed as a BigDecimal for the percentage below, so it
        // has to stay a numeric string.
        String coSum = homeListResult.get("co_sum") == null ? "0" : (String) homeListResult.get("co_sum");
        homeMap.put("coSum", coSum);

        Object qtyBar = homeListResult.get("qty_bar");
        qtyBar = qtyBar == null ? "0" : qtyBar;
        homeMap.put("qtyBar", qtyBar);

        Object qtyPack = homeListResult.get("qty_pack");
        qtyPack = qtyPack == null ? "0" : qtyPack;
        homeMap.put("qtyPack", qtyPack);

        Object amtSumObj = homeListResult.get("amt_sum");
        amtSumObj = amtSumObj == null ? "0" : amtSumObj;
        homeMap.put("amtSum", amtSumObj);

        Object abnormalQtyBar = homeListResult.get("abnormal_qty_bar");
        homeMap.put("abnormalQtyBar", abnormalQtyBar);

        Object amtArSum = homeListResult.get("amt_ar_sum"); // 需收金额
        String amtArSumString = amtArSum == null ? "0" : String.valueOf(amtArSum);
        BigDecimal amtArSumBigDecimal = new BigDecimal(amtArSumString);

        Object amtOrSum = homeListResult.get("amt_or_sum"); // 原订购金额
        String amtOrSumString = amtOrSum == null ? "0" : String.valueOf(amtOrSum);
        BigDecimal amtOrSumBigDecimal = new BigDecimal(amtOrSumString);

        BigDecimal amtLeftArSum = amtArSumBigDecimal.subtract(amtOrSumBigDecimal); // 待收金额=需收金额-原订购金额
        // Example: AMT_AR_SUM 120.5 and AMT_OR_SUM 100.255 give 20.245, and HALF_UP at two places
        // makes it 20.25; building the BigDecimal from String.valueOf uses the double's decimal
        // text rather than its binary value.
        amtLeftArSum = amtLeftArSum.setScale(2, RoundingMode.HALF_UP);
        homeMap.put("amtLeftArSum", amtLeftArSum.toString());

        Object payAmtSum = homeListResult.get("pay_amt_sum"); // 已收金额
        String payAmtSumString = payAmtSum == null ? "0.00" : String.valueOf(payAmtSum);
        // Always two decimals, so 35.0 is shown as 35.00 and 12.345 as 12.35.
        BigDecimal payAmtSumBigDecimal = new BigDecimal(payAmtSumString).setScale(2, RoundingMode.HALF_UP);
        homeMap.put("payAmtSum", payAmtSumBigDecimal.toString());

        Object receivedCoSum = homeListResult.get("received_co_sum");
        // Received counts are turned into strings here, which lets receivedCoSum be cast to String
        // when the percentage is computed.
        receivedCoSum = receivedCoSum == null ? "0" : String.valueOf(receivedCoSum);
        homeMap.put("receivedCoSum", receivedCoSum);

        Object receivedQtyBar = homeListResult.get("received_qty_bar");
        receivedQtyBar = receivedQtyBar == null ? "0" : String.valueOf(receivedQtyBar);
        homeMap.put("receivedQtyBar", receivedQtyBar);

        Object receivedAbnormalQtyBar = homeListResult.get("received_qty_bar");
        receivedAbnormalQtyBar = receivedAbnormalQtyBar == null ? "0" : String.valueOf(homeListResult.get("received_abnormal_qty_bar"));
        homeMap.put("receivedAbnormalQtyBar", receivedAbnormalQtyBar);

        Object receivedQtyPack = homeListResult.get("received_qty_pack");
        receivedQtyPack = receivedQtyPack == null ? "0" : String.valueOf(receivedQtyPack);
        homeMap.put("receivedQtyPack", receivedQtyPack);

        Object secondDeliverSum = homeListResult.get("second_deliver_sum");
        secondDeliverSum = secondDeliverSum == null ? "0" : String.valueOf(secondDeliverSum);
        homeMap.put("secondDeliverSum", secondDeliverSum);

        Object secondDeliverReceivedSum = homeListResult.get("second_deliver_received_sum");
        secondDeliverReceivedSum = secondDeliverReceivedSum == null ? "0" : String.valueOf(secondDeliverReceivedSum);
        homeMap.put("secondDeliverReceivedSum", secondDeliverReceivedSum);

        BigDecimal percentBigDecimal = BigDecimal.ZERO;
        BigDecimal hundredBigDecimal = new BigDecimal("100");

        // Share of orders received, rounded in two steps: the ratio to two decimals, then times
        // 100 to a whole number. Example: 3 of 8 gives 0.375, then 0.38, then 38.00, shown as 38;
        // 1 of 3 gives 0.33 and so 33.
        BigDecimal receivedCustSumBD = new BigDecimal((String) receivedCoSum);
        BigDecimal custSumBD = new BigDecimal(coSum);

        // With nothing received or no orders the percent stays at ZERO and no division is done.
        if (new BigDecimal((String) receivedCoSum).compareTo(BigDecimal.ZERO) != 0 && custSumBD.compareTo(BigDecimal.ZERO) != 0) {
          percentBigDecimal = receivedCustSumBD.divide(custSumBD, 2, RoundingMode.HALF_UP).multiply(hundredBigDecimal).setScale(0, RoundingMode.HALF_UP);
          Log.d("DlvHomepageRepository", "receivedCustSumBD=" + receivedCustSumBD + ",custSumBD=" + custSumBD);
        }
        homeMap.put("percent", percentBigDecimal.toString());
      }

      // 根据distNum查询业务列表
      String searchSql = " SELECT A.REF_ID, COALESCE (MAX(CASE WHEN A.OPERATION_TYPE = 'platformHandover' THEN A.OPERATION_TIME ELSE '' END),'') "
          + "PLATFORMHANDOVER_TIME, COALESCE (MAX(CASE WHEN A.OPERATION_TYPE = 'dormeRix' THEN A.OPERATION_TIME ELSE '' END),'') CAROUT_TIME, "
          + "COALESCE (MAX(CASE WHEN A.OPERATION_TYPE = 'carInWhse' THEN A.OPERATION_TIME ELSE '' END),'') CARIN_TIME, COALESCE "
          + "(MAX(CASE WHEN A.OPERATION_TYPE = 'missionFinish' THEN A.OPERATION_TIME ELSE '' END),'') FINISHDIST_TIME "
          + " FROM (SELECT * FROM LOCAL_RECORD_LOG  WHERE REF_ID = " + sqlLiteral(distNum) + ") A";

      // 在SQLite中使用Cursor响应SQL
      List<Map<String, String>> handoverList = new ArrayList<>();
      // The inner select keeps only log rows for this note, and MAX over a CASE per OPERATION_TYPE
      // takes the greatest OPERATION_TIME text of that type, or '' when there is none. An
      // aggregate without GROUP BY always yields exactly one row, even with no matching logs,
      // where MAX gives NULL and COALESCE turns it into ''.
      Cursor searchCursor = dbHelper.setDescription("DlvHomepageRepository", "获取业务列表").query(searchSql);
      for (searchCursor.moveToFirst(); !searchCursor.isAfterLast(); searchCursor.moveToNext()) {
        Map<String, String> map = new HashMap<>();
        map.put("platformHandoverTime", searchCursor.getString(searchCursor.getColumnIndex("PLATFORMHANDOVER_TIME")));
        map.put("carOutTime", searchCursor.getString(searchCursor.getColumnIndex("CAROUT_TIME")));
        map.put("carInTime", searchCursor.getString(searchCursor.getColumnIndex("CARIN_TIME")));
        map.put("finishDistTime", searchCursor.getString(searchCursor.getColumnIndex("FINISHDIST_TIME")));
        handoverList.add(map);
      }
      searchCursor.close();
      // Because of that single aggregate row this branch always runs; an empty string for a time
      // means that step has not been logged for the note.
      if (handoverList.size() > 0) {
        Map<String, String> resultMap = handoverList.get(0);
        homeMap.put("platformHandoverTime", resultMap.get("platformHandoverTime"));
        homeMap.put("carOutTime", resultMap.get("carOutTime"));
        homeMap.put("carInTime", resultMap.get("carInTime"));
        homeMap.put("finishDistTime", resultMap.get("finishDistTime"));
      }
    }
    AppLogger.logInfo("DlvHomepageRepository", "homeMap=" + homeMap);
    return homeMap;
  }

  /**
   * 查找最新送达户之后最近的未送达户在配送单中的行号ROW_NUM
   *
   * @param distNum 配送单号
   * @return 行号
   */
  public int findUnreceivedRowNum(String distNum) {

    // 找到最新的已处理（不等于00 即更新了一个本地时间）的送达户
    String sql1 = "SELECT SEQ FROM LOCAL_DIST_LINE WHERE IS_RECEIVED <> '00'" + "  AND DIST_NUM= " + sqlLiteral(distNum) + " ORDER BY REC_ARRIVE_TIME DESC "; // 按到店时间降序排列，即最新的排在前面

    // 需要在SQLite中使用Cursor相应SQL
    Cursor cursorForReceivedTime = DBHelper.getInstance().query(sql1);

    // The while runs only while the cursor sits on the first row, so at most one SEQ is read, the
    // newest by REC_ARRIVE_TIME; with no processed lines the cursor is empty, isFirst is false and
    // receivedSeq stays 0.
    cursorForReceivedTime.moveToFirst();
    int receivedSeq = 0; // 实际序号
    while (cursorForReceivedTime.isFirst()) {
      receivedSeq = cursorForReceivedTime.getInt(cursorForReceivedTime.getColumnIndex("SEQ"));
      cursorForReceivedTime.moveToNext();
    }
    cursorForReceivedTime.close();
    AppLogger.logInfo("DlvHomepageRepository", "最新的送达户序号 - " + receivedSeq);

    // 找到这个最新的已处理送达户后的，最近的未送达户
    String sql2 = "SELECT SEQ FROM LOCAL_DIST_LINE WHERE IS_RECEIVED = '00'" + "  AND DIST_NUM= " + sqlLiteral(distNum) + " AND SEQ > '" + receivedSeq + "' ORDER BY SEQ";

    // 需要在SQLite中使用Cursor相应SQL
    Cursor cursorForRowNum = DBHelper.getInstance().query(sql2);
    // Same one-row pattern: targetSeq becomes the lowest unreceived SEQ after receivedSeq, or
    // stays 0 when the query returns nothing.
    cursorForRowNum.moveToFirst();
    int targetSeq = 0; // 实际序号
    while (cursorForRowNum.isFirst()) {
      targetSeq = cursorForRowNum.getInt(cursorForRowNum.getColumnIndex("SEQ"));
      cursorForRowNum.moveToNext();
    }
    cursorForRowNum.close();
    AppLogger.logInfo("DlvHomepageRepository", "最新的送达户后面的最近的未送达户序号 - " + targetSeq);

    // 找到这个最近的未送达的送达户所在的行号（在所有的送达户里面的位置）
    String sql3 = "SELECT (SELECT COUNT(*) FROM LOCAL_DIST_LINE AS t2 WHERE t2.SEQ < t1.SEQ AND t2.DIST_NUM = " + sqlLiteral(distNum) + ")+1 AS "
        + " ROW_NUM,SEQ FROM LOCAL_DIST_LINE t1 WHERE t1.DIST_NUM = " + sqlLiteral(distNum);
    // ROW_NUM is one plus the number of lines in the note with a smaller SEQ, a 1-based position
    // in SEQ order; for SEQ values 2, 5 and 9 the rows are 1, 2 and 3.
    Cursor cursorForTargetRowNum = DBHelper.getInstance().query(sql3);

    int targetRowNum = 0;
    for (cursorForTargetRowNum.moveToFirst(); !cursorForTargetRowNum.isAfterLast(); cursorForTargetRowNum.moveToNext()) {
      int rowNum = cursorForTargetRowNum.getInt(cursorForTargetRowNum.getColumnIndex("ROW_NUM"));
      int seq = cursorForTargetRowNum.getInt(cursorForTargetRowNum.getColumnIndex("SEQ"));
      if (seq == targetSeq) {
        targetRowNum = rowNum;
        break;
      }
    }
    cursorForTargetRowNum.close();
    AppLogger.logInfo("DlvHomepageRepository", "最新的送达户后面的最近的未送达户位置 - " + targetRowNum);
    return targetRowNum;
  }

  /**
   * Starts buildHomeMap on the networkIO executor and returns the new MutableLiveData at once; the map reaches
   * it later through postHomeMap, so it is not filled when this method returns.
   */
  public MutableLiveData<Map<String, Object>> loadHomeMapAsync(String userId) {
    MutableLiveData<Map<String, Object>> resultLiveData = new MutableLiveData<>();
    AppExecutors.Companion.getInstance().networkIO().execute(() -> postHomeMap(userId, resultLiveData));
    return resultLiveData;
  }

  /**
   * Ends the task for distNum: the server call goes first, and local tables change only when it
   * answers code 1. On success IS_DOWNLOAD becomes '2', which drops the note from buildHomeMap's
   * query, and a missionFinish log row is written. The request sends the LocationCache
   * coordinates, while the local row stores the longitude and latitude passed in.
   */
  public BaseResult finishTask(String userId, String distNum, double longitude, double latitude) {
    BaseResult baseResult = new BaseResult();
    String optNum = IdGenerator.generate(userId);
    DBHelper dbHelper = DBHelper.getInstance();
    Map<String, Object> postCarInMap = new HashMap<>();
    postCarInMap.put("distNumSearch", distNum);
    postCarInMap.put("longitude", LocationCache.longitude);
    postCarInMap.put("latitude", LocationCache.latitude);
    UpdateResponse updateResponse = HttpHelper.getProcessor()
        .post("lmsm-opt-server/app/dlv/taskList/updateFinishTask", postCarInMap, UpdateResponse.class);

    // Any other code leaves local data untouched and returns code 0 with a server-failure message.
    if (updateResponse.getCode() == 1) {
      String operationTime = DateUtil.getCurrentTimestamp();
      dbHelper.beginTransaction();
      try {
        // This update and the log insert run inside one transaction, and the success flag is set
        // only after both; an exception returns code 0 after endTransaction.
        dbHelper.execSQL("UPDATE LOCAL_DIST SET IS_DOWNLOAD = '2' WHERE DIST_NUM = " + sqlLiteral(distNum) + " ");
        ContentValues carInContentValues = new ContentValues();
        carInContentValues.put("OPT_NUM", optNum);
        carInContentValues.put("OPERATE_MODE", "0");
        carInContentValues.put("REF_ID", distNum);
        carInContentValues.put("REF_TYPE", "1");
        carInContentValues.put("OPERATION_TYPE", "missionFinish");
        carInContentValues.put("OPERATION_TIME", operationTime);
        carInContentValues.put("LONGITUDE", longitude);
        carInContentValues.put("LATITUDE", latitude);
        carInContentValues.put("USER_ID", userId);
        // '2' is the value recordCarIn sets after a confirmed post, so this row is not left
        // pending; the server has already been told through updateFinishTask.
        carInContentValues.put("UPLOAD_STATUS", "2");
        dbHelper.insert("LOCAL_RECORD_LOG", null, carInContentValues);

        dbHelper.setTransactionSuccessful();
        baseResult.setCode(1);
        baseResult.setMessage("任务完成");
      } catch (Exception e) {
        AppLogger.logException("DlvHomepageRepository", "任务完成出错[本地处理失败]", e);
        baseResult.setCode(0);
        baseResult.setMessage("结束任务失败");
      } finally {
        dbHelper.endTransaction();
      }
    } else {
      baseResult.setCode(0);
      baseResult.setMessage("结束任务失败[请求服务器失败]");
    }
    return baseResult;
  }
}
