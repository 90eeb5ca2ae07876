/*
 * Uploads the vehicle-out records that UploadHelper lists as not yet uploaded, tracking each one
 * as a task under the alias CarOut. For each record, a task is added and marked running, and the
 * record is sent as a fastjson map to the car-out endpoint. Code 1 updates the matching
 * LOCAL_RECORD_LOG row and deletes the task, while any other code keeps the task with the server's
 * message as its error. doWork returns SUCCESS once the loop completes, EMPTY when the query finds
 * nothing, and FAILED when an exception escapes.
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
 * 车辆出库上传任务
 */
public class CarOutWorker extends UploadWork {
    private static final String TAG = "CarOutWorker";

    //查询车辆出库数据
    public List<DistRecord> uploadCarOutDataList = new ArrayList<>();

    private UploadStatus uploadCarOutData() {

        AppLogger.logInfo(TAG, "车辆出库 >> 开始 -> " + Thread.currentThread().getName());

        uploadCarOutDataList = new ArrayList<>();
        //清空自己的任务记录表
        UploadHelper.getInstance().deleteTaskByAlias("CarOut");
        int count;

        UploadStatus uploadStatus;
        try {
            uploadCarOutDataList = UploadHelper.getInstance().getUnuploadCarOut();
            count = uploadCarOutDataList.size();
            if (count > 0) {
                AppLogger.logInfo(TAG, "车辆出库 >> 查询 " + uploadCarOutDataList.size() + " 条数据");
                AppLogger.logInfo(TAG, "车辆出库 >> 上传");

                DBHelper dbHelper = DBHelper.getInstance();
                for (DistRecord record : uploadCarOutDataList) {

                    // The operation number is the task id for the addTask, updateTaskRunById,
                    // updateTaskErrorById and deleteTaskById calls below, so all four refer to the
                    // same entry.
                    String optNum = record.getOpt_num();
                    String refId = record.getRef_id();
                    String optTime = record.getOperation_time();

                    //任务信息保存
                    Task task = new Task();
                    task.setWorkAlias("CarOut");
                    task.setWorkName("车辆出库");
                    task.setTaskId(optNum);
                    task.setTaskTitle(refId);
                    task.setTaskDesc(optTime);
                    UploadHelper.getInstance().addTask(task);
                    //更新上传状态
                    UploadHelper.getInstance().updateTaskRunById(optNum, UploadHelper.RUNNING);

                    Map<String, Object> object = (Map<String, Object>) JSON.toJSON(record);

                    //上传车辆出库数据
                    String uri = "lmsm-opt-server/app/dlv/carout/carOut";
                    // Runs synchronously; an exception here ends the loop early, and the catch
                    // below returns FAILED for the whole run.
                    BaseResult baseResult = HttpHelper.getProcessor().post(uri, object, BaseResult.class);
                    if (baseResult.getCode() == 1) {
                        //更新本地数据
                        String sql = "UPDATE LOCAL_RECORD_LOG" +
                                " SET" +
                                " UPLOAD_STATUS = '2'" +
                                " WHERE OPT_NUM = '" + record.getOpt_num() + "' AND UPLOAD_STATUS = '1' ";
                        dbHelper.setDescription(TAG, "补传 || 车辆出库网络请求返回更新").execSQL(sql);

                        //上传并更新数据之后，移除任务
                        UploadHelper.getInstance().deleteTaskById(optNum);

                    } else {
                        //修改错误信息
                        UploadHelper.getInstance().updateTaskErrorById(optNum, baseResult.getMessage());
                        AppLogger.logInfo(TAG, "车辆出库 >> 上传异常 " + baseResult);
                    }
                }
                AppLogger.logInfo(TAG, "车辆出库 >> 上传结束");
                // Reached even when some records were rejected; those are recorded only through
                // their task errors.
                uploadStatus = UploadStatus.SUCCESS;
            } else {
                // An empty query result gives EMPTY here, distinct from the FAILED status the catch
                // block below returns.
                uploadStatus = UploadStatus.EMPTY;
                AppLogger.logInfo(TAG, "车辆出库 >> 没有需要上传的数据");
            }
        } catch (Exception e) {
            uploadStatus = UploadStatus.FAILED;
            AppLogger.logWarn(TAG, "车辆出库 >> 查询异常 " + e);
        }
        return uploadStatus;
    }


    @Override
    public UploadStatus doWork() {
        return uploadCarOutData();
    }
}
