package lmsm.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The delivery man's task list: the notes of a day, the download of one note for the device, and
 * its state (is_download "0" waiting, "1" on a device, "2" finished) as the device reports it.
 */
class TaskListApi {
    private static final String[] TASK_FIELDS = {"dist_num", "dist_date", "rut_name", "car_license", "dist_cust_sum",
            "qty_bar", "amt_sum", "dlvman_name", "driver_name", "is_download", "status", "lec_cust_sum", "lec_qty_bar",
            "lec_amt_sum"};
    private static final String[] DIST_INFO_FIELDS = {"dist_num", "rut_id", "rut_name", "dist_date", "driver_id",
            "driver_name", "car_id", "car_license", "qty_whole_sum", "qty_single_sum", "qty_bar", "amt_sum",
            "dist_ct_card", "whse_card", "dist_cust_sum", "pack_sum", "lec_amt_sum", "lec_cust_sum", "lec_qty_bar"};

    private final StubServer server;

    TaskListApi(StubServer server) {
        this.server = server;
        server.on("app/dlv/taskList/list", call -> {
            String date = day(call.param("distDateSearch"));
            if (date == null) {
                return StubServer.fail("配送日期格式不正确");
            }
            // The screen sends its finished filter in this field: "true" lists finished notes.
            boolean finished = "true".equals(call.param("ignoreDlvmanId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> task : server.table("distTasks")) {
                if (date.equals(task.get("dist_date")) && mine(call, task)
                        && finished == "2".equals(task.get("is_download"))) {
                    rows.add(StubServer.pick(task, TASK_FIELDS));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", rows);
            data.put("total", rows.size());
            return StubServer.ok(data);
        });
        server.on("app/dlv/taskList/downloadTask", call -> {
            Map<String, Object> task = task(call);
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            if ("2".equals(task.get("is_download"))) {
                return StubServer.fail("配送单已完成，不能下载");
            }
            Map<String, Object> data = download(server, task, DIST_INFO_FIELDS);
            String distNum = (String) task.get("dist_num");
            data.put("custShopList", CustDetailApi.shopList(server, server.rows("distLines", "dist_num", distNum)));
            return StubServer.ok(data);
        });
        server.on("app/dlv/taskList/updateDownloadTask", call -> {
            Map<String, Object> task = task(call);
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            if ("2".equals(task.get("is_download"))) {
                return StubServer.fail("配送单已完成");
            }
            task.put("is_download", "1");
            task.put("download_lon", call.param("longitude"));
            task.put("download_lat", call.param("latitude"));
            return StubServer.ok(null);
        });
        server.on("app/dlv/taskList/updateCancelTask", call -> {
            Map<String, Object> task = task(call);
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            if ("2".equals(task.get("is_download"))) {
                return StubServer.fail("配送单已完成，不能撤销");
            }
            task.put("is_download", "0");
            return StubServer.ok(null);
        });
        server.on("app/dlv/taskList/updateFinishTask", call -> {
            Map<String, Object> task = task(call);
            if (task == null) {
                return StubServer.fail("配送单不存在");
            }
            if (!"1".equals(task.get("is_download"))) {
                return StubServer.fail("配送单未下载，不能结束");
            }
            task.put("is_download", "2");
            task.put("status", "05");
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("ref_id", task.get("dist_num"));
            log.put("ref_type", "1");
            log.put("operation_type", "missionFinish");
            log.put("operation_time", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
            log.put("operate_mode", "0");
            log.put("longitude", call.param("longitude"));
            log.put("latitude", call.param("latitude"));
            server.table("distRecordLogs").add(log);
            return StubServer.ok(null);
        });
    }

    /** The note named by distNumSearch, if it belongs to the signed-in delivery man. */
    private Map<String, Object> task(StubServer.Call call) {
        Map<String, Object> task = server.find("distTasks", "dist_num", call.param("distNumSearch"));
        return task != null && mine(call, task) ? task : null;
    }

    private static boolean mine(StubServer.Call call, Map<String, Object> task) {
        return String.valueOf(call.user.get("dlvmanId")).equals(task.get("dlvman_id"));
    }


    /** A downloaded note: its header fields, lines, items, logs, points, handovers and gifts. */
    static Map<String, Object> download(StubServer server, Map<String, Object> task, String[] infoFields) {
        String distNum = (String) task.get("dist_num");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("distInfo", StubServer.pick(task, infoFields));
        data.put("custInfoList", server.rows("distLines", "dist_num", distNum));
        data.put("itemInfoList", server.rows("distItems", "dist_num", distNum));
        data.put("operateInfoList", server.rows("distRecordLogs", "ref_id", distNum));
        data.put("distPointList", server.table("distPoints"));
        data.put("distHandoverRecordList", server.rows("distHandoverRecords", "out_dist_num", distNum));
        data.put("promocoList", server.rows("promocos", "dist_num", distNum));
        return data;
    }

    /** yyyy-M-d or yyyy-MM-dd (the screen sends both) as yyyyMMdd; null when it is no date. */
    static String day(String text) {
        String[] parts = text.split("-");
        if (parts.length != 3) {
            return null;
        }
        try {
            return String.format("%04d%02d%02d", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
