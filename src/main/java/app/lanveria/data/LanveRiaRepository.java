/*
 * Submits a car dispatch application and records it locally. submitApply adds operation metadata
 * to the caller's map, inserts a log row inside a database transaction, posts the whole map to the
 * server as JSON, and marks the transaction successful only when the server returns code 1.
 * getDistDispatch is a plain lookup by dist number. Both methods block and are run off the main
 * thread by LanveRiaViewModel.
 */
package app.lanveria.data;

import android.content.ContentValues;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppStorage;
import app.common.date.DateUtil;
import app.http.HttpHelper;
import app.location.LocationCache;
import app.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class LanveRiaRepository {

    /**
     * Writes metadata keys into the caller's map rather than into a copy. The map must hold a
     * non-null dist_num entry, because toString is called on it.
     */
    public BaseResult submitApply(Map<String, Object> map) {
        BaseResult result = new BaseResult();
        map.put("refType", "1");
        map.put("operationType", "carApply");
        map.put("operationTime", DateUtil.formatCurrentDate("yyyyMMddHHmmss"));
        map.put("userId", AppStorage.getUserId());
        map.put("longitude", String.valueOf(LocationCache.longitude));
        map.put("latitude", String.valueOf(LocationCache.latitude));
        map.put("operateMode", "0");
        map.put("isApproval", AppStorage.getTermParam("lanveRiaApplyIsApproval"));
        DBHelper dbHelper = DBHelper.getInstance();
        // The log insert and the server call share one transaction, so the local row is marked for
        // commit only when the server accepts the application.
        dbHelper.beginTransaction();
        try {
            // 插入操作日志
            ContentValues values = new ContentValues();
            values.put("REF_TYPE", map.get("refType").toString());
            // If dist_num is missing, this line throws, and the catch block reports a local-update
            // failure.
            values.put("REF_ID", map.get("dist_num").toString());
            values.put("OPERATION_TYPE", map.get("operationType").toString());
            values.put("OPERATION_TIME", map.get("operationTime").toString());
            values.put("USER_ID", map.get("userId").toString());
            values.put("LONGITUDE", map.get("longitude").toString());
            values.put("LATITUDE", map.get("latitude").toString());
            values.put("OPERATE_MODE", map.get("operateMode").toString());
            dbHelper.insert("LOCAL_RECORD_LOG", null, values);
            values.clear();

            Map<String, String> params = new HashMap<String, String>();
            // The entire map, including the added metadata, is serialized into a single jsonData
            // form parameter.
            params.put("jsonData", JSON.toJSONString(map));
            BaseResult baseResult = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/car_distpatch_dist_jump/lanveRiaApply",
                    params, BaseResult.class);
            AppLogger.logInfo("LanveRiaRepository", " -- distDispatchApply result:" + baseResult);
            // Only code 1 counts as success. Any other code reaches endTransaction without
            // setTransactionSuccessful and is reported as a failed application.
            if (baseResult.getCode() == 1) {
                dbHelper.setTransactionSuccessful();
                result.setCode(1);
                result.setData("派车申请成功");
            } else {
                result.setCode(0);
                result.setData("派车申请失败");
            }
        } catch (Exception e) {
            AppLogger.logException("LanveRiaRepository", "派车申请失败:", e);
            result.setCode(0);
            result.setData("派车申请失败, 更新本地失败");
        } finally {
            // Runs on every path, so the transaction is always closed, whether or not it was
            // marked successful.
            dbHelper.endTransaction();
        }
        return result;
    }

    /**
     * distNum is concatenated into the query string as given, and the reply is returned unchecked.
     */
    public BaseResult getDistDispatch(String distNum) {
        BaseResult baseResult = HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/car_distpatch_dist_jump/getDistNumDisp?distNum=" + distNum,
                BaseResult.class);
        AppLogger.logInfo("LanveRiaRepository", " -- getLdmDist -- baseResult:" + baseResult);
        return baseResult;
    }
}
