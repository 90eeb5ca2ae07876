/*
 * Reads and writes UPLOAD_WORKER rows through UploadDB's shared connection. UploadManager calls
 * getUploadingWorker to check whether an alias is busy, insertWorker before it runs a job, and
 * deleteWorker after. The two update methods select rows by WORKER_ID instead of alias. Every
 * WHERE value is built as a quoted literal passed through escapeSql.
 */
package com.caldanor.iscp.lmsm.uploadtask.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.caldanor.iscp.lmsm.uploadtask.bean.UploadingWorker;
import com.caldanor.iscp.lmsm.uploadtask.bean.WorkerStatus;
import com.caldanor.iscp.lmsm.uploadtask.database.UploadDB;
import com.caldanor.iscp.lmsm.uploadtask.database.tables.UploadWorker;

import app.common.date.DateUtil;

public class WorkerHelper {

  /**
   * 转义单引号，防止SQL注入
   */
  private static String escapeSql(String value) {
    // Doubles each single quote so the value stays inside its '...' literal, e.g. a'b becomes
    // a''b; null passes through and is concatenated as the text null.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * 查询正在执行的线程
   */
  public static WorkerStatus getUploadingWorker(String alias) {
    UploadingWorker uploadingWorker = new UploadingWorker();
    String sql = "SELECT * FROM " + UploadWorker.TABLE_NAME + " WHERE "
        + UploadWorker.WORKER_ALIAS + " = '" + escapeSql(alias) + "'";
    Cursor cursor = UploadDB.getInstance().query(sql);
    // Any matching row, whatever its status, makes the alias WAITING; only zero rows gives OK.
    int count = cursor.getCount();
    cursor.close();
    if (count == 0) {
      return WorkerStatus.OK;
    }else return WorkerStatus.WAITING;
  }
  /**
   * 删除Worker数据库
   */
  public static void deleteWorker(String alias) {
    // Removes every row with this alias, not a single id.
    String sql =
        "DELETE FROM " + UploadWorker.TABLE_NAME + " WHERE " + UploadWorker.WORKER_ALIAS + " = '"
            + escapeSql(alias) + "'";
    UploadDB.getInstance().execSQL(sql);
  }

  /**
   * 新增Worker数据库
   */
  public static void insertWorker(String id, String name, String alias) {
    UploadDB instance = UploadDB.getInstance();
    ContentValues cv = new ContentValues();
    cv.put(UploadWorker.WORKER_ID, id);
    cv.put(UploadWorker.WORKER_NAME, name);
    cv.put(UploadWorker.WORKER_ALIAS, alias);
    cv.put(UploadWorker.WORKER_START_TIME, DateUtil.getCurrentTimestampMillis());
    // Status "1" marks the row as started; the stop time and conflict count are left unset.
    cv.put(UploadWorker.WORKER_STATUS, "1");
    instance.insert(UploadWorker.TABLE_NAME, null, cv);
    cv.clear();
  }


  /**
   * 更新冲突次数
   */
  public static void updateWorkerConflictTimes(String workerId, int conflictNum) {
    // The count is written as a quoted text literal, so 3 becomes '3'.
    String sql = "UPDATE "
        + UploadWorker.TABLE_NAME
        + " SET "
        + UploadWorker.WORKER_CONFLICT_TIMES
        + " = '"
        + conflictNum
        + "' "
        + " WHERE "
        + UploadWorker.WORKER_ID
        + " = '"
        + escapeSql(workerId)
        + "' ";
    UploadDB.getInstance().execSQL(sql);
  }

  /**
   * Worker更新完成
   */
  public static void updateWorkerStatus(String workerId) {
    // Marks the row finished: status '2', stop time set to now, and conflict count reset to '0'.
    String sql = "UPDATE "
        + UploadWorker.TABLE_NAME
        + " SET "
        + UploadWorker.WORKER_STATUS
        + " = '2'"
        + " ,"
        + UploadWorker.WORKER_STOP_TIME
        + " = '"
        + DateUtil.getCurrentTimestampMillis()
        + "'"
        + " ,"
        + UploadWorker.WORKER_CONFLICT_TIMES
        + " = '0' "
        + " WHERE "
        + UploadWorker.WORKER_ID
        + " = '"
        + escapeSql(workerId)
        + "' ";
    UploadDB.getInstance().execSQL(sql);
  }
}
