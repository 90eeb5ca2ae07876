/*
 * Wraps one SQLite file, upload_task.db, whose schema is built by reflection rather than in
 * onCreate or onUpgrade. getInstance scans the installed dex for @DBTable classes in this package
 * and opens the shared writable connection. init() must then run to create each table from its
 * @DBColumn fields and to drop and recreate any table that lacks a declared column. The query,
 * insert, update, execSQL and getCount wrappers use that static connection, and log a statement
 * when setDescription was called just before.
 */
package com.caldanor.iscp.lmsm.uploadtask.database;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import lib.common.util.text.StringUtils;

import app.log.AppLogger;
import app.mobile.core.module.toolkit.context.AppContextHolder;
import app.common.date.DateUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;

/** 数据库助手类 */
public class UploadDB extends SQLiteOpenHelper {
  private static UploadDB uploadDB;
  /**
   * Both singletons live in static fields, and getInstance rebuilds whichever one is null, so the
   * connection can be reopened without scanning again.
   */
  private static SQLiteDatabase sqliteDatabase;
  private static List<Class<?>> classList = new ArrayList<>();
  /**
   * One-shot log label: every wrapper that logs clears it, so a setDescription call affects only
   * the next operation.
   */
  private String desc = "";
  private String printClazz;
  private static final String TAG = "UploadDB";

