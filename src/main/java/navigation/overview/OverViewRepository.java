/*
 * Builds the driver's overview list for one distribution number, either from the local database or
 * from the server. The local path runs two grouped queries, one for customer rows whose
 * IS_IN_POINT is not '1' and one for points of type '11', turns each row into an OverViewCust,
 * merges both lists, sorts them by numeric seq and wraps them in an OverViewResponse. The remote
 * path sends distNum to the server and returns its parsed response unchanged.
 */
package navigation.overview;

import android.database.Cursor;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.driveropt.navigationoverview.bean.OverViewCust;
import com.caldanor.iscp.lmsm.opt.driveropt.navigationoverview.bean.OverViewResponse;

import app.http.HttpHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 概览数据层
 */
public class OverViewRepository {

    /**
     * 加载本地数据
     */
    public OverViewResponse loadLocalCustomers(String distNum) {
        // 转义单引号，防止拼接SQL时被注入
        String safeDistNum = String.valueOf(distNum).replace("'", "''");
        // Rows are grouped by every customer column, so several line rows for one customer
        // collapse into one entry: MIN(SEQ) keeps its earliest sequence, GROUP_CONCAT joins each
        // row's IS_RECEIVED with commas (two rows with 0 and 1 give "0,1") and MAX(IS_IN_POINT)
        // keeps the highest flag; the LEFT JOIN keeps line rows that have no matching point.
        String sql = "SELECT MIN(SEQ) SEQ, CUST_NAME, CUST_SHORT_NAME, MANAGER, CUST_ID, GROUP_CONCAT(IS_RECEIVED,',') IS_RECEIVED, " +
                "LICENSE_CODE, RECEIVE_TEL, RECEIVE_TEL2, LONGITUDE, LATITUDE, ADDR, " +
                "MAX(IS_IN_POINT) IS_IN_POINT FROM LOCAL_DIST_LINE LDL LEFT JOIN  LOCAL_DIST_POINT LDP ON LDL.POINT_ID = LDP.POINT_ID " +
                "WHERE DIST_NUM = '" + safeDistNum + "' AND IS_IN_POINT != '1'";
        sql += " GROUP BY CUST_NAME, CUST_SHORT_NAME,MANAGER,CUST_ID,LICENSE_CODE,RECEIVE_TEL,RECEIVE_TEL2," +
                "LONGITUDE,LATITUDE,ADDR ORDER BY SEQ";
        List<OverViewCust> list = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance().setDescription("NaviOverViewRepository", "查询零售户列表").query(sql);
        // moveToFirst followed by the isAfterLast check means an empty result skips the loop and
        // adds no entries.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            OverViewCust cust = new OverViewCust();
            cust.setSeq(cursor.getString(cursor.getColumnIndex("SEQ")));
            cust.setCustId(cursor.getString(cursor.getColumnIndex("CUST_ID")));
            cust.setCustName(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
            cust.setCustShortName(cursor.getString(cursor.getColumnIndex("CUST_SHORT_NAME")));
            cust.setManager(cursor.getString(cursor.getColumnIndex("MANAGER")));
            cust.setIsReceived(cursor.getString(cursor.getColumnIndex("IS_RECEIVED")));
            cust.setReceiveTel(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL")));
            cust.setReceiveTel2(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL2")));
            cust.setAddress(cursor.getString(cursor.getColumnIndex("ADDR")));
            cust.setLongitude(cursor.getDouble(cursor.getColumnIndex("LONGITUDE")));
            cust.setLatitude(cursor.getDouble(cursor.getColumnIndex("LATITUDE")));
            cust.setIsInPoint(cursor.getString(cursor.getColumnIndex("IS_IN_POINT")));
            list.add(cust);
            cursor.moveToNext();
        }
        cursor.close();

        // Point rows are grouped by point id so each point appears once; IS_IN_POINT is the
        // literal '2' to set these entries apart from customer rows, point id and name fill custId
        // and custName, and customer-only fields such as manager and phones stay unset.
        String secondSql = "SELECT MIN(SEQ) SEQ, POINT_NAME, POINT_TYPE, LDP.POINT_ID, GROUP_CONCAT(IS_RECEIVED,',') IS_RECEIVED, " +
                "POINT_ADDR, POINT_LONGITUDE, POINT_LATITUDE, '2' IS_IN_POINT, MAX(LDP.POINT_TYPE) POINT_TYPE, MAX(LDL.POINT_ID) POINT_ID " +
                "FROM LOCAL_DIST_LINE LDL JOIN  LOCAL_DIST_POINT LDP ON LDL.POINT_ID = LDP.POINT_ID " +
                "WHERE DIST_NUM = '" + safeDistNum + "' AND IS_IN_POINT = '1' AND LDP.POINT_TYPE='11' ";
        secondSql += " GROUP BY LDL.POINT_ID " + " ORDER BY SEQ";
        List<OverViewCust> secondList = new ArrayList<>();
        Cursor cursor2 = DBHelper.getInstance().setDescription("NaviOverViewRepository", "代收点").query(secondSql);
        cursor2.moveToFirst();
        while (!cursor2.isAfterLast()) {
            OverViewCust cust = new OverViewCust();
            cust.setSeq(cursor2.getString(cursor2.getColumnIndex("SEQ")));
            cust.setCustId(cursor2.getString(cursor2.getColumnIndex("POINT_ID")));
            cust.setCustName(cursor2.getString(cursor2.getColumnIndex("POINT_NAME")));
            cust.setIsReceived(cursor2.getString(cursor2.getColumnIndex("IS_RECEIVED")));
            cust.setAddress(cursor2.getString(cursor2.getColumnIndex("POINT_ADDR")));
            cust.setLongitude(cursor2.getDouble(cursor2.getColumnIndex("POINT_LONGITUDE")));
            cust.setLatitude(cursor2.getDouble(cursor2.getColumnIndex("POINT_LATITUDE")));
            cust.setIsInPoint(cursor2.getString(cursor2.getColumnIndex("IS_IN_POINT")));
            cust.setPointType(cursor2.getString(cursor2.getColumnIndex("POINT_TYPE")));
            secondList.add(cust);
            cursor2.moveToNext();
        }
        cursor2.close();
        // Points are appended after customers; the sort below then interleaves both lists by
        // sequence.
        list.addAll(secondList);
        Collections.sort(list, new Comparator<OverViewCust>() {
            @Override
            public int compare(OverViewCust overViewCust, OverViewCust t1) {
                // seq is compared as an integer, so "3" sorts before "10" where text order would
                // put "10" first; every seq must parse as an int or parseInt throws and the whole
                // load fails. Collections.sort is stable, so entries with equal seq keep customers
                // ahead of points.
                if ((Integer.parseInt(overViewCust.getSeq()) - Integer.parseInt(t1.getSeq())) == 0) {
                    return 0;
                } else if ((Integer.parseInt(overViewCust.getSeq()) - Integer.parseInt(t1.getSeq())) > 0) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
        OverViewResponse resp = new OverViewResponse();
        // Code 1 marks a non-empty list and 0 an empty one; data is the same list in both cases,
        // so this path never returns null data.
        if (list.size() > 0) {
            resp.setCode(1);
            resp.setData(list);
        } else {
            resp.setCode(0);
            resp.setData(list);
        }

        return resp;
    }

    /**
     * 加载远程数据
     */
    public OverViewResponse loadRemoteCustomers(String distNum) {
        Map<String, String> params = new HashMap<>();
        params.put("distNum", distNum);
        // Unlike the local path, no code is set and no sorting is applied here; the object from
        // the HTTP processor is returned as it comes.
        OverViewResponse resp = HttpHelper.getProcessor().post("lmsm-opt-server/app/driver/navioverview/custlist",
                params, OverViewResponse.class);
        return resp;
    }
}
