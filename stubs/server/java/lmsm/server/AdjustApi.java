/*
 * Serves dispatch-adjustment requests for the stub server: the constructor registers seven
 * handlers with StubServer, and each one reads string parameters through call.param and answers
 * from the in-memory tables adjustRuts, adjustRutCusts, adjustTasks, cars, dlvmen and drivers via
 * server.table and server.find. saveCustDist and editData write straight into the stored row maps,
 * so later list calls see the change. Filters compare values as strings, and an empty filter or
 * search text matches every row. A route's customers are re-sorted by numeric cust_order on each
 * read. saveCustDist takes the route from the first sent row and saves only when the sent rows and
 * distinct cust_ids both equal the stored count, each order from 1 to n appears, and each stored
 * customer is sent.
 */
package lmsm.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Dispatch adjustments: a route's customer order (adjustRuts, adjustRutCusts) and the
 * vehicle, deliverer and driver of a day's tasks (adjustTasks, with the choices in cars, dlvmen
 * and drivers).
 */
class AdjustApi {
    private final StubServer server;

    AdjustApi(StubServer server) {
        this.server = server;
        server.on("app/dlv/adjustcust/getRutListData", this::rutList);
        server.on("app/dlv/adjustcust/getRutCustListData", this::rutCustList);
        server.on("app/dlv/adjustcust/saveCustDist", this::saveCustDist);
        server.on("app/dlv/adjustmission/getInitializeData", this::initializeData);
        server.on("app/dlv/adjustmission/getMissionList", this::missionList);
        server.on("app/dlv/adjustmission/getEditList", this::editList);
        server.on("app/dlv/adjustmission/getEditData", this::editData);
    }

