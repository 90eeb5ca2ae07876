package lmsm.server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Run data registration: a date's dispatch notes (seed "recordDists", dated by day_offset from
 * today) and their run records (seed "dataRecords", one per note: departure by insert, return by
 * newRunInfo with status 00 = saved, 10 = registered), and the bills' photo files.
 */
class DataRecordApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private final StubServer server;

    DataRecordApi(StubServer server) {
        this.server = server;
        server.on("app/dlv/dataIn/getRecordDist", call -> {
            LocalDate date;
            try {
                date = LocalDate.parse(call.param("distDate"), DateTimeFormatter.ofPattern("y-M-d"));
            } catch (DateTimeParseException e) {
                return StubServer.fail("日期格式错误");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> dist : server.table("recordDists")) {
                boolean mine = String.valueOf(call.user.get("dlvmanId")).equals(dist.get("dlvman_id"))
                        || String.valueOf(call.user.get("driverId")).equals(dist.get("driver_id"));
                if (mine && distDate(dist).equals(date.format(DAY))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"dist_num", "rut_name", "car_license", "car_name", "car_code", "dlvman_name", "has_lcm_car"}) {
                        row.put(key, dist.get(key));
                    }
                    row.put("dist_date", distDate(dist));
                    Map<String, Object> record = server.find("dataRecords", "ref_id", dist.get("dist_num"));
                    row.put("status", record == null ? "" : record.get("status"));
                    row.put("this_mil", record == null ? null : record.get("this_mil"));
                    row.put("info_num", record == null ? null : record.get("info_num"));
                    rows.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", rows);
            return StubServer.ok(data);
        });
        server.on("app/dlv/dataIn/getInfoNum", call -> {
            if (dist(call) == null) {
                return StubServer.fail("配送单不存在");
            }
            Map<String, Object> record = server.find("dataRecords", "ref_id", call.param("refId"));
            if (record == null) {
                return StubServer.ok(null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info_num", record.get("info_num"));
            data.put("this_mil", record.get("this_mil"));
            data.put("pre_mil", record.get("pre_mil"));
            return StubServer.ok(data);
        });
        server.on("app/dlv/dataIn/getPrevMil", call -> {
            Map<String, Object> dist = dist(call);
            if (dist == null) {
                return StubServer.fail("配送单不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("prevMil", dist.get("car_milage"));
            data.put("oilType", dist.get("oil_type"));
            return StubServer.ok(data);
        });
        server.on("app/dlv/dataIn/insert", call -> {
            if (dist(call) == null) {
                return StubServer.fail("配送单不存在");
            }
            if (server.find("dataRecords", "ref_id", call.param("refId")) != null) {
                return StubServer.fail("该配送单已出车登记");
            }
            if (number(call.param("prev")) == null) {
                return StubServer.fail("出车里程格式错误");
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("info_num", "RI" + call.param("refId"));
            record.put("ref_id", call.param("refId"));
            record.put("pre_mil", call.param("prev"));
            record.put("this_mil", "0");
            record.put("pre_power", number(call.param("prePower")) == null ? "0" : call.param("prePower"));
            record.put("status", "00");
            server.table("dataRecords").add(record);
            return StubServer.ok(null);
        });
        server.on("app/dlv/dataIn/getReturnData", call -> {
            Map<String, Object> dist = dist(call);
            if (dist == null) {
                return StubServer.fail("配送单不存在");
            }
            Map<String, Object> record = server.find("dataRecords", "ref_id", call.param("refId"));
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> car = dist;
            if (record != null) {
                for (String key : new String[]{"pre_mil", "this_mil", "pre_power", "after_power", "note"}) {
                    data.put(key, record.get(key));
                }
                Map<String, Object> chosen = record.get("run_car_code") == null ? null
                        : server.find("recordDists", "car_code", record.get("run_car_code"));
                car = chosen == null ? dist : chosen;
                if (record.get("fuel_type") != null) {
                    Map<String, Object> fuel = new LinkedHashMap<>();
                    for (String key : new String[]{"fuel_type", "fuel_pri", "amt", "litre_sum", "pre_fuel_mil"}) {
                        fuel.put(key, record.get(key));
                        data.put(key, record.get(key));
                    }
                    data.put("fuelCost", fuel);
                    data.put("roadAndBridgeToll", amount(record.get("road_sum")));
                    data.put("parkingRate", amount(record.get("park_sum")));
                    data.put("carWashingFree", amount(record.get("wash_sum")));
                    data.put("otherFree", amount(record.get("other_sum")));
                }
            }
            data.put("oil_type", car.get("oil_type"));
            data.put("run_car_id", car.get("car_id"));
            data.put("run_car_code", car.get("car_code"));
            data.put("run_car_license", car.get("car_license"));
            data.put("run_car_milage", car.get("car_milage"));
            return StubServer.ok(data);
        });
        server.on("app/dlv/dataIn/newRunInfo", call -> {
            Map<String, Object> dist = dist(call);
            if (dist == null) {
                return StubServer.fail("配送单不存在");
            }
            Map<String, Object> record = server.find("dataRecords", "ref_id", call.param("refId"));
            if (record != null && "10".equals(record.get("status"))) {
                return StubServer.fail("该配送单已登记完成");
            }
            BigDecimal prev = number(call.param("prev"));
            BigDecimal cur = number(call.param("cur"));
            if (prev == null || cur == null || cur.compareTo(prev) < 0) {
                return StubServer.fail("当前里程不能小于上次里程");
            }
            if (!"00".equals(call.param("status")) && !"10".equals(call.param("status"))) {
                return StubServer.fail("登记状态错误");
            }
            if (call.param("runCarCode").isEmpty()) {
                return StubServer.fail("请选择运营数据对应的实体车");
            }
            if (record == null) {
                record = new LinkedHashMap<>();
                record.put("info_num", "RI" + call.param("refId"));
                record.put("ref_id", call.param("refId"));
                server.table("dataRecords").add(record);
            }
            String[][] fields = {{"pre_mil", "prev"}, {"this_mil", "cur"}, {"status", "status"},
                    {"pre_power", "prePower"}, {"after_power", "afterPower"}, {"note", "note"},
                    {"run_car_code", "runCarCode"}, {"fuel_type", "fuelType"}, {"fuel_pri", "fuelPri"},
                    {"litre_sum", "litreSum"}, {"amt", "fuelAmt"}, {"pre_fuel_mil", "preFuelMil"},
                    {"road_sum", "roadSum"}, {"park_sum", "parkSum"}, {"wash_sum", "washSum"},
                    {"other_sum", "otherSum"}, {"longitude", "longitude"}, {"latitude", "latitude"}};
            for (String[] field : fields) {
                record.put(field[0], call.param(field[1]));
            }
            if ("10".equals(call.param("status"))) {
                // The registration time, the step time the driver homepage shows (getLdmDistRunInfo).
                record.put("operation_time", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
                // The car's odometer moves on to the registered reading.
                for (Map<String, Object> note : server.table("recordDists")) {
                    if (call.param("runCarCode").equals(note.get("car_code"))) {
                        note.put("car_milage", call.param("cur"));
                    }
                }
            }
            return StubServer.ok(null);
        });
        server.on("app/dlv/uploadfile/getLdmBillPhoto", call -> {
            List<Map<String, Object>> photos = new ArrayList<>();
            for (Map<String, Object> file : billFiles()) {
                if (call.param("bill_id").equals(file.get("bill_id")) && call.param("bill_type").equals(file.get("bill_type"))
                        && call.param("file_type").equals(file.get("file_type"))) {
                    Map<String, Object> photo = new LinkedHashMap<>();
                    photo.put("doc_id", file.get("doc_id"));
                    photo.put("base_str", file.get("base_str"));
                    photos.add(photo);
                }
            }
            return StubServer.ok(photos);
        });
    }

    /** The dispatch note the call's refId names, or null. */
    private Map<String, Object> dist(StubServer.Call call) {
        return server.find("recordDists", "dist_num", call.param("refId"));
    }

    /** Uploaded bill files; none are seeded, the table starts with the first upload. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> billFiles() {
        return (List<Map<String, Object>>) server.state.computeIfAbsent("billFiles", name -> new ArrayList<>());
    }

    private static String distDate(Map<String, Object> dist) {
        return LocalDate.now().plusDays(((Number) dist.get("day_offset")).longValue()).format(DAY);
    }

    private static Map<String, Object> amount(Object amt) {
        Map<String, Object> out = new HashMap<>();
        out.put("amt", amt);
        return out;
    }

    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
