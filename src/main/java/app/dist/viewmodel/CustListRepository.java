/*
 * Builds the delivery stop list for one dist number from the local tables LOCAL_DIST_LINE and
 * LOCAL_DIST_POINT, and writes server replies back into them. loadDistItems reads customers
 * delivered directly, appends one row per collection point from loadPointItems, which nests each
 * point's customers through loadCollectCusts, and sorts the merged list by SEQ. All three queries
 * receive the same filter arguments and append them in the same way, so a nested list always
 * matches the point row it sits under. syncDistCustomers posts order data and stores the reply
 * through saveSyncData in one transaction. reverseDeliverySequence applies server-issued sequence
 * numbers, then moves second-delivery orders onto their customer's normal sequence.
 */
package app.dist.viewmodel;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.CollectCust;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.CustItem;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.ReverseCo;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.ReverseResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.SyncCo;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.SyncHandover;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.SyncResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.SyncResponseData;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.http.HttpHelper;
import lib.common.util.text.StringUtils;
import app.log.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 零售户列表Repository
 */
public class CustListRepository {


    //根据代收点id，查询代收零售户
    public List<CollectCust> loadCollectCusts(String distNum, String pointID, String isReceived, String notReceivedCustIds, String distFreq, boolean hideUnpaidCust, boolean hideTransCust) {
        // Rows are grouped on customer fields plus CO_NUM, so lines sharing an order number
        // collapse into one row: MIN(SEQ) keeps the earliest stop, the SUMs add quantities and
        // amounts, and MAX picks one IS_RECEIVED and POINT_ID. For example, two lines of order A1
        // with SEQ 5 and 6 and AMT_AR 100 and 50 become one row with SEQ 5 and AMT_AR 150.
        String sql_collectCustDetail = "SELECT MIN(SEQ) SEQ, CUST_NAME, MANAGER, CUST_ID, LICENSE_CODE, RECEIVE_TEL, RECEIVE_TEL2, LONGITUDE, " +
                "CO_NUM, LATITUDE, ADDR, MAX(IS_IN_POINT) IS_IN_POINT, MAX(POINT_ID) POINT_ID, MAX(IS_RECEIVED) IS_RECEIVED, " +
                "SUM(QTY_BAR) QTY_BAR, SUM(AMT_AR) AMT_AR, SUM(QTY_PACK) QTY_PACK FROM LOCAL_DIST_LINE WHERE DIST_NUM = " + quote(distNum) + " AND POINT_ID = " + quote(pointID) + " ";
        // isReceived is placed raw inside IN(...), so it must already be a quoted comma list such
        // as '1','2'. notReceivedCustIds is a complete SQL condition. When both are given, a line
        // passes if it matches either one.
        if (StringUtils.isNotEmpty(isReceived) && StringUtils.isNotBlank(notReceivedCustIds)) {
            sql_collectCustDetail += " AND (IS_RECEIVED IN( " + isReceived + ") OR (" + notReceivedCustIds + " )) ";
        } else if (StringUtils.isNotEmpty(isReceived)) {
            sql_collectCustDetail += " AND IS_RECEIVED IN( " + isReceived + ") ";
        } else if (StringUtils.isNotEmpty(notReceivedCustIds)) {
            // Without isReceived, the notReceivedCustIds condition is ANDed on by itself and is
            // not wrapped in parentheses.
            sql_collectCustDetail += " AND " + notReceivedCustIds;
        }
        if (StringUtils.isNotEmpty(distFreq)) {
            // distFreq is inserted raw in the same way as isReceived and must be a quoted list.
            sql_collectCustDetail += " AND DIST_FREQ IN( " + distFreq + ") ";
        }
        if (hideUnpaidCust) {
            // In SQL a NULL PAY_STATUS makes NOT IN evaluate to NULL, so lines without a pay
            // status are dropped as well when this filter is on.
            sql_collectCustDetail += " AND PAY_STATUS NOT IN('1','3') ";

        }
        if (hideTransCust) {
            // Keeps only lines whose CASH_CUST is exactly '1'.
            sql_collectCustDetail += " AND CASH_CUST = '1' ";
        }
        // GROUP BY and ORDER BY must come after every WHERE condition, so this is appended last.
        // ORDER BY SEQ sorts on the aggregated MIN(SEQ) alias.
        sql_collectCustDetail += " GROUP BY CUST_NAME,MANAGER,CUST_ID,CO_NUM,LICENSE_CODE,RECEIVE_TEL,RECEIVE_TEL2,LONGITUDE,LATITUDE,ADDR ORDER BY SEQ";

        Cursor collect_cust = DBHelper.getInstance().setDescription("CustListRepository", "代收点[" + pointID + "]被代收零售户列表")
                .query(sql_collectCustDetail);
        List<CollectCust> collectCusts = new ArrayList<>();
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        collect_cust.moveToFirst();
        while (!collect_cust.isAfterLast()) {
            CollectCust item1 = new CollectCust();
            item1.setSeq(collect_cust.getString(collect_cust.getColumnIndex("SEQ")));

            item1.setCustName(collect_cust.getString(collect_cust.getColumnIndex("CUST_NAME")));
            item1.setManager(collect_cust.getString(collect_cust.getColumnIndex("MANAGER")));
            item1.setCustId(collect_cust.getString(collect_cust.getColumnIndex("CUST_ID")));
            item1.setIsReceived(collect_cust.getString(collect_cust.getColumnIndex("IS_RECEIVED")));
            item1.setCoNum(collect_cust.getString(collect_cust.getColumnIndex("CO_NUM")));
            item1.setLicenseCode(collect_cust.getString(collect_cust.getColumnIndex("LICENSE_CODE")));
            item1.setReceiveTel(collect_cust.getString(collect_cust.getColumnIndex("RECEIVE_TEL")));
            item1.setReceiveTel2(collect_cust.getString(collect_cust.getColumnIndex("RECEIVE_TEL2")));
            // Coordinates and AMT_AR are read as doubles, while SEQ, QTY_BAR and QTY_PACK stay
            // strings as stored.
            item1.setLongitude(collect_cust.getDouble(collect_cust.getColumnIndex("LONGITUDE")));
            item1.setLatitude(collect_cust.getDouble(collect_cust.getColumnIndex("LATITUDE")));
            item1.setAddress(collect_cust.getString(collect_cust.getColumnIndex("ADDR")));
            item1.setQtyBar(collect_cust.getString(collect_cust.getColumnIndex("QTY_BAR")));
            item1.setAmtAr(collect_cust.getDouble(collect_cust.getColumnIndex("AMT_AR")));
            item1.setQtyPack(collect_cust.getString(collect_cust.getColumnIndex("QTY_PACK")));
            collectCusts.add(item1);
            collect_cust.moveToNext();
        }
        // Every value has been copied into the beans by now, so the cursor can be closed before
        // returning.
        collect_cust.close();
        return collectCusts;
    }

