package lmsm.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the upload queue (J14) re-sends that the customer detail also posts: the arrival
 * confirmation of an order (its line takes the signed state) and its handover record, the
 * delivery attachments and the shop photos. Each upload is kept once: a re-sent copy (same
 * opt_num, or log_id for a handover record) replaces the one sent before.
 */
class UploadApi {
    private static final String[] SIGN_FIELDS = {"is_received", "sign_type", "rec_arrive_time", "rec_leave_time",
            "handover_time", "unload_lon", "unload_lat", "unload_distance", "exp_sign_reason", "other_reason",
            "info_num", "real_dist_num", "real_info_num", "second_deliver_type", "opt_num", "item_list_str"};
    private static final String[] HANDOVER_FIELDS = {"log_id", "co_num", "cust_id", "is_received", "handover_time",
            "rec_arrive_time", "rec_leave_time", "sign_type", "exp_sign_reason", "other_reason", "unload_lon",
            "unload_lat", "unload_distance", "dlvman_id", "dlvman_name", "info_num", "busi_type"};
    private static final String[] DIST_FILE_FIELDS = {"opt_num", "dist_num", "co_num", "cust_id", "cust_name",
            "file_type", "file_name", "file_desc", "bussiness_type", "user_id", "log_id", "note", "file_str",
            "file_encodingtype"};
    private static final String[] CUST_FILE_FIELDS = {"opt_num", "cust_id", "file_type", "file_name", "crt_user_id",
            "file_str", "file_encodingtype"};

    private final StubServer server;

    UploadApi(StubServer server) {
        this.server = server;
        server.on("app/dlv/custconfirm/unloadHandle", call -> {
            Map<String, Object> line = line(call.param("dist_num"), call.param("co_num"));
            if (line == null) {
                return StubServer.fail("订单不存在");
            }
            if (call.param("is_received").isEmpty()) {
                return StubServer.fail("签收状态不能为空");
            }
            for (String field : SIGN_FIELDS) {
                line.put(field, call.param(field));
            }
            return StubServer.reply(1, "交接成功", null);
        });
        server.on("app/dlv/custconfirm/unloadHandoverHandle", call -> {
            if (call.param("log_id").isEmpty()) {
                return StubServer.fail("交接记录编号不能为空");
            }
            if (line(call.param("dist_num"), call.param("co_num")) == null) {
                return StubServer.fail("订单不存在");
            }
            Map<String, Object> row = keep("distHandoverRecords", "log_id", call, HANDOVER_FIELDS);
            row.put("out_dist_num", call.param("dist_num"));
            return StubServer.reply(1, "交接成功", null);
        });
        server.on("app/dlv/uploadfile/distfile", call -> {
            if (call.param("file_name").isEmpty() || call.param("file_str").isEmpty()) {
                return StubServer.fail("文件不能为空");
            }
            keep("distFiles", "opt_num", call, DIST_FILE_FIELDS);
            return StubServer.reply(1, "上传成功", null);
        });
        server.on("app/dlv/custshop/uploadfile", call -> {
            if (call.param("cust_id").isEmpty()) {
                return StubServer.fail("零售户不能为空");
            }
            if (call.param("file_name").isEmpty() || call.param("file_str").isEmpty()) {
                return StubServer.fail("文件不能为空");
            }
            keep("custShopFiles", "opt_num", call, CUST_FILE_FIELDS);
            return StubServer.reply(1, "上传成功", null);
        });
    }

    /** The order line of a note. */
    private Map<String, Object> line(String distNum, String coNum) {
        for (Map<String, Object> line : server.table("distLines")) {
            if (distNum.equals(line.get("dist_num")) && coNum.equals(line.get("co_num"))) {
                return line;
            }
        }
        return null;
    }

    /** Stores the call's fields as a row of the table, replacing the row with the same key. */
    private Map<String, Object> keep(String table, String key, StubServer.Call call, String[] fields) {
        server.table(table).remove(server.find(table, key, call.param(key)));
        Map<String, Object> row = new LinkedHashMap<>();
        for (String field : fields) {
            row.put(field, call.param(field));
        }
        server.table(table).add(row);
        return row;
    }
}