  /**
   * The version is fixed at 1 and both lifecycle callbacks are empty, so schema changes reach the
   * file only through init().
   */
  public UploadDB(Context context) {
    super(context, "upload_task.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {}

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

  public static UploadDB getInstance() {
    if (null == uploadDB || sqliteDatabase == null) {
      synchronized (UploadDB.class) {
        Application application = AppContextHolder.getInstance().getApplication();
        if (null == uploadDB) {
          // classList is filled only in the branch that creates the helper, so the scan does not
          // run again when only the connection is reopened.
          classList.addAll(scanTables(application, "com.caldanor.iscp.lmsm.uploadtask.database"));
          uploadDB = new UploadDB(application);
        }
        if (sqliteDatabase == null) {
          sqliteDatabase = uploadDB.getWritableDatabase();
        }
      }
    }
    return uploadDB;
  }
  /**
   * 判断是否需要更新表属性
   */
  private <T> boolean ifUpdate(Class<T> clazz) {
    // Compares the class's declared column names with the live table's columns and returns true if
    // any declared one is absent. For example, fields TASK_ID and TASK_TITLE checked against a
    // table holding only TASK_ID give true. Extra table columns not declared in the class never
    // trigger a rebuild.
    String tableName = clazz.getAnnotation(DBTable.class).name();
    List<String> columnList = new ArrayList<>();
    for (Field field : clazz.getDeclaredFields()) {
      DBColumn column = field.getAnnotation(DBColumn.class);
      if (column != null) {
        columnList.add(column.name().trim());
      }
    }

    // Column names come from the cursor's metadata, so they are available even when the table has
    // no rows.
    String exe = "SELECT * FROM " + tableName + " LIMIT 1";
    Cursor cursor = UploadDB.sqliteDatabase.rawQuery(exe, null);
    String[] newNames = cursor.getColumnNames();
    int count = cursor.getColumnCount();
    cursor.close();
    if (count == 0) {
      return false;
    }
    List<String> newNamesList = Arrays.asList(newNames);
    for (String name : columnList) {
      if (!newNamesList.contains(name)) {
        return true;
      }
    }
    return false;
  }
  /**
   * 扫描包名下所有带DBTable注解的表
   */
  private static List<Class<?>> scanTables(Context context, String packageName) {
    List<Class<?>> clazz = new ArrayList<>();
    DexFile dexfile = null;
    try {

      // Walks every class name in the APK's dex and loads, with initialization, each name that
      // contains packageName, which also matches subpackages such as .tables. Any exception stops
      // the walk, and the classes found so far are returned.
      PathClassLoader useLoader = (PathClassLoader) Thread.currentThread().getContextClassLoader();
      dexfile = new DexFile(context.getPackageResourcePath());
      Enumeration<String> enumeration = dexfile.entries();
      while (enumeration.hasMoreElements()) {
        String nclazz = enumeration.nextElement();
        if (nclazz.contains(packageName)) {
          Class clazzTag = Class.forName(nclazz, true, useLoader);
          DBTable annotation = (DBTable) clazzTag.getAnnotation(DBTable.class);
          if (annotation != null) {
            clazz.add(clazzTag);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (dexfile != null) {
        try {
          dexfile.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return clazz;
  }
  private <T> void updateTable(Class<T> clazz) {
    // When a declared column is missing, the table is dropped and recreated, so all its existing
    // rows are lost.
    if (ifUpdate(clazz)) {
      AppLogger.logInfo(TAG, "updateTable = " + clazz.getSimpleName());
      String tableName = clazz.getAnnotation(DBTable.class).name();
      DateUtil.getTodayDate();
      String dropSql = "DROP TABLE IF EXISTS " + tableName;
      sqliteDatabase.execSQL(dropSql);
      createTable(clazz);
    }
  }

  /**
   * 创建Table
   */
  public <T> void createTable(Class<T> clazz) {
    // Builds CREATE TABLE IF NOT EXISTS from the @DBColumn fields: int maps to INTEGER, double or
    // float to REAL, and every other type, including long and boolean, to TEXT. For example,
    // UploadTask.taskRunning becomes TASK_RUNNING INTEGER.
    String name = clazz.getAnnotation(DBTable.class).name();
    StringBuilder sb = new StringBuilder();
    sb.append("create table if not exists ");
    sb.append(name);
    sb.append("(");
    for (Field field : clazz.getDeclaredFields()) {
      DBColumn annotation = field.getAnnotation(DBColumn.class);
      if (annotation != null) {
        String columnName = annotation.name().trim();
        boolean isPrimaryKey = annotation.primaryKey();
        Class<?> type = field.getType();
        if (type == int.class) {
          sb.append(columnName).append(" INTEGER ");
        } else if ((type == double.class) || (type == float.class)) {
          sb.append(columnName).append(" REAL ");
        } else {
          sb.append(columnName).append(" TEXT ");
        }
        if (isPrimaryKey) {
          sb.append(" PRIMARY KEY");
        }
        sb.append(",");
      }
    }
    if (',' == sb.charAt(sb.length() - 1)) {
      sb.deleteCharAt(sb.length() - 1);
    }
    sb.append(")");
    sqliteDatabase.execSQL(sb.toString());
  }

  /**
   * 执行sql
   */
  public void execSQL(String sql) {
    if (StringUtils.isNotEmpty(desc)) {
      AppLogger.logInfo(printClazz, desc + " EXECSQL >> " + sql);
      desc = "";
    }
    sqliteDatabase.execSQL(sql);
  }

  /**
   * 返回查询到的数据量
   */
  public int getCount(String sql) {
    if (StringUtils.isNotEmpty(desc)) {
      // This log line carries only the SQL, not the description, but the description is still
      // cleared.
      AppLogger.logInfo(printClazz, " COUNT >> " + sql);
      desc = "";
    }
    Cursor c = sqliteDatabase.rawQuery(sql, null);
    int count = c.getCount();
    c.close();
    return count;
  }

  /**
   * 创建所有表，并在列有变化时重建表
   */
  public void init() {
    // Tables must be created before the update pass, because ifUpdate queries each table.
    for (int i = 0; i < classList.size(); i++) {
      createTable(classList.get(i));
    }
    AppLogger.logInfo(TAG, "表数量 = " + classList.size());
    for (int i = 0; i < classList.size(); i++) {
      updateTable(classList.get(i));
    }
  }

  /**
   * Sqlite insert操作
   */
  public long insert(String table, String nullColumnHack, ContentValues values) {
    // Builds an INSERT statement for the log only, joining keys and unquoted values in the map's
    // iteration order; for example, {A=1, B=x} logs as INSERT INTO T ( A,B ) VALUES (1,x ). The
    // write itself uses the ContentValues.
    if (StringUtils.isNotEmpty(desc)) {
      StringBuilder k = new StringBuilder();
      StringBuilder v = new StringBuilder();
      for (String key : values.keySet()) {
        k.append(key).append(",");
        v.append(values.get(key)).append(",");
      }
      if (k.length() > 0) {
        k = new StringBuilder(k.substring(0, k.length() - 1));
        v = new StringBuilder(v.substring(0, v.length() - 1));
      }
      String sql =
          "INSERT INTO " + table + " ( " + k + " )  VALUES (" + v + " ) ";
      AppLogger.logInfo(printClazz, desc + " INSERT >> " + sql);
      desc = "";
    }
    return sqliteDatabase.insert(table, nullColumnHack, values);
  }

  /**
   * sqlite query操作
   */
  public Cursor query(String sql) {
    if (StringUtils.isNotEmpty(desc)) {
      AppLogger.logInfo(printClazz, desc + " QUERY >> " + sql);
      desc = "";
    }
    // The caller owns the returned cursor and must close it.
    return sqliteDatabase.rawQuery(sql, null);
  }

  /**
   * 设置Sqlite 执行描述 并在LOG中体现
   */
  public UploadDB setDescription(Class<?> clazz, String description) {
    // Returns this so the label can be chained onto a single call, e.g. setDescription(X.class,
    // "load").query(sql).
    this.desc = description;
    this.printClazz = clazz.getSimpleName();
    return this;
  }

  /**
   * Sqlite update操作
   */
  public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
    if (StringUtils.isNotEmpty(desc)) {
      StringBuilder sb = new StringBuilder();
      for (String key : values.keySet()) {
        sb.append(key).append(" = ").append(values.get(key)).append(",");
      }
      String where = whereClause;
      // Replaces each ? in turn for the log only: "ID = ? AND N = ?" with {"5","a"} logs as "ID =
      // 5 AND N = a". The real update still binds whereArgs separately.
      if (whereArgs != null) {
        for (String arg : whereArgs) {
          where = where.replaceFirst("[?]", Matcher.quoteReplacement(arg));
        }
      }
      sb = new StringBuilder(sb.substring(0, sb.length() - 1));
      String sql =
          "UPDATE " + table + " SET " + sb + " WHERE " + where;
      AppLogger.logInfo(printClazz, " UPDATE >> " + sql);
      desc = "";
    }
    return sqliteDatabase.update(table, values, whereClause, whereArgs);
  }
}
