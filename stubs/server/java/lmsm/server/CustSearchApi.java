package lmsm.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Customer search: retail customers by name, licence or id, a customer's orders newest
 * first, and an order's header, goods, abnormal goods, handover records and images. Totals are
 * worked out from the order's goods.
 */
class CustSearchApi {
    private final StubServer server;

    CustSearchApi(StubServer server) {
        this.server = server;
        server.on("app/dlv/custsearch/getRetailList", call -> {
            int[] page = page(call);
            if (page == null) {
                return StubServer.fail("分页参数错误");
            }
            String key = call.param("searchContent").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> cust : server.table("retailCusts")) {
                if (key.isEmpty() || text(cust, "cust_name").contains(key)
                        || text(cust, "license_code").contains(key) || text(cust, "cust_id").equals(key)) {
                    found.add(cust);
                }
            }
            return StubServer.ok(rows(found, page));
        });
        server.on("app/dlv/custsearch/getCoList", call -> {
            int[] page = page(call);
            if (page == null) {
                return StubServer.fail("分页参数错误");
            }
            String custId = call.param("cust_id");
            if (custId.isEmpty()) {
                return StubServer.fail("零售户编号不能为空");
            }
            if (server.find("retailCusts", "cust_id", custId) == null) {
                return StubServer.fail("未找到零售户" + custId);
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> order : server.table("orderHistory")) {
                if (custId.equals(order.get("cust_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("co_num", order.get("co_num"));
                    row.put("dlvman_name", order.get("dlvman_name"));
                    row.put("dist_date", order.get("dist_date"));
                    row.put("qty_bar", qty(order, null));
                    row.put("amt_ar", amount(order));
                    row.put("normal", qty(order, false));
                    row.put("abnormal", qty(order, true));
                    found.add(row);
                }
            }
            found.sort(Comparator.comparing((Map<String, Object> row) -> text(row, "dist_date")).reversed());
            return StubServer.ok(rows(found, page));
        });
        server.on("app/dlv/custsearch/getOrderDetailsHeadOne", call -> {
            Map<String, Object> order = order(call);
            if (order == null) {
                return StubServer.fail("未找到订单" + call.param("coNum"));
            }
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("co_num", order.get("co_num"));
            head.put("status", order.get("status"));
            head.put("status_name", order.get("status_name"));
            head.put("pay_type_name", order.get("pay_type_name"));
            head.put("qty_sum", qty(order, null));
            head.put("amt_sum", amount(order));
            head.put("qty_normal", qty(order, false));
            head.put("qty_abnormal", qty(order, true));
            return StubServer.ok(head);
        });
        server.on("app/dlv/custsearch/getAllCommodity", call -> goods(call, null));
        server.on("app/dlv/custsearch/getAbnormalList", call -> goods(call, true));
        server.on("app/dlv/custsearch/getTransferOfRecords", call -> part(call, "records"));
        server.on("app/dlv/custsearch/getTransferOfImage", call -> part(call, "images"));
    }

    private Map<String, Object> order(StubServer.Call call) {
        return server.find("orderHistory", "co_num", call.param("coNum"));
    }

    /** The order's goods lines (only the abnormal ones when asked), each with its amount. */
    private Map<String, Object> goods(StubServer.Call call, Boolean abnormal) {
        Map<String, Object> order = order(call);
        if (order == null) {
            return StubServer.fail("未找到订单" + call.param("coNum"));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items(order)) {
            if (abnormal == null || abnormal.equals(item.get("abnormal"))) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("item_name", item.get("item_name"));
                line.put("qty_bar", item.get("qty_bar"));
                line.put("price", item.get("price"));
                line.put("amt_sum", lineAmount(item).toPlainString());
                line.put("pack_bar", item.get("pack_bar"));
                out.add(line);
            }
        }
        return StubServer.ok(out);
    }

    private Map<String, Object> part(StubServer.Call call, String key) {
        Map<String, Object> order = order(call);
        return order == null ? StubServer.fail("未找到订单" + call.param("coNum")) : StubServer.ok(order.get(key));
    }

    /** pageNumber (from 1) and pageSize, or null when either is not a positive number. */
    private static int[] page(StubServer.Call call) {
        try {
            int number = Integer.parseInt(call.param("pageNumber"));
            int size = Integer.parseInt(call.param("pageSize"));
            return number < 1 || size < 1 ? null : new int[]{number, size};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> rows(List<Map<String, Object>> all, int[] page) {
        int from = Math.min(all.size(), (page[0] - 1) * page[1]);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rows", new ArrayList<>(all.subList(from, Math.min(all.size(), from + page[1]))));
        return data;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("items");
    }

    /** Bars in the order: all, or only the abnormal (true) or normal (false) lines. */
    private static String qty(Map<String, Object> order, Boolean abnormal) {
        int sum = 0;
        for (Map<String, Object> item : items(order)) {
            if (abnormal == null || abnormal.equals(item.get("abnormal"))) {
                sum += Integer.parseInt(text(item, "qty_bar"));
            }
        }
        return String.valueOf(sum);
    }

    private static String amount(Map<String, Object> order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> item : items(order)) {
            sum = sum.add(lineAmount(item));
        }
        return sum.toPlainString();
    }

    private static BigDecimal lineAmount(Map<String, Object> item) {
        return new BigDecimal(text(item, "price")).multiply(new BigDecimal(text(item, "qty_bar")));
    }

    private static String text(Map<String, Object> row, String key) {
        return String.valueOf(row.get(key));
    }
}
