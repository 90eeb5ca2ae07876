/*
 * Keeps vehicle check records for a dispatch number and car in two local tables and sends them to
 * the server. LOCAL_CAR_CHECK holds the abnormal items and LOCAL_CAR_CHECK_FILE holds photo, video
 * and other attachments. saveCarCheckRecords replaces the local rows with UPLOAD_STATUS 1;
 * confirmBackstageResult then posts the check, reads each attachment from its Uri, encodes and
 * uploads it, and sets UPLOAD_STATUS to 2 on each success. getMaxCheckType and getCheckDetails
 * read the same rows back, matched on REF_ID, CAR_ID, CHECK_TYPE and REF_TYPE '1', and every SQL
 * literal goes through escapeSql.
 */
package app.carcheck;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.carcheck.bean.CarCheckResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.MutableLiveData;

import cn.hutool.core.util.StrUtil;

import app.config.AppStorage;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.common.date.DateUtil;
import app.log.AppLogger;
import app.file.FileUtils;
import app.http.HttpHelper;
import app.common.id.IdGenerator;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CarCheckRepository {

    /**
     * 附件编码方式("1" 十六进制, 其他 Base64)
     */
    public String fileEncodingType = AppStorage.getTermParam("fileEncodingType");

    /**
     * 保存
     */
    public BaseResult confirmBackstageResult(String distNum, String checkType, String carId, double latitude,
                                             double longitude, List<Uri> imageList, List<Uri> videoList, List<Uri> fileList,
                                             Set<String>allAbnormalSet, Map<String, List<String>> optNumsMap, Context context) {
        // Starts at code 1 and is set to 0 only when the check post fails or an attachment upload
        // fails; a failure of the local status update below is only logged and leaves the code
        // alone.
        BaseResult result = new BaseResult();
        result.setCode(1);
        Map<String, Object> param = new HashMap<>();
        param.put("distNum", distNum);
        param.put("checkType", checkType);
        param.put("carId", carId);
        param.put("mCurrentLat", latitude);
        param.put("mCurrentLng", longitude);
        // The whole abnormal item set is sent as one JSON array string, so the server gets every
        // item of this check in a single request.
        param.put("storage", JSON.toJSONString(allAbnormalSet));
        // Synchronous network call; nothing below is uploaded or marked unless the server answers
        // with code 1.
        BaseResult saveResult = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/carcheck/confirmBackstageResult", param, BaseResult.class);
        AppLogger.logError("CarCheckRepositoryconfirmBackstageResult -- result = {result}" , saveResult);
        /*UPLOAD_STATUS是否上传到后台字段(1 未上传 2 已上传)*/
        if (1 == saveResult.getCode()) {
            // Marks the local abnormal rows of this check as uploaded in their own transaction; if
            // execSQL throws, setTransactionSuccessful is skipped, so endTransaction in finally
            // does not commit the update.
            DBHelper dbHelper = DBHelper.getInstance();
            dbHelper.beginTransaction();
            try {
                // Matches the same four keys saveCarCheckRecords wrote with, so only rows of this
                // dispatch number, car and check type change; each value is quote-escaped first.
                String sql = "UPDATE LOCAL_CAR_CHECK SET UPLOAD_STATUS = '2' WHERE CAR_ID = '"
                        + escapeSql(carId) + "' AND REF_ID = '" + escapeSql(distNum) + "' AND REF_TYPE = '1' AND CHECK_TYPE = '" + escapeSql(checkType) + "'";
                dbHelper.execSQL(sql);
                dbHelper.setTransactionSuccessful();
            } catch (Exception e) {
                AppLogger.logException("CarCheckRepository", "dbHelper.execSQLException=", e);
            } finally {
                dbHelper.endTransaction();
            }
            /**
             * 拼接照片附件
             */
            List<Map<String, String>> uploadFileParamList = new ArrayList<>();
            // A null or empty list adds nothing; the three loops build the same map and differ
            // only in file_type 10, 20 or 30.
            if (null != imageList && imageList.size() > 0) {
                for (Uri uri : imageList) {
                    // When the Uri yields no stream the attachment is skipped entirely, so it also
                    // drops out of the count compared below and cannot make the result fail.
                    InputStream fileInputStream = FileUtils.uriToInputStream(uri);
                    if (null != fileInputStream) {
                        // The whole file becomes one encoded string, hex when fileEncodingType is
                        // "1" and Base64 otherwise, and the same value is sent as
                        // file_encodingtype so the server knows how to decode it.
                        String newFileString = "1".equals(fileEncodingType) ? FileUtils.streamToHex(fileInputStream) : FileUtils.streamToBase64(fileInputStream);
                        String filePath = uri.toString();
                        // The name is the text after the last slash of the Uri string, e.g.
                        // a/b/p.jpg gives p.jpg; with no slash lastIndexOf returns -1, so the
                        // whole string is used.
                        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        Map<String, String> itemMap = new HashMap<>();
                        // A fresh id is made for each upload, separate from the OPT_NUM stored in
                        // LOCAL_CAR_CHECK_FILE; the local row is found again later through
                        // file_path.
                        itemMap.put("opt_num", IdGenerator.generate("carcheck"));
                        itemMap.put("ref_id", distNum);
                        itemMap.put("ref_type", "1");
                        itemMap.put("check_type", checkType);
                        itemMap.put("car_id", carId);
                        itemMap.put("file_type", "10");
                        itemMap.put("file_name", fileName);
                        itemMap.put("file_path", filePath);
                        itemMap.put("file_str", newFileString);
                        itemMap.put("file_encodingtype", fileEncodingType);
                        uploadFileParamList.add(itemMap);
                    }
                }
            }
            /**
             * 拼接视频附件
             */
            if (null != videoList && videoList.size() > 0) {
                for (Uri uri : videoList) {
                    // Same steps as the photo loop with file_type 20; a video is also held whole
                    // in memory as one encoded string.
                    InputStream fileInputStream = FileUtils.uriToInputStream(uri);
                    if (null != fileInputStream) {
                        String newFileString = "1".equals(fileEncodingType) ? FileUtils.streamToHex(fileInputStream) : FileUtils.streamToBase64(fileInputStream);
                        String filePath = uri.toString();
                        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        Map<String, String> itemMap = new HashMap<>();
                        itemMap.put("opt_num", IdGenerator.generate("carcheck"));
                        itemMap.put("ref_id", distNum);
                        itemMap.put("ref_type", "1");
                        itemMap.put("check_type", checkType);
                        itemMap.put("car_id", carId);
                        itemMap.put("file_type", "20");
                        itemMap.put("file_name", fileName);
                        itemMap.put("file_path", filePath);
                        itemMap.put("file_str", newFileString);
                        itemMap.put("file_encodingtype", fileEncodingType);
                        uploadFileParamList.add(itemMap);
                    }
                }
            }
            /**
             * 拼接文件附件
             */
            if (null != fileList && fileList.size() > 0) {
                for (Uri uri : fileList) {
                    // Same steps as the photo loop with file_type 30 for any other attachment.
                    InputStream fileInputStream = FileUtils.uriToInputStream(uri);
                    if (null != fileInputStream) {
                        String newFileString = "1".equals(fileEncodingType) ? FileUtils.streamToHex(fileInputStream) : FileUtils.streamToBase64(fileInputStream);
                        String filePath = uri.toString();
                        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        Map<String, String> itemMap = new HashMap<>();
                        itemMap.put("opt_num", IdGenerator.generate("carcheck"));
                        itemMap.put("ref_id", distNum);
                        itemMap.put("ref_type", "1");
                        itemMap.put("check_type", checkType);
                        itemMap.put("car_id", carId);
                        itemMap.put("file_type", "30");
                        itemMap.put("file_name", fileName);
                        itemMap.put("file_path", filePath);
                        itemMap.put("file_str", newFileString);
                        itemMap.put("file_encodingtype", fileEncodingType);
                        uploadFileParamList.add(itemMap);
                    }
                }
            }
            /**
             * 上传附件
             *
             * file_type 10 照片 20视频 30 其他
             */
            int fileCount = 0;
            // Attachments are posted one per request in list order, photos first, then videos,
            // then other files; a failed upload does not stop the loop, so later ones are still
            // tried.
            for (Map<String, String> uploadFileParamItem : uploadFileParamList) {
                String filePath = uploadFileParamItem.get("file_path");
                BaseResult uploadResult = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/carcheck/carCheckFileSubmit", uploadFileParamItem, BaseResult.class);
                /**
                 * UPLOAD_STATUS是否上传到后台字段(1 未上传 2 已上传)
                 */
                if (uploadResult.getCode() == 1) {
                    fileCount += 1;
                    // Runs outside any transaction and matches on FILE_PATH alone, so every local
                    // file row with this path is marked uploaded as soon as its own request
                    // succeeds.
                    dbHelper.execSQL("UPDATE LOCAL_CAR_CHECK_FILE SET UPLOAD_STATUS = '2' WHERE FILE_PATH = '" + escapeSql(filePath) + "'");
                }

            }
            // Any shortfall fails the whole call, e.g. three built attachments with two successes
            // give 2 != 3 and code 0; rows that did succeed keep status 2.
            if (fileCount != uploadFileParamList.size()) {
                result.setCode(0);
                result.setMessage("照片上传失败");
            }
        } else {
            result.setCode(0);
            result.setMessage("保存失败");
        }
        // optNumsMap is only logged here; the returned result does not depend on it.
        AppLogger.logError("CarCheckRepositoryconfirmBackstageResult -- result = {optNums}" , optNumsMap);
        return result;
    }

    /**
     * 保存车辆检查记录(将检查记录保存到本地库)
     */
    public MutableLiveData<Map<String, List<String>>> saveCarCheckRecordsAsync(String distNum, String checkType, String carId,
                                                                    double latitude, double longitude, List<Uri> imageList, List<Uri> videoList,
                                                                    List<Uri> fileList, Set<String> abnormalSet) {
        // The holder is returned at once, before the save runs on the disk I/O executor, so it has
        // no value yet when the caller gets it.
        final MutableLiveData<Map<String, List<String>>> liveData = new MutableLiveData<>();
        /**
         * 异步线程做数据库操作
         */
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // l is called with the map from the synchronous save; that map is empty when the
                // save failed.
                liveData.postValue(saveCarCheckRecords(distNum, checkType, carId, latitude, longitude, imageList, videoList, fileList, abnormalSet));
            }
        });
        return liveData;
    }

    /**
     * 保存车辆检查记录(将检查记录保存到本地库)
     */
    public final Map<String, List<String>> saveCarCheckRecords(String distNum, String checkType, String carId,
                                                                    double latitude, double longitude, List<Uri> imageList, List<Uri> videoList,
                                                                    List<Uri> fileList, Set<String> abnormalSet) {
        // Stays empty unless every insert succeeds, because the three lists are put in only after
        // setTransactionSuccessful; an empty map therefore marks a failed save.
        Map<String, List<String>> optNums = new HashMap<>();
        //checkTime同时用作附件的创建时间
        String checkTime = DateUtil.formatCurrentDate("yyyyMMddHHmmss");
        // new BigDecimal(double) takes the exact binary value, then rounds to six places half-up,
        // e.g. 116.3974286 gives "116.397429" and 0 gives "0.000000".
        String longitudeStr = new BigDecimal(longitude).setScale(6, RoundingMode.HALF_UP).toString();
        String latitudeStr = new BigDecimal(latitude).setScale(6, RoundingMode.HALF_UP).toString();
        DBHelper dbHelper = DBHelper.getInstance();
        // Deletes and inserts for both tables share one transaction, so a throw anywhere leaves
        // the rows that existed before the call.
        dbHelper.beginTransaction();
        try {
            /**
             * 异常数据逻辑
             */
            /*先将本地对应数据删除*/
            dbHelper.execSQL("DELETE FROM LOCAL_CAR_CHECK WHERE REF_ID = '" + escapeSql(distNum) + "' AND CAR_ID = '" + escapeSql(carId) + "' AND REF_TYPE = '1' AND CHECK_TYPE = '" + escapeSql(checkType) + "'");
            // One row per abnormal item; a null set throws inside the try, which is logged, not
            // committed, and returns an empty map.
            for (String abnormalSetItem : abnormalSet) {
                String optNum = IdGenerator.generate(AppStorage.getUserId());
                ContentValues cv = new ContentValues();
                cv.put("OPT_NUM", optNum);
                cv.put("CHECK_TYPE", checkType);
                cv.put("REF_ID", distNum);
                cv.put("REF_TYPE", "1");
                cv.put("CAR_ID", carId);
                cv.put("ABNORMAL_DETAIL", abnormalSetItem);
                // ABNORMAL_TYPE is the first character of the item, e.g. "3abc" gives "3"; an
                // empty item throws StringIndexOutOfBoundsException and the whole save is not
                // committed.
                cv.put("ABNORMAL_TYPE", abnormalSetItem.substring(0,1));
                cv.put("CHECK_TIME", checkTime);
                cv.put("LONGITUDE", longitudeStr);
                cv.put("LATITUDE", latitudeStr);
                cv.put("CRT_ID", AppStorage.getUserId());
                /*UPLOAD_STATUS是否上传到后台字段(1 未上传 2 已上传)*/
                cv.put("UPLOAD_STATUS", "1");
                dbHelper.insert("LOCAL_CAR_CHECK", null, cv);
                cv.clear();
            }
            /**
             * 拼接照片附件
             */
            /*先将本地对应数据删除*/
            dbHelper.execSQL("DELETE FROM LOCAL_CAR_CHECK_FILE WHERE REF_ID = '" + escapeSql(distNum) + "' AND CAR_ID = '" + escapeSql(carId) + "' AND REF_TYPE = '1' AND CHECK_TYPE = '" + escapeSql(checkType) + "'");
            List<String> imageOptNums = new ArrayList<>();
            // These lists are iterated without a null check; a null list throws, nothing is
            // committed and the returned map is empty.
            for (Uri uri : imageList) {
                String optNum = IdGenerator.generate(AppStorage.getUserId());
                String filePath = uri.toString();
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                // Ids are collected in insert order, so each returned list lines up with the order
                // of its input Uri list.
                imageOptNums.add(optNum);
                ContentValues cv = new ContentValues();
                cv.put("OPT_NUM", optNum);
                cv.put("CHECK_TYPE", checkType);
                cv.put("REF_ID", distNum);
                cv.put("REF_TYPE", "1");
                cv.put("CAR_ID", carId);
                cv.put("DOC_ID", "");
                /*10 照片 20视频 30 其他*/
                cv.put("FILE_TYPE", "10");
                cv.put("CRT_TIME", checkTime);
                cv.put("FILE_PATH", filePath);
                cv.put("FILE_NAME", fileName);
                cv.put("CRT_ID", AppStorage.getUserId());
                /*UPLOAD_STATUS是否上传到后台字段(1 未上传 2 已上传)*/
                cv.put("UPLOAD_STATUS", "1");
                dbHelper.insert("LOCAL_CAR_CHECK_FILE", null, cv);
                cv.clear();
            }
            /**
             * 拼接视频附件
             */
            List<String> videoOptNums = new ArrayList<>();
            // Same steps as the photo loop with FILE_TYPE 20; the ids go to the "20" list.
            for (Uri uri : videoList) {
                String optNum = IdGenerator.generate(AppStorage.getUserId());
                String filePath = uri.toString();
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                videoOptNums.add(optNum);
                ContentValues cv = new ContentValues();
                cv.put("OPT_NUM", optNum);
                cv.put("CHECK_TYPE", checkType);
                cv.put("REF_ID", distNum);
                cv.put("REF_TYPE", "1");
                cv.put("CAR_ID", carId);
                cv.put("DOC_ID", "");
                /*10 照片 20视频 30 其他*/
                cv.put("FILE_TYPE", "20");
                cv.put("CRT_TIME", checkTime);
                cv.put("FILE_PATH", filePath);
                cv.put("FILE_NAME", fileName);
                cv.put("CRT_ID", AppStorage.getUserId());
                /*UPLOAD_STATUS是否上传到后台字段(1 未上传 2 已上传)*/
                cv.put("UPLOAD_STATUS", "1");
                dbHelper.insert("LOCAL_CAR_CHECK_FILE", null, cv);
                cv.clear();
            }
            /**
             * 拼接文件附件
             */
            List<String> fileOptNums = new ArrayList<>();
            // Same steps as the photo loop with FILE_TYPE 30; the ids go to the "30" list.
            for (Uri uri : fileList) {
                String optNum = IdGenerator.generate(AppStorage.getUserId());
                String filePath = uri.toString();
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                fileOptNums.add(optNum);
                ContentValues cv = new ContentValues();
                cv.put("OPT_NUM", optNum);
                cv.put("CHECK_TYPE", checkType);
                cv.put("REF_ID", distNum);
                cv.put("REF_TYPE", "1");
                cv.put("CAR_ID", carId);
                cv.put("DOC_ID", "");
                /*10 照片 20视频 30 其他*/
                cv.put("FILE_TYPE", "30");
                cv.put("CRT_TIME", checkTime);
                cv.put("FILE_PATH", filePath);
                cv.put("FILE_NAME", fileName);
                cv.put("CRT_ID", AppStorage.getUserId());
                /*UPLOAD_STATUS是否上传到后台字段(1 未上传 2 已上传)*/
                cv.put("UPLOAD_STATUS", "1");
                dbHelper.insert("LOCAL_CAR_CHECK_FILE", null, cv);
                cv.clear();
            }
            dbHelper.setTransactionSuccessful();
            // Keys match FILE_TYPE: "10" photos, "20" videos, "30" other files; the ids of the
            // abnormal rows are not returned.
            optNums.put("10", imageOptNums);
            optNums.put("20", videoOptNums);
            optNums.put("30", fileOptNums);
        } catch (Exception e) {
            AppLogger.logException("CarCheckRepository", "车辆检查更新数据库失败=", e);
        } finally {
            dbHelper.endTransaction();
        }
        return optNums;
    }

    /**
     * 获取最大检查批次
     */
    public MutableLiveData<Integer> getMaxCheckTypeAsync(String distNum, String carId) {
        // Same pattern as saveCarCheckRecordsAsync: the empty holder returns first and the query
        // runs later on the disk I/O executor.
        final MutableLiveData<Integer> liveData = new MutableLiveData<>();
        /**
         * 异步线程做数据库操作
         */
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                liveData.postValue(getMaxCheckType(distNum, carId));
            }
        });
        return liveData;
    }

    /**
     * 获取最大检查批次
     */
    public final Integer getMaxCheckType(String distNum, String carId) {
        // Descending order with limit 1 keeps at most one row; only REF_TYPE '1' rows count,
        // matching what saveCarCheckRecords writes.
        String sql = "SELECT CHECK_TYPE FROM LOCAL_CAR_CHECK WHERE REF_ID = '" + escapeSql(distNum) + "' AND REF_TYPE= '1' AND CAR_ID = '" + escapeSql(carId) + "' group by CHECK_TYPE order by CHECK_TYPE desc limit 1";
        DBHelper dbHelper = DBHelper.getInstance();

        Cursor cursor = dbHelper.query(sql);
        // moveToFirst on an empty cursor leaves it after the last row, so the loop does not run
        // and 0 is returned when the car has no check yet.
        cursor.moveToFirst();
        int maxCheckType = 0;
        while (!cursor.isAfterLast()) {
            String checkType = cursor.getString(cursor.getColumnIndex("CHECK_TYPE"));
            // The value is parsed only when this check on it is false, otherwise maxCheckType
            // stays 0; text that is not a whole number makes parseInt throw.
            if (!StrUtil.isEmptyIfStr(checkType)) {
                maxCheckType = Integer.parseInt(checkType);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return maxCheckType;
    }

    /**
     * 获取检查记录详情
     */
    public MutableLiveData<Map<String, List>> getCheckDetailsAsync(String distNum, String checkType, String carId) {
        // Same pattern: the empty holder returns first and getCheckDetails runs later on the disk
        // I/O executor.
        final MutableLiveData<Map<String, List>> liveData = new MutableLiveData<>();
        /**
         * 异步线程做数据库操作
         */
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                liveData.postValue(getCheckDetails(distNum, checkType, carId));
            }
        });
        return liveData;
    }

    /**
     * 获取检查记录详情
     */
    public final Map<String, List> getCheckDetails(String distNum, String checkType, String carId) {
        // Holds two lists under "carCheckListMap" and "carCheckFileListMap"; both keys are always
        // present, with empty lists when no rows match.
        Map<String, List> resultList = new HashMap<>();
        // Both queries use the same four keys as saveCarCheckRecords, so they return the rows the
        // last save for this check wrote.
        String sql1 = "SELECT CHECK_TYPE, ABNORMAL_TYPE, ABNORMAL_DETAIL FROM LOCAL_CAR_CHECK WHERE REF_ID = '" + escapeSql(distNum)
                + "' AND REF_TYPE= '1' AND CAR_ID = '" + escapeSql(carId) + "' AND CHECK_TYPE = '" + escapeSql(checkType) + "'";
        String sql2 = "SELECT CHECK_TYPE, FILE_TYPE, FILE_PATH FROM LOCAL_CAR_CHECK_FILE WHERE REF_ID = '" + escapeSql(distNum)
                + "' AND REF_TYPE= '1' AND CAR_ID = '" + escapeSql(carId) + "' AND CHECK_TYPE = '" + escapeSql(checkType) + "'";
        DBHelper dbHelper = DBHelper.getInstance();

        Cursor cursor1 = dbHelper.query(sql1);
        Cursor cursor2 = dbHelper.query(sql2);
        List carCheckListMap = new ArrayList();
        List carCheckFileListMap = new ArrayList();
        cursor1.moveToFirst();
        while (!cursor1.isAfterLast()) {
            Map carCheckMap = new HashMap();
            // Column names become lowercase keys such as check_type, and callers must read the
            // maps with these keys.
            carCheckMap.put("check_type", cursor1.getString(cursor1.getColumnIndex("CHECK_TYPE")));
            carCheckMap.put("abnormal_type", cursor1.getString(cursor1.getColumnIndex("ABNORMAL_TYPE")));
            carCheckMap.put("abnormal_detail", cursor1.getString(cursor1.getColumnIndex("ABNORMAL_DETAIL")));
            carCheckListMap.add(carCheckMap);
            cursor1.moveToNext();
        }
        cursor2.moveToFirst();
        while (!cursor2.isAfterLast()) {
            Map carCheckFileMap = new HashMap();
            carCheckFileMap.put("check_type", cursor2.getString(cursor2.getColumnIndex("CHECK_TYPE")));
            // file_type keeps the stored code 10, 20 or 30, and file_path is the Uri string that
            // was saved, so callers can rebuild the Uri from it.
            carCheckFileMap.put("file_type", cursor2.getString(cursor2.getColumnIndex("FILE_TYPE")));
            carCheckFileMap.put("file_path", cursor2.getString(cursor2.getColumnIndex("FILE_PATH")));
            carCheckFileListMap.add(carCheckFileMap);
            cursor2.moveToNext();
        }
        resultList.put("carCheckListMap", carCheckListMap);
        resultList.put("carCheckFileListMap", carCheckFileListMap);
        cursor1.close();
        cursor2.close();
        return resultList;
    }

    /**
     * 同步获取车辆检查调度单号数据
     */
    public CarCheckResponse getDistNumList(String distDate) {
        /** 日期格式 */
        String form_dt_Date = "yyyyMMdd";
        /* 入参日期格式 */
        String servicerDateFormart = "yyyy-MM-dd";
        /* 日期 yyyyMMdd */
        String dateStr = distDate;
        // A null or empty date falls back to today as yyyyMMdd; any other input is read as
        // yyyy-MM-dd and converted to yyyyMMdd for the query string.
        if (null == dateStr || "".equals(dateStr)) {
            dateStr = DateUtil.formatCurrentDate(form_dt_Date);
        } else {
            dateStr = DateUtil.convertDateFormat(dateStr, servicerDateFormart, form_dt_Date);
        }
        // Blocks until the response arrives; getDistNumListAsync calls it from the disk I/O
        // executor.
        CarCheckResponse carCheckResponse = HttpHelper.getProcessor().getRaw(
                "lmsm-opt-server/app/dlv/carcheck/getDistNumList?dist_date=" + dateStr, CarCheckResponse.class);
        return carCheckResponse;
    }

    /**
     * 转义 SQL 字符串字面量中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its SQL literal, e.g. a'b becomes
        // a''b; null is passed through, and string concatenation then writes the word null between
        // the quotes.
        return value == null ? null : value.replace("'", "''");
    }

}
