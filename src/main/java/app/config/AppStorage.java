/*
 * Persists and caches the signed-in user's session values, the data dictionary, terminal
 * parameters and a permission string. Session strings go through saveData, which encrypts them
 * with CryptoUtil and writes them to the SharedPreferences file "data", and loadData reverses
 * those steps. Getters keep the decrypted value in static fields and reload it only while the
 * field is empty. Per-user keys are prefixed with the user id, so getUserId resolves first inside
 * every per-user getter. The dictionary, terminal parameters and permission each use their own
 * MMKV store under the app's files directory.
 */
package app.config;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mmkv.MMKV;

import lib.common.util.text.StringUtils;

import app.mobile.core.module.toolkit.context.AppContextHolder;
import app.toolkit.crypto.CryptoUtil;
import app.log.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 应用程序数据
 */
public class AppStorage {

    /**
     * The static fields are caches filled lazily by the getters. The save methods write storage
     * only and leave these fields unchanged, so a getter keeps returning a cached non-empty value
     * after a new one has been saved.
     */
    public static String userId;//用户id
    public static String userName;//用户名
    public static String deptId;//登录部门ID
    public static String deptName;//登录部门NAME

    public static String deliverId;//登录业务员id
    public static String deliverName;//登录业务员名称
    public static String driverId;//绑定司机id
    public static String driverName;//绑定司机名称
    public static String deliveryManId;//绑定理货员id
    public static String deliveryManName;//绑定理货员名称

    public static String distCtId;//绑定交换点id

    /**
     * The user id is stored under a fixed key because it is needed to build every per-user key.
     */
    public static void saveUserId(String handlerId){
        saveData("user_id", handlerId);
    }
    public static void saveUserName(String handlerName){
        saveData("user_name", handlerName);
    }
    /**
     * The key is the current user id plus a suffix. For user "u1", this value is stored under
     * "u1_com_id", so values for different users never collide.
     */
    public static void saveComId(String comId) {
        saveData(getUserId()+"_com_id",comId);
    }
    public static void saveComName(String comName) {
        saveData(getUserId()+"_com_name",comName);
    }
    public static void saveDeliverId(String deliverId){
        saveData(getUserId()+"_deliver_id", deliverId);
    }
    public static void saveDeliverName(String deliverName){
        saveData(getUserId()+"_deliver_name", deliverName);
    }
    public static void saveDeptId(String deptId) {
        saveData(getUserId()+"_dept_id",deptId);
    }
    public static void saveDeptName(String deptName) {
        saveData(getUserId()+"_dept_name", deptName);
    }
    public static void saveDistCtId(String distCtId) {
        saveData(getUserId()+"_dist_ct_id", distCtId);
    }
    public static void saveDistCtName(String distCtName) {
        saveData(getUserId()+"_dist_ct_name", distCtName);
    }
    public static void saveDeliveryManId(String deliveryManId){
        saveData(getUserId()+"_dlvman_id",deliveryManId);
    }
    public static void saveDeliveryManName(String deliveryManName){
        saveData(getUserId()+"_dlvman_name",deliveryManName);
    }
    public static void saveDriverId(String driverId){
        saveData(getUserId()+"_driver_id",driverId);
    }
    public static void saveDriverName(String driverName){
        saveData(getUserId()+"_driver_name",driverName);
    }

    /**
     * Reads "user_id" from storage while the cached field is empty per StringUtils.isEmpty. As
     * long as nothing is stored, each call goes back to storage.
     */
    public static String getUserId() {
        if(StringUtils.isEmpty(userId)) {
            userId = loadData("user_id");
        }
        return userId;
    }

    public static String getUserName() {
        if(StringUtils.isEmpty(userName)) {
            userName = loadData("user_name");
        }
        return userName;
    }

    /**
     * The user id is resolved first so the key matches the one saveDeliverId wrote. The cached
     * field is not tied to a user, so after a user switch it still holds the earlier user's value
     * if that value is non-empty.
     */
    public static String getDeliverId() {
        String handlerId = getUserId();
        if(StringUtils.isEmpty(deliverId)) {
            deliverId = loadData(handlerId+"_deliver_id");
        }
        return deliverId;
    }

    public static String getDeliverName() {
        String handlerId = getUserId();
        if(StringUtils.isEmpty(deliverName)) {
            deliverName = loadData(handlerId+"_deliver_name");
        }
        return deliverName;
    }

    public static String getDeptId() {
        String handlerId = getUserId();
        if(StringUtils.isEmpty(deptId)) {
            deptId = loadData(handlerId+"_dept_id");
        }
        return deptId;
    }
    public static String getDeptName() {
        String handlerId = getUserId();
        if(StringUtils.isEmpty(deptName)) {
            deptName = loadData(handlerId+"_dept_name");
        }
        return deptName;
    }


