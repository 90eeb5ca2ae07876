package lmsm.server;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Car dispatch applications: the cars, departments and delivery notes to apply with, the
 * user's applications, closing one with its end mileage, fuel and fees, and the variant bound to
 * a delivery note. Seeded from dispatchCars, depts, dispatchTypes, dispatchDists and
 * dispatchApplies; status 10 waits for approval, 20 is approved, 21 rejected, 30 finished.
 */
class DispatchApi {
    private static final String[] LIST = {"disp_id", "car_license", "crt_time", "crt_user_name", "dept_name",
            "driver_name", "start_time", "end_time", "task_desc", "status"};
    private static final String[] START = {"start_time", "car_code", "car_license", "dept_name", "driver_name", "type",
            "type_name", "pre_mil", "task_desc", "ref_id", "passenger_name", "start_point", "middle_point", "end_point",
            "info_num"};
    private static final String[] DETAIL = {"start_time", "end_time", "car_license", "dept_name", "driver_name",
            "type_name", "pre_mil", "this_mil", "act_mil", "fuel_type", "fuel_sum", "fuel_fee", "car_wash_fee", "road_fee",
            "park_fee", "task_desc", "ref_id", "passenger_name", "start_point", "middle_point", "end_point"};
    private static final String[] CAR = {"car_id", "car_code", "car_num", "oil_type", "car_milage"};
    private static final String[] DIST_DISP = {"dist_num", "car_code", "car_id", "car_license", "dlvman_id",
            "dlvman_name", "deliver_id", "deliver_name"};

    private final StubServer server;