    //查询代收点列表
    public final List<CustItem> loadPointItems(String distNum, String isReceived, String notReceivedCustIds, String distFreq, boolean hideUnpaidCust, boolean hideTransCust) {
        //代收点列表 显示字段 代收点名称，联系人，住址,代收点营业额
        String sql_cust1 = "SELECT MIN(LDL.SEQ) SEQ, LDP.POINT_NAME CUST_NAME, LDL.MANAGER, LDP.POINT_TYPE, LDP.POINT_ID CUST_ID, " +
                "GROUP_CONCAT(LDL.CO_NUM,',') CO_NUM, GROUP_CONCAT(LDL.IS_RECEIVED,',') IS_RECEIVED, LDP.POINT_ADDR, " +
                "LDP.POINT_LONGITUDE, LDP.POINT_LATITUDE, '2' IS_IN_POINT, CASE WHEN LDP.POINT_TYPE IN('10','20') THEN LDL.RECEIVE_TEL END RECEIVE_TEL, " +
                "CASE WHEN LDP.POINT_TYPE IN('10','20') THEN LDL.RECEIVE_TEL2 END RECEIVE_TEL2, MAX(LDL.POINT_ID) POINT_ID, " +
                "SUM(LDL.QTY_BAR) QTY_BAR, SUM(LDL.AMT_AR) AMT_AR, SUM(LDL.QTY_PACK) QTY_PACK FROM LOCAL_DIST_LINE LDL LEFT JOIN LOCAL_DIST_POINT LDP ON LDL.POINT_ID = LDP.POINT_ID WHERE DIST_NUM = " + quote(distNum) + " AND IS_IN_POINT IN('1','2') AND LDP.POINT_TYPE IN('10','11','12','20','22')";
        // The query returns one row per POINT_ID. CO_NUM and IS_RECEIVED are comma-joined across
        // all of the point's lines, IS_IN_POINT is the constant '2', and the phone columns are
        // NULL unless POINT_TYPE is 10 or 20. The WHERE test on LDP.POINT_TYPE drops lines whose
        // point has no LOCAL_DIST_POINT row, and loadDistItems picks those lines up through its
        // NOT IN subquery, so no line is counted twice.
        if (StringUtils.isNotEmpty(isReceived) && StringUtils.isNotBlank(notReceivedCustIds)) {
            sql_cust1 += " AND (IS_RECEIVED IN( " + isReceived + ") OR (" + notReceivedCustIds + " )) ";
        } else if (StringUtils.isNotEmpty(isReceived)) {
            sql_cust1 += " AND IS_RECEIVED IN( " + isReceived + ") ";
        } else if (StringUtils.isNotEmpty(notReceivedCustIds)) {
            sql_cust1 += " AND " + notReceivedCustIds;
        }
        if (StringUtils.isNotEmpty(distFreq)) {
            sql_cust1 += " AND DIST_FREQ IN( " + distFreq + ") ";
        }
        if (hideUnpaidCust) {
            // The same filter block as in loadCollectCusts, applied here to all lines before they
            // are aggregated per point.
            sql_cust1 += " AND PAY_STATUS NOT IN('1','3') ";
        }
        if (hideTransCust) {
            sql_cust1 += " AND CASH_CUST = '1' ";
        }
        // Columns that are not aggregated, such as MANAGER or RECEIVE_TEL, take their value from
        // one of the group's lines, as SQLite does for bare columns.
        sql_cust1 += " GROUP BY LDL.POINT_ID  ORDER BY SEQ";
        Cursor cursor1 = DBHelper.getInstance().setDescription("CustListRepository", "代收点")
                .query(sql_cust1);
        List<CustItem> list2 = new ArrayList<>();
        cursor1.moveToFirst();
        while (!cursor1.isAfterLast()) {
            CustItem item1 = new CustItem();
            // IS_IN_POINT is always the literal '2' from the query, so this branch runs for every
            // point and issues one extra query per point.
            if ("2".equals(cursor1.getString(cursor1.getColumnIndex("IS_IN_POINT")))) {
                String cust_id = cursor1.getString(cursor1.getColumnIndex("CUST_ID"));
                // The same filters are passed down, so the nested customers are exactly the lines
                // that were summed into this point row.
                List<CollectCust> collectCusts = loadCollectCusts(distNum, cursor1.getString(cursor1.getColumnIndex("POINT_ID")), isReceived,
                        notReceivedCustIds, distFreq,
                        hideUnpaidCust, hideTransCust);
                item1.setCollectCustList(collectCusts);
                // The count is taken from the nested rows, which are grouped by customer and
                // order; three such rows give "3".
                item1.setCollect_sum(String.valueOf(collectCusts.size()));
                item1.setPoint_type(cursor1.getString(cursor1.getColumnIndex("POINT_TYPE")));
            }
            item1.setSeq(cursor1.getString(cursor1.getColumnIndex("SEQ")));
            item1.setIs_in_point(cursor1.getString(cursor1.getColumnIndex("IS_IN_POINT")));
            item1.setPoint_id(cursor1.getString(cursor1.getColumnIndex("POINT_ID")));
            item1.setCustName(cursor1.getString(cursor1.getColumnIndex("CUST_NAME")));
            item1.setManager(cursor1.getString(cursor1.getColumnIndex("MANAGER")));
            item1.setCustId(cursor1.getString(cursor1.getColumnIndex("CUST_ID")));
            // Point coordinates are read as text and passed through StringUtils.orDefault with "0"
            // as the fallback before parsing. Text that is not numeric makes Double.parseDouble
            // throw a NumberFormatException.
            item1.setLongitude(Double.parseDouble(
                    StringUtils.orDefault(cursor1.getString(cursor1.getColumnIndex("POINT_LONGITUDE")),
                            "0")));
            item1.setLatitude(Double.parseDouble(
                    StringUtils.orDefault(cursor1.getString(cursor1.getColumnIndex("POINT_LATITUDE")),
                            "0")));
            item1.setCoNum(cursor1.getString(cursor1.getColumnIndex("CO_NUM")));
            item1.setIsReceived(cursor1.getString(cursor1.getColumnIndex("IS_RECEIVED")));
            item1.setAddress(cursor1.getString(cursor1.getColumnIndex("POINT_ADDR")));
            item1.setQtyBar(cursor1.getString(cursor1.getColumnIndex("QTY_BAR")));
            item1.setAmtAr(cursor1.getDouble(cursor1.getColumnIndex("AMT_AR")));
            item1.setQtyPack(cursor1.getString(cursor1.getColumnIndex("QTY_PACK")));
            item1.setReceiveTel(cursor1.getString(cursor1.getColumnIndex("RECEIVE_TEL")));
            item1.setReceiveTel2(cursor1.getString(cursor1.getColumnIndex("RECEIVE_TEL2")));
            // Every item gets this flag, both here and in loadDistItems.
            item1.setFlag(true);
            list2.add(item1);
            cursor1.moveToNext();
        }
        cursor1.close();
        return list2;
    }

