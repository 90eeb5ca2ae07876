/*
 * Uploads locally stored platform handover records one HTTP post at a time and marks each accepted
 * record as uploaded in the local LOCAL_RECORD_LOG table. doWork delegates to uploadCarInData.
 * That method first clears task entries left under this worker's alias, then registers a task per
 * record, so UploadHelper tracks each record's progress: running, error, or removed on success.
 * The status is SUCCESS when at least one record was processed, even if some posts were rejected.
 * It is EMPTY when the query returns nothing, and FAILED when any exception is thrown during the
 * query or the loop.
 */
package com.caldanor.iscp.lmsm.uploadtask.works;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;
import com.caldanor.iscp.lmsm.uploadtask.bean.DistRecord;
import com.caldanor.iscp.lmsm.uploadtask.bean.Task;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadStatus;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadWork;

import app.log.AppLogger;
import app.http.HttpHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 月台交接数据上传
 */
public class PlatformHandoverWorker extends UploadWork {

    private static final String TAG = "PlatformHandover";

    /**
     * Replaced on each run by the records fetched for that run.
     */
    public List<DistRecord> platformHandoverDataList = new ArrayList<>();

    @Override
    public UploadStatus doWork() {
        return uploadCarInData();
    }

    private UploadStatus uploadCarInData() {
        AppLogger.logInfo(TAG, "月台交接 >> 开始 -> " + Thread.currentThread().getName());
        platformHandoverDataList = new ArrayList<>();
        // Clearing this alias's tasks before querying rebuilds the task list from the current
        // query instead of keeping entries from an earlier run.
        UploadHelper.getInstance().deleteTaskByAlias(TAG);
        UploadStatus uploadStatus;
        try {
            platformHandoverDataList = UploadHelper.getInstance().getUnuploadPlatformHandover();
            if (platformHandoverDataList.size() > 0) {
                AppLogger.logInfo(TAG, "月台交接 >> 查询 " + platformHandoverDataList.size() + " 条数据");
                AppLogger.logInfo(TAG, "月台交接 >> 上传");
                DBHelper dbHelper = DBHelper.getInstance();
                for (DistRecord distRecord : platformHandoverDataList) {
                    String optNum = distRecord.getOpt_num();
                    String refId = distRecord.getRef_id();
                    String operation_time = distRecord.getOperation_time();
                    Task task = new Task();
                    task.setWorkAlias(TAG);
                    task.setWorkName("月台交接");
                    // The record's opt_num is the task id, so the later running, error and delete
                    // calls all address this record's task by the same key.
                    task.setTaskId(optNum);
                    task.setTaskTitle(refId);
                    task.setTaskDesc(operation_time);
                    UploadHelper.getInstance().addTask(task);//添加当条
                    UploadHelper.getInstance().updateTaskRunById(optNum, UploadHelper.RUNNING);
                    // fastjson turns the bean into a JSON object, which implements Map, so the
                    // record's properties are posted as the request parameters.
                    Map params = (Map) JSON.toJSON(distRecord);
                    BaseResult baseResult = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/platformhandover/manualVerify", params, BaseResult.class);
                    // Code 1 counts as accepted; any other code leaves the local row unchanged and
                    // stores the server message as the task's error.
                    if (baseResult.getCode() == 1) {
                        // 单引号转义后再拼入 SQL
                        String result = "UPDATE LOCAL_RECORD_LOG SET UPLOAD_STATUS = '2' WHERE OPT_NUM = '" + String.valueOf(distRecord.getOpt_num()).replace("'", "''") + "' AND UPLOAD_STATUS = '1' ";
                        // The update only moves rows still at status '1' to '2', so a row whose
                        // status has already changed is not touched.
                        dbHelper.setDescription(TAG, "补传 || 月台交接网络请求返回更新").execSQL(result);
                        UploadHelper.getInstance().deleteTaskById(optNum);//删除当条
                    } else {
                        UploadHelper.getInstance().updateTaskErrorById(optNum, baseResult.getMessage());
                        AppLogger.logInfo(TAG, "月台交接 >> 上传异常 " + baseResult);
                    }
                }
                AppLogger.logInfo(TAG, "月台交接 >> 上传结束");
                uploadStatus = UploadStatus.SUCCESS;
            } else {
                uploadStatus = UploadStatus.EMPTY;
                AppLogger.logInfo(TAG, "月台交接 >> 没有需要上传的数据");
            }
        } catch (Exception e) {
            // An exception thrown mid-loop, from a post or the SQL update, skips the remaining
            // records, and the current record's task stays marked RUNNING.
            uploadStatus = UploadStatus.FAILED;
            AppLogger.logWarn(TAG, "月台交接 >> 查询异常 " + e);
        }
        return uploadStatus;
    }
}
