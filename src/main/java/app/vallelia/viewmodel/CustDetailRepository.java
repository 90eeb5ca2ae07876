/*
 * Keeps the local SQLite records of a delivery stop in step with the server. It stores handover
 * photos, signatures, fingerprint images and shop photos. It writes the outcome of a stop:
 * sign-off, rejection hold, return or exchange. It also reads back order, customer, item, point,
 * photo and handover data. Each outcome method first updates LOCAL_DIST_LINE (and LOCAL_DIST_ITEM
 * for the three abnormal outcomes) and inserts one LOCAL_DIST_LINE_HANDOVER row in a single
 * transaction. It then sends an unload request and a handover request built from
 * buildConfirmParams; when the server answers code 1, the matching rows are set to UPLOAD_STATUS
 * '2'. Attachment rows move from '3' to '1' through the reset methods and from '1' to '2' through
 * the upload methods, and all database work goes through the shared DBHelper singleton.
 */
package app.vallelia.viewmodel;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CoDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetailResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.DistPoint;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.HandoverRecord;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.PromoItem;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.CustShop;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.DownloadCustShopResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseStrListResult;
import com.caldanor.iscp.lmsm.uploadtask.bean.CustFile;
import com.caldanor.iscp.lmsm.uploadtask.bean.DistFile;

import cn.hutool.core.util.HexUtil;
import lib.common.util.collection.CollectionUtils;
import lib.common.util.text.StringUtils;

import app.config.AppConstants;
import app.config.AppStorage;
import app.common.date.DateUtil;
import app.file.FileUtils;
import app.http.HttpHelper;
import app.log.AppLogger;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.common.id.IdGenerator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户明细仓库类
 */
public class CustDetailRepository {

    /**
     * The constructor reads this field and the next three once from AppStorage. Writes that use
     * them keep the values current at construction, while some methods call AppStorage.getUserId()
     * again at call time.
     */
    public String userId;
    /**
     * Stored as DLVMAN_ID on line and handover rows and sent as dlvman_id by buildConfirmParams.
     */
    public String dlvmanId;
    public String dlvmanName;
    /**
     * Picks the upload encoding in uploadDistFiles and uploadCustFiles: "1" sends hex and any
     * other value, including null, sends Base64. The value itself is also sent as
     * file_encodingtype so the server can decode the file string.
     */
    public String fileEncodingType;
    /**
     * Kept for verifyFingerprint, which passes it to the fingerprint device manager on each
     * comparison.
     */
    public Application application;

    /**
     * Nothing else is initialised here, so the instance holds no open cursor or transaction
     * between calls.
     */
    public CustDetailRepository(Application application) {
        this.application = application;
        this.userId = AppStorage.getUserId();
        this.dlvmanId = AppStorage.getDeliveryManId();
        this.dlvmanName = AppStorage.getDeliveryManName();
        this.fileEncodingType = AppStorage.getTermParam("fileEncodingType");
    }

