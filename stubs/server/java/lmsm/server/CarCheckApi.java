package lmsm.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Car checks. Per dispatch: the cars of a date's dispatch notes (carCheckDists, checkCars),
 * a check with its abnormal items (carCheckRecords) and its attachments (carCheckFiles). Three
 * checks a day: a car's check of a day (carChecks) holds up to three check types, each with the
 * results of the items of carCheckItems for that type, and its photos (carCheckPhotos).
 */
class CarCheckApi {
    private static final List<String> CHECK_TYPES = Arrays.asList("1", "2", "3");
    private final StubServer server;

    CarCheckApi(StubServer server) {
        this.server = server;
        server.on("app/dlv/carcheck/getDistNumList", call -> {
            String date = call.param("dist_date");
            if (!date.matches("\\d{8}")) {
                return StubServer.fail("日期格式错误");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> dist : server.table("carCheckDists")) {
                if (date.equals(dist.get("dist_date"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("dist_num", dist.get("dist_num"));
                    row.put("car_id", dist.get("car_id"));
                    row.put("car_license", car("car_id", dist.get("car_id")).get("car_num"));
                    row.put("rut_name", dist.get("rut_name"));
                    row.put("dlvman_id", dist.get("dlvman_id"));
                    row.put("dlvman_name", dist.get("dlvman_name"));
                    rows.add(row);
                }
            }
            return StubServer.ok(rows);
        });
        server.on("app/dlv/carcheck/confirmBackstageResult", call -> {
            Map<String, Object> dist = server.find("carCheckDists", "dist_num", call.param("distNum"));
            if (dist == null) {
                return StubServer.fail("配送单不存在");
            }
            if (!call.param("carId").equals(dist.get("car_id"))) {
                return StubServer.fail("车辆与配送单不符");
            }
            if (!CHECK_TYPES.contains(call.param("checkType"))) {
                return StubServer.fail("检查类型错误");
            }
            List<?> abnormal = call.param("storage").isEmpty() ? null
                    : StubServer.JSON.readValue(call.param("storage"), List.class);
            if (abnormal == null || abnormal.isEmpty()) {
                return StubServer.fail("检查结果不能为空");
            }
            Map<String, Object> record = record(call.param("distNum"), call.param("carId"), call.param("checkType"));
            if (record == null) {
                record = new LinkedHashMap<>();
                server.table("carCheckRecords").add(record);
            }
            record.put("dist_num", call.param("distNum"));
            record.put("car_id", call.param("carId"));
            record.put("check_type", call.param("checkType"));
            record.put("abnormal", abnormal);
            record.put("lat", call.param("mCurrentLat"));
            record.put("lng", call.param("mCurrentLng"));
            record.put("check_time", now());
            record.put("user_id", call.user.get("userId"));
            return StubServer.ok(null);
        });
        server.on("app/dlv/carcheck/carCheckFileSubmit", call -> {
            if (record(call.param("ref_id"), call.param("car_id"), call.param("check_type")) == null) {
                return StubServer.fail("检查记录不存在");
            }
            if (!Arrays.asList("10", "20", "30").contains(call.param("file_type"))) {
                return StubServer.fail("附件类型错误");
            }
            byte[] content = decode(call.param("file_str"), call.param("file_encodingtype"));
            if (content == null) {
                return StubServer.fail("附件内容为空");
            }
            List<Map<String, Object>> files = server.table("carCheckFiles");
            files.removeIf(f -> call.param("ref_id").equals(f.get("ref_id")) && call.param("car_id").equals(f.get("car_id"))
                    && call.param("check_type").equals(f.get("check_type")) && call.param("file_path").equals(f.get("file_path")));
            Map<String, Object> file = new LinkedHashMap<>();
            for (String key : new String[]{"opt_num", "ref_id", "ref_type", "check_type", "car_id", "file_type", "file_name", "file_path"}) {
                file.put(key, call.param(key));
            }
            file.put("size", content.length);
            files.add(file);
            return StubServer.ok(null);
        });
        server.on("app/driver/carcheck/wellaTorBillCarCheckInfo", call -> {
            Map<String, Object> dist = server.find("carCheckDists", "dist_num", call.param("distNum"));
            if (dist == null) {
                return StubServer.fail("配送单不存在");
            }
            Map<String, Object> last = null;
            for (Map<String, Object> record : server.table("carCheckRecords")) {
                if (dist.get("dist_num").equals(record.get("dist_num")) && dist.get("car_id").equals(record.get("car_id"))
                        && (last == null || String.valueOf(record.get("check_type")).compareTo(String.valueOf(last.get("check_type"))) > 0)) {
                    last = record;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("car_id", dist.get("car_id"));
            data.put("car_license", car("car_id", dist.get("car_id")).get("car_num"));
            data.put("check_type", last == null ? "" : last.get("check_type"));
            data.put("check_time", last == null ? "" : last.get("check_time"));
            return StubServer.ok(data);
        });

        server.on("app/dlv/carcheck/getCarList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> car : server.table("checkCars")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("car_code", car.get("car_code"));
                row.put("car_num", car.get("car_num"));
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        server.on("app/dlv/carcheck/getCarCheckItem", call -> {
            List<Map<String, Object>> details = new ArrayList<>();
            for (String type : CHECK_TYPES) {
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("check_id", "");
                detail.put("check_type", type);
                detail.put("item_list", items(type));
                details.add(detail);
            }
            return StubServer.ok(details);
        });
        server.on("app/dlv/carcheck/getCarCheckList", call -> {
            String date = call.param("date");
            if (!date.matches("\\d{8}")) {
                return StubServer.fail("日期格式错误");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> check : server.table("carChecks")) {
                if (!date.equals(check.get("check_date"))) {
                    continue;
                }
                List<Map<String, Object>> typeList = new ArrayList<>();
                for (Map<String, Object> done : types(check)) {
                    int abnormal = 0;
                    for (Map<String, Object> item : CarCheckApi.<Map<String, Object>>list(done.get("items"))) {
                        abnormal += "0".equals(item.get("check_result")) ? 1 : 0;
                    }
                    Map<String, Object> type = new LinkedHashMap<>();
                    type.put("check_type", done.get("check_type"));
                    type.put("check_time", done.get("check_time"));
                    type.put("checked_num", String.valueOf(list(done.get("items")).size()));
                    type.put("abnormal_checked_num", String.valueOf(abnormal));
                    typeList.add(type);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("check_id", check.get("check_id"));
                row.put("car_code", check.get("car_code"));
                row.put("car_num", check.get("car_num"));
                row.put("check_type_list", typeList);
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        server.on("app/dlv/carcheck/getCarCheckDetail", call -> {
            Map<String, Object> check = server.find("carChecks", "check_id", call.param("check_id"));
            if (check == null) {
                return StubServer.fail("检查记录不存在");
            }
            List<Map<String, Object>> details = new ArrayList<>();
            for (String type : CHECK_TYPES) {
                Map<String, Object> done = type(check, type);
                Map<String, Object> detail = new LinkedHashMap<>();
                if (done == null) {
                    detail.put("check_id", "");
                    detail.put("check_type", type);
                    detail.put("item_list", items(type));
                } else {
                    detail.put("check_id", check.get("check_id"));
                    detail.put("car_code", check.get("car_code"));
                    detail.put("car_num", check.get("car_num"));
                    detail.put("check_time", done.get("check_time"));
                    detail.put("check_user_name", done.get("check_user_name"));
                    detail.put("check_type", type);
                    detail.put("lon", done.get("lon"));
                    detail.put("lat", done.get("lat"));
                    detail.put("note", done.get("note"));
                    detail.put("item_list", done.get("items"));
                }
                details.add(detail);
            }
            return StubServer.ok(details);
        });
        server.on("app/dlv/carcheck/addCarCheckResult", call -> {
            Map<String, Object> car = car("car_code", call.param("car_code"));
            if (car == null) {
                return StubServer.fail("车辆不存在");
            }
            String type = call.param("check_type");
            if (!CHECK_TYPES.contains(type)) {
                return StubServer.fail("检查类型错误");
            }
            List<?> sent = call.param("item_list").isEmpty() ? new ArrayList<>()
                    : StubServer.JSON.readValue(call.param("item_list"), List.class);
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map<String, Object> item : items(type)) {
                Object result = null;
                for (Map<String, Object> one : CarCheckApi.<Map<String, Object>>list(sent)) {
                    if (item.get("item_id").equals(one.get("item_id"))) {
                        result = one.get("check_result");
                    }
                }
                if (!"0".equals(result) && !"1".equals(result)) {
                    return StubServer.fail(item.get("item_name") + "未检查");
                }
                item.put("check_result", result);
                results.add(item);
            }
            String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
            Map<String, Object> check;
            if (!call.param("check_id").isEmpty()) {
                check = server.find("carChecks", "check_id", call.param("check_id"));
                if (check == null) {
                    return StubServer.fail("检查记录不存在");
                }
                if (!car.get("car_code").equals(check.get("car_code"))) {
                    return StubServer.fail("车辆与检查记录不符");
                }
            } else {
                check = null;
                for (Map<String, Object> one : server.table("carChecks")) {
                    if (today.equals(one.get("check_date")) && car.get("car_code").equals(one.get("car_code"))) {
                        check = one;
                    }
                }
            }
            if (check == null) {
                check = new LinkedHashMap<>();
                check.put("check_id", String.format("CK%04d", server.table("carChecks").size() + 1));
                check.put("check_date", today);
                check.put("car_code", car.get("car_code"));
                check.put("car_num", car.get("car_num"));
                check.put("types", new ArrayList<>());
                server.table("carChecks").add(check);
            } else if (type(check, type) != null) {
                return StubServer.fail("该车辆已做过此项检查");
            }
            Map<String, Object> done = new LinkedHashMap<>();
            done.put("check_type", type);
            done.put("check_time", now());
            done.put("check_user_name", call.user.get("userName"));
            done.put("lon", call.param("lon"));
            done.put("lat", call.param("lat"));
            done.put("note", call.param("note"));
            done.put("items", results);
            types(check).add(done);
            return StubServer.ok(check.get("check_id"));
        });
        server.on("app/dlv/carcheck/carCheckFileLineSubmit", call -> {
            Map<String, Object> check = server.find("carChecks", "check_id", call.param("check_id"));
            if (check == null || type(check, call.param("check_type")) == null) {
                return StubServer.fail("检查记录不存在");
            }
            if (!"01".equals(call.param("file_type"))) {
                return StubServer.fail("附件类型错误");
            }
            byte[] content = decode(call.param("file_str"), call.param("file_encodingtype"));
            if (content == null) {
                return StubServer.fail("附件内容为空");
            }
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("doc_id", "DOC-CK-" + (server.table("carCheckPhotos").size() + 1));
            photo.put("check_id", call.param("check_id"));
            photo.put("check_type", call.param("check_type"));
            photo.put("file_name", call.param("file_name"));
            photo.put("base_str", Base64.getEncoder().encodeToString(content));
            server.table("carCheckPhotos").add(photo);
            return StubServer.ok(null);
        });
        server.on("app/dlv/carcheck/getPhoto", call -> {
            if (server.find("carChecks", "check_id", call.param("check_id")) == null) {
                return StubServer.fail("检查记录不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> photo : server.table("carCheckPhotos")) {
                if (call.param("check_id").equals(photo.get("check_id")) && call.param("check_type").equals(photo.get("check_type"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("doc_id", photo.get("doc_id"));
                    row.put("base_str", photo.get("base_str"));
                    rows.add(row);
                }
            }
            return StubServer.ok(rows);
        });
    }

    private Map<String, Object> car(String key, Object value) {
        return server.find("checkCars", key, value);
    }

    /** The per-dispatch check of a dispatch note, car and check type, or null. */
    private Map<String, Object> record(String distNum, String carId, String checkType) {
        for (Map<String, Object> record : server.table("carCheckRecords")) {
            if (distNum.equals(record.get("dist_num")) && carId.equals(record.get("car_id")) && checkType.equals(record.get("check_type"))) {
                return record;
            }
        }
        return null;
    }

    /** The items to check for a check type, with no result yet. */
    private List<Map<String, Object>> items(String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : server.table("carCheckItems")) {
            if (list(item.get("check_types")).contains(type)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("item_id", item.get("item_id"));
                row.put("item_name", item.get("item_name"));
                row.put("type_name", item.get("type_name"));
                row.put("check_result", "");
                out.add(row);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> types(Map<String, Object> check) {
        return list(check.get("types"));
    }

    private static Map<String, Object> type(Map<String, Object> check, String type) {
        for (Map<String, Object> done : types(check)) {
            if (type.equals(done.get("check_type"))) {
                return done;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object value) {
        return (List<T>) value;
    }

    /** An attachment as sent: hexadecimal when the encoding is "1", else Base64; null when empty or unreadable. */
    private static byte[] decode(String text, String encoding) {
        if (text.isEmpty()) {
            return null;
        }
        try {
            return "1".equals(encoding) ? HexFormat.of().parseHex(text) : Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }
}
