/*
 * Wraps three endpoints of the customer re-check service as blocking calls. Each call builds a
 * parameter map, hands it to the shared HttpHelper processor and returns the body mapped onto a
 * response class. Options are fetched per distribution centre and the check state per customer,
 * and submit sends both ids together with the answers.
 */
package app.obderen;

import app.http.HttpHelper;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.bean.ObdeRenResponse;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.bean.ObdeRenResult;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObdeRenApi {

    public ObdeRenResponse fetchOption(String distCtId){
        Map<String, Object> params = new HashMap<>();
        params.put("distCtId",distCtId);
        ObdeRenResponse obdeRenResponse = HttpHelper.getProcessor().get2("lmsm-opt-server/app/dlv/obderen/getOption",params,ObdeRenResponse.class);
        return obdeRenResponse;
    }

    public BaseResult fetchCheck(String custId){
        Map<String, Object> params = new HashMap<>();
        params.put("custId",custId);
        BaseResult baseResult = HttpHelper.getProcessor().get2("lmsm-opt-server/app/dlv/obderen/getCheck",params,BaseResult.class);
        return baseResult;
    }


    /**
     * The answer list is flattened into one JSON string with fastjson and sent as the single form
     * field checkResultStr, so the nested list travels inside a plain key-value post.
     */
    public BaseResult submit(String custId,String distCtId,List<ObdeRenResult> checkResults){
        Map<String, Object> params = new HashMap<>();
        params.put("custId",custId);
        params.put("distCtId",distCtId);
        String checkResultStr = JSON.toJSONString(checkResults);
        params.put("checkResultStr",checkResultStr);
        BaseResult baseResult = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/obderen/submit",params,BaseResult.class);
        return baseResult;
    }
}
