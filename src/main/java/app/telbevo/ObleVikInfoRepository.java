/*
 * Fetches one package's details from the server by id with a synchronous HTTP GET and returns the
 * parsed ObleVikInfoResponse; the local database is not used.
 */
package app.telbevo;

import com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean.ObleVikInfoResponse;

import java.util.HashMap;
import java.util.Map;

import app.http.HttpHelper;

public class ObleVikInfoRepository {

    /**
     * 查询包裹信息
     *
     * @param pkgId 包裹Id
     *
     * @return ObleVikInfoResponse
     */
    public ObleVikInfoResponse queryPkgInfo(String pkgId) {

        Map<String, Object> params = new HashMap<>();
        params.put("pkg_id", pkgId);

        return HttpHelper.getProcessor().get2("lmsm-opt-server/app/dlv/telbevo/getPkgInfo", params, ObleVikInfoResponse.class);
    }
}
