/*
 * Builds requests for the mission-adjustment screens and runs them synchronously through
 * HttpHelper's processor, returning the typed response. Initialization data comes from one
 * endpoint, called with or without a deliver_id. The mission list takes a date that is normalized
 * to yyyyMMdd. Edit and lookup calls share two endpoints, and the edit_type value in the request
 * selects the operation. The methods keep no state and block, which is why the view model runs
 * them on an executor.
 */
package dlv.adjustmission;

import androidx.annotation.Nullable;

import app.common.date.DateUtil;
import app.http.HttpHelper;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.AdjustMissionInitializeResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.AdjustMissionListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.EditDataResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.LicensePlateNumberListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.PersonnelDataResponse;

import java.util.HashMap;
import java.util.Map;

public class AdjustMissionRepository {
    public AdjustMissionInitializeResponse getInitializeInfo() {
        // Same endpoint as getInitializeByDeliver, but sent with no parameters at all.
        AdjustMissionInitializeResponse result = HttpHelper
                .getProcessor()
                .getSimple("lmsm-opt-server/app/dlv/adjustmission/getInitializeData",
                        AdjustMissionInitializeResponse.class);
        return result;
    }

    public AdjustMissionInitializeResponse getInitializeByDeliver(String deliverId) {
        Map<String, Object> params = new HashMap<>();
        params.put("deliver_id", deliverId);
        AdjustMissionInitializeResponse result = HttpHelper
                .getProcessor()
                .post("lmsm-opt-server/app/dlv/adjustmission/getInitializeData", params,
                        AdjustMissionInitializeResponse.class);
        return result;
    }

    /**
     * 查询调度列表数据
     *
     * @param dist_date       调度日期
     * @param is_download     是否下载调单
     * @param deliver_id      调度编号
     * @param region_id       区域编号
     * @param query_condition 查询条件
     */
    public AdjustMissionListResponse getMissionList(String dist_date, @Nullable String is_download, @Nullable String deliver_id, @Nullable String region_id, String query_condition) {

        //默认当前时间
        if (dist_date == null || "".equals(dist_date)) {
            // A null or empty date falls back to the current date, formatted as yyyyMMdd.
            dist_date = DateUtil.formatCurrentDate("yyyyMMdd");
        } else {
            // Any other date is expected in yyyy-MM-dd form and is rewritten as the eight-digit
            // yyyyMMdd form with the dashes dropped. Either way, the server receives the same
            // layout.
            dist_date = DateUtil.convertDateFormat(dist_date, "yyyy-MM-dd", "yyyyMMdd");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("dist_date", dist_date);
        // The nullable filters are put into the map even when null, so every key is present and
        // the processor decides how null values go out.
        params.put("is_download", is_download);
        params.put("deliver_id", deliver_id);
        params.put("region_id", region_id);
        params.put("query_condition", query_condition);
        AdjustMissionListResponse result = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/adjustmission/getMissionList", params, AdjustMissionListResponse.class);
        return result;
    }

    /**
     * edit_type selects the change made to the mission identified by dist_num, and condition
     * carries the new value. The view model supplies EDIT_LICENSE_NUMBER, EDIT_DRIVER or
     * EDIT_DLVMAN.
     */
    public EditDataResponse getEditData(String condition, String dist_num, String edit_type) {
        Map<String, Object> params = new HashMap<>();
        params.put("condition", condition);
        params.put("edit_type", edit_type);
        params.put("dist_num", dist_num);

        EditDataResponse result = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/adjustmission/getEditData", params, EditDataResponse.class);

        return result;
    }

    public PersonnelDataResponse getPersonnelList(String condition, String edit_type) {
        Map<String, Object> params = new HashMap<>();
        params.put("condition", condition);
        params.put("edit_type", edit_type);

        // Shared lookup endpoint: edit_type picks the kind of list, and the view model passes
        // QUERY_DRIVER or QUERY_DLVMAN.
        PersonnelDataResponse result = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/adjustmission/getEditList", params, PersonnelDataResponse.class);

        return result;
    }

    public LicensePlateNumberListResponse getLicensePlateList(String condition) {
        Map<String, Object> params = new HashMap<>();
        params.put("condition", condition);
        // Same getEditList endpoint as getPersonnelList, fixed to the license-number query and
        // parsed into LicensePlateNumberListResponse instead.
        params.put("edit_type", "QUERY_LICENSE_NUMBER");

        LicensePlateNumberListResponse result = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/adjustmission/getEditList", params, LicensePlateNumberListResponse.class);

        return result;
    }

}
