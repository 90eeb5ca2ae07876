package lmsm.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Second delivery: the staged orders (type "1" temporary storage, "2" exchange) a delivery
 * man left with the warehouse, kept in stagedOrders with their items. An order stays in the pool
 * while out_dist_num is empty; updateOut takes it out of the warehouse onto the delivery man's
 * downloaded note (the order and its items join the note), getOutStatus reports whether the
 * warehouse has confirmed the outbound of the orders in a QR code (out_status "1", set by the
 * warehouse), and sendApproval starts the approval of taken temporary orders.
 */
class SecondDeliveryApi {
    private static final String[] ORDER_FIELDS = {"co_num", "cust_id", "cust_name", "cust_short_name", "license_code",
            "manager", "longitude", "latitude", "addr", "receive_tel", "receive_tel2", "order_tel", "pmt_status",
            "cash_cust", "pay_type", "qty_bar", "qty_pack", "amt_ar", "amt_or", "is_received", "seq", "card_uid",
            "point_id", "is_in_point", "is_new_cust", "dist_freq", "inv_type", "cust_seg", "born_date", "dist_num",
            "info_num", "type"};
    private static final String[] ITEM_FIELDS = {"co_num", "cust_id", "item_id", "item_name", "pack_bar", "qty", "price",
            "amt", "is_abnormal"};

    private final StubServer server;

