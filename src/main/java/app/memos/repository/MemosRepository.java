/*
 * Sends delivery memo records to the opt server and reads retailer data from the local database.
 * insertRecord and updateRecord first post the record fields. Only when that call returns code 1
 * do they upload each attached photo to the bill file endpoint, under bill type 90 and file type
 * 01, encoded as hex or Base64 according to fileEncodingType. queryOrderDetails and queryCustInfo
 * build SQL over LOCAL_DIST_LINE and copy the cursor rows into beans, while the other methods
 * forward a single server call. Every method blocks on network or database I/O, and MemosViewModel
 * calls each one from a pool thread.
 */
package app.memos.repository;

import android.database.Cursor;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImageResponse;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosAddResponse;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosCoInfo;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosCustInfo;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import cn.hutool.core.text.CharSequenceUtil;

import com.blankj.utilcode.util.CollectionUtils;
import app.config.AppStorage;
import app.http.HttpHelper;
import app.file.FileUtils;
import app.toolkit.crypto.CryptoUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemosRepository {

    /**
     * Read once when the repository is built. The value "1" makes both upload paths hex-encode the
     * photo bytes, and any other value, including null, selects Base64. The same value is also
     * sent as file_encodingtype with each photo.
     */
    public String fileEncodingType = AppStorage.getTermParam("fileEncodingType");

    /**
     * 新增记录
     */
    public BaseResult insertRecord(String distNum, String custId, String coNum,
                                   String memosType, String memosContent, List<MemosPhoto> photos) {
        Map<String, String> map = new HashMap<>();
        map.put("dist_num", distNum);
        map.put("cust_id", custId);
        map.put("co_num", coNum);
        map.put("memos_type", memosType);
        map.put("memos_content", memosContent);
        BaseResult baseResult = new BaseResult();
        // The record is created first because its returned data (billId) is the bill_id that every
        // photo upload is attached to. Any code other than 1 skips the photos and reports 新增记录失败.
        MemosAddResponse response = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/memos/insertRecord",
                map, MemosAddResponse.class);
        if (response.getCode() == 1) {
            String billId = response.getData();
            // With photos, any failed upload leaves the result at code 0 with 照片上传失败, even when
            // later uploads succeed. With three photos where the second fails and the third
            // succeeds, the result is code 0.
            if (CollectionUtils.isNotEmpty(photos)) {
                boolean uploadFailed = false;
                // 有照片上传照片
                for (MemosPhoto memosPhoto : photos) {
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("bill_id", billId);
                    map1.put("bill_type", "90");
                    map1.put("file_type", "01");
                    map1.put("file_name", memosPhoto.getFileName());
                    map1.put("file_encodingtype", fileEncodingType);
                    InputStream is = FileUtils.uriToInputStream(memosPhoto.getFileUri());
                    String photo = "";
                    // A photo whose stream cannot be opened is still posted, with an empty
                    // file_str.
                    if (is != null) {
                        if ("1".equals(fileEncodingType)) {
                            photo = FileUtils.streamToHex(is);
                        } else {
                            photo = FileUtils.streamToBase64(is);
                        }
                    }
                    map1.put("file_str", photo);
                    BaseResult baseResult1 = HttpHelper
                            .getProcessor()
                            .post("lmsm-opt-server/app/dlv/uploadfile/billfile",
                                    map1, BaseResult.class);
                    if (baseResult1.getCode() == 1 && !uploadFailed) {
                        baseResult.setCode(1);
                        baseResult.setMessage("新增成功");
                    } else {
                        uploadFailed = true;
                        baseResult.setCode(0);
                        baseResult.setMessage("照片上传失败");
                    }
                }
            } else {
                baseResult.setCode(1);
                baseResult.setMessage("新增成功");
            }
        } else {
            baseResult.setCode(0);
            baseResult.setMessage("新增记录失败");
        }
        return baseResult;
    }

    /**
     * 删除单据
     */
    public BaseResult deleteBillByDocId(String docId) {
        // docId identifies an uploaded file, such as the doc_id that MemosViewModel.loadPhotos
        // stores on each photo. The server's result is returned unchanged.
        Map<String, String> postBean = new HashMap<>();
        postBean.put("docId", docId);
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/uploadfile/delBillByDocId",
                postBean, BaseResult.class);
    }

    /**
     * 查询零售户订单明细信息
     */
    public List<MemosCoInfo> queryOrderDetails(String distNum, String custId) {
        // Sums item quantities per order line. Items flagged '0', NULL or empty count as normal,
        // '1' counts as abnormal, and any other flag counts in neither. For example, items of
        // quantity 3 (flag '0'), 2 (NULL) and 1 ('1') on one CO_NUM give NORMAL_QTY 5 and
        // ABNORMAL_QTY 1. Inputs are embedded in the SQL with single quotes doubled, and
        // String.valueOf turns a null argument into the text null.
        String sql = "SELECT LDL.CO_NUM, LDL.QTY_BAR, LDL.AMT_AR" +
                ",SUM( CASE WHEN LDI.IS_ABNORMAL = '0' OR LDI.IS_ABNORMAL IS NULL OR LDI.IS_ABNORMAL = '' THEN QTY ELSE 0 END) NORMAL_QTY" +
                ",SUM( CASE WHEN LDI.IS_ABNORMAL = '1' THEN QTY ELSE 0 END) ABNORMAL_QTY " +
                "FROM LOCAL_DIST_LINE LDL " +
                " LEFT JOIN LOCAL_DIST_ITEM LDI ON LDL.CO_NUM = LDI.CO_NUM AND LDI.DIST_NUM = LDL.DIST_NUM " +
                "WHERE LDL.DIST_NUM = '" + String.valueOf(distNum).replace("'", "''") + "' " +
                " AND LDL.CUST_ID = '" + String.valueOf(custId).replace("'", "''") + "' " +
                " GROUP BY LDL.CO_NUM" +
                "          ,LDL.QTY_BAR" +
                "          ,LDL.AMT_AR";
        Cursor query = DBHelper.getInstance().setDescription("MemosRepository", "获取订单明细").query(sql);
        List<MemosCoInfo> memosCoInfos = new ArrayList<>();
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop does
        // not run and an empty list is returned.
        query.moveToFirst();
        while (!query.isAfterLast()) {
            MemosCoInfo memosCoInfo = new MemosCoInfo();
            memosCoInfo.setCoNum(query.getString(query.getColumnIndex("CO_NUM")));
            memosCoInfo.setQtyBar(query.getInt(query.getColumnIndex("QTY_BAR")));
            memosCoInfo.setAmt(query.getDouble(query.getColumnIndex("AMT_AR")));
            memosCoInfo.setNormalQtyBar(query.getInt(query.getColumnIndex("NORMAL_QTY")));
            memosCoInfo.setAbnormalQtyBar(query.getInt(query.getColumnIndex("ABNORMAL_QTY")));
            memosCoInfos.add(memosCoInfo);
            query.moveToNext();
        }
        query.close();
        return memosCoInfos;

    }

    /**
     * 查询零售户基本信息
     */
    public MemosCustInfo queryCustInfo(String custId) {
        // GROUP BY over every selected column collapses the repeated per-order rows of one
        // customer into distinct combinations, and only the first of these is used below.
        String sql = "SELECT CUST_NAME, MANAGER, CUST_ID, LICENSE_CODE, RECEIVE_TEL, RECEIVE_TEL2, ADDR FROM LOCAL_DIST_LINE WHERE CUST_ID = '" + String.valueOf(custId).replace("'", "''") + "' " +
                " GROUP BY CUST_NAME" +
                "          ,MANAGER" +
                "          ,CUST_ID" +
                "          ,LICENSE_CODE" +
                "          ,RECEIVE_TEL" +
                "          ,RECEIVE_TEL2" +
                "          ,ADDR";
        Cursor query = DBHelper.getInstance().setDescription("MemosRepository", "获取零售户信息").query(sql);
        MemosCustInfo memosCoInfo = new MemosCustInfo();
        query.moveToFirst();
        // Runs at most once, because moveToNext moves off the first row and isFirst is false on
        // the next check. With no rows, the bean is returned with nothing set.
        while (query.isFirst()) {
            memosCoInfo.setCustName(query.getString(query.getColumnIndex("CUST_NAME")));
            memosCoInfo.setManager(query.getString(query.getColumnIndex("MANAGER")));
            memosCoInfo.setCustId(query.getString(query.getColumnIndex("CUST_ID")));
            memosCoInfo.setLicenseCode(query.getString(query.getColumnIndex("LICENSE_CODE")));
            String tel = CryptoUtil.decrypt(query.getString(query.getColumnIndex("RECEIVE_TEL")));
            String tel2 = CryptoUtil.decrypt(query.getString(query.getColumnIndex("RECEIVE_TEL2")));
            // The two numbers are joined on separate lines only when CharSequenceUtil.isNotEmpty holds for both; otherwise
            // tel alone is kept. For example, RECEIVE_TEL 123 and RECEIVE_TEL2 456 give
            // "123\n456".
            if (CharSequenceUtil.isNotEmpty(tel) && CharSequenceUtil.isNotEmpty(tel2)) {
                tel = tel + "\n" + tel2;
            }
            memosCoInfo.setTel(tel);
            memosCoInfo.setAddress(query.getString(query.getColumnIndex("ADDR")));
            query.moveToNext();
        }
        query.close();
        return memosCoInfo;
    }

    /**
     * 获取图片
     */
    public OrderDetailsAssociateImageResponse getPhoto(String billId) {
        // billId is appended to the query string as is, without encoding.
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/memos/getPhoto?" +
                "bill_id=" + billId, OrderDetailsAssociateImageResponse.class);
    }

    /**
     * 获取备忘录
     */
    public MemosResponse getRecord(String distNum, String custId) {
        Map<String, String> map = new HashMap<>();
        map.put("dist_num", distNum);
        map.put("cust_id", custId);
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/memos/getRecord",
                map, MemosResponse.class);
    }

    /**
     * 修改备忘录
     */
    public BaseResult updateRecord(String recordId, String coNum,
                                   String memosType, String memosContent, List<MemosPhoto> photos) {
        Map<String, String> map = new HashMap<>();
        BaseResult baseResult = new BaseResult();
        // Starts as success, so when every photo is skipped for already having a docId, the result
        // stays 修改成功.
        baseResult.setCode(1);
        baseResult.setMessage("修改成功");
        map.put("record_id", recordId);
        map.put("co_num", coNum);
        map.put("memos_type", memosType);
        map.put("memos_content", memosContent);
        // Photos are uploaded only after the record update returns code 1, with recordId as
        // bill_id. As in insertRecord, any failed photo upload decides the final code and message.
        BaseResult baseResult2 = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/memos/updateRecord",
                map, BaseResult.class);
        if (baseResult2.getCode() == 1) {
            if (CollectionUtils.isNotEmpty(photos)) {
                boolean uploadFailed = false;
                for (MemosPhoto photo : photos) {
                    // 已有 docId 的照片已上传过，跳过
                    if (!CharSequenceUtil.isNotEmpty(photo.getDocId())) {
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("bill_id", recordId);
                        map1.put("bill_type", "90");
                        map1.put("file_type", "01");
                        map1.put("file_name", photo.getFileName());
                        InputStream is = FileUtils.uriToInputStream(photo.getFileUri());
                        String s = "";
                        if (is != null) {
                            if ("1".equals(fileEncodingType)) {
                                s = FileUtils.streamToHex(is);
                            } else {
                                s = FileUtils.streamToBase64(is);
                            }
                        }
                        map1.put("file_encodingtype", fileEncodingType);
                        map1.put("file_str", s);
                        BaseResult baseResult1 = HttpHelper
                                .getProcessor()
                                .post("lmsm-opt-server/app/dlv/uploadfile/billfile",
                                        map1, BaseResult.class);
                        if (baseResult1.getCode() == 1 && !uploadFailed) {
                            baseResult.setCode(1);
                            baseResult.setMessage("修改成功");
                        } else {
                            uploadFailed = true;
                            baseResult.setCode(0);
                            baseResult.setMessage("照片上传失败");
                        }
                    }
                }
            } else {
                baseResult.setCode(1);
                baseResult.setMessage("修改成功");
            }
        } else {
            baseResult.setCode(0);
            baseResult.setMessage("修改记录失败");
        }
        return baseResult;
    }
}
