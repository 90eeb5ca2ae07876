/*
 * Uploads customer handover log records, each under a task keyed by its log id and titled with its
 * order number. Each record is posted to the handover endpoint with that id attached. On success
 * the LOCAL_DIST_LINE_HANDOVER row with that log id is set to status '2' and the task deleted;
 * otherwise the server message is stored on the task. It returns EMPTY with nothing pending and
 * SUCCESS after all records are tried. It returns FAILED when an exception escapes, abandoning the
 * remaining records.
 */
package com.caldanor.iscp.lmsm.uploadtask.works;

import android.database.DatabaseUtils;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;
import com.caldanor.iscp.lmsm.uploadtask.bean.LineHandover;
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
 * 客户交接信息
 */
public class LineHandoverWorker extends UploadWork {
	private static final String TAG = "LineHandoverWorker";

	public LineHandoverWorker() {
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
		return uploadLineHandoverData();
	}

	private UploadStatus uploadLineHandoverData() {
		AppLogger.logInfo(TAG, "交接记录 >> 开始 —> " + Thread.currentThread().getName());
		// Dropping old "LineHandover" tasks first leaves only records pending in this run.
		UploadHelper.getInstance().deleteTaskByAlias("LineHandover");
		AppLogger.logInfo(TAG, "交接记录 >>  查询 ");
		List<LineHandover> unUploadLineHandoverList = new ArrayList<LineHandover>();
		try {
			// 查询数据库
			unUploadLineHandoverList = UploadHelper.getInstance().getUnuploadLineHandover();
			if (unUploadLineHandoverList.size() > 0) {
				AppLogger.logInfo(TAG, "交接记录 >> 开始上传 " + unUploadLineHandoverList.size());
				for (LineHandover upData : unUploadLineHandoverList) {
					String taskId = upData.getLog_id();
					String taskDesc = upData.getRec_leave_time();

					Task task = new Task();
					task.setWorkAlias("LineHandover");
					task.setWorkName("交接记录");
					task.setTaskId(taskId);
					task.setTaskTitle(upData.getCo_num());
					task.setTaskDesc(taskDesc);
					UploadHelper.getInstance().addTask(task);

					Map<String, Object> reqParam = (Map<String, Object>) JSON.toJSON(upData);
					// 上传提交
					UploadHelper.getInstance().updateTaskRunById(taskId, UploadHelper.RUNNING);
					Map<String, Object> responseResult =
							HttpHelper.getProcessor().postForm("lmsm-opt-server/app/dlv/custconfirm/unloadHandoverHandle", reqParam, taskId, Map.class);
					// The code is compared as text, so a numeric or string 1 both count as
					// success, while a missing code is read as "0"; a null response map throws and
					// ends the run.
					if ("1".equals(responseResult.get("code") == null ? "0" : responseResult.get("code").toString())) {
						// An empty log id skips the local update, leaving the row's status
						// unchanged, yet the task is still deleted.
						if (StringUtils.isNotEmpty(taskId)) {
							String sql = "" +
									"UPDATE LOCAL_DIST_LINE_HANDOVER SET UPLOAD_STATUS = '2' " +
									" WHERE LOG_ID = " + sqlLiteral(taskId) + " ";
							DBHelper.getInstance().execSQL(sql);
						}
						UploadHelper.getInstance().deleteTaskById(taskId);
					} else {
						String msg = (String) responseResult.get("message");
						UploadHelper.getInstance().updateTaskErrorById(taskId, msg);
						AppLogger.logWarn(TAG, "交接记录 >> 上传异常 " + responseResult);
					}
				}
				AppLogger.logInfo(TAG, "交接记录 >> 上传完成 ");
				return UploadStatus.SUCCESS;
			} else {
				AppLogger.logInfo(TAG, "交接记录 >>  没有需要上传的数据");
				return UploadStatus.EMPTY;
			}
		} catch (Exception e) {
			AppLogger.logException(TAG, "交接记录 >> 查询异常  ", e);
			return UploadStatus.FAILED;
		}
	}
}