    /** One page of routes whose name, id or deliverer contains the search text. */
    private Object rutList(StubServer.Call call) {
        int page;
        int size;
        try {
            page = Integer.parseInt(call.param("pageNumber"));
            size = Integer.parseInt(call.param("pageSize"));
        } catch (NumberFormatException e) {
            return StubServer.fail("分页参数错误");
        }
        if (page < 1 || size < 1) {
            return StubServer.fail("分页参数错误");
        }
        String search = call.param("searchContent");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> rut : server.table("adjustRuts")) {
            if (contains(rut, search, "rut_name", "rut_id", "deliver_name")) {
                Map<String, Object> row = new LinkedHashMap<>(rut);
                row.put("rut_cust_num", String.valueOf(customers(rut.get("rut_id")).size()));
                found.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        int from = Math.min((page - 1) * size, found.size());
        data.put("rows", found.subList(from, Math.min(from + size, found.size())));
        data.put("total", found.size());
        return StubServer.ok(data);
    }

    /** The customers of one route in their delivery order. */
    private Object rutCustList(StubServer.Call call) {
        if (server.find("adjustRuts", "rut_id", call.param("rutId")) == null) {
            return StubServer.fail("未找到线路：" + call.param("rutId"));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> cust : customers(call.param("rutId"))) {
            Map<String, Object> row = new LinkedHashMap<>(cust);
            row.put("cust_check", false);
            rows.add(row);
        }
        return StubServer.ok(rows);
    }

    /** Stores a route's new order: every customer of the route once, numbered 1..n. */
    @SuppressWarnings("unchecked")
    private Object saveCustDist(StubServer.Call call) throws Exception {
        List<Map<String, Object>> sent;
        try {
            sent = StubServer.JSON.readValue(call.param("custDistListJson"), List.class);
        } catch (Exception e) {
            return StubServer.fail("送货顺序数据格式错误");
        }
        if (sent == null || sent.isEmpty()) {
            return StubServer.fail("送货顺序不能为空");
        }
        Object rutId = sent.get(0).get("rut_id");
        List<Map<String, Object>> stored = customers(rutId);
        Set<String> orders = new HashSet<>();
        Set<String> ids = new HashSet<>();
        for (Map<String, Object> row : sent) {
            ids.add(String.valueOf(row.get("cust_id")));
            orders.add(String.valueOf(row.get("cust_order")));
        }
        if (stored.isEmpty() || sent.size() != stored.size() || ids.size() != stored.size()) {
            return StubServer.fail("客户与线路不符，请刷新后重试");
        }
        for (int i = 1; i <= sent.size(); i++) {
            if (!orders.contains(String.valueOf(i))) {
                return StubServer.fail("送货顺序须为1至" + sent.size() + "且不重复");
            }
        }
        for (Map<String, Object> cust : stored) {
            if (!ids.contains(String.valueOf(cust.get("cust_id")))) {
                return StubServer.fail("客户与线路不符，请刷新后重试");
            }
        }
        for (Map<String, Object> row : sent) {
            for (Map<String, Object> cust : stored) {
                if (String.valueOf(cust.get("cust_id")).equals(String.valueOf(row.get("cust_id")))) {
                    cust.put("cust_order", Integer.parseInt(String.valueOf(row.get("cust_order"))));
                }
            }
        }
        return StubServer.reply(1, "保存成功", null);
    }

    /** The deliverers and regions of the routes, the regions narrowed to one deliverer if given. */
    private Object initializeData(StubServer.Call call) {
        String deliverId = call.param("deliver_id");
        Map<String, Map<String, Object>> delivers = new LinkedHashMap<>();
        Map<String, Map<String, Object>> regions = new LinkedHashMap<>();
        for (Map<String, Object> rut : server.table("adjustRuts")) {
            Map<String, Object> deliver = new LinkedHashMap<>();
            deliver.put("deliver_id", rut.get("deliver_id"));
            deliver.put("deliver_name", rut.get("deliver_name"));
            delivers.putIfAbsent(String.valueOf(rut.get("deliver_id")), deliver);
            if (deliverId.isEmpty() || deliverId.equals(rut.get("deliver_id"))) {
                Map<String, Object> region = new LinkedHashMap<>();
                region.put("region_id", rut.get("region_id"));
                region.put("region_name", rut.get("region_name"));
                regions.putIfAbsent(String.valueOf(rut.get("region_id")), region);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deliverList", new ArrayList<>(delivers.values()));
        data.put("regionList", new ArrayList<>(regions.values()));
        return StubServer.ok(data);
    }

    /** The tasks of a day (yyyyMMdd) that pass the download, deliverer, region and text filters. */
    private Object missionList(StubServer.Call call) {
        String date = call.param("dist_date");
        if (!date.matches("\\d{8}")) {
            return StubServer.fail("配送日期格式错误：" + date);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> task : server.table("adjustTasks")) {
            Map<String, Object> rut = server.find("adjustRuts", "rut_id", task.get("rut_id"));
            if (date.equals(task.get("dist_date"))
                    && matches(task, "is_download", call.param("is_download"))
                    && matches(rut, "deliver_id", call.param("deliver_id"))
                    && matches(rut, "region_id", call.param("region_id"))
                    && contains(task, call.param("query_condition"), "dist_num", "rut_name", "dlvman_name",
                    "driver_name", "car_license")) {
                rows.add(task);
            }
        }
        return StubServer.ok(rows);
    }

    /** Drivers, deliverers or vehicles whose name (plate) or id contains the condition. */
    private Object editList(StubServer.Call call) {
        String condition = call.param("condition");
        String table;
        String[] keys;
        switch (call.param("edit_type")) {
            case "QUERY_DRIVER":
                table = "drivers";
                keys = new String[]{"orgName", "orgId"};
                break;
            case "QUERY_DLVMAN":
                table = "dlvmen";
                keys = new String[]{"orgName", "orgId"};
                break;
            case "QUERY_LICENSE_NUMBER":
                table = "cars";
                keys = new String[]{"car_license"};
                break;
            default:
                return StubServer.fail("未知的查询类型：" + call.param("edit_type"));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : server.table(table)) {
            if (contains(row, condition, keys)) {
                rows.add(row);
            }
        }
        return StubServer.ok(rows);
    }

    /** Gives a task another vehicle (condition = car id), driver or deliverer (condition = "id,name"). */
    private Object editData(StubServer.Call call) {
        Map<String, Object> task = server.find("adjustTasks", "dist_num", call.param("dist_num"));
        if (task == null) {
            return StubServer.reply(0, "未找到配送任务：" + call.param("dist_num"), 0);
        }
        String id = call.param("condition").split(",", -1)[0];
        switch (call.param("edit_type")) {
            case "EDIT_LICENSE_NUMBER": {
                Map<String, Object> car = server.find("cars", "car_id", id);
                if (car == null) {
                    return StubServer.reply(0, "未找到车辆：" + id, 0);
                }
                task.put("car_id", car.get("car_id"));
                task.put("car_license", car.get("car_license"));
                break;
            }
            case "EDIT_DRIVER":
                if (!assign(task, "drivers", id, "driver_id", "driver_name")) {
                    return StubServer.reply(0, "未找到驾驶员：" + id, 0);
                }
                break;
            case "EDIT_DLVMAN":
                if (!assign(task, "dlvmen", id, "dlvman_id", "dlvman_name")) {
                    return StubServer.reply(0, "未找到送货员：" + id, 0);
                }
                break;
            default:
                return StubServer.reply(0, "未知的修改类型：" + call.param("edit_type"), 0);
        }
        return StubServer.ok(1);
    }

    private boolean assign(Map<String, Object> task, String table, String id, String idKey, String nameKey) {
        Map<String, Object> person = server.find(table, "orgId", id);
        if (person == null) {
            return false;
        }
        task.put(idKey, person.get("orgId"));
        task.put(nameKey, person.get("orgName"));
        return true;
    }

    private List<Map<String, Object>> customers(Object rutId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> cust : server.table("adjustRutCusts")) {
            if (String.valueOf(rutId).equals(String.valueOf(cust.get("rut_id")))) {
                rows.add(cust);
            }
        }
        rows.sort(Comparator.comparingInt(cust -> ((Number) cust.get("cust_order")).intValue()));
        return rows;
    }

    /** An empty filter takes every row. */
    private static boolean matches(Map<String, Object> row, String key, String value) {
        return value.isEmpty() || (row != null && value.equals(String.valueOf(row.get(key))));
    }

    private static boolean contains(Map<String, Object> row, String text, String... keys) {
        if (text.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (String.valueOf(row.get(key)).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