    public static String getDistCtId() {
        String handlerId = getUserId();
        if(StringUtils.isEmpty(distCtId)) {
            distCtId = loadData(handlerId+"_dist_ct_id");
        }
        return distCtId;
    }

    public static String getDeliveryManId() {
        String handlerId = getUserId();
        if(StringUtils.isEmpty(deliveryManId)) {
            deliveryManId = loadData(handlerId+"_dlvman_id");
        }
        return deliveryManId;
    }

    public static String getDeliveryManName() {
        String handlerId = getUserId();
        if(StringUtils.isEmpty(deliveryManName)) {
            deliveryManName = loadData(handlerId+"_dlvman_name");
        }
        return deliveryManName;
    }

    public static String getDriverId() {
        String handlerId = getUserId();
        if(StringUtils.isEmpty(driverId)) {
            driverId = loadData(handlerId+"_driver_id");
        }
        return driverId;
    }

    public static String getDriverName() {
        String handlerId = getUserId();
        if(StringUtils.isEmpty(driverName)) {
            driverName = loadData(handlerId+"_driver_name");
        }
        return driverName;
    }

    /**
     * Booleans live in the same "data" file but are stored unencrypted, unlike strings written
     * through saveData. Mode 0 is Context.MODE_PRIVATE.
     */
    public static boolean getBoolean(String key, boolean defaultValue){
        return SPUtils.getInstance("data", 0).getBoolean(key, defaultValue);
    }

    public static void saveBoolean(String key, Boolean value){
        // Any exception is logged and swallowed, so a failed write never reaches the caller.
        try {
            SPUtils sp = SPUtils.getInstance("data", 0);
            sp.put(key, value);
        }catch (Exception e){
            AppLogger.logWarn("LmsmTool","saveBooleanData --- Exception=" + (e==null?"null":e.toString()));
        }
    }

    /**
     * 保存数据
     */
    public static void saveData(String key, String value) {
        try {
            // The value is encrypted before it is stored. If encryption or the write throws, the
            // exception is logged and nothing is stored.
            String sha10Value = CryptoUtil.encrypt(value);
            SPUtils sp = SPUtils.getInstance("data", 0);
            sp.put(key, sha10Value);
        }catch (Exception e){
            AppLogger.logWarn("LmsmTool","saveData --- Exception=" + (e==null?"null":e.toString()));
        }
    }

    /**
     * 读取数据
     */
    public static String loadData(String key) {
        // Starts as "", so a failure anywhere in the read or decryption returns an empty string
        // instead of throwing. A missing key reads as "" before being passed to decrypt.
        String decValue = "";
        try {
            SPUtils sp = SPUtils.getInstance("data", 0);
            decValue = sp.getString(key, "");
            decValue = CryptoUtil.decrypt(decValue);
        }catch (Exception e){
            AppLogger.logWarn("LmsmTool","loadData --- Exception=" + (e==null?"null":e.toString()));
        }
        return decValue;
    }

    /**
     * 保存码表
     */
    public static boolean saveDict(Map sysDictMap){
        Application application = AppContextHolder.getInstance().getApplication();
        // getDict uses the same files/dict directory and the same id, so both methods reach the
        // same MMKV store.
        String filePath = application.getFilesDir().getAbsolutePath() + "/dict";

        // The whole map is stored as one JSON string under the key "dict", replacing what was
        // stored before. The memory cache instead merges with putAll, so entries missing from the
        // new map stay in dictCache until the process ends.
        String codeTypeJsonObj = JSON.toJSONString(sysDictMap);

        //更新缓存
        AppConstants.dictCache.putAll(sysDictMap);
        //绑定mmkv到filePath路径
        MMKV mkv = MMKV.mmkvWithID("dict", filePath);
        // Returns the result of encode, or false when mmkvWithID gives no store.
        if(mkv != null) {
            return mkv.encode("dict", codeTypeJsonObj);
        }
        return false;
    }

    /**
     * 获取码表
     */
    public static Map getDict(){
        Application application = AppContextHolder.getInstance().getApplication();
        String filePath = application.getFilesDir().getAbsolutePath() + "/dict";

        // Starts as an empty map. When the store opens, it is replaced by whatever
        // JSON.parseObject returns for the stored text, which may be null; getDictList checks for
        // that.
        Map sysDictMap = new HashMap();
        //绑定mmkv到filePath路径
        MMKV mkv = MMKV.mmkvWithID("dict", filePath);
        if(mkv != null) {
            String codeTypeJsonObj = mkv.decodeString("dict", "");
            AppLogger.logError("LmsmTool","getDict -> " + codeTypeJsonObj);
            sysDictMap = JSON.parseObject(codeTypeJsonObj, Map.class);
        }
        return sysDictMap;
    }

