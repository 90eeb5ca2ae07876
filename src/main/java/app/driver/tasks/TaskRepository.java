/*
 * Keeps a driver's delivery tasks in step between the server and the device's local SQLite tables.
 * A task list is fetched from the server and pruned of dispatch numbers already held locally.
 * Downloading a task validates the payload, replaces that dispatch number's local rows inside one
 * transaction, checks row counts, and only then reports the download back to the server.
 * Cancelling deletes the same local rows. All database access goes through the shared DBHelper
 * instance, and driver identity is read once from AppStorage when the repository is built.
 */
package app.driver.tasks;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.LocalTask;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.Task;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.TaskResponse;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download.CustInfo;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download.Data;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download.DistHandoverRecord;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download.DistInfo;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download.DistPoint;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download.DownloadTaskReponse;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download.ItemInfo;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download.OperateInfo;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download.Promoco;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download.UpdateResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.common.date.DateUtil;
import app.config.AppStorage;
import app.http.HttpHelper;
import app.location.LocationCache;
import app.log.AppLogger;
import app.common.id.IdGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Not thread-confined by itself: every method reaches the same DBHelper singleton and HttpHelper
 * processor, and the network methods block until a response arrives, so callers are expected to
 * run them off the UI thread.
 */
public class TaskRepository {

    /**
     * Seed passed to IdGenerator.generate for OPT_NUM keys of dist, item, log and point rows; taken
     * from AppStorage.getUserId().
     */
    public String optNum;
    /**
     * Written into LOCAL_DIST.DRIVER_ID on download and used as the filter in getCurrentTask, so
     * both must see the same value for a downloaded task to be found again.
     */
    public String driverId;
    public String driverName;

    /**
     * Snapshots identity from AppStorage at construction; a later login change is not seen by an
     * existing instance, so create a new repository after switching users.
     */
    public TaskRepository() {
        optNum = AppStorage.getUserId();
        driverId = AppStorage.getDriverId();
        driverName = AppStorage.getDriverName();
    }

    /**
     * Fetches the server list for a date and marks each task's download state, removing tasks
     * whose dist_num already exists in LOCAL_DIST so the list shows only tasks not yet on this
     * device.
     */
    public TaskResponse fetchTaskList(String distDate, String ignoreDriverId) {
        // Parameters are appended to the query string as given, with no URL encoding applied here.
        String url = "lmsm-opt-server/app/driver/taskList/list?distDateSearch="
                + distDate + "&ignoreDriverId=" + ignoreDriverId;
        TaskResponse taskResponse = HttpHelper.getProcessor().getRaw(url, TaskResponse.class);
        // Only a code of 1 triggers the local merge; any other code returns the response
        // untouched, and a null data block also skips the merge.
        if(taskResponse.getCode() == 1) {
            // Read once before the loop so each task is compared against the same local snapshot
            // rather than querying per task.
            List<LocalTask> localTasks = getLocalTasks();
            if(taskResponse.getData() != null) {
                List<Task> tasks = taskResponse.getData().getRows();
                // Walks backwards so removing index i never shifts an element that still has to be
                // visited. Example: rows [A,B,C] with B stored locally: i=2 keeps C, i=1 removes
                // B, i=0 keeps A, giving [A,C].
                for(int i = tasks.size() - 1; i >= 0 ; i--) {
                    Task task = tasks.get(i);
                    // Any server value other than "2", including null, is normalised to "0", so
                    // the list only ever carries "2" or "0" from here.
                    if(!"2".equals(task.getIs_download())){
                        task.setIs_download("0");
                    }
                    // Compares by dist_num with localTask as receiver, so a LocalTask whose
                    // dist_num is null would throw here; getLocalTasks reads DIST_NUM straight
                    // from the table.
                    for(LocalTask localTask : localTasks) {
                        if(localTask.getDist_num().equals(task.getDist_num())) {
                            tasks.remove(task);
                        }
                    }
                }
            }
        }
        // The same response object is returned with its row list edited in place.
        return taskResponse;
    }

