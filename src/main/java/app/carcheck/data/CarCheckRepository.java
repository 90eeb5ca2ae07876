/*
 * Talks to the car check server endpoints through HttpHelper. It fetches check items, check
 * details, a day's check list, the car list and stored photos, and it submits a new check followed
 * by its photos. Each list fetch returns the response data when the code is 1 and null otherwise,
 * while getPhoto returns the whole response. Submitting first posts the check record and takes the
 * check id the server returns. It then uploads each photo in turn, encoded as hex or Base64
 * according to the terminal's fileEncodingType setting.
 */
package app.carcheck.data;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.Car;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckDetail;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckDetailResponse;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckListItem;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImageResponse;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseStrResult;

import app.common.date.DateUtil;
import app.config.AppStorage;
import app.file.FileUtils;
import app.http.HttpHelper;
import app.common.id.IdGenerator;

import cn.hutool.core.text.CharSequenceUtil;

import com.blankj.utilcode.util.CollectionUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车检-数据管理
 */
public class CarCheckRepository {
    /**
     * Read once in the constructor. The value "1" selects hex encoding for uploads, and any other
     * value, null included, selects Base64. The value is also sent with each photo as
     * file_encodingtype.
     */
    public String encodingType;

    public CarCheckRepository() {
        encodingType = AppStorage.getTermParam("fileEncodingType"); // 获取文件编码类型
    }

    /**
     * 车辆检查 新增
     *
     */
    public BaseResult<?> submitCarCheck(CarCheckDetail carCheckDetail, List<MemosPhoto> photoList) {
        // 新增车检信息
        Map carCheck = (Map) JSON.toJSON(carCheckDetail);
        // The result starts as code 1 with a success message, and each later step overwrites it.
        BaseResult baseResult = new BaseResult<>();
        // 不上传照片
        baseResult.setCode(1);
        baseResult.setMessage("新增成功");
        // The check detail is sent as the Map that JSON.toJSON builds from the bean. Photos can be
        // uploaded only after this call returns the new check id.
        BaseStrResult addCheck = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/carcheck/addCarCheckResult", carCheck, BaseStrResult.class);
        if (addCheck.getCode() == 1) {
            String checkId = addCheck.getData(); // 新增记录成功后，获取check id
            if (CollectionUtils.isNotEmpty(photoList)) { // 直接判断List是否有数据
                for (MemosPhoto photo: photoList) {
                    if (CharSequenceUtil.isNotEmpty(photo.getDocId())) continue; // 已有doc_id的照片不再上传

                    Map<String, Object> params = new HashMap<>();
                    params.put("opt_num", IdGenerator.generate());
                    params.put("check_id", checkId);
                    params.put("check_type", carCheckDetail.getCheck_type());
                    params.put("file_type", "01"); // 图片

                    params.put("file_name", photo.getFileName());

                    // 读取文件
                    InputStream inputStream = FileUtils.uriToInputStream(photo.getFileUri());
                    String fileStr = "";
                    if (inputStream != null) {
                        // A stream that cannot be opened leaves file_str empty, but the upload is
                        // still posted.
                        fileStr = "1".equals(encodingType) ? FileUtils.streamToHex(inputStream) : FileUtils.streamToBase64(inputStream);
                    }
                    params.put("file_encodingtype", encodingType);
                    params.put("file_str", fileStr);

                    // Each photo is its own request, tied to the check through check_id and
                    // check_type.
                    BaseResult uploadResult = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/carcheck/carCheckFileLineSubmit", params, BaseResult.class);
                    if (uploadResult.getCode() == 1 && baseResult.getCode() == 1) {
                        baseResult.setCode(1);
                        baseResult.setMessage("新增成功");
                    } else {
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
            baseResult.setMessage("新增失败");
        }
        return baseResult;
    }

    /**
     * Returns the details for the given check id, or null when the response code is not 1, so
     * callers have to handle null.
     */
    public List<CarCheckDetail> getCheckDetail(String check_id) {
        CarCheckDetailResponse response = HttpHelper.getProcessor()
                .getRaw("lmsm-opt-server/app/dlv/carcheck/getCarCheckDetail?check_id=" + check_id, CarCheckDetailResponse.class);
        return response.getCode() == 1 ? response.getData() : null;
    }
    public List<CarCheckDetail> getCheckItems() {
        CarCheckDetailResponse response = HttpHelper.getProcessor()
                .getRaw("lmsm-opt-server/app/dlv/carcheck/getCarCheckItem", CarCheckDetailResponse.class);
        return response.getCode() == 1 ? response.getData() : null;
    }

    public List<CarCheckListItem> getCheckList(String dateText) {
        // A null or empty date means today. Otherwise a yyyy-MM-dd value is rewritten as yyyyMMdd,
        // with the dashes dropped, before it goes into the query string.
        String date = (dateText == null || "".equals(dateText)) ? DateUtil.formatCurrentDate("yyyyMMdd")
                : DateUtil.convertDateFormat(dateText, "yyyy-MM-dd", "yyyyMMdd");

        CarCheckListResponse response = HttpHelper.getProcessor()
                .getRaw("lmsm-opt-server/app/dlv/carcheck/getCarCheckList?date=" + date, CarCheckListResponse.class);
        return response.getCode() == 1 ? response.getData() : null;
    }

    public List<Car> getCarList() {
        CarListResponse response = HttpHelper.getProcessor()
                .getRaw("lmsm-opt-server/app/dlv/carcheck/getCarList", CarListResponse.class);
        return response.getCode() == 1 ? response.getData() : null;
    }

    /**
     * Returns the raw response without checking its code, and CarCheckViewModel.loadPhotos reads
     * its data directly.
     */
    public OrderDetailsAssociateImageResponse getPhoto(String checkId, String checkType) {
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/carcheck/getPhoto?check_id=" + checkId + "&check_type=" + checkType, OrderDetailsAssociateImageResponse.class);
    }
}
