/*
 * Fetches three things from the server: the driver's delivery orders, the customers on a chosen
 * delivery order, and the customers waiting for navigation. It also turns the customer rows into
 * CustItem objects. Each fetch checks its required inputs and sends a parameter map to one
 * endpoint through the shared HTTP processor. It then builds a fresh response: code 1 with a
 * non-null list on success, code 0 with an empty list on any failure. getDistCustItems builds on
 * fetchDistCustList and gives an empty list when that fails. request hands back its reply
 * directly, so each method waits for the network, and the view model runs them on an IO executor.
 */
package app.elmevan.navi;

import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.CustItem;
import com.caldanor.iscp.lmsm.opt.driveropt.disttasknavigation.bean.ListMapResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppStorage;
import app.http.HttpHelper;
import app.log.AppLogger;

import lib.common.util.text.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElmeVanRepository {

    /**
     * Builds one CustItem per raw row. Missing keys become "" for text, "0" for seq and qty_bar,
     * and 0 for coordinates. Amount, pack quantity and second-delivery type are always reset to 0
     * or "".
     */
    public List<CustItem> getDistCustItems(String selDistNum, String isReceiveds, String distFreqs) {
        List<CustItem> custItems = new ArrayList<>();

        ListMapResponse listMapResponse = fetchDistCustList(selDistNum, isReceiveds, distFreqs);
        // fetchDistCustList never returns null data, so the loop needs no null check on the list.
        // Any code other than 1 returns the empty list.
        if (listMapResponse != null && listMapResponse.getCode() == 1) {
            List<Map<String, Object>> list = listMapResponse.getData();
            // 遍历订单，获取每一个订单的数据，放到集合中
            for (Map<String, Object> item : list) {
                CustItem custItem = new CustItem();
                custItem.setSeq(item.get("seq") == null ? "0" : String.valueOf(item.get("seq")));
                custItem.setCustName(item.get("cust_name") == null ? "" : item.get("cust_name").toString());
                custItem.setManager(item.get("manager") == null ? "" : item.get("manager").toString());
                custItem.setCustId(item.get("cust_id") == null ? "" : item.get("cust_id").toString());
                custItem.setCoNum(item.get("co_num") == null ? "" : item.get("co_num").toString());
                custItem.setIsReceived(item.get("is_received") == null ? "" : item.get("is_received").toString());
                custItem.setLicenseCode(item.get("license_code") == null ? "" : item.get("license_code").toString());

                // 优先显示receive_tel，如果为空，显示receive_tel2，如果为空，显示order_tel
                String receiveTel = item.get("order_tel") == null ? "" : item.get("order_tel").toString();
                if (item.get("receive_tel2") != null) {
                    receiveTel = item.get("receive_tel2").toString();
                }
                if (item.get("receive_tel") != null) {
                    receiveTel = item.get("receive_tel").toString();
                }

                custItem.setReceiveTel(receiveTel);
                custItem.setReceiveTel2(item.get("receive_tel2") == null ? "" : item.get("receive_tel2").toString());
                // Coordinates are parsed from their string form and rounded half-up to six
                // decimals, so "120.1234567" becomes 120.123457. A non-numeric value throws
                // NumberFormatException out of this method.
                custItem.setLongitude(item.get("longitude") == null ? 0 : new BigDecimal(item.get("longitude").toString()).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue());
                custItem.setLatitude(item.get("latitude") == null ? 0 : new BigDecimal(item.get("latitude").toString()).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue());
                custItem.setAddress(item.get("busi_addr") == null ? "" : item.get("busi_addr").toString());
                // qty_bar is rounded half-up to a whole number, so "12.5" becomes "13" and "3.0"
                // becomes "3".
                custItem.setQtyBar(item.get("qty_bar") == null ? "0" : new BigDecimal(item.get("qty_bar").toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                custItem.setAmtAr(0);
                custItem.setQtyPack("");
                custItem.setSecond_deliver_type("");

                custItems.add(custItem);
            }
        }

        return custItems;
    }


    /**
     * 获取配送客户列表
     *
     * @param selDistNum 配送单选中的配送单号
     * @return ListMapResponse
     */
    public ListMapResponse fetchDistCustList(String selDistNum, String isReceiveds, String distFreqs) {
        AppLogger.logError("ElmeVanNaviRepository", " -- getDistCustList -- selDistNum:" + selDistNum);

        ListMapResponse response = new ListMapResponse();
        // An empty delivery order number ends early with code 0 and no request. isReceiveds and
        // distFreqs are not checked and are sent even when null.
        if (StringUtils.isEmpty(selDistNum)) {
            response.setCode(0);
            response.setMessage("请求失败，参数为空");
            response.setData(new ArrayList<>());
            return response;
        }

        // 准备参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("distNumSearch", selDistNum);
        paramMap.put("isReceiveds", isReceiveds);
        paramMap.put("distFreqs", distFreqs);
        AppLogger.logError("ElmeVanNaviRepository", " -- getWellaTorList -- paramMap:" + paramMap);

        // 发送请求
        ListMapResponse remoteResponse = HttpHelper.getProcessor().post("lmsm-opt-server/app/driver/tasknavi/distCustList", paramMap, ListMapResponse.class);

        // 处理响应数据
        if (remoteResponse != null && remoteResponse.getCode() == 1) {
            // A null list from the server is replaced with an empty one, so callers can always
            // iterate the data.
            List<Map<String, Object>> list = remoteResponse.getData();
            if (list == null) {
                list = new ArrayList<>();
            }
            response.setCode(1);
            response.setMessage("请求成功");
            response.setData(list);
        } else {
            // A null reply and any code other than 1 are handled alike, and the server's own
            // message is replaced by a fixed one.
            response.setCode(0);
            response.setMessage("请求失败，查询客户列表失败");
            response.setData(new ArrayList<>());
        }

        AppLogger.logError("ElmeVanNaviRepository", " -- getDistCustList -- code:" + response.getCode() + ",data:" + response.getData());
        return response;
    }

    /**
     * 获取配送单列表
     *
     * @return ListMapResponse
     */
    public ListMapResponse fetchWellaTorList() {
        // Both ids come from AppStorage; if either is empty, no request is sent.
        String driverId = AppStorage.getDriverId();
        String distCtId = AppStorage.getDistCtId();

        ListMapResponse response = new ListMapResponse();
        if (StringUtils.isEmpty(driverId) || StringUtils.isEmpty(distCtId)) {
            response.setCode(0);
            response.setMessage("请求失败，参数为空");
            response.setData(new ArrayList<>());
            return response;
        }

        // 准备参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("distCtId", distCtId);
        paramMap.put("driverId", driverId);
        AppLogger.logError("ElmeVanNaviRepository", " -- getWellaTorList -- paramMap:" + paramMap);

        // 发送请求
        ListMapResponse remoteResponse = HttpHelper.getProcessor().post("lmsm-opt-server/app/driver/tasknavi/wellaTorList", paramMap, ListMapResponse.class);

        // 处理响应数据
        if (remoteResponse != null && remoteResponse.getCode() == 1) {
            List<Map<String, Object>> list = remoteResponse.getData();
            if (list == null) {
                list = new ArrayList<>();
            }
            response.setCode(1);
            response.setMessage("请求成功");
            response.setData(list);
        } else {
            response.setCode(0);
            response.setMessage("请求失败，查询配送单列表失败");
            response.setData(new ArrayList<>());
        }

        AppLogger.logError("ElmeVanNaviRepository", " -- getWellaTorList -- code:" + response.getCode() + ",data:" + response.getData());
        return response;
    }

    /**
     * 获取导航客户列表
     *
     * @param distNum    配送单号
     * @param nowCustId  当前选中的客户编码
     * @return BaseResult
     */
    public BaseResult fetchNaviCustList(String distNum, String nowCustId) {
        // Returns a raw BaseResult holding the list. The data's element type is not checked at
        // compile time, so callers must cast the rows themselves.
        BaseResult response = new BaseResult<>();
        if (StringUtils.isEmpty(distNum) || StringUtils.isEmpty(nowCustId)) {
            response.setCode(0);
            response.setMessage("请求失败，参数为空");
            response.setData(new ArrayList<>());
            return response;
        }

        // 准备参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("distNum", distNum);
        paramMap.put("nowCustId", nowCustId);
        AppLogger.logError("ElmeVanNaviRepository", " -navi- -- getNaviCustList -- paramMap:" + paramMap);

        // 发送请求
        ListMapResponse remoteResponse = HttpHelper.getProcessor().post("lmsm-opt-server/app/driver/tasknavi/naviCustList", paramMap, ListMapResponse.class);

        // 处理响应数据
        if (remoteResponse != null && remoteResponse.getCode() == 1) {
            List<Map<String, Object>> list = remoteResponse.getData();
            if (list == null) {
                list = new ArrayList<>();
            }
            response.setCode(1);
            response.setMessage("请求成功");
            response.setData(list);
        } else {
            response.setCode(0);
            response.setMessage("请求失败，查询待导航的零售户列表失败");
            response.setData(new ArrayList<>());
        }

        AppLogger.logError("ElmeVanNaviRepository", " -navi- -- getNaviCustList -- code:" + response.getCode() + ",data:" + response.getData());
        return response;
    }

}
