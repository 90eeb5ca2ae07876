/*
 * Handles sign-in and loading of the user's profile, choosing the server or the local database on
 * each call from OnlineSettings.isOnline(). The online path writes what it fetches (profile,
 * dictionary, terminal parameters) to LOCAL_USER, LOCAL_DICT and LOCAL_TERM_PARAMS and to
 * AppStorage. The offline path reads those same tables back into AppStorage, so offline use
 * depends on an earlier online session having filled them. saveLoginInfo writes the LOCAL_USER row
 * that offlineLogin checks, and the SharedPreferences file data holds the encrypted remembered
 * credentials that getLastLogin reads.
 */
package app.login;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.login.bean.login.Login;
import com.caldanor.iscp.lmsm.login.bean.userinfo.DictList;
import com.caldanor.iscp.lmsm.login.bean.userinfo.TermParam;
import com.caldanor.iscp.lmsm.login.bean.userinfo.UserInfo;
import com.caldanor.iscp.lmsm.login.bean.userinfo.UserInfoData;
import com.caldanor.iscp.lmsm.login.bean.userinfo.UserLogin;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import lib.common.util.text.StringUtils;

import app.config.AppStorage;
import app.log.AppLogger;
import app.http.HttpHelper;
import app.mobile.core.module.toolkit.base.OnlineSettings;
import app.toolkit.crypto.CryptoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginRepository {

    /**
     * The Application argument is not kept.
     */
    public LoginRepository(Application application) {
    }

    public void initKey(){
        // Installs on the shared HttpHelper the same key literal that login passes with its
        // request.
        HttpHelper.setKey("aaaa");
    }

    /**
     * Ends a sign-in that is still under way: cancels the request carrying the login key.
     */
    public void clearSession() {
        HttpHelper.getProcessor().cancel("aaaa");
    }

    /**
     * 登录系统
     *
     * @return 登录信息
     */
    public Login login(Map<String, Object> params) {
        Login login = new Login();
        // Online, the server's Login is returned as it is; offline, offlineLogin checks the local
        // table.
        if (OnlineSettings.isOnline()) {
            login = HttpHelper.getProcessor().postJson("lmsm-opt-server/sso/login", params ,"aaaa", Login.class);
        } else {
            login = offlineLogin(params);
        }
        return login;
    }

    /**
     * 离线登录系统
     *
     * @return 登录信息
     */
    public final Login offlineLogin(Map<String, Object> params) {
        String username = "";
        String password = "";
        // A missing username or password becomes an empty string; present values are cast to
        // String.
        if (params.get("username") == null) {
        } else {
            username = (String) params.get("username");
        }
        if (params.get("password") == null) {
        } else {
            password = (String) params.get("password");
        }
        AppLogger.logInfo("LoginRepository", "离线模式 -- 认证用户" + username);
        // escapeSqlLiteral doubles single quotes so the name stays inside the quoted literal.
        String sql = "SELECT * FROM LOCAL_USER WHERE USER_ID = '" + escapeSqlLiteral(username) + "' ";
        Cursor cursor = DBHelper.getInstance().query(sql);
        String psw = "";
        cursor.moveToFirst();
        // isFirst turns false after the first moveToNext, so at most the PASSWORD of the first
        // matching row is read. With no match, moveToFirst fails, isFirst is false and psw stays
        // empty.
        while (cursor.isFirst()) {
            psw = cursor.getString(cursor.getColumnIndex("PASSWORD"));
            cursor.moveToNext();
        }
        cursor.close();
        Login login = new Login();
        // An empty stored password always fails, so a user with no LOCAL_USER row cannot sign in
        // offline. Otherwise the supplied password must equal the stored text exactly; code 1
        // means success and 0 means failure.
        if (StringUtils.isNotEmpty(psw) && password.equals(psw)) {
            login.setCode(1);
            login.setMessage("离线认证成功");
            login.setMsg("离线认证成功");
        } else {
            login.setCode(0);
            login.setMessage("离线认证失败");
            login.setMsg("离线认证失败");
        }
        return login;
    }

    /**
     * 保存用户信息到本地
     */
    public final void saveLocalUser(String usercode, String password) {
        //密码加密
        String passwd = CryptoUtil.hash(CryptoUtil.hash(CryptoUtil.hash(password)));
        // The password is stored after a digest and two encode passes; the row count for the user
        // then chooses between insert and update.
        String sql = "SELECT * FROM LOCAL_USER WHERE USER_ID = '" + escapeSqlLiteral(usercode) + "' ";
        DBHelper db = DBHelper.getInstance();
        int count = db.getCount(sql);
        // A new user gets a row with only USER_ID and PASSWORD, while an existing row keeps its
        // profile columns and only the password changes.
        if (count == 0) {
            ContentValues value = new ContentValues();
            value.put("USER_ID", usercode);
            value.put("PASSWORD", passwd);
            db.insert("LOCAL_USER", null, value);
            value.clear();
        } else {
            ContentValues value = new ContentValues();
            value.put("PASSWORD", passwd);
            db.update("LOCAL_USER", value, "USER_ID= ?", new String[]{usercode});
        }
    }

    /**
     * 获取自己用户信息
     *
     * @return 本人详细信息
     */
    public BaseResult getUserInfo(String username) {
        BaseResult baseResult = new BaseResult();
        if (OnlineSettings.isOnline()) {
            Map<String, Object> params = new HashMap<>();
            // The request carries an empty parameter map. Code 1 is success and leads to
            // saveUserInfo; any other code is copied with its message into the result.
            UserInfo result = HttpHelper.getProcessor().post("lmsm-opt-server/app/user/getuserinfo",
                    params, UserInfo.class);
            if (result.getCode() == 1) {
                baseResult = saveUserInfo(result);
            } else {
                baseResult.setCode(result.getCode());
                baseResult.setMessage(result.getMessage());
            }
        } else {
            // Offline, the username selects the LOCAL_USER row to read.
            baseResult = getOfflineUserInfo(username);
        }
        return baseResult;
    }

    public final BaseResult saveUserInfo(UserInfo result) {
        BaseResult baseResult = new BaseResult();
        UserInfoData data = result.getData();
        DBHelper db = DBHelper.getInstance();
        // The profile goes to the row of the user id already in AppStorage. The update changes
        // nothing when that row is missing, but AppStorage is still filled below.
        String userCode = AppStorage.getUserId();
        ContentValues values = new ContentValues();
        values.put("COM_ID", data.getComId());
        values.put("COM_NAME", data.getComName());
        values.put("DIST_CT_ID", data.getDistCtId());
        values.put("DIST_CT_NAME", data.getDistCtName());
        values.put("DLVMAN_ID", data.getDlvmanId());
        values.put("DLVMAN_NAME", data.getDlvmanName());
        values.put("DRIVER_ID", data.getDriverId());
        values.put("DRIVER_NAME", data.getDriverName());
        values.put("USER_NAME", data.getUserName());
        values.put("DELIVER_ID", data.getDeliverId());
        values.put("DELIVER_NAME", data.getDeliverName());
        values.put("DEPT_ID", data.getDeptId());
        values.put("DEPT_NAME", data.getDeptName());
        db.update("LOCAL_USER", values, "USER_ID= ?", new String[]{userCode});

        AppStorage.saveUserName(data.getUserName());
        AppStorage.saveDeliveryManId(data.getDlvmanId());
        AppStorage.saveDeliveryManName(data.getDlvmanName());
        AppStorage.saveDriverId(data.getDriverId());
        AppStorage.saveDriverName(data.getDriverName());
        AppStorage.saveDistCtId(data.getDistCtId());
        AppStorage.saveDistCtName(data.getDistCtName());
        AppStorage.saveDeptId(data.getDeptId());
        AppStorage.saveDeptName(data.getDeptName());
        AppStorage.saveDeliverId(data.getDeliverId());
        AppStorage.saveDeliverName(data.getDeliverName());

        //数据字典存本地
        List<DictList> dictLists = data.getDictList();
        db.beginTransaction();
        try {
            // Clears every stored dictionary entry before the new list is inserted.
            db.execSQL("DELETE FROM LOCAL_DICT");
            ContentValues value1 = new ContentValues();
            Map<String, String> dictMap = new HashMap<>();
            // A null list throws inside the try; the exception is logged and the transaction ends
            // without being marked successful.
            for (DictList dictList : dictLists) {
                value1.put("DICT_ID", dictList.getDictId());
                value1.put("DICT_KEY", dictList.getDictKey());
                value1.put("DICT_VALUE", dictList.getDictValue());
                // Keys join id and key with a dot, e.g. DICT_ID STATUS and DICT_KEY 1 give
                // STATUS.1, the same form that getOfflineUserInfo builds.
                dictMap.put(dictList.getDictId() + "." + dictList.getDictKey(),
                        dictList.getDictValue());
                db.insert("LOCAL_DICT", null, value1);
                value1.clear();
            }
            db.setTransactionSuccessful();
            // The map reaches AppStorage only when every insert succeeded.
            AppStorage.saveDict(dictMap);
        } catch (Exception e) {
            AppLogger.logWarn("LoginRepository", "新增字典错误 : " + e);
        } finally {
            db.endTransaction();
        }

        //参数存本地
        List<TermParam> params = data.getTermParamList();
        db.beginTransaction();
        try {
            // Here the delete runs inside the transaction, so a failing insert rolls back to the
            // previous parameters.
            db.execSQL("DELETE FROM LOCAL_TERM_PARAMS");
            ContentValues value2 = new ContentValues();
            for (TermParam termParam : params) {
                value2.put("PARAM_CODE", termParam.getParamCode());
                value2.put("PARAM_VALUE", termParam.getParamValue());
                value2.put("PARAM_NAME", termParam.getParamName());
                value2.put("PARAM_DESC", termParam.getParamDesc());
                db.insert("LOCAL_TERM_PARAMS", null, value2);
                value2.clear();
                // AppStorage is written row by row before the commit, so values saved before a
                // failure remain there even though the table rolls back.
                AppStorage.saveTermParam(termParam.getParamCode(), termParam.getParamValue());
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.logWarn("LoginRepository", "新增参数错误 : " + e);
        } finally {
            db.endTransaction();
        }

        // Exceptions above are only logged, so the result is always code 1.
        baseResult.setCode(1);
        return baseResult;
    }

    public final BaseResult getOfflineUserInfo(String username) {
        AppLogger.logInfo("LoginRepository", "离线模式 -- 从本地获取用户信息");
        String sql = "SELECT * FROM LOCAL_USER WHERE USER_ID = '" + escapeSqlLiteral(username) + "' ";
        Cursor cursor = DBHelper.getInstance().query(sql);
        cursor.moveToFirst();
        // As in offlineLogin, only the first matching row is copied; with no row nothing is saved
        // and the method still reports success.
        while (cursor.isFirst()) {
            AppStorage.saveUserName(cursor.getString(cursor.getColumnIndex("USER_NAME")));
            AppStorage.saveDeliveryManId(cursor.getString(cursor.getColumnIndex("DLVMAN_ID")));
            AppStorage.saveDeliveryManName(cursor.getString(cursor.getColumnIndex("DLVMAN_NAME")));
            AppStorage.saveDriverId(cursor.getString(cursor.getColumnIndex("DRIVER_ID")));
            AppStorage.saveDriverName(cursor.getString(cursor.getColumnIndex("DRIVER_NAME")));
            AppStorage.saveDistCtId(cursor.getString(cursor.getColumnIndex("DIST_CT_ID")));
            AppStorage.saveDistCtName(cursor.getString(cursor.getColumnIndex("DIST_CT_NAME")));
            AppStorage.saveComId(cursor.getString(cursor.getColumnIndex("COM_ID")));
            AppStorage.saveComName(cursor.getString(cursor.getColumnIndex("COM_NAME")));
            AppStorage.saveDeptId(cursor.getString(cursor.getColumnIndex("DEPT_ID")));
            AppStorage.saveDeptName(cursor.getString(cursor.getColumnIndex("DEPT_NAME")));
            AppStorage.saveDeliverId(cursor.getString(cursor.getColumnIndex("DELIVER_ID")));
            AppStorage.saveDeliverName(cursor.getString(cursor.getColumnIndex("DELIVER_NAME")));
            cursor.moveToNext();
        }
        cursor.close();
        //从本地数据库 获取码表
        String cdSQL = "SELECT * FROM LOCAL_DICT";
        Cursor cdCursor = DBHelper.getInstance().query(cdSQL);
        Map<String, String> dictMap = new HashMap<>();
        cdCursor.moveToFirst();
        // isAfterLast is true at once for an empty cursor, so an empty table yields an empty map;
        // a repeated id.key keeps the value from the later row.
        while (!cdCursor.isAfterLast()) {
            String dictId = cdCursor.getString(cdCursor.getColumnIndex("DICT_ID"));
            String dictKey = cdCursor.getString(cdCursor.getColumnIndex("DICT_KEY"));
            String dictValue = cdCursor.getString(cdCursor.getColumnIndex("DICT_VALUE"));
            dictMap.put(dictId + "." + dictKey, dictValue);
            cdCursor.moveToNext();
        }
        cdCursor.close();
        AppStorage.saveDict(dictMap);
        //从本地数据库 获取参数
        String psSQL = "SELECT * FROM LOCAL_TERM_PARAMS";
        Cursor psCursor = DBHelper.getInstance().query(psSQL);
        psCursor.moveToFirst();
        // Every stored parameter is pushed back into AppStorage under its code.
        while (!psCursor.isAfterLast()) {
            AppStorage.saveTermParam(psCursor.getString(psCursor.getColumnIndex("PARAM_CODE")),
                    psCursor.getString(psCursor.getColumnIndex("PARAM_VALUE")));
            psCursor.moveToNext();
        }
        psCursor.close();
        BaseResult baseResult = new BaseResult();
        baseResult.setCode(1);
        return baseResult;
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String escapeSqlLiteral(String value) {
        // Doubles each single quote, so O'Neil becomes O''Neil. Null is returned as null, which
        // string concatenation then places in the query as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 保存用户名密码
     *
     * @param username 用户名
     * @param password 密码
     * @param remember 是否记住密码
     */
    public void saveLoginInfo(Context context, String username, String password, boolean remember) {
        // The username and password are stored encrypted under un and up, together with the
        // remember flag. The LOCAL_USER row is saved even when remember is false.
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String un = CryptoUtil.encrypt(username);
        String up = CryptoUtil.encrypt(password);
        editor.putString("un", un);
        editor.putString("up", up);
        editor.putBoolean("rem", remember);
        editor.apply();
        saveLocalUser(username, password);
    }

    /**
     * 清除以前用户名密码
     */
    public void clearLoginInfo(Context context, String username, String password) {
        // Blanks both stored values and clears the remember flag, so getLastLogin then returns
        // empty fields; LOCAL_USER is not touched.
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String un = "";
        String up = "";
        editor.putString("un", un);
        editor.putString("up", up);
        editor.putBoolean("rem", false);
        editor.apply();
    }

    /**
     * 获取上次登录的信息
     *
     * @return 上次登录信息
     */
    public UserLogin getLastLogin(Context context) {
        UserLogin userLogin = new UserLogin();
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        boolean b = sp.getBoolean("rem", false);
        // Stored values are decrypted only when the flag is set; otherwise empty strings are
        // returned even if un and up still hold data.
        if (b) {
            userLogin.setUsername(CryptoUtil.decrypt(sp.getString("un", "")));
            userLogin.setPassword(CryptoUtil.decrypt(sp.getString("up", "")));
            userLogin.setRemember(b);
        } else {
            userLogin.setUsername("");
            userLogin.setPassword("");
            userLogin.setRemember(b);
        }
        return userLogin;
    }
}
