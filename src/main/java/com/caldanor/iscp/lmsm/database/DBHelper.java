/*
 * Keeps one shared SQLite database, builds its tables from annotated entity classes, and wraps its
 * insert, update, delete, query and transaction calls. The first getInstance call scans the app's
 * dex for classes in this package marked with DBTable and opens the writable database into a
 * static field that every other method uses, so getInstance must run before anything else. init
 * then creates a table for each scanned class from its DBColumn fields and rebuilds any table
 * missing a column, copying the old rows across. Named SQL templates are stored in an MMKV store
 * called "sql", filled from the lmsm.sql asset by splitSQL, and run by queryPara with their
 * #{name} placeholders bound from a map. setDescription sets a one-shot log label that the next
 * wrapper call writes out and then clears.
 */
package com.caldanor.iscp.lmsm.database;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.config.AppConstants;
import app.common.date.DateUtil;
import app.log.AppLogger;
import app.mobile.core.module.toolkit.context.AppContextHolder;

import com.caldanor.iscp.lmsm.database.bean.Record;
import com.tencent.mmkv.MMKV;

import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import lib.common.util.text.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * 帮助类
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String TAG = "DBHelper";

    /**
     * Entity classes found by scanTables. getInstance fills this once, and init walks it twice:
     * first to create tables, then to upgrade them.
     */
    private static List<Class<?>> classList = new ArrayList<>();

    /**
     * One-shot label set by setDescription. Each wrapper logs only while it is non-empty and then
     * clears it, so a description covers exactly the next call.
     */
    private String desc = "";
    /**
     * Log tag for the next described statement. It is never cleared, so it keeps the value from
     * the last setDescription.
     */
    private String printClazz;

    /**
     * 数据库操作对象
     */
    private static DBHelper dbHelper = null;

    /**
     * 数据库
     */
    private static SQLiteDatabase sqliteDatabase = null;


    /**
     * Private, so the only instance comes from getInstance. The file name is fixed, and
     * AppConstants.dataVersion is the version SQLiteOpenHelper checks against the stored one.
     */
    private DBHelper(Context context) {
        super(context, "LOCAL_DB.db", null, AppConstants.dataVersion);
    }

    /**
     * Left empty because init builds the schema from the scanned classes, so a new database file
     * has no tables until init runs.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Also empty: a version change only updates the stored version number, and new columns are
     * added by updateTable instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the writable database on first use and caches it in the same static field that
     * getInstance fills directly.
     */
    private SQLiteDatabase getDatabase() {
        if (sqliteDatabase == null) {
            sqliteDatabase = this.getWritableDatabase();
        }
        return sqliteDatabase;
    }

    /**
     * 获取DBHelper实例
     */
    public static DBHelper getInstance() {
        // The unlocked test skips the lock once both fields are set. Inside the lock each field is
        // checked again, so concurrent first callers build only one helper and open only one
        // database.
        if (null == dbHelper || sqliteDatabase == null) {
            synchronized (DBHelper.class) {
                Application application = AppContextHolder.getInstance().getApplication();
                if (null == dbHelper) {
                    // Runs only while dbHelper is null. classList is appended to, not replaced, so
                    // a second scan would add duplicate entries.
                    classList.addAll(scanTables(application, "com.caldanor.iscp.lmsm.database"));
                    dbHelper = new DBHelper(application);
                    dbHelper.splitSQL();
                }
                // Checked on its own so the database is reopened even when the helper already
                // exists.
                if (null == sqliteDatabase) {
                    sqliteDatabase = dbHelper.getWritableDatabase();
                }
            }
        }
        return dbHelper;
    }

    private String getSQL(String id) {
        // Reads the template saved under this id. It falls back to an empty template when the id
        // is absent or the store cannot be opened.
        MMKV mmkv = MMKV.mmkvWithID("sql", AppContextHolder.getInstance().getApplication().getFilesDir().getAbsolutePath() + "/sql");
        if (mmkv != null) {
            return mmkv.decodeString(id, "");
        }
        return "";
    }

    /**
     * Returns true only when the entity declares a DBColumn name the live table lacks. For
     * example, entity columns ID, NAME, AGE against table columns ID, NAME gives true because of
     * AGE. Extra table columns never trigger a rebuild.
     */
    private <T> boolean ifUpdate(Class<T> tableClass) {
        String tableName = tableClass.getAnnotation(DBTable.class).name();
        List<String> columnNames = new ArrayList<>();
        Field[] fields = tableClass.getDeclaredFields();
        for (Field field : fields) {
            DBColumn annotation = field.getAnnotation(DBColumn.class);
            if (null != annotation) {
                columnNames.add(annotation.name().trim());
            }
        }

        //查询第1条数据
        String queryCulStr = "SELECT * FROM " + tableName + " LIMIT 1";
        // Only the column names are needed here, and the cursor reports them even when the table
        // has no rows.
        Cursor queryCursor = sqliteDatabase.rawQuery(queryCulStr, null);
        String[] sqliteColumns = queryCursor.getColumnNames();
        int count = queryCursor.getColumnCount();
        queryCursor.close();

        // A result with no columns is treated as not needing a rebuild.
        if (count == 0) {
            //没有查到列
            return false;
        }

        List<String> oldSqliteColumnNames = Arrays.asList(sqliteColumns);
        for (String columnName : columnNames) {
            //如果实体类中有新的字段数据库表中没有就要对表进行更新操作
            if (!oldSqliteColumnNames.contains(columnName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新SQL到字典中
     */
    private boolean saveSQL(String id, String sql) {
        // Writes to the same store that getSQL reads. The result is MMKV's encode flag, or false
        // when the store cannot be opened.
        MMKV mmkv = MMKV.mmkvWithID("sql", AppContextHolder.getInstance().getApplication().getFilesDir().getAbsolutePath() + "/sql");
        if (mmkv != null) {
            return mmkv.encode(id, sql);
        }
        return false;
    }

    /**
     * Lists every class name in the installed APK's dex and loads those whose name contains
     * packageName. This is a substring match, so subpackages also qualify. Only classes annotated
     * with DBTable are kept. Any exception ends the scan and returns whatever was found so far.
     */
    private static List<Class<?>> scanTables(Context context, String packageName) {
        List<Class<?>> classList = new ArrayList<>();
        DexFile dexFile = null;
        try {
            PathClassLoader pathClassLoader = (PathClassLoader) Thread.currentThread().getContextClassLoader();
            dexFile = new DexFile(context.getPackageResourcePath());
            Enumeration<String> enumeration = dexFile.entries();
            while (enumeration.hasMoreElements()) {
                String className = (String) enumeration.nextElement();
                if (className.contains(packageName)) {
                    // Passing true runs each matched class's static initialiser as it loads.
                    Class<?> clz = Class.forName(className, true, pathClassLoader);
                    DBTable table = clz.getAnnotation(DBTable.class);
                    if (table != null) {
                        classList.add(clz);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dexFile != null) {
                try {
                    dexFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return classList;
    }

    /**
     * Splits the lmsm.sql asset into named templates. A line starting with #sql begins a new
     * buffer and key, each following line is added after a newline, and a line ending in #end
     * saves the buffer. For example, the lines #sql("a"), SELECT 1 and #end store "\nSELECT 1"
     * under a.
     */
    private void splitSQL() {
        String path = "lmsm.sql";
        AssetManager am = AppContextHolder.getInstance().getApplication().getAssets();
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String str;
        String key = "";
        try {
            is = am.open(path);
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            while ((str = br.readLine()) != null) {
                if (str.startsWith("#sql")) {
                    sb = new StringBuilder();
                    // Strips the wrapper around the id, so #sql("userList") gives the key
                    // userList.
                    key = str.trim().replace("#sql(\"", "").replace("\")", "");
                    continue;
                }
                // The #end line's own text is never added to the template.
                if (str.endsWith("#end")) {
                    saveSQL(key, sb.toString());
                    key = "";
                    continue;
                }
                sb.append("\n");
                sb.append(str);
            }
            // These closes cover the normal path, and the finally block closes the streams after a
            // failure too.
            br.close();
            isr.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds a table in place. The old table is renamed to a dated backup, a fresh one is
     * created under the original name, shared columns are copied back, and the backup is dropped.
     * The rename has to come first: createTable uses "if not exists" and would otherwise leave the
     * old table as it was.
     */
    private <T> void updateTable(Class<T> tableClass) {
        if (ifUpdate(tableClass)) {
            AppLogger.logInfo(TAG, "updateTable = " + tableClass.getSimpleName());
            String tableName = tableClass.getAnnotation(DBTable.class).name();
            // The backup name is the table name plus _TEMP_ and today's date from DateUtil.
            String backupTableName = tableName + "_TEMP_" + DateUtil.getTodayDate();
            String sql = "ALTER TABLE "  + tableName + " RENAME TO " + backupTableName;
            sqliteDatabase.execSQL(sql);
            this.<T>createTable(tableClass);
            try {
                backupDataByTable(sqliteDatabase, backupTableName, tableName);
            } catch (RuntimeException e) {
                AppLogger.logWarn(TAG, "updateTable --- Exception=" + e);
                return;
            }
            sql = "DROP TABLE " + backupTableName;
            sqliteDatabase.execSQL(sql);
        }
    }

    /**
     * 备份某表数据
     */
    public void backupDataByTable(SQLiteDatabase db, String srcTable, String destTable) {
        // Copies rows between the columns both tables share. For example, with source columns ID,
        // NAME and destination columns ID, NAME, AGE it runs INSERT INTO dest(ID,NAME) SELECT
        // ID,NAME FROM src, and AGE gets its default value.
        AppLogger.logError(TAG, "backupDataByTable --- start");
        Cursor cursor = null;
        try {
            if (db == null) {
                AppLogger.logWarn(TAG, "backupDataByTable --- db == null");
                return;
            }

            //获取源表的列名列表
            Map<String, String> srcColumnMap = new HashMap<>();
            cursor = db.rawQuery("PRAGMA TABLE_INFO(" + srcTable + ")", null);
            int srcColumnCount = 0;
            if (null != cursor && cursor.moveToFirst()) {
                srcColumnCount = cursor.getCount();
                do {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    srcColumnMap.put(name, name);
                } while (cursor.moveToNext());
            }
            AppLogger.logError(TAG, "backupDataByTable --- srcColumnCount=" + srcColumnCount
                + ",srcColumnMap=" + srcColumnMap);

            //获取目的表列名列表
            Map<String, String> columnMap = new HashMap<>();
            if (null != cursor) {
                cursor.close();
            }
            cursor = db.rawQuery("PRAGMA TABLE_INFO(" + destTable + ")", null);
            if (null != cursor && cursor.moveToFirst()) {
                int destColumnCount = cursor.getCount();
                AppLogger.logError(TAG, "backupDataByTable --- destColumnCount=" + destColumnCount);
                do {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    // Keeps only destination columns that also exist in the source, so the column
                    // lists on both sides of the copy match.
                    if (srcColumnMap.containsKey(name)) {
                        columnMap.put(name, name);
                    }
                } while (cursor.moveToNext());
            }
            AppLogger.logError(TAG, "backupDataByTable --- columnMap=" + columnMap);

            // 源表和目的表迁移的列名列表
            StringBuilder columnNameSb = new StringBuilder();
            Iterator iter = columnMap.keySet().iterator();
            if (null != iter) {
                StringBuilder tempColumnNameSb = new StringBuilder();
                while (iter.hasNext()) {
                    tempColumnNameSb.append(iter.next());
                    tempColumnNameSb.append(",");
                }

                String tempColumnName = tempColumnNameSb.toString();
                // When there are no shared columns the string stays empty, and the check below
                // skips the insert.
                if (null != tempColumnName && tempColumnName.length() > 1) {
                    String columnName = tempColumnName.substring(0, tempColumnName.length() - 1);
                    columnNameSb.append("INSERT INTO " + destTable + "(" + columnName + ") ");
                    columnNameSb.append("SELECT " + columnName + " ");
                    columnNameSb.append("FROM " + srcTable);
                }
            }

            AppLogger.logError(TAG, "backupDataByTable --- insertSqlSb=" + columnNameSb.toString());
            if (columnNameSb.toString().length() > 0) {
                db.execSQL(columnNameSb.toString());
            }
        } catch (Exception exception) {
            // Errors are logged and rethrown, so updateTable keeps the backup table when the copy
            // fails.
            AppLogger.logWarn(TAG, "backupDataByTable --- Exception=" + exception);
            throw new RuntimeException(exception);
        } finally {
            if(null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * 初始化表
     */
    public void init() {
        // Uses the static database, so getInstance must have run. Every table is created before
        // any upgrade; existing tables are left as they are by "if not exists", and the second
        // pass adds their new columns.
        AppLogger.logInfo(TAG, "数据库版本 = " + sqliteDatabase.getVersion());

        // 创建表
        for (int i = 0; i < classList.size(); i++) {
            createTable(classList.get(i));
        }
        // 升级表
        AppLogger.logInfo(TAG, "classList = " + classList.size());
        for (int i = 0; i < classList.size(); i++) {
            updateTable(classList.get(i));
        }
    }

    /**
     * 创建表
     */
    public <T> void createTable(Class<T> entityClass) {
        // Maps int to INTEGER, double and float to REAL, and every other type, including long and
        // boolean, to TEXT. For example, a primary-key int id and a String name give "create table
        // if not exists T(id INTEGER  PRIMARY KEY,name TEXT )".
        String tableName = entityClass.getAnnotation(DBTable.class).name();
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ");
        sb.append(tableName);
        sb.append("(");

        Field[] fields = entityClass.getDeclaredFields();

        for (Field field : fields) {
            DBColumn column = field.getAnnotation(DBColumn.class);
            if (null != column) {
                String columnName = column.name().trim();
                boolean primaryKey = column.primaryKey();
                Class<?> type = field.getType();
                if (type == int.class) {
                    sb.append(columnName);
                    sb.append(" INTEGER ");
                } else if (type == double.class || type == float.class) {
                    sb.append(columnName);
                    sb.append(" REAL ");
                } else {
                    sb.append(columnName);
                    sb.append(" TEXT ");
                }
                if (primaryKey) {
                    sb.append(" PRIMARY KEY");
                }
                sb.append(",");
            }
        }

        // Removes the last field's trailing comma. With no DBColumn fields the last character is
        // "(" and nothing is removed.
        if (',' == sb.charAt(sb.length() - 1)) {
            sb.deleteCharAt(sb.length() - 1);
        }

        sb.append(")");
        sqliteDatabase.execSQL(sb.toString());
    }

    /**
     * 更新数据库表的操作
     *
     * @param table       表名
     * @param values      新的表属性
     * @param whereClause 更新条件
     * @param whereArgs   条件参数
     * @return 返回更新的行数
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // The logged text is built only for reading. Each whereArg fills the next ? in order, so
        // "ID=? AND T=?" with args 5 and x logs as "ID=5 AND T=x", and quoteReplacement keeps any
        // $ or \ in an argument literal.
        if (StringUtils.isNotEmpty(desc)) {
            StringBuilder keysAndValues = new StringBuilder();
            for (String key : values.keySet()) {
                keysAndValues.append(key);
                keysAndValues.append(" = ");
                keysAndValues.append(values.get(key));
                keysAndValues.append(",");
            }
            String replacedWhereClause = whereClause;
            for (String whereArg : whereArgs == null ? new String[0] : whereArgs) {
                replacedWhereClause = replacedWhereClause.replaceFirst("[?]", Matcher.quoteReplacement(whereArg));
            }
            StringBuilder replacedKeysAndValues = new StringBuilder(keysAndValues.substring(0, keysAndValues.length() - 1));
            String sql = "UPDATE " + table + " SET " + replacedKeysAndValues + " WHERE " + replacedWhereClause;
            AppLogger.logInfo(printClazz," [UPDATE] " + sql);
            desc = "";
        }
        // The actual update still passes whereArgs as bound parameters. It returns the number of
        // rows changed.
        return sqliteDatabase.update(table, values, whereClause, whereArgs);
    }

    /**
     * 插入数据
     *
     * @param table          表名
     * @param nullColumnHack 可为null
     * @param values         表属性
     * @return 返回插入数据的id
     */

    public long insert(String table, String nullColumnHack, ContentValues values) {
        // Logs the column list and the raw values side by side. The real insert returns the new
        // row id, or -1 when SQLiteDatabase.insert fails.
        if (StringUtils.isNotEmpty(desc)) {
            StringBuilder keys = new StringBuilder();
            StringBuilder vals = new StringBuilder();
            for (String key : values.keySet()) {
                keys.append(key);
                keys.append(",");
                vals.append(values.get(key));
                vals.append(",");
            }
            StringBuilder keyName = new StringBuilder(keys.substring(0, Math.max(keys.length() - 1, 0)));
            StringBuilder valName = new StringBuilder(vals.substring(0, Math.max(vals.length() - 1, 0)));
            String sql = "INSERT INTO " + table + " ( " + keyName + " )  VALUES (" + valName + " ) ";

            AppLogger.logInfo(printClazz, desc + " [INSERT] " + sql);

            desc = "";
        }
        return sqliteDatabase.insert(table, nullColumnHack, values);
    }

    /**
     * Returns this so it can be chained, for example getInstance().setDescription(tag,
     * "load").query(sql). The label is held on the shared instance.
     */
    public DBHelper setDescription(String printClazz, String description) {
        this.desc = description;
        this.printClazz = printClazz;
        return this;
    }

    /**
     * 删除数据
     *
     * @return 返回删除的行数
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        // Fills each ? in order for the log line only, the same way update does. The delete itself
        // binds whereArgs and returns the number of rows removed.
        if (StringUtils.isNotEmpty(desc)) {
            String replacedWhereClause = whereClause;
            for (String whereArg : whereArgs == null ? new String[0] : whereArgs) {
                replacedWhereClause = replacedWhereClause.replaceFirst("[?]", Matcher.quoteReplacement(whereArg));
            }
            String sql = "DELETE FROM " + table + " WHERE " + replacedWhereClause;
            AppLogger.logInfo(printClazz, " [DELETE] " + sql);
            desc = "";
        }
        return sqliteDatabase.delete(table, whereClause, whereArgs);
    }

    /**
     * 查询数据
     */
    public Cursor query(String sql) {
        // Returns an open cursor that the caller must close.
        if (StringUtils.isNotEmpty(desc)) {
            AppLogger.logInfo(printClazz, desc + " [QUERY] " + sql);
            desc = "";
        }
        return sqliteDatabase.rawQuery(sql, null);
    }

    /**
     * 获取数量
     */
    public int getCount(String sql) {
        // Counts the rows by running the full query and reading the cursor's count, not by using
        // COUNT(*). The cursor is closed here.
        if (StringUtils.isNotEmpty(desc)) {
            AppLogger.logInfo(printClazz, " [COUNT] " + sql);
            desc = "";
        }
        Cursor cursor = sqliteDatabase.rawQuery(sql, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * 语句参数赋值操作
     *
     * @param key   SQL的key值
     * @param value map
     * @return 查询结果
     */
    public List<Record> queryPara(String key, Map<String, Object> value) {
        // Replaces each #{name} that has a key in the map with ? and adds its value, as a string,
        // to bindArgs in the same order. Names without a key stay as they are. For example,
        // "ID=#{id} AND T=#{t}" with only id=5 gives "ID=? AND T=#{t}" and args ["5"].
        String template = getSQL(key);
        List<String> bindArgs = new ArrayList<>();
        StringBuilder boundSql = new StringBuilder();
        int start = 0;
        int open;
        while ((open = template.indexOf("#{", start)) >= 0) {
            int close = template.indexOf('}', open + 2);
            // A #{ with no closing brace stops the scan, and the rest of the template is copied
            // unchanged.
            if (close < 0) {
                break;
            }
            String name = template.substring(open + 2, close);
            if (value.containsKey(name)) {
                boundSql.append(template, start, open);
                boundSql.append('?');
                bindArgs.add(StringUtils.toStr(value.get(name)));
            } else {
                boundSql.append(template, start, close + 1);
            }
            start = close + 1;
        }
        boundSql.append(template.substring(start));
        String sql = boundSql.toString();
        String[] param;
        StringBuilder sb = new StringBuilder();
        // Any placeholder left means a parameter was not supplied. Their names are gathered and an
        // IllegalArgumentException names them, so nothing runs.
        if (sql.contains("#{") && sql.contains("}")) {
            String remaining = sql;
            do {
                param = remaining.split("#\\{");
                remaining = param[1];
                param = remaining.split("\\}", -1);
                remaining = param[1];
                sb.append(param[0]);
                sb.append(",");
            }
            while (remaining.contains("#{"));
            StringBuilder newsb = new StringBuilder(sb.substring(0, sb.length() - 1));
            AppLogger.logWarn(TAG, "SQL" + sql);
            throw new IllegalArgumentException("参数" + newsb + "未赋值");
        } else {
            if (StringUtils.isNotEmpty(desc)) {
                AppLogger.logInfo(printClazz, desc + " [QUERY] " + sql + " " + bindArgs);
                desc = "";
            }
            // Values are bound by position, matching the order of ? written above.
            Cursor cursor = sqliteDatabase.rawQuery(sql, bindArgs.toArray(new String[0]));
            List<Record> recordList = new ArrayList<>();
            // On an empty result isAfterLast is already true, so the method returns an empty list.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Record record = new Record();
                record.setData(cursor);
                recordList.add(record);
                cursor.moveToNext();
            }
            cursor.close();
            return recordList;
        }
    }

    /**
     * 执行SQL语句
     *
     * @param sql 语句
     */
    public void execSQL(String sql) {
        // Runs a single statement with no bind arguments and no result.
        if (StringUtils.isNotEmpty(desc)) {
            AppLogger.logInfo(printClazz, desc + " [EXECSQL] " + sql);
            desc = "";
        }
        sqliteDatabase.execSQL(sql);
    }

    /**
     * 开启事务
     */
    public void beginTransaction() {
        // Must be paired with endTransaction. Changes are committed only if
        // setTransactionSuccessful is called in between; otherwise they are rolled back.
        sqliteDatabase.beginTransaction();
    }

    /**
     * 关闭事务
     */
    public void endTransaction() {
        sqliteDatabase.endTransaction();
    }

    /**
     * 设置事务提交
     */
    public void setTransactionSuccessful() {
        sqliteDatabase.setTransactionSuccessful();
    }

}
