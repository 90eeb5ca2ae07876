/*
 * Builds the blocking requests behind customer search. Paged lists of retail customers and of a
 * customer's orders are posted with a parameter map. The detail calls for a single order fetch its
 * header, all goods, abnormal items, transfer records and transfer images by order number. Each
 * call returns the HttpHelper processor's parsed response object directly.
 */
package app.custsearch;

import app.http.HttpHelper;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.CustListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImageResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsFootResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsHeadResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderListResponse;

import cn.hutool.core.text.CharSequenceUtil;

import java.util.HashMap;
import java.util.Map;

public class CustSearchApi {

    public CustListResponse fetchRetailList(int pageNo, int pageSize, String searchContent){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNo);
        params.put("pageSize", pageSize);
        // When CharSequenceUtil.isNotBlank is false for the text, an empty string is sent instead, so the searchContent
        // key is always present in the request.
        if (CharSequenceUtil.isNotBlank(searchContent)) {
            params.put("searchContent",searchContent);
        } else {
            params.put("searchContent","");
        }
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/custsearch/getRetailList",params,CustListResponse.class);

    }

    public OrderListResponse fetchOrderList(int pageNo, int pageSize, String custId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNo);
        params.put("pageSize", pageSize);
        if (CharSequenceUtil.isNotBlank(custId)) {
            // The customer key here is snake_case, unlike the camelCase paging keys beside it.
            params.put("cust_id",custId);
        } else {
            params.put("cust_id","");
        }
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/dlv/custsearch/getCoList",params,OrderListResponse.class);
    }

    /**
     * coNum is concatenated straight into the query string and the two-argument get is used, so no
     * parameter map is built for the detail calls.
     */
    public OrderDetailsHeadResponse fetchOrderHead(String coNum) {
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/custsearch/getOrderDetailsHeadOne?coNum="+coNum,OrderDetailsHeadResponse.class);
    }

    public OrderDetailsFootResponse fetchAllCommodity(String coNum) {
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/custsearch/getAllCommodity?coNum="+coNum,OrderDetailsFootResponse.class);
    }

    /**
     * Shares OrderDetailsFootResponse with fetchAllCommodity; only the endpoint path differs.
     */
    public OrderDetailsFootResponse fetchAbnormalList(String coNum) {
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/custsearch/getAbnormalList?coNum="+coNum,OrderDetailsFootResponse.class);
    }

    public OrderDetailsAssociateResponse fetchTransferRecords(String coNum) {
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/custsearch/getTransferOfRecords?coNum="+coNum,OrderDetailsAssociateResponse.class);
    }

    public OrderDetailsAssociateImageResponse fetchTransferImages(String coNum) {
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/dlv/custsearch/getTransferOfImage?coNum="+coNum,OrderDetailsAssociateImageResponse.class);
    }

}