    /**
     * Downloads one dispatch, stores it through saveDownloadData and returns a map with "code" (1
     * success, 0 failure) and "message". The server is told of the download only after the local
     * save and its count checks pass.
     */
    public Map downloadTask(String distNum) {
        String url = "lmsm-opt-server/app/driver/taskList/downloadTask?distNumSearch=" + distNum;
        // A null response counts as a failure; the code decides whether any local write is attempted.
        DownloadTaskReponse response = HttpHelper.getProcessor().getRaw(url, DownloadTaskReponse.class);
        Map map = new HashMap();
        if(response != null && response.getCode() == 1) {
            // The dist number passed in, not the one inside the payload, is what saveDownloadData
            // deletes by and counts by.
            BaseResult baseResult = saveDownloadData(response.getData(),distNum);
            if(baseResult.getCode() == 1) {
                map.put("code", 1);
                map.put("message", "任务下载完成");
                //通知后台任务下载成功
                updateDownloadStatus(distNum);
            } else {
                // Local failures surface saveDownloadData's own message, for example a missing
                // header or a count mismatch.
                map.put("code", 0);
                map.put("message",baseResult.getMessage());
            }
        } else {
            // Server-side failures pass the server's message through unchanged.
            map.put("code", 0);
            map.put("message", response != null ? response.getMessage() : "下载任务错误");
        }
        return map;
    }

    /**
     * Same code/message map shape as downloadTask, so callers can handle both results alike.
     */
    public Map cancelTask(String distNum) {
        Map map = new HashMap();
        if (deleteLocalData(distNum)) {
            map.put("code", 1);
            map.put("message","任务撤销成功");
        } else {
            map.put("code", 0);
            map.put("message", "任务撤销失败");
        }
        return map;
    }

