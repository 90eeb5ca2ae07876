/*
 * Downloads staged second-delivery order lines and their item rows from the server into
 * LOCAL_DIST_LINE and LOCAL_DIST_ITEM, then attaches chosen lines to the courier's current
 * delivery run and reads the joined data back. Rows with an empty DIST_NUM are staged: both
 * download methods delete and re-insert them, the list query reads only them, and
 * assignSecondDeliverySeq moves them onto a real run number. The fetch methods run their query on
 * the disk-IO executor and return an MutableLiveData right away. The download, assign and query methods block
 * and must be called off the main thread. The current run and route come from the first LOCAL_DIST
 * row marked IS_DOWNLOAD = '1' for the courier.
 */
package app.delivery.viewmodel2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CoDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean.SecondDeliveryData;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean.SecondDeliveryDataItem;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean.SecondDeliveryItemResponse;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean.SecondDeliveryResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.MutableLiveData;

import cn.hutool.core.util.StrUtil;

import app.config.AppStorage;
import app.toolkit.crypto.CryptoUtil;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.http.HttpHelper;
import app.common.id.IdGenerator;
import app.log.AppLogger;
import lib.common.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import cn.hutool.core.text.CharSequenceUtil;

public class SecondDeliveryRepository {
    /**
     * Read once when the repository is built, from the user id in AppStorage. It only seeds
     * IdGenerator.generate when new OPT_NUM keys are made.
     */
    public String deviceId = AppStorage.getUserId();
    /**
     * Read once when the repository is built. Every LOCAL_DIST lookup uses it to find the
     * courier's downloaded run.
     */
    public String deliverymanId = AppStorage.getDeliveryManId();

    private static final String TAG = "SecondDeliveryRepository";

