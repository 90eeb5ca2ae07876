/*
 * Builds request parameter maps and sends them through HttpHelper's shared processor to server
 * endpoints. The endpoints record a dispatch run's mileage, fuel, power and fees, and read back
 * earlier mileage, filled-info counts, dispatch lists and bill photos. Every method blocks until
 * the processor returns the typed response, which is why the view model calls them on its disk
 * executor. addRunInfo first uploads each photo not yet on the server as a separate file request
 * under the same refId, then posts the run record. encodingType, read once per instance, decides
 * whether photo bytes are sent as hex or Base64.
 */
package app.dlv.datarecord;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImageResponse;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean.DataRecordInfoResponse;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean.DataRecordResponse;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean.DistListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppStorage;
import app.location.LocationCache;
import app.file.FileUtils;
import app.http.HttpHelper;
import app.common.id.IdGenerator;
import app.log.AppLogger;
import cn.hutool.core.text.CharSequenceUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataRecordRepository {

    /**
     * Read when the repository is constructed, so a later change to the terminal parameter is not
     * seen by this instance. "1" selects hex and any other value, null included, selects Base64.
     * The raw value is also sent with each file as file_encodingtype.
     */
    public String encodingType = AppStorage.getTermParam("fileEncodingType");

    public DataRecordResponse addRunInfo(String refId, String prev, String cur, String fuelType, String litreSum,
                                         String fuelPri, String roadSum, String parkSum, String washSum, String otherSum,
                                         String preFuelMil, String fuelAmt, String status, List<MemosPhoto> photos,
                                         String runCarCode, String prePower, String afterPower, String note) {

        // Taken from LocationCache's static fields at call time, so the record carries whatever
        // run position was cached last. They go out as doubles, while every other field is passed
        // as the caller's string.
        double longitude = LocationCache.longitude;
        double latitude = LocationCache.latitude;
        Map<String, Object> params = new HashMap<>();
        params.put("prev", prev);
        params.put("cur", cur);
        params.put("status", status);
        params.put("refId", refId);
        params.put("roadSum", roadSum); //道路通行费
        params.put("prePower", prePower);
        params.put("afterPower", afterPower);
        params.put("fuelType", fuelType); //燃油类型
        params.put("fuelPri", fuelPri);//燃油单价
        params.put("litreSum", litreSum);//燃油升/公斤
        params.put("parkSum", parkSum);//停车费
        params.put("washSum", washSum);//洗车费
        params.put("otherSum", otherSum); //其他费用
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("runCarCode", runCarCode);
        params.put("preFuelMil", preFuelMil);//上次加油里程
        params.put("fuelAmt", fuelAmt);
        params.put("note", note);//备注
        // Photos are uploaded one by one before the run record is posted. The first upload the
        // server does not accept ends the submit, and the run record is not sent.
        for (MemosPhoto photo : photos){
            // Photos for which CharSequenceUtil.isNotEmpty holds on the doc id are skipped. getBillPhotos in the view
            // model sets doc ids on photos rebuilt from the server; loadPhoto leaves them unset.
            if (CharSequenceUtil.isNotEmpty(photo.getDocId())){  //服务器已上传过该照片
                continue;
            }
            Map<String, Object> fileParamsMap = new HashMap<>();
            InputStream inputStream = FileUtils.uriToInputStream(photo.getFileUri());
            // If the uri cannot be opened as a stream, the upload is still sent, with an empty
            // file_str.
            String strMessage = "";
            if (inputStream != null) {
                if ("1".equals(encodingType)){
                    strMessage = FileUtils.streamToHex(inputStream);
                } else {
                    strMessage = FileUtils.streamToBase64(inputStream);
                }
            }
            // Each file gets a fresh operation id, while bill_id links it to the same refId as the
            // run record. The fixed bill_type and file_type are the same kinds of keys
            // getBillPhotos queries by.
            fileParamsMap.put("opt_num", IdGenerator.generate());
            fileParamsMap.put("bill_id", refId);
            fileParamsMap.put("bill_type", "02");
            fileParamsMap.put("file_type", "01");
            fileParamsMap.put("file_name", photo.getFileName());
            fileParamsMap.put("file_str", strMessage);
            fileParamsMap.put("file_encodingtype", encodingType);
            BaseResult uploadResult = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/uploadfile/billfile",
                    fileParamsMap, BaseResult.class);
            if (uploadResult.getCode() != 1) {
                DataRecordResponse failed = new DataRecordResponse();
                failed.setCode(0);
                failed.setMessage("照片上传失败");
                return failed;
            }
        }
        AppLogger.logError("DataRecordRepository", " -- newRunInfo -- param:" + params);
        // Sent only after the photo loop ends, so this call's duration grows with the number and
        // size of new photos.
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/dataIn/newRunInfo",
                params, DataRecordResponse.class);

    }

    /**
     * @description 提交中间点里程
     */
    public DataRecordResponse insertRecord(String prev, String refId, String prePower) {
        // Only the reading, refId and prePower are sent. The fragment has already divided prePower
        // by 100 before it gets here.
        Map<String, Object> params = new HashMap<>();
        params.put("prev", prev);
        params.put("refId", refId);
        params.put("prePower", prePower);
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/dataIn/insert", params, DataRecordResponse.class);

    }

    /**
     * @description 获取派车单列表（依据日期进行查询）
     */
    public DistListResponse getDistList(String distDate){
        // distDate is appended to the query string without escaping, so callers must pass a value
        // that needs no URL encoding.
        DistListResponse bean = HttpHelper.getProcessor()
                .getRaw("lmsm-opt-server/app/dlv/dataIn/getRecordDist?distDate=" +distDate,
                        DistListResponse.class);
        AppLogger.logError("DataRecordRepository" , "onSuccess = " + bean.toString());
        return bean;
    }

    /**
     * @description 获取已填写信息的数量
     */
    public DataRecordInfoResponse fetchInfoCount(String refId){
        Map<String, Object> params = new HashMap<>();
        params.put("refId", refId);
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/dataIn/getInfoNum", params, DataRecordInfoResponse.class);
    }

    /**
     * @description 获取之前的里程
     */
    public DataRecordResponse fetchPrevMileage(String refId){
        Map<String, Object> params = new HashMap<>();
        params.put("refId", refId);
        // Posted with refId in the body. DataRecordPreFragment reads prevMil and oilType from the
        // returned data.
        DataRecordResponse bean= HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/dataIn/getPrevMil", params, DataRecordResponse.class);
        AppLogger.logError("DataRecordRepository", "onSuccess=" + bean.toString());
        return bean;
    }

    /**
     * @description 获取照片描述文件
     */
    public OrderDetailsAssociateImageResponse getBillPhotos(String bill_id,String bill_type,String file_type) {
        // The three values are concatenated into the query unescaped. The view model writes each
        // returned image's Base64 string to a local file.
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/uploadfile/getLdmBillPhoto?bill_id=" + bill_id +
                "&bill_type=" + bill_type + "&file_type=" + file_type, OrderDetailsAssociateImageResponse.class);
    }
    /**
     * @description 依据refId查询运输单内所填充信息
     */
    public BaseResult fetchRunInfo(String refId) {
        Map<String, Object> params = new HashMap<>();
        params.put("refId", refId);
        // Returned as a plain BaseResult, so the caller must interpret its data itself.
        BaseResult bean = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/dataIn/getReturnData", params, BaseResult.class);
        AppLogger.logError("DataRecordRepository", " -- getRunInfoData -- onSuccess=" + bean.toString());
        return bean;
    }
}