    /**
     * Deletes a dispatch's rows from the dist, line, item and record-log tables inside one
     * transaction, and clears the LOCAL_DIST_LINE_HANDOVER rows no stored line refers to. Returns
     * false only when an exception is thrown.
     */
    public final boolean deleteLocalData(String distNum) {
        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.beginTransaction();
        try {
            // escapeSql keeps the value inside the quoted literal; a null distNum becomes the text
            // 'null' through string concatenation and matches no normal row.
            dbHelper.execSQL("DELETE FROM LOCAL_DIST WHERE DIST_NUM = '" + escapeSql(distNum) + "'");
            dbHelper.execSQL("DELETE FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + escapeSql(distNum) + "'");
            dbHelper.execSQL("DELETE FROM LOCAL_DIST_ITEM WHERE DIST_NUM = '" + escapeSql(distNum) + "'");
            // Record-log rows are keyed by REF_ID, not DIST_NUM, matching how saveDownloadData
            // counts them.
            dbHelper.execSQL("DELETE FROM LOCAL_RECORD_LOG WHERE REF_ID = '" + escapeSql(distNum) + "'");
            // Handover rows whose order no longer belongs to any locally stored dispatch are
            // removed, so rows of other dispatches stay.
            dbHelper.execSQL("DELETE FROM LOCAL_DIST_LINE_HANDOVER WHERE CO_NUM NOT IN "
                    + "(SELECT CO_NUM FROM LOCAL_DIST_LINE WHERE CO_NUM IS NOT NULL)");
            dbHelper.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.logException("DriverTaskListRepository","撤销任务失败=",e);
            return false;
        } finally {
            // Runs on both paths, including after the early return in the catch, so the
            // transaction opened above is always ended.
            dbHelper.endTransaction();
        }
        return true;
    }

    /**
     * Validates the payload, then in one transaction clears stale rows and inserts the header,
     * order lines, items, logs, points, handovers and promotions, then re-counts rows to confirm
     * the write. Returns a BaseResult with code 1 on success or 0 with a message. data must be
     * non-null because it is logged before any check.
     */
    public final BaseResult saveDownloadData(Data data, String distNum) {
        BaseResult baseResult = new BaseResult();
        baseResult.setCode(1);
        // Logs the full payload via toString, which can be large for dispatches with many items.
        AppLogger.logInfo("DriverTaskListRepository", "data=" + data.toString());
        DistInfo distInfo = data.getDistInfo();
        List<ItemInfo> itemInfoList = data.getItemInfoList();
        List<OperateInfo> operateInfoList = data.getOperateInfoList();
        List<CustInfo> custInfoList = data.getCustInfoList();
        List<DistPoint> distPointList = data.getDistPointList();
        List<DistHandoverRecord> distHandoverRecordList = data.getDistHandoverRecordList();
        List<Promoco> promocoList = data.getPromocoList();
        ContentValues contentValues;
        // Header, order lines and items are required; these checks run before the transaction
        // opens, so a rejected payload deletes nothing locally.
        if (distInfo == null) {
            baseResult.setCode(0);
            baseResult.setMessage("配送单头信息不完整");
            return baseResult;
        }

        // Null and empty are treated alike: both reject the download.
        if (custInfoList == null || custInfoList.size() == 0) {
            baseResult.setCode(0);
            baseResult.setMessage("订单信息不完整");
            return baseResult;
        }

        if (itemInfoList == null || itemInfoList.size() == 0) {
            baseResult.setCode(0);
            baseResult.setMessage("商品信息不完整");
            return baseResult;
        }

        // Everything from here to endTransaction shares one transaction, including the nested
        // deleteLocalData call, which opens and ends its own.
        DBHelper dbHelper = DBHelper.getInstance();
        dbHelper.beginTransaction();
        try {
            //删除无用数据
            dbHelper.delete("LOCAL_DIST_LINE_HANDOVER", "UPLOAD_STATUS IN ('0','2') AND CO_NUM NOT IN "
                    + "(SELECT CO_NUM FROM LOCAL_DIST_LINE WHERE DIST_NUM <> ? AND CO_NUM IS NOT NULL)", new String[]{distNum});
            dbHelper.execSQL("DELETE FROM LOCAL_DIST_POINT WHERE UPLOAD_STATUS IN ('0','2')");
            dbHelper.delete("LOCAL_PROMOCO", "UPLOAD_STATUS IN ('0','2') AND DIST_NUM NOT IN "
                    + "(SELECT DIST_NUM FROM LOCAL_DIST WHERE DIST_NUM <> ? AND DIST_NUM IS NOT NULL)", new String[]{distNum});
            //删除本地数据
            deleteLocalData(distNum);
            //保存本地表
            contentValues = new ContentValues();
            //LOCAL_DIST
            contentValues.put("OPT_NUM", IdGenerator.generate(optNum));
            // The header row is stamped with the device time of this download.
            contentValues.put("DOWNLOAD_TIME", DateUtil.getCurrentTimestamp());
            contentValues.put("DIST_NUM", distInfo.getDist_num());
            contentValues.put("RUT_ID", distInfo.getRut_id());
            contentValues.put("RUT_NAME", distInfo.getRut_name());
            contentValues.put("DIST_DATE", distInfo.getDist_date());
            contentValues.put("DLVMAN_ID", distInfo.getDlvman_id());
            contentValues.put("DLVMAN_NAME", distInfo.getDlvman_name());
            contentValues.put("DRIVER_ID", driverId);
            contentValues.put("DRIVER_NAME", driverName);
            contentValues.put("CAR_ID", distInfo.getCar_id());
            contentValues.put("CAR_LICENSE", distInfo.getCar_license());
            contentValues.put("QTY_WHOLE_SUM", distInfo.getQty_whole_sum());
            contentValues.put("QTY_SINGLE_SUM", distInfo.getQty_single_sum());
            contentValues.put("QTY_BAR", distInfo.getQty_bar());
            contentValues.put("AMT_SUM", distInfo.getAmt_sum());
            contentValues.put("DIST_CT_CARD", distInfo.getDist_ct_card());
            contentValues.put("WHSE_CARD", distInfo.getWhse_card());
            contentValues.put("DIST_CUST_SUM", distInfo.getDist_cust_sum());
            contentValues.put("PACK_SUM", distInfo.getPack_sum());
            // IS_DOWNLOAD "1" is what getCurrentTask filters on to find the active dispatch.
            contentValues.put("IS_DOWNLOAD", "1");
            dbHelper.insert("LOCAL_DIST", null, contentValues);
            contentValues.clear();

            //LOCAL_DIST_LINE
            for (int i = 0, count = custInfoList.size(); i < count; i++) {
                // Each order line takes its DIST_NUM from the payload; the later count query
                // filters by the distNum argument, so the two must agree or validation fails.
                CustInfo custInfo = custInfoList.get(i);
                contentValues = new ContentValues();
                // Order lines get IDs from generate(), while header, items, logs and points use generate
                // with optNum.
                contentValues.put("OPT_NUM", IdGenerator.generate());
                contentValues.put("DIST_NUM", custInfo.getDist_num());
                contentValues.put("CO_NUM", custInfo.getCo_num());
                contentValues.put("SEQ", custInfo.getSeq());
                contentValues.put("CUST_ID", custInfo.getCust_id());
                contentValues.put("CUST_NAME", custInfo.getCust_name());
                contentValues.put("LICENSE_CODE", custInfo.getLicense_code());
                contentValues.put("MANAGER", custInfo.getManager());
                contentValues.put("LONGITUDE", custInfo.getLongitude());
                contentValues.put("LATITUDE", custInfo.getLatitude());
                contentValues.put("ADDR", custInfo.getDist_addr());
                contentValues.put("RECEIVE_TEL", custInfo.getReceive_tel());
                contentValues.put("RECEIVE_TEL2", custInfo.getReceive_tel2());
                contentValues.put("ORDER_TEL", custInfo.getOrder_tel());
                contentValues.put("PAY_STATUS", custInfo.getPmt_status());
                contentValues.put("PAY_TYPE", custInfo.getPay_type());
                contentValues.put("QTY_BAR", custInfo.getQty_bar());
                contentValues.put("QTY_PACK", custInfo.getQty_pack());
                contentValues.put("AMT_AR", custInfo.getAmt_ar());
                contentValues.put("AMT_OR", custInfo.getAmt_or());
                contentValues.put("IS_RECEIVED", custInfo.getIs_received());
                contentValues.put("REC_ARRIVE_TIME", custInfo.getRec_arrive_time());
                contentValues.put("REC_LEAVE_TIME", custInfo.getRec_leave_time());
                contentValues.put("SIGN_TYPE", custInfo.getSign_type());
                contentValues.put("EXP_SIGN_REASON", custInfo.getExp_sign_reason());
                contentValues.put("UNLOAD_LON", custInfo.getUnload_lon());
                contentValues.put("UNLOAD_LAT", custInfo.getUnload_lat());
                contentValues.put("CARD_UID", custInfo.getCard_uid());
                contentValues.put("POINT_ID", custInfo.getPoint_id());
                contentValues.put("IS_IN_POINT", custInfo.getIs_in_point());
                contentValues.put("IS_NEW_CUST", custInfo.getIs_new_cust());
                contentValues.put("UNLOAD_DISTANCE", custInfo.getUnload_distance());
                // New lines start with UPLOAD_STATUS "0", which marks them as not yet uploaded and
                // is also what the cleanup deletes target.
                contentValues.put("UPLOAD_STATUS", "0");
                contentValues.put("DIST_FREQ",custInfo.getDist_freq());
                dbHelper.insert("LOCAL_DIST_LINE", null, contentValues);
                contentValues.clear();
            }

            //LOCAL_DIST_ITEM
            for (int i = 0, count = itemInfoList.size(); i < count; i++) {
                // Each item is inserted as received, with no merging of duplicates, so the count
                // check expects exactly itemInfoList.size() rows.
                ItemInfo itemInfo = itemInfoList.get(i);
                contentValues = new ContentValues();
                contentValues.put("OPT_NUM", IdGenerator.generate(optNum));
                contentValues.put("DIST_NUM", itemInfo.getDist_num());
                contentValues.put("CUST_ID", itemInfo.getCust_id());
                contentValues.put("CO_NUM", itemInfo.getCo_num());
                contentValues.put("ITEM_ID", itemInfo.getItem_id());
                contentValues.put("ITEM_NAME", itemInfo.getItem_name());
                contentValues.put("PACK_BAR", itemInfo.getPack_bar());
                // The ordered quantity from the payload is stored in the QTY column.
                contentValues.put("QTY", itemInfo.getQty_ord());
                contentValues.put("PRICE", itemInfo.getPrice());
                contentValues.put("AMT", itemInfo.getAmt());
                contentValues.put("IS_ABNORMAL", itemInfo.getIs_abnormal());
                contentValues.put("UPLOAD_STATUS", "0");
                dbHelper.insert("LOCAL_DIST_ITEM", null, contentValues);
                contentValues.clear();
            }

            //LOCAL_RECORD_LOG
            if (operateInfoList != null && operateInfoList.size() > 0) {
                // Optional section: a null or empty log list simply adds no rows.
                for (int i = 0; i < operateInfoList.size(); i++) {
                    OperateInfo operateInfo = operateInfoList.get(i);
                    contentValues = new ContentValues();
                    contentValues.put("OPT_NUM", IdGenerator.generate(optNum));
                    contentValues.put("REF_ID", operateInfo.getRef_id());
                    contentValues.put("REF_TYPE", operateInfo.getRef_type());
                    contentValues.put("OPERATION_TYPE", operateInfo.getOperation_type());
                    contentValues.put("OPERATION_TIME", operateInfo.getOperation_time());
                    contentValues.put("OPERATE_MODE", operateInfo.getOperate_mode());
                    contentValues.put("LONGITUDE", operateInfo.getLongitude());
                    contentValues.put("LATITUDE", operateInfo.getLatitude());
                    contentValues.put("UPLOAD_STATUS", "0");
                    dbHelper.insert("LOCAL_RECORD_LOG", null, contentValues);
                    contentValues.clear();
                }
            }

            //LOCAL_DIST_POINT
            if (distPointList != null && distPointList.size() > 0) {
                // Point rows carry no DIST_NUM column, so deleteLocalData does not remove them;
                // only the status-based delete above clears them.
                for (int i = 0; i < distPointList.size(); i++) {
                    DistPoint distPoint = distPointList.get(i);
                    contentValues = new ContentValues();
                    contentValues.put("OPT_NUM", IdGenerator.generate(optNum));
                    // The payload's longitude and latitude go into POINT_LONGITUDE and
                    // POINT_LATITUDE.
                    contentValues.put("POINT_ID", distPoint.getPoint_id());
                    contentValues.put("POINT_NAME", distPoint.getPoint_name());
                    contentValues.put("POINT_ADDR", distPoint.getPoint_addr());
                    contentValues.put("POINT_LONGITUDE", distPoint.getLongitude());
                    contentValues.put("POINT_LATITUDE", distPoint.getLatitude());
                    contentValues.put("POINT_TYPE", distPoint.getPoint_type());
                    contentValues.put("REF_ID", distPoint.getRef_id());
                    contentValues.put("UPLOAD_STATUS", "0");
                    dbHelper.insert("LOCAL_DIST_POINT", null, contentValues);
                    contentValues.clear();
                }
            }

            //LOCAL_DIST_LINE_HANDOVER
            if (distHandoverRecordList != null && distHandoverRecordList.size() > 0) {
                // Handover rows are linked by OUT_DIST_NUM and keep the log ID supplied by the
                // server rather than a generated one.
                for (int i = 0; i < distHandoverRecordList.size(); i++) {
                    DistHandoverRecord distHandoverRecord = distHandoverRecordList.get(i);
                    contentValues = new ContentValues();
                    contentValues.put("LOG_ID", distHandoverRecord.getLog_id());
                    contentValues.put("OUT_DIST_NUM", distHandoverRecord.getOut_dist_num());
                    contentValues.put("CO_NUM", distHandoverRecord.getCo_num());
                    contentValues.put("CUST_ID", distHandoverRecord.getCust_id());
                    contentValues.put("IS_RECEIVED", distHandoverRecord.getIs_received());
                    contentValues.put("REC_ARRIVE_TIME", distHandoverRecord.getRec_arrive_time());
                    contentValues.put("REC_LEAVE_TIME", distHandoverRecord.getRec_leave_time());
                    contentValues.put("HANDOVER_TIME", distHandoverRecord.getHandover_time());
                    contentValues.put("SIGN_TYPE", distHandoverRecord.getSign_type());
                    contentValues.put("EXP_SIGN_REASON", distHandoverRecord.getExp_sign_reason());
                    contentValues.put("UNLOAD_LON", distHandoverRecord.getUnload_lon());
                    contentValues.put("UNLOAD_LAT", distHandoverRecord.getUnload_lat());
                    contentValues.put("UNLOAD_DISTANCE", distHandoverRecord.getUnload_distance());
                    contentValues.put("DLVMAN_ID", distHandoverRecord.getDlvman_id());
                    contentValues.put("DLVMAN_NAME", distHandoverRecord.getDlvman_name());
                    contentValues.put("UPLOAD_STATUS", "0");
                    dbHelper.insert("LOCAL_DIST_LINE_HANDOVER", null, contentValues);
                    contentValues.clear();
                }
            }

            //LOCAL_PROMOCO
            if(promocoList != null && promocoList.size() > 0) {
                // Unlike the other sections, promotion rows take DIST_NUM from the method argument
                // instead of the payload.
                for (Promoco promoco : promocoList) {
                    contentValues = new ContentValues();
                    contentValues.put("OPT_NUM", IdGenerator.generate());
                    contentValues.put("DIST_NUM", distNum);
                    contentValues.put("CO_NUM", promoco.getCo_num());
                    contentValues.put("PROMOITEM_ID", promoco.getPromoitem_id());
                    contentValues.put("PROMOITEM_NAME", promoco.getPromoitem_name());
                    contentValues.put("QTY", promoco.getQty());
                    contentValues.put("UPLOAD_STATUS", "0");
                    dbHelper.insert("LOCAL_PROMOCO", null, contentValues);
                    contentValues.clear();
                }
            }
            // Commit marking is the last step in the try; an exception in any insert above skips
            // it.
            if (baseResult.getCode() == 1) {
                dbHelper.setTransactionSuccessful();
            }
        }catch (Exception e) {
            // The specific exception is only logged; callers see a single generic message.
            AppLogger.logException("DriverTaskListRepository","写本地表失败",e);
            baseResult.setCode(0);
            baseResult.setMessage("写本地表失败");
        }finally {
            // Always ends the transaction, so the count checks below run outside it against
            // whatever state it left.
            dbHelper.endTransaction();
        }

        // A write failure returns before the count checks, so they only run after a successful
        // transaction.
        if (baseResult.getCode() == 0) {
            return baseResult;
        }

        //数据检验 订单数
        int coCount = dbHelper.getCount("SELECT * FROM LOCAL_DIST_LINE WHERE DIST_NUM = '" + escapeSql(distNum) + "'");
        // Example: three order lines in the payload but only two rows found gives a mismatch and
        // code 0. Rows already written are removed through deleteLocalData before returning.
        if (coCount != custInfoList.size()) {
            AppLogger.logInfo("DriverTaskListRepository","数据校验不通过 coCount："+coCount +"-"+custInfoList.size());
            deleteLocalData(distNum);
            baseResult.setCode(0);
            baseResult.setMessage("订单信息校验不通过");
            return baseResult;
        }

        //数据检验 商品数
        int itemCount = dbHelper.getCount("SELECT * FROM LOCAL_DIST_ITEM WHERE DIST_NUM = '" + escapeSql(distNum) + "'");
        // Items are counted by DIST_NUM, the same key deleteLocalData uses, so leftover rows from
        // this dispatch can only come from this download.
        if (itemCount != itemInfoList.size()) {
            AppLogger.logInfo("DriverTaskListRepository","数据校验不通过 itemCount："+itemCount +"-"+itemInfoList.size());
            deleteLocalData(distNum);
            baseResult.setCode(0);
            baseResult.setMessage("商品信息校验不通过");
            return baseResult;
        }

        //数据校验 操作日志数
        int operateCount = dbHelper.getCount("SELECT * FROM LOCAL_RECORD_LOG WHERE REF_ID = '" + escapeSql(distNum) + "'");
        // A null log list skips this check entirely, while an empty list still requires zero
        // matching REF_ID rows.
        if (operateInfoList != null && operateCount != operateInfoList.size()) {
            AppLogger.logInfo("DriverTaskListRepository","数据校验不通过 operateCount："+operateCount +"-"+operateInfoList.size());
            deleteLocalData(distNum);
            baseResult.setCode(0);
            baseResult.setMessage("操作日志信息校验不通过");
            return baseResult;
        }
        // Reaching here means all writes went through and every count matched, with code still 1.
        return baseResult;
    }

    /**
     * Returns the downloaded dispatch for the current driver from LOCAL_DIST, or null when there
     * is none.
     */
    public Task getCurrentTask() {
        DBHelper dbHelper = DBHelper.getInstance();
        // Only rows with IS_DOWNLOAD '1' and DRIVER_ID equal to this repository's driverId
        // qualify.
        String sql = "SELECT DIST_NUM,DIST_DATE,RUT_NAME,CAR_LICENSE,DIST_CUST_SUM,QTY_BAR,DLVMAN_NAME,DRIVER_NAME," +
                "IS_DOWNLOAD FROM LOCAL_DIST WHERE IS_DOWNLOAD = '1' AND DRIVER_ID = '" + escapeSql(driverId) + "'";
        Cursor cursor = dbHelper.setDescription("DriverTaskListRepository","获取当前配送单").query(sql);
        Task task = null;
        // On an empty result moveToFirst leaves the cursor not on a first row, so the loop is
        // skipped and null is returned.
        cursor.moveToFirst();
        // After moveToNext the cursor is no longer first, so this body runs at most once and only
        // the first matching row is read.
        while (cursor.isFirst()) {
            task = new Task();
            task.setDist_num(cursor.getString(cursor.getColumnIndex("DIST_NUM")));
            task.setDist_date(cursor.getString(cursor.getColumnIndex("DIST_DATE")));
            task.setRut_name(cursor.getString(cursor.getColumnIndex("RUT_NAME")));
            // QTY_BAR and DIST_CUST_SUM are read as ints; other fields are read as strings.
            task.setQty_bar(cursor.getInt(cursor.getColumnIndex("QTY_BAR")));
            task.setCar_license(cursor.getString(cursor.getColumnIndex("CAR_LICENSE")));
            task.setDist_cust_sum(cursor.getInt(cursor.getColumnIndex("DIST_CUST_SUM")));
            task.setDlvman_name(cursor.getString(cursor.getColumnIndex("DLVMAN_NAME")));
            task.setDriver_name(cursor.getString(cursor.getColumnIndex("DRIVER_NAME")));
            task.setIs_download(cursor.getString(cursor.getColumnIndex("IS_DOWNLOAD")));
            cursor.moveToNext();
        }
        // Closed here because the cursor is local to this method and not handed to the caller.
        cursor.close();
        return task;
    }

    /**
     * Lists each dispatch number in LOCAL_DIST once, with the highest IS_DOWNLOAD seen for it. An
     * empty table yields an empty list, never null.
     */
    public List<LocalTask> getLocalTasks() {
        DBHelper dbHelper = DBHelper.getInstance();
        //获取本地数据库的配送单
        Cursor cursor = dbHelper.query("SELECT MAX(IS_DOWNLOAD) IS_DOWNLOAD,DIST_NUM FROM LOCAL_DIST GROUP BY DIST_NUM");
        // Created before the loop, so the method returns an empty list when the cursor has no
        // rows.
        List<LocalTask> localTasks = new ArrayList<>();
        cursor.moveToFirst();
        Map<String, String> map;
        // Unlike getCurrentTask, this loop visits every row until the cursor passes the last one.
        while (!cursor.isAfterLast()) {
            map = new HashMap<>();
            map.put("is_download",cursor.getString(cursor.getColumnIndex("IS_DOWNLOAD")));
            map.put("dist_num",cursor.getString(cursor.getColumnIndex("DIST_NUM")));
            // Each row is turned into a map, serialised to JSON and parsed back into a LocalTask
            // with fastjson, so the map keys must match the LocalTask property names for the
            // fields to be filled.
            LocalTask localTask = JSON.parseObject(JSON.toJSONString(map), LocalTask.class);
            localTasks.add(localTask);
            cursor.moveToNext();
        }
        // The cursor is fully consumed and closed before the list is returned.
        cursor.close();
        return localTasks;
    }

    /**
     * Tells the server that distNum was downloaded, sending the device's cached position at call
     * time. downloadTask calls this only after a successful save.
     */
    public final void updateDownloadStatus(String distNum) {

        Map params = new HashMap();
        params.put("distNumSearch", distNum);
        // LocationCache values are read as they are when this method runs, so a stale or unset
        // position is sent as is.
        params.put("longitude", LocationCache.longitude);
        params.put("latitude", LocationCache.latitude);
        // The response is assigned but not inspected, so a failed notification does not change
        // downloadTask's result.
        UpdateResponse response = HttpHelper.getProcessor().post("lmsm-opt-server/app/driver/taskList/updateDownloadTask", params, UpdateResponse.class);
    }

    // Doubles single quotes so the value stays inside its quoted SQL literal
    private static String escapeSql(String value) {
        // Null passes through unchanged. Example: O'Neil becomes O''Neil, which SQLite reads back
        // as O'Neil inside the quoted literal.
        return value == null ? null : value.replace("'", "''");
    }
}
