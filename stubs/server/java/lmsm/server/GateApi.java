package lmsm.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The warehouse gate: the platform handover of a delivery note (its summary, the handover the
 * warehouse confirmed after scanning the note's code, a handover confirmed on the device), the car
 * leaving with its mileage and coming back, and whether every order of the note was handed over.
 * Each event is a row of the note's operation log (distRecordLogs), which the task download sends
 * back to the device.
 */
class GateApi {
    private static final String[] LOG_FIELDS = {"opt_num", "ref_id", "ref_type", "operation_type", "operation_time",
            "user_id", "longitude", "latitude", "note", "operate_mode"};

    private final StubServer server;

    GateApi(StubServer server) {
        this.server = server;
        server.on("app/dlv/platformhandover/getData", call -> {
            Map<String, Object> task = task(call, call.param("distNum"));
            return task == null ? StubServer.fail("配送单不存在") : StubServer.ok(summary(task));
        });
        server.on("app/dlv/platformhandover/qrcodeListener", call -> {
            if (task(call, call.param("ref_id")) == null) {
                return StubServer.fail("配送单不存在");
            }
            Map<String, Object> handover = log(call.param("ref_id"), "platformHandover");
            if (handover == null) {
                return StubServer.fail("等待仓库扫码确认");
            }
            List<Map<String, Object>> data = new ArrayList<>();
            data.add(StubServer.pick(handover, LOG_FIELDS));
            return StubServer.ok(data);
        });
        server.on("app/dlv/platformhandover/manualVerify", call -> {
            if (task(call, call.param("ref_id")) == null) {
                return StubServer.fail("配送单不存在");
            }
            if (!"platformHandover".equals(call.param("operation_type"))) {
                return StubServer.fail("操作类型不正确");
            }
            return record(call, "platformHandover", "月台交接已确认，请勿重复交接");
        });
        server.on("app/dlv/carout/carOut", call -> {
            Map<String, Object> task = task(call, call.param("ref_id"));
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            // The device's first report carries the mileage; its re-sent copy (the upload queue) does not.
            String mileage = call.param("pre_mil");
            if (!mileage.isEmpty()) {
                try {
                    if (new BigDecimal(mileage).signum() < 0) {
                        return StubServer.fail("车辆里程不能为负数");
                    }
                } catch (NumberFormatException e) {
                    return StubServer.fail("车辆里程格式不正确");
                }
                task.put("car_milage", mileage);
            }
            return record(call, "dormeRix", null);
        });
        server.on("app/dlv/carin/carIn", call -> {
            if (task(call, call.param("ref_id")) == null) {
                return StubServer.fail("配送单不存在");
            }
            if (log(call.param("ref_id"), "dormeRix") == null) {
                return StubServer.fail("车辆未出库，不能入库");
            }
            return record(call, "carInWhse", null);
        });
        server.on("app/driver/carinout/getIfAllDist", call -> {
            Map<String, Object> task = task(call, call.param("distNum"));
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            for (Map<String, Object> line : server.table("distLines")) {
                if (task.get("dist_num").equals(line.get("dist_num")) && "00".equals(line.get("is_received"))) {
                    return StubServer.ok("0");
                }
            }
            return StubServer.ok("1");
        });
    }

    /**
     * Adds the event to the note's log once: the same event sent again (the upload queue re-sends
     * what it did not hear back about) is accepted without a second row; another event of the same
     * type is refused with {@code repeated}, or accepted as already done when that is null.
     */
    private Map<String, Object> record(StubServer.Call call, String type, String repeated) {
        Map<String, Object> done = log(call.param("ref_id"), type);
        if (done != null) {
            boolean same = !call.param("opt_num").isEmpty() && call.param("opt_num").equals(done.get("opt_num"));
            return same || repeated == null ? StubServer.ok(null) : StubServer.fail(repeated);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String field : LOG_FIELDS) {
            row.put(field, call.param(field));
        }
        row.put("ref_type", "1");
        row.put("operation_type", type);
        if (row.get("operate_mode").equals("")) {
            row.put("operate_mode", "0");
        }
        if (!call.param("pre_mil").isEmpty()) {
            row.put("pre_mil", call.param("pre_mil"));
        }
        server.table("distRecordLogs").add(row);
        return StubServer.ok(null);
    }

    /** The note's log row of an operation type, if any. */
    private Map<String, Object> log(String distNum, String type) {
        for (Map<String, Object> row : server.table("distRecordLogs")) {
            if (distNum.equals(row.get("ref_id")) && type.equals(row.get("operation_type"))) {
                return row;
            }
        }
        return null;
    }

    /** The note, if the signed-in user delivers or drives it. */
    private Map<String, Object> task(StubServer.Call call, String distNum) {
        Map<String, Object> task = server.find("distTasks", "dist_num", distNum);
        if (task == null) {
            return null;
        }
        boolean dlvman = !"".equals(call.user.get("dlvmanId")) && task.get("dlvman_id").equals(call.user.get("dlvmanId"));
        boolean driver = !"".equals(call.user.get("driverId")) && task.get("driver_id").equals(call.user.get("driverId"));
        return dlvman || driver ? task : null;
    }

    /** The handover summary: header, orders, abnormal-shaped items and all items of the note. */
    private Map<String, Object> summary(Map<String, Object> task) {
        Object distNum = task.get("dist_num");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> line : server.table("distLines")) {
            if (distNum.equals(line.get("dist_num"))) {
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("cust_name", line.get("cust_name"));
                order.put("qty_bar", line.get("qty_bar"));
                order.put("seq", line.get("seq"));
                orders.add(order);
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> abnormal = new ArrayList<>();
        for (Map<String, Object> line : server.table("distItems")) {
            if (distNum.equals(line.get("dist_num"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("item_id", line.get("item_id"));
                item.put("item_name", line.get("item_name"));
                item.put("packBar", line.get("pack_bar"));
                item.put("qty", line.get("qty_ord"));
                item.put("price", line.get("price"));
                item.put("amt", line.get("amt"));
                items.add(item);
                if ("1".equals(line.get("is_abnormal"))) {
                    abnormal.add(item);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pack_qty", task.get("pack_sum"));
        data.put("dlvman_name", task.get("dlvman_name"));
        data.put("qty_bar", task.get("qty_bar"));
        data.put("car_license", task.get("car_license"));
        data.put("amt_sum", task.get("amt_sum"));
        data.put("orderCount", orders.size());
        data.put("orderList", orders);
        data.put("abnormalQty", abnormal.size());
        data.put("abnormalList", abnormal);
        data.put("itemQty", items.size());
        data.put("itemList", items);
        return data;
    }
}
