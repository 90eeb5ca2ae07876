/*
 * Uploads retail arrival handovers in two passes. The first pass clears this worker's old tasks,
 * loads every unuploaded handover row, attaches a JSON list of its item lines, and registers one
 * task per row. The second pass posts each row to the unload endpoint, keyed by its opt number. On
 * success it marks the local line and item rows uploaded; otherwise it stores the server message
 * on the task. It returns EMPTY with nothing pending and SUCCESS after the pass. It returns FAILED
 * if an exception escapes, which also skips the remaining rows.
 */
package com.caldanor.iscp.lmsm.uploadtask.works;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;
import com.caldanor.iscp.lmsm.uploadtask.bean.DistBusi;
import com.caldanor.iscp.lmsm.uploadtask.bean.Task;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadStatus;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadWork;

import lib.common.util.text.StringUtils;

import app.log.AppLogger;
import app.http.HttpHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 配送零售 交接
 * <p>
 * 向云端发送零售用户到货交接
 * <p>
 */
public class DistBusiWorker extends UploadWork {
	private static final String TAG = "DistBusiWorker";

	public DistBusiWorker() {
	}

	/**
	 * Produces a single-quoted SQL literal with embedded quotes doubled, e.g. O'Neil becomes
	 * 'O''Neil'; a null value becomes the quoted text "null", not SQL NULL.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public UploadStatus doWork() {
		return uploadUnloadData();
	}

	private UploadStatus uploadUnloadData() {
		AppLogger.logInfo(TAG, "到货交接 >> 开始 —> " + Thread.currentThread().getName());
		// Removing every "DistBusi" task first means the task list reflects only the rows found in
		// this run.
		UploadHelper.getInstance().deleteTaskByAlias("DistBusi");
		AppLogger.logInfo(TAG, "到货交接 >> 查询 ");
		List<DistBusi> distBusiList = new ArrayList<DistBusi>();
		try {
			distBusiList = UploadHelper.getInstance().getUnuploadReceived();
			if (distBusiList.size() > 0) {
				AppLogger.logInfo(TAG, "到货交接 >> 上传 " + distBusiList.size());
				for (DistBusi upData : distBusiList) {
					String taskId = upData.getOpt_num();
					String taskDesc = upData.getRec_leave_time();
					String coNum = upData.getCo_num();
					/*获取品规数据*/
					List<TobaccoItem> tobaccoItemList = new ArrayList<>();
					// The receive code picks which quantity column of LOCAL_DIST_ITEM is sent:
					// "03" reads EXCHANGE_QTY, "04" TEMP_QTY and "05" RETURN_QTY, each with
					// ITEM_ID and PRICE for the same CO_NUM and DIST_NUM; any other code leaves
					// the row's item list string as loaded.
					if ("03".equals(upData.getIs_received())) {
						String querySQL = "SELECT ITEM_ID,EXCHANGE_QTY,PRICE FROM LOCAL_DIST_ITEM WHERE CO_NUM= " + sqlLiteral(coNum) + " AND DIST_NUM = " + sqlLiteral(upData.getDist_num());
						Cursor cursor = DBHelper.getInstance().query(querySQL);
						try {
						// On an empty result moveToFirst leaves the cursor after the last row, so
						// the loop is skipped and an empty JSON array is stored.
						cursor.moveToFirst();
						while (!cursor.isAfterLast()) {
							String itemId = cursor.getString(cursor.getColumnIndex("ITEM_ID"));
							String recQty = cursor.getString(cursor.getColumnIndex("EXCHANGE_QTY"));
							double price = cursor.getDouble(cursor.getColumnIndex("PRICE"));
							// A null or empty quantity is sent as "0"; a non-numeric value makes
							// the BigDecimal constructor throw, which ends the whole run as
							// FAILED.
							if (StringUtils.isEmpty(recQty)) {
								recQty = "0";
							}
							BigDecimal recQtyBar = new BigDecimal(recQty);
							BigDecimal recAmt = recQtyBar.multiply(new BigDecimal(price));
							TobaccoItem item = new TobaccoItem();
							item.setItemId(itemId);
							item.setExchangeQtyBar(recQty);
							item.setPrice(price);
							tobaccoItemList.add(item);
							cursor.moveToNext();
						}
						upData.setItem_list_str(JSON.toJSONString(tobaccoItemList));
						} finally { cursor.close(); }
					} else if ("04".equals(upData.getIs_received())) {
						String querySQL = "SELECT ITEM_ID,TEMP_QTY,PRICE FROM LOCAL_DIST_ITEM WHERE CO_NUM= " + sqlLiteral(coNum) + " AND DIST_NUM = " + sqlLiteral(upData.getDist_num());
						Cursor cursor = DBHelper.getInstance().query(querySQL);
						try {
						cursor.moveToFirst();
						while (!cursor.isAfterLast()) {
							String itemId = cursor.getString(cursor.getColumnIndex("ITEM_ID"));
							String recQty = cursor.getString(cursor.getColumnIndex("TEMP_QTY"));
							double price = cursor.getDouble(cursor.getColumnIndex("PRICE"));
							if (StringUtils.isEmpty(recQty)) {
								recQty = "0";
							}
							BigDecimal recQtyBar = new BigDecimal(recQty);
							BigDecimal recAmt = recQtyBar.multiply(new BigDecimal(price)).setScale(2, RoundingMode.HALF_UP);
							TobaccoItem item = new TobaccoItem();
							item.setItemId(itemId);
							item.setTempQtyBar(recQtyBar.toString());
							item.setPrice(price);
							tobaccoItemList.add(item);
							cursor.moveToNext();
						}
						upData.setItem_list_str(JSON.toJSONString(tobaccoItemList));
						} finally { cursor.close(); }
					} else if ("05".equals(upData.getIs_received())) {
						String querySQL = "SELECT ITEM_ID,RETURN_QTY,PRICE FROM LOCAL_DIST_ITEM WHERE CO_NUM= " + sqlLiteral(coNum) + " AND DIST_NUM = " + sqlLiteral(upData.getDist_num());
						Cursor cursor = DBHelper.getInstance().query(querySQL);
						try {
						cursor.moveToFirst();
						while (!cursor.isAfterLast()) {
							String itemId = cursor.getString(cursor.getColumnIndex("ITEM_ID"));
							String recQty = cursor.getString(cursor.getColumnIndex("RETURN_QTY"));
							double price = cursor.getDouble(cursor.getColumnIndex("PRICE"));
							if (StringUtils.isEmpty(recQty)) {
								recQty = "0";
							}
							BigDecimal recQtyBar = new BigDecimal(recQty);
							BigDecimal recAmt = recQtyBar.multiply(new BigDecimal(price)).setScale(2, RoundingMode.HALF_UP);
							TobaccoItem item = new TobaccoItem();
							item.setItemId(itemId);
							item.setReturnQtyBar(recQtyBar.toString());
							item.setPrice(price);
							tobaccoItemList.add(item);
							cursor.moveToNext();
						}
						upData.setItem_list_str(JSON.toJSONString(tobaccoItemList));
						} finally { cursor.close(); }
					}

