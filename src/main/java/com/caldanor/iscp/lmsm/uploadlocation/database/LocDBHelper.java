/*
 * Singleton SQLiteOpenHelper for "local_loc.db" whose schema comes from reflection over annotated
 * classes, not from onCreate or onUpgrade. getInstance scans the app's dex for classes under the
 * uploadlocation database package that carry DBTable, keeps them in a static list and opens one
 * shared writable database. init must run after that: it creates every table, then rebuilds any
 * table missing a DBColumn field, moving shared columns through a renamed temporary table. The
 * execSQL, query, insert, update and getCount wrappers all use that static database, and
 * setDescription arms a one-shot log line that the next wrapper call prints and clears.
 */
package com.caldanor.iscp.lmsm.uploadlocation.database;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.database.DBTable;

import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import lib.common.util.text.StringUtils;

import app.log.AppLogger;
import app.common.date.DateUtil;
import app.mobile.core.module.toolkit.context.AppContextHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class LocDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "LocDBHelper";

    /**
     * Both statics stay null until getInstance runs; every instance method reads sqliteDatabase
     * directly, so calling them earlier throws NullPointerException.
     */
    private static LocDBHelper uploadDB;
    private static SQLiteDatabase sqliteDatabase;
    /**
     * Filled once, when the helper is first built; init walks it in order to create and upgrade
     * tables.
     */
    private static List<Class<?>> classList = new ArrayList<>();
    /**
     * Empty means "don't log"; setDescription fills it and each logging wrapper resets it to empty
     * after one use.
     */
    private String desc = "";
    private String printClazz;

    public LocDBHelper(Context context) {
        // The version is fixed at 1 and both callbacks are empty, so schema changes are picked up
        // by init comparing columns, not by a version bump.
        super(context, "local_loc.db", null, 1);
    }

    /**
     * Both null checks are repeated inside the lock, so concurrent first callers scan the dex and
     * build the helper only once; if only the database is null, just the database is reopened.
     */
    public static LocDBHelper getInstance() {
        if (uploadDB == null || sqliteDatabase == null) {
            synchronized (DBHelper.class) {
                Application application = AppContextHolder.getInstance().getApplication();
                if (uploadDB == null) {
                    // scanTables matches with contains, so subpackages count too:
                    // "com.caldanor.iscp.lmsm.uploadlocation.database.tables.LocalLocrecord"
                    // contains this prefix and is picked up.
                    classList.addAll(scanTables(application, "com.caldanor.iscp.lmsm.uploadlocation" + ".database"));
                    uploadDB = new LocDBHelper(application);
                }
                if (sqliteDatabase == null) {
                    // Opening the database creates the file if needed, but no tables exist until
                    // init runs.
                    sqliteDatabase = uploadDB.getWritableDatabase();
                }
            }
        }
        return uploadDB;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 比较实体类和数据库,判断表是否需要更新
     * @param clazz 实体类
     */
    private <T> boolean ifUpdate(Class<T> clazz) {
        // Precondition: clazz must carry DBTable, or getAnnotation returns null and name() throws.
        String tableName = clazz.getAnnotation(DBTable.class).name();
        List<String> classColumns = new ArrayList<>();
        Field[] declaredFields = clazz.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            DBColumn column = declaredField.getAnnotation(DBColumn.class);
            if (column != null) {
                classColumns.add(column.name().trim());
            }
        }
        // Only the column names are needed; they come from the statement, so an empty table still
        // reports them.
        String sql = "SELECT * FROM " + tableName + " LIMIT 1";
        Cursor cursor = sqliteDatabase.rawQuery(sql, null);
        String[] dbColumns = cursor.getColumnNames();
        int count = cursor.getColumnCount();
        cursor.close();
        // A result with no columns is treated as "no rebuild needed".
        if (count == 0) {
            return false;
        }
        // 遍历实体类字段是否都存在与数据库中
        List<String> strings = Arrays.asList(dbColumns);
        // Only columns the class has and the table lacks trigger a rebuild: adding a DBColumn
        // field such as NET_MAP_TYPE returns true, while extra table columns or changed types
        // return false.
        for (String classColumn : classColumns) {
            if (!strings.contains(classColumn)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 扫描实体类
     * @param context 上下文
     * @param packageName 包名
     * @return 带 DBTable 注解的实体类
     */
    private static List<Class<?>> scanTables(Context context, String packageName) {
        List<Class<?>> classes = new ArrayList<>();
        try {
            // Reads every class name in the APK's dex and loads the matching ones; any exception,
            // including a failed cast of the class loader, ends the scan and returns only what was
            // found so far.
            PathClassLoader pathClassLoader = (PathClassLoader) Thread.currentThread().getContextClassLoader();
            DexFile df = new DexFile(context.getPackageResourcePath());
            try {
                Enumeration<String> iter = df.entries();
                while (iter.hasMoreElements()) {
                    String className = iter.nextElement();
                    if (className.contains(packageName)) {
                        // initialize=true runs each matching class's static initializers while
                        // scanning.
                        Class<?> cls = Class.forName(className, true, pathClassLoader);
                        DBTable table = cls.getAnnotation(DBTable.class);
                        if (table != null) {
                            classes.add(cls);
                        }
                    }
                }
            } finally {
                df.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classes;
    }

    /**
     * 根据Class更新表结构
     *
     * @param clazz 包含表注解的类
     * @param <T>   类类型
     */
    private <T> void updateTable(Class<T> clazz) {
        //如果数据库表需要更新
        if (ifUpdate(clazz)) {
            AppLogger.logInfo(TAG, "updateTable = " + clazz.getSimpleName());
            String tableName = clazz.getAnnotation(DBTable.class).name();
            // Renaming first frees the original name, so createTable's "if not exists" really
            // builds the new schema instead of skipping.
            String tmpTableName = tableName + "_TEMP_" + DateUtil.getTodayDate();

			/*
			 * 重命名原来的表
			 */
            String renameSql = "ALTER TABLE " + tableName + " RENAME TO " + tmpTableName;
            sqliteDatabase.beginTransaction();
            try {
                sqliteDatabase.execSQL(renameSql);

				/*
				 * 创建新表
				 */
                createTable(clazz);

				/*
				 * 数据迁移
				 */
                backupDataByTable(sqliteDatabase, tmpTableName, tableName);

				/*
				 * 删除临时表
				 */
                String deleteTableSql = "DROP TABLE " + tmpTableName;
                sqliteDatabase.execSQL(deleteTableSql);
                sqliteDatabase.setTransactionSuccessful();
            } finally {
                sqliteDatabase.endTransaction();
            }
        }
    }

    /**
     * 数据迁移 新表的列不包含在老表中的不转移
     *
     * @param db 数据库
     * @param tbnameSrc 原来的表名
     * @param tbnameDest 新表名称
     */
    public void backupDataByTable(SQLiteDatabase db, String tbnameSrc, String tbnameDest) {
        AppLogger.logError(TAG, "backupDataByTable --- start");

        Cursor c = null;
        try {
            if (db == null) {
                AppLogger.logWarn(TAG, "backupDataByTable --- db == null");
                return;
            }
			/*
			 * 查询源表字段
			 */
            Map<String, String> srcColumnMap = new HashMap<String, String>();

            String sqlString1 = "PRAGMA TABLE_INFO(" + tbnameSrc + ")";
            c = db.rawQuery(sqlString1, null);

            int srcColumnCount = 0;
            if (c != null && c.moveToFirst()) {
                srcColumnCount = c.getCount();

                do {
                    String columnName = c.getString(c.getColumnIndex("name"));
                    srcColumnMap.put(columnName, columnName);

                } while (c.moveToNext());
            }

            AppLogger.logError(TAG, "backupDataByTable --- srcColumnCount=" + srcColumnCount + ",srcColumnMap=" + srcColumnMap);

			/*
			 * 查询新表字段
			 */
            Map<String, String> columnMap = new HashMap<String, String>();

            String sqlString2 = "PRAGMA TABLE_INFO(" + tbnameDest + ")";
            if (c != null) {
                c.close();
            }
            c = db.rawQuery(sqlString2, null);

            if (c != null && c.moveToFirst()) {

                int destColumnCount = c.getCount();
                AppLogger.logError(TAG, "backupDataByTable --- destColumnCount=" + destColumnCount);

                do {
                    String columnName = c.getString(c.getColumnIndex("name"));
					/*
					 * 如果这个字段同时存在于原来的表里面就加入字段map，数据保留
					 */
                    if (srcColumnMap.containsKey(columnName)) {
                        columnMap.put(columnName, columnName);
                    }

                } while (c.moveToNext());
            }

            AppLogger.logError(TAG, "backupDataByTable --- columnMap=" + columnMap);

			/*
			 * 拼接insert命令
			 */
            StringBuilder insertSqlSb = new StringBuilder();
            // HashMap order is arbitrary, but the same joined string is used in both the INSERT
            // list and the SELECT list, so the columns line up. Example: shared {LATITUDE,
            // LONGITUDE} gives "INSERT INTO T(LATITUDE,LONGITUDE) SELECT LATITUDE,LONGITUDE FROM
            // T_TEMP_…".
            Iterator<String> iter = columnMap.keySet().iterator();
            if (iter != null) {
                StringBuilder sb = new StringBuilder();
                while (iter != null && iter.hasNext()) {
                    String coloumnName = iter.next();
                    sb.append(coloumnName).append(",");
                }

                String coloumnNames = sb.toString();
                // Length above 1 means at least one shared column; with none, the builder stays
                // empty and no insert runs.
                if (coloumnNames != null && coloumnNames.length() > 1) {
                    coloumnNames = coloumnNames.substring(0, coloumnNames.length() - 1);

                    insertSqlSb.append("INSERT INTO " + tbnameDest + "(" + coloumnNames + ") ");
                    insertSqlSb.append("SELECT " + coloumnNames + " ");
                    insertSqlSb.append("FROM " + tbnameSrc);
                }
            }

            AppLogger.logError(TAG, "backupDataByTable --- insertSqlSb=" + insertSqlSb.toString());

			/*
			 * 执行insert命令
			 */
            if (insertSqlSb.toString().length() > 0) {
                db.execSQL(insertSqlSb.toString());
            }
        } catch (Exception e) {
            // Failures are logged and rethrown, so updateTable rolls back instead of dropping the
            // temporary table.
            AppLogger.logWarn(TAG, "backupDataByTable --- Exception=" + e);
            throw new RuntimeException(e);

        } finally {
            if (c != null) {
                c.close();
            }
        }
    }


    /**
     * Builds the table from DBColumn fields: int maps to INTEGER, float and double to REAL, and
     * every other type (long, boolean, String) to TEXT. A primaryKey flag appends PRIMARY KEY.
     * Because LocalLocrecord has only String fields, each of its columns becomes TEXT with no key.
     */
    public <T> void createTable(Class<T> t) {
        String table = t.getAnnotation(DBTable.class).name();
        StringBuilder createTableSql = new StringBuilder();
        // "if not exists" makes repeated calls leave an existing table untouched, even if its
        // schema differs; updateTable handles that case.
        createTableSql.append("create table if not exists ");
        createTableSql.append(table);
        createTableSql.append("(");
        Field[] declaredFields = t.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            DBColumn column = declaredField.getAnnotation(DBColumn.class);
            if (column != null) {
                String field = column.name().trim();
                boolean primaryKey = column.primaryKey();
                Class<?> type = declaredField.getType();
                if (type == int.class) {
                    createTableSql.append(field).append(" INTEGER ");
                } else if (type == float.class || type == double.class) {
                    createTableSql.append(field).append(" REAL ");
                } else {
                    createTableSql.append(field).append(" TEXT ");
                }
                if (primaryKey) {
                    createTableSql.append(" PRIMARY KEY");
                }
                createTableSql.append(",");
            }
        }
        // Drops the comma left after the last column.
        if (',' == createTableSql.charAt(createTableSql.length() - 1)) {
            createTableSql.deleteCharAt(createTableSql.length() - 1);
        }
        createTableSql.append(")");
        sqliteDatabase.execSQL(createTableSql.toString());
    }

    public void execSQL(String sql) {
        // Logs only when setDescription was called just before; the SQL is executed either way.
        if (StringUtils.isNotEmpty(desc)) {
            AppLogger.logInfo(printClazz, desc + " EXECSQL >> " + sql);
            desc = "";
        }
        sqliteDatabase.execSQL(sql);
    }

    public int getCount(String sql) {
        if (StringUtils.isNotEmpty(desc)) {
            // The count is the number of rows the query returns, not a COUNT(*) value. This log
            // line omits the description text.
            AppLogger.logInfo(printClazz, " COUNT >> " + sql);
            desc = "";
        }
        Cursor cursor = sqliteDatabase.rawQuery(sql, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Needs getInstance first, since it uses the static database and class list. Every table is
     * created before any is compared, so ifUpdate never queries a missing table.
     */
    public void init() {
        AppLogger.logInfo(TAG, "数据库版本 = " + sqliteDatabase.getVersion());
        for (int i = 0; i < classList.size(); i++) {
            createTable(classList.get(i));
        }
        AppLogger.logInfo(TAG, "表数量 = " + classList.size());
        //升级数据库
        for (int i = 0; i < classList.size(); i++) {
            updateTable(classList.get(i));
        }
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        if (StringUtils.isNotEmpty(desc)) {
            StringBuilder key = new StringBuilder();
            StringBuilder value = new StringBuilder();
            // Builds a readable INSERT string for logging only, with values unquoted; the real
            // insert below binds values through ContentValues.
            for (String s : values.keySet()) {
                key.append(s).append(",");
                value.append(values.get(s)).append(",");
            }
            if (key.length() > 0) {
                key = new StringBuilder(key.substring(0, key.length() - 1));
                value = new StringBuilder(value.substring(0, value.length() - 1));
            }
            String sql = "INSERT INTO " + table + " ( " + key + " )  VALUES (" + value + " ) ";
            AppLogger.logInfo(printClazz, desc + " INSERT >> " + sql);
            desc = "";
        }
        return sqliteDatabase.insert(table, nullColumnHack, values);
    }

    public Cursor query(String sql) {
        if (StringUtils.isNotEmpty(desc)) {
            AppLogger.logInfo(printClazz, desc + " QUERY >> " + sql);
            desc = "";
        }
        return sqliteDatabase.rawQuery(sql, null);
    }

    /**
     * Returns this for chaining, e.g. getInstance().setDescription(X.class, "load").query(sql);
     * the simple class name becomes the log tag.
     */
    public LocDBHelper setDescription(Class<?> clazz, String sql) {
        this.desc = sql;
        this.printClazz = clazz.getSimpleName();
        return this;
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        if (StringUtils.isNotEmpty(desc)) {
            StringBuilder sets = new StringBuilder();
            for (String key : values.keySet()) {
                sets.append(key).append(" = ").append(values.get(key)).append(",");
            }
            String where = whereClause;
            // For the log only, each "?" is replaced in turn by the next argument; the real update
            // below binds whereArgs.
            if (whereArgs != null) {
                for (String arg : whereArgs) {
                    where = where.replaceFirst("[?]", Matcher.quoteReplacement(arg));
                }
            }
            sets = new StringBuilder(sets.substring(0, sets.length() - 1));
            String sql = "UPDATE " + table + " SET " + sets + " WHERE " + where;
            // This log line omits the description text.
            AppLogger.logInfo(printClazz, " UPDATE >> " + sql);
            desc = "";
        }
        return sqliteDatabase.update(table, values, whereClause, whereArgs);
    }
}
