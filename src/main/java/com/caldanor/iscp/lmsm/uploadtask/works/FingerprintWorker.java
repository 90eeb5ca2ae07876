/*
 * Uploads unuploaded customer fingerprints one at a time, each under a task keyed by its finger
 * id. On success the LOCAL_CUST_FINGER row is set to status '2' and the task removed; a failure
 * stores the server message on the task. It returns EMPTY when nothing is pending and SUCCESS once
 * every record was tried. It returns FAILED when an exception escapes, which also skips the
 * records after it.
 */
package com.caldanor.iscp.lmsm.uploadtask.works;

import android.database.DatabaseUtils;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;
import com.caldanor.iscp.lmsm.uploadtask.bean.FingerInfo;
import com.caldanor.iscp.lmsm.uploadtask.bean.Task;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadStatus;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadWork;

import lib.common.util.text.StringUtils;

import app.log.AppLogger;
import app.http.HttpHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 向云端发送用户指纹
 */
public class FingerprintWorker extends UploadWork {
	private static final String TAG = "FingerprintWorker";

	public FingerprintWorker() {
	}

	/**
	 * Quotes the value as an SQL literal with single quotes doubled; null becomes the quoted text
	 * "null".
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public UploadStatus doWork() {
		return uploadFingerprintData();
	}

	private UploadStatus uploadFingerprintData() {
		AppLogger.logInfo(TAG, "指纹 >> 开始 —> " + Thread.currentThread().getName());
		// Dropping old "Fingerprint" tasks first leaves only the records pending now.
		UploadHelper.getInstance().deleteTaskByAlias("Fingerprint");
		AppLogger.logInfo(TAG, "指纹 >>  查询 ");
		List<FingerInfo> unUploadFingerprintList = new ArrayList<FingerInfo>();
		try {
			// 查询数据库
			unUploadFingerprintList = UploadHelper.getInstance().getUnuploadFingerprint();
			if (unUploadFingerprintList.size() > 0) {
				AppLogger.logInfo(TAG, "指纹 >> 开始上传 " + unUploadFingerprintList.size());
				for (FingerInfo fp : unUploadFingerprintList) {
					String taskId = fp.getFinger_id();
					String custId = fp.getCust_id();
					String taskDesc = fp.getFinger_name();

					Task task = new Task();
					task.setWorkAlias("Fingerprint");
					task.setWorkName("指纹");
					task.setTaskId(taskId);
					task.setTaskTitle(custId);
					task.setTaskDesc(taskDesc);
					UploadHelper.getInstance().addTask(task);
					Map<String, Object> reqParam = (Map<String, Object>) JSON.toJSON(fp);
					UploadHelper.getInstance().updateTaskRunById(taskId, UploadHelper.RUNNING);
					Map<String, Object> rspResult = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/fingerprint/add", reqParam, Map.class);
					// The code is compared as text, so a numeric or string 1 both count as
					// success; an absent code counts as failure.
					if ("1".equals(rspResult.get("code") == null ? "0" : rspResult.get("code").toString())) {
						// 写入数据库
						if (StringUtils.isNotEmpty(taskId)) {
							String sql = "" +
									"UPDATE LOCAL_CUST_FINGER SET UPLOAD_STATUS = '2' " +
									" WHERE FINGER_ID = " + sqlLiteral(taskId) + " ";
							DBHelper.getInstance().execSQL(sql);
						}
						UploadHelper.getInstance().deleteTaskById(taskId);
					} else {
						String msg = (String) rspResult.get("message");
						UploadHelper.getInstance().updateTaskErrorById(taskId, msg);
						AppLogger.logWarn(TAG, "指纹 >> 上传异常 " + rspResult);
					}
				}
				AppLogger.logInfo(TAG, "指纹 >> 上传完成 ");
				return UploadStatus.SUCCESS;
			} else {
				AppLogger.logInfo(TAG, "指纹 >>  没有需要上传的数据");
				return UploadStatus.EMPTY;
			}
		} catch (Exception e) {
			AppLogger.logException(TAG, "指纹 >> 查询异常  ", e);
			return UploadStatus.FAILED;
		}
	}
}
