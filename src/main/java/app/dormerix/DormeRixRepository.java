/*
 * Records a vehicle leaving the warehouse for a trip (distNum) in the local SQLite tables, reports
 * it to the server, and reads back the trip details shown for that departure. recordCarOut first
 * writes the mileage into LOCAL_DIST and rejects a second dormeRix row in LOCAL_RECORD_LOG for
 * the same trip. It then inserts the record with UPLOAD_STATUS '1' and returns, while a pool
 * thread posts the record and flips the row to '2' on success. queryCarOutInfo joins LOCAL_DIST
 * with those log rows, so its departure time comes from the record written here. Every value
 * concatenated into SQL passes through sqlLiteral.
 */
package app.dormerix;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.dormerix.bean.CarOutInfo;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppStorage;
import app.common.date.DateUtil;
import app.http.HttpHelper;
import app.log.AppLogger;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.common.id.IdGenerator;

import java.util.HashMap;
import java.util.Map;

public class DormeRixRepository {

    /**
     * Turns any value into a quoted SQL string literal: sqlEscapeString wraps it in single quotes
     * and doubles inner quotes, so O'Brien becomes 'O''Brien'. A null argument becomes the text
     * "null" through String.valueOf, so it is matched as the string 'null', not as SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * 记录出库
     *
     * @param distNum 车次号
     * @param operateMode 出库方式
     * @param longitude 出库时的经度
     * @param latitude 出库时的纬度
     * @param carMilage 出行时的里程
     *
     * @return BaseResult
     */
    public BaseResult recordCarOut(final String distNum, final String operateMode, final double longitude, final double latitude, final String carMilage) {
        // Every result this method builds uses code 1 for success and code 0 for failure.
        BaseResult baseResult = new BaseResult();
        final DBHelper dbHelper = DBHelper.getInstance();

        //更新车次里程
        String localSql = "UPDATE LOCAL_DIST SET CAR_MILAGE = " + sqlLiteral(carMilage) + " " +
                "WHERE DIST_NUM = " + sqlLiteral(distNum) + " ";

        // The mileage update runs before the duplicate check, so a repeated call that is rejected
        // below still overwrites CAR_MILAGE.
        dbHelper.execSQL(localSql);

        //本地数据查重
        String queryLocalRecordLog = "SELECT * FROM LOCAL_RECORD_LOG " +
                "WHERE REF_ID = " + sqlLiteral(distNum) + " " +
                "AND OPERATION_TYPE = 'dormeRix' ";
        Cursor localRecordLog = dbHelper.setDescription("DormeRixRepository", "查询本地出库记录")
                .query(queryLocalRecordLog);
        // Only the row count is needed, so the cursor is closed at once rather than held open
        // across the insert.
        final int cursorCount = localRecordLog.getCount();
        localRecordLog.close();

        // A trip may have only one dormeRix log row, whether uploaded or not, and a repeat is
        // refused before any id or timestamp is generated.
        if (cursorCount > 0) {
            baseResult.setCode(0);
            baseResult.setMessage("请勿重复出库");

            return baseResult;
        }

        //获取当前时间
        final String operationTime = DateUtil.getCurrentTimestamp();

        //生成出库编号
        final String optNum = IdGenerator.generate(AppStorage.getUserId());

        //操作本地数据库
        dbHelper.beginTransaction();

        try {
            //插入出库记录
            ContentValues contentValues = new ContentValues();
            //操作单号
            contentValues.put("OPT_NUM", optNum);
            //关联单号，车次号
            contentValues.put("REF_ID", distNum);
            //关联单据类型，1=车次
            contentValues.put("REF_TYPE", "1");
            //单据类型，dormeRix=车辆出库
            contentValues.put("OPERATION_TYPE", "dormeRix");
            //作业时间
            contentValues.put("OPERATION_TIME", operationTime);
            //经度
            contentValues.put("LONGITUDE", longitude);
            //纬度
            contentValues.put("LATITUDE", latitude);
            //操作方式
            contentValues.put("OPERATE_MODE", operateMode);
            //操作人
            contentValues.put("USER_ID", AppStorage.getUserId());
            //上传状态，1=未上传
            contentValues.put("UPLOAD_STATUS", "1");

            dbHelper.setDescription("DormeRixRepository", "插入出库记录")
                    .insert("LOCAL_RECORD_LOG", null, contentValues);

            // This line is reached only when the insert returns without throwing, and the finally
            // block ends the transaction on every path, including the exception path.
            dbHelper.setTransactionSuccessful();

            baseResult.setCode(1);
            baseResult.setMessage("车辆出库成功");
        } catch (Exception e) {
            // Exceptions are logged and turned into a code 0 result rather than thrown to the
            // caller.
            AppLogger.logWarn("DormeRixRepository", "车辆出库失败=" + e);

            baseResult.setCode(0);
            baseResult.setMessage("车辆出库失败,更新本地失败");
        } finally {
            dbHelper.endTransaction();
        }

        // The upload is queued after the local outcome is settled, and baseResult is returned
        // without waiting for it, so the caller's result reflects only the local write. The upload
        // is queued on every path that reaches here.
        AppExecutors.Companion.getInstance().networkIO()
                .execute(new Runnable() {
                    @Override
                    public void run() {

                        // Keys are the server's lowercase field names; carMilage is sent as
                        // pre_mil, and operateMode is not included in the request.
                        Map<String, Object> params = new HashMap<>();
                        params.put("ref_id", distNum);
                        params.put("operation_time", operationTime);
                        params.put("user_id", AppStorage.getUserId());
                        params.put("longitude", longitude);
                        params.put("latitude", latitude);
                        params.put("ref_type", "1");
                        params.put("pre_mil", carMilage);

                        BaseResult result = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/carout/carOut", params, BaseResult.class);

                        if (result.getCode() == 1) {

                            // The UPLOAD_STATUS = '1' condition limits the change to a
                            // still-pending row with this optNum; if the local insert failed, no
                            // row matches and nothing changes.
                            String localSql = "UPDATE LOCAL_RECORD_LOG SET UPLOAD_STATUS = '2' " +
                                    "WHERE OPT_NUM = " + sqlLiteral(optNum) + " " +
                                    "AND UPLOAD_STATUS = '1' ";
                            dbHelper.setDescription("DormeRixRepository", "车辆出库网络请求返回更新")
                                    .execSQL(localSql);
                        } else {
                            // On any other code the row keeps status '1', and no retry is
                            // scheduled here.
                            AppLogger
                                    .logWarn("DormeRixRepository", "车辆出库网络请求失败,进入补传列表 >> " + result.getMessage());
                        }
                    }
                });

        return baseResult;
    }

