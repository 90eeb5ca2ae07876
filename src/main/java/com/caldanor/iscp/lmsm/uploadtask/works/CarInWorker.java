/*
 * Uploads the vehicle-in records that UploadHelper reports as not yet uploaded, one request per
 * record, and mirrors each as a task under the alias CarInWhse so the preview can show progress
 * and errors. For each record, a task is added and marked running, and the record is converted to
 * a map through fastjson and posted. A code of 1 updates the LOCAL_RECORD_LOG row and deletes the
 * task; any other code stores the server message on the task. doWork returns EMPTY when nothing is
 * queued, FAILED when an exception escapes, and SUCCESS otherwise.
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

import app.http.HttpHelper;
import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 车辆入库任务
 */
public class CarInWorker extends UploadWork {

    private static final String TAG = "CarInWorker";


    //查询车辆入库数据
    public List<DistRecord> uploadCarInDataList = new ArrayList<>();

    private UploadStatus uploadCarInData() {

        AppLogger.logInfo(TAG, "车辆入库 >> 开始 -> " + Thread.currentThread().getName());

        uploadCarInDataList = new ArrayList<>();
        //清空自己的任务记录表
        UploadHelper.getInstance().deleteTaskByAlias("CarInWhse");
        int count;

        UploadStatus uploadStatus;
        try {
            uploadCarInDataList = UploadHelper.getInstance().getUnuploadCarIn();
            count = uploadCarInDataList.size();
            if (count > 0) {
                AppLogger.logInfo(TAG, "车辆入库 >> 查询 " + uploadCarInDataList.size() + " 条数据");
                AppLogger.logInfo(TAG, "车辆入库 >> 上传");

                DBHelper dbHelper = DBHelper.getInstance();
                for (DistRecord record : uploadCarInDataList) {

                    // The operation number becomes the task id, so the later status, error and
                    // delete calls find the task by it; the ref id and operation time are only for
                    // display.
                    String optNum = record.getOpt_num();
                    String refId = record.getRef_id();
                    String optTime = record.getOperation_time();

                    //任务信息保存
                    Task task = new Task();
                    task.setWorkAlias("CarInWhse");
                    task.setWorkName("车辆入库");
                    task.setTaskId(optNum);
                    task.setTaskTitle(refId);
                    task.setTaskDesc(optTime);
                    UploadHelper.getInstance().addTask(task);
                    //更新上传状态
                    UploadHelper.getInstance().updateTaskRunById(optNum, UploadHelper.RUNNING);

                    Map<String, Object> object = (Map<String, Object>) JSON.toJSON(record);


                    //上传车辆入库数据
                    String uri = "lmsm-opt-server/app/dlv/carin/carIn";
                    // A blocking call on the worker's thread; if it throws, the remaining records
                    // are skipped and the run returns FAILED.
                    BaseResult baseResult = HttpHelper.getProcessor().post(uri, object, BaseResult.class);
                    if (baseResult.getCode() == 1) {
                        //更新本地数据
                        String sql = "UPDATE LOCAL_RECORD_LOG" +
                                " SET" +
                                " UPLOAD_STATUS = '2'" +
                                " WHERE OPT_NUM = '" + record.getOpt_num() + "' AND UPLOAD_STATUS = '1' ";
                        dbHelper.setDescription(TAG, "补传 || 车辆入库网络请求返回更新").execSQL(sql);

                        //上传并更新数据之后，移除任务
                        UploadHelper.getInstance().deleteTaskById(optNum);

                    } else {
                        //修改错误信息
                        UploadHelper.getInstance().updateTaskErrorById(optNum, baseResult.getMessage());
                        AppLogger.logInfo(TAG, "车辆入库 >> 上传异常 " + baseResult);
                    }
                }
                AppLogger.logInfo(TAG, "车辆入库 >> 上传结束");
                // SUCCESS means the loop finished, not that every record was accepted; a rejected
                // record only leaves an error on its task.
                uploadStatus = UploadStatus.SUCCESS;

            } else {
                uploadStatus = UploadStatus.EMPTY;
                AppLogger.logInfo(TAG, "车辆入库 >> 没有需要上传的数据");
            }

        } catch (Exception e) {
            uploadStatus = UploadStatus.FAILED;
            AppLogger.logWarn(TAG, "车辆入库 >> 查询异常 " + e);
        }
        return uploadStatus;
    }


    @Override
    public UploadStatus doWork() {
        return uploadCarInData();
    }
}
