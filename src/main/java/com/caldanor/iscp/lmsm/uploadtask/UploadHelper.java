/*
 * Collects records still marked for upload from the business database via DBHelper and groups them
 * into headers and children for display, pairing each record with its task row in UploadDB's
 * UPLOAD_TASK table. startListen runs a background loop that clears the task tables once and then
 * calls needUploadCallBack every two seconds, handing each fresh list to uploadHeadersLive until
 * stopListen sets the shared stop flag. Task rows are written by addTask, changed by
 * updateTaskRunById and updateTaskErrorById, and removed by the delete methods. needUploadCallBack
 * turns each row's running value and error text into uploading and error flags. Every caller
 * shares one instance from getInstance.
 */
package com.caldanor.iscp.lmsm.uploadtask;

import android.content.ContentValues;
import android.database.Cursor;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.uploadtask.bean.CustFile;
import com.caldanor.iscp.lmsm.uploadtask.bean.DistBusi;
import com.caldanor.iscp.lmsm.uploadtask.bean.DistFile;
import com.caldanor.iscp.lmsm.uploadtask.bean.DistRecord;
import com.caldanor.iscp.lmsm.uploadtask.bean.FingerInfo;
import com.caldanor.iscp.lmsm.uploadtask.bean.LineHandover;
import com.caldanor.iscp.lmsm.uploadtask.bean.Task;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadChild;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadHeader;
import com.caldanor.iscp.lmsm.uploadtask.database.UploadDB;
import com.caldanor.iscp.lmsm.uploadtask.manager.UploadService;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ServiceUtils;
import app.mobile.core.module.toolkit.base.OnlineSettings;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 补传助手
 */
public class UploadHelper {
    private static final String TAG = "UploadHelper";
    /**
     * Created lazily by getInstance and then shared by every caller, so the stop flag and
     * uploadHeadersLive exist once and not per caller.
     */
    private static UploadHelper uploadHelper;
    public static AtomicInteger leftCount = new AtomicInteger();
    /**
     * Value stored in TASK_RUNNING while a task is in progress; needUploadCallBack tests for the
     * literal 1, so this constant and that check must stay equal.
     */
    public  static int RUNNING = 1;
    /**
     * Value that updateTaskErrorById writes back to TASK_RUNNING, so a failed task shows its error
     * without the uploading flag.
     */
    public  static int WATTING = 0;
    /**
     * Shared between the worker started by startListen, which reads it before every poll, and
     * stopListen, which sets it; the atomic type makes the write visible to the worker thread.
     */
    private final AtomicBoolean stop = new AtomicBoolean(false);
    /**
     * Raised by every startListen; a worker polls only while it holds the latest value, so a new
     * start ends the earlier worker instead of leaving it polling beside the new one.
     */
    private final AtomicInteger listenRun = new AtomicInteger();

    /**
     * Receives the whole header list from every poll of the listening loop, one newly built list
     * per two-second cycle, so observers always get a complete snapshot rather than edits to the
     * previous one.
     */
    public MutableLiveData<List<UploadHeader>> uploadHeadersLive = new MutableLiveData<>();


    /**
     * Empties UPLOAD_WORKER and then UPLOAD_TASK before polling starts, so taskExist finds no rows
     * left from earlier and every pending record first shows as neither uploading nor failed. Any
     * exception is caught and logged as a warning; if the first delete throws, deleteTaskAll is
     * skipped.
     */
    private void clearTasks(){
        try {
            UploadDB.getInstance().setDescription(UploadHelper.class, "清空任务列表")
                    .execSQL("DELETE FROM UPLOAD_WORKER");
            deleteTaskAll();
        }catch (Exception e){
            AppLogger.logWarn(TAG,"清空补传任务列表 出现异常 " + e);
        }
    }

    /**
     * Builds the instance on the first call only; holding the class lock keeps two threads from
     * each creating one, and every later call returns the same object.
     */
    public static UploadHelper getInstance() {
        synchronized (UploadHelper.class) {
            if (uploadHelper == null) {
                uploadHelper = new UploadHelper();
            }
        }
        return uploadHelper;
    }