					// Tasks are registered in this first loop, so every pending row is listed
					// before the first upload starts.
					Task task = new Task();
					task.setWorkAlias("DistBusi");
					task.setWorkName("到货交接");
					task.setTaskId(taskId);
					task.setTaskTitle(upData.getCust_name());
					task.setTaskDesc(taskDesc);
					UploadHelper.getInstance().addTask(task);
				}

				for (DistBusi upData : distBusiList) {
					String optNum = upData.getOpt_num();
					Map<String, Object> reqParam = (Map<String, Object>) JSON.toJSON(upData);
					// 上传提交
					UploadHelper.getInstance().updateTaskRunById(optNum, UploadHelper.RUNNING);
					// 上传订单
					Map<String, Object> rspResult = HttpHelper.getProcessor().postForm("lmsm-opt-server/app/dlv/custconfirm/unloadHandle", reqParam, optNum, Map.class);
					// The code is compared as text, so a numeric 1 and a string "1" both count as
					// success, while a missing code is treated as "0"; a null response map throws
					// and ends the run.
					if ("1".equals(rspResult.get("code") == null ? "0" : rspResult.get("code").toString())) {
						// With an empty opt number the local rows keep their status, yet the task
						// is still deleted below.
						if (StringUtils.isNotEmpty(optNum)) {
							String sql = "" +
									"UPDATE LOCAL_DIST_LINE SET UPLOAD_STATUS = '2' " +
									" WHERE OPT_NUM = " + sqlLiteral(optNum) + " ";
							DBHelper.getInstance().execSQL(sql);

							// Items are matched by order number and customer rather than by opt
							// number, so every item row of that customer's order is set to '2'.
							String items = "" +
									"UPDATE LOCAL_DIST_ITEM SET UPLOAD_STATUS = '2' " +
									"WHERE CO_NUM = " + sqlLiteral(upData.getCo_num()) + " " +
									" AND CUST_ID = " + sqlLiteral(upData.getCust_id()) + " ";
							DBHelper.getInstance().execSQL(items);
						}
						UploadHelper.getInstance().deleteTaskById(optNum);
					} else {
						String msg = (String) rspResult.get("message");
						UploadHelper.getInstance().updateTaskErrorById(optNum, msg);
						AppLogger.logWarn(TAG, "到货交接 >> 上传异常 " + rspResult);
					}
				}
				AppLogger.logInfo(TAG, "到货交接 >> 上传完成 ");
				return UploadStatus.SUCCESS;
			} else {
				AppLogger.logInfo(TAG, "到货交接 >> 没有需要上传的数据");
				return UploadStatus.EMPTY;
			}
		} catch (Exception e) {
			AppLogger.logException(TAG, "到货交接 >> 查询异常 - ", e);
			return UploadStatus.FAILED;
		}
	}
}
