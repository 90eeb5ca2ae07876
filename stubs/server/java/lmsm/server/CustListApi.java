package lmsm.server;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The route list of a downloaded note: the task sync sends the device's second-delivery
 * orders and returns the server's state of the note's orders and handover records; the reversal
 * turns the note's route order around (and back on a second call); the customer status tells
 * whether a customer is deregistered ("04").
 */
class CustListApi {
    private static final String[] SYNC_CO_FIELDS = {"co_num", "cust_id", "is_received", "rec_arrive_time",
            "rec_leave_time", "sign_type", "exp_sign_reason", "unload_lon", "unload_lat", "unload_distance",
            "dlvman_id", "dlvman_name", "amt_or", "pmt_status"};

    private final StubServer server;

    CustListApi(StubServer server) {
        this.server = server;
        server.on("app/dlv/syncdist/syncDist", call -> {
            Map<String, Object> task = task(call);
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            List<Map<String, Object>> reported;
            try {
                String coList = call.param("co_list");
                reported = coList.isEmpty() ? new ArrayList<>()
                        : StubServer.JSON.readValue(coList, new TypeReference<List<Map<String, Object>>>() { });
            } catch (Exception e) {
                return StubServer.fail("co_list格式不正确");
            }
            // The device reports the state of its second-delivery orders; the server takes it over.
            for (Map<String, Object> co : reported) {
                Map<String, Object> line = server.find("distLines", "co_num", co.get("co_num"));
                if (line != null && co.get("is_received") != null) {
                    line.put("is_received", co.get("is_received"));
                    line.put("sign_type", co.get("sign_type"));
                }
            }
            String distNum = (String) task.get("dist_num");
            List<Map<String, Object>> syncCo = new ArrayList<>();
            for (Map<String, Object> line : server.table("distLines")) {
                if (distNum.equals(line.get("dist_num"))) {
                    Map<String, Object> co = new LinkedHashMap<>();
                    for (String field : SYNC_CO_FIELDS) {
                        co.put(field, line.get(field));
                    }
                    syncCo.add(co);
                }
            }
            List<Map<String, Object>> syncHandover = new ArrayList<>();
            for (Map<String, Object> record : server.table("distHandoverRecords")) {
                if (distNum.equals(record.get("out_dist_num"))) {
                    syncHandover.add(record);
                }
            }
            // Keys as the app's SyncResponseData maps them (through its setters).
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("syncCoList", syncCo);
            data.put("syncHandoverList", syncHandover);
            return StubServer.reply(1, "同步成功", data);
        });
        server.on("app/dlv/custseqreverse/reverse", call -> {
            Map<String, Object> task = task(call);
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            String distNum = (String) task.get("dist_num");
            List<Map<String, Object>> lines = new ArrayList<>();
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (Map<String, Object> line : server.table("distLines")) {
                if (distNum.equals(line.get("dist_num"))) {
                    int seq = ((Number) line.get("seq")).intValue();
                    min = Math.min(min, seq);
                    max = Math.max(max, seq);
                    lines.add(line);
                }
            }
            if (lines.isEmpty()) {
                return StubServer.fail("配送单没有零售户");
            }
            // The first stop becomes the last: seq 1..3 turns into 3..1, orders sharing a stop keep
            // sharing it.
            List<Map<String, Object>> coList = new ArrayList<>();
            for (Map<String, Object> line : lines) {
                int seq = ((Number) line.get("seq")).intValue();
                int newSeq = min + max - seq;
                line.put("seq", newSeq);
                Map<String, Object> co = new LinkedHashMap<>();
                co.put("co_num", line.get("co_num"));
                co.put("cust_id", line.get("cust_id"));
                co.put("seq", seq);
                co.put("new_seq", newSeq);
                coList.add(co);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("distNum", distNum);
            data.put("coList", coList);
            return StubServer.ok(data);
        });
        server.on("app/dlv/custstatus/getStatus", call -> {
            String custId = call.param("cust_id");
            if (custId.isEmpty()) {
                return StubServer.fail("零售户编号不能为空");
            }
            Map<String, Object> cust = server.find("custStatus", "cust_id", custId);
            if (cust == null) {
                return StubServer.fail("未找到零售户" + custId);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("license_code", cust.get("license_code"));
            data.put("status", cust.get("status"));
            return StubServer.ok(data);
        });
    }

    /** The note named by dist_num, if it belongs to the signed-in delivery man. */
    private Map<String, Object> task(StubServer.Call call) {
        Map<String, Object> task = server.find("distTasks", "dist_num", call.param("dist_num"));
        return task != null && String.valueOf(call.user.get("dlvmanId")).equals(task.get("dlvman_id")) ? task : null;
    }
}