    // Doubles single quotes so the value stays inside its SQL string literal; null stays null
    private static String escapeSql(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Inserts one UPLOAD_TASK row from the task's name, alias, id, title and description.
     * TASK_ERROR and TASK_RUNNING are not set, so they start with whatever the table gives omitted
     * columns. The alias must equal one of the strings needUploadCallBack passes to taskExist,
     * such as DistBusi or CustFile, or the record never shows task state. Nothing here stops a
     * second row with the same id and alias.
     */
    public void  addTask(Task task){
        ContentValues cv = new ContentValues();
        cv.put("WORK_NAME",task.getWorkName());
        cv.put("WORK_ALIAS",task.getWorkAlias());
        cv.put("TASK_ID",task.getTaskId());
        cv.put("TASK_TITLE",task.getTaskTitle());
        cv.put("TASK_DESC",task.getTaskDesc());
        UploadDB.getInstance().insert("UPLOAD_TASK", null, cv);
        cv.clear();
    }

    /**
     * Removes every task row regardless of alias; clearTasks calls it right after emptying
     * UPLOAD_WORKER.
     */
    public void deleteTaskAll(){
        String delete = "DELETE FROM UPLOAD_TASK";
        UploadDB.getInstance().execSQL(delete);
    }

    /**
     * Removes all task rows of one alias whatever their ids; the quote doubling keeps an alias
     * containing an apostrophe from closing the SQL literal early.
     */
    public void deleteTaskByAlias(String alias){
        String delete = "DELETE FROM UPLOAD_TASK WHERE WORK_ALIAS = '" + escapeSql(alias) + "'";
        UploadDB.getInstance().execSQL(delete);
    }

    /**
     * Matches on TASK_ID only, so rows sharing this id under different aliases are all removed.
     */
    public void deleteTaskById(String id){
        String delete = "DELETE FROM UPLOAD_TASK WHERE TASK_ID = '" + escapeSql(id) + "'";
        UploadDB.getInstance().execSQL(delete);
    }

    /**
     * Walks every UPLOAD_TASK row and copies five text columns into a new Task; TASK_ERROR and
     * TASK_RUNNING are not read here. On an empty table moveToFirst leaves the cursor past the
     * end, the loop never runs and an empty list comes back.
     */
    public List<Task> getTask(){
        List<Task> tasks = new ArrayList<>();
        Cursor cursor = UploadDB.getInstance().query("SELECT * FROM UPLOAD_TASK");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Task task = new Task();
            task.setWorkName(cursor.getString(cursor.getColumnIndex("WORK_NAME")));
            task.setWorkAlias(cursor.getString(cursor.getColumnIndex("WORK_ALIAS")));
            task.setTaskId(cursor.getString(cursor.getColumnIndex("TASK_ID")));
            task.setTaskTitle(cursor.getString(cursor.getColumnIndex("TASK_TITLE")));
            task.setTaskDesc(cursor.getString(cursor.getColumnIndex("TASK_DESC")));
            tasks.add(task);
            cursor.moveToNext();
        }
        cursor.close();
        return tasks;
    }
//------------业务功能---------------------------------------------------

