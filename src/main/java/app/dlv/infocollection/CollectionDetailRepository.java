/*
 * Links the customer info-collection screen to the server and to local SQLite tables. Customer
 * detail, phone numbers and location go to the server as HTTP POSTs; fingerprints are kept in
 * LOCAL_CUST_FINGER, and phones and coordinates in LOCAL_DIST_LINE. When a write reaches both
 * sides, the local table changes only after the server answers with a non-null result whose code
 * is 1. The one exception is addFingerprint, which inserts locally first and then marks the row
 * once the server accepts it. SQL is built by concatenation, and values embedded as literals pass
 * through escapeSql; the ViewModel in this package calls every method here on its networkIO
 * executor.
 */
package app.dlv.infocollection;

import android.content.ContentValues;
import android.database.Cursor;

import app.common.date.DateUtil;
import app.common.id.IdGenerator;
import app.http.HttpHelper;
import app.config.AppStorage;
import app.log.AppLogger;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionDetailResponse;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionDetailUpdateResponse;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.FingerprintItem;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionDetailRepository {

    /**
     * Read once from AppStorage at construction and written as CRT_USER_ID / crt_user_id for new
     * fingerprints, so an existing instance keeps the user it started with.
     */
    public String userId;
    public CollectionDetailRepository(){
        this.userId = AppStorage.getUserId();
    }

    /**
     * Escapes single quotes so a value can be embedded in a SQL string literal.
     */
    private static String escapeSql(String value) {
        // Doubling each quote keeps the value inside the surrounding '...' literal; for example
        // a'b becomes a''b.
        return value == null ? null : value.replace("'", "''");
    }

    public CollectionDetailResponse getCollectDetail(String custId){
        Map<String, Object> params = new HashMap<>();
        params.put("custId",custId);
        // A single POST keyed by custId, and the parsed response is returned to the caller
        // unchanged.
        CollectionDetailResponse result = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/datacollection/forEdit",params,CollectionDetailResponse.class);
        AppLogger.logError("CollectionDetailRepository","getCollectDetail -- result = {result}"+result);
        return result;
    }

    /**
     * 展示本地数据指纹
     */
    public List<FingerprintItem> loadLocalFingerprints(String custId){
        List<FingerprintItem> localFingerprintList = new ArrayList<>();
        String sql = "SELECT FINGER_NAME,FINGER_ID FROM LOCAL_CUST_FINGER WHERE CUST_ID = '"+ escapeSql(custId) +"'";
        Cursor cursor = DBHelper.getInstance().setDescription("CollectionDetailRepository", "查询本地指纹").query(sql);
        // On an empty result the cursor already reports isAfterLast, so the loop never runs and an
        // empty list is returned.
        cursor.moveToFirst();
        // seq is the 1-based position in cursor order, so three rows get "1", "2" and "3" whatever
        // their names are. The query has no ORDER BY, so the order is whatever SQLite returns.
        int i = 0;
        while( ! cursor.isAfterLast()) {
            FingerprintItem item = new FingerprintItem();
            i = i + 1;
            item.setSeq(String.valueOf(i));
            item.setName(cursor.getString(cursor.getColumnIndex("FINGER_NAME")));
            item.setFingerId(cursor.getString(cursor.getColumnIndex("FINGER_ID")));
            localFingerprintList.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        if (localFingerprintList.size() == 0){
        }
        return localFingerprintList;
    }

    /**
     * 新增初始化指纹名字,获取空闲的指纹id
     */
    public int findFreeFingerIndex(String custId, int fingerprintIndex){
        // The caller passes the current fingerprint count. The first candidate is one past it and
        // is capped at 5, so a count of 7 starts at 5.
        int seq = fingerprintIndex + 1;
        if (seq > 5)
            seq = 5;
        // Probes the names 指纹seq down to 指纹1 and takes the first one that has no row for this
        // customer. Example: with 指纹1 and 指纹3 stored, a count of 2 gives seq 3; 指纹3 exists, 指纹2 is
        // free, so the result is 2. If every probed name exists, the loop ends without a break and
        // returns the capped start, e.g. 5 when 指纹1 to 指纹5 are all stored.
        for(int j=seq; j>0; j--){
            String sql = "SELECT FINGER_ID FROM LOCAL_CUST_FINGER WHERE CUST_ID = '" + escapeSql(custId) + "' AND FINGER_NAME='指纹"+ j + "'";
            Cursor cursorFingerprint = DBHelper.getInstance().setDescription("CollectionDetailRepository", "查询本地指纹").query(sql);
            if (cursorFingerprint.getCount() == 0) {
                seq = j;
                cursorFingerprint.close();
                break;
            }
            cursorFingerprint.close();
        }

        return seq;
    }

    public BaseResult deleteFingerprint(String custId, String fingerId){
        //删除网络指纹，需要cust_id{String}、finger_id{String}
        Map<String, Object> params = new HashMap<>();
        params.put("finger_id",fingerId);
        params.put("cust_id",custId);
        // The server delete comes first. A null result or any code other than 1 leaves
        // LOCAL_CUST_FINGER untouched and is returned to the caller as it is.
        BaseResult result = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/fingerprint/delete",params,BaseResult.class);
        // 网络指纹删除成功后才删除本地指纹
        if( result!=null && result.getCode()==1){
            deleteLocalFingerprint(fingerId);
        }

            return result;
    }

    public BaseResult addFingerprint(String custId, String name, String template){
        // One timestamp and one generated id are shared by the local row and the request, so both
        // records carry the same FINGER_ID and CRT_TIME.
        String openDate = DateUtil.getCurrentTimestamp();
        String fingerId = IdGenerator.generate();
        // 本地数据库指纹新增
        DBHelper dbHelper = DBHelper.getInstance();
        ContentValues values = new ContentValues();
        values.put("FINGER_ID", fingerId);
        values.put("FINGER_NAME", name);
        values.put("FINGER_INFO", template);
        values.put("CUST_ID", custId);
        values.put("CRT_TIME", openDate);
        values.put("CRT_USER_ID", userId);
        // UPLOAD_STATUS starts at "1" and moves to "2" only after the server accepts the add. Rows
        // whose request fails or is rejected keep "1".
        values.put("UPLOAD_STATUS", "1");
        // The local insert happens before the network call, so the fingerprint stays stored on the
        // device even if the request fails.
        dbHelper.setDescription("CollectionDetailRepository", "签收写入LOCAL_DIST_LINE_HANDOVER").insert("LOCAL_CUST_FINGER", null, values);
        values.clear();

            // 发起网络指纹新增请求
        Map<String, Object> params = new HashMap<>();
        params.put("finger_id",fingerId);
        params.put("finger_name",name);
        params.put("finger_info",template);
        params.put("cust_id",custId);
        params.put("crt_user_id",userId);
        params.put("crt_time",openDate);
        BaseResult baseResult = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/fingerprint/add",params,BaseResult.class);
        // The server's result is returned either way; only the status update depends on it.
        if (baseResult != null && baseResult.getCode()==1) {
            // 网络指纹新增成功后,更改本地指纹上传标识
            String updateSql = "UPDATE LOCAL_CUST_FINGER" +
                    " SET UPLOAD_STATUS = '2'" +
                    " WHERE FINGER_ID = '"+ fingerId +"' ";
            dbHelper.setDescription("CollectionDetailRepository", "指纹新增更新").execSQL(updateSql);
        }
        return baseResult;
    }

    /**
     * 删除本地指纹
     */
    public void deleteLocalFingerprint(String fingerId){
        DBHelper dbHelper = DBHelper.getInstance();
        // Deletes by FINGER_ID alone, with no CUST_ID condition.
        String updateSql = "DELETE FROM LOCAL_CUST_FINGER WHERE FINGER_ID = '"+ escapeSql(fingerId) +"'";
        dbHelper.setDescription("CollectionDetailRepository", "删除本地指纹").execSQL(updateSql);
    }

    public CollectionDetailUpdateResponse saveBaseInfo(String custId,String receiveTel,String receiveTel2){
        Map<String, Object> params = new HashMap<>();
        params.put("custId", custId);
        params.put("receiveTel", receiveTel);
        params.put("receiveTel2", receiveTel2);
        // Updates the server only. The ViewModel calls updateLocalReceiveTel itself after a code-1
        // reply.
        CollectionDetailUpdateResponse response = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/datacollection/baseEdit", params,CollectionDetailUpdateResponse.class);
        AppLogger.logError("CollectionDetailRepositorysaveBaseInfo -- result = {result}",response);
        return response;
    }

    public void updateLocalReceiveTel(String custId,String receiveTel,String receiveTel2){
        DBHelper dbHelper = DBHelper.getInstance();
        // Updates every LOCAL_DIST_LINE row for the customer and sets both phone columns, even
        // when only one of them changed.
        String sql = "UPDATE LOCAL_DIST_LINE" +
                " SET RECEIVE_TEL = '"+escapeSql(receiveTel)+"',RECEIVE_TEL2 = '"+escapeSql(receiveTel2)+"'" +
                " WHERE CUST_ID = '"+ escapeSql(custId) +"' ";
        dbHelper.setDescription("CollectionDetailRepository", "更新本地零售户手机号").execSQL(sql);
    }

    public CollectionDetailUpdateResponse saveLocationInfo(String custId, String longitude, String latitude){
        Map<String, Object> params = new HashMap<>();
        params.put("custId",custId);
        params.put("lng",longitude);
        params.put("lat",latitude);
        // netMapType is sent as the fixed value "2" with every location.
        params.put("netMapType","2");
        CollectionDetailUpdateResponse response = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/datacollection/locationSave", params,CollectionDetailUpdateResponse.class);
        AppLogger.logError("CollectionDetailRepositorysaveLocationInfo -- result = {result}", String.valueOf(response));
        // Unlike saveBaseInfo, the local write happens here, and only on a non-null code-1
        // response.
        if (response != null && response.getCode()==1){
            writeLocalLocation(custId,longitude,latitude);
        }
        return response;
    }

    public final void writeLocalLocation(String custId,String longitude,String latitude){
        DBHelper dbHelper = DBHelper.getInstance();
        // Stores the same coordinate strings that were sent to the server, in every
        // LOCAL_DIST_LINE row with this CUST_ID.
        String sql = "UPDATE LOCAL_DIST_LINE SET LONGITUDE = '"+ escapeSql(longitude) +"',LATITUDE = '"+ escapeSql(latitude) +"'" +
                "WHERE CUST_ID = '"+ escapeSql(custId) +"'";
        dbHelper.setDescription("CollectionDetailRepository", "位置写入LOCAL_DIST_LINE").execSQL(sql);
    }

}
