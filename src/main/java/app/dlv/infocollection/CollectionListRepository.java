/*
 * Fetches one page of the collection list from the server. The page number, page size, search text
 * and four filter values all go into a single POST, and the parsed response is returned unchanged.
 */
package app.dlv.infocollection;

import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionListResponse;

import app.http.HttpHelper;
import app.log.AppLogger;

import cn.hutool.core.text.CharSequenceUtil;

import java.util.HashMap;
import java.util.Map;

public class CollectionListRepository {
    public CollectionListRepository(){
    }
    public CollectionListResponse getCollectionList(int pageNumber,int pageSize,String searchContent,
                                                    String fingerCollect,String fingerNoCollect,
                                                    String locCollect,String locNoCollect){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber",pageNumber);
        params.put("pageSize",pageSize);
        // When CharSequenceUtil.isNotBlank returns false for searchContent, an empty string is sent instead, so the
        // searchContent key is always present in the request.
        if (CharSequenceUtil.isNotBlank(searchContent)){
            params.put("searchContent",searchContent);
        }else {
            params.put("searchContent","");
        }
        // The four filter strings are sent as given, without checks.
        params.put("fingerCollect",fingerCollect);
        params.put("fingerNoCollect",fingerNoCollect);
        params.put("locCollect",locCollect);
        params.put("locNoCollect",locNoCollect);
        CollectionListResponse result = HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/datacollection/getCollectionData", params,CollectionListResponse.class);
        AppLogger.logError("CollectionListRepository","getCollectList -- result = {result}"+result);
        return result;
    }
}