    /**
     * 根据车单号查询客户列表
     */
    public List<CustItem> loadDistItems(String distNum, String isReceived, String notReceivedCustIds, String distFreq, boolean hideUnpaidCust, boolean hideTransCust) {
        // 按车单号过滤
        String sql = "SELECT MIN(SEQ) SEQ, CUST_NAME, CUST_SHORT_NAME, MANAGER, CUST_ID, " +
                "GROUP_CONCAT(BUSI_TYPE) BUSI_TYPE, GROUP_CONCAT(CO_NUM,',') CO_NUM," +
                " GROUP_CONCAT(IS_RECEIVED,',') IS_RECEIVED, LICENSE_CODE, RECEIVE_TEL, " +
                "RECEIVE_TEL2, ORDER_TEL, LONGITUDE, LATITUDE, CASH_CUST, ADDR, 0 IS_IN_POINT, MAX(LDL.POINT_ID) POINT_ID, " +
                "SUM(QTY_BAR) QTY_BAR, SUM(AMT_AR) AMT_AR, SUM(QTY_PACK) QTY_PACK, GROUP_CONCAT(SECOND_DELIVER_TYPE,',') SECOND_DELIVER_TYPE, " +
                "GROUP_CONCAT(PAY_STATUS,',') PAY_STATUS, GROUP_CONCAT(INV_TYPE,',') INV_TYPE, " +
                "GROUP_CONCAT(DIST_HOME_R_TYPE,',') DIST_HOME_R_TYPE " +
                "FROM LOCAL_DIST_LINE LDL WHERE DIST_NUM = " + quote(distNum) + " " +
                "AND (LDL.IS_IN_POINT  = '0' OR LDL.POINT_ID NOT IN(SELECT POINT_ID FROM LOCAL_DIST_POINT))";
        //已签收和未签收
        if (StringUtils.isNotEmpty(isReceived) && StringUtils.isNotBlank(notReceivedCustIds)) {
            // The base query keeps only lines that are not in a point (IS_IN_POINT '0') or whose
            // POINT_ID is missing from LOCAL_DIST_POINT. This makes it the exact complement of
            // loadPointItems, and the row gets IS_IN_POINT 0.
            sql += " AND (IS_RECEIVED IN( " + isReceived + ") OR (" + notReceivedCustIds + " )) ";
        } else if (StringUtils.isNotEmpty(isReceived)) {
            sql += " AND IS_RECEIVED IN( " + isReceived + ") ";
        } else if (StringUtils.isNotEmpty(notReceivedCustIds)) {
            sql += " AND " + notReceivedCustIds;
        }
        if (StringUtils.isNotEmpty(distFreq)) {
            sql += " AND DIST_FREQ IN( " + distFreq + ") ";
        }
        if (hideUnpaidCust) {
            // The same pay status filter as in the point queries, so direct and point rows hide
            // the same unpaid lines.
            sql += " AND PAY_STATUS NOT IN('1','3') ";
        }
        if (hideTransCust) {
            sql += " AND CASH_CUST = '1' ";
        }
        // CO_NUM is not part of the grouping here, so each customer becomes one row with its order
        // numbers comma-joined. Orders A1 at SEQ 4 and A2 at SEQ 9 become SEQ 4 and CO_NUM
        // "A1,A2", and the payment, invoice and type columns are joined in the same way.
        sql += " GROUP BY CUST_NAME,MANAGER,CUST_ID,LICENSE_CODE,RECEIVE_TEL," +
                "RECEIVE_TEL2,LONGITUDE,LATITUDE,ADDR ORDER BY SEQ";

        Cursor cursor = DBHelper.getInstance().setDescription("CustListRepository", "客户列表")
                .query(sql);
        List<CustItem> list = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            CustItem item = new CustItem();
            // Each bean takes its fields straight from the grouped row. The joined columns keep
            // their comma-separated text.
            item.setSeq(cursor.getString(cursor.getColumnIndex("SEQ")));
            item.setIs_in_point(cursor.getString(cursor.getColumnIndex("IS_IN_POINT")));
            item.setPoint_id(cursor.getString(cursor.getColumnIndex("POINT_ID")));
            item.setCustName(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
            item.setCustShortName(cursor.getString(cursor.getColumnIndex("CUST_SHORT_NAME")));
            item.setManager(cursor.getString(cursor.getColumnIndex("MANAGER")));
            item.setCustId(cursor.getString(cursor.getColumnIndex("CUST_ID")));
            item.setCoNum(cursor.getString(cursor.getColumnIndex("CO_NUM")));
            item.setCash_cust(cursor.getString(cursor.getColumnIndex("CASH_CUST")));
            item.setIsReceived(cursor.getString(cursor.getColumnIndex("IS_RECEIVED")));
            item.setLicenseCode(cursor.getString(cursor.getColumnIndex("LICENSE_CODE")));
            item.setReceiveTel(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL")));
            item.setReceiveTel2(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL2")));
            item.setOrderTel(cursor.getString(cursor.getColumnIndex("ORDER_TEL")));
            item.setLongitude(cursor.getDouble(cursor.getColumnIndex("LONGITUDE")));
            item.setLatitude(cursor.getDouble(cursor.getColumnIndex("LATITUDE")));
            item.setAddress(cursor.getString(cursor.getColumnIndex("ADDR")));
            item.setQtyBar(cursor.getString(cursor.getColumnIndex("QTY_BAR")));
            item.setAmtAr(cursor.getDouble(cursor.getColumnIndex("AMT_AR")));
            item.setQtyPack(cursor.getString(cursor.getColumnIndex("QTY_PACK")));
            item.setFlag(true);
            item.setSecond_deliver_type(cursor.getString(cursor.getColumnIndex("SECOND_DELIVER_TYPE")));
            item.setPay_status(cursor.getString(cursor.getColumnIndex("PAY_STATUS")));
            item.setInv_type(cursor.getString(cursor.getColumnIndex("INV_TYPE")));
            item.setDist_home_r_type(cursor.getString(cursor.getColumnIndex("DIST_HOME_R_TYPE")));
            item.setBusi_type(cursor.getString(cursor.getColumnIndex("BUSI_TYPE")));
            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        // Direct customers are added before point rows. Collections.sort is stable, so when two
        // items share a SEQ the direct customer stays ahead of the point.
        List<CustItem> list2 = new ArrayList<>();
        list2.addAll(list);
        list2.addAll(loadPointItems(distNum, isReceived, notReceivedCustIds, distFreq, hideUnpaidCust, hideTransCust));
        // 按顺序号排序
        Collections.sort(list2, new Comparator<CustItem>() {
            @Override
            public int compare(CustItem o1, CustItem o2) {
                // SEQ is compared as an integer, so 2, 10 and 9 sort as 2, 9, 10. A null or
                // non-numeric SEQ throws a NumberFormatException, and the sort is abandoned.
                if (Integer.parseInt(o1.getSeq()) > Integer.parseInt(o2.getSeq())) {
                    return 1;
                } else if (Integer.parseInt(o1.getSeq()) == Integer.parseInt(o2.getSeq())) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return list2;
    }

    /**
     * 查询车单中的二次送货单，返回cust_id、co_num、is_received、sign_type
     */
    public List<Map<String, String>> querySecondDeliverLines(String distNum){
        // A line counts here only when REAL_DIST_NUM is set. Each map carries the lowercase keys
        // cust_id, co_num, is_received and sign_type, with values copied as text.
        String query = "SELECT CUST_ID, CO_NUM, IS_RECEIVED, SIGN_TYPE FROM LOCAL_DIST_LINE WHERE DIST_NUM = "+quote(distNum)+" AND REAL_DIST_NUM IS NOT NULL";
        Cursor cursor = DBHelper.getInstance().setDescription("CustListRepository", "任务同步查询二次送货单")
                .query(query);
        List<Map<String, String>> list = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            Map<String, String> map = new HashMap<>();
            map.put("cust_id", cursor.getString(cursor.getColumnIndex("CUST_ID")));
            map.put("co_num", cursor.getString(cursor.getColumnIndex("CO_NUM")));
            map.put("is_received", cursor.getString(cursor.getColumnIndex("IS_RECEIVED")));
            map.put("sign_type", cursor.getString(cursor.getColumnIndex("SIGN_TYPE")));
            list.add(map);
            cursor.moveToNext();
        }
        // The cursor is closed only after every row has been copied into a map.
        cursor.close();
        return list;
    }

    /**
     * 同步网络请求
     */
    public BaseResult syncDistCustomers(String distNum, List<Map<String, String>> data) {
        String uploadUrl = "lmsm-opt-server/app/dlv/syncdist/syncDist"; //同步请求地址
        BaseResult result = new BaseResult();
        // fastjson's JSON.toJSON turns the list of maps into a JSON structure that is placed under
        // co_list next to dist_num. The whole map is logged before sending.
        Map http_param = new HashMap<String, String>();
        http_param.put("dist_num", distNum);
        http_param.put("co_list", JSON.toJSON(data));
        AppLogger.logInfo("CustListRepository", "任务同步 param -> " + http_param);
        // The reply is parsed into SyncResponse, and a code of 1 is the only value treated as
        // success.
        SyncResponse response = HttpHelper.getProcessor().post(uploadUrl, http_param, SyncResponse.class);
        if (response != null && response.getCode() == 1) {
            SyncResponseData responseData = response.getData();

            //处理同步结果
            List<SyncCo> syncCoList = responseData.getSyncCoList();
            List<SyncHandover> syncHandoverList = responseData.getSyncHandoverList();
            // Success requires the number of orders updated locally to equal the number of orders
            // returned. If 5 orders come back but one matching line has UPLOAD_STATUS '1' and is
            // skipped, 4 does not equal 5 and the code becomes 0.
            int i = saveSyncData(distNum, syncCoList, syncHandoverList);
            int sum = syncCoList.size();
            // Logs the updated row count next to the number of returned orders.
            Log.i("CustListRepository", "i = " + i + " = " + sum);
            if (i == sum) {
                result.setCode(1);
                result.setMessage(response.getMessage());
            } else {
                result.setCode(0);
                result.setMessage("本地更新失败");
            }
        } else {
            // On a non-success code or no reply nothing local is touched, and the server's message,
            // if any, is passed through.
            result.setCode(0);
            result.setMessage(response != null ? response.getMessage() : "同步失败");
        }
        return result;
    }

    //保存同步结果,更新本地数据库
    public final int saveSyncData(String distNum, List<SyncCo> syncCoList, List<SyncHandover> syncHandoverList) {
        // Counts the orders whose LOCAL_DIST_LINE rows were changed by the order updates only. Handover inserts are
        // not added.
        int i = 0;
        DBHelper dbHelper = DBHelper.getInstance();
        // The order updates, the delete and the handover inserts commit together. An exception
        // skips setTransactionSuccessful, so endTransaction rolls everything back.
        dbHelper.beginTransaction();
        try {
            // One ContentValues is reused and cleared after every order, so no column carries over
            // from the previous order.
            ContentValues values = new ContentValues();
            //更新本地车单零售户表
            for (SyncCo co : syncCoList) {
                values.put("IS_RECEIVED", co.getIs_received());
                values.put("REC_ARRIVE_TIME", co.getRec_arrive_time());
                values.put("REC_LEAVE_TIME", co.getRec_leave_time());
                values.put("SIGN_TYPE", co.getSign_type());
                values.put("EXP_SIGN_REASON", co.getExp_sign_reason());
                values.put("UNLOAD_LON", co.getUnload_lon());
                values.put("UNLOAD_LAT", co.getUnload_lat());
                values.put("UNLOAD_DISTANCE", co.getUnload_distance());
                values.put("DLVMAN_ID", co.getDlvman_id());
                values.put("DLVMAN_NAME", co.getDlvman_name());
                values.put("AMT_OR", co.getAmt_or());
                // The server's pmt_status field is stored in the local PAY_STATUS column.
                values.put("PAY_STATUS", co.getPmt_status());
                // Every synced line is marked UPLOAD_STATUS '0'.
                values.put("UPLOAD_STATUS", "0");
                String centerDesc = "同步任务更新LOCAL_DIST_LINE";
                // Lines already at UPLOAD_STATUS '1' are excluded, so their local values win over
                // the server's. An order adds 1 when any of its rows changed, so an order number
                // matching two lines adds 1.
                i += dbHelper.setDescription("CustListRepository", centerDesc).update(
                        "LOCAL_DIST_LINE", values, "DIST_NUM= ? AND CO_NUM = ? AND UPLOAD_STATUS<> ?",
                        new String[]{distNum, co.getCo_num(), "1"}) > 0 ? 1 : 0;
                values.clear();
            }

            //保存同步交接记录
            //先清空本地交接记录
            String sql = "DELETE FROM LOCAL_DIST_LINE_HANDOVER WHERE UPLOAD_STATUS <> '1'";
            // The delete must run before the inserts. It removes every handover row not at
            // UPLOAD_STATUS '1', for all dist numbers, and the server list then replaces them.
            dbHelper.setDescription("CustListRepository", "删除本地交接记录").execSQL(sql);

            ContentValues contentValues = new ContentValues();
            // Each handover is inserted as a new row with UPLOAD_STATUS '0'.
            for (SyncHandover handover : syncHandoverList) {
                contentValues.put("LOG_ID", handover.getLog_id());
                contentValues.put("OUT_DIST_NUM", handover.getOut_dist_num());
                contentValues.put("CO_NUM", handover.getCo_num());
                contentValues.put("CUST_ID", handover.getCust_id());
                contentValues.put("IS_RECEIVED", handover.getIs_received());
                contentValues.put("REC_ARRIVE_TIME", handover.getRec_arrive_time());
                contentValues.put("REC_LEAVE_TIME", handover.getRec_leave_time());
                contentValues.put("HANDOVER_TIME", handover.getHandover_time());
                contentValues.put("SIGN_TYPE", handover.getSign_type());
                contentValues.put("EXP_SIGN_REASON", handover.getExp_sign_reason());
                contentValues.put("UNLOAD_LON", handover.getUnload_lon());
                contentValues.put("UNLOAD_LAT", handover.getUnload_lat());
                contentValues.put("UNLOAD_DISTANCE", handover.getUnload_distance());
                contentValues.put("DLVMAN_ID", handover.getDlvman_id());
                contentValues.put("DLVMAN_NAME", handover.getDlvman_name());
                contentValues.put("INFO_NUM", handover.getInfo_num());
                contentValues.put("UPLOAD_STATUS", "0");
                String handDesc = "同步任务更新LOCAL_DIST_LINE_HANDOVER";
                dbHelper.setDescription("CustListRepository", handDesc).insert(
                        "LOCAL_DIST_LINE_HANDOVER", null, contentValues);
                contentValues.clear();
            }

            // Reached only when every statement above ran without throwing, which lets
            // endTransaction commit.
            dbHelper.setTransactionSuccessful();
        } catch (Exception e) {  // 捕获数据库异常
            // The exception is logged and not rethrown, so the caller learns of failure only
            // through the returned count.
            AppLogger.logException("CustListRepository", "同步任务更新LOCAL_DIST_LINE错误 ", e);
            i = -1;
        } finally {
            // endTransaction runs on every path, so the transaction is always closed.
            dbHelper.endTransaction();
        }
        return i;
    }

    /**
     * 零售户顺序反转
     * 包括LOCAL_DIST_LINE更新
     */
    public BaseResult reverseDeliverySequence(String distNum) {
        // The result starts as success, and each failure path below overwrites it.
        BaseResult result = new BaseResult();
        result.setCode(1);
        result.setMessage("反转成功");
        String uploadUrl = "lmsm-opt-server/app/dlv/custseqreverse/reverse"; //反转请求地址
        Map http_param = new HashMap<String, String>();
        http_param.put("dist_num", distNum);
        AppLogger.logInfo("CustListRepository", "反转顺序 param -> " + http_param);
        ReverseResponse response = HttpHelper.getProcessor().post(uploadUrl, http_param, ReverseResponse.class);
        // A null reply or a code other than 1 fails at once, and nothing local is changed.
        if (response != null && response.getCode() == 1) {
            if (response.getData() != null) {
                List<ReverseCo> reverseCoList = response.getData().getCoList();
                int i = 0;
                DBHelper dbHelper = DBHelper.getInstance();
                //更新本地数据库
                dbHelper.beginTransaction();
                try {
                    ContentValues values = new ContentValues();
                    // Each returned order gets its new SEQ on every matching line of this dist
                    // number, whatever its UPLOAD_STATUS is.
                    for (ReverseCo co : reverseCoList) {
                        //更新本地车单零售户表
                        values.put("SEQ", co.getNew_seq());
                        String centerDesc = "反转零售户顺序";
                        i += dbHelper.setDescription("CustListRepository", centerDesc).update(
                                "LOCAL_DIST_LINE", values, "DIST_NUM= ? AND CO_NUM = ? ",
                                new String[]{distNum, co.getCo_num()}) > 0 ? 1 : 0;

                        values.clear();
                    }
                    dbHelper.setTransactionSuccessful();
                } catch (Exception e) {  // 捕获数据库异常
                    AppLogger.logException("CustListRepository", "反转顺序错误 ", e);
                    // On an exception the updates are rolled back and the result becomes failure,
                    // but the count check and the second-delivery pass below still run.
                    result.setCode(0);
                    result.setMessage("反转失败");
                } finally {
                    dbHelper.endTransaction();
                }
                // This check runs after the commit. For example, 8 returned orders with 7 orders
                // updated marks the result as failed, but the 7 updates stay.
                if (i != reverseCoList.size()) {
                    AppLogger.logWarn("CustListRepository", "反转失败，更新数量不一致");
                    result.setCode(0);
                    result.setMessage("反转失败");
                }

                //二次送货单的送货顺序号参照同客户的正常零售户顺序号
                //需要一次查询客户二次送货单信息，然后遍历修改
                String sql = "SELECT CUST_ID,CO_NUM FROM LOCAL_DIST_LINE  WHERE DIST_NUM = " + quote(distNum) + " AND SECOND_DELIVER_TYPE IN ('1','2')";
                // Second-delivery orders (SECOND_DELIVER_TYPE 1 or 2) are all read first and then
                // updated one at a time outside the transaction, so an update that fails partway
                // leaves the earlier ones in place.
                List<CustDetail> list = new ArrayList<>();
                Cursor cursor = dbHelper.setDescription("CustListRepository", "查询二次送货户").query(sql);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    CustDetail itemCust = new CustDetail();
                    itemCust.setCustId(cursor.getString(cursor.getColumnIndex("CUST_ID")));
                    itemCust.setCoNum(cursor.getString(cursor.getColumnIndex("CO_NUM")));
                    list.add(itemCust);
                    cursor.moveToNext();
                }
                cursor.close();
                for(CustDetail custDetail : list){
                    // Normal lines are those with an empty or NULL SECOND_DELIVER_TYPE. With DESC
                    // the first row is the customer's highest SEQ, so normal stops at 3 and 7 give
                    // the second-delivery order SEQ 7.
                    String querySeqSql = "SELECT SEQ FROM LOCAL_DIST_LINE WHERE CUST_ID =" + quote(custDetail.getCustId()) + " AND DIST_NUM = " + quote(distNum) + " AND (SECOND_DELIVER_TYPE IS NULL OR SECOND_DELIVER_TYPE = '') ORDER BY SEQ DESC";
                    Cursor cursor1 = dbHelper.setDescription("CustListRepository", "查询正常零售户顺序号").query(querySeqSql);
                    // "0" marks that no normal line was found. A normal line whose SEQ is itself
                    // "0" is treated the same way, and the order keeps its current SEQ.
                    String custSeq = "0";
                    if(cursor1 != null && cursor1.moveToFirst()) {
                        custSeq = cursor1.getString(0);
                    }
                    if(cursor1 != null) cursor1.close();
                    if(!"0".equals(custSeq)) {
                        // The update is limited to this order number within this dist number, and
                        // the SEQ is written as quoted text.
                        String updateSqlSeq = "UPDATE LOCAL_DIST_LINE SET SEQ = " + quote(custSeq) + " " +
                                "WHERE CO_NUM = " + quote(custDetail.getCoNum()) + " AND DIST_NUM = " + quote(distNum);
                        dbHelper.setDescription("CustListRepository", "更新顺序号").execSQL(updateSqlSeq);
                    }
                }
            } else {
                // A success code with no data is still reported as a failure, and nothing local
                // changes.
                result.setCode(0);
                result.setMessage("反转失败");
            }
        } else {
            result.setCode(0);
            result.setMessage("反转失败");
        }
        return result;
    }

    /**
     * Turns any value into a quoted SQL literal for the string-built queries above.
     */
    private static String quote(String value) {
        // String.valueOf turns null into "null", so null becomes the literal 'null'.
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so a'b
        // becomes 'a''b'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