    /**
     * 获取码表值
     */
    public static String getDictValue(String dictType, String paramKey){
        // Returns "" for an empty key, a key that is not found, or any exception. Each lookup
        // rebuilds the full sorted list for the type and scans it in order.
        String paramValue = "";
        if(StringUtils.isEmpty(paramKey)) return paramValue;
        try {
            List<Map<String,String>> dicList = getDictList(dictType);
            if(dicList.size()>0){
                for(int i=0;i<dicList.size();i++){
                    Map<String,String> dicMap = dicList.get(i);
                    // equals is called on the argument, which is known to be non-empty, so an
                    // entry without a dictKey does not throw.
                    if(paramKey.equals(dicMap.get("dictKey"))){
                        return dicMap.get("dictValue");
                    }
                }
            }
        }catch (Exception e){
            AppLogger.logException("LmsmTool","getDictValueByKey --- Exception=",e);
        }
        return paramValue;
    }

    /**
     * 获取码表集合
     */
    public static List<Map<String,String>> getDictList(String dictType){
        List<Map<String,String>> dictList = new ArrayList<>();
        Map<String,String> dictMap = null;
        // Storage is read only while the cache is empty. After saveDict or a first load, later
        // calls use memory alone.
        if(AppConstants.dictCache==null||AppConstants.dictCache.isEmpty()){
            Map sysDictMap = getDict();
            if(sysDictMap!=null&&!sysDictMap.isEmpty()){
                AppConstants.dictCache.putAll(sysDictMap);
            }
        }
        try {
            Iterator it = AppConstants.dictCache.entrySet().iterator();
            String key=null;
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                key = (String) entry.getKey();
                // Keys match on the type followed by a dot, and that prefix is stripped. With type
                // "color", the key "color.1" with value "Red" yields dictKey "1" and dictValue
                // "Red". "colorMode.1" does not match, because the dot must come right after the
                // type.
                if(key.startsWith(dictType + ".")){
                    key = key.substring(dictType.length() + 1);
                    String value = (String) entry.getValue();
                    dictMap = new HashMap<>();
                    dictMap.put("dictKey", key);
                    dictMap.put("dictValue", value);
                    dictList.add(dictMap);
                }
            }
            if(dictList.size()>0){
                // Sorting compares dictKey as text, so "10" comes before "2".
                Collections.sort(dictList, new Comparator<Map<String, String>>() {
                    @Override
                    public int compare(Map<String, String> o1, Map<String, String> o2) {
                        return o1.get("dictKey").compareTo(o2.get("dictKey"));
                    }
                });
            }
        }catch (Exception e){
            // If a non-String key or value fails its cast partway through, the entries collected
            // before the failure are returned, unsorted.
            AppLogger.logWarn("LmsmTool","getDictMapById --- Exception=" + (e==null?"null":e.toString()));
        }
        return dictList;
    }

    /**
     * 保存终端参数
     */
    public static boolean saveTermParam(String key, String value) {
        // Terminal parameters live in their own store, "term_params", under files/termparams.
        // Returns encode's result, or false when the store cannot be opened.
        MMKV kv = MMKV.mmkvWithID("term_params", AppContextHolder.getInstance().getApplication().getFilesDir().getAbsolutePath() + "/termparams");
        if(kv != null) {
            return kv.encode(key, value);
        }
        return false;
    }
    /**
     * 获取终端参数
     */
    public static String getTermParam(String key) {

        MMKV kv = MMKV.mmkvWithID("term_params", AppContextHolder.getInstance().getApplication().getFilesDir().getAbsolutePath() + "/termparams");
        if(kv != null) {
            // A missing key reads as "". "" is also returned when the store cannot be opened.
            String paramValue = kv.decodeString(key, "");
            AppLogger.logError("LmsmTool", "getParamValueByCode -> " + key +":" + paramValue);
            return paramValue;
        }
        return "";
    }

    /**
     * 保存权限
     */
    public static boolean savePermission(String permission) {
        // The permission string is kept under the single key "permission", so each call overwrites
        // the previous value.
        MMKV kv = MMKV.mmkvWithID("permission", AppContextHolder.getInstance().getApplication().getFilesDir().getAbsolutePath() + "/permission");
        if(kv != null) {
            return kv.encode("permission", permission);
        }
        return false;
    }

    /**
     * 字符串逆序（两位一组）
     */
    public static String reverseString(String str){
        // Reverses the order of two-character groups, taking them from the end. "A1B2C3" becomes
        // "C3B2A1". With an odd length the first character is dropped: "ABC" gives "BC". A null or
        // empty string is returned unchanged.
        try{
            if (str!=null&&str.length()>0){
                StringBuffer rstr = new StringBuffer();
                for (int i=str.length();i>=2;i=i-2){
                    rstr.append(str.substring(i-2,i));
                }
                str = rstr.toString();
            }
        } catch (Exception e) {
            AppLogger.logWarn("LmsmTool","ReverseCardId --- Exception=" + (e==null?"null":e.toString()));
        }
        return str;
    }
}
