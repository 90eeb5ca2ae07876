/*
 * Keeps delivery tasks in step between the server and the device's local tables for the signed-in
 * delivery man. The task list from the server is trimmed of any dist number already stored
 * locally. Downloading a task fetches its header, customer lines, items, logs, points, handover
 * records and promotions, writes them in one transaction, checks row counts, fetches any shop
 * photos that are missing, and then reports the download back. Cancelling asks the server first
 * and then clears local rows through the same delete routine that runs before each download. The
 * user and delivery man ids are read once in the constructor and shared by every insert and query.
 */
package app.dlv.tasklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.CustFingerData;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.CustFingerResponse;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.LocalTask;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.Task;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.TaskResponse;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.CustInfo;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.CustShop;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.Data;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.DistHandoverRecord;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.DistInfo;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.DistPoint;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.DownloadCustShopResponse;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.DownloadTaskReponse;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.ItemInfo;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.OperateInfo;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.Promoco;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download.UpdateResponse;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean.SecondDeliveryResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppStorage;
import app.config.AppConstants;
import app.location.LocationCache;
import app.common.date.DateUtil;
import app.toolkit.crypto.CryptoUtil;
import app.file.FileUtils;
import app.http.HttpHelper;
import app.common.id.IdGenerator;
import lib.common.util.text.StringUtils;
import app.log.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state apart from the three identity fields, so any method can be called on its own, but
 * downloadTask expects the server response to carry data that saveDownloadData can check and
 * store.
 */
public class TaskListRepository {
    /**
     * Passed to IdGenerator.generate for most OPT_NUM keys and written as CRT_USER_ID for
     * fingerprints.
     */
    public String userId;
    /**
     * Written into LOCAL_DIST.DLVMAN_ID on download and used as the filter in getCurrentTask, so a
     * task downloaded under one delivery man is not returned to another.
     */
    public String dlvmanId;
    public String dlvmanName;

    /**
     * Values are copied from AppStorage only here, so a repository created before a login change
     * keeps the old ids until a new one is built.
     */
    public TaskListRepository() {
        userId = AppStorage.getUserId();
        dlvmanId =  AppStorage.getDeliveryManId();
        dlvmanName = AppStorage.getDeliveryManName();
    }



    /** 获取配送单数据  */
    public TaskResponse getTaskList(String distDate, String ignoreDlvmanId) {
        // Only a response with code 1 is filtered; a null or failed response is returned as it
        // came, for the caller to inspect.
        TaskResponse taskResponse = HttpHelper.getProcessor().getRaw(
                "lmsm-opt-server/app/dlv/taskList/list?distDateSearch=" + distDate + "&ignoreDlvmanId=" + ignoreDlvmanId, TaskResponse.class);
        if(taskResponse!=null&&taskResponse.getCode()==1){
            // Local dist numbers are loaded once, before the loop, and compared against every
            // server row.
            List<LocalTask> listLocalTask =  getLocalTasks();
            AppLogger.logInfo("TaskListRepository", " -- "+"localTaskList："+listLocalTask);
            if(taskResponse.getData()!=null) {
                List<Task> rows = taskResponse.getData().getRows();
                // 移除本地已存在的配送单
                for (int i = rows.size() - 1; i >= 0; i--) {
                    Task taskTempResponse = rows.get(i);
                    // Any value other than "2" is overwritten with "0", so the server's
                    // is_download only survives when it is "2"; local presence is shown by
                    // removing the row, not by this flag.
                    if (!"2".equals(taskTempResponse.getIs_download())) {
                        taskTempResponse.setIs_download("0");
                    }
                    for (LocalTask localTask : listLocalTask) {
                        if (localTask.getDist_num().equals(taskTempResponse.getDist_num())) {
                            // Removal is by object, so several matching local entries only remove
                            // the row once; later calls find nothing to remove.
                            rows.remove(taskTempResponse);
                        }
                    }
                }
                AppLogger.logInfo("TaskListRepository", " -- " + "taskList：" + rows);
            }
        }

        return taskResponse;
    }

