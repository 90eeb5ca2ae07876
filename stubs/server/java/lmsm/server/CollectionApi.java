package lmsm.server;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Master-data collection: customers' receiver phones and shop positions (collectCusts),
 * their fingerprints (custFingers) and the delivery points of the routes (ruts, distPoints).
 * Also answers the map vendor's reverse-geocoding web service that app.geo.ReverseGeocoder calls
 * (setting amap.regeo.url), from the same settings as the AMap SDK stand-in's GeocodeSearch, and
 * names the city there from the settings amap.city and amap.citycode (default 长春, 0431).
 */
class CollectionApi {
    private static final String[] DETAIL = {"cust_id", "dist_addr", "receiver", "receive_tel", "receive_tel2", "slsman",
            "slsman_id", "slsman_mobile", "license_code", "longitude", "latitude", "net_longitude", "net_latitude"};
    private static final String[] ROW = {"cust_id", "cust_name", "license_code", "receiver", "dist_addr", "receive_tel",
            "receive_tel2", "longitude", "latitude"};

    CollectionApi(StubServer server) {
        server.on("app/dlv/datacollection/getCollectionData", call -> {
            int page = number(call.param("pageNumber"));
            int size = number(call.param("pageSize"));
            if (page < 1 || size < 1) {
                return StubServer.fail("分页参数不正确");
            }
            String search = call.param("searchContent");
            boolean fingerYes = "1".equals(call.param("fingerCollect"));
            boolean fingerNo = "1".equals(call.param("fingerNoCollect"));
            boolean locYes = "1".equals(call.param("locCollect"));
            boolean locNo = "1".equals(call.param("locNoCollect"));
            List<Map<String, Object>> matched = new ArrayList<>();
            for (Map<String, Object> cust : server.table("collectCusts")) {
                boolean finger = hasFinger(server, cust.get("cust_id"));
                boolean located = located(cust);
                if (fingerYes != fingerNo && finger != fingerYes || locYes != locNo && located != locYes) {
                    continue;
                }
                if (!search.isEmpty() && !(contains(cust, "cust_name", search) || contains(cust, "cust_id", search)
                        || contains(cust, "license_code", search) || contains(cust, "dist_addr", search))) {
                    continue;
                }
                Map<String, Object> row = pick(cust, ROW);
                row.put("collect_status", located ? "位置已采集" : "位置未采集");
                row.put("finger_status", finger ? "指纹已采集" : "指纹未采集");
                matched.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            int from = Math.min((page - 1) * size, matched.size());
            data.put("rows", matched.subList(from, Math.min(from + size, matched.size())));
            data.put("total", matched.size());
            return StubServer.ok(data);
        });
        server.on("app/dlv/datacollection/forEdit", call -> {
            Map<String, Object> cust = server.find("collectCusts", "cust_id", call.param("custId"));
            return cust == null ? StubServer.fail("未找到零售户") : StubServer.ok(pick(cust, DETAIL));
        });
        server.on("app/dlv/datacollection/baseEdit", call -> {
            Map<String, Object> cust = server.find("collectCusts", "cust_id", call.param("custId"));
            if (cust == null) {
                return StubServer.fail("未找到零售户");
            }
            if (!phone(call.param("receiveTel")) || !phone(call.param("receiveTel2"))) {
                return StubServer.fail("电话号码格式不正确");
            }
            cust.put("receive_tel", call.param("receiveTel"));
            cust.put("receive_tel2", call.param("receiveTel2"));
            return StubServer.reply(1, "保存成功", null);
        });
        server.on("app/dlv/datacollection/locationSave", call -> {
            Map<String, Object> cust = server.find("collectCusts", "cust_id", call.param("custId"));
            if (cust == null) {
                return StubServer.fail("未找到零售户");
            }
            double lng = coordinate(call.param("lng"), 180);
            double lat = coordinate(call.param("lat"), 90);
            if (lng == 0 || lat == 0) {
                return StubServer.fail("经纬度不正确");
            }
            cust.put("longitude", lng);
            cust.put("latitude", lat);
            cust.put("net_longitude", lng);
            cust.put("net_latitude", lat);
            return StubServer.reply(1, "位置采集成功", null);
        });

        server.on("app/dlv/fingerprint/list", call -> {
            List<Map<String, Object>> custs;
            try {
                custs = StubServer.JSON.readValue(call.param("cust_list"), new TypeReference<List<Map<String, Object>>>() { });
            } catch (Exception e) {
                return StubServer.fail("客户列表格式不正确");
            }
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> cust : custs) {
                ids.add(String.valueOf(cust.get("cust_id")));
            }
            List<Map<String, Object>> fingers = new ArrayList<>();
            for (Map<String, Object> finger : server.table("custFingers")) {
                if (ids.contains(String.valueOf(finger.get("cust_id")))) {
                    fingers.add(pick(finger, "finger_id", "finger_name", "finger_info", "cust_id"));
                }
            }
            return StubServer.ok(fingers);
        });
        server.on("app/dlv/fingerprint/add", call -> {
            if (server.find("collectCusts", "cust_id", call.param("cust_id")) == null) {
                return StubServer.fail("未找到零售户");
            }
            if (call.param("finger_id").isEmpty() || call.param("finger_info").isEmpty()) {
                return StubServer.fail("指纹信息不能为空");
            }
            // An upload sent again (the upload queue retries) replaces the row it sent before.
            server.table("custFingers").remove(server.find("custFingers", "finger_id", call.param("finger_id")));
            server.table("custFingers").add(pick(call.params, "finger_id", "finger_name", "finger_info", "cust_id",
                    "crt_user_id", "crt_time"));
            return StubServer.reply(1, "指纹新增成功", null);
        });
        server.on("app/dlv/fingerprint/delete", call -> {
            Map<String, Object> finger = server.find("custFingers", "finger_id", call.param("finger_id"));
            if (finger == null || !call.param("cust_id").equals(finger.get("cust_id"))) {
                return StubServer.fail("指纹不存在");
            }
            server.table("custFingers").remove(finger);
            return StubServer.reply(1, "指纹删除成功", null);
        });

        server.on("app/dlv/distpoint/getRut", call -> StubServer.ok(server.table("ruts")));
        server.on("app/dlv/distpoint/list", call -> {
            Map<String, Object> rut = server.find("ruts", "rut_id", call.param("rut_id"));
            if (rut == null) {
                return StubServer.fail("线路不存在");
            }
            List<Map<String, Object>> points = new ArrayList<>();
            for (Map<String, Object> point : server.table("distPoints")) {
                if (rut.get("rut_id").equals(point.get("rut_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>(point);
                    row.put("rut_name", rut.get("rut_name"));
                    points.add(row);
                }
            }
            return StubServer.ok(points);
        });
        server.on("app/dlv/distpoint/insert", call -> {
            if (server.find("ruts", "rut_id", call.param("rut_id")) == null) {
                return StubServer.fail("线路不存在");
            }
            if (call.param("point_name").isEmpty() || call.param("point_addr").isEmpty()) {
                return StubServer.fail("配送点名称和地址不能为空");
            }
            double lon = coordinate(call.param("point_lon"), 180);
            double lat = coordinate(call.param("point_lat"), 90);
            if (lon == 0 || lat == 0) {
                return StubServer.fail("经纬度不正确");
            }
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("point_id", String.format("P%03d", server.table("distPoints").size() + 1));
            point.put("point_name", call.param("point_name"));
            point.put("point_addr", call.param("point_addr"));
            point.put("rut_id", call.param("rut_id"));
            point.put("longitude", call.param("point_lon"));
            point.put("latitude", call.param("point_lat"));
            server.table("distPoints").add(point);
            return StubServer.reply(1, "新增成功", null);
        });

        // Unlike the AMap reverse-geocoding web service, which requires a key parameter, this stub
        // ignores any key it is sent.
        server.onOpen("/v3/geocode/regeo", call -> {
            String[] at = call.param("location").split(",");
            double lon = at.length == 2 ? coordinate(at[0], 180) : 0;
            double lat = at.length == 2 ? coordinate(at[1], 90) : 0;
            Map<String, Object> reply = new LinkedHashMap<>();
            // A location that does not parse as two numbers in range, or that lies more than 0.5
            // degree in latitude or longitude from amap.latitude and amap.longitude, gets status 0
            // here. The public service has no such limit around one configured point.
            if (Math.abs(lat - Double.parseDouble(System.getProperty("amap.latitude", "43.8171"))) > 0.5
                    || Math.abs(lon - Double.parseDouble(System.getProperty("amap.longitude", "125.3235"))) > 0.5) {
                reply.put("status", "0");
                reply.put("info", "NO_ADDRESS");
                return reply;
            }
            // Only formatted_address and the city and citycode of addressComponent are filled
            // here. The public service's addressComponent also carries province, district and
            // further fields.
            Map<String, Object> regeocode = new LinkedHashMap<>();
            regeocode.put("formatted_address", System.getProperty("amap.address", ""));
            Map<String, Object> component = new LinkedHashMap<>();
            component.put("city", System.getProperty("amap.city", "长春"));
            component.put("citycode", System.getProperty("amap.citycode", "0431"));
            regeocode.put("addressComponent", component);
            reply.put("status", "1");
            reply.put("regeocode", regeocode);
            return reply;
        });
    }

    private static boolean hasFinger(StubServer server, Object custId) {
        return server.find("custFingers", "cust_id", custId) != null;
    }

    private static boolean located(Map<String, Object> cust) {
        return ((Number) cust.get("longitude")).doubleValue() != 0 && ((Number) cust.get("latitude")).doubleValue() != 0;
    }

    private static boolean contains(Map<String, Object> row, String key, String text) {
        return String.valueOf(row.get(key)).contains(text);
    }

    private static Map<String, Object> pick(Map<String, ?> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            out.put(key, row.get(key));
        }
        return out;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The coordinate the text holds, or 0 when it is not a number within the limit. */
    private static double coordinate(String text, double limit) {
        try {
            double value = Double.parseDouble(text);
            return Math.abs(value) <= limit ? value : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean phone(String text) {
        return text.isEmpty() || text.matches("[0-9-]{7,20}");
    }
}
