package lmsm.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tobacco package scan: a scanned package code finds the order that holds it; the reply is that
 * order with the package's number and its place among the order's packages.
 */
class TelbevoApi {
    @SuppressWarnings("unchecked")
    TelbevoApi(StubServer server) {
        server.on("app/dlv/telbevo/getPkgInfo", call -> {
            String pkgId = call.param("pkg_id");
            for (Map<String, Object> order : server.table("pkgOrders")) {
                List<String> packages = new ArrayList<>();
                for (Map<String, Object> item : (List<Map<String, Object>>) order.get("item_list")) {
                    if (!packages.contains(String.valueOf(item.get("pkg_id")))) {
                        packages.add(String.valueOf(item.get("pkg_id")));
                    }
                }
                if (packages.contains(pkgId)) {
                    Map<String, Object> data = new LinkedHashMap<>(order);
                    data.put("pkg_num", pkgId);
                    data.put("seq", packages.indexOf(pkgId) + 1);
                    return StubServer.ok(data);
                }
            }
            return StubServer.fail("未查询到烟包信息");
        });
    }
}