    DispatchApi(StubServer server) {
        this.server = server;
        String base = "app/dlv/cardispatchapply/";
        server.on(base + "list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : server.table("dispatchApplies")) {
                if (row.get("crt_user").equals(call.user.get("userId"))) {
                    rows.add(StubServer.pick(row, LIST));
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("crt_time"))).reversed());
            return StubServer.ok(rows);
        });
        server.on(base + "getCarList", call -> {
            if (server.find("dispatchTypes", "type_id", call.param("typeId")) == null) {
                return StubServer.fail("用车类型不存在");
            }
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> car : server.table("dispatchCars")) {
                if (((List<?>) car.get("types")).contains(call.param("typeId"))) {
                    cars.add(StubServer.pick(car, CAR));
                }
            }
            return StubServer.ok(cars);
        });
        server.on(base + "getDeptList", call -> StubServer.ok(server.table("depts")));
        server.on(base + "getDistList", call -> {
            List<Map<String, Object>> dists = new ArrayList<>();
            for (Map<String, Object> dist : server.table("dispatchDists")) {
                if (dist.get("driver_id").equals(call.user.get("driverId")) && boundTo(dist.get("dist_num")) == null) {
                    dists.add(StubServer.pick(dist, new String[]{"dist_num", "dist_date", "rut_name"}));
                }
            }
            return StubServer.ok(dists);
        });
        server.on(base + "insert", this::insert);
        server.on(base + "getDispatchStart", call -> {
            Map<String, Object> row = own(call);
            return row == null ? StubServer.fail("派车单不存在") : StubServer.ok(StubServer.pick(row, START));
        });
        server.on(base + "getDispatchDetail", call -> {
            Map<String, Object> row = own(call);
            return row == null ? StubServer.fail("派车单不存在") : StubServer.ok(StubServer.pick(row, DETAIL));
        });
        server.on(base + "update", this::update);
        server.on("app/dlv/car_distpatch_dist_jump/getDistNumDisp", call -> {
            if (call.param("distNum").isEmpty()) {
                return StubServer.fail("配送单号不能为空");
            }
            Map<String, Object> dist = server.find("dispatchDists", "dist_num", call.param("distNum"));
            if (dist == null) {
                return StubServer.fail("配送单[" + call.param("distNum") + "]不存在");
            }
            Map<String, Object> data = StubServer.pick(dist, DIST_DISP);
            Map<String, Object> car = car(dist.get("car_id"));
            if (car != null) {
                data.put("pre_mil", car.get("car_milage"));
            }
            Map<String, Object> bound = boundTo(dist.get("dist_num"));
            if (bound != null) {
                data.put("disp_id", bound.get("disp_id"));
                data.put("ref_id", bound.get("ref_id"));
                data.put("this_mil", bound.get("this_mil"));
            }
            return StubServer.ok(data);
        });
        server.on("app/dlv/car_distpatch_dist_jump/lanveRiaApply", this::applyForDist);
    }

    private Object insert(StubServer.Call call) {
        Map<String, Object> type = server.find("dispatchTypes", "type_id", call.param("type_id"));
        Map<String, Object> car = server.find("dispatchCars", "car_code", call.param("car_code"));
        Map<String, Object> dept = server.find("depts", "orgId", call.param("dept_id"));
        if (type == null) {
            return StubServer.fail("用车类型不存在");
        }
        if (car == null || !((List<?>) car.get("types")).contains(call.param("type_id"))
                || !call.param("car_id").equals(car.get("car_id"))) {
            return StubServer.fail("车辆不存在");
        }
        if (dept == null) {
            return StubServer.fail("用车部门不存在");
        }
        if (!call.param("start_time").matches("\\d{12}")) {
            return StubServer.fail("用车开始时间格式错误");
        }
        if (call.param("driver_name").isEmpty()) {
            return StubServer.fail("司机姓名不能为空");
        }
        if (!isNumber(call.param("pre_mil"))) {
            return StubServer.fail("出发时里程应为数字");
        }
        String refId = call.param("ref_id");
        if (!refId.isEmpty()) {
            if (server.find("dispatchDists", "dist_num", refId) == null) {
                return StubServer.fail("配送单[" + refId + "]不存在");
            }
            if (boundTo(refId) != null) {
                return StubServer.fail("配送单[" + refId + "]已申请派车");
            }
        }
        Map<String, Object> row = newRow(call, "1".equals(call.param("isApproval")));
        row.put("type", type.get("type_id"));
        row.put("type_name", type.get("type_name"));
        row.put("car_id", car.get("car_id"));
        row.put("car_code", car.get("car_code"));
        row.put("car_license", car.get("car_num"));
        row.put("dept_id", dept.get("orgId"));
        row.put("dept_name", dept.get("orgName"));
        row.put("start_time", call.param("start_time"));
        row.put("driver_name", call.param("driver_name"));
        row.put("pre_mil", call.param("pre_mil"));
        row.put("task_desc", call.param("task_desc"));
        row.put("ref_id", refId);
        row.put("passenger_name", call.param("passenger_name"));
        row.put("start_point", call.param("start_point"));
        row.put("middle_point", call.param("middle_point"));
        row.put("end_point", call.param("end_point"));
        server.table("dispatchApplies").add(row);
        return StubServer.reply(1, "申请成功", null);
    }

    /** The closing form: end mileage, fuel and fees; the car keeps the end mileage. */
    private Object update(StubServer.Call call) {
        Map<String, Object> row = own(call);
        String error = null;
        if (row == null) {
            error = "派车单不存在";
        } else if (!String.valueOf(row.getOrDefault("end_time", "")).isEmpty()) {
            error = "派车单已结束";
        } else if ("21".equals(row.get("status"))) {
            error = "申请已被驳回";
        } else if (!isNumber(call.param("this_mil")) || !isNumber(call.param("act_mil"))) {
            error = "结束时里程应为数字";
        } else if (new BigDecimal(call.param("this_mil")).compareTo(new BigDecimal(String.valueOf(row.get("pre_mil")))) < 0) {
            error = "结束时里程不得小于出发时里程";
        }
        for (String fee : new String[]{"fuel_amt", "fuel_sum", "wash_fee", "road_fee", "park_fee", "amt_sum"}) {
            if (error == null && !call.param(fee).isEmpty() && !isNumber(call.param(fee))) {
                error = "费用应为数字";
            }
        }
        if (error != null) {
            return StubServer.reply(0, error, error);
        }
        row.put("this_mil", call.param("this_mil"));
        row.put("act_mil", call.param("act_mil"));
        row.put("fuel_type", call.param("fuel_type"));
        row.put("fuel_fee", call.param("fuel_amt"));
        row.put("fuel_sum", call.param("fuel_sum"));
        row.put("car_wash_fee", call.param("wash_fee"));
        row.put("road_fee", call.param("road_fee"));
        row.put("park_fee", call.param("park_fee"));
        row.put("amt_sum", call.param("amt_sum"));
        row.put("end_time", now("yyyyMMddHHmm"));
        row.put("status", "30");
        Map<String, Object> car = server.find("dispatchCars", "car_code", row.get("car_code"));
        if (car != null) {
            car.put("car_milage", Double.parseDouble(call.param("this_mil")));
        }
        return StubServer.reply(1, "提交成功", "提交成功");
    }

    /** The application bound to a delivery note: jsonData holds the note, the car and the form. */
    @SuppressWarnings("unchecked")
    private Object applyForDist(StubServer.Call call) throws Exception {
        if (call.param("jsonData").isEmpty()) {
            return StubServer.fail("参数不能为空");
        }
        Map<String, Object> form = StubServer.JSON.readValue(call.param("jsonData"), Map.class);
        String distNum = text(form, "dist_num");
        Map<String, Object> dist = server.find("dispatchDists", "dist_num", distNum);
        Map<String, Object> car = car(text(form, "car_id"));
        String error = null;
        if (dist == null) {
            error = "配送单[" + distNum + "]不存在";
        } else if (boundTo(distNum) != null) {
            error = "配送单[" + distNum + "]已申请派车";
        } else if (car == null) {
            error = "配送车不存在";
        } else if (!isNumber(text(form, "pre_mil"))) {
            error = "出发时里程应为数字";
        } else if (text(form, "etTaskDesc").isEmpty()) {
            error = "任务描述不能为空";
        }
        if (error != null) {
            return StubServer.reply(0, error, error);
        }
        Map<String, Object> type = server.find("dispatchTypes", "type_id", text(form, "car_dispatch_type"));
        Map<String, Object> row = newRow(call, "1".equals(text(form, "isApproval")));
        row.put("type", type.get("type_id"));
        row.put("type_name", type.get("type_name"));
        row.put("car_id", car.get("car_id"));
        row.put("car_code", car.get("car_code"));
        row.put("car_license", car.get("car_num"));
        row.put("dept_id", dist.get("deliver_id"));
        row.put("dept_name", dist.get("deliver_name"));
        row.put("start_time", text(form, "operationTime").substring(0, 12));
        row.put("driver_name", text(form, "driver_name"));
        row.put("pre_mil", text(form, "pre_mil"));
        row.put("task_desc", text(form, "etTaskDesc"));
        row.put("ref_id", distNum);
        row.put("passenger_name", dist.get("dlvman_name"));
        row.put("start_point", text(form, "etStartPoint"));
        row.put("middle_point", text(form, "etMiddlePoint"));
        row.put("end_point", text(form, "etEndPoint"));
        server.table("dispatchApplies").add(row);
        return StubServer.reply(1, "派车申请成功", "派车申请成功");
    }

    private Map<String, Object> newRow(StubServer.Call call, boolean needsApproval) {
        int number = server.table("dispatchApplies").size() + 1;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("disp_id", String.format("DA%04d", number));
        row.put("info_num", String.format("CC%04d", number));
        row.put("crt_user", call.user.get("userId"));
        row.put("crt_user_name", call.user.get("userName"));
        row.put("crt_time", now("yyyyMMddHHmmss"));
        row.put("end_time", "");
        row.put("status", needsApproval ? "10" : "20");
        return row;
    }

    /** The signed-in user's application named by disp_id, or null. */
    private Map<String, Object> own(StubServer.Call call) {
        Map<String, Object> row = server.find("dispatchApplies", "disp_id", call.param("disp_id"));
        return row != null && row.get("crt_user").equals(call.user.get("userId")) ? row : null;
    }

    private Map<String, Object> boundTo(Object distNum) {
        return distNum == null || "".equals(distNum) ? null : server.find("dispatchApplies", "ref_id", distNum);
    }

    private Map<String, Object> car(Object carId) {
        return carId == null || "".equals(carId) ? null : server.find("dispatchCars", "car_id", carId);
    }


    private static String text(Map<String, Object> form, String key) {
        Object value = form.get(key);
        return value == null ? "" : value.toString();
    }

    private static boolean isNumber(String text) {
        return text.matches("[+-]?\\d+(\\.\\d+)?");
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }
}
