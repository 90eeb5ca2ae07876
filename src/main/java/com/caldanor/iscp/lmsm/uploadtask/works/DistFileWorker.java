/*
 * Uploads delivery verification files. Each unuploaded file row gets a task; the file at its
 * stored URI is read, encoded as hex or Base64, and posted with the path cleared. On success the
 * row's LOCAL_DIST_FILE_LINE entries still at status '1' become '2' and the task is removed. On
 * failure the task keeps the server message, and a connection reset recompresses the source file.
 * Any exception stops the loop and reports FAILED.
 */
package com.caldanor.iscp.lmsm.uploadtask.works;

import android.database.DatabaseUtils;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;
import com.caldanor.iscp.lmsm.uploadtask.bean.DistFile;
import com.caldanor.iscp.lmsm.uploadtask.bean.Task;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadStatus;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadWork;

import lib.common.util.text.StringUtils;

import app.config.AppStorage;
import app.log.AppLogger;
import app.file.FileUtils;
import app.http.HttpHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 配送文件数据
 * <p>
 * 向云端发送零售用户配送验证图片
 * <p>
 */
public class DistFileWorker extends UploadWork {
	private static final String TAG = "DistFileWorker";
	public List<DistFile> uploadDistFileDataList = new ArrayList<>();
	/**
	 * Read once when the worker is constructed. "1" selects hex and any other value, including
	 * none, selects Base64. The same value is sent with each file as its encoding type.
	 */
	public String fileEncodingType = AppStorage.getTermParam("fileEncodingType");

	public DistFileWorker() {
	}

	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public UploadStatus doWork() {
		UploadStatus work;
		AppLogger.logInfo(TAG, "配送附件 >> 查询数据 << 开始 -> " + Thread.currentThread().getName());
		uploadDistFileDataList = new ArrayList<>();
		// Clearing this alias first leaves only tasks for rows pending in this run.
		UploadHelper.getInstance().deleteTaskByAlias("DistFile");
		try {
			uploadDistFileDataList = UploadHelper.getInstance().getUnUploadDistFile();
			if (uploadDistFileDataList.size() > 0) {
				AppLogger.logInfo(TAG, "配送附件 >> 查询数据 << 结束 " + "总共 " + uploadDistFileDataList.size() + " 条数据");
				AppLogger.logInfo(TAG, "配送附件 >> 上传数据 << 开始");
				DBHelper dbHelper = DBHelper.getInstance();
				for (DistFile upData : uploadDistFileDataList) {
					String optNum = upData.getOpt_num();
					String distNum = upData.getCo_num();
					String fileName = upData.getFile_name();
					String filePath = upData.getFile_path();
					String custName = upData.getCust_name();
					String businessType = upData.getBussiness_type();

					Task task = new Task();
					task.setWorkAlias("DistFile");
					task.setWorkName("配送附件");
					task.setTaskId(optNum);
					task.setTaskTitle(custName + "(" + businessType + ")");
					task.setTaskDesc(fileName);
					UploadHelper.getInstance().addTask(task);


					String retPath = "";
					String uriStr = filePath;
					String fileType = fileEncodingType;
					Uri fileUri = Uri.parse(uriStr);
					InputStream inputStream = FileUtils.uriToInputStream(fileUri);
					// When the URI cannot be opened, the row is still posted, with an empty file
					// string.
					if (inputStream != null) {
						if ("1".equals(fileType)) {
							retPath = FileUtils.streamToHex(inputStream);
						} else {
							retPath = FileUtils.streamToBase64(inputStream);
						}
					}
					upData.setFile_str(retPath);
					// The device path is dropped from the request, so the content travels only as
					// file_str.
					upData.setFile_path(null);
					upData.setFile_encodingtype(fileEncodingType);

					UploadHelper.getInstance().updateTaskRunById(optNum, UploadHelper.RUNNING);
					Map<String, Object> reqParam = (Map<String, Object>) JSON.toJSON(upData);
					BaseResult responseResult = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/uploadfile/distfile", reqParam, BaseResult.class);
					if (responseResult.getCode() == 1) {
						// Limiting the update to rows still at '1' leaves rows at any other status
						// untouched.
						String sql = "" +
								"UPDATE LOCAL_DIST_FILE_LINE SET UPLOAD_STATUS = '2' " +
								"WHERE OPT_NUM = " + sqlLiteral(upData.getOpt_num()) + " " +
								"AND UPLOAD_STATUS = '1' ";
						dbHelper.setDescription(TAG, "补传 || 配送附件网络请求返回更新").execSQL(sql);
						UploadHelper.getInstance().deleteTaskById(optNum);
					} else {
						String msg = (String) responseResult.getMessage();
						UploadHelper.getInstance().updateTaskErrorById(optNum, msg);
						AppLogger.logInfo(TAG, "配送附件 >> 上传数据 << 出现异常 " + responseResult);

						// Only an exact "Connection reset" message triggers compression, using the
						// imageSize terminal parameter or 500 when it is blank; a non-numeric
						// parameter throws and ends the run as FAILED.
						if (responseResult.getMessage() != null &&
								"Connection reset".equals(responseResult.getMessage())) {
							String imgSizeStr = AppStorage.getTermParam("imageSize");
							int imgSize = 500;
							if (StringUtils.isNotBlank(imgSizeStr)) {
								imgSize = Integer.parseInt(imgSizeStr);
							}
							FileUtils.compressUriFile(fileUri, imgSize);
						}
					}

				}
				AppLogger.logInfo(TAG, "配送附件 >> 上传数据 << 结束");
				work = UploadStatus.SUCCESS;
			} else {
				AppLogger.logInfo(TAG, "配送附件 >> 查询数据 << 没有需要上传的数据");
				work = UploadStatus.EMPTY;
			}
		} catch (Exception e) {
			AppLogger.logWarn(TAG, "配送附件 >> 查询数据 << 结束 出现异常 " + e);
			work = UploadStatus.FAILED;
		}
		return work;
	}
}