    /**
     * 获取本地配送单信息
     * @return  list
     */
    public List<LocalTask> getLocalTasks() {
        DBHelper dbHelper = DBHelper.getInstance();
        String sql = "SELECT MAX(IS_DOWNLOAD) IS_DOWNLOAD,DIST_NUM FROM LOCAL_DIST GROUP BY DIST_NUM";
        Cursor cursor = dbHelper.query(sql);
        List<LocalTask> localTasks = new ArrayList<>();
        // On an empty table moveToFirst fails, isAfterLast is already true, the loop is skipped
        // and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HashMap<String, String> localMap = new HashMap<>();
            localMap.put("is_download", cursor.getString(cursor.getColumnIndex("IS_DOWNLOAD")));
            localMap.put("dist_num", cursor.getString(cursor.getColumnIndex("DIST_NUM")));
            // Goes through JSON so that fastjson maps the lowercase keys onto LocalTask's
            // properties instead of calling its setters one by one.
            String json = JSON.toJSONString(localMap);
            LocalTask localTask = JSON.parseObject(json, LocalTask.class);
            localTasks.add(localTask);
            cursor.moveToNext();
        }
        cursor.close();
        return localTasks;
    }

    /**
     * 获取当前配送单数据
     */
    public Task getCurrentTask() {
        DBHelper dbHelper = DBHelper.getInstance();
        String sql = "SELECT DIST_NUM,DIST_DATE,RUT_NAME,CAR_LICENSE,DIST_CUST_SUM,QTY_BAR," +
                "DLVMAN_NAME,DRIVER_NAME,IS_DOWNLOAD FROM LOCAL_DIST WHERE IS_DOWNLOAD = '1' " +
                "AND DLVMAN_ID = '" + escapeSql(dlvmanId) + "'";
        Cursor cursor = dbHelper.setDescription("TaskListRepository" ,"获取当前配送单").query(sql);
        Task task = null;
        cursor.moveToFirst();
        // isFirst holds only on the first row, so the loop body runs at most once: after
        // moveToNext isFirst is false and the loop ends. With two matching rows only the first
        // becomes the result; with none, isFirst is false at once and task stays null.
        while (cursor.isFirst()){
            task = new Task();
            task.setDist_num(cursor.getString(cursor.getColumnIndex("DIST_NUM")));
            task.setDist_date(cursor.getString(cursor.getColumnIndex("DIST_DATE")));
            task.setRut_name(cursor.getString(cursor.getColumnIndex("RUT_NAME")));
            task.setQty_bar(cursor.getInt(cursor.getColumnIndex("QTY_BAR")));
            task.setCar_license(cursor.getString(cursor.getColumnIndex("CAR_LICENSE")));
            task.setDist_cust_sum(cursor.getInt(cursor.getColumnIndex("DIST_CUST_SUM")));
            task.setDlvman_name(cursor.getString(cursor.getColumnIndex("DLVMAN_NAME")));
            task.setDriver_name(cursor.getString(cursor.getColumnIndex("DRIVER_NAME")));
            task.setIs_download(cursor.getString(cursor.getColumnIndex("IS_DOWNLOAD")));
            cursor.moveToNext();
        }
        cursor.close();
        return task;
    }

    /**
     * 开始下载
     * @param distNum  配送单号
     */
    public Map downloadTask(String distNum) {

        String url = "lmsm-opt-server/app/dlv/taskList/downloadTask?distNumSearch=" + distNum;
        DownloadTaskReponse downloadTaskRes = HttpHelper.getProcessor().getRaw(
                url, DownloadTaskReponse.class);
        Map map = new HashMap();
        if(downloadTaskRes!=null&&downloadTaskRes.getCode()==1){
            Data data = downloadTaskRes.getData();
            // Created before the call so that the catch branch has an object to set code 0 and the
            // exception message on.
            BaseResult resultData = new BaseResult();
            try {
                resultData = saveDownloadData(data,distNum);
            } catch (Exception e) {
                resultData.setCode(0);
                resultData.setMessage(e.getMessage());
                AppLogger.logException("TaskListRepository","下载任务错误",e);
            }
            if (resultData.getCode() == 1) {
                map.put("code", 1);
                map.put("message", "任务下载完成");
                // Reporting happens only after the local write and its count checks pass, so the
                // server is told about a download only when the data is stored in full.
                reportDownloadTask(distNum);
            } else {
                map.put("code", 0);
                map.put("message", resultData.getMessage());
            }
        }else{
            map.put("code", 0);
            map.put("message", downloadTaskRes != null ? downloadTaskRes.getMessage() : "下载任务错误");
        }
        return map;
    }

    /** 保存下载数据 */
    public final BaseResult saveDownloadData(Data data,String distNum) {
        BaseResult result = new BaseResult();
        result.setCode(1);
        AppLogger.logInfo("TaskListRepository", "data="+data.toString());
        DistInfo distInfo = data.getDistInfo();
        List<ItemInfo> itemInfoList = data.getItemInfoList();
        List<OperateInfo> operateInfoList = data.getOperateInfoList();
        List<CustInfo> custInfoList = data.getCustInfoList();
        List<DistPoint> distPointList = data.getDistPointList();
        List<DistHandoverRecord> handoverRecordList = data.getDistHandoverRecordList();
        List<Promoco> promocos = data.getPromocoList();
        List<CustShop> custShopList = data.getCustShopList();
        Cursor cursor = null;

        // 校验配送单头信息是否完整
        if (distInfo == null) {
            result.setCode(0);
            result.setMessage("配送单头信息不完整");
            return result;
        }
        // 校验配送单明细信息是否完整
        if (custInfoList == null || custInfoList.size() == 0) {
            result.setCode(0);
            result.setMessage("订单信息不完整");
            return result;
        }
        // 校验是否有商品信息
        if (itemInfoList == null || itemInfoList.size() == 0) {
            result.setCode(0);
            result.setMessage("商品信息不完整");
            return result;
        }

        DBHelper dbHelper = DBHelper.getInstance();
        // Nothing written between here and endTransaction is kept unless setTransactionSuccessful
        // is reached; an exception in any insert rolls back every delete and insert in this block
        // and turns the result into code 0.
        dbHelper.beginTransaction();
        try {
            // Handover and promotion rows with UPLOAD_STATUS '0' or '2' that no other locally
            // stored task refers to are cleared. Points are a catalog that every download sends in
            // full, so all points with UPLOAD_STATUS '0' or '2' are cleared; other statuses stay.
            dbHelper.delete("LOCAL_DIST_LINE_HANDOVER", "UPLOAD_STATUS IN ('0','2') AND CO_NUM NOT IN "
                    + "(SELECT CO_NUM FROM LOCAL_DIST_LINE WHERE DIST_NUM <> ? AND CO_NUM IS NOT NULL)", new String[]{distNum});
            String sql = "DELETE FROM LOCAL_DIST_POINT WHERE UPLOAD_STATUS IN ('0','2')";
            dbHelper.execSQL(sql);
            dbHelper.delete("LOCAL_PROMOCO", "UPLOAD_STATUS IN ('0','2') AND DIST_NUM NOT IN "
                    + "(SELECT DIST_NUM FROM LOCAL_DIST WHERE DIST_NUM <> ? AND DIST_NUM IS NOT NULL)", new String[]{distNum});
            // 删除本地表中该配送单的旧数据
            deleteLocalTask(distNum);

            // 保存配送单头表信息
            ContentValues values = new ContentValues();
            // The header and most tables use generate(userId) for OPT_NUM, while customer lines
            // and promotions use the no-argument form.
            values.put("OPT_NUM", IdGenerator.generate(userId));
            values.put("DOWNLOAD_TIME", DateUtil.getCurrentTimestamp());
            values.put("DIST_NUM", distInfo.getDist_num());
            values.put("RUT_ID", distInfo.getRut_id());
            values.put("RUT_NAME", distInfo.getRut_name());
            values.put("DIST_DATE", distInfo.getDist_date());
            // The delivery man comes from this repository's fields, not from distInfo, which ties
            // the stored task to the current user for getCurrentTask.
            values.put("DLVMAN_ID", dlvmanId);
            values.put("DLVMAN_NAME", dlvmanName);
            values.put("DRIVER_ID", distInfo.getDriver_id());
            values.put("DRIVER_NAME", distInfo.getDriver_name());
            values.put("CAR_ID", distInfo.getCar_id());
            values.put("CAR_LICENSE", distInfo.getCar_license());
            values.put("QTY_WHOLE_SUM", distInfo.getQty_whole_sum());
            values.put("QTY_SINGLE_SUM",distInfo.getQty_single_sum());
            values.put("QTY_BAR",distInfo.getQty_bar());
            values.put("AMT_SUM",distInfo.getAmt_sum());
            values.put("DIST_CT_CARD",distInfo.getDist_ct_card());
            values.put("WHSE_CARD",distInfo.getWhse_card());
            values.put("DIST_CUST_SUM",distInfo.getDist_cust_sum());
            values.put("PACK_SUM",distInfo.getPack_sum());
            values.put("LEC_AMT_SUM",distInfo.getLec_amt_sum());
            values.put("LEC_CUST_SUM",distInfo.getLec_cust_sum());
            values.put("LEC_QTY_BAR",distInfo.getLec_qty_bar());
            // IS_DOWNLOAD "1" is the value getCurrentTask filters on.
            values.put("IS_DOWNLOAD","1");
            dbHelper.insert("LOCAL_DIST",null,values);
            values.clear();

            //保存配送单明细到本地表
            for (int i = 0; i < custInfoList.size(); i++) {
                CustInfo lineInfo = custInfoList.get(i);
                values = new ContentValues();
                values.put("OPT_NUM", IdGenerator.generate());
                values.put("DIST_NUM",lineInfo.getDist_num());
                values.put("CO_NUM",lineInfo.getCo_num());
                values.put("SEQ",lineInfo.getSeq());
                values.put("CUST_ID",lineInfo.getCust_id());
                values.put("CUST_NAME",lineInfo.getCust_name());
                values.put("CUST_SHORT_NAME",lineInfo.getCust_short_name());
                values.put("LICENSE_CODE",lineInfo.getLicense_code());
                values.put("MANAGER",lineInfo.getManager());
                values.put("LONGITUDE",lineInfo.getLongitude());
                values.put("LATITUDE",lineInfo.getLatitude());
                values.put("ADDR",lineInfo.getDist_addr());
                // A missing phone number becomes an empty string before CryptoUtil.encrypt, so the
                // three phone columns hold the encrypted form of either the number or an empty
                // string.
                values.put("RECEIVE_TEL", CryptoUtil.encrypt(StringUtils.orDefault(lineInfo.getReceive_tel(),"")));
                values.put("RECEIVE_TEL2",CryptoUtil.encrypt(StringUtils.orDefault(lineInfo.getReceive_tel2(),"")));
                values.put("ORDER_TEL",CryptoUtil.encrypt(StringUtils.orDefault(lineInfo.getOrder_tel(),"")));
                values.put("PAY_STATUS",lineInfo.getPmt_status());
                values.put("CASH_CUST",lineInfo.getCash_cust());
                values.put("PAY_TYPE",lineInfo.getPay_type());
                values.put("QTY_BAR",lineInfo.getQty_bar());
                values.put("QTY_PACK",lineInfo.getQty_pack());
                values.put("AMT_AR",lineInfo.getAmt_ar());
                values.put("AMT_OR",lineInfo.getAmt_or());
                values.put("IS_RECEIVED",lineInfo.getIs_received());
                values.put("REC_ARRIVE_TIME",lineInfo.getRec_arrive_time());
                values.put("REC_LEAVE_TIME",lineInfo.getRec_leave_time());
                values.put("SIGN_TYPE",lineInfo.getSign_type());
                values.put("EXP_SIGN_REASON",lineInfo.getExp_sign_reason());
                values.put("UNLOAD_LON",lineInfo.getUnload_lon());
                values.put("UNLOAD_LAT",lineInfo.getUnload_lat());
                values.put("CARD_UID",lineInfo.getCard_uid());
                values.put("POINT_ID",lineInfo.getPoint_id());
                values.put("IS_IN_POINT",lineInfo.getIs_in_point());
                values.put("IS_NEW_CUST",lineInfo.getIs_new_cust());
                values.put("UNLOAD_DISTANCE",lineInfo.getUnload_distance());
                // Every row inserted by this download starts with UPLOAD_STATUS "0".
                values.put("UPLOAD_STATUS","0");
                values.put("DIST_FREQ",lineInfo.getDist_freq());
                values.put("INV_TYPE",lineInfo.getInv_type());
                values.put("DIST_HOME_R_TYPE",lineInfo.getDist_home_r_type());
                values.put("BUSI_TYPE",lineInfo.getBusi_type());
                values.put("CUST_SEG",lineInfo.getCust_seg());
                dbHelper.insert("LOCAL_DIST_LINE",null,values);
                values.clear();
            }

            //保存商品明细到本地表
            for(int i=0;i<itemInfoList.size();i++){
                ItemInfo goodInfo = itemInfoList.get(i);
                values = new ContentValues();
                values.put("OPT_NUM",IdGenerator.generate(userId));
                values.put("DIST_NUM",goodInfo.getDist_num());
                values.put("CUST_ID",goodInfo.getCust_id());
                values.put("CO_NUM",goodInfo.getCo_num());
                values.put("ITEM_ID",goodInfo.getItem_id());
                values.put("ITEM_NAME",goodInfo.getItem_name());
                values.put("PACK_BAR",goodInfo.getPack_bar());
                values.put("QTY",goodInfo.getQty_ord());
                values.put("PRICE",goodInfo.getPrice());
                values.put("AMT",goodInfo.getAmt());
                values.put("IS_ABNORMAL",goodInfo.getIs_abnormal());
                values.put("UPLOAD_STATUS","0");
                dbHelper.insert("LOCAL_DIST_ITEM",null,values);
                values.clear();
            }

            //保存配送单操作日志到本地表
            if(operateInfoList!=null && operateInfoList.size() > 0){
                for(int i=0;i<operateInfoList.size();i++){
                    OperateInfo operateInfo = operateInfoList.get(i);
                    values = new ContentValues();
                    values.put("OPT_NUM",IdGenerator.generate(userId));
                    values.put("REF_ID",operateInfo.getRef_id());
                    values.put("REF_TYPE",operateInfo.getRef_type());
                    values.put("OPERATION_TYPE",operateInfo.getOperation_type());
                    values.put("OPERATION_TIME",operateInfo.getOperation_time());
                    values.put("OPERATE_MODE",operateInfo.getOperate_mode());
                    values.put("LONGITUDE",operateInfo.getLongitude());
                    values.put("LATITUDE",operateInfo.getLatitude());
                    values.put("UPLOAD_STATUS","0");
                    dbHelper.insert("LOCAL_RECORD_LOG",null,values);
                    values.clear();
                }
            }

            //保存配送单对接点信息到本地表
            if (distPointList != null && distPointList.size() > 0) {
                for (int i = 0; i < distPointList.size(); i++) {
                    DistPoint distPoint = distPointList.get(i);
                    values = new ContentValues();
                    values.put("OPT_NUM", IdGenerator.generate(userId));
                    values.put("POINT_ID", distPoint.getPoint_id());
                    values.put("POINT_NAME", distPoint.getPoint_name());
                    values.put("POINT_ADDR", distPoint.getPoint_addr());
                    values.put("POINT_LONGITUDE", distPoint.getLongitude());
                    values.put("POINT_LATITUDE", distPoint.getLatitude());
                    values.put("POINT_TYPE", distPoint.getPoint_type());
                    values.put("REF_ID", distPoint.getRef_id());
                    values.put("UPLOAD_STATUS", "0");
                    dbHelper.insert("LOCAL_DIST_POINT", null, values);
                    values.clear();
                }
            }

            //保存二次配送数据
            if (handoverRecordList != null && handoverRecordList.size() > 0) {
                for (int i = 0; i < handoverRecordList.size(); i++) {
                    DistHandoverRecord handoverRecord = handoverRecordList.get(i);
                    values = new ContentValues();
                    values.put("LOG_ID", handoverRecord.getLog_id());
                    values.put("OUT_DIST_NUM", handoverRecord.getOut_dist_num());
                    values.put("CO_NUM", handoverRecord.getCo_num());
                    values.put("CUST_ID", handoverRecord.getCust_id());
                    values.put("IS_RECEIVED", handoverRecord.getIs_received());
                    values.put("REC_ARRIVE_TIME", handoverRecord.getRec_arrive_time());
                    values.put("REC_LEAVE_TIME", handoverRecord.getRec_leave_time());
                    values.put("HANDOVER_TIME", handoverRecord.getHandover_time());
                    values.put("SIGN_TYPE", handoverRecord.getSign_type());
                    values.put("EXP_SIGN_REASON", handoverRecord.getExp_sign_reason());
                    values.put("UNLOAD_LON", handoverRecord.getUnload_lon());
                    values.put("UNLOAD_LAT", handoverRecord.getUnload_lat());
                    values.put("UNLOAD_DISTANCE", handoverRecord.getUnload_distance());
                    values.put("DLVMAN_ID", handoverRecord.getDlvman_id());
                    values.put("DLVMAN_NAME", handoverRecord.getDlvman_name());
                    values.put("UPLOAD_STATUS", "0");
                    dbHelper.insert("LOCAL_DIST_LINE_HANDOVER", null, values);
                    values.clear();
                }
            }

            if (promocos != null && promocos.size() > 0) {
                for (Promoco promoco : promocos) {
                    values = new ContentValues();
                    values.put("OPT_NUM", IdGenerator.generate());
                    // Promotions take DIST_NUM from the distNum argument, unlike lines and items,
                    // which take it from each record.
                    values.put("DIST_NUM", distNum);
                    values.put("CO_NUM", promoco.getCo_num());
                    values.put("PROMOITEM_ID", promoco.getPromoitem_id());
                    values.put("PROMOITEM_NAME", promoco.getPromoitem_name());
                    values.put("QTY", promoco.getQty());
                    values.put("UPLOAD_STATUS", "0");
                    dbHelper.insert("LOCAL_PROMOCO", null, values);
                    values.clear();
                }
            }

            // Nothing inside the try changes the code from 1, so reaching this line always marks
            // the transaction successful.
            if (result.getCode() == 1){
                dbHelper.setTransactionSuccessful();
            }
        } catch (Exception e) {
            AppLogger.logException("TaskListRepository", "写本地表失败", e);
            result.setCode(0);
            result.setMessage("写本地表失败");
        }finally {
            dbHelper.endTransaction();
        }

        // A failed write returns here, before the count checks and the photo download.
        if (result.getCode() == 0) {
            return result;
        }

        //校验配送单信息是否下载完成
        int coCount = dbHelper.getCount("SELECT * FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + escapeSql(distNum) + "'");
        if (coCount != custInfoList.size()) {
            AppLogger.logInfo("TaskListRepository", "数据校验不通过 coCount：" + coCount + "-" + custInfoList.size());
            deleteLocalTask(distNum);
            result.setCode(0);
            result.setMessage("订单信息校验不通过");
            return result;
        }

        //校验商品信息是否下载完成
        int itemCount = dbHelper.getCount("SELECT * FROM LOCAL_DIST_ITEM WHERE DIST_NUM = '" + escapeSql(distNum) + "'");
        if (itemCount != itemInfoList.size()) {
            AppLogger.logInfo("TaskListRepository", "数据校验不通过 itemCount：" + itemCount + "-" + itemInfoList.size());
            deleteLocalTask(distNum);
            result.setCode(0);
            result.setMessage("商品信息校验不通过");
            return result;
        }

        // 校验操作日志是否下载完成
        int operateCount = dbHelper.getCount("SELECT * FROM LOCAL_RECORD_LOG WHERE REF_ID = '" + escapeSql(distNum) + "'");
        if (operateInfoList != null) {
            if (operateCount != operateInfoList.size()) {
                AppLogger.logInfo("TaskListRepository", "数据校验不通过 operateCount：" + operateCount + "-" + operateInfoList.size());
                deleteLocalTask(distNum);
                result.setCode(0);
                result.setMessage("操作日志信息校验不通过");
                return result;
            }
        }
        // The photo step runs only after all checks pass, and nothing in it changes the result
        // code, so a failed photo download still returns success.
        if(custShopList != null && custShopList.size() > 0){
            dbHelper = DBHelper.getInstance().setDescription("TaskListRepository", "查询本地库的零售户店面照片");
            // Reads every stored shop file for all customers, keeping only a FILE_NAME to
            // FILE_PATH map per row for the existence check below.
            String sql = "SELECT FILE_NAME,CUST_ID,FILE_PATH,UPLOAD_STATUS FROM LOCAL_CUST_FILE";
            cursor = dbHelper.query(sql);
            List<Map<String,String>> listCustShopLocal = new ArrayList<>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                String fileName = cursor.getString(cursor.getColumnIndex("FILE_NAME"));
                String custID = cursor.getString(cursor.getColumnIndex("CUST_ID"));
                String shopPhotoUri = cursor.getString(cursor.getColumnIndex("FILE_PATH"));
                String updateStatus = cursor.getString(cursor.getColumnIndex("UPLOAD_STATUS"));
                Map<String,String> map = new HashMap<>();
                map.put(fileName,shopPhotoUri);
                listCustShopLocal.add(map);
                cursor.moveToNext();
            }
            cursor.close();

            // Starts with every doc id the task needs and removes each one whose file name is
            // already recorded and whose file is still on disk.
            List<String> list_shop = new ArrayList<>();
            for(CustShop custShopTemp:custShopList){
                list_shop.add(custShopTemp.getDoc_id());
            }

            // 本地已有且文件存在的店面照片无需重新下载
            for(Map<String,String> mapTemp:listCustShopLocal){
                for(CustShop custShopTemp:custShopList){
                    if(mapTemp.containsKey(custShopTemp.getFile_name())){
                        if(FileUtils.fileExists(mapTemp.get(custShopTemp.getFile_name()))) {
                            list_shop.remove(custShopTemp.getDoc_id());
                            AppLogger.logInfo("TaskListRepository", "已经存在" + custShopTemp.getFile_name());
                        }else{
                            AppLogger.logInfo("TaskListRepository", "数据库已经存在" +custShopTemp.getFile_name()+ ",但附件没有");
                        }
                    }
                }
            }

            if(list_shop.size()>0){
                StringBuilder doc_ids = new StringBuilder();
                for(String userNameTemp:list_shop){
                    doc_ids.append(userNameTemp).append(",");
                }
                // Drops the trailing comma: ["d1","d2"] builds "d1,d2," and leaves "d1,d2".
                doc_ids = new StringBuilder(doc_ids.substring(0, doc_ids.length() - 1));

                Map params = new HashMap();
                params.put("doc_id", doc_ids.toString());

                DownloadCustShopResponse downloadCustShopRes = HttpHelper.getProcessor().post(
                        "lmsm-opt-server/app/dlv/custshop/downloadCustShopByDocId", params, DownloadCustShopResponse.class);
                if(downloadCustShopRes != null && downloadCustShopRes.getCode()==1 && downloadCustShopRes.getData() != null){
                    List<CustShop> custShopList2 = downloadCustShopRes.getData();
                    for(CustShop custShopTemp:custShopList){
                        for(CustShop custShop:custShopList2){
                            // The downloaded item supplies only the base64 content; the doc id,
                            // customer and file name come from the matching entry of the task's
                            // own shop list.
                            if(custShopTemp.getDoc_id().equals(custShop.getDoc_id())){
                                // The old row with the same file name is deleted first, so each
                                // file name keeps one LOCAL_CUST_FILE row.
                                dbHelper.execSQL("DELETE FROM LOCAL_CUST_FILE WHERE FILE_NAME = '" + escapeSql(custShopTemp.getFile_name()) + "'");
                                ContentValues values = new ContentValues();
                                values.put("OPT_NUM",IdGenerator.generate(userId));
                                values.put("DOC_ID",custShopTemp.getDoc_id());
                                values.put("CUST_ID",custShopTemp.getCust_id());
                                values.put("FILE_NAME",custShopTemp.getFile_name());
                                values.put("CRT_TIME",DateUtil.formatCurrentDate("yyyyMMddHHmmss"));
                                values.put("FILE_TYPE","01");
                                values.put("UPLOAD_STATUS","0");
                                // The base64 content is written into AppConstants.shopPhotoDir
                                // under the task's file name, and its file URI string becomes
                                // FILE_PATH, the value the existence check above reads.
                                File file = FileUtils.saveBase64ToFile(custShop.getFile_str(), custShopTemp.getFile_name(), AppConstants.shopPhotoDir);
                                Uri uri = Uri.fromFile(file);
                                values.put("FILE_PATH",uri.toString());
                                // The size is stored exactly as FileUtils.getFileSize returns it
                                // for the second argument 1.
                                double fileSize = FileUtils.getFileSize(uri, 1);
                                values.put("FILE_SIZE",fileSize);
                                dbHelper.insert("LOCAL_CUST_FILE",null,values);
                                values.clear();
                            }
                        }
                    }
                }else{
                    // A failed photo request is only logged; result still has code 1.
                    AppLogger.logVerbose("TaskListRepository", "无法下载店面照片", downloadCustShopRes != null ? downloadCustShopRes.getMessage() : null);
                }
            }else{
                AppLogger.logInfo("TaskListRepository", "没有需要下载的店面照片");
            }
        }

        return result;
    }


    /**
     * 开始上报下载完成状态
     * @param distNum  配送单号
     *
     */
    public final void reportDownloadTask(String distNum){
        Map params = new HashMap();
        params.put("distNumSearch", distNum);
        params.put("longitude", LocationCache.longitude);
        params.put("latitude", LocationCache.latitude);
        UpdateResponse updateResponse = HttpHelper.getProcessor().post(
                "lmsm-opt-server/app/dlv/taskList/updateDownloadTask", params,UpdateResponse.class);
    }


    /**
     * 开始上报撤销完成状态
     * @param distNum  配送单号
     */
    public Map cancelTask(String distNum){
        Map params = new HashMap();
        params.put("distNumSearch", distNum);
        params.put("longitude", LocationCache.longitude);
        params.put("latitude", LocationCache.latitude);
        UpdateResponse updateResponse = HttpHelper.getProcessor().post(
                "lmsm-opt-server/app/dlv/taskList/updateCancelTask", params, UpdateResponse.class);
        Map map = new HashMap();
        if(updateResponse!=null&&updateResponse.getCode()==1){
            boolean bool = deleteLocalTask(distNum);
            if(bool){
                map.put("code",1);
                map.put("message","任务撤销成功");
            }else{
                map.put("code",0);
                map.put("message","任务撤销失败");
            }
        }else{
            map.put("code",0);
            map.put("message",updateResponse != null ? updateResponse.getMessage() : "任务撤销失败");
        }
        return map;
    }

    /**
     * 删除本地表信息
     * @param distNum  distNum
     */
    public final boolean deleteLocalTask(String distNum) {

        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.beginTransaction();
        try {
            String sql;
            sql = "DELETE FROM LOCAL_DIST WHERE DIST_NUM = '" + escapeSql(distNum) + "'";
            dbHelper.execSQL(sql);
            sql = "DELETE FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + escapeSql(distNum) + "'";
            dbHelper.execSQL(sql);
            sql = "DELETE FROM LOCAL_DIST_ITEM WHERE DIST_NUM = '" + escapeSql(distNum) + "'";
            dbHelper.execSQL(sql);
            // Logs are matched on REF_ID, the same column the log count check in saveDownloadData
            // uses.
            sql = "DELETE FROM LOCAL_RECORD_LOG WHERE REF_ID = '" + escapeSql(distNum) + "'";
            dbHelper.execSQL(sql);
            // This delete clears handover rows whose order no longer belongs to any locally
            // stored task, so rows of other tasks stay.
            sql = "DELETE FROM LOCAL_DIST_LINE_HANDOVER WHERE CO_NUM NOT IN "
                    + "(SELECT CO_NUM FROM LOCAL_DIST_LINE WHERE CO_NUM IS NOT NULL)";
            dbHelper.execSQL(sql);
            dbHelper.setTransactionSuccessful();

        }catch (Exception exception){
            AppLogger.logException("TaskListRepository", "撤销任务失败=", exception);
            return false;
        }finally {
            dbHelper.endTransaction();
        }
        return true;

    }

    /**
     * 获取配送单对应的订单列表
     * @param distNum 配送单号
     */
    public List<String> getCoNums(String distNum) {
        DBHelper dbHelper = DBHelper.getInstance();
        String sql = "SELECT CO_NUM FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + escapeSql(distNum) + "' ";
        Cursor cursor = dbHelper.setDescription("TaskListRepository", "查询当前配送单的订单号").query(sql);
        List<String> listCoNum = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String coNum = cursor.getString(cursor.getColumnIndex("CO_NUM"));
            listCoNum.add(coNum);
            cursor.moveToNext();
        }
        cursor.close();
        return listCoNum;
    }

    /***
     * 获取客户指纹仓，提前同步客户指纹
     *
     */
    public BaseResult syncCustFingers(String distNum) {
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = null;
        // 获取配送单所有客户id
        String sql = "SELECT CUST_ID FROM LOCAL_DIST_LINE WHERE DIST_NUM='" + escapeSql(distNum) + "' " +
                "GROUP BY CUST_ID";
        cursor = dbHelper.query(sql);
        List<Map<String, String>> list = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String cust_id = cursor.getString(cursor.getColumnIndex("CUST_ID"));
            Map map = new HashMap();
            map.put("cust_id", cust_id);
            list.add(map);
            cursor.moveToNext();
        }
        cursor.close();

        Map params = new HashMap();
        params.put("opt_num", IdGenerator.generate(userId));
        // cust_list is a JSON array of objects of the form {"cust_id": ...}, one per customer
        // found above.
        params.put("cust_list", JSON.toJSONString(list));
        CustFingerResponse response = HttpHelper.getProcessor().post(
                "lmsm-opt-server/app/dlv/fingerprint/list", params, CustFingerResponse.class);
        AppLogger.logError("TaskListRepository", "CustFingerResponse " + response);
        BaseResult result = new BaseResult();
        if (response != null && response.getCode() == 1) {
            // 删除本地表指纹信息
            dbHelper.execSQL("DELETE FROM LOCAL_CUST_FINGER");
            List<CustFingerData> finger_list = response.getData();
            if (finger_list != null && finger_list.size() > 0) {
                ContentValues contentValues;
                // All fingerprint inserts share one transaction; any exception rolls back every
                // insert of this sync.
                dbHelper.beginTransaction();
                try {
                    for (CustFingerData finger_data : finger_list) {
                        // The timestamp is taken per row, so rows from one sync can carry slightly
                        // different CRT_TIME values.
                        String crtTime = DateUtil.getCurrentTimestamp();
                        contentValues = new ContentValues();
                        contentValues.put("OPT_NUM", IdGenerator.generate(userId));
                        contentValues.put("FINGER_ID", finger_data.getFinger_id());
                        contentValues.put("FINGER_NAME", finger_data.getFinger_name());
                        contentValues.put("FINGER_INFO", finger_data.getFinger_info());
                        contentValues.put("CUST_ID", finger_data.getCust_id());
                        contentValues.put("CRT_TIME", crtTime);
                        contentValues.put("CRT_USER_ID", userId);
                        dbHelper.insert("LOCAL_CUST_FINGER", null, contentValues);
                        contentValues.clear();
                    }
                    dbHelper.setTransactionSuccessful();
                    result.setCode(1);
                } catch (Exception e) {
                    AppLogger.logException("TaskListRepository", "指纹写入失败", e);
                    result.setCode(0);
                    result.setMessage("指纹写入失败");
                } finally {
                    dbHelper.endTransaction();
                }
            } else {
                result.setCode(1);
            }
        } else {
            result.setCode(0);
            if (response != null) {
                result.setMessage(response.getMessage());
            } else {
                result.setMessage("获取指纹失败");
            }
        }
        return result;
    }


    /** 获取二次收货单数据  */
    public SecondDeliveryResponse getSecondDeliveryList() {
        Map params = new HashMap();
        params.put("ignoreDlvmanId", false); // 默认false
        SecondDeliveryResponse secondDeliveryResponse = HttpHelper.getProcessor().post(
                "lmsm-opt-server/app/dlv/seconddelivery/initializeDataList", params, SecondDeliveryResponse.class);
        AppLogger.logError("TaskListRepository", "getSeconddeliverDataList -- result = {result}" + secondDeliveryResponse);
        return secondDeliveryResponse;
    }

    /** 转义SQL字符串中的单引号 */
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }


}
