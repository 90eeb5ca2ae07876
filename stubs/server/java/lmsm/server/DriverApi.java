/*
 * Every handler is registered in the constructor and reads or changes rows of the server's
 * in-memory tables in place, so a change made by one call, such as the driver's download mark or a
 * closed dispatch, is seen by every later call on the same StubServer. Each lookup of a note goes
 * through task or dispatchDist, which give null unless the row's driver_id equals the signed-in
 * user's driverId, so another driver's note answers as not found. A note whose is_download is "2"
 * is listed with that value and refuses both download and marking; otherwise the list shows the
 * driver's own mark, or "0" when it has none. Mileage and fee values are parsed as BigDecimal, and
 * a value that does not parse reads as null, so number and amount report it as "0", while submit
 * rejects it.
 */
package lmsm.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The driver: the driver's delivery notes of a day (the notes of distTasks the signed-in
 * user drives, the same notes the gate serves to the driver), the download of one to the device
 * with the driver's own download mark (driver_is_download), the safety notice read into the note's
 * operation log, the run-data time of the note, and closing the dispatch application bound to a
 * note (dispatchApplies.ref_id, as DispatchApi binds it) with its end mileage, fuel and fees.
 */
class DriverApi {
    private static final String[] TASK_FIELDS = {"dist_num", "dist_date", "rut_name", "car_license", "dist_cust_sum",
            "qty_bar", "amt_sum", "dlvman_name", "driver_name", "status"};
    private static final String[] DIST_INFO_FIELDS = {"dist_num", "rut_id", "rut_name", "dist_date", "dlvman_id",
            "dlvman_name", "driver_id", "driver_name", "car_id", "car_license", "qty_whole_sum", "qty_single_sum",
            "qty_bar", "amt_sum", "dist_ct_card", "whse_card", "dist_cust_sum", "pack_sum"};

    private final StubServer server;

