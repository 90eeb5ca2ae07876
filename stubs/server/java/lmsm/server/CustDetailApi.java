package lmsm.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A customer's sign-off: the arrival confirmation that sets an order's state, the handover
 * record kept per visit, the delivery attachments (photos, signature, fingerprint image) and the
 * customers' shop photos with their download by customer or by document id.
 */
class CustDetailApi {
    /** The fields of an order that an arrival confirmation sets. */
    private static final String[] LINE_FIELDS = {"is_received", "sign_type", "rec_arrive_time", "rec_leave_time",
            "unload_lon", "unload_lat", "unload_distance", "dlvman_id", "dlvman_name", "handover_time"};
    /** Sent with an exception (temporary storage, exchange, return) only. */
    private static final String[] EXCEPTION_FIELDS = {"exp_sign_reason", "other_reason", "info_num", "item_list_str",
            "real_dist_num", "real_info_num", "second_deliver_type", "opt_num"};
    private static final String[] HANDOVER_FIELDS = {"log_id", "co_num", "cust_id", "is_received", "rec_arrive_time",
            "rec_leave_time", "handover_time", "sign_type", "exp_sign_reason", "unload_lon", "unload_lat",
            "unload_distance", "dlvman_id", "dlvman_name", "info_num"};
    private static final List<String> RECEIVED = Arrays.asList("01", "02", "03", "04", "05");

    private final StubServer server;
    private int nextId = 1;

