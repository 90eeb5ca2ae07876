/*
 * Uploads the store photos that UploadHelper lists as not yet uploaded, tracking each as a task
 * under the alias CustFile. Each photo is read from its stored URI and encoded as hex or Base64
 * according to the fileEncodingType terminal parameter. The encoded data is put into the record in
 * place of the path, and the record is posted. Code 1 updates the LOCAL_CUST_FILE row and removes
 * the task. A rejected upload keeps its error on the task, and when the message is exactly
 * "Connection reset" the source file is compressed. The run returns EMPTY for an empty queue,
 * FAILED for an exception, and SUCCESS once the loop completes.
 */
package com.caldanor.iscp.lmsm.uploadtask.works;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;
import com.caldanor.iscp.lmsm.uploadtask.bean.CustFile;
import com.caldanor.iscp.lmsm.uploadtask.bean.Task;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadStatus;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadWork;

import app.config.AppStorage;
import app.file.FileUtils;
import app.http.HttpHelper;
import app.log.AppLogger;
import lib.common.util.text.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 门店照片上传任务
 */
public class CustFileWorker extends UploadWork {

    private static final String TAG = "CustFileWorker";

    //门店照片查询列表
    public List<CustFile> uploadCustFileDataList = new ArrayList<>();

    //文件编码类型
    public String fileEncodingType = AppStorage.getTermParam("fileEncodingType"); //0-Base64,1-HEX

    @Override
    public UploadStatus doWork() {

        AppLogger.logInfo(TAG, "门店照片 >> 查询数据 << 开始 -> " + Thread.currentThread().getName());

        uploadCustFileDataList = new ArrayList<>();
        //清空自己的任务记录表
        UploadHelper.getInstance().deleteTaskByAlias("CustFile");
        int count;

        UploadStatus uploadStatus;
        try {
            uploadCustFileDataList = UploadHelper.getInstance().getUnUploadCustFile();
            count = uploadCustFileDataList.size();
            if (count > 0) {
                AppLogger.logInfo(TAG, "门店照片 >> 查询数据 << 结束 总共 " + uploadCustFileDataList.size() + " 条数据");
                AppLogger.logInfo(TAG, "门店照片 >> 上传数据 << 开始");

                DBHelper dbHelper = DBHelper.getInstance();

                for (CustFile file : uploadCustFileDataList) {

                    String optNum = file.getOpt_num();
                    String custId = file.getCust_id();
                    String fileName = file.getFile_name();
                    String filePath = file.getFile_path();

                    //任务信息保存
                    Task task = new Task();
                    task.setWorkAlias("CustFile");
                    task.setWorkName("门店照片");
                    task.setTaskId(optNum);
                    // The customer id and file name are only for display; the operation number is
                    // the key used by every later task call.
                    task.setTaskTitle(custId);
                    task.setTaskDesc(fileName);
                    UploadHelper.getInstance().addTask(task);

                    //文件转Base64或HEX

                    String flieStr = "";
                    Uri uri = Uri.parse(filePath);
                    InputStream inputStream = FileUtils.uriToInputStream(uri);
                    // A URI that yields no stream leaves flieStr empty, and the record is still
                    // posted with an empty file string.
                    if (inputStream != null) {
                        if ("1".equals(fileEncodingType)) {
                            flieStr = FileUtils.streamToHex(inputStream);
                        } else {
                            flieStr = FileUtils.streamToBase64(inputStream);
                        }
                    }
                    file.setFile_str(flieStr);
                    // The path is cleared after encoding, so the posted map carries the file
                    // contents and encoding type but not the local path; the local uri still
                    // points at the file for compression below.
                    file.setFile_path(null);
                    file.setFile_encodingtype(fileEncodingType);
                    //更新上传状态
                    UploadHelper.getInstance().updateTaskRunById(optNum, UploadHelper.RUNNING);

                    Map<String, Object> object = (Map<String, Object>) JSON.toJSON(file);

                    String url = "lmsm-opt-server/app/dlv/custshop/uploadfile";
                    BaseResult baseResult = HttpHelper.getProcessor().post(url, object, BaseResult.class);
                    if (baseResult.getCode() == 1) {
                        //更新本地数据
                        String sql = "UPDATE LOCAL_CUST_FILE" +
                                " SET" +
                                " UPLOAD_STATUS = '2'" +
                                " WHERE OPT_NUM = '" + file.getOpt_num() + "' AND UPLOAD_STATUS = '1' ";
                        dbHelper.setDescription(TAG, "补传 || 门店照片网络请求返回更新").execSQL(sql);

                        //上传并更新数据之后，移除任务
                        UploadHelper.getInstance().deleteTaskById(optNum);
                        continue;
                    } else {
                        UploadHelper.getInstance().updateTaskErrorById(optNum, baseResult.getMessage());
                        AppLogger.logInfo(TAG, "门店照片 >> 上传数据 << 出现异常 " + baseResult);
                        // Only this exact message triggers compression; the photo is not resent in
                        // this run.
                        if (baseResult.getMessage() != null && "Connection reset".equals(baseResult.getMessage())) {

                            // imageSize is parsed as an integer for compressUriFile, and 500 is
                            // used when it is unset or empty. A non-numeric value throws
                            // NumberFormatException, which the outer catch turns into FAILED,
                            // skipping the remaining photos.
                            String size = AppStorage.getTermParam("imageSize");
                            if (StringUtils.isNotEmpty(size)) {
                                FileUtils.compressUriFile(uri, Integer.parseInt(size));
                            } else {
                                FileUtils.compressUriFile(uri, 500);
                            }
                        }
                    }
                }
                AppLogger.logInfo(TAG, "门店照片 >> 上传数据 << 结束");
                // Set once the loop ends, whatever the individual results; failures show only as
                // task errors.
                uploadStatus = UploadStatus.SUCCESS;

            } else {
                uploadStatus = UploadStatus.EMPTY;
                AppLogger.logInfo(TAG, "门店照片 >> 查询数据 << 没有需要上传的数据");
            }
        } catch (Exception e) {
            uploadStatus = UploadStatus.FAILED;
            AppLogger.logWarn(TAG, "门店照片 >> 查询数据 << 结束 出现异常 " + e);
        }
        return uploadStatus;
    }
}
