/*
 * Wraps three blocking server calls for the directory (rut) adjustment screens: loading one
 * directory's customers by rutId, paging through directories with an optional search text, and
 * saving a customer order sent as one JSON string. Each method fills a fresh parameter map and
 * passes it to the shared HttpHelper processor along with a relative endpoint path and a response
 * class. It then logs the typed result and returns it unchanged. No state is kept between calls,
 * and the view model runs every method on a background executor.
 */
package dlv.adjustcust;

import app.http.HttpHelper;
import app.log.AppLogger;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustDetailResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustUpdateResponse;
import cn.hutool.core.text.CharSequenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @Describe 用途：
 * 广送目录调整Repository
 */
public class AdjustCustRepository {

    /**
     * 获取广送目录调整-客户列表
     */
    public AdjustCustDetailResponse getCustList(String rutId) {
        Map<String, Object> params = new HashMap<>();
        params.put("rutId",rutId);
        // The processor maps the response body to AdjustCustDetailResponse, and whatever it
        // returns is logged and handed back as is.
        AdjustCustDetailResponse result = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/adjustcust/getRutCustListData", params, AdjustCustDetailResponse.class);
        AppLogger.Companion.logError("AdjustCustListRepositorygetCustList -- result = {result}", result);
        return result;
    }

    /**
     * 获取广送目录调整-目录列表
     */
    public AdjustCustListResponse getRutList(int pageNumber, int pageSize,String searchContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber",pageNumber);
        params.put("pageSize",pageSize);
        // searchContent is sent only when CharSequenceUtil.isNotBlank accepts it. Otherwise an empty string is sent, so
        // the searchContent key is always present in the request.
        if (CharSequenceUtil.isNotBlank(searchContent)) {
            params.put("searchContent",searchContent);
        } else {
            params.put("searchContent","");
        }
        AdjustCustListResponse result = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/adjustcust/getRutListData", params, AdjustCustListResponse.class);
        AppLogger.Companion.logError("AdjustCustListRepositorygetRutList -- result = {result}", result);
        return result;
    }

    /**
     * 配送目录调整-保存配送顺序
     */
    public AdjustCustUpdateResponse saveCustDist(String custDistListJson) {
        Map<String, Object> params = new HashMap<>();
        // The order is not built here. The caller serializes the customer list to JSON, and it
        // travels as one string parameter under custDistListJson.
        params.put("custDistListJson",custDistListJson);
        AdjustCustUpdateResponse result = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/adjustcust/saveCustDist", params, AdjustCustUpdateResponse.class);
        AppLogger.Companion.logError("AdjustCustListRepositorysaveCustDist -- result = {result}", result);
        return result;
    }
}