    CustDetailApi(StubServer server) {
        this.server = server;
        server.on("app/dlv/custconfirm/unloadHandle", call -> {
            Map<String, Object> line = line(call);
            if (line == null) {
                return StubServer.fail("订单" + call.param("co_num") + "不在配送单" + call.param("dist_num") + "中");
            }
            if (!RECEIVED.contains(call.param("is_received"))) {
                return StubServer.fail("签收状态不正确");
            }
            copy(call, line, LINE_FIELDS);
            copy(call, line, EXCEPTION_FIELDS);
            return StubServer.ok(null);
        });
        server.on("app/dlv/custconfirm/unloadHandoverHandle", call -> {
            if (line(call) == null) {
                return StubServer.fail("订单" + call.param("co_num") + "不在配送单" + call.param("dist_num") + "中");
            }
            if (call.param("log_id").isEmpty()) {
                return StubServer.fail("交接记录编号不能为空");
            }
            // A record sent again (the upload queue retries) replaces the one it sent before.
            server.table("distHandoverRecords").remove(server.find("distHandoverRecords", "log_id", call.param("log_id")));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("out_dist_num", call.param("dist_num"));
            copy(call, record, HANDOVER_FIELDS);
            server.table("distHandoverRecords").add(record);
            return StubServer.ok(null);
        });
        // A file is kept whatever order it names: the network diagnosis uploads a test photo under
        // made-up numbers.
        server.on("app/dlv/uploadfile/distfile", call -> {
            if (call.param("file_name").isEmpty()) {
                return StubServer.fail("文件名不能为空");
            }
            byte[] bytes = bytes(call);
            if (bytes == null) {
                return StubServer.fail("文件内容为空或编码错误");
            }
            server.table("distFiles").remove(server.find("distFiles", "opt_num", call.param("opt_num")));
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("doc_id", docId());
            copy(call, file, new String[] {"opt_num", "dist_num", "co_num", "cust_id", "cust_name", "file_type",
                    "file_name", "file_desc", "user_id", "log_id", "note"});
            file.put("file_size", bytes.length);
            file.put("file_str", Base64.getEncoder().encodeToString(bytes));
            server.table("distFiles").add(file);
            return StubServer.ok(file.get("doc_id"));
        });
        server.on("app/dlv/uploadfile/delByFileName", call ->
                delete("distFiles", call.param("fileName")));
        server.on("app/dlv/custshop/uploadfile", call -> {
            if (call.param("cust_id").isEmpty() || call.param("file_name").isEmpty()) {
                return StubServer.fail("零售户编号和文件名不能为空");
            }
            byte[] bytes = bytes(call);
            if (bytes == null) {
                return StubServer.fail("文件内容为空或编码错误");
            }
            server.table("custShops").remove(server.find("custShops", "file_name", call.param("file_name")));
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("doc_id", docId());
            copy(call, shop, new String[] {"cust_id", "file_name", "file_type", "crt_user_id"});
            shop.put("file_str", Base64.getEncoder().encodeToString(bytes));
            server.table("custShops").add(shop);
            return StubServer.ok(shop.get("doc_id"));
        });
        server.on("app/dlv/custshop/delByFileName", call ->
                delete("custShops", call.param("fileName")));
        server.on("app/dlv/custshop/getCustShopListByFileName", call -> {
            if (call.param("cust_id").isEmpty()) {
                return StubServer.fail("零售户编号不能为空");
            }
            // The customer's photos on the server that the device does not have yet.
            List<String> known = Arrays.asList(call.param("file_names").split(","));
            List<String> missing = new ArrayList<>();
            for (Map<String, Object> shop : server.table("custShops")) {
                if (call.param("cust_id").equals(shop.get("cust_id")) && !known.contains(shop.get("file_name"))) {
                    missing.add((String) shop.get("file_name"));
                }
            }
            return StubServer.ok(missing);
        });
        server.on("app/dlv/custshop/downloadCustShop", call -> {
            if (call.param("cust_id").isEmpty()) {
                return StubServer.fail("零售户编号不能为空");
            }
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map<String, Object> shop : server.table("custShops")) {
                if (call.param("cust_id").equals(shop.get("cust_id"))) {
                    shops.add(shop);
                }
            }
            return StubServer.ok(shops);
        });
        server.on("app/dlv/custshop/downloadCustShopByDocId", call -> {
            if (call.param("doc_id").isEmpty()) {
                return StubServer.fail("文档编号不能为空");
            }
            List<Map<String, Object>> shops = new ArrayList<>();
            for (String docId : call.param("doc_id").split(",")) {
                Map<String, Object> shop = server.find("custShops", "doc_id", docId);
                if (shop == null) {
                    return StubServer.fail("文档" + docId + "不存在");
                }
                shops.add(shop);
            }
            return StubServer.ok(shops);
        });
    }

    /** The shop photos of the given customers without their contents, as a task download lists them. */
    static List<Map<String, Object>> shopList(StubServer server, List<Map<String, Object>> lines) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> shop : server.table("custShops")) {
            for (Map<String, Object> line : lines) {
                if (line.get("cust_id").equals(shop.get("cust_id"))) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("doc_id", shop.get("doc_id"));
                    entry.put("cust_id", shop.get("cust_id"));
                    entry.put("file_name", shop.get("file_name"));
                    out.add(entry);
                    break;
                }
            }
        }
        return out;
    }

    /** The order named by dist_num, co_num and cust_id, on a note of the signed-in delivery man. */
    private Map<String, Object> line(StubServer.Call call) {
        Map<String, Object> task = server.find("distTasks", "dist_num", call.param("dist_num"));
        if (task == null || !String.valueOf(call.user.get("dlvmanId")).equals(task.get("dlvman_id"))) {
            return null;
        }
        for (Map<String, Object> line : server.table("distLines")) {
            if (call.param("dist_num").equals(line.get("dist_num")) && call.param("co_num").equals(line.get("co_num"))
                    && call.param("cust_id").equals(line.get("cust_id"))) {
                return line;
            }
        }
        return null;
    }

    private Map<String, Object> delete(String table, String fileName) {
        Map<String, Object> file = fileName.isEmpty() ? null : server.find(table, "file_name", fileName);
        if (file == null) {
            return StubServer.fail("文件" + fileName + "不存在");
        }
        server.table(table).remove(file);
        return StubServer.ok(null);
    }

    private static void copy(StubServer.Call call, Map<String, Object> into, String[] fields) {
        for (String field : fields) {
            if (call.params.containsKey(field)) {
                into.put(field, call.param(field));
            }
        }
    }

    /** file_str decoded as file_encodingtype says ("1" hex, else Base64); null when empty or malformed. */
    private static byte[] bytes(StubServer.Call call) {
        String text = call.param("file_str");
        try {
            byte[] bytes;
            if ("1".equals(call.param("file_encodingtype"))) {
                if (text.length() % 2 != 0) {
                    return null;
                }
                bytes = new byte[text.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
                }
            } else {
                bytes = Base64.getDecoder().decode(text);
            }
            return bytes.length == 0 ? null : bytes;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private String docId() {
        return "DF" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextId++);
    }
}