    DriverApi(StubServer server) {
        this.server = server;
        server.on("app/driver/taskList/list", call -> {
            String date = TaskListApi.day(call.param("distDateSearch"));
            if (date == null) {
                return StubServer.fail("配送日期格式不正确");
            }
            // "true" lists the day's notes of every driver, anything else only the user's.
            boolean everyDriver = "true".equals(call.param("ignoreDriverId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> task : server.table("distTasks")) {
                if (date.equals(task.get("dist_date")) && (everyDriver || mine(call, task))) {
                    Map<String, Object> row = StubServer.pick(task, TASK_FIELDS);
                    row.put("is_download", "2".equals(task.get("is_download")) ? "2"
                            : task.getOrDefault("driver_is_download", "0"));
                    rows.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", rows);
            data.put("total", rows.size());
            return StubServer.ok(data);
        });
        server.on("app/driver/taskList/downloadTask", call -> {
            Map<String, Object> task = task(call, call.param("distNumSearch"));
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            if ("2".equals(task.get("is_download"))) {
                return StubServer.fail("配送单已完成，不能下载");
            }
            Map<String, Object> data = TaskListApi.download(server, task, DIST_INFO_FIELDS);
            return StubServer.ok(data);
        });
        server.on("app/driver/taskList/updateDownloadTask", call -> {
            Map<String, Object> task = task(call, call.param("distNumSearch"));
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            if ("2".equals(task.get("is_download"))) {
                return StubServer.fail("配送单已完成");
            }
            task.put("driver_is_download", "1");
            task.put("driver_download_lon", call.param("longitude"));
            task.put("driver_download_lat", call.param("latitude"));
            return StubServer.ok(null);
        });
        server.on("app/driver/homepage/safetyInstruction/insertLdmDistRecordLog", call -> {
            if (task(call, call.param("refId")) == null) {
                return StubServer.fail("配送单不存在");
            }
            if (!"safeRead".equals(call.param("operationType"))) {
                return StubServer.fail("操作类型不正确");
            }
            if (!call.param("operationTime").matches("\\d{14}")) {
                return StubServer.fail("操作时间格式不正确");
            }
            for (Map<String, Object> row : server.table("distRecordLogs")) {
                if (call.param("refId").equals(row.get("ref_id")) && "safeRead".equals(row.get("operation_type"))) {
                    return StubServer.fail("安全须知已确认");
                }
            }
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("ref_id", call.param("refId"));
            log.put("ref_type", call.param("refType"));
            log.put("operation_type", "safeRead");
            log.put("operation_time", call.param("operationTime"));
            log.put("user_id", call.param("userId"));
            log.put("operate_mode", call.param("operateMode"));
            log.put("longitude", call.param("longitude"));
            log.put("latitude", call.param("latitude"));
            server.table("distRecordLogs").add(log);
            return StubServer.ok(null);
        });
        String dispatch = "app/driver/homepage/dispatchApplication/";
        server.on(dispatch + "getLdmDistRunInfo", call -> {
            if (call.param("distNum").isEmpty()) {
                return StubServer.fail("配送单号不能为空");
            }
            // The run data of the note counts once it is registered (status 10).
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> record = server.find("dataRecords", "ref_id", call.param("distNum"));
            if (record != null && "10".equals(record.get("status")) && record.get("operation_time") != null) {
                data.put("operation_time", record.get("operation_time"));
            }
            return StubServer.ok(data);
        });
        server.on(dispatch + "getLdmDist", call -> {
            Map<String, Object> dist = dispatchDist(call, call.param("distNum"));
            if (dist == null) {
                return StubServer.fail("配送单不存在");
            }
            Map<String, Object> apply = server.find("dispatchApplies", "ref_id", dist.get("dist_num"));
            if (apply == null) {
                return StubServer.fail("配送单未申请派车");
            }
            return StubServer.ok(ldmDist(dist, apply));
        });
        server.on(dispatch + "dispatchSubmit", this::submit);
    }

    /** The form of the note's dispatch: its note, its application and what was closed so far. */
    private Map<String, Object> ldmDist(Map<String, Object> dist, Map<String, Object> apply) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("disp_id", apply.get("disp_id"));
        data.put("dist_num", dist.get("dist_num"));
        data.put("car_id", apply.get("car_id"));
        data.put("car_license", apply.get("car_license"));
        data.put("driver_name", apply.get("driver_name"));
        data.put("deliver_name", dist.get("deliver_name"));
        data.put("dlvman_name", dist.get("dlvman_name"));
        data.put("task_desc", text(apply.get("task_desc")));
        data.put("start_point", text(apply.get("start_point")));
        data.put("middle_point", text(apply.get("middle_point")));
        data.put("end_point", text(apply.get("end_point")));
        data.put("actual_pre_mil", apply.get("pre_mil"));
        data.put("actual_this_mil", apply.get("this_mil") == null || "".equals(apply.get("this_mil")) ? "0" : apply.get("this_mil"));
        Map<String, Object> fuel = amount(apply.get("fuel_fee"));
        fuel.put("fuel_type", text(apply.get("fuel_type")));
        fuel.put("fuel_type_name", fuelName(apply.get("fuel_type")));
        fuel.put("litre_sum", number(apply.get("fuel_sum")));
        data.put("fuelCost", fuel);
        data.put("roadAndBridgeToll", amount(apply.get("road_fee")));
        data.put("parkingRate", amount(apply.get("park_fee")));
        data.put("carWashingFree", amount(apply.get("car_wash_fee")));
        return data;
    }

    /** Closes the note's dispatch: end mileage not below the start, a trip of 500 km at most. */
    private Object submit(StubServer.Call call) throws Exception {
        if (call.param("jsonData").isEmpty()) {
            return StubServer.fail("参数不能为空");
        }
        Map<?, ?> form = StubServer.JSON.readValue(call.param("jsonData"), Map.class);
        Map<String, Object> dist = dispatchDist(call, text(form.get("dist_num")));
        Map<String, Object> apply = dist == null ? null : server.find("dispatchApplies", "ref_id", dist.get("dist_num"));
        if (apply == null) {
            return StubServer.fail("派车单不存在");
        }
        BigDecimal start = decimal(apply.get("pre_mil"));
        BigDecimal end = decimal(form.get("web_preMil"));
        if (end == null) {
            return StubServer.fail("结束时里程应为数字");
        }
        if (start != null && end.compareTo(start) < 0) {
            return StubServer.fail("结束时里程不得小于出发时里程");
        }
        if (start != null && end.subtract(start).compareTo(new BigDecimal("500")) > 0) {
            return StubServer.fail("本次行程超过500公里");
        }
        String[][] fees = {{"fuel_fee", "web_fuelAmt"}, {"fuel_sum", "web_fuelSum"}, {"car_wash_fee", "web_washFee"},
                {"road_fee", "web_roadFee"}, {"park_fee", "web_parkFee"}};
        for (String[] fee : fees) {
            if (!text(form.get(fee[1])).isEmpty() && decimal(form.get(fee[1])) == null) {
                return StubServer.fail("费用应为数字");
            }
        }
        apply.put("this_mil", end.toPlainString());
        apply.put("act_mil", start == null ? "" : end.subtract(start).toPlainString());
        apply.put("fuel_type", text(form.get("web_fuelTypeId")));
        for (String[] fee : fees) {
            apply.put(fee[0], text(form.get(fee[1])));
        }
        apply.put("amt_sum", text(form.get("web_amtSumBd")));
        apply.put("end_time", new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
        apply.put("status", "30");
        return StubServer.ok(null);
    }

    /** The note of distTasks, if the signed-in user drives it. */
    private Map<String, Object> task(StubServer.Call call, String distNum) {
        Map<String, Object> task = server.find("distTasks", "dist_num", distNum);
        return task != null && mine(call, task) ? task : null;
    }

    /** The note of the dispatch applications (dispatchDists), if the signed-in user drives it. */
    private Map<String, Object> dispatchDist(StubServer.Call call, String distNum) {
        Map<String, Object> dist = distNum.isEmpty() ? null : server.find("dispatchDists", "dist_num", distNum);
        return dist != null && mine(call, dist) ? dist : null;
    }

    private static boolean mine(StubServer.Call call, Map<String, Object> row) {
        Object driverId = call.user.get("driverId");
        return !"".equals(driverId) && String.valueOf(driverId).equals(row.get("driver_id"));
    }

    private String fuelName(Object key) {
        for (Map<String, Object> dict : server.table("dictList")) {
            if ("LDM_DIST_RUN_INFO_LINE_FUEL_TYPE".equals(dict.get("dictId")) && String.valueOf(key).equals(dict.get("dictKey"))) {
                return (String) dict.get("dictValue");
            }
        }
        return "";
    }

    private static Map<String, Object> amount(Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("amt", number(value));
        return out;
    }

    private static String number(Object value) {
        return decimal(value) == null ? "0" : decimal(value).toPlainString();
    }

    private static BigDecimal decimal(Object value) {
        try {
            return value == null ? null : new BigDecimal(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