    SecondDeliveryApi(StubServer server) {
        this.server = server;
        server.on("app/dlv/seconddelivery/initializeDataList", call -> {
            boolean everyone = "true".equals(call.param("ignoreDlvmanId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : server.table("stagedOrders")) {
                if (staged(order) && (everyone || mine(call, order))) {
                    rows.add(StubServer.pick(order, ORDER_FIELDS));
                }
            }
            return StubServer.ok(rows);
        });
        server.on("app/dlv/seconddelivery/list", call -> {
            List<Map<String, Object>> orders = pool(call);
            if (orders == null) {
                return StubServer.fail("查询条件不正确");
            }
            List<String> freqs;
            try {
                String text = call.param("distFreqList");
                freqs = text.isEmpty() ? new ArrayList<>() : Arrays.asList(StubServer.JSON.readValue(text, String[].class));
            } catch (Exception e) {
                return StubServer.fail("配送频率格式不正确");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                if (freqs.isEmpty() || freqs.contains(order.get("dist_freq"))) {
                    rows.add(StubServer.pick(order, ORDER_FIELDS));
                }
            }
            return StubServer.ok(rows);
        });
        server.on("app/dlv/seconddelivery/item", call -> {
            List<Map<String, Object>> orders = pool(call);
            if (orders == null) {
                return StubServer.fail("查询条件不正确");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                for (Map<String, Object> item : items(order)) {
                    rows.add(StubServer.pick(item, ITEM_FIELDS));
                }
            }
            return StubServer.ok(rows);
        });
        server.on("app/dlv/seconddelivery/getOutStatus", call -> {
            List<Map<String, Object>> orders = infoList(call);
            if (orders == null) {
                return StubServer.fail("出库单据不存在");
            }
            for (Map<String, Object> order : orders) {
                if (!"1".equals(order.get("out_status"))) {
                    return StubServer.reply(0, "等待仓库确认出库", null);
                }
            }
            return StubServer.ok(null);
        });
        server.on("app/dlv/seconddelivery/updateOut", call -> {
            Map<String, Object> note = server.find("distTasks", "dist_num", call.param("dist_num"));
            if (note == null || !String.valueOf(call.user.get("dlvmanId")).equals(note.get("dlvman_id"))
                    || !"1".equals(note.get("is_download"))) {
                return StubServer.fail("当前配送单未下载");
            }
            List<Map<String, Object>> orders = infoList(call);
            if (orders == null) {
                return StubServer.fail("出库单据不存在");
            }
            for (Map<String, Object> order : orders) {
                if (!staged(order)) {
                    return StubServer.fail("订单" + order.get("co_num") + "已出库");
                }
            }
            String distNum = (String) note.get("dist_num");
            for (Map<String, Object> order : orders) {
                order.put("out_dist_num", distNum);
                order.put("out_time", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                join(order, distNum);
            }
            return StubServer.ok(null);
        });
        server.on("app/dlv/seconddelivery/sendApproval", call -> {
            String coNums = call.param("coNums");
            if (coNums.isEmpty()) {
                return StubServer.fail("订单号不能为空");
            }
            List<Map<String, Object>> orders = new ArrayList<>();
            for (String coNum : coNums.split(",")) {
                Map<String, Object> order = server.find("stagedOrders", "co_num", coNum);
                if (order == null || !mine(call, order) || !"1".equals(order.get("type")) || staged(order)) {
                    return StubServer.fail("订单" + coNum + "不能发起审批");
                }
                orders.add(order);
            }
            orders.forEach(order -> order.put("approval_status", "1"));
            return StubServer.ok(null);
        });
    }

    /**
     * The signed-in delivery man's staged orders that the condition picks ("0" all, "1" temporary,
     * "2" exchange, "3" not printed), or null for an unknown condition.
     */
    private List<Map<String, Object>> pool(StubServer.Call call) {
        String condition = call.param("condition");
        if (!Arrays.asList("0", "1", "2", "3").contains(condition)) {
            return null;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> order : server.table("stagedOrders")) {
            if (staged(order) && mine(call, order) && ("0".equals(condition)
                    || ("3".equals(condition) ? "0".equals(order.get("is_print")) : condition.equals(order.get("type"))))) {
                out.add(order);
            }
        }
        return out;
    }

    /** The signed-in delivery man's orders named by info_list ([{info_num, type}]), or null. */
    private List<Map<String, Object>> infoList(StubServer.Call call) {
        List<Map<String, Object>> out = new ArrayList<>();
        try {
            for (Map<?, ?> info : StubServer.JSON.readValue(call.param("info_list"), Map[].class)) {
                Map<String, Object> order = server.find("stagedOrders", "info_num", info.get("info_num"));
                if (order == null || !mine(call, order) || !order.get("type").equals(info.get("type"))) {
                    return null;
                }
                out.add(order);
            }
        } catch (Exception e) {
            return null;
        }
        return out.isEmpty() ? null : out;
    }

    /** Adds the order and its items to the note, at the customer's stop or after the last one. */
    private void join(Map<String, Object> order, String distNum) {
        int seq = 0;
        int last = 0;
        for (Map<String, Object> line : server.table("distLines")) {
            if (distNum.equals(line.get("dist_num"))) {
                int lineSeq = ((Number) line.get("seq")).intValue();
                last = Math.max(last, lineSeq);
                if (order.get("cust_id").equals(line.get("cust_id"))) {
                    seq = lineSeq;
                }
            }
        }
        Map<String, Object> line = StubServer.pick(order, ORDER_FIELDS);
        line.remove("addr");
        line.remove("info_num");
        line.remove("type");
        line.put("dist_num", distNum);
        line.put("seq", seq > 0 ? seq : last + 1);
        line.put("dist_addr", order.get("addr"));
        line.put("real_dist_num", order.get("dist_num"));
        line.put("real_info_num", order.get("info_num"));
        line.put("second_deliver_type", order.get("type"));
        server.table("distLines").add(line);
        for (Map<String, Object> item : items(order)) {
            Map<String, Object> row = StubServer.pick(item, ITEM_FIELDS);
            row.put("dist_num", distNum);
            row.put("qty_ord", row.remove("qty"));
            server.table("distItems").add(row);
        }
    }

    private static boolean staged(Map<String, Object> order) {
        return "".equals(order.get("out_dist_num"));
    }

    private static boolean mine(StubServer.Call call, Map<String, Object> order) {
        return String.valueOf(call.user.get("dlvmanId")).equals(order.get("dlvman_id"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("items");
    }
}
