/*
 * Removes local data older than a retention period. Both methods compute a cutoff keepDays before
 * now in yyyyMMddHHmmss form and compare it as text with stored time columns. cleanHistoryData
 * collects the DIST_NUM of every dispatch downloaded before the cutoff, then deletes rows linked
 * to those numbers from six tables. cleanAttachments deletes the files named by three attachment
 * tables, then deletes those tables' rows using the same cutoff. Only cleanAttachments uses the
 * context, to delete files through FileUtils.
 */
package app.config;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.caldanor.iscp.lmsm.database.DBHelper;

import app.common.date.DateUtil;
import app.file.FileUtils;
import app.log.AppLogger;

public class DataCleaner {
    public static void cleanHistoryData(Context context, int keepDays) {
        String nowtime = DateUtil.getCurrentTimestamp();
        // Comparing these timestamps as text gives the same order as comparing times, because the
        // format is fixed width with the largest unit first.
        String deteleTime = DateUtil.getPreviousDay(nowtime, keepDays, "yyyyMMddHHmmss");
        AppLogger.logInfo("Cleaner", "删除历史数据开始 " + deteleTime);
        Cursor cursor = null;
        String sql = "SELECT DIST_NUM FROM LOCAL_DIST WHERE DOWNLOAD_TIME < '" + deteleTime + "'";
        cursor = DBHelper.getInstance().query(sql);
        // The cursor must be moved to its first row before the isAfterLast loop. With no rows,
        // isAfterLast is already true and the loop body never runs.
        cursor.moveToFirst();
        //删除超过保留天数的配送数据
        String DistNumParam = "";
        for(;!cursor.isAfterLast();cursor.moveToNext()){
            // Each number is quoted and followed by a comma. Rows 7 and 9 give "'7','9',", and the
            // trailing comma is trimmed below to form the IN list "'7','9'".
            DistNumParam += "'" + cursor.getString(cursor.getColumnIndex("DIST_NUM")) + "',";
        }
        cursor.close();

        // When no dispatch is older than the cutoff, nothing is deleted, which also avoids
        // building an empty IN list.
        if(DistNumParam.length() > 0){
            DistNumParam = DistNumParam.substring(0, DistNumParam.length()-1);

            //删除线路信息
            sql = "DELETE FROM LOCAL_DIST_LINE WHERE DIST_NUM IN (" + DistNumParam + ")";
            // Child tables keyed by DIST_NUM are cleared before LOCAL_DIST itself. The last three
            // tables link through REF_ID, which holds the same numbers. Each statement runs
            // separately through execSQL.
            DBHelper.getInstance().execSQL(sql);

            //删除配送信息
            sql = "DELETE FROM LOCAL_DIST_ITEM WHERE DIST_NUM IN (" + DistNumParam + ")";
            DBHelper.getInstance().execSQL(sql);

            //删除发车信息
            sql = "DELETE FROM LOCAL_DIST WHERE DIST_NUM IN (" + DistNumParam + ")";
            DBHelper.getInstance().execSQL(sql);

            //删除配送日志
            sql = "DELETE FROM LOCAL_RECORD_LOG WHERE REF_ID IN (" + DistNumParam + ")";
            DBHelper.getInstance().execSQL(sql);

            //删除车辆检测原数据
            sql = "DELETE FROM LOCAL_CAR_CHECK WHERE REF_ID IN (" + DistNumParam + ")";
            DBHelper.getInstance().execSQL(sql);

            //删除车辆行驶轨迹数据详细
            sql = "DELETE FROM LOCAL_DIST_POINT WHERE REF_ID IN (" + DistNumParam + ")";
            DBHelper.getInstance().execSQL(sql);
        }
        AppLogger.logInfo("Cleaner", "删除历史数据结束");
    }

    public static void cleanAttachments(Context context, int keepDays) {
        String nowtime = DateUtil.getCurrentTimestamp();
        String deteleTime = DateUtil.getPreviousDay(nowtime, keepDays, "yyyyMMddHHmmss");
        AppLogger.logInfo("Cleaner", "删除附件开始 " + deteleTime);
        Cursor cursor = null;
        //删除点位图片文件
        String sql = "SELECT FILE_PATH FROM LOCAL_DIST_FILE_LINE WHERE CRT_TIME < '" + deteleTime + "'";
        cursor = DBHelper.getInstance().query(sql);
        cursor.moveToFirst();
        for(;!cursor.isAfterLast();cursor.moveToNext()){
            FileUtils.deleteUri(context, Uri.parse(cursor.getString(cursor.getColumnIndex("FILE_PATH"))));
        }
        cursor.close();
        //删除点位图片记录
        sql = "DELETE FROM LOCAL_DIST_FILE_LINE WHERE CRT_TIME < '" + deteleTime + "'";
        // The delete uses the same cutoff condition as the select, so it removes the rows whose
        // files were just handled.
        DBHelper.getInstance().execSQL(sql);

        //删除车检照片文件
        sql = "SELECT FILE_PATH FROM LOCAL_CAR_CHECK_FILE WHERE CRT_TIME < '" + deteleTime + "'";
        cursor = DBHelper.getInstance().query(sql);
        cursor.moveToFirst();
        for(;!cursor.isAfterLast();cursor.moveToNext()){
            FileUtils.deleteUri(context, Uri.parse(cursor.getString(cursor.getColumnIndex("FILE_PATH"))));
        }
        cursor.close();
        //删除车检照片记录
        sql = "DELETE FROM LOCAL_CAR_CHECK_FILE WHERE CRT_TIME < '" + deteleTime + "'";
        DBHelper.getInstance().execSQL(sql);

        //删除规定天数以前的门店照片
        sql = "SELECT FILE_PATH FROM LOCAL_CUST_FILE WHERE CRT_TIME < '" + deteleTime + "'";
        cursor = DBHelper.getInstance().query(sql);
        cursor.moveToFirst();
        for(;!cursor.isAfterLast();cursor.moveToNext()){
            FileUtils.deleteUri(context, Uri.parse(cursor.getString(cursor.getColumnIndex("FILE_PATH"))));
        }
        cursor.close();
        //删除规定天数以前的门店图片
        sql = "DELETE FROM LOCAL_CUST_FILE WHERE CRT_TIME < '" + deteleTime + "'";
        DBHelper.getInstance().execSQL(sql);
        AppLogger.logInfo("Cleaner", "删除附件结束");
    }

}