    /**
     * Turns any value into a quoted SQL string literal so it can be joined into raw SQL. Quotes
     * inside are doubled, so O'Brien becomes 'O''Brien'. A null value goes through String.valueOf
     * first and so becomes the literal 'null'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * 查询配送单列表
     *
     * @param type 第二次配送类型，多个类型使用英文“,”隔开
     * @return 配送单列表
     */
    public MutableLiveData<List<SecondDeliveryData>> fetchSecondDeliveryLines(String type) {
        MutableLiveData<List<SecondDeliveryData>> resultLiveData = new MutableLiveData<>();
        // The query runs on the disk-IO executor and its list is passed to l from that thread. The
        // caller gets the MutableLiveData before the query has finished.
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(SecondDeliveryRepository.this.queryForSecondDeliveryLines(type));
            }
        });
        return resultLiveData;
    }

    /**
     * 查询配送单对应的配送单号
     *
     * @return 配送单对应的配送单号
     */
    public MutableLiveData<String> fetchDistNum() {
        MutableLiveData<String> resultLiveData = new MutableLiveData<>();
        // Same hand-off as the other fetch methods, routed through postDistNum. The result is an
        // empty string when the courier has no downloaded run.
        AppExecutors.Companion.getInstance().networkIO().execute(() -> SecondDeliveryRepository.this.postDistNum(resultLiveData));
        return resultLiveData;
    }

    private void postDistNum(MutableLiveData<String> resultLiveData) {
        resultLiveData.postValue(SecondDeliveryRepository.this.queryForDistNum());
    }

    /**
     * 查询订单头信息
     *
     * @param coNum   订单号
     * @param distNum 配送单号
     * @return 订单头信息
     */
    public MutableLiveData<CoDetail> fetchCoDetail(String coNum, String distNum) {
        MutableLiveData<CoDetail> resultLiveData = new MutableLiveData<>();
        // Runs queryForCoDetail on the disk-IO executor. The CoDetail handed to l may have no
        // fields set if no line matches.
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(SecondDeliveryRepository.this.queryForCoDetail(coNum, distNum));
            }
        });
        return resultLiveData;
    }

    /**
     * 查询商品明细
     *
     * @param coNum   订单号
     * @param distNum 配送单号
     * @return 商品明细列表
     */
    public MutableLiveData<List<TobaccoItem>> fetchTobaccoItems(String coNum, String distNum) {
        MutableLiveData<List<TobaccoItem>> resultLiveData = new MutableLiveData<>();
        // Runs queryForTobaccoItems on the disk-IO executor. An empty list is handed to l when
        // nothing matches.
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(SecondDeliveryRepository.this.queryForTobaccoItems(coNum, distNum));
            }
        });
        return resultLiveData;
    }

    /**
     * 下载暂存单商品明细并入库
     *
     * @param condition 查询条件
     * @param distNum   配送单号
     * @param rutId     线路ID
     * @return 服务端返回结果
     */
    public SecondDeliveryItemResponse downloadLocalDistItems(String condition, String distNum, String rutId) {
        DBHelper dbHelper = DBHelper.getInstance();
        // Staged items are cleared before the request is sent. If the request then fails, staging
        // stays empty rather than keeping the old rows.
        dbHelper.execSQL("DELETE FROM LOCAL_DIST_ITEM WHERE DIST_NUM = '' ");
        long currentTimeMillis = System.currentTimeMillis();
        String url = "lmsm-opt-server/app/dlv/seconddelivery/item";
        Map<String, Object> params = new HashMap<>();
        params.put("condition", condition);
        params.put("distNum", distNum);
        params.put("rutId", rutId);
        SecondDeliveryItemResponse itemResponse = HttpHelper.getProcessor().post(url, params, SecondDeliveryItemResponse.class);
        long currentTimeMillis1 = System.currentTimeMillis();
        // Logs the elapsed time in seconds. For example, 1530 ms between the two readings is
        // logged as 1.53s.
        AppLogger.logInfo(TAG, "下载暂存单行表耗时：" + (((double) currentTimeMillis1 - (double) currentTimeMillis) / 1000) + "s");

        // 下载商品接口调用成功，入库商品信息
        if (itemResponse.getCode() == 1) {
            // All inserts share one transaction. An exception skips setTransactionSuccessful, and
            // the error is only logged; the response is still returned to the caller.
            dbHelper.beginTransaction();
            try {
                if (1 == itemResponse.getCode() && itemResponse.getData() != null) {
                    List<SecondDeliveryDataItem> dataItems = itemResponse.getData();
                    for (SecondDeliveryDataItem dataItem : dataItems) {
                        ContentValues values = new ContentValues();
                        // Each staged row gets a fresh OPT_NUM key, so downloading the same server
                        // item twice gives two rows. The delete above is what keeps staging from
                        // piling up.
                        values.put("OPT_NUM", IdGenerator.generate(deviceId));
                        // An empty DIST_NUM marks the row as staged. assignSecondDeliverySeq later
                        // replaces it with the run number, per CO_NUM and CUST_ID.
                        values.put("DIST_NUM", "");
                        values.put("CO_NUM", dataItem.getCo_num());
                        values.put("CUST_ID", dataItem.getCust_id());
                        values.put("ITEM_ID", dataItem.getItem_id());
                        values.put("ITEM_NAME", dataItem.getItem_name());
                        values.put("PACK_BAR", dataItem.getPack_bar());
                        values.put("QTY", dataItem.getQty());
                        values.put("PRICE", dataItem.getPrice());
                        values.put("AMT", dataItem.getAmt());
                        values.put("IS_ABNORMAL", dataItem.getIs_abnormal());
                        dbHelper.insert("LOCAL_DIST_ITEM", null, values);
                        values.clear();
                    }
                }
                dbHelper.setTransactionSuccessful();
            } catch (Exception e) {
                AppLogger.logException(TAG, "二次送货商品更新数据库失败=", e);
            } finally {
                dbHelper.endTransaction();
            }
        }
        return itemResponse;
    }

    /**
     * 下载暂存单订单头信息并入库
     *
     * @param condition    查询条件
     * @param distFreqList 配送频率
     * @param distNum      配送单号
     * @param rutId        线路ID
     * @return 服务端返回结果
     */
    public SecondDeliveryResponse downloadLocalDistLines(String condition, String distFreqList, String distNum, String rutId) {
        DBHelper dbHelper = DBHelper.getInstance();
        // Clears staged lines before the download, the same way the item download clears staged
        // items. Lines already attached to a run are kept.
        dbHelper.execSQL("DELETE FROM LOCAL_DIST_LINE WHERE DIST_NUM = ''");
        // 设置参数
        String url = "lmsm-opt-server/app/dlv/seconddelivery/list";
        Map<String, Object> params = new HashMap<>();
        params.put("condition", condition);
        params.put("distFreqList", distFreqList);
        params.put("distNum", distNum);
        params.put("rutId", rutId);
        long currentTimeMillis = System.currentTimeMillis();
        SecondDeliveryResponse response = HttpHelper.getProcessor().post(url, params, SecondDeliveryResponse.class);
        long currentTimeMillis1 = System.currentTimeMillis();
        // Logs the elapsed time in seconds, measured only around the network request.
        AppLogger.logInfo(TAG, "下载暂存单头表耗时：" + (((double) currentTimeMillis1 - (double) currentTimeMillis) / 1000) + "s");

        // 下载订单头接口调用成功，入库订单头信息
        if (response.getCode() == 1) {
            dbHelper.beginTransaction();
            try {
                // 查询当前配送单的配送单号
                String querySql = "SELECT DIST_NUM,DIST_DATE FROM LOCAL_DIST WHERE IS_DOWNLOAD = '1' AND DLVMAN_ID = " + sqlLiteral(deliverymanId);
                Cursor cursor = dbHelper.query(querySql);
                List<Map<String, Object>> mapList = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Map<String, Object> distInfoMap = new HashMap<>();
                    distInfoMap.put("dist_num", cursor.getString(cursor.getColumnIndex("DIST_NUM")));
                    distInfoMap.put("dist_date", cursor.getString(cursor.getColumnIndex("DIST_DATE")));
                    mapList.add(distInfoMap);
                    cursor.moveToNext();
                }
                cursor.close();
                // Only the first matching LOCAL_DIST row is used. If there is none, get(0) throws,
                // the catch logs it, and no lines are inserted for this response.
                String currentDistNum = String.valueOf(mapList.get(0).get("dist_num"));

                if (1 == response.getCode() && response.getData() != null && response.getData().size() > 0) {
                    List<SecondDeliveryData> dataList = response.getData();
                    for (SecondDeliveryData resData : dataList) {
                        // Counts rows in the current run with the same CO_NUM and CUST_ID. A
                        // non-zero count means the order is already assigned and is skipped;
                        // otherwise it is staged anew.
                        int updateCount = dbHelper.getCount("SELECT OPT_NUM, DIST_NUM FROM LOCAL_DIST_LINE WHERE DIST_NUM = " + sqlLiteral(currentDistNum) + " AND CO_NUM = " + sqlLiteral(resData.getCo_num()) + " AND CUST_ID = " + sqlLiteral(resData.getCust_id()));
                        // 已在当前配送单中的订单不再插入
                        if (updateCount > 0) {
                            continue;
                        }
                        ContentValues values = new ContentValues();
                        values.put("OPT_NUM", IdGenerator.generate(deviceId));
                        values.put("DIST_NUM", "");
                        values.put("CO_NUM", resData.getCo_num());
                        values.put("SEQ", resData.getSeq());
                        values.put("CUST_ID", resData.getCust_id());
                        values.put("LICENSE_CODE", resData.getLicense_code());
                        values.put("IS_RECEIVED", resData.getIs_received());
                        values.put("CUST_NAME", resData.getCust_name());
                        values.put("CUST_SHORT_NAME", resData.getCust_short_name());
                        values.put("INV_TYPE", resData.getInv_type());
                        // New staged lines always start with IS_NEW_CUST "0" and UPLOAD_STATUS
                        // "0", whatever the server sent.
                        values.put("IS_NEW_CUST", "0");
                        values.put("MANAGER", resData.getManager());
                        values.put("ADDR", resData.getAddr());
                        values.put("LONGITUDE", resData.getLongitude());
                        values.put("LATITUDE", resData.getLatitude());
                        values.put("POINT_ID", resData.getPoint_id());
                        values.put("IS_IN_POINT", resData.getIs_in_point());
                        // The three phone fields are encrypted before storage. A null number is
                        // replaced with an empty string first, so each column always gets an
                        // encrypted value.
                        values.put("ORDER_TEL", CryptoUtil.encrypt(StringUtils.orDefault(resData.getOrder_tel(), "")));
                        values.put("RECEIVE_TEL", CryptoUtil.encrypt(StringUtils.orDefault(resData.getReceive_tel(), "")));
                        values.put("RECEIVE_TEL2", CryptoUtil.encrypt(StringUtils.orDefault(resData.getReceive_tel2(), "")));
                        values.put("CASH_CUST", resData.getCash_cust());
                        values.put("CARD_UID", resData.getCard_uid());
                        // The server's pmt_status value is stored in PAY_STATUS. queryForCoDetail
                        // reads it back from there.
                        values.put("PAY_STATUS", resData.getPmt_status());
                        values.put("PAY_TYPE", resData.getPay_type());
                        values.put("QTY_BAR", resData.getQty_bar());
                        values.put("QTY_PACK", resData.getQty_pack());
                        values.put("AMT_AR", resData.getAmt_ar());
                        values.put("AMT_OR", resData.getAmt_or());
                        values.put("SECOND_DELIVER_TYPE", resData.getType());
                        values.put("REAL_INFO_NUM", resData.getInfo_num());
                        values.put("BORN_DATE", resData.getBorn_date());
                        // The server's own dist_num goes to REAL_DIST_NUM, because DIST_NUM must
                        // stay empty while the line is staged.
                        values.put("REAL_DIST_NUM", resData.getDist_num());
                        values.put("DIST_FREQ", resData.getDist_freq());
                        values.put("UPLOAD_STATUS", "0");
                        values.put("CUST_SEG", resData.getCust_seg());
                        dbHelper.insert("LOCAL_DIST_LINE", null, values);
                        values.clear();
                    }
                }
                dbHelper.setTransactionSuccessful();
            } catch (Exception e) {
                AppLogger.logException(TAG, "二次送货更新数据库失败=", e);
            } finally {
                // The transaction is always ended here. Success depends on whether
                // setTransactionSuccessful was reached before any exception.
                dbHelper.endTransaction();
            }
        }
        return response;
    }

    /**
     * 查询出库状态
     *
     * @param infoList 交货单号
     * @return 服务器返回状态码
     */
    public BaseResult queryOutStatus(String infoList) {
        String url = "lmsm-opt-server/app/dlv/seconddelivery/getOutStatus";
        Map<String, Object> params = new HashMap<>();
        params.put("info_list", infoList);
        // A plain network call with no local database work. The server's result is returned as is.
        return HttpHelper.getProcessor().post(url, params, BaseResult.class);
    }

    /**
     * 分配出库顺序号,更新出库状态
     *
     * @return 返回本次分配出库顺序个数
     */
    public Integer assignSecondDeliverySeq(List<SecondDeliveryData> dataList, String distNo) {
        // Tells the server which lines are leaving stock, then moves each line and its items onto
        // distNo and gives the line a stop sequence. Type "1" order numbers are collected and sent
        // for approval afterwards. Returns how many lines were processed, or 0 if nothing committed.
        int totalCount = 0;
        DBHelper instance = DBHelper.getInstance();
        // The network call below also runs inside this open transaction, so it holds the
        // transaction while it waits. Its result is only logged, and the local updates go ahead
        // whatever it returns.
        instance.beginTransaction();
        Cursor cursor = null;
        StringBuilder payCoNums = new StringBuilder();
        try {
            // 入库之前更改出库状态
            List<Map<String, String>> infoNumMapList = new ArrayList<>();
            for (SecondDeliveryData secondDeliveryData : dataList) {
                Map<String, String> map = new HashMap<>();
                map.put("info_num", secondDeliveryData.getInfo_num());
                map.put("type", secondDeliveryData.getType());
                infoNumMapList.add(map);
            }

            String url = "lmsm-opt-server/app/dlv/seconddelivery/updateOut";
            Map<String, Object> infoNumMap = new HashMap<>();
            infoNumMap.put("dist_num", distNo);
            // The list is sent as one JSON array string, such as [{"info_num":"..","type":".."}],
            // and not as nested parameters.
            infoNumMap.put("info_list", JSON.toJSONString(infoNumMapList));
            BaseResult baseResult = HttpHelper.getProcessor().post(url, infoNumMap, BaseResult.class);
            AppLogger.logInfo(TAG, "更新出库状态：" + baseResult);

            for (SecondDeliveryData secondDeliveryData : dataList) {
                //类型为1的存下单号,用于调用审批流程
                if (secondDeliveryData.getType().equals("1")) {
                    payCoNums.append(secondDeliveryData.getCo_num()).append(",");
                }

                // Built now but run only after the line's sequence is set. It moves only this
                // order's staged items, the ones with an empty DIST_NUM, onto distNo.
                String orderSql = "UPDATE LOCAL_DIST_ITEM SET DIST_NUM = " + sqlLiteral(distNo) + " WHERE CO_NUM = " + sqlLiteral(secondDeliveryData.getCo_num()) + " AND CUST_ID = " + sqlLiteral(secondDeliveryData.getCust_id()) + " AND DIST_NUM = ''";
                //按顺序号降序查询
                String checkSeqSql = "SELECT SEQ FROM LOCAL_DIST_LINE WHERE CUST_ID =" + sqlLiteral(secondDeliveryData.getCust_id()) + " AND DIST_NUM = " + sqlLiteral(distNo) + " ORDER BY SEQ DESC";
                // The first row of this query is the customer's highest SEQ already in distNo. If
                // the customer has no line there, maxTempSeq stays "0".
                if (cursor != null) {
                    cursor.close();
                }
                cursor = instance.query(checkSeqSql);
                String maxTempSeq = "0";
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        maxTempSeq = cursor.getString(0);
                    }
                }
                int intSeq;
                // If the customer already has a stop in the run, the new line reuses that SEQ so
                // both orders share one stop. In that case intSeq is 0 and is only used in the
                // log.
                if (!"".equals(maxTempSeq) && !"0".equals(maxTempSeq)) {
                    String updateTempSql = "UPDATE LOCAL_DIST_LINE SET DIST_NUM = " + sqlLiteral(distNo) + ",IS_RECEIVED ='00',SEQ = " + sqlLiteral(maxTempSeq) + " WHERE OPT_NUM = " + sqlLiteral(secondDeliveryData.getOpt_num()) + " ";
                    instance.execSQL(updateTempSql);
                    intSeq = 0;
                } else {
                    String checkHighSeqSql = "SELECT MAX(SEQ) FROM LOCAL_DIST_LINE WHERE DIST_NUM = " + sqlLiteral(distNo);
                    if (cursor != null) {
                        cursor.close();
                    }
                    cursor = instance.query(checkHighSeqSql);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            maxTempSeq = cursor.getString(0);
                        }
                    }
                    // parseInt needs a numeric string. A null or non-numeric MAX result throws,
                    // the catch logs it, and the remaining lines are not processed.
                    intSeq = Integer.parseInt(maxTempSeq) + 1;
                    String updateTempSql = "UPDATE LOCAL_DIST_LINE SET DIST_NUM = " + sqlLiteral(distNo) + ",IS_RECEIVED ='00',SEQ = " + sqlLiteral(String.valueOf(intSeq)) + " WHERE OPT_NUM = " + sqlLiteral(secondDeliveryData.getOpt_num()) + " ";
                    instance.execSQL(updateTempSql);
                }
                // Logged at error level with a fixed "0" count. The text is diagnostic only and is
                // not parsed anywhere in this file.
                AppLogger.logError(TAG, "修改顺序号为：" + intSeq + "最大顺序号为：" + maxTempSeq + "当前个数：0 CUST_ID：" + secondDeliveryData.getCust_id() + " DIST_NUM：" + distNo);
                instance.execSQL(orderSql);
                // The count goes up once per line after its updates have run, and is reset to 0 if
                // the transaction does not commit.
                totalCount = totalCount + 1;
            }
            instance.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.logException(TAG, "二次送货加入当前配送单失败=", e);
            totalCount = 0;
            payCoNums.setLength(0);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The cursor closed here is only the one last assigned in the loop.
            instance.endTransaction();
        }
        //调用审批流程
        if (CharSequenceUtil.isNotEmpty(payCoNums)) {
            // Removes the trailing comma added in the loop. For example, "A,B," becomes "A,B".
            String coNums = payCoNums.substring(0, payCoNums.length() - 1);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(coNums);
            Map<String, Object> sendApprovalMap = new HashMap<>();
            // The value sent is a StringBuilder holding the joined order numbers, not a String.
            sendApprovalMap.put("coNums", stringBuilder);
            submitSendApproval(sendApprovalMap);
        }
        return totalCount;
    }

    /**
     * A blocking request that is called from assignSecondDeliverySeq. Its result is only logged,
     * so an approval failure does not reach the caller.
     */
    public final void submitSendApproval(Map<String, Object> sendApprovalMap) {
        String url = "lmsm-opt-server/app/dlv/seconddelivery/sendApproval";
        BaseResult baseResult = HttpHelper.getProcessor().post(url, sendApprovalMap, BaseResult.class);
        AppLogger.logInfo(TAG, "调用'二次配送暂存'审批流程返回参数 baseResult=" + baseResult);
    }

    /**
     * Lists staged lines with item quantity and amount summed from staged items on the same
     * CO_NUM. These sums replace the QTY_BAR and AMT_AR columns stored on the line. distFreqId
     * holds comma-separated SECOND_DELIVER_TYPE values.
     */
    public final List<SecondDeliveryData> queryForSecondDeliveryLines(String distFreqId) {
        List<SecondDeliveryData> list = new ArrayList<>();
        // The join condition LDI.DIST_NUM = '' keeps items already moved to a run out of the sums.
        // With the LEFT JOIN, a line with no staged items is still listed.
        String querySql = "SELECT LDL.CUST_NAME, LDL.MANAGER, LDL.DIST_NUM, LDL.OPT_NUM, LDL.CUST_ID, LDL.RECEIVE_TEL, LDL.RECEIVE_TEL2, LDL.ORDER_TEL, LDL.CO_NUM, LDL.BORN_DATE, LDL.IS_RECEIVED, LDL.LICENSE_CODE, LDL.SECOND_DELIVER_TYPE, SUM(LDI.QTY) QTY_BAR, SUM(LDI.AMT) AMT_AR, LDL.QTY_PACK, LDL.REAL_INFO_NUM " +
                "FROM LOCAL_DIST_LINE LDL " +
                " LEFT JOIN LOCAL_DIST_ITEM LDI ON LDL.CO_NUM = LDI.CO_NUM AND LDI.DIST_NUM = ''" +
                " WHERE LDL.DIST_NUM = ''";
        // The branch depends on what StrUtil.isEmptyIfStr returns for distFreqId. Either the caller's types or a
        // fixed '1','2' pair become the IN list.
        if (!StrUtil.isEmptyIfStr(distFreqId)) {
            querySql = querySql + "AND LDL.SECOND_DELIVER_TYPE IN (";
            // Each part after splitting is quoted on its own. For example, "1,3" becomes IN
            // ('1','3'). Spaces around a comma are kept inside the values.
            String[] array = distFreqId.split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < array.length; i++) {
                if (array.length - 1 == i) {
                    sb.append(sqlLiteral(array[i]));
                } else {
                    sb.append(sqlLiteral(array[i]));
                    sb.append(",");
                }
            }
            querySql = querySql + sb.toString() + ")";
        } else {
            querySql = querySql + " AND SECOND_DELIVER_TYPE IN ('1','2')";
        }
        // The grouping gives one row per staged line, because OPT_NUM is unique per row. The other
        // listed columns just meet GROUP BY rules.
        querySql = querySql + " GROUP BY LDL.CUST_NAME,LDL.MANAGER,LDL.DIST_NUM,LDL.OPT_NUM,LDL.CUST_ID,LDL.CO_NUM,LDL.BORN_DATE,LDL.IS_RECEIVED,LDL.LICENSE_CODE,LDL.REAL_INFO_NUM";
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.query(querySql);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SecondDeliveryData model = new SecondDeliveryData();
            model.setCust_name(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
            model.setDist_num(cursor.getString(cursor.getColumnIndex("DIST_NUM")));
            model.setManager(cursor.getString(cursor.getColumnIndex("MANAGER")));
            model.setCust_id(cursor.getString(cursor.getColumnIndex("CUST_ID")));
            model.setCo_num(cursor.getString(cursor.getColumnIndex("CO_NUM")));
            model.setBorn_date(cursor.getString(cursor.getColumnIndex("BORN_DATE")));
            model.setIs_received(cursor.getString(cursor.getColumnIndex("IS_RECEIVED")));
            model.setLicense_code(cursor.getString(cursor.getColumnIndex("LICENSE_CODE")));
            // Quantity is read as an int and amount as a double, from the summed columns.
            model.setQty_bar(cursor.getInt(cursor.getColumnIndex("QTY_BAR")));
            model.setAmt_ar(cursor.getDouble(cursor.getColumnIndex("AMT_AR")));
            model.setQty_pack(cursor.getString(cursor.getColumnIndex("QTY_PACK")));
            model.setOpt_num(cursor.getString(cursor.getColumnIndex("OPT_NUM")));
            model.setInfo_num(cursor.getString(cursor.getColumnIndex("REAL_INFO_NUM")));
            model.setType(cursor.getString(cursor.getColumnIndex("SECOND_DELIVER_TYPE")));
            model.setReceive_tel(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL")));
            model.setReceive_tel2(cursor.getString(cursor.getColumnIndex("RECEIVE_TEL2")));
            model.setOrder_tel(cursor.getString(cursor.getColumnIndex("ORDER_TEL")));
            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Builds one CoDetail for an order in a given run. Normal and abnormal item quantities are
     * split by IS_ABNORMAL '0' or '1', and any other value adds to neither.
     */
    public final CoDetail queryForCoDetail(String coNum, String distNum) {
        // The item join matches on CO_NUM and DIST_NUM, so only the order's items in the same run
        // are counted in both quantity sums.
        String detailSql = "SELECT LDL.PAY_STATUS," +
                " LDL.PAY_TYPE," +
                " LDL.CUST_ID," +
                " LDL.QTY_BAR," +
                " LDL.AMT_AR," +
                " LDL.CUST_SEG," +
                "SUM( CASE WHEN LDI.IS_ABNORMAL = '0' THEN QTY ELSE 0 END) NORMAL_QTY," +
                "SUM( CASE WHEN LDI.IS_ABNORMAL = '1' THEN QTY ELSE 0 END) ABNORMAL_QTY " +
                "FROM LOCAL_DIST_LINE LDL " +
                " LEFT JOIN LOCAL_DIST_ITEM LDI ON LDL.CO_NUM = LDI.CO_NUM AND LDI.DIST_NUM = LDL.DIST_NUM " +
                "WHERE LDL.CO_NUM = " + sqlLiteral(coNum) + " AND LDL.DIST_NUM = " + sqlLiteral(distNum) +
                " GROUP BY LDL.PAY_STATUS" +
                "          ,LDL.CUST_ID" +
                "          ,LDL.PAY_TYPE" +
                "          ,LDL.QTY_BAR" +
                "          ,LDL.AMT_AR" +
                "          ,LDL.CUST_SEG";
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor detailCursor = dbHelper.query(detailSql);
        CoDetail coDetail = new CoDetail();
        // Every row overwrites the same CoDetail, so if grouping gives more than one row, the last
        // one wins. No rows leaves the object with its fields unset.
        detailCursor.moveToFirst();
        while (!detailCursor.isAfterLast()) {
            coDetail.setQtyBar(detailCursor.getString(detailCursor.getColumnIndex("QTY_BAR")));
            coDetail.setAmtAr(detailCursor.getDouble(detailCursor.getColumnIndex("AMT_AR")));
            coDetail.setPayStatus(detailCursor.getString(detailCursor.getColumnIndex("PAY_STATUS")));
            coDetail.setPayType(detailCursor.getString(detailCursor.getColumnIndex("PAY_TYPE")));
            coDetail.setNormalQtyBar(detailCursor.getString(detailCursor.getColumnIndex("NORMAL_QTY")));
            coDetail.setAbnormalQtyBar(detailCursor.getString(detailCursor.getColumnIndex("ABNORMAL_QTY")));
            coDetail.setCustSeg(detailCursor.getString(detailCursor.getColumnIndex("CUST_SEG")));
            detailCursor.moveToNext();
        }
        detailCursor.close();
        return coDetail;
    }

    /**
     * Lists the items of one order in one run. Pass an empty distNum to read staged items instead.
     */
    public final List<TobaccoItem> queryForTobaccoItems(String coNum, String distNum) {
        // Rows with the same name, id, customer and pack barcode are merged into one, with QTY and
        // AMT added together. For example, two rows of 5 and 3 give QTY 8.
        String detailSql = "SELECT ITEM_NAME," +
                " ITEM_ID," +
                " CUST_ID," +
                " PACK_BAR," +
                " MAX(PRICE) PRICE ," +
                " SUM(QTY) QTY ," +
                " SUM(AMT) AMT " +
                " FROM LOCAL_DIST_ITEM" +
                " WHERE CO_NUM = " + sqlLiteral(coNum) +
                " AND DIST_NUM = " + sqlLiteral(distNum) +
                " GROUP BY ITEM_NAME" +
                "          ,ITEM_ID" +
                "          ,CUST_ID" +
                "          ,PACK_BAR";
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor detailCursor = dbHelper.query(detailSql);
        List<TobaccoItem> tobaccoItems = new ArrayList<>();
        detailCursor.moveToFirst();
        while (!detailCursor.isAfterLast()) {
            TobaccoItem item = new TobaccoItem();
            item.setItemId(detailCursor.getString(detailCursor.getColumnIndex("ITEM_ID")));
            item.setItemName(detailCursor.getString(detailCursor.getColumnIndex("ITEM_NAME")));
            item.setPackBar(detailCursor.getString(detailCursor.getColumnIndex("PACK_BAR")));
            item.setQtyBar(detailCursor.getString(detailCursor.getColumnIndex("QTY")));
            item.setAmtSum(detailCursor.getDouble(detailCursor.getColumnIndex("AMT")));
            item.setPrice(detailCursor.getDouble(detailCursor.getColumnIndex("PRICE")));
            tobaccoItems.add(item);
            detailCursor.moveToNext();
        }
        detailCursor.close();
        return tobaccoItems;
    }

    /**
     * Returns the DIST_NUM of the courier's first downloaded run, or an empty string when there is
     * none.
     */
    public final String queryForDistNum() {
        // 查询当前配送单的配送单号
        String querySql = "SELECT DIST_NUM,DIST_DATE FROM LOCAL_DIST WHERE IS_DOWNLOAD = '1' AND DLVMAN_ID = " + sqlLiteral(deliverymanId);
        DBHelper dbHelper = DBHelper.getInstance();
        String distNum = "";
        Cursor cursor = dbHelper.query(querySql);
        cursor.moveToFirst();
        // isFirst is true only before the first moveToNext, so the loop body runs at most once.
        // With an empty cursor it does not run at all.
        while (cursor.isFirst()) {
            distNum = cursor.getString(cursor.getColumnIndex("DIST_NUM"));
            cursor.moveToNext();
        }
        cursor.close();
        return distNum;
    }

    /**
     * Same lookup as queryForDistNum, but returns RUT_ID. The result is an empty string when the
     * courier has no downloaded run.
     */
    public String queryRutId() {
        // 查询当前配送单的线路ID
        String querySql = "SELECT RUT_ID FROM LOCAL_DIST WHERE IS_DOWNLOAD = '1' AND DLVMAN_ID = " + sqlLiteral(deliverymanId);
        DBHelper dbHelper = DBHelper.getInstance();
        String rutId = "";
        Cursor cursor = dbHelper.query(querySql);
        cursor.moveToFirst();
        while (cursor.isFirst()) {
            rutId = cursor.getString(cursor.getColumnIndex("RUT_ID"));
            cursor.moveToNext();
        }
        cursor.close();
        return rutId;
    }
}