    /**
     * Records a handover photo as a LOCAL_DIST_FILE_LINE row for one order and returns that row's
     * OPT_NUM, the key later used to mark the row uploaded. Only the row is written; the image
     * stays where the uri points.
     */
    public String savePhotoRecord(String distNum, CustDetail detail, Uri uri, double lon, double lat, String note) {
        // Generated before the transaction, so an id is returned even when the insert fails and is
        // rolled back; the catch below only logs the error.
        String optNum = IdGenerator.generate(AppStorage.getUserId());

        String uriStr = uri.toString();
        String fileName = uriStr.substring(uriStr.lastIndexOf("/") + 1);
        double fileSize = FileUtils.getFileSize(uri, 1);

        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("OPT_NUM", optNum);
            cv.put("DIST_NUM", distNum);
            cv.put("CO_NUM", detail.getCoNum());
            cv.put("CUST_ID", detail.getCustId());
            cv.put("CUST_NAME", detail.getCustName());
            cv.put("DOC_ID", "");
            cv.put("BUSINESS_TYPE", "交接照片");
            // FILE_TYPE '0' is the value queryPhotos, queryReturnPhotos and queryExchangePhotos
            // filter on, so only rows written here appear in those lists.
            cv.put("FILE_TYPE", "0");
            cv.put("FILE_NAME", fileName);
            cv.put("FILE_PATH", uri.toString());
            cv.put("FILE_SIZE", fileSize);
            cv.put("CRT_TIME", DateUtil.formatCurrentDate("yyyyMMddHHmmss"));
            cv.put("CRT_ID", AppStorage.getUserId());
            cv.put("LONGITUDE", lon);
            cv.put("LATITUDE", lat);
            cv.put("NOTE", note);
            // Status '3' is not selected by uploadDistFiles, which reads only '1'. The row waits
            // until resetPhotoUploadStatus moves it to '1'.
            cv.put("UPLOAD_STATUS", "3");
            dbHelper.setDescription(TAG, "照片写入LOCAL_DIST_FILE_LINE表").insert("LOCAL_DIST_FILE_LINE", null, cv);
            cv.clear();
            dbHelper.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.logException(TAG, "照片写入LOCAL_DIST_FILE_LINE失败", e);
        } finally {
            // If the insert threw, setTransactionSuccessful was skipped and ending the transaction
            // discards the insert.
            dbHelper.endTransaction();
        }
        return optNum;
    }

    /**
     * 保存店面照片
     */
    public String saveCustPhoto(String custId, Uri uri) {
        // Works like savePhotoRecord but writes to LOCAL_CUST_FILE, keyed by customer only, with
        // no order, coordinates or note.
        String optNum = IdGenerator.generate(AppStorage.getUserId());

        String uriStr = uri.toString();
        String fileName = uriStr.substring(uriStr.lastIndexOf("/") + 1);
        double fileSize = FileUtils.getFileSize(uri, 1);

        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("OPT_NUM", optNum);
            cv.put("CUST_ID", custId);
            // FILE_TYPE '01' is the value uploadCustFiles and queryCustPhotos filter on;
            // downloadCustShops writes it as well.
            cv.put("FILE_TYPE", "01");
            cv.put("FILE_NAME", fileName);
            cv.put("FILE_PATH", uri.toString());
            cv.put("FILE_SIZE", fileSize);
            cv.put("CRT_USER_ID", AppStorage.getUserId());
            cv.put("CRT_TIME", DateUtil.formatCurrentDate("yyyyMMddHHmmss"));
            // Starts at '3' like handover photos, and only resetCustPhotoUploadStatus makes the
            // row eligible for uploadCustFiles.
            cv.put("UPLOAD_STATUS", "3");
            dbHelper.setDescription(TAG, "门店照片写入LOCAL_CUST_FILE表").insert("LOCAL_CUST_FILE", null, cv);
            cv.clear();
            dbHelper.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.logException(TAG, "照片写入LOCAL_CUST_FILE失败", e);
        } finally {
            dbHelper.endTransaction();
        }
        return optNum;
    }

    /**
     * 保存交接签名照片
     */
    public String saveSignaturePhoto(String distNum, CustDetail detail, Uri uri, double lon, double lat) {
        // Records a handwritten signature image. It uses FILE_TYPE '4', so it never appears in the
        // photo queries that read '0'.
        String optNum = IdGenerator.generate(AppStorage.getUserId());

        double fileSize = FileUtils.getFileSize(uri, 1);
        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.beginTransaction();
        String uriStr = uri.toString();
        String fileName = uriStr.substring(uriStr.lastIndexOf("/") + 1);
        try {
            ContentValues cv = new ContentValues();
            cv.put("OPT_NUM", optNum);
            cv.put("DIST_NUM", distNum);
            cv.put("CO_NUM", detail.getCoNum());
            cv.put("CUST_ID", detail.getCustId());
            cv.put("CUST_NAME", detail.getCustName());
            cv.put("DOC_ID", "");
            cv.put("BUSINESS_TYPE", "手写签名");
            cv.put("FILE_TYPE", "4");
            cv.put("FILE_PATH", uri.toString());
            cv.put("FILE_SIZE", fileSize);
            cv.put("FILE_NAME", fileName);
            cv.put("CRT_TIME", DateUtil.formatCurrentDate("yyyyMMddHHmmss"));
            // Uses the user id cached by the constructor, where the photo and fingerprint methods
            // read AppStorage again.
            cv.put("CRT_ID", this.userId);
            cv.put("LONGITUDE", lon);
            cv.put("LATITUDE", lat);
            // Written directly as '1', so the next uploadDistFiles call for this order sends it
            // without any reset step.
            cv.put("UPLOAD_STATUS", "1");
            dbHelper.setDescription(TAG, "签名写入LOCAL_DIST_FILE_LINE表").insert("LOCAL_DIST_FILE_LINE", null, cv);
            cv.clear();
            dbHelper.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.logException(TAG, "签名写入LOCAL_DIST_FILE_LINE失败", e);
        } finally {
            dbHelper.endTransaction();
        }
        return optNum;
    }

    /**
     * 照片是否已上传
     *
     * @return true已上传
     */
    public Boolean isPhotoUploaded(Context context, Uri uri) {
        // Reads the upload status of the first LOCAL_DIST_FILE_LINE row with this path; the
        // Context argument does not take part in the lookup.
        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.beginTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append("UPLOAD_STATUS")
                .append(" FROM '").append("LOCAL_DIST_FILE_LINE").append("'")
                .append(" WHERE ").append("FILE_PATH").append(" = '").append(uri.toString()).append("'");
        String sql = builder.toString();
        // Stays "0" when no row matches or the query throws, which makes the method return false.
        String status = "0";
        try {
            Cursor cursor = DBHelper.getInstance().query(sql);
            cursor.moveToFirst();
            // The loop body always breaks, so at most the first matching row is read even if
            // several rows share the path.
            while (!cursor.isAfterLast()) {
                status = cursor.getString(cursor.getColumnIndex("UPLOAD_STATUS"));
                break;
            }
            cursor.close();
            dbHelper.setTransactionSuccessful();
        } catch (Exception ex) {
            AppLogger.logException(TAG, "dbHelper.execSQLException=", ex);
        } finally {
            dbHelper.endTransaction();
        }
        // Only '2', the status the upload methods set after a code 1 reply, counts as uploaded;
        // '1' and '3' return false.
        return status.equals("2");
    }

    /**
     * 门店照片是否已上传
     *
     * @return true已上传
     */
    public Boolean isCustPhotoUploaded(Context context, Uri uri) {
        // Same lookup against LOCAL_CUST_FILE, run without a transaction.
        DBHelper dbHelper = DBHelper.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append("UPLOAD_STATUS")
                .append(" FROM '").append("LOCAL_CUST_FILE").append("'")
                .append(" WHERE ").append("FILE_PATH").append(" = '").append(uri.toString()).append("'");
        String sql = builder.toString();
        // An empty default means a missing row or a failed query returns false.
        String status = "";
        try {
            Cursor cursor = dbHelper.setDescription(TAG, "查询门店照片是否已上传").query(sql);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                status = cursor.getString(cursor.getColumnIndex("UPLOAD_STATUS"));
                break;
            }
            cursor.close();
        } catch (Exception ex) {
            AppLogger.logException(TAG, "dbHelper.execSQLException=", ex);
        }
        // Both '2' (uploaded by uploadCustFiles) and '0' (written by downloadCustShops for photos
        // fetched from the server) count as uploaded; '1' and '3' do not.
        return (status.equals("2") || status.equals("0"));
    }

    /**
     * 客户配送交接确认
     */
    public BaseResult<String> signReceipt(String distNum, CustDetail custDetail, String arriveTime, String isReceived, String signType, String unloadDistance, String unloadLon, String unloadLat) {
        // Records a normal sign-off for one order. It updates the line row and inserts a handover
        // row in one transaction, then starts the two server requests on a background thread and
        // returns straight away.
        String leaveTime = DateUtil.formatCurrentDate("yyyyMMddHHmmss");
        // Handover time is the whole number of seconds from arrival to now. For example, arrival
        // at 10:00:00 and leave at 10:05:30 on the same day gives 330.
        int handoverTime = DateUtil.getSecondsBetween(arriveTime, "yyyyMMddHHmmss", leaveTime, "yyyyMMddHHmmss");
        // The 30-character LOG_ID ties the handover row, the handover request and the file rows
        // that updateLogIdForFiles or updateLogIdForPhotos later stamp with it.
        String logId = IdGenerator.randomId(30);
        //更新配送单
        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.beginTransaction();
        //更新本地客户信息
        String sql = "";
        //总额
        BigDecimal payTotal = BigDecimal.valueOf(custDetail.getAmtAr()).
                subtract(BigDecimal.valueOf(custDetail.getAmtOr())).setScale(2, RoundingMode.HALF_UP);
        // payTotal is AMT_AR minus AMT_OR rounded half-up to two places. For example, 120.50 minus
        // 20.255 gives 100.245, which becomes 100.25.
        try {
            // Only an unpaid order (PAY_STATUS "0") also records payment here. It sets PAY_STATUS
            // '1', PAY_AMT to payTotal, PAY_TYPE '10', and copies AMT_AR into AMT_OR within the
            // same statement.
            if ("0".equals(custDetail.getPayStatus())) {
                sql = "UPDATE LOCAL_DIST_LINE SET "
                        + "REC_ARRIVE_TIME" + " = '" + arriveTime + "'"
                        + "," + "REC_LEAVE_TIME" + " = '" + leaveTime + "'"
                        + "," + "UNLOAD_LAT" + " = '" + unloadLat + "'"
                        + "," + "UNLOAD_LON" + " = '" + unloadLon + "'"
                        + "," + "UNLOAD_DISTANCE" + " = '" + unloadDistance + "'"
                        + "," + "IS_RECEIVED" + " = '" + isReceived + "'"
                        + "," + "DLVMAN_ID" + " = '" + dlvmanId + "'"
                        + "," + "DLVMAN_NAME" + " = '" + dlvmanName + "'"
                        + "," + "PAY_STATUS" + " = '" + "1" + "'"
                        + "," + "PAY_AMT" + " = '" + payTotal + "'"
                        + "," + "PAY_TYPE" + " = '" + "10" + "'"
                        + "," + "AMT_OR" + " = AMT_AR"
                        + "," + "UPLOAD_STATUS" + " = '" + "1" + "'"
                        + "," + "SIGN_TYPE" + " = '" + signType + "'"
                        + " WHERE " + "CO_NUM" + " = '" + custDetail.getCoNum() + "'"
                        + "  " + "AND CUST_ID" + " = '" + custDetail.getCustId() + "'";
            } else {
                // For any other pay status, including null, only the arrival, unload, receiver and
                // sign fields change and the payment columns keep their values.
                sql = "UPDATE LOCAL_DIST_LINE SET "
                        + "REC_ARRIVE_TIME" + " = '" + arriveTime + "',"
                        + "REC_LEAVE_TIME" + " = '" + leaveTime + "',"
                        + "UNLOAD_LAT" + " = '" + unloadLat + "',"
                        + "UNLOAD_LON" + " = '" + unloadLon + "',"
                        + "UNLOAD_DISTANCE" + " = '" + unloadDistance + "',"
                        + "IS_RECEIVED" + " = '" + isReceived + "',"
                        + "DLVMAN_ID" + " = '" + dlvmanId + "',"
                        + "DLVMAN_NAME" + " = '" + dlvmanName + "',"
                        + "UPLOAD_STATUS" + " = '" + "1" + "',"
                        + "SIGN_TYPE" + " = '" + signType + "'"
                        + " WHERE CO_NUM = '" + custDetail.getCoNum() + "'"
                        + "  " + "AND CUST_ID" + " = '" + custDetail.getCustId() + "'";
            }
            //更新本地配送明细信息
            dbHelper.setDescription(TAG, "签收更新LOCAL_DIST_LINE").execSQL(sql);

            // The handover row repeats the line fields so each sign-off leaves its own history
            // entry, which queryHandoverRecords reads back by CO_NUM.
            ContentValues cv = new ContentValues();
            cv.put("LOG_ID", logId);
            cv.put("OUT_DIST_NUM", distNum);
            cv.put("CO_NUM", custDetail.getCoNum());
            cv.put("CUST_ID", custDetail.getCustId());
            cv.put("IS_RECEIVED", isReceived);
            cv.put("REC_ARRIVE_TIME", arriveTime);
            cv.put("REC_LEAVE_TIME", leaveTime);
            // Stored as text, while the request map below carries the same value as an int.
            cv.put("HANDOVER_TIME", String.valueOf(handoverTime));
            cv.put("SIGN_TYPE", signType);
            cv.put("EXP_SIGN_REASON", "");
            cv.put("UNLOAD_LON", unloadLon);
            cv.put("UNLOAD_LAT", unloadLat);
            cv.put("UNLOAD_DISTANCE", unloadDistance);
            cv.put("DLVMAN_ID", dlvmanId);
            cv.put("DLVMAN_NAME", dlvmanName);
            cv.put("UPLOAD_STATUS", "1");
            dbHelper.setDescription(TAG, "签收写入LOCAL_DIST_LINE_HANDOVER").insert("LOCAL_DIST_LINE_HANDOVER", null, cv);
            cv.clear();

            // Reached only when both the line update and the handover insert succeed; otherwise
            // both are rolled back together.
            dbHelper.setTransactionSuccessful();
        } catch (Exception ex) {
            AppLogger.logException(TAG, "到货签收异常 -> ", ex);
        } finally {
            dbHelper.endTransaction();
        }

        // The parameters are built after the transaction, whatever its outcome, so the server is
        // contacted even when the local write was rolled back.
        Map<String, Object> p = buildConfirmParams(distNum, custDetail, signType, arriveTime, unloadDistance, unloadLat, unloadLon);
        // One OPT_NUM is shared by the unload and handover requests of this sign-off.
        String optNum = IdGenerator.generate(userId);
        p.put("opt_num", optNum);
        p.put("is_received", isReceived);
        p.put("handover_time", handoverTime);
        AppExecutors appExecutors = AppExecutors.Companion.getInstance();
        // Running on the network executor means the server replies, and the UPLOAD_STATUS '2'
        // updates they trigger, arrive after this method has returned. Those updates run on that
        // executor thread.
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                //1、到货确认
                requestUnloadConfirm(custDetail, p, optNum);
                //2、配送交接记录
                p.put("log_id", logId);
                requestHandoverConfirm(p, optNum, logId);
            }
        });

        // Always reports code 1 with the LOG_ID. It does not depend on whether the local write or
        // either request succeeded.
        BaseResult<String> resultString = new BaseResult<>();
        resultString.setCode(1);
        resultString.setData(logId);
        return resultString;
    }

    /**
     * 异常签收暂存操作
     */
    public String saveRejectionTemp(String distNum, CustDetail custDetail, String arriveTime, String expSignReason, List<TobaccoItem> itemList, String unloadDistance, String unloadLon, String unloadLat, String otherReason) {
        // Records a rejection hold (IS_RECEIVED '04') with per-item quantities. It then sends both
        // requests on the caller's thread and returns the LOG_ID.
        String leaveTime = DateUtil.formatCurrentDate("yyyyMMddHHmmss");
        int handoverTime = DateUtil.getSecondsBetween(arriveTime, "yyyyMMddHHmmss", leaveTime, "yyyyMMddHHmmss");
        //日志号
        String logId = IdGenerator.randomId(30);
        //异常原因编号
        String infoNum = IdGenerator.randomId(30);
        //更新配送单
        DBHelper dbHelper = DBHelper.getInstance();
        // The line update, the item quantity updates and the handover insert commit or roll back
        // together.
        dbHelper.beginTransaction();
        try {
            //更新本地客户信息
            StringBuilder builder = new StringBuilder();
            // Besides the timing and unload fields, this stores the reason, the free-text reason,
            // SIGN_TYPE '0' and the new INFO_NUM. The same INFO_NUM goes on the handover row and
            // into the request as info_num.
            builder.append("UPDATE LOCAL_DIST_LINE SET ").append("REC_ARRIVE_TIME").append(" = '").append(arriveTime).append("',")
                    .append("REC_LEAVE_TIME").append(" = '").append(leaveTime).append("',")
                    .append("EXP_SIGN_REASON").append(" = '").append(expSignReason).append("',")
                    .append("OTHER_REASON").append(" = '").append(otherReason).append("',")
                    .append("UNLOAD_LAT").append(" = '").append(unloadLat).append("',")
                    .append("UNLOAD_LON").append(" = '").append(unloadLon).append("',")
                    .append("UNLOAD_DISTANCE").append(" = '").append(unloadDistance).append("',")
                    .append("HANDOVER_TIME").append(" = '").append(handoverTime).append("',")
                    .append("IS_RECEIVED").append(" = '").append("04").append("',")
                    .append("DLVMAN_ID").append(" = '").append(dlvmanId).append("',")
                    .append("DLVMAN_NAME").append(" = '").append(dlvmanName).append("',")
                    .append("UPLOAD_STATUS").append(" = '").append("1").append("',")
                    .append("SIGN_TYPE").append(" = '").append("0").append("',")
                    .append("INFO_NUM").append(" = '").append(infoNum).append("'")
                    .append(" WHERE ").append("CO_NUM").append(" = '").append(custDetail.getCoNum()).append("'")
                    .append(" AND ").append("CUST_ID").append(" = '").append(custDetail.getCustId()).append("'");
            String cmdLineText = builder.toString();
            dbHelper.setDescription(TAG, "暂存更新LOCAL_DIST_LINE表").execSQL(cmdLineText);
            // All TEMP_QTY values for this order and customer are blanked first. Items missing
            // from itemList therefore end up empty instead of keeping a count from an earlier
            // hold.
            builder = new StringBuilder();
            builder.append("UPDATE LOCAL_DIST_ITEM SET ").append(" TEMP_QTY ").append(" = '").append("").append("'")
                    .append(" WHERE DIST_NUM = '").append(distNum).append("'")
                    .append("  AND ").append("CO_NUM").append(" = '").append(custDetail.getCoNum()).append("'")
                    .append(" AND ").append("CUST_ID").append(" = '").append(custDetail.getCustId()).append("'").append(" ");
            String cmdItemText = builder.toString();
            dbHelper.execSQL(cmdItemText);
            // Each listed item gets its bar quantity in TEMP_QTY and UPLOAD_STATUS '1', matched by
            // ITEM_ID, CO_NUM and CUST_ID. An empty list leaves every item blank.
            for (TobaccoItem item : itemList) {
                builder = new StringBuilder();
                builder.append("UPDATE LOCAL_DIST_ITEM SET").append(" TEMP_QTY ").append(" = '")
                        .append(item.getQtyBar()).append("' ");
                builder.append(" , ").append("UPLOAD_STATUS").append(" = '").append("1").append("'");
                builder.append(" WHERE ").append("ITEM_ID").append(" = '").append(item.getItemId()).append("' ");
                builder.append(" AND CO_NUM = '").append(custDetail.getCoNum())
                        .append("' AND CUST_ID = '").append(custDetail.getCustId())
                        .append("' ");
                dbHelper.setDescription(TAG, "更新暂存商品数量").execSQL(builder.toString());
            }
            // Handover row for this hold, with the reasons and INFO_NUM that the line row also
            // received.
            ContentValues cv = new ContentValues();
            cv.put("LOG_ID", logId);
            cv.put("OUT_DIST_NUM", distNum);
            cv.put("CO_NUM", custDetail.getCoNum());
            cv.put("CUST_ID", custDetail.getCustId());
            cv.put("IS_RECEIVED", "04");
            cv.put("REC_ARRIVE_TIME", arriveTime);
            cv.put("REC_LEAVE_TIME", leaveTime);
            cv.put("HANDOVER_TIME", String.valueOf(handoverTime));
            cv.put("SIGN_TYPE", "0");
            cv.put("EXP_SIGN_REASON", expSignReason);
            cv.put("OTHER_REASON", otherReason);
            cv.put("UNLOAD_LON", unloadLon);
            cv.put("UNLOAD_LAT", unloadLat);
            cv.put("UNLOAD_DISTANCE", unloadDistance);
            cv.put("DLVMAN_ID", dlvmanId);
            cv.put("DLVMAN_NAME", dlvmanName);
            cv.put("INFO_NUM", infoNum);
            cv.put("UPLOAD_STATUS", "1");
            dbHelper.setDescription(TAG, "暂存写入配送交接记录表").insert("LOCAL_DIST_LINE_HANDOVER", null, cv);
            cv.clear();
            dbHelper.setTransactionSuccessful();
        } catch (Exception ex) {
            AppLogger.logException(TAG, "异常签收（暂存）更新数据库失败=", ex);
        } finally {
            dbHelper.endTransaction();
        }
        // Sign type is fixed to "0" to match the local rows. Unlike signReceipt, the requests
        // below run on the calling thread, so this method blocks until both replies arrive.
        Map<String, Object> p = buildConfirmParams(distNum, custDetail, "0", arriveTime, unloadDistance, unloadLat, unloadLon);
        String optNum = IdGenerator.generate(userId);
        p.put("opt_num", optNum);
        p.put("exp_sign_reason", expSignReason);
        p.put("other_reason", otherReason);
        p.put("is_received", "04");
        p.put("info_num", infoNum);
        p.put("handover_time", handoverTime);
        // The full item list is sent as one JSON array string, including items whose quantity is
        // unchanged.
        p.put("item_list_str", JSON.toJSONString(itemList));
        //1、到货确认
        requestUnloadConfirm(custDetail, p, optNum);
        //2、配送交接记录
        p.put("log_id", logId);
        // Called after log_id has been put into the shared map, so the unload request sent before
        // it did not carry that key.
        requestHandoverConfirm(p, optNum, logId);
        return logId;
    }

    /**
     * Tag for log output and DBHelper descriptions; one method passes the class name as a literal
     * string instead.
     */
    private static final String TAG = "CustDetailRepository";

    /**
     * 到货确认请求
     */
    private CustDetailResponse requestUnloadConfirm(CustDetail custDetail, Map p, String optNum) {
        // Logs the whole request map, then posts it as a form with optNum. On code 1 it marks the
        // line and item rows uploaded.
        AppLogger.logInfo(TAG, "到货确认 param -> " + p);
        //调用服务框架接口
        String url = "lmsm-opt-server/app/dlv/custconfirm/unloadHandle";
        // The call is synchronous, so the caller's thread waits for the reply.
        CustDetailResponse result = HttpHelper.getProcessor().postForm(url, p, optNum, CustDetailResponse.class);
        Log.i(TAG, "onSuccess: result" + result);
        // Any other code leaves the rows at '1', and nothing in this class retries them.
        if (result.getCode() == 1) {
            //更新本地客户信息
            StringBuilder builder = new StringBuilder();
            try {
                builder.append("UPDATE LOCAL_DIST_LINE SET ").append("UPLOAD_STATUS").append(" = '").append("2").append("' ");
                // The line row is matched by the OPT_NUM that queryCustDetails loaded into
                // custDetail, not by CO_NUM. A CustDetail built without that field would therefore
                // match no row.
                builder.append("WHERE ").append("OPT_NUM").append(" = '").append(custDetail.getOptNum()).append("' ");
                DBHelper.getInstance().setDescription(TAG, "到货确认返回更新LOCAL_DIST_LINE表").execSQL(builder.toString());

                StringBuilder sb = new StringBuilder();
                sb.append("UPDATE LOCAL_DIST_ITEM SET ").append("UPLOAD_STATUS").append(" = '").append("2").append("' ");
                // Items are matched with the dist number held in custDetail rather than the one
                // passed to the calling method.
                sb.append(" WHERE ").append("CO_NUM").append(" = '").append(custDetail.getCoNum()).append("' ")
                        .append(" AND ").append("CUST_ID").append(" = '").append(custDetail.getCustId()).append("' ")
                        .append(" AND ").append("DIST_NUM").append(" = '").append(custDetail.getDistNum()).append("' ");
                DBHelper.getInstance().setDescription(TAG, "到货确认返回更新LOCAL_DIST_ITEM表").execSQL(sb.toString());
            } catch (Exception ex) {
                AppLogger.logException(TAG, "dbHelper.execSQLException=", ex);
            }
        }
        return result;
    }

    /**
     * 交接记录请求
     */
    private CustDetailResponse requestHandoverConfirm(Map p, String optNum, String logId) {
        // Posts the handover request. On code 1 it marks the LOCAL_DIST_LINE_HANDOVER row with
        // this LOG_ID as uploaded.
        AppLogger.logInfo(TAG, "交接记录 param -> " + p);
        //调用服务框架接口
        String url = "lmsm-opt-server/app/dlv/custconfirm/unloadHandoverHandle";
        CustDetailResponse result = HttpHelper.getProcessor().postForm(url, p, optNum, CustDetailResponse.class);
        Log.i(TAG, "onSuccess: result" + result);
        if (result.getCode() == 1) {
            //更新本地客户信息
            StringBuilder builder = new StringBuilder();
            try {
                builder = new StringBuilder();
                builder.append("UPDATE LOCAL_DIST_LINE_HANDOVER SET ").append("UPLOAD_STATUS").append(" = '").append("2").append("' ");
                // LOG_ID is unique per outcome call, so exactly the handover row inserted by that
                // call is updated.
                builder.append(" WHERE ").append("LOG_ID").append(" = '").append(logId).append("' ");
                DBHelper.getInstance().setDescription(TAG, "交接记录请求返回更新LOCAL_DIST_LINE_HANDOVER表").execSQL(builder.toString());
            } catch (Exception ex) {
                AppLogger.logException(TAG, "dbHelper.execSQLException=", ex);
            }
        }
        return result;
    }

    /**
     * Sets SIGN_TYPE for each order in a comma-separated list within one dist number, with no
     * transaction around the updates.
     */
    public void updateSignType(String distNum, String coNumStr, String signType) {
        int updateSum = 0;
        // Empty entries are skipped. For example, "C1,,C2" updates C1 and C2 and logs an updateSum
        // of 2.
        String[] coNumArray = coNumStr.split(",");
        if (coNumArray != null && coNumArray.length > 0) {
            for (int i = 0; i < coNumArray.length; i++) {
                if (StringUtils.isNotEmpty(coNumArray[i])) {
                    //更新签收状态
                    try {
                        DBHelper dbHelper = DBHelper.getInstance();
                        StringBuilder builder = new StringBuilder();
                        builder.append("UPDATE LOCAL_DIST_LINE SET SIGN_TYPE = '").append(signType).append("'").append(" WHERE ").
                                append("DIST_NUM").append(" = '").append(distNum).append("'").append(" AND CO_NUM = '")
                                .append(coNumArray[i]).append("'");
                        dbHelper.setDescription(TAG, "更新LOCAL_DIST_LINE表的SIGN_TYPE为1").execSQL(builder.toString());
                    } catch (Exception e) {
                        AppLogger.logException(TAG, "dbHelper.execSQLException=", e);
                    }
                    // The counter also counts entries whose update threw, so it reports attempts
                    // rather than confirmed updates.
                    updateSum++;
                }
            }
        }
        AppLogger.logInfo(TAG, "updateLdmDistLine---updateSum -> " + updateSum);
    }

    /**
     * Stamps the LOG_ID onto every file row of the order, of any dist number and file type, that
     * has no LOG_ID yet.
     */
    public void updateLogIdForFiles(String coNum, String logId) {
        DBHelper dbHelper = DBHelper.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE LOCAL_DIST_FILE_LINE SET ").append("LOG_ID").append(" = '").append(logId).append("' ");
        builder.append(" WHERE CO_NUM = '").append(coNum).append("'");
        // Rows already linked to an earlier handover keep their LOG_ID, so a second sign-off only
        // claims files added since the first.
        builder.append(" AND (LOG_ID IS NULL OR ").append("LOG_ID").append(" = '' )");
        String sql = builder.toString();
        dbHelper.setDescription(TAG, "更新LOCAL_DIST_FILE_LINE的LOG_ID").execSQL(sql);
    }

    /**
     * 更新配送单据文件的日志号
     */
    public void updateLogIdForPhotos(List<Photo> fileList, String logId) {
        // Same stamping, but chosen per photo by file path rather than by order; one statement
        // runs per photo and an empty list does nothing.
        DBHelper dbHelper = DBHelper.getInstance();
        for (Photo photo : fileList) {
            StringBuilder builder = new StringBuilder();
            builder.append("UPDATE LOCAL_DIST_FILE_LINE SET ").append("LOG_ID").append(" = '").append(logId).append("' ");
            builder.append(" WHERE ").append("FILE_PATH").append(" = '").append(photo.getUri()).append("'");
            // As in updateLogIdForFiles, only rows with a null or empty LOG_ID are changed.
            builder.append(" AND (LOG_ID IS NULL OR ").append("LOG_ID").append(" = '')");
            String sql = builder.toString();
            dbHelper.setDescription(TAG, "更新LOCAL_DIST_FILE_LINE的LOG_ID").execSQL(sql);
        }
    }

    /**
     * 已提交交接照片
     */
    public void markPhotosSubmitted(String distNum, String coNum) {
        // Sets SUBMIT_STATUS '1' on every file row of the order within this dist number.
        // queryPhotos reports this flag per photo through MAX(SUBMIT_STATUS).
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE LOCAL_DIST_FILE_LINE SET ").append("SUBMIT_STATUS").append(" = '").append("1").append("' ");
        builder.append(" WHERE CO_NUM ='").append(coNum).append("'");
        builder.append(" AND DIST_NUM ='").append(distNum).append("'");
        String sql = builder.toString();
        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.setDescription(TAG, "更新照片为已提交").execSQL(sql);
    }

    /**
     * Moves a handover photo row from '3' to '1', which makes it eligible for uploadDistFiles.
     */
    public void resetPhotoUploadStatus(Uri uri) {
        DBHelper dbHelper = DBHelper.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE LOCAL_DIST_FILE_LINE SET ").append("UPLOAD_STATUS").append(" = '").append("1").append("' ");
        builder.append(" WHERE ").append("FILE_PATH").append(" = '").append(uri).append("'");
        // The status condition leaves rows at '1' or '2' unchanged, so calling this again for the
        // same uri has no effect.
        builder.append(" AND ").append("UPLOAD_STATUS").append(" = '").append("3").append("' ");
        String sql = builder.toString();
        dbHelper.setDescription(TAG, "更新LOCAL_DIST_FILE_LINE的UPLOAD_STATUS").execSQL(sql);
    }

    /**
     * Same '3' to '1' step for LOCAL_CUST_FILE, making the row eligible for uploadCustFiles.
     */
    public void resetCustPhotoUploadStatus(Uri uri) {
        DBHelper dbHelper = DBHelper.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE LOCAL_CUST_FILE SET ").append("UPLOAD_STATUS").append(" = '").append("1").append("' ");
        builder.append(" WHERE ").append("FILE_PATH").append(" = '").append(uri).append("'");
        builder.append(" AND ").append("UPLOAD_STATUS").append(" = '").append("3").append("' ");
        String sql = builder.toString();
        dbHelper.setDescription(TAG, "更新LOCAL_CUST_FILE的UPLOAD_STATUS").execSQL(sql);
    }

    /**
     * 实时上传配送附件
     */
    public void uploadDistFiles(String distNum, String coNumStr) {
        //查询本地数据库未上传的附件
        DBHelper dbHelper = DBHelper.getInstance();
        // Uploads every pending attachment of one order and marks each one uploaded on a code 1
        // reply. The files are sent one request at a time on the calling thread.
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM LOCAL_DIST_FILE_LINE")
                .append(" WHERE CO_NUM ='").append(coNumStr).append("'")
                .append(" AND DIST_NUM ='").append(distNum).append("'")
                .append(" AND UPLOAD_STATUS ='1'");
        String sql = builder.toString();
        Cursor cursor = dbHelper.setDescription("CustDetailRepository", "查询未上传附件").query(sql);
        List<DistFile> distFileList = new ArrayList<>();
        // All rows are copied into DistFile beans and the cursor is closed before any network
        // call, so no cursor stays open during uploads.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String opt_num = cursor.getString(cursor.getColumnIndex("OPT_NUM"));
            String dist_num = cursor.getString(cursor.getColumnIndex("DIST_NUM"));
            String co_num = cursor.getString(cursor.getColumnIndex("CO_NUM"));
            String cust_id = cursor.getString(cursor.getColumnIndex("CUST_ID"));
            String file_type = cursor.getString(cursor.getColumnIndex("FILE_TYPE"));
            String file_path = cursor.getString(cursor.getColumnIndex("FILE_PATH"));
            String file_name = cursor.getString(cursor.getColumnIndex("FILE_NAME"));
            String file_desc = cursor.getString(cursor.getColumnIndex("FILE_DESC"));
            String user_id = cursor.getString(cursor.getColumnIndex("CRT_ID"));
            String log_id = cursor.getString(cursor.getColumnIndex("LOG_ID"));
            String note = cursor.getString(cursor.getColumnIndex("NOTE"));

            DistFile distFile = new DistFile();
            distFile.setOpt_num(opt_num);
            distFile.setDist_num(dist_num);
            distFile.setCo_num(co_num);
            distFile.setCust_id(cust_id);
            distFile.setFile_type(file_type);
            distFile.setFile_path(file_path);
            distFile.setFile_name(file_name);
            distFile.setFile_desc(file_desc);
            distFile.setUser_id(user_id);
            distFile.setLog_id(log_id);
            distFile.setNote(note);
            distFileList.add(distFile);
            cursor.moveToNext();
        }
        cursor.close();
        for (DistFile distFile : distFileList) {
            // A path that cannot be opened gives a null stream, and the request is then sent with
            // an empty file string.
            InputStream is = FileUtils.uriToInputStream(Uri.parse(distFile.getFile_path()));
            String fileStr = "";
            if (is != null) {
                //文件流编码
                if ("1".equals(fileEncodingType)) {
                    fileStr = FileUtils.streamToHex(is);
                } else {
                    fileStr = FileUtils.streamToBase64(is);
                }
            }
            distFile.setFile_str(fileStr);
            //本地路径不随请求发送
            distFile.setFile_path(null);
            distFile.setFile_encodingtype(fileEncodingType);
            // fastjson turns the bean into a JSONObject, which is a Map keyed by the bean's
            // property names; the cast relies on that.
            Map<String, Object> p = (Map<String, Object>) JSON.toJSON(distFile);
            //调用服务框架接口
            String url = "lmsm-opt-server/app/dlv/uploadfile/distfile";
            // Each file is posted separately, so a failed or rejected file does not stop the
            // remaining ones.
            BaseResult result = HttpHelper.getProcessor().post(url, p, BaseResult.class);
            if (result.getCode() == 1) {
                builder = new StringBuilder();
                builder.append("UPDATE LOCAL_DIST_FILE_LINE SET ").append("UPLOAD_STATUS").append(" = '").append("2").append("' ");
                builder.append("WHERE ").append("OPT_NUM").append(" = '").append(distFile.getOpt_num()).append("' ");
                // The extra status check leaves the row alone if something reset it away from '1'
                // during the upload.
                builder.append("AND ").append("UPLOAD_STATUS").append(" = '").append("1").append("' ");
                dbHelper.setDescription(TAG, "实时上传附件请求返回更新").execSQL(builder.toString());
            } else {
                AppLogger.logInfo(TAG, "实时上传附件 >> 出现异常 " + result);
            }
        }
    }

    /**
     * Uploads the pending shop photos (FILE_TYPE '01', status '1') of one customer in the same way
     * uploadDistFiles handles order attachments.
     */
    public void uploadCustFiles(String custId) {
        //查询本地数据库未上传的附件
        DBHelper dbHelper = DBHelper.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM LOCAL_CUST_FILE")
                .append(" WHERE CUST_ID ='").append(custId).append("'")
                .append(" AND FILE_TYPE ='01'")
                .append(" AND UPLOAD_STATUS ='1'");
        String sql = builder.toString();
        Cursor cursor = dbHelper.setDescription(TAG, "查询未上传附件").query(sql);
        List<CustFile> custFileList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String opt_num = cursor.getString(cursor.getColumnIndex("OPT_NUM"));
            String cust_id = cursor.getString(cursor.getColumnIndex("CUST_ID"));
            String file_type = cursor.getString(cursor.getColumnIndex("FILE_TYPE"));
            String file_path = cursor.getString(cursor.getColumnIndex("FILE_PATH"));
            String file_name = cursor.getString(cursor.getColumnIndex("FILE_NAME"));
            String crt_user_id = cursor.getString(cursor.getColumnIndex("CRT_USER_ID"));

            CustFile custFile = new CustFile();
            custFile.setOpt_num(opt_num);
            custFile.setCust_id(cust_id);
            custFile.setFile_type(file_type);
            custFile.setFile_path(file_path);
            custFile.setFile_name(file_name);
            custFile.setCrt_user_id(crt_user_id);
            custFileList.add(custFile);
            cursor.moveToNext();
        }
        cursor.close();
        // As above, files are read and posted one by one after the cursor is closed, and only code
        // 1 replies change the local status.
        for (CustFile custFile : custFileList) {
            InputStream is = FileUtils.uriToInputStream(Uri.parse(custFile.getFile_path()));
            String fileStr = "";
            if (is != null) {
                //文件流编码
                if ("1".equals(fileEncodingType)) {
                    fileStr = FileUtils.streamToHex(is);
                } else {
                    fileStr = FileUtils.streamToBase64(is);
                }
            }
            custFile.setFile_str(fileStr);
            //本地路径不随请求发送
            custFile.setFile_path(null);
            custFile.setFile_encodingtype(fileEncodingType);
            Map<String, Object> p = (Map<String, Object>) JSON.toJSON(custFile);
            //调用服务框架接口
            String url = "lmsm-opt-server/app/dlv/custshop/uploadfile";
            BaseResult result = HttpHelper.getProcessor().post(url, p, BaseResult.class);
            if (result.getCode() == 1) {
                builder = new StringBuilder();
                builder.append("UPDATE LOCAL_CUST_FILE SET ").append("UPLOAD_STATUS").append(" = '").append("2").append("' ");
                builder.append("WHERE ").append("OPT_NUM").append(" = '").append(custFile.getOpt_num()).append("' ");
                builder.append("AND ").append("UPLOAD_STATUS").append(" = '").append("1").append("' ");
                dbHelper.setDescription(TAG, "实时上传店面照片附件请求返回更新").execSQL(builder.toString());
            } else {
                AppLogger.logInfo(TAG, "实时上传店面照片附件 >> 出现异常 " + result);
            }
        }
    }

    /**
     * 查询照片
     *
     * @param distNum 配送单号
     * @param coNums  订单号
     */
    public List<Photo> queryPhotos(String distNum, String coNums) {
        //一个订单的情况
        String strCoNums = "";
        // Builds a quoted IN list, so "C1,C2" becomes 'C1','C2' and a single "C1" becomes 'C1'.
        // The trailing comma added by the loop is cut off.
        if (coNums.contains(",")) {
            String[] coNumArray = coNums.split(",");
            for (String co : coNumArray) {
                strCoNums += "'" + co + "',";
            }
            strCoNums = strCoNums.substring(0, strCoNums.length() - 1);
        } else {
            strCoNums = "'" + coNums + "'";
        }

        DBHelper dbHelper = DBHelper.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append("FILE_PATH");
        // Grouping by path lists a photo linked to several orders only once, with its order
        // numbers joined by commas, for example "C1,C2".
        builder.append(",GROUP_CONCAT(").append("CO_NUM").append(",',')").append(" CO_NUM");
        // MAX makes the photo count as submitted when any of its rows has SUBMIT_STATUS '1'.
        builder.append(",MAX(").append("SUBMIT_STATUS").append(") SUBMIT_STATUS");
        builder.append(" FROM ").append("LOCAL_DIST_FILE_LINE");
        builder.append(" WHERE ").append("DIST_NUM").append(" = '").append(distNum).append("'");
        builder.append(" AND ").append("CO_NUM").append(" IN(").append(strCoNums).append(")");
        // Only FILE_TYPE '0' rows from savePhotoRecord are listed; signature ('4') and fingerprint
        // ('7') rows are left out.
        builder.append(" AND ").append("FILE_TYPE").append(" = '").append("0").append("' ");
        builder.append(" GROUP BY ").append("FILE_PATH");
        String sql = builder.toString();
        Cursor cursor = dbHelper.setDescription(TAG, "查询照片").query(sql);
        List<Photo> data = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Photo photo = new Photo();
            String uri = cursor.getString(cursor.getColumnIndex("FILE_PATH"));
            String coNum = cursor.getString(cursor.getColumnIndex("CO_NUM"));
            photo.setCoNum(coNum);
            photo.setUri(Uri.parse(uri));
            photo.setSubmitStatus(cursor.getString(cursor.getColumnIndex("SUBMIT_STATUS")));
            data.add(photo);
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * 查询门店照片
     *
     * @param custId 客户编号
     */
    public List<Photo> queryCustPhotos(String custId) {
        // Lists the shop photos of one customer, both those taken locally and those saved by
        // downloadCustShops. DOC_ID is included so remote deletion can refer to it.
        DBHelper dbHelper = DBHelper.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append("FILE_PATH").append(",").append("FILE_NAME").append(",").append("DOC_ID");
        builder.append(" FROM ").append("LOCAL_CUST_FILE");
        builder.append(" WHERE ").append("CUST_ID").append(" = '").append(custId).append("'");
        builder.append(" AND ").append("FILE_TYPE").append(" = '01' ");
        String sql = builder.toString();
        Cursor cursor = dbHelper.setDescription(TAG, "查询门店照片").query(sql);
        List<Photo> data = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Photo photo = new Photo();
            String uri = cursor.getString(cursor.getColumnIndex("FILE_PATH"));
            // Rows without a path are skipped rather than turned into an empty Uri.
            if (StringUtils.isNotEmpty(uri)) {
                String fileName = cursor.getString(cursor.getColumnIndex("FILE_NAME"));
                String docId = cursor.getString(cursor.getColumnIndex("DOC_ID"));
                photo.setUri(Uri.parse(uri));
                photo.setFileName(fileName);
                photo.setDocId(docId);
                data.add(photo);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * 退货
     */
    public BaseResult confirmReturnExchange(String distNum, CustDetail custDetail, String arriveTime, String expSignReason, List<TobaccoItem> itemList, String unloadDistance, String unloadLon, String unloadLat) {
        // Records a return (IS_RECEIVED '05') with per-item return quantities. It sends both
        // requests on the calling thread and then reports success.
        String leaveTime = DateUtil.formatCurrentDate("yyyyMMddHHmmss");
        int handoverTime = DateUtil.getSecondsBetween(arriveTime, "yyyyMMddHHmmss", leaveTime, "yyyyMMddHHmmss");
        //日志号
        String logId = IdGenerator.randomId(30);
        //异常原因编号
        String infoNum = IdGenerator.randomId(30);
        //更新配送单
        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.beginTransaction();
        //更新本地客户信息
        StringBuilder builder = new StringBuilder();
        // Unlike the hold and exchange paths, this update leaves SIGN_TYPE, OTHER_REASON and
        // INFO_NUM on the line row unchanged; the INFO_NUM is written only to the handover row.
        builder.append("UPDATE LOCAL_DIST_LINE SET ").append("REC_ARRIVE_TIME").append(" = '").append(arriveTime).append("',")
                .append("REC_LEAVE_TIME").append(" = '").append(leaveTime).append("',")
                .append("EXP_SIGN_REASON").append(" = '").append(expSignReason).append("',")
                .append("UNLOAD_LON").append(" = '").append(unloadLon).append("',")
                .append("UNLOAD_LAT").append(" = '").append(unloadLat).append("',")
                .append("UNLOAD_DISTANCE").append(" = '").append(unloadDistance).append("',")
                .append("HANDOVER_TIME").append(" = '").append(handoverTime).append("',")
                .append("IS_RECEIVED").append(" = '").append("05").append("',")
                .append("DLVMAN_ID").append(" = '").append(dlvmanId).append("',")
                .append("DLVMAN_NAME").append(" = '").append(dlvmanName).append("',")
                .append("UPLOAD_STATUS").append(" = '").append("1").append("'")
                .append(" WHERE ").append("CO_NUM").append(" = '").append(custDetail.getCoNum()).append("'")
                .append(" AND ").append("CUST_ID").append(" = '").append(custDetail.getCustId()).append("'");
        // The SQL text is built before the try block. Only executing the statements can fail into
        // the rollback path.
        String strLine = builder.toString();
        try {
            dbHelper.setDescription(TAG, "调换更新LOCAL_DIST_LINE表").execSQL(strLine);
            builder = new StringBuilder();
            // RETURN_QTY is blanked for all items of the order first, so items missing from
            // itemList end with no return quantity.
            builder.append("UPDATE LOCAL_DIST_ITEM SET ").append("RETURN_QTY").append(" = '").append("").append("'")
                    .append(" WHERE ").append("DIST_NUM").append(" = '").append(distNum).append("'")
                    .append("  AND ").append("CO_NUM").append(" = '").append(custDetail.getCoNum()).append("'")
                    .append(" AND ").append("CUST_ID").append(" = '").append(custDetail.getCustId()).append("'").append(" ");
            String updateItemList = builder.toString();
            dbHelper.execSQL(updateItemList);
            // Each listed item gets its return quantity and UPLOAD_STATUS '1', matched by ITEM_ID,
            // CO_NUM and CUST_ID.
            for (TobaccoItem item : itemList) {
                builder = new StringBuilder();
                builder.append("UPDATE LOCAL_DIST_ITEM SET ").append("RETURN_QTY").append(" = '")
                        .append(item.getReturnQtyBar()).append("' ");
                builder.append(" , ").append("UPLOAD_STATUS").append(" = '").append("1").append("'");
                builder.append(" WHERE ").append("ITEM_ID").append(" = '").append(item.getItemId()).append("' ");
                builder.append(" AND ").append("CO_NUM").append(" = '").append(custDetail.getCoNum())
                        .append("' AND ").append("CUST_ID").append(" = '").append(custDetail.getCustId())
                        .append("' ");
                String item_strSql = builder.toString();
                dbHelper.execSQL(item_strSql);
            }
            ContentValues cv = new ContentValues();
            cv.put("LOG_ID", logId);
            cv.put("OUT_DIST_NUM", distNum);
            cv.put("CO_NUM", custDetail.getCoNum());
            cv.put("CUST_ID", custDetail.getCustId());
            cv.put("IS_RECEIVED", "05");
            cv.put("REC_ARRIVE_TIME", arriveTime);
            cv.put("REC_LEAVE_TIME", leaveTime);
            cv.put("HANDOVER_TIME", String.valueOf(handoverTime));
            cv.put("EXP_SIGN_REASON", expSignReason);
            cv.put("UNLOAD_LON", unloadLon);
            cv.put("UNLOAD_LAT", unloadLat);
            cv.put("UNLOAD_DISTANCE", unloadDistance);
            cv.put("DLVMAN_ID", dlvmanId);
            cv.put("DLVMAN_NAME", dlvmanName);
            cv.put("INFO_NUM", infoNum);
            cv.put("UPLOAD_STATUS", "1");
            dbHelper.setDescription(TAG, "调换写入配送交接记录表").insert("LOCAL_DIST_LINE_HANDOVER", null, cv);
            cv.clear();
            dbHelper.setTransactionSuccessful();
        } catch (Exception ex) {
            AppLogger.logException(TAG, "异常签收（退货）更新数据库失败=", ex);
        } finally {
            dbHelper.endTransaction();
        }

        // Sign type is sent as an empty string here, where the exchange and hold paths send "0".
        Map<String, Object> p = buildConfirmParams(distNum, custDetail, "", arriveTime, unloadDistance, unloadLat, unloadLon);
        String optNum = IdGenerator.generate(userId);
        p.put("opt_num", optNum);
        p.put("exp_sign_reason", expSignReason);
        p.put("item_list_str", JSON.toJSONString(itemList));
        p.put("info_num", infoNum);
        p.put("is_received", "05");
        p.put("handover_time", handoverTime);
        Log.i(TAG, "exchangeConfirm: param" + p);
        //1、到货确认
        requestUnloadConfirm(custDetail, p, optNum);
        //2、配送交接记录
        p.put("log_id", logId);
        requestHandoverConfirm(p, optNum, logId);

        // Always code 1, whatever the local write or server replies were, and without the LOG_ID
        // that the other outcome methods return.
        BaseResult result = new BaseResult();
        result.setCode(1);
        return result;
    }

    /**
     * 删除门店照片
     */
    public void deleteCustPhoto(Uri uri) {
        // Removes every LOCAL_CUST_FILE row with this path. Nothing in this method deletes the
        // image file or tells the server.
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ").append("LOCAL_CUST_FILE");
        builder.append(" WHERE ").append("FILE_PATH").append(" = '").append(uri.toString()).append("' ");
        String sql = builder.toString();
        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.setDescription(TAG, "手工删除店面照片").execSQL(sql);
    }

    /**
     * 远程删除门店照片
     */
    public BaseResult deleteCustFileRemote(Map<String, Object> p) {
        // Posts the caller's map unchanged to the shop-photo delete service and returns the reply
        // as is; no local row is touched.
        AppLogger.logInfo(TAG, "deleteCustFileRemote---paramMap -> " + p);
        //调用服务框架接口
        String url = "lmsm-opt-server/app/dlv/custshop/delByFileName";
        BaseResult result = HttpHelper.getProcessor().post(url, p, BaseResult.class);
        return result;
    }

    /**
     * 删除照片
     */
    public void deleteDistPhoto(Uri uri) {
        // Removes every LOCAL_DIST_FILE_LINE row with this path, including rows linked to several
        // orders; the file on disk is left in place.
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ").append("LOCAL_DIST_FILE_LINE");
        builder.append(" WHERE ").append("FILE_PATH").append(" = '").append(uri.toString()).append("' ");
        String sql = builder.toString();
        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.setDescription(TAG, "手工删除照片").execSQL(sql);
    }

    /**
     * 远程删除照片
     */
    public BaseResult deleteFileRemote(Map<String, Object> p) {
        // Posts the caller's map unchanged to the dist-file delete service; the caller decides
        // what to do with the reply.
        AppLogger.logInfo(TAG, "deleteFileRemote---paramMap -> " + p);
        //调用服务框架接口
        String url = "lmsm-opt-server/app/dlv/uploadfile/delByFileName";
        BaseResult result = HttpHelper.getProcessor().post(url, p, BaseResult.class);
        return result;
    }

    /**
     * 确认调换
     */
    public String confirmExchange(String distNum, CustDetail custDetail, String arriveTime, String expSignReason, List<TobaccoItem> itemList, String unloadDistance, String unloadLon, String unloadLat, String otherReason) {
        // Records an exchange (IS_RECEIVED '03') with per-item exchange quantities. It sends both
        // requests on the calling thread and returns the LOG_ID.
        String leaveTime = DateUtil.formatCurrentDate("yyyyMMddHHmmss");
        int handoverTime = DateUtil.getSecondsBetween(arriveTime, "yyyyMMddHHmmss", leaveTime, "yyyyMMddHHmmss");
        //日志号
        String logId = IdGenerator.randomId(30);
        //异常原因编号
        String infoNum = IdGenerator.randomId(30);
        //更新配送单
        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.beginTransaction();
        //更新本地客户信息
        StringBuilder builder = new StringBuilder();
        // Same column set as the rejection hold, including OTHER_REASON, SIGN_TYPE '0' and the new
        // INFO_NUM, but with the exchange code.
        builder.append("UPDATE LOCAL_DIST_LINE SET ").append("REC_ARRIVE_TIME").append(" = '").append(arriveTime).append("',")
                .append("REC_LEAVE_TIME").append(" = '").append(leaveTime).append("',")
                .append("EXP_SIGN_REASON").append(" = '").append(expSignReason).append("',")
                .append("OTHER_REASON").append(" = '").append(otherReason).append("',")
                .append("UNLOAD_LON").append(" = '").append(unloadLon).append("',")
                .append("UNLOAD_LAT").append(" = '").append(unloadLat).append("',")
                .append("UNLOAD_DISTANCE").append(" = '").append(unloadDistance).append("',")
                .append("HANDOVER_TIME").append(" = '").append(handoverTime).append("',")
                .append("IS_RECEIVED").append(" = '").append("03").append("',")
                .append("DLVMAN_ID").append(" = '").append(dlvmanId).append("',")
                .append("DLVMAN_NAME").append(" = '").append(dlvmanName).append("',")
                .append("UPLOAD_STATUS").append(" = '").append("1").append("',")
                .append("SIGN_TYPE").append(" = '").append("0").append("',")
                .append("INFO_NUM").append(" = '").append(infoNum).append("'")
                .append(" WHERE ").append("CO_NUM").append(" = '").append(custDetail.getCoNum()).append("'")
                .append(" AND ").append("CUST_ID").append(" = '").append(custDetail.getCustId()).append("'");
        String strLine = builder.toString();
        try {
            dbHelper.setDescription(TAG, "调换更新LOCAL_DIST_LINE表").execSQL(strLine);
            // Blanks EXCHANGE_QTY for every item of the order before the per-item values are
            // written, so unlisted items end empty.
            dbHelper.execSQL("UPDATE LOCAL_DIST_ITEM SET EXCHANGE_QTY = '' WHERE DIST_NUM = '" + distNum + "'  AND CO_NUM = '" + custDetail.getCoNum() + "' AND CUST_ID = '" + custDetail.getCustId() + "' ");
            // Each listed item gets its exchange quantity and UPLOAD_STATUS '1', matched by
            // ITEM_ID, CO_NUM and CUST_ID.
            for (TobaccoItem item : itemList) {
                builder = new StringBuilder();
                builder.append("UPDATE LOCAL_DIST_ITEM SET ").append("EXCHANGE_QTY").append(" = '")
                        .append(item.getExchangeQtyBar()).append("' ");
                builder.append(" , ").append("UPLOAD_STATUS").append(" = '").append("1").append("'");
                builder.append(" WHERE ").append("ITEM_ID").append(" = '").append(item.getItemId()).append("' ");
                builder.append(" AND ").append("CO_NUM").append(" = '").append(custDetail.getCoNum()).
                        append("' AND ").append("CUST_ID").append(" = '").append(custDetail.getCustId()).
                        append("' ");
                String updateItemSql = builder.toString();
                dbHelper.execSQL(updateItemSql);
            }
            ContentValues cv = new ContentValues();
            cv.put("LOG_ID", logId);
            cv.put("OUT_DIST_NUM", distNum);
            cv.put("CO_NUM", custDetail.getCoNum());
            cv.put("CUST_ID", custDetail.getCustId());
            cv.put("IS_RECEIVED", "03");
            cv.put("REC_ARRIVE_TIME", arriveTime);
            cv.put("REC_LEAVE_TIME", leaveTime);
            cv.put("HANDOVER_TIME", String.valueOf(handoverTime));
            cv.put("EXP_SIGN_REASON", expSignReason);
            cv.put("OTHER_REASON", otherReason);
            cv.put("UNLOAD_LON", unloadLon);
            cv.put("UNLOAD_LAT", unloadLat);
            cv.put("UNLOAD_DISTANCE", unloadDistance);
            cv.put("SIGN_TYPE", "0");
            cv.put("DLVMAN_ID", dlvmanId);
            cv.put("DLVMAN_NAME", dlvmanName);
            cv.put("INFO_NUM", infoNum);
            cv.put("UPLOAD_STATUS", "1");
            dbHelper.setDescription(TAG, "调换写入配送交接记录表").insert("LOCAL_DIST_LINE_HANDOVER", null, cv);
            cv.clear();
            dbHelper.setTransactionSuccessful();
        } catch (Exception ex) {
            AppLogger.logException(TAG, "异常签收（调换）更新数据库失败=", ex);
        } finally {
            dbHelper.endTransaction();
        }
        // Sign type "0" matches the value stored locally; exp_sign_reason, other_reason and the
        // item JSON follow in the same map.
        Map<String, Object> p = buildConfirmParams(distNum, custDetail, "0", arriveTime, unloadDistance, unloadLat, unloadLon);
        String optNum = IdGenerator.generate(userId);
        p.put("opt_num", optNum);
        p.put("exp_sign_reason", expSignReason);
        p.put("other_reason", otherReason);
        p.put("item_list_str", JSON.toJSONString(itemList));
        p.put("info_num", infoNum);
        p.put("is_received", "03");
        p.put("handover_time", handoverTime);
        Log.i(TAG, "exchangeConfirm: param" + p);
        //1、到货确认
        requestUnloadConfirm(custDetail, p, optNum);
        //2、配送交接记录
        p.put("log_id", logId);
        requestHandoverConfirm(p, optNum, logId);
        return logId;
    }

    /**
     * 获取订单信息
     */
    public CoDetail queryCoDetail(String distNum, String coNum) {
        // Loads one order's header fields and splits its item quantity into normal and abnormal
        // totals with a single grouped query.
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT LDL.").append("CUST_NAME").append(",").append(" LDL.").append("MANAGER")
                .append(", LDL.").append("CUST_ID").append(", LDL.").append("LICENSE_CODE")
                .append(", LDL.").append("RECEIVE_TEL").append(", LDL.").append("RECEIVE_TEL2")
                .append(", LDL.").append("IS_RECEIVED").append(", LDL.").append("LONGITUDE")
                .append(", LDL.").append("LATITUDE").append(", LDL.").append("ADDR")
                .append(", LDL.").append("PAY_STATUS").append(", LDL.").append("PAY_TYPE")
                .append(", LDL.").append("QTY_BAR").append(", LDL.").append("AMT_AR")
                .append(", LDL.").append("QTY_PACK").append(", LDL.").append("SIGN_TYPE")
                .append(", LDL.").append("CUST_SEG");
        // Items flagged '0', null or empty count as normal and '1' as abnormal; any other flag
        // counts in neither. For example, items of 10 ('0'), 5 (null) and 3 ('1') give NORMAL_QTY
        // 15 and ABNORMAL_QTY 3.
        builder.append(",SUM( CASE WHEN LDI.").append("IS_ABNORMAL").append(" = '0' OR LDI.")
                .append("IS_ABNORMAL").append(" IS NULL OR LDI.").append("IS_ABNORMAL").append(" = '' THEN QTY ELSE 0 END) NORMAL_QTY");
        builder.append(",SUM( CASE WHEN LDI.").append("IS_ABNORMAL").append(" = '1' THEN QTY ELSE 0 END) ABNORMAL_QTY");
        builder.append(" FROM ").append("LOCAL_DIST_LINE LDL ");
        // The LEFT JOIN keeps an order that has no items. Its QTY is then null, so SUM gives a
        // null NORMAL_QTY while ABNORMAL_QTY sums the ELSE 0 branch to 0.
        builder.append(" LEFT JOIN ").append("LOCAL_DIST_ITEM LDI ").append("ON ");
        builder.append("LDL").append(".").append("CO_NUM").append(" = ").append("LDI").append(".").append("CO_NUM");
        builder.append(" AND LDI.DIST_NUM = LDL.DIST_NUM");
        builder.append(" WHERE LDL.").append("DIST_NUM").append(" = '").append(distNum).append("'");
        builder.append(" AND LDL.").append("CO_NUM").append(" = '").append(coNum).append("' ");
        builder.append(" GROUP BY ");
        builder.append("LDL.").append("CUST_NAME");
        builder.append(" ,LDL.").append("MANAGER");
        builder.append(" ,LDL.").append("CUST_ID");
        builder.append(" ,LDL.").append("LICENSE_CODE");
        builder.append(" ,LDL.").append("RECEIVE_TEL");
        builder.append(" ,LDL.").append("RECEIVE_TEL2");
        builder.append(" ,LDL.").append("LONGITUDE");
        builder.append(" ,LDL.").append("LATITUDE");
        builder.append(" ,LDL.").append("PAY_STATUS");
        builder.append(" ,LDL.").append("ADDR");
        builder.append(" ,LDL.").append("SIGN_TYPE");
        builder.append(" ,LDL.").append("CUST_SEG");
        String sql = builder.toString();
        Cursor cursor = DBHelper.getInstance().setDescription(TAG, "获取订单明细").query(sql);
        CoDetail detail = new CoDetail();
        cursor.moveToFirst();
        // Each row overwrites the same object, so the last group wins. When no line row matches,
        // an empty CoDetail with default fields is returned.
        while (!cursor.isAfterLast()) {
            detail.setCustName(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
            detail.setManager(cursor.getString(cursor.getColumnIndex("MANAGER")));
            detail.setCustId(cursor.getString(cursor.getColumnIndex("CUST_ID")));
            detail.setIsReceived(cursor.getString(cursor.getColumnIndex("IS_RECEIVED")));
            detail.setLicenseCode(cursor.getString(cursor.getColumnIndex("LICENSE_CODE")));
            detail.setReceiveTel(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL")));
            detail.setReceiveTel2(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL2")));
            detail.setLongitude(cursor.getDouble(cursor.getColumnIndex("LONGITUDE")));
            detail.setLatitude(cursor.getDouble(cursor.getColumnIndex("LATITUDE")));
            detail.setAddress(cursor.getString(cursor.getColumnIndex("ADDR")));
            detail.setQtyBar(cursor.getString(cursor.getColumnIndex("QTY_BAR")));
            detail.setAmtAr(cursor.getDouble(cursor.getColumnIndex("AMT_AR")));
            detail.setQtyPack(cursor.getString(cursor.getColumnIndex("QTY_PACK")));
            detail.setPayStatus(cursor.getString(cursor.getColumnIndex("PAY_STATUS")));
            detail.setPayType(cursor.getString(cursor.getColumnIndex("PAY_TYPE")));
            detail.setSignType(cursor.getString(cursor.getColumnIndex("SIGN_TYPE")));
            detail.setNormalQtyBar(cursor.getString(cursor.getColumnIndex("NORMAL_QTY")));
            detail.setAbnormalQtyBar(cursor.getString(cursor.getColumnIndex("ABNORMAL_QTY")));
            detail.setCustSeg(cursor.getString(cursor.getColumnIndex("CUST_SEG")));
            cursor.moveToNext();
        }
        cursor.close();
        return detail;
    }

    /**
     * 退货照片查询
     */
    public List<Photo> queryReturnPhotos(String distNum, String coNum, boolean abnormal, String custId) {
        // Returns the handover photos (FILE_TYPE '0') of one order and customer; the abnormal flag
        // does not affect the query.
        DBHelper dbHelper = DBHelper.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append("FILE_PATH");
        builder.append(" FROM ").append("LOCAL_DIST_FILE_LINE");
        builder.append(" WHERE ").append("DIST_NUM").append(" = '").append(distNum).append("'");
        builder.append(" AND ").append("CO_NUM").append(" = '").append(coNum).append("'");
        builder.append("  AND ").append("CUST_ID").append(" = '").append(custId).append("'");
        builder.append(" AND ").append("FILE_TYPE").append(" = '").append("0").append("'");
        String sql = builder.toString();
        Cursor cursor = dbHelper.setDescription(TAG, "获取退货照片").query(sql);
        List<Photo> data = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Photo photo = new Photo();
            String uri = cursor.getString(cursor.getColumnIndex("FILE_PATH"));
            photo.setUri(Uri.parse(uri));
            data.add(photo);
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * 订单明细查询
     */
    public List<CoDetail> queryCoDetails(String DistNum, String coNumStr) {
        // Runs queryCoDetail once per non-empty order number and keeps the input order. For
        // example, "C1,,C2" yields two entries.
        List<CoDetail> coDetails = new ArrayList<>();
        String[] coNumArray = coNumStr.split(",");
        if (coNumArray != null && coNumArray.length > 0) {
            for (int i = 0; i < coNumArray.length; i++) {
                if (StringUtils.isNotEmpty(coNumArray[i])) {
                    coDetails.add(queryCoDetail(DistNum, coNumArray[i]));
                }
            }
        }
        return coDetails;
    }

    /**
     * 根据订单号查询所有商户信息
     */
    public List<CustDetail> queryCustDetails(String distNum, String coNumStr) {
        //一个订单的情况
        String strCoNums = "";
        // Builds the same quoted IN list as queryPhotos.
        if (coNumStr.contains(",")) {
            String[] coNumArray = coNumStr.split(",");
            for (String co : coNumArray) {
                strCoNums += "'" + co + "',";
            }
            strCoNums = strCoNums.substring(0, strCoNums.length() - 1);
        } else {
            strCoNums = "'" + coNumStr + "'";
        }

        StringBuilder builder = new StringBuilder();
        // Quantities and amounts are summed per group and SEQ takes the lowest value. Several line
        // rows with the same order, customer and point fields therefore come back as one
        // CustDetail.
        builder.append("SELECT ").append("LDL.OPT_NUM").append(",").append("LD.RUT_NAME").append(",")
                .append("LDL.CUST_NAME").append(",").append("LDL.DIST_NUM").append(",")
                .append("LDL.MANAGER").append(",").append("LDL.INFO_NUM").append(",")
                .append("LDL.REAL_INFO_NUM").append(",").append("LDL.SECOND_DELIVER_TYPE").append(",")
                .append("LDL.REAL_DIST_NUM").append(",").append("LDL.CUST_ID").append(",")
                .append("MIN(LDL.SEQ) SEQ").append(",").append("LDL.CO_NUM").append(",")
                .append("LDL.BUSI_TYPE").append(",").append("LDL.LICENSE_CODE").append(",")
                .append("LDL.RECEIVE_TEL").append(",").append("LDL.RECEIVE_TEL2").append(",")
                .append("LDL.IS_RECEIVED").append(",").append("LDL.LONGITUDE").append(",")
                .append("LDL.LATITUDE").append(",").append("LDL.ADDR").append(",")
                .append("LDL.PAY_STATUS").append(",").append("LDL.CARD_UID").append(",")
                .append("LDL.IS_NEW_CUST").append(",").append("SUM(LDL.QTY_BAR) QTY_BAR ").append(",")
                .append("SUM(LDL.AMT_AR) AMT_AR ").append(",").append("SUM(LDL.AMT_OR) AMT_OR ").append(",")
                .append("SUM(LDL.PAY_AMT) PAY_AMT ").append(",").append("SUM(LDL.QTY_PACK) QTY_PACK ").append(",")
                .append("LDP.POINT_TYPE").append(",").append("LDP.REF_ID").append(",")
                .append("LDL.POINT_ID");
        builder.append(" FROM ").append("LOCAL_DIST_LINE LDL ");
        // Both joins are LEFT joins, so a line without a point or dist record still appears, with
        // POINT_TYPE, REF_ID and RUT_NAME empty.
        builder.append(" LEFT JOIN ").append("LOCAL_DIST_POINT LDP");
        builder.append(" ON ").append("LDP").append(".").append("POINT_ID").append(" = ")
                .append("LDL").append(".").append("POINT_ID");
        builder.append(" LEFT JOIN ").append("LOCAL_DIST LD");
        builder.append(" ON ").append("LD").append(".").append("DIST_NUM").append(" = ")
                .append("LDL").append(".").append("DIST_NUM");
        builder.append(" WHERE LDL.").append("DIST_NUM").append(" = '").append(distNum).append("'");
        builder.append(" AND LDL.").append("CO_NUM").append(" IN (").append(strCoNums).append(") ");
        builder.append(" GROUP BY ");
        builder.append("LDL.").append("CUST_NAME");
        builder.append(" ,LDL.").append("MANAGER");
        builder.append(" ,LDL.").append("DIST_NUM");
        builder.append(" ,LDL.").append("CUST_ID");
        builder.append(" ,LDL.").append("CO_NUM");
        builder.append(" ,LDL.").append("LICENSE_CODE");
        builder.append(" ,LDL.").append("RECEIVE_TEL");
        builder.append(" ,LDL.").append("RECEIVE_TEL2");
        builder.append(" ,LDL.").append("LONGITUDE");
        builder.append(" ,LDL.").append("LATITUDE");
        builder.append(" ,LDL.").append("PAY_STATUS");
        builder.append(" ,LDL.").append("INFO_NUM");
        builder.append(" ,LDL.").append("REAL_INFO_NUM");
        builder.append(" ,LDL.").append("SECOND_DELIVER_TYPE");
        builder.append(" ,LDL.").append("REAL_DIST_NUM");
        builder.append(" ,LDL.").append("ADDR");
        builder.append(" ,LDL.").append("CARD_UID");
        builder.append(" ,LDL.").append("IS_NEW_CUST");
        builder.append(" ,LDP.").append("POINT_TYPE");
        builder.append(" ,LDP.").append("REF_ID");
        builder.append(" ,LDL.").append("POINT_ID");
        String sql = builder.toString();
        Cursor cursor = DBHelper.getInstance().setDescription(TAG, "获取零售户明细").query(sql);
        List<CustDetail> data = new ArrayList<>();
        cursor.moveToFirst();
        // Every selected column is copied, including OPT_NUM, which requestUnloadConfirm later
        // uses to find the line row.
        while (!cursor.isAfterLast()) {
            CustDetail detail = new CustDetail();
            detail.setOptNum(cursor.getString(cursor.getColumnIndex("OPT_NUM")));
            detail.setRutName(cursor.getString(cursor.getColumnIndex("RUT_NAME")));
            detail.setDistNum(cursor.getString(cursor.getColumnIndex("DIST_NUM")));
            detail.setCustName(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
            detail.setManager(cursor.getString(cursor.getColumnIndex("MANAGER")));
            detail.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));
            detail.setCustId(cursor.getString(cursor.getColumnIndex("CUST_ID")));
            detail.setCoNum(cursor.getString(cursor.getColumnIndex("CO_NUM")));
            detail.setIsReceived(cursor.getString(cursor.getColumnIndex("IS_RECEIVED")));
            detail.setLicenseCode(cursor.getString(cursor.getColumnIndex("LICENSE_CODE")));
            detail.setReceiveTel(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL")));
            detail.setReceiveTel2(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL2")));
            detail.setLongitude(cursor.getDouble(cursor.getColumnIndex("LONGITUDE")));
            detail.setLatitude(cursor.getDouble(cursor.getColumnIndex("LATITUDE")));
            detail.setAddress(cursor.getString(cursor.getColumnIndex("ADDR")));
            detail.setQtyBar(cursor.getString(cursor.getColumnIndex("QTY_BAR")));
            detail.setAmtAr(cursor.getDouble(cursor.getColumnIndex("AMT_AR")));
            detail.setAmtOr(cursor.getDouble(cursor.getColumnIndex("AMT_OR")));
            detail.setPayAmt(cursor.getDouble(cursor.getColumnIndex("PAY_AMT")));
            detail.setQtyPack(cursor.getString(cursor.getColumnIndex("QTY_PACK")));
            detail.setPayStatus(cursor.getString(cursor.getColumnIndex("PAY_STATUS")));
            detail.setInfoNum(cursor.getString(cursor.getColumnIndex("INFO_NUM")));
            detail.setRealInfoNum(cursor.getString(cursor.getColumnIndex("REAL_INFO_NUM")));
            detail.setRealDistNum(cursor.getString(cursor.getColumnIndex("REAL_DIST_NUM")));
            detail.setSecondDeliverType(cursor.getString(cursor.getColumnIndex("SECOND_DELIVER_TYPE")));
            detail.setCardUid(cursor.getString(cursor.getColumnIndex("CARD_UID")));
            detail.setIsNewCust(cursor.getString(cursor.getColumnIndex("IS_NEW_CUST")));
            detail.setPointId(cursor.getString(cursor.getColumnIndex("POINT_ID")));
            detail.setPointType(cursor.getString(cursor.getColumnIndex("POINT_TYPE")));
            detail.setPointRefId(cursor.getString(cursor.getColumnIndex("REF_ID")));
            detail.setBusiType(cursor.getString(cursor.getColumnIndex("BUSI_TYPE")));
            data.add(detail);
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    public CustResponse queryCustStatus(String custId) {
        // Asks the server for the customer's status by cust_id and returns the parsed reply
        // without touching local tables.
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("cust_id", custId);
        //调用服务框架接口
        String url = "lmsm-opt-server/app/dlv/custstatus/getStatus";
        CustResponse response = HttpHelper.getProcessor().post(url, p, CustResponse.class);
        return response;
    }

    /**
     * 查询配送点信息
     */
    public DistPoint queryDistPoint(String distNum, String pointId) {
        // Summarises one delivery point of a dist: its location, the lowest stop sequence and the
        // order numbers served there.
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append("LDP").append(".").append("POINT_ID").append(",").append("LDP")
                .append(".").append("POINT_TYPE").append(",").append(" LDP").append(".").append("POINT_ADDR")
                .append(",").append("LDP").append(".").append("POINT_NAME").append(",").append("LDP").append(".")
                .append("POINT_LONGITUDE").append(", ").append("LDP").append(".").append("POINT_LATITUDE")
                .append(",").append("CASE WHEN ").append("LDP").append(".").append("POINT_TYPE")
                .append(" IN('10','20') THEN ").append("LDL").append(".").append("RECEIVE_TEL").append(" END RECEIVE_TEL")
                .append(", ").append("CASE WHEN ").append("LDP").append(".").append("POINT_TYPE")
                .append(" IN('10','20') THEN ").append("LDL").append(".").append("RECEIVE_TEL2")
                .append(" END RECEIVE_TEL2").append(",").append("MIN(LDL.SEQ) SEQ").append(",")
                .append("GROUP_CONCAT(").append("LDL.CO_NUM").append(") CO_NUMS");
        builder.append(" FROM ").append("LOCAL_DIST_LINE LDL ");
        builder.append(" LEFT JOIN ").append("LOCAL_DIST_POINT LDP ");
        builder.append("ON ").append("LDL").append(".").append("POINT_ID").append(" = ").append("LDP")
                .append(".").append("POINT_ID");
        builder.append(" WHERE LDL.").append("DIST_NUM").append(" = '").append(distNum).append("'");
        builder.append("  AND LDL.").append("POINT_ID").append(" = '").append(pointId).append("'");
        builder.append(" GROUP BY ").append("LDP").append(".").append("POINT_ID").append(" ")
                .append(",").append("LDP").append(".").append("POINT_NAME").append(" ")
                .append(",").append("LDP").append(".").append("POINT_TYPE").append(" ")
                .append(",").append("LDP").append(".").append("POINT_ADDR")
        ;
        String sql = builder.toString();
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.setDescription(TAG, "查询配送点信息").query(sql);
        List<DistPoint> dataList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DistPoint data = new DistPoint();
            data.setPointId(cursor.getString(cursor.getColumnIndex("POINT_ID")));
            data.setPointAddr(cursor.getString(cursor.getColumnIndex("POINT_ADDR")));
            data.setPointName(cursor.getString(cursor.getColumnIndex("POINT_NAME")));
            data.setPointType(cursor.getString(cursor.getColumnIndex("POINT_TYPE")));
            data.setPointLon(cursor.getDouble(cursor.getColumnIndex("POINT_LONGITUDE")));
            data.setPointLat(cursor.getDouble(cursor.getColumnIndex("POINT_LATITUDE")));
            data.setReceiveTel(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL")));
            data.setReceiveTel2(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL2")));
            data.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));
            data.setCoNums(cursor.getString(cursor.getColumnIndex("CO_NUMS")));
            dataList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        // Only the first row is used. When the point has no lines, an empty DistPoint comes back
        // rather than null.
        return dataList.size() > 0 ? dataList.get(0) : new DistPoint();
    }

    /**
     * 调换照片查询
     */
    public List<Photo> queryExchangePhotos(String distNum, String coNum, String custId) {
        // Same query as queryReturnPhotos: handover photos (FILE_TYPE '0') of one order and
        // customer.
        DBHelper dbHelper = DBHelper.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append("FILE_PATH");
        builder.append(" FROM ").append("LOCAL_DIST_FILE_LINE");
        builder.append(" WHERE ").append("DIST_NUM").append(" = '").append(distNum).append("'");
        builder.append(" AND ").append("CO_NUM").append(" = '").append(coNum).append("'");
        builder.append("  AND ").append("CUST_ID").append(" = '").append(custId).append("'");
        builder.append(" AND ").append("FILE_TYPE").append(" = '").append("0").append("'");
        String sql = builder.toString();
        Cursor cursor = dbHelper.setDescription(TAG, "获取调换照片").query(sql);
        List<Photo> data = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Photo photo = new Photo();
            String uri = cursor.getString(cursor.getColumnIndex("FILE_PATH"));
            photo.setUri(Uri.parse(uri));
            data.add(photo);
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * 根据指纹信息查找指纹ID
     *
     * @param custId      客户编号
     * @param fingerprint 指纹信息
     * @return 返回匹配成功的指纹ID
     */
    public String verifyFingerprint(String custId, byte[] fingerprint) {
        // Compares a captured fingerprint with each stored template of the customer and returns
        // the FINGER_ID of the first match, or an empty string.
        DBHelper dbHelper = DBHelper.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append("FINGER_ID").append(",").append("FINGER_INFO")
                .append(" FROM ").append("LOCAL_CUST_FINGER")
                .append(" WHERE ").append("CUST_ID").append(" = '").append(custId).append("' ")
                .append(" ORDER BY ").append("FINGER_ID").append(" ASC ");
        String sql = builder.toString();
        Cursor cursor = dbHelper.setDescription(TAG, "查询指纹").query(sql);
        String fingerId = "";
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            //指纹ID
            fingerId = cursor.getString(cursor.getColumnIndex("FINGER_ID"));
            //指纹信息
            String fingerInfo = cursor.getString(cursor.getColumnIndex("FINGER_INFO"));
            //二进制化
            byte[] bFingerInfo = HexUtil.decodeHex(fingerInfo);
            //指纹匹配判定
            FingerprintDeviceManager manager = FingerprintDeviceManager.getInstance(application);
            int result = manager.getDockManager().fpVerify(fingerprint, bFingerInfo);
            // The code treats a verify result of 0 as a match and stops scanning.
            if (result == 0) {
                break;
            }
            // Clearing the id after each non-match ensures that a full scan without a match
            // returns "" rather than the last id read.
            fingerId = "";
            cursor.moveToNext();
        }
        cursor.close();
        return fingerId;
    }

    /**
     * 获取交接记录
     *
     * @param refId 订单号
     * @return 交接记录
     */
    public List<HandoverRecord> queryHandoverRecords(String refId) {
        // Lists the handover history of one order, newest first.
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append("REC_LEAVE_TIME")
                .append(", ").append("DLVMAN_NAME")
                .append(", ").append("SIGN_TYPE")
                .append(", ").append("IS_RECEIVED")
                .append(", ").append("UNLOAD_DISTANCE")
                .append(" FROM ").append("LOCAL_DIST_LINE_HANDOVER")
                .append(" WHERE ").append("CO_NUM").append(" = '").append(refId).append("'")
                .append(" ORDER BY ").append("REC_LEAVE_TIME").append(" DESC");
        String sql = builder.toString();
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.setDescription(TAG, "获取交接记录").query(sql);
        List<HandoverRecord> dataList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HandoverRecord handoverRecord = new HandoverRecord();
            handoverRecord.setTime(cursor.getString(cursor.getColumnIndex("REC_LEAVE_TIME")));
            handoverRecord.setDistance(cursor.getString(cursor.getColumnIndex("UNLOAD_DISTANCE")));
            handoverRecord.setType(cursor.getString(cursor.getColumnIndex("SIGN_TYPE")));//交接方式
            handoverRecord.setUser(cursor.getString(cursor.getColumnIndex("DLVMAN_NAME")));
            handoverRecord.setIsReceived(cursor.getString(cursor.getColumnIndex("IS_RECEIVED")));
            dataList.add(handoverRecord);
            cursor.moveToNext();
        }
        cursor.close();
        return dataList;
    }

    /**
     * 查询操作类型
     *
     * @param operationTypeStr 操作类型（逗号分割）
     * @param refId            引用编号
     */
    public List<String> queryOperationTypes(String operationTypeStr, String refId) {
        // Builds a quoted IN list. For example, "PAY,SIGN" becomes 'PAY','SIGN'; an empty input
        // still yields one empty entry, giving ''.
        String[] operationTypeArray = operationTypeStr.split(",");
        String strOperationTypes = "";
        for (String operationType : operationTypeArray) {
            strOperationTypes += "'" + operationType + "',";
        }
        // Removes the trailing comma left by the loop.
        if (!strOperationTypes.isEmpty()) {
            strOperationTypes = strOperationTypes.substring(0, strOperationTypes.length() - 1);
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append("*");
        builder.append(" FROM ").append("LOCAL_RECORD_LOG");
        builder.append(" WHERE ").append("REF_ID").append(" = '").append(refId).append("'");
        builder.append(" AND ").append("OPERATION_TYPE")
                .append(" IN(").append(strOperationTypes).append(")");
        String sql = builder.toString();
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.query(sql);
        List<String> operationTypes = new ArrayList<>();
        cursor.moveToFirst();
        // One entry is added per matching log row, so a type logged twice appears twice.
        while (!cursor.isAfterLast()) {
            String operationType = cursor.getString(cursor.getColumnIndex("OPERATION_TYPE"));
            operationTypes.add(operationType);
            cursor.moveToNext();
        }
        cursor.close();
        return operationTypes;
    }

    /**
     * 查询促销品列表
     *
     * @param distNum 配送单号
     * @param coNums  订单号
     */
    public List<PromoItem> queryPromoItems(String distNum, String coNums) {
        //一个订单的情况
        String strCoNums = "";
        // Same quoted IN list as the other order queries.
        if (coNums.contains(",")) {
            String[] coNumArray = coNums.split(",");
            for (String co : coNumArray) {
                strCoNums += "'" + co + "',";
            }
            strCoNums = strCoNums.substring(0, strCoNums.length() - 1);
        } else {
            strCoNums = "'" + coNums + "'";
        }

        StringBuilder builder = new StringBuilder();
        // No grouping is applied, so a promo item present on two orders appears once per row.
        builder.append("SELECT ").append("PROMOITEM_NAME").append(",")
                .append("PROMOITEM_ID").append(",")
                .append("QTY").append(" FROM ")
                .append("LOCAL_PROMOCO").append(" WHERE ")
                .append("DIST_NUM").append(" = '").append(distNum).append("' AND ")
                .append("CO_NUM").append(" IN( ").append(strCoNums).append(") ");
        String sql = builder.toString();
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.setDescription(TAG, "获取促销品列表").query(sql);
        List<PromoItem> dataList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PromoItem data = new PromoItem();
            data.setPromoItemId(cursor.getString(cursor.getColumnIndex("PROMOITEM_ID")));
            data.setPromoItemName(cursor.getString(cursor.getColumnIndex("PROMOITEM_NAME")));
            data.setQty(cursor.getString(cursor.getColumnIndex("QTY")));
            dataList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        return dataList;
    }

    /**
     * 获取店面照片列表
     */
    public List<String> queryCustShopsByFileNames(String custId, String fileNames) {
        // Asks the server which of the given file names exist for the customer. Any reply code
        // other than 1 gives an empty list instead of an error.
        BaseStrListResult result;
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("file_names", fileNames);
        p.put("cust_id", custId);
        //调用服务框架接口
        String url = "lmsm-opt-server/app/dlv/custshop/getCustShopListByFileName";
        result = HttpHelper.getProcessor().post(url, p, BaseStrListResult.class);
        if (result.getCode() == 1) {
            return result.getData();
        }
        return new ArrayList<>();
    }

    /**
     * 下载客户照片
     */
    public BaseResult downloadCustShops(String custId) {
        // Fetches the customer's shop photos from the server and saves each one under the shop
        // photo directory. Each photo replaces any local row with the same file name.
        BaseResult data = new BaseResult();
        DBHelper dbHelper = DBHelper.getInstance();
        DownloadCustShopResponse result;
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("cust_id", custId);
        //调用服务框架接口
        String url = "lmsm-opt-server/app/dlv/custshop/downloadCustShop";
        result = HttpHelper.getProcessor().post(url, p, DownloadCustShopResponse.class);
        List<CustShop> shops;
        if (result.getCode() == 1) {
            shops = result.getData();
            // A successful reply with no photos is turned into code 2 with a message, and nothing
            // local changes.
            if (!CollectionUtils.isNotEmpty(shops)) {
                data.setCode(2);
                data.setMessage("没有需要更新的店面照片");
                return data;
            }
            for (CustShop shop : shops) {
                // Names that are empty or would resolve outside the shop photo directory are
                // logged and skipped.
                if (!isInShopPhotoDir(shop.getFile_name())) {
                    AppLogger.logInfo(TAG, "店面照片文件名无效 -> " + shop.getFile_name());
                    continue;
                }
                // The existing row is deleted by file name alone, across all customers. Single
                // quotes are doubled for SQL, so o'k.jpg is matched as 'o''k.jpg'.
                dbHelper.execSQL("DELETE FROM LOCAL_CUST_FILE WHERE FILE_NAME = '"
                        + shop.getFile_name().replace("'", "''") + "'");
                ContentValues values = new ContentValues();
                values.put("OPT_NUM", IdGenerator.generate(userId));
                values.put("DOC_ID", shop.getDoc_id());
                values.put("CUST_ID", custId);
                values.put("FILE_NAME", shop.getFile_name());
                values.put("CRT_TIME", DateUtil.formatCurrentDate("yyyyMMddHHmmss"));
                values.put("FILE_TYPE", "01");
                // Status '0' keeps these rows out of uploadCustFiles, and isCustPhotoUploaded
                // reports them as uploaded.
                values.put("UPLOAD_STATUS", "0");
                // The Base64 payload is written to a file named after the server's file name, and
                // the row then points to that file's uri.
                File shopFile = FileUtils.saveBase64ToFile(shop.getFile_str(), shop.getFile_name(), AppConstants.shopPhotoDir);
                Uri shopPhotoUri = Uri.fromFile(shopFile);
                double fileSize = FileUtils.getFileSize(shopPhotoUri, 1);
                values.put("FILE_PATH", shopPhotoUri.toString());
                values.put("FILE_SIZE", fileSize);
                dbHelper.insert("LOCAL_CUST_FILE", null, values);
                values.clear();
            }
        }
        // The server's code and message are passed through. Because there is no transaction, rows
        // written before a failure stay written.
        data.setCode(result.getCode());
        data.setMessage(result.getMessage());
        return data;
    }

    /**
     * Accepts a name only if base/name, after resolving "." and "..", is a path strictly inside
     * the shop photo directory. For example, "a.jpg" passes, while "../a.jpg" or "." fails.
     */
    private static boolean isInShopPhotoDir(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }
        try {
            File base = new File(String.valueOf(AppConstants.shopPhotoDir)).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            // Appending the separator stops a sibling directory whose name starts with the same
            // text from passing the prefix test.
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 获取商品列表
     *
     * @param distNum         配送单号
     * @param coNums          订单号
     * @param onlyAbnormalTip 仅异常标签
     */
    public List<TobaccoItem> queryTobaccoItems(String distNum, String coNums, boolean onlyAbnormalTip) {
        //一个订单的情况
        String strCoNums = "";
        // Same quoted IN list as the other order queries.
        if (coNums.contains(",")) {
            String[] coNumArray = coNums.split(",");
            for (String co : coNumArray) {
                strCoNums += "'" + co + "',";
            }
            strCoNums = strCoNums.substring(0, strCoNums.length() - 1);
        } else {
            strCoNums = "'" + coNums + "'";
        }
        //查询
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append("ITEM_NAME").append(",")
                .append("ITEM_ID").append(",")
                .append("PACK_BAR").append(",")
                .append("SUM(CASE WHEN EXCHANGE_QTY IS NULL OR EXCHANGE_QTY = '' THEN '0' ELSE EXCHANGE_QTY END) ").append(" EXCHANGE_QTY ").append(",")
                .append("SUM(CASE WHEN RETURN_QTY IS NULL OR RETURN_QTY = '' THEN '0' ELSE RETURN_QTY END) ").append(" RETURN_QTY ").append(",")
                .append("PRICE").append(",")
                .append("SUM(QTY) ").append(" QTY ").append(",")
                .append("SUM(AMT) ").append(" AMT ");
        builder.append(" FROM ").append("LOCAL_DIST_ITEM");
        builder.append(" WHERE ").append("DIST_NUM").append(" = '").append(distNum).append("'");
        builder.append(" AND ").append("CO_NUM").append(" IN( ").append(strCoNums).append(") ");
        // When set, only items flagged IS_ABNORMAL '1' are listed.
        if (onlyAbnormalTip) {
            builder.append(" AND ").append("IS_ABNORMAL").append(" = '")
                    .append("1").append("' ");
        }
        // Items are merged across the listed orders by name, id and pack bar; QTY and AMT are
        // totals over those orders.
        builder.append(" GROUP BY ").append("ITEM_NAME")
                .append("          ").append(",").append("ITEM_ID")
                .append("          ").append(",").append("PACK_BAR");
        String sql = builder.toString();
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.setDescription(TAG, "获取商品明细").query(sql);
        List<TobaccoItem> dataList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TobaccoItem item = new TobaccoItem();
            item.setItemId(cursor.getString(cursor.getColumnIndex("ITEM_ID")));
            item.setItemName(cursor.getString(cursor.getColumnIndex("ITEM_NAME")));
            item.setPackBar(cursor.getString(cursor.getColumnIndex("PACK_BAR")));
            item.setQtyBar(cursor.getString(cursor.getColumnIndex("QTY")));
            // The temporary quantity starts as the full quantity, so an untouched item keeps its
            // whole amount when saveRejectionTemp writes TEMP_QTY.
            item.setTempQtyBar(cursor.getString(cursor.getColumnIndex("QTY")));
            item.setAmtSum(cursor.getDouble(cursor.getColumnIndex("AMT")));
            item.setPrice(cursor.getDouble(cursor.getColumnIndex("PRICE")));//单价
            item.setExchangeQtyBar(cursor.getString(cursor.getColumnIndex("EXCHANGE_QTY")));
            item.setReturnQtyBar(cursor.getString(cursor.getColumnIndex("RETURN_QTY")));
            dataList.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return dataList;
    }

    /**
     * 构造进行签收、拒收、调换、退货请求的参数
     *
     * @param distNum 配送单号
     */
    public Map<String, Object> buildConfirmParams(String distNum, CustDetail custDetail, String signType, String arriveTime, String unloadDistance, String unloadLat, String unloadLon) {
        // Builds the request fields shared by the unload and handover requests. Callers then add
        // opt_num, is_received, handover_time and their outcome-specific keys.
        Map<String, Object> p = new HashMap<String, Object>();
        //经度
        BigDecimal lon = new BigDecimal(String.valueOf(unloadLon));
        // Coordinates are rounded half-up to six decimals, so "116.4073975" becomes "116.407398"
        // and "116.4" becomes "116.400000". Text that is not a number throws NumberFormatException
        // after the caller's local transaction has already ended.
        BigDecimal lonScale = lon.setScale(6, RoundingMode.HALF_UP);
        //纬度
        BigDecimal lat = new BigDecimal(String.valueOf(unloadLat));
        BigDecimal latScale = lat.setScale(6, RoundingMode.HALF_UP);
        p.put("rec_arrive_time", arriveTime);
        // The leave time is read again here, so it can differ by a few seconds from the
        // REC_LEAVE_TIME the caller stored locally.
        p.put("rec_leave_time", DateUtil.formatCurrentDate("yyyyMMddHHmmss"));
        p.put("unload_lon", lonScale.toString());
        p.put("unload_lat", latScale.toString());
        p.put("unload_distance", unloadDistance);
        p.put("sign_type", signType);
        p.put("dist_num", distNum);
        p.put("co_num", custDetail.getCoNum());
        p.put("cust_id", custDetail.getCustId());
        p.put("dlvman_id", dlvmanId);
        p.put("dlvman_name", dlvmanName);
        p.put("user_id", AppStorage.getUserId());
        p.put("user_name", AppStorage.getUserName());
        // Missing optional fields are sent as empty strings, so these keys are always present in
        // the request.
        p.put("real_info_num", custDetail.getRealInfoNum() == null ? "" : custDetail.getRealInfoNum());
        p.put("second_deliver_type", custDetail.getSecondDeliverType() == null ? "" : custDetail.getSecondDeliverType());
        p.put("real_dist_num", custDetail.getRealDistNum() == null ? "" : custDetail.getRealDistNum());
        p.put("busi_type", custDetail.getBusiType() != null ? custDetail.getBusiType() : "");
        return p;
    }

    /**
     * 保存指纹图片
     */
    public String saveFingerprintPhoto(String distNum, CustDetail detail, Uri uri, double lon, double lat) {
        // Records a fingerprint image the same way savePhotoRecord records a photo, with FILE_TYPE
        // '7' and no note.
        String optNum = IdGenerator.generate(AppStorage.getUserId());

        String uriStr = uri.toString();
        String fileName = uriStr.substring(uriStr.lastIndexOf("/") + 1);
        double fileSize = FileUtils.getFileSize(uri, 1);

        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("OPT_NUM", optNum);
            cv.put("DIST_NUM", distNum);
            cv.put("CO_NUM", detail.getCoNum());
            cv.put("CUST_ID", detail.getCustId());
            cv.put("CUST_NAME", detail.getCustName());
            cv.put("DOC_ID", "");
            cv.put("BUSINESS_TYPE", "指纹照片");
            cv.put("FILE_TYPE", "7");
            cv.put("FILE_NAME", fileName);
            cv.put("FILE_PATH", uri.toString());
            cv.put("FILE_SIZE", fileSize);
            cv.put("CRT_TIME", DateUtil.formatCurrentDate("yyyyMMddHHmmss"));
            cv.put("CRT_ID", AppStorage.getUserId());
            cv.put("LONGITUDE", lon);
            cv.put("LATITUDE", lat);
            // Written directly as '1', so the next uploadDistFiles call for the order sends it
            // without a reset.
            cv.put("UPLOAD_STATUS", "1");
            dbHelper.setDescription(TAG, "指纹图片写入LOCAL_DIST_FILE_LINE表").insert("LOCAL_DIST_FILE_LINE", null, cv);
            cv.clear();
            dbHelper.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.logException(TAG, "指纹图片写入LOCAL_DIST_FILE_LINE失败", e);
        } finally {
            dbHelper.endTransaction();
        }
        return optNum;
    }

}
