/*
 * Serves its routes from the naviTasks and naviCusts tables, which it only reads. The task and
 * custs helpers are the shared path: task gives null unless the row's driver_id matches the
 * signed-in driverId, and custs collects that task's customers sorted by their numeric seq. The
 * task list instead matches the driverId sent as a parameter rather than the signed-in user, and
 * orders dist_date newest first as strings. Filters are comma-separated codes compared exactly, so
 * a space around a code keeps it from matching.
 */
package lmsm.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The driver's navigation: the driver's tasks of a distribution centre, the customers of one
 * of them filtered by receiving status and delivery frequency, the customers still to visit with
 * the one being driven to first (the app re-routes when another one comes first), and the map
 * overview of a task. Tasks are naviTasks, their customers naviCusts; a customer is still to visit
 * while is_received is "00".
 */
class DriverNaviApi {
    private static final String[] CUST_FIELDS = {"seq", "cust_id", "cust_name", "co_num", "license_code", "manager",
            "receive_tel", "receive_tel2", "order_tel", "busi_addr", "qty_bar", "is_received", "dist_freq",
            "longitude", "latitude"};

    private final StubServer server;

    DriverNaviApi(StubServer server) {
        this.server = server;
        server.on("app/driver/tasknavi/wellaTorList", call -> {
            String distCtId = call.param("distCtId");
            String driverId = call.param("driverId");
            if (distCtId.isEmpty() || driverId.isEmpty()) {
                return StubServer.fail("配送中心和驾驶员不能为空");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> task : server.table("naviTasks")) {
                if (distCtId.equals(task.get("dist_ct_id")) && driverId.equals(task.get("driver_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("dist_num", task.get("dist_num"));
                    row.put("dist_date", task.get("dist_date"));
                    row.put("rut_name", task.get("rut_name"));
                    rows.add(row);
                }
            }
            // The latest task first.
            rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("dist_date")).reversed());
            return StubServer.ok(rows);
        });
        server.on("app/driver/tasknavi/distCustList", call -> {
            Map<String, Object> task = task(call, call.param("distNumSearch"));
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            // Empty filters do not filter; otherwise comma-separated codes.
            List<String> statuses = codes(call.param("isReceiveds"));
            List<String> freqs = codes(call.param("distFreqs"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> cust : custs(task)) {
                if ((statuses.isEmpty() || statuses.contains(cust.get("is_received")))
                        && (freqs.isEmpty() || freqs.contains(cust.get("dist_freq")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String field : CUST_FIELDS) {
                        row.put(field, cust.get(field));
                    }
                    rows.add(row);
                }
            }
            return StubServer.ok(rows);
        });
        server.on("app/driver/tasknavi/naviCustList", call -> {
            Map<String, Object> task = task(call, call.param("distNum"));
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            String nowCustId = call.param("nowCustId");
            if (nowCustId.isEmpty()) {
                return StubServer.fail("当前零售户不能为空");
            }
            // The customers still to visit in route order; the one being driven to stays first
            // while it is still to visit.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> cust : custs(task)) {
                if ("00".equals(cust.get("is_received"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("seq", cust.get("seq"));
                    row.put("cust_id", cust.get("cust_id"));
                    row.put("cust_name", cust.get("cust_name"));
                    row.put("lon", cust.get("longitude"));
                    row.put("lat", cust.get("latitude"));
                    if (nowCustId.equals(cust.get("cust_id"))) {
                        rows.add(0, row);
                    } else {
                        rows.add(row);
                    }
                }
            }
            return StubServer.ok(rows);
        });
        server.on("app/driver/navioverview/custlist", call -> {
            Map<String, Object> task = task(call, call.param("distNum"));
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            // Keys as the app's OverViewCust names them.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> cust : custs(task)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("seq", String.valueOf(cust.get("seq")));
                row.put("custId", cust.get("cust_id"));
                row.put("custName", cust.get("cust_name"));
                row.put("custShortName", cust.get("cust_short_name"));
                row.put("manager", cust.get("manager"));
                row.put("isReceived", cust.get("is_received"));
                row.put("receiveTel", cust.get("receive_tel"));
                row.put("receiveTel2", cust.get("receive_tel2"));
                row.put("address", cust.get("busi_addr"));
                row.put("longitude", cust.get("longitude") == null ? 0 : cust.get("longitude"));
                row.put("latitude", cust.get("latitude") == null ? 0 : cust.get("latitude"));
                row.put("isInPoint", cust.get("is_in_point"));
                row.put("pointType", cust.get("point_type"));
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
    }

    /** The signed-in driver's task of that number, or null. */
    private Map<String, Object> task(StubServer.Call call, String distNum) {
        Map<String, Object> task = distNum.isEmpty() ? null : server.find("naviTasks", "dist_num", distNum);
        return task != null && String.valueOf(call.user.get("driverId")).equals(task.get("driver_id")) ? task : null;
    }

    /** The task's customers in route order. */
    private List<Map<String, Object>> custs(Map<String, Object> task) {
        List<Map<String, Object>> custs = new ArrayList<>();
        for (Map<String, Object> cust : server.table("naviCusts")) {
            if (task.get("dist_num").equals(cust.get("dist_num"))) {
                custs.add(cust);
            }
        }
        custs.sort(Comparator.comparingInt(cust -> ((Number) cust.get("seq")).intValue()));
        return custs;
    }

    private static List<String> codes(String text) {
        return text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split(","));
    }
}