    /**
     * 查询出库信息
     *
     * @param distNum 车次号
     *
     * @return CarOutInfo
     */
    public CarOutInfo queryCarOutInfo(String distNum) {
        final CarOutInfo carOutInfo = new CarOutInfo();
        // Using MAX without GROUP BY makes this an aggregate query that always yields exactly one
        // row and picks the latest dormeRix time. With no log row, OPERATION_TIME is NULL; with
        // no matching trip, every column is NULL.
        String sql = "SELECT LD.CAR_LICENSE, LD.DLVMAN_NAME, LD.DRIVER_NAME, LD.DIST_CT_CARD, LD.CAR_MILAGE, LD.WHSE_CARD, MAX(LRL.OPERATION_TIME) OPERATION_TIME " +
                "FROM LOCAL_DIST LD " +
                " LEFT JOIN LOCAL_RECORD_LOG LRL ON LD.DIST_NUM = LRL.REF_ID AND LRL.OPERATION_TYPE = 'dormeRix' " +
                "WHERE DIST_NUM = " + sqlLiteral(distNum);

        Cursor distCursor = DBHelper.getInstance().setDescription("DormeRixRepository", "查询出库信息").query(sql);
        distCursor.moveToFirst();
        // The isFirst guard lets the body run at most once, because moveToNext leaves the first
        // row. On an empty cursor, moveToFirst fails, isFirst is false, and the empty CarOutInfo
        // is returned.
        while (distCursor.isFirst()) {
            carOutInfo.setCar_license(distCursor.getString(distCursor.getColumnIndex("CAR_LICENSE")));
            carOutInfo.setDlvman_name(distCursor.getString(distCursor.getColumnIndex("DLVMAN_NAME")));
            carOutInfo.setDriver_name(distCursor.getString(distCursor.getColumnIndex("DRIVER_NAME")));
            carOutInfo.setDist_ct_card(distCursor.getString(distCursor.getColumnIndex("DIST_CT_CARD")));
            carOutInfo.setWhse_card(distCursor.getString(distCursor.getColumnIndex("WHSE_CARD")));
            carOutInfo.setCar_out_time(distCursor.getString(distCursor.getColumnIndex("OPERATION_TIME")));
            carOutInfo.setCarMilage(distCursor.getString(distCursor.getColumnIndex("CAR_MILAGE")));
            distCursor.moveToNext();
        }
        distCursor.close();

        return carOutInfo;
    }
}
