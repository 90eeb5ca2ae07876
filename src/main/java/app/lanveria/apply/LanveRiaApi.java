/*
 * Wraps the car dispatch apply endpoints as blocking calls. Each method builds a request from its
 * arguments, sends it through the shared HTTP processor and returns the response parsed into the
 * named bean class. No state is kept between calls, so they can run in any order. Because every
 * call waits for the server, LanveRiaApplyViewModel runs them on an I/O thread.
 */
package app.lanveria.apply;

import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaDetailResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaStartDetailResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.CarListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.DeptListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.DistListResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppStorage;
import app.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class LanveRiaApi {


    /**
     * Builds a form map whose snake_case keys match the parameter names and posts it to the insert
     * endpoint. Every argument goes into the map unchanged, so a null argument becomes a null
     * value rather than a missing key.
     */
    public BaseResult insert(String start_time,
                             String car_code,
                             String car_id,
                             String dept_id,
                             String driver_name,
                             String type_id,
                             String type_name,
                             String pre_mil,
                             String task_desc,
                             String ref_id,
                             String passenger_name,
                             String start_point,
                             String middle_point,
                             String end_point) {

        Map<String, String> map = new HashMap<>();
        map.put("start_time", start_time);
        map.put("car_code", car_code);
        map.put("car_id", car_id);
        map.put("dept_id", dept_id);
        map.put("driver_name", driver_name);
        map.put("type_id", type_id);
        map.put("type_name", type_name);
        map.put("task_desc", task_desc);
        map.put("pre_mil", pre_mil);
        map.put("ref_id", ref_id);
        map.put("passenger_name",passenger_name);
        map.put("start_point", start_point);
        map.put("middle_point", middle_point);
        map.put("end_point", end_point);
        // isApproval is not a parameter. It is read from a terminal setting each time the method
        // is called, so changing that setting affects every later submission. The cast requires
        // the stored value to be a String or null.
        map.put("isApproval", (String) AppStorage.getTermParam("lanveRiaApplyIsApproval"));
        // The server's reply is parsed straight into BaseResult and returned as is, so the caller
        // has to check its code.
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/cardispatchapply/insert",
                map, BaseResult.class);
    }

    public LanveRiaListResponse list() {
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/cardispatchapply/list", LanveRiaListResponse.class);
    }

    /**
     * The type filter is concatenated into the query string as given, so a null typeId is sent as
     * the text null.
     */
    public CarListResponse getCarList(String typeId) {
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/cardispatchapply/getCarList?typeId=" + typeId, CarListResponse.class);
    }

    public DeptListResponse getDeptList() {
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/cardispatchapply/getDeptList", DeptListResponse.class);
    }

    /**
     * Sends the dispatch id as the disp_id parameter through getWithParams instead of building it
     * into the URL.
     */
    public LanveRiaDetailResponse getDispatchDetail(String dispId) {
        Map<String, String> map = new HashMap<>();
        map.put("disp_id", dispId);
        return HttpHelper.getProcessor().get2("lmsm-opt-server/app/dlv/cardispatchapply/getDispatchDetail", map, LanveRiaDetailResponse.class);
    }

    /**
     * Builds the same request as getDispatchDetail but calls a different path and parses the reply
     * into a different bean.
     */
    public LanveRiaStartDetailResponse getDispatchStart(String dispId) {
        Map<String, String> map = new HashMap<>();
        map.put("disp_id", dispId);
        return HttpHelper.getProcessor().get2("lmsm-opt-server/app/dlv/cardispatchapply/getDispatchStart", map, LanveRiaStartDetailResponse.class);
    }

    public DistListResponse getDistList() {
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/cardispatchapply/getDistList", DistListResponse.class);
    }

    /**
     * Sends the mileage, fuel and fee fields for the dispatch identified by dispId. The camelCase
     * parameters are mapped to snake_case keys, so adding a field needs both a new parameter and a
     * matching put.
     */
    public BaseResult update(String dispId,
                             String type,
                             String distNum,
                             String carCode,
                             String thisMil,
                             String actMil,
                             String fuelType,
                             String fuelAmt,
                             String fuelSum,
                             String amtSum,
                             String washFee,
                             String roadFee,
                             String parkFee) {
        Map<String, String> map = new HashMap<>();
        map.put("disp_id", dispId);
        // type is forwarded unchanged and is not checked here.
        map.put("type", type);
        map.put("dist_num", distNum);
        map.put("car_code", carCode);
        map.put("this_mil", thisMil);
        map.put("act_mil", actMil);
        map.put("fuel_type", fuelType);
        map.put("fuel_amt", fuelAmt);
        map.put("fuel_sum", fuelSum);
        map.put("amt_sum", amtSum);
        map.put("wash_fee", washFee);
        map.put("road_fee", roadFee);
        map.put("park_fee", parkFee);
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/cardispatchapply/update", map, BaseResult.class);
    }
}
