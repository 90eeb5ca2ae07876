/*
 * Wraps three server endpoints for delivery points: listing the points of a route, fetching the
 * route list and inserting a new point. Each method puts its arguments into a map keyed by the
 * server's field names and passes it to the shared HttpHelper processor. It returns the parsed
 * response, or null.
 */
package app.allalia.distpoint;

import androidx.annotation.Nullable;

import com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean.DistPointResponse;
import com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean.DistPointRutResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class DistPointRepository {

    @Nullable
    public DistPointResponse queryPoints(String rutId) {
        Map paramsMap = new HashMap();
        paramsMap.put("rut_id", rutId);
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/distpoint/list", paramsMap, DistPointResponse.class);
    }

    @Nullable
    public DistPointRutResponse getRuts() {
        return HttpHelper.getProcessor().getSimple("lmsm-opt-server/app/dlv/distpoint/getRut", DistPointRutResponse.class);
    }

    @Nullable
    public BaseResult insertPoint(String pointName, String rutId, String pointAddr, String pointLon, String pointLat) {
        Map paramsMap = new HashMap();
        paramsMap.put("point_name", pointName);
        paramsMap.put("rut_id", rutId);
        paramsMap.put("point_addr", pointAddr);
        paramsMap.put("point_lon", pointLon);
        paramsMap.put("point_lat", pointLat);
        // The insert uses submit, while the queries use request. All values, including
        // coordinates, are sent as strings.
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/distpoint/insert", paramsMap, BaseResult.class);
    }
}