    public List<CustFile> getUnUploadCustFile() {
        // Collects one CustFile per LOCAL_CUST_FILE row whose UPLOAD_STATUS is the text '1';
        // needUploadCallBack shows these as the store-photo group and looks up their tasks by
        // OPT_NUM under alias CustFile.
        List<CustFile> custFiles = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance().query("SELECT OPT_NUM,CUST_ID,FILE_TYPE,FILE_PATH,FILE_NAME,CRT_USER_ID FROM LOCAL_CUST_FILE WHERE UPLOAD_STATUS = '1'");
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
            custFiles.add(custFile);
            cursor.moveToNext();
        }
        cursor.close();
        return custFiles;
    }

    /**
     * Reads LOCAL_DIST_FILE_LINE rows with UPLOAD_STATUS '1' into DistFile objects. Every name
     * given to getColumnIndex must also be in the SELECT list, because a missing column yields
     * index -1 and getString then fails.
     */
    public List<DistFile> getUnUploadDistFile() {
        List<DistFile> distFiles = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance().query("SELECT OPT_NUM,DIST_NUM,CO_NUM,CUST_ID,CUST_NAME,FILE_TYPE,FILE_PATH,FILE_NAME,FILE_DESC,BUSINESS_TYPE,LOG_ID,NOTE,CRT_ID FROM LOCAL_DIST_FILE_LINE WHERE UPLOAD_STATUS = '1'");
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
            String crt_id = cursor.getString(cursor.getColumnIndex("CRT_ID"));
            String cust_name = cursor.getString(cursor.getColumnIndex("CUST_NAME"));
            String busiesses_type = cursor.getString(cursor.getColumnIndex("BUSINESS_TYPE"));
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
            // CRT_ID is kept as the file's user id, and BUSINESS_TYPE below later forms part of
            // the child title in needUploadCallBack.
            distFile.setUser_id(crt_id);
            distFile.setCust_name(cust_name);
            distFile.setBussiness_type(busiesses_type);
            distFile.setLog_id(log_id);
            distFile.setNote(note);
            distFiles.add(distFile);
            cursor.moveToNext();
        }
        cursor.close();
        return distFiles;
    }

    /**
     * Car-in-warehouse entries are LOCAL_RECORD_LOG rows with OPERATION_TYPE carInWhse and
     * UPLOAD_STATUS '1'. NOTE is neither selected nor set, unlike the platform handover query.
     */
    public List<DistRecord> getUnuploadCarIn() {
        List<DistRecord>  distRecords = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance().query("SELECT OPT_NUM,LONGITUDE,LATITUDE,OPERATION_TYPE,OPERATION_TIME,REF_ID,REF_TYPE,OPERATE_MODE,USER_ID FROM LOCAL_RECORD_LOG WHERE OPERATION_TYPE = 'carInWhse' AND UPLOAD_STATUS = '1'");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String opt_num = cursor.getString(cursor.getColumnIndex("OPT_NUM"));
            String longitude = cursor.getString(cursor.getColumnIndex("LONGITUDE"));
            String latitude = cursor.getString(cursor.getColumnIndex("LATITUDE"));
            String operation_type = cursor.getString(cursor.getColumnIndex("OPERATION_TYPE"));
            String operation_time = cursor.getString(cursor.getColumnIndex("OPERATION_TIME"));
            String ref_id = cursor.getString(cursor.getColumnIndex("REF_ID"));
            String ref_type = cursor.getString(cursor.getColumnIndex("REF_TYPE"));
            String user_id = cursor.getString(cursor.getColumnIndex("USER_ID"));
            String operate_mode = cursor.getString(cursor.getColumnIndex("OPERATE_MODE"));
            DistRecord distRecord = new DistRecord();
            distRecord.setOpt_num(opt_num);
            distRecord.setLongitude(longitude);
            distRecord.setLatitude(latitude);
            distRecord.setOperation_type(operation_type);
            distRecord.setOperation_time(operation_time);
            distRecord.setRef_id(ref_id);
            distRecord.setRef_type(ref_type);
            distRecord.setUser_id(user_id);
            distRecord.setOperate_mode(operate_mode);
            distRecords.add(distRecord);
            cursor.moveToNext();
        }
        cursor.close();
        return distRecords;
    }

    /**
     * Same mapping as getUnuploadCarIn but for OPERATION_TYPE dormeRix; OPERATE_MODE sits
     * earlier in the SELECT list, which does not matter because columns are found by name.
     */
    public List<DistRecord> getUnuploadCarOut() {
        List<DistRecord>  distRecords = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance().query("SELECT OPT_NUM,LONGITUDE,LATITUDE,OPERATION_TYPE,OPERATION_TIME,OPERATE_MODE,REF_ID,REF_TYPE,USER_ID FROM LOCAL_RECORD_LOG WHERE OPERATION_TYPE = 'dormeRix' AND UPLOAD_STATUS = '1'");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String opt_num = cursor.getString(cursor.getColumnIndex("OPT_NUM"));
            String longitude = cursor.getString(cursor.getColumnIndex("LONGITUDE"));
            String latitude = cursor.getString(cursor.getColumnIndex("LATITUDE"));
            String operation_type = cursor.getString(cursor.getColumnIndex("OPERATION_TYPE"));
            String operation_time = cursor.getString(cursor.getColumnIndex("OPERATION_TIME"));
            String ref_id = cursor.getString(cursor.getColumnIndex("REF_ID"));
            String ref_type = cursor.getString(cursor.getColumnIndex("REF_TYPE"));
            String user_id = cursor.getString(cursor.getColumnIndex("USER_ID"));
            String operate_mode = cursor.getString(cursor.getColumnIndex("OPERATE_MODE"));
            DistRecord distRecord = new DistRecord();
            distRecord.setOpt_num(opt_num);
            distRecord.setLongitude(longitude);
            distRecord.setLatitude(latitude);
            distRecord.setOperation_type(operation_type);
            distRecord.setOperation_time(operation_time);
            distRecord.setRef_id(ref_id);
            distRecord.setRef_type(ref_type);
            distRecord.setUser_id(user_id);
            distRecord.setOperate_mode(operate_mode);
            distRecords.add(distRecord);
            cursor.moveToNext();
        }
        cursor.close();
        return distRecords;
    }

    /**
     * Pending fingerprint rows; needUploadCallBack keys their task lookup by FINGER_ID rather than
     * by an operation number.
     */
    public List<FingerInfo> getUnuploadFingerprint() {
        List<FingerInfo>  fingerInfos = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance().query("SELECT FINGER_ID,FINGER_NAME,FINGER_INFO,CUST_ID,CRT_USER_ID,CRT_TIME FROM LOCAL_CUST_FINGER WHERE UPLOAD_STATUS = '1'");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FingerInfo fingerInfo = new FingerInfo();
            fingerInfo.setFinger_id(cursor.getString(cursor.getColumnIndex("FINGER_ID")));
            fingerInfo.setFinger_name(cursor.getString(cursor.getColumnIndex("FINGER_NAME")));
            fingerInfo.setFinger_info(cursor.getString(cursor.getColumnIndex("FINGER_INFO")));
            fingerInfo.setCust_id(cursor.getString(cursor.getColumnIndex("CUST_ID")));
            fingerInfo.setCrt_user_id(cursor.getString(cursor.getColumnIndex("CRT_USER_ID")));
            fingerInfo.setCrt_time(cursor.getString(cursor.getColumnIndex("CRT_TIME")));
            fingerInfos.add(fingerInfo);
            cursor.moveToNext();
        }
        cursor.close();
        return fingerInfos;
    }

    /**
     * Pending handover rows from LOCAL_DIST_LINE_HANDOVER. OUT_DIST_NUM is stored as dist_num, and
     * no customer name is read, so the display falls back to CO_NUM and LOG_ID.
     */
    public List<LineHandover> getUnuploadLineHandover() {
        List<LineHandover>  lineHandovers = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance().query("SELECT LOG_ID,OUT_DIST_NUM,CO_NUM,CUST_ID," +
                "HANDOVER_TIME,REC_ARRIVE_TIME,REC_LEAVE_TIME,UNLOAD_LON,UNLOAD_LAT," +
                "UNLOAD_DISTANCE,SIGN_TYPE,DLVMAN_ID,DLVMAN_NAME,IS_RECEIVED," +
                "EXP_SIGN_REASON,BUSI_TYPE,OTHER_REASON,INFO_NUM " +
                "FROM LOCAL_DIST_LINE_HANDOVER " +
                "WHERE UPLOAD_STATUS = '1'");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LineHandover lineHandover = new LineHandover();
            lineHandover.setLog_id(cursor.getString(cursor.getColumnIndex("LOG_ID")));
            lineHandover.setDist_num(cursor.getString(cursor.getColumnIndex("OUT_DIST_NUM")));
            lineHandover.setCo_num(cursor.getString(cursor.getColumnIndex("CO_NUM")));
            lineHandover.setCust_id(cursor.getString(cursor.getColumnIndex("CUST_ID")));
            lineHandover.setRec_arrive_time(cursor.getString(cursor.getColumnIndex("REC_ARRIVE_TIME")));
            lineHandover.setRec_leave_time(cursor.getString(cursor.getColumnIndex("REC_LEAVE_TIME")));
            lineHandover.setHandover_time(cursor.getString(cursor.getColumnIndex("HANDOVER_TIME")));
            lineHandover.setUnload_lon(cursor.getString(cursor.getColumnIndex("UNLOAD_LON")));
            lineHandover.setUnload_lat(cursor.getString(cursor.getColumnIndex("UNLOAD_LAT")));
            lineHandover.setUnload_distance(cursor.getString(cursor.getColumnIndex("UNLOAD_DISTANCE")));
            lineHandover.setSign_type(cursor.getString(cursor.getColumnIndex("SIGN_TYPE")));
            lineHandover.setDlvman_id(cursor.getString(cursor.getColumnIndex("DLVMAN_ID")));
            lineHandover.setDlvman_name(cursor.getString(cursor.getColumnIndex("DLVMAN_NAME")));
            lineHandover.setIs_received(cursor.getString(cursor.getColumnIndex("IS_RECEIVED")));
            lineHandover.setExp_sign_reason(cursor.getString(cursor.getColumnIndex("EXP_SIGN_REASON")));
            lineHandover.setInfo_num(cursor.getString(cursor.getColumnIndex("INFO_NUM")));
            lineHandover.setBusi_type(cursor.getString(cursor.getColumnIndex("BUSI_TYPE")));
            lineHandover.setOther_reason(cursor.getString(cursor.getColumnIndex("OTHER_REASON")));
            lineHandovers.add(lineHandover);
            cursor.moveToNext();
        }
        cursor.close();
        return lineHandovers;
    }

    /**
     * Platform handover entries from LOCAL_RECORD_LOG; of the three log queries this is the only
     * one that also reads NOTE.
     */
    public List<DistRecord> getUnuploadPlatformHandover() {
        List<DistRecord>  distFiles = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance().query("SELECT OPT_NUM,LONGITUDE,LATITUDE,OPERATION_TYPE,OPERATION_TIME,REF_ID,REF_TYPE,OPERATE_MODE,USER_ID,NOTE FROM LOCAL_RECORD_LOG WHERE OPERATION_TYPE = 'platformHandover' AND UPLOAD_STATUS = '1'");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String opt_num = cursor.getString(cursor.getColumnIndex("OPT_NUM"));
            String longitude = cursor.getString(cursor.getColumnIndex("LONGITUDE"));
            String latitude = cursor.getString(cursor.getColumnIndex("LATITUDE"));
            String operation_type = cursor.getString(cursor.getColumnIndex("OPERATION_TYPE"));
            String operation_time = cursor.getString(cursor.getColumnIndex("OPERATION_TIME"));
            String ref_id = cursor.getString(cursor.getColumnIndex("REF_ID"));
            String ref_type = cursor.getString(cursor.getColumnIndex("REF_TYPE"));
            String user_id = cursor.getString(cursor.getColumnIndex("USER_ID"));
            String operate_mode = cursor.getString(cursor.getColumnIndex("OPERATE_MODE"));
            String note = cursor.getString(cursor.getColumnIndex("NOTE"));
            DistRecord distRecord = new DistRecord();
            distRecord.setOpt_num(opt_num);
            distRecord.setLongitude(longitude);
            distRecord.setLatitude(latitude);
            distRecord.setOperation_type(operation_type);
            distRecord.setOperation_time(operation_time);
            distRecord.setRef_id(ref_id);
            distRecord.setRef_type(ref_type);
            distRecord.setUser_id(user_id);
            distRecord.setOperate_mode(operate_mode);
            distRecord.setNote(note);
            distFiles.add(distRecord);
            cursor.moveToNext();
        }
        cursor.close();
        return distFiles;
    }

    /**
     * Pending delivery lines. The extra DIST_NUM <> '' test drops rows with an empty distribution
     * number, and in SQL a NULL DIST_NUM fails that comparison too, so such rows never reach the
     * delivery-record group.
     */
    public List<DistBusi> getUnuploadReceived() {
        List<DistBusi>  distBusis = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance().query("SELECT OPT_NUM,DIST_NUM,CO_NUM,CUST_ID,CUST_NAME" +
                ",REC_ARRIVE_TIME,REC_LEAVE_TIME,HANDOVER_TIME,UNLOAD_LON,UNLOAD_LAT," +
                "UNLOAD_DISTANCE,SIGN_TYPE,DLVMAN_ID,DLVMAN_NAME,IS_RECEIVED,EXP_SIGN_REASON," +
                "SECOND_DELIVER_TYPE,REAL_DIST_NUM,REAL_INFO_NUM,BUSI_TYPE,OTHER_REASON,INFO_NUM" +
                " FROM LOCAL_DIST_LINE WHERE UPLOAD_STATUS = '1' AND DIST_NUM <> ''");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DistBusi distBusi = new DistBusi();
            distBusi.setOpt_num(cursor.getString(cursor.getColumnIndex("OPT_NUM")));
            distBusi.setDist_num(cursor.getString(cursor.getColumnIndex("DIST_NUM")));
            distBusi.setCo_num(cursor.getString(cursor.getColumnIndex("CO_NUM")));
            distBusi.setCust_id(cursor.getString(cursor.getColumnIndex("CUST_ID")));
            distBusi.setCust_name(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
            distBusi.setRec_arrive_time(cursor.getString(cursor.getColumnIndex("REC_ARRIVE_TIME")));
            distBusi.setRec_leave_time(cursor.getString(cursor.getColumnIndex("REC_LEAVE_TIME")));
            distBusi.setHandover_time(cursor.getString(cursor.getColumnIndex("HANDOVER_TIME")));
            distBusi.setUnload_lon(cursor.getString(cursor.getColumnIndex("UNLOAD_LON")));
            distBusi.setUnload_lat(cursor.getString(cursor.getColumnIndex("UNLOAD_LAT")));
            distBusi.setUnload_distance(cursor.getString(cursor.getColumnIndex("UNLOAD_DISTANCE")));
            distBusi.setSign_type(cursor.getString(cursor.getColumnIndex("SIGN_TYPE")));
            distBusi.setDlvman_id(cursor.getString(cursor.getColumnIndex("DLVMAN_ID")));
            distBusi.setDlvman_name(cursor.getString(cursor.getColumnIndex("DLVMAN_NAME")));
            distBusi.setIs_received(cursor.getString(cursor.getColumnIndex("IS_RECEIVED")));
            distBusi.setReal_dist_num(cursor.getString(cursor.getColumnIndex("REAL_DIST_NUM")));
            distBusi.setReal_info_num(cursor.getString(cursor.getColumnIndex("REAL_INFO_NUM")));
            distBusi.setExp_sign_reason(cursor.getString(cursor.getColumnIndex("EXP_SIGN_REASON")));
            distBusi.setSecond_deliver_type(cursor.getString(cursor.getColumnIndex("SECOND_DELIVER_TYPE")));
            distBusi.setInfo_num(cursor.getString(cursor.getColumnIndex("INFO_NUM")));
            distBusi.setBusi_type(cursor.getString(cursor.getColumnIndex("BUSI_TYPE")));
            distBusi.setOther_reason(cursor.getString(cursor.getColumnIndex("OTHER_REASON")));
            distBusis.add(distBusi);
            cursor.moveToNext();
        }
        cursor.close();
        return distBusis;
    }

    /**
     * Builds the grouped list and hands it to the callback on the calling thread. For eight
     * sources in fixed order (delivery, platform handover, car out, car in, attachments, handover,
     * fingerprints, store photos) it reads pending rows and, only when there is at least one, adds
     * a header with the row count and one child per row. Each child looks up its task by record
     * key and alias. With nothing pending the callback gets an empty list.
     */
    public void needUploadCallBack(NeedUploadCallBack success) {
        UploadHeader uploadHeader;
        List<UploadHeader> uploadHeaders = new ArrayList<>();
        List<DistBusi> distBusis = getUnuploadReceived();
        if (distBusis.size() > 0) {
            List<UploadChild> dataChild1List = new ArrayList<>();
            uploadHeader = new UploadHeader();
            uploadHeader.setTitle("送货记录");
            uploadHeader.setUploading(false);
            for (DistBusi distBusi : distBusis) {
                UploadChild uploadChild = new UploadChild();
                uploadChild.setTitle(distBusi.getCust_name());
                uploadChild.setDescription(distBusi.getCo_num());
                uploadChild.setUploading(false);
                // Example: three pending lines, the second having a task row with TASK_RUNNING 1
                // and no error; the header gets count 3 and uploading true, only the second child
                // is uploading, and no child shows an error.
                Task taskError = taskExist(distBusi.getOpt_num(),"DistBusi");
                // A Task with no id means taskExist found no row, so the child keeps its defaults
                // of not uploading and no error.
                if (taskError.getTaskId() != null){
                    if (taskError.getRaskRunning() == 1){
                        uploadChild.setUploading(true);
                        uploadHeader.setUploading(true);
                    }
                    // The error is copied even while running; updateTaskRunById changes only
                    // TASK_RUNNING, so a task marked running again after a failure still carries
                    // its old error here.
                    uploadChild.setError(taskError.getTaskError());
                }
                dataChild1List.add(uploadChild);
            }
            // This group sets the count after its loop and the others set it first; either way it
            // equals the number of pending rows, not the number of tasks.
            uploadHeader.setCount(distBusis.size());
            uploadHeader.setChildList(dataChild1List);
            uploadHeaders.add(uploadHeader);
        }
        List<DistRecord> distRecords6 = getUnuploadPlatformHandover();
        if (distRecords6.size() > 0) {
            List<UploadChild> dataChild1List3 = new ArrayList<>();
            uploadHeader = new UploadHeader();
            uploadHeader.setTitle("月台交接记录");
            uploadHeader.setCount(distRecords6.size());
            uploadHeader.setUploading(false);
            for (DistRecord distRecord : distRecords6) {
                UploadChild uploadChild = new UploadChild();
                uploadChild.setTitle(distRecord.getRef_id());
                uploadChild.setDescription(distRecord.getOperation_time());
                uploadChild.setUploading(false);
                // Each group passes its own alias, and these strings must equal the WORK_ALIAS
                // given to addTask for that record kind, or no task state appears.
                Task taskError = taskExist(distRecord.getOpt_num(),"PlatformHandover");
                if (taskError.getTaskId() != null){
                    if (taskError.getRaskRunning() == 1){
                        uploadChild.setUploading(true);
                        uploadHeader.setUploading(true);
                    }
                    uploadChild.setError(taskError.getTaskError());
                }
                dataChild1List3.add(uploadChild);
            }
            uploadHeader.setChildList(dataChild1List3);
            uploadHeaders.add(uploadHeader);
        }
        List<DistRecord> distRecords5 = getUnuploadCarOut();
        if (distRecords5.size() > 0) {
            List<UploadChild> dataChild1List5 = new ArrayList<>();
            uploadHeader = new UploadHeader();
            uploadHeader.setTitle("车辆出库记录");
            uploadHeader.setCount(distRecords5.size());
            uploadHeader.setUploading(false);
            for (DistRecord distRecord : distRecords5) {
                UploadChild uploadChild = new UploadChild();
                uploadChild.setTitle(distRecord.getRef_id());
                uploadChild.setDescription(distRecord.getOperation_time());
                uploadChild.setUploading(false);
                Task taskError = taskExist(distRecord.getOpt_num(),"CarOut");
                if (taskError.getTaskId() != null){
                    if (taskError.getRaskRunning() == 1){
                        uploadChild.setUploading(true);
                        uploadHeader.setUploading(true);
                    }
                    uploadChild.setError(taskError.getTaskError());
                }
                dataChild1List5.add(uploadChild);
            }
            uploadHeader.setChildList(dataChild1List5);
            uploadHeaders.add(uploadHeader);
        }
        List<DistRecord> distRecords4 = getUnuploadCarIn();
        if (distRecords4.size() > 0) {
            List<UploadChild> dataChild1List7 = new ArrayList<>();
            uploadHeader = new UploadHeader();
            uploadHeader.setTitle("车辆入库记录");
            uploadHeader.setCount(distRecords4.size());
            uploadHeader.setUploading(false);
            for (DistRecord distRecord : distRecords4) {
                UploadChild uploadChild = new UploadChild();
                uploadChild.setTitle(distRecord.getRef_id());
                uploadChild.setDescription(distRecord.getOperation_time());
                uploadChild.setUploading(false);
                Task taskError = taskExist(distRecord.getOpt_num(),"CarInWhse");
                if (taskError.getTaskId() != null){
                    if (taskError.getRaskRunning() == 1){
                        uploadChild.setUploading(true);
                        uploadHeader.setUploading(true);
                    }
                    uploadChild.setError(taskError.getTaskError());
                }
                dataChild1List7.add(uploadChild);
            }
            uploadHeader.setChildList(dataChild1List7);
            uploadHeaders.add(uploadHeader);
        }
        List<DistFile> distFiles = getUnUploadDistFile();
        if (distFiles.size() > 0) {
            List<UploadChild> dataChild1List1 = new ArrayList<>();
            uploadHeader = new UploadHeader();
            uploadHeader.setTitle("附件");
            uploadHeader.setCount(distFiles.size());
            uploadHeader.setUploading(false);
            for (DistFile distFile : distFiles) {
                UploadChild uploadChild = new UploadChild();
                // The title joins customer name and business type; a name A with type B gives
                // A(B), and a null part is printed as the text null.
                uploadChild.setTitle(distFile.getCust_name()+"("+distFile.getBussiness_type()+")");
                uploadChild.setDescription(distFile.getFile_name());
                uploadChild.setUploading(false);
                Task taskError = taskExist(distFile.getOpt_num(),"DistFile");
                if (taskError.getTaskId() != null){
                    if (taskError.getRaskRunning() == 1){
                        uploadChild.setUploading(true);
                        uploadHeader.setUploading(true);
                    }
                    uploadChild.setError(taskError.getTaskError());
                }
                dataChild1List1.add(uploadChild);
            }
            uploadHeader.setChildList(dataChild1List1);
            uploadHeaders.add(uploadHeader);
        }
        List<LineHandover> lineHandovers = getUnuploadLineHandover();
        if (lineHandovers.size() > 0) {
            List<UploadChild> dataChild1List4 = new ArrayList<>();
            uploadHeader = new UploadHeader();
            uploadHeader.setTitle("交接记录");
            uploadHeader.setCount(lineHandovers.size());
            uploadHeader.setUploading(false);
            for (LineHandover item : lineHandovers) {
                UploadChild uploadChild = new UploadChild();
                uploadChild.setTitle(item.getCo_num());
                uploadChild.setDescription(item.getLog_id());
                uploadChild.setUploading(false);
                // The handover query has no operation number, so LOG_ID serves as both task key
                // and description.
                Task taskError = taskExist(item.getLog_id(),"LineHandover");
                if (taskError.getTaskId() != null){
                    if (taskError.getRaskRunning() == 1){
                        uploadChild.setUploading(true);
                        uploadHeader.setUploading(true);
                    }
                    uploadChild.setError(taskError.getTaskError());
                }
                dataChild1List4.add(uploadChild);
            }
            uploadHeader.setChildList(dataChild1List4);
            uploadHeaders.add(uploadHeader);
        }
        List<FingerInfo> fingerInfos = getUnuploadFingerprint();
        if (fingerInfos.size() > 0) {
            List<UploadChild> dataChild1List8 = new ArrayList<>();
            uploadHeader = new UploadHeader();
            uploadHeader.setTitle("指纹");
            uploadHeader.setCount(fingerInfos.size());
            uploadHeader.setUploading(false);
            for (FingerInfo item : fingerInfos) {
                UploadChild uploadChild = new UploadChild();
                uploadChild.setTitle(item.getCust_id());
                uploadChild.setDescription(item.getFinger_name());
                uploadChild.setUploading(false);
                // Fingerprint tasks are matched by FINGER_ID under alias Fingerprint.
                Task taskError = taskExist(item.getFinger_id(),"Fingerprint");
                if (taskError.getTaskId() != null){
                    if (taskError.getRaskRunning() == 1){
                        uploadChild.setUploading(true);
                        uploadHeader.setUploading(true);
                    }
                    uploadChild.setError(taskError.getTaskError());
                }
                dataChild1List8.add(uploadChild);
            }
            uploadHeader.setChildList(dataChild1List8);
            uploadHeaders.add(uploadHeader);
        }
        List<CustFile> custFiles = getUnUploadCustFile();
        if (custFiles.size() > 0) {
            List<UploadChild> dataChild1List9 = new ArrayList<>();
            uploadHeader = new UploadHeader();
            uploadHeader.setTitle("门店照片");
            uploadHeader.setCount(custFiles.size());
            uploadHeader.setUploading(false);
            for (CustFile item : custFiles) {
                UploadChild uploadChild = new UploadChild();
                uploadChild.setTitle(item.getCust_id());
                uploadChild.setDescription(item.getFile_name());
                uploadChild.setUploading(false);
                Task taskError = taskExist(item.getOpt_num(),"CustFile");
                if (taskError.getTaskId() != null){
                    if (taskError.getRaskRunning() == 1){
                        uploadChild.setUploading(true);
                        uploadHeader.setUploading(true);
                    }
                    uploadChild.setError(taskError.getTaskError());
                }
                dataChild1List9.add(uploadChild);
            }
            uploadHeader.setChildList(dataChild1List9);
            uploadHeaders.add(uploadHeader);
        }
        // The callback runs once per call, after all eight queries, so it always receives the
        // complete set of groups.
        success.success(uploadHeaders);
    }

    public void startListen(){

        stop.compareAndSet(true, false);
        final int run = listenRun.incrementAndGet();
        // Everything below runs on the I/O executor, so the caller returns at once; each call
        // submits a new worker that clears the task tables and polls, and the earlier one ends.
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // UploadDB is initialised first because clearTasks and every later task lookup use
                // it.
                UploadDB.getInstance().init();
                clearTasks();

                // Checked once per startListen, before the first poll; a later change in the
                // online state does not rerun this during the loop.
                if (OnlineSettings.isOnline()){
                    ServiceUtils.startService(UploadService.class);
                }

                // Polls the pending uploads every 2 seconds until stopListen() is called
                while (!stop.get() && run == listenRun.get()){
                    // Each poll runs needUploadCallBack on this worker thread and passes the fresh
                    // list to uploadHeadersLive through its l method.
                    needUploadCallBack(new NeedUploadCallBack() {
                        @Override
                        public void success(List<UploadHeader> list) {
                            uploadHeadersLive.postValue(list);
                        }
                    });
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Only sets the flag; a poll already under way still delivers its list, and the worker ends
     * after its current sleep, up to about two seconds later.
     */
    public void stopListen(){
        stop.compareAndSet(false,true);
    }

    /**
     * Looks up the task row for one record key and alias. With no match the returned Task is only
     * freshly built, which callers read through a null task id. With several matches each row
     * overwrites the fields, so the last one returned wins. A null id or alias is concatenated as
     * the text null inside the quotes.
     */
    public Task taskExist(String id,String alias){
        String sql ="SELECT * FROM UPLOAD_TASK WHERE TASK_ID = '" + escapeSql(id) + "' AND WORK_ALIAS = '" + escapeSql(alias) + "'";
        Cursor cursor = UploadDB.getInstance().query(sql);
        Task task = new Task();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            task.setTaskError(cursor.getString(cursor.getColumnIndex("TASK_ERROR")));
            task.setTaskId(cursor.getString(cursor.getColumnIndex("TASK_ID")));
            task.setTaskTitle(cursor.getString(cursor.getColumnIndex("TASK_TITLE")));
            task.setTaskDesc(cursor.getString(cursor.getColumnIndex("TASK_DESC")));
            task.setWorkAlias(cursor.getString(cursor.getColumnIndex("WORK_ALIAS")));
            task.setWorkName(cursor.getString(cursor.getColumnIndex("WORK_NAME")));
            // Read as an int, since this is the value needUploadCallBack compares with 1 to set
            // the uploading flags.
            task.setRaskRunning(cursor.getInt(cursor.getColumnIndex("TASK_RUNNING")));
            cursor.moveToNext();
        }
        cursor.close();
        return  task;
    }

    /**
     * Records a failure on every task row with this id, whatever its alias, and sets TASK_RUNNING
     * back to WATTING, so the next poll shows the error without the uploading flag. The id is a
     * bound argument, so no quote doubling is needed.
     */
    public void updateTaskErrorById(String id,String error){
        ContentValues cv = new ContentValues();
        cv.put("TASK_ERROR",error);
        cv.put("TASK_RUNNING",WATTING);
        UploadDB.getInstance().update("UPLOAD_TASK",cv,"TASK_ID= ?",new String[]{id});
    }

    /**
     * Changes only TASK_RUNNING for all rows with this id; passing RUNNING makes the next poll,
     * within about two seconds, mark the record and its group as uploading while any stored error
     * stays.
     */
    public void updateTaskRunById(String id,int run){
        ContentValues cv = new ContentValues();
        cv.put("TASK_RUNNING",run);
        UploadDB.getInstance().update("UPLOAD_TASK",cv,"TASK_ID= ?",new String[]{id});

    }

}
