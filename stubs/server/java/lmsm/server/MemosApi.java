package lmsm.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Memos and the re-check questionnaire. Memos: a customer's records on a delivery note,
 * added and changed (only on the day they were written), and their photos, which travel through
 * the shared bill-file upload (bill type 90; other bill types are kept the same way). Re-check:
 * the questions of the distribution centre, whether a customer has answered, and the answers (a
 * new submission replaces the old one).
 */
class MemosApi {
    private static final String MEMOS_TYPE = "LDM_CUST_MEMOS_RECORD_MEMOS_TYPE";
    private final StubServer server;
    private int nextId = 1;

    MemosApi(StubServer server) {
        this.server = server;
        server.on("app/dlv/memos/getRecord", call -> {
            String distNum = call.param("dist_num");
            String custId = call.param("cust_id");
            if (distNum.isEmpty() || custId.isEmpty()) {
                return StubServer.fail("配送单号和零售户编号不能为空");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> record : server.table("memosRecords")) {
                if (distNum.equals(record.get("dist_num")) && custId.equals(record.get("cust_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>(record);
                    row.put("memos_type_name", typeName(String.valueOf(record.get("memos_type"))));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("crt_time"))).reversed());
            return StubServer.ok(rows);
        });
        server.on("app/dlv/memos/insertRecord", call -> {
            String distNum = call.param("dist_num");
            String custId = call.param("cust_id");
            Map<String, Object> line = null;
            for (Map<String, Object> row : server.table("distLines")) {
                if (distNum.equals(row.get("dist_num")) && custId.equals(row.get("cust_id"))
                        && (call.param("co_num").isEmpty() || call.param("co_num").equals(row.get("co_num")))) {
                    line = row;
                }
            }
            if (line == null) {
                return StubServer.fail("配送单" + distNum + "中没有零售户" + custId + "的订单" + call.param("co_num"));
            }
            String refused = checkContent(call);
            if (refused != null) {
                return StubServer.fail(refused);
            }
            Map<String, Object> record = new LinkedHashMap<>();
            String recordId = "MR" + now().substring(0, 8) + String.format("%04d", nextId++);
            record.put("record_id", recordId);
            record.put("dist_num", distNum);
            record.put("cust_id", custId);
            record.put("cust_name", line.get("cust_name"));
            record.put("co_num", call.param("co_num"));
            record.put("memos_type", call.param("memos_type"));
            record.put("memos_content", call.param("memos_content"));
            record.put("crt_time", now());
            record.put("crt_user", call.user.get("userId"));
            server.table("memosRecords").add(record);
            return StubServer.ok(recordId);
        });
        server.on("app/dlv/memos/updateRecord", call -> {
            Map<String, Object> record = server.find("memosRecords", "record_id", call.param("record_id"));
            if (record == null) {
                return StubServer.fail("备忘记录不存在");
            }
            if (!String.valueOf(record.get("crt_time")).startsWith(now().substring(0, 8))) {
                return StubServer.fail("只能修改当天的备忘记录");
            }
            String refused = checkContent(call);
            if (refused != null) {
                return StubServer.fail(refused);
            }
            if (!call.param("co_num").isEmpty()) {
                record.put("co_num", call.param("co_num"));
            }
            record.put("memos_type", call.param("memos_type"));
            record.put("memos_content", call.param("memos_content"));
            return StubServer.ok(null);
        });
        server.on("app/dlv/memos/getPhoto", call -> {
            if (call.param("bill_id").isEmpty()) {
                return StubServer.fail("单据编号不能为空");
            }
            List<Map<String, Object>> photos = new ArrayList<>();
            for (Map<String, Object> file : server.table("billFiles")) {
                if (call.param("bill_id").equals(file.get("bill_id")) && "90".equals(file.get("bill_type"))) {
                    Map<String, Object> photo = new LinkedHashMap<>();
                    photo.put("doc_id", file.get("doc_id"));
                    photo.put("base_str", file.get("base_str"));
                    photos.add(photo);
                }
            }
            return StubServer.ok(photos);
        });
        server.on("app/dlv/uploadfile/billfile", call -> {
            String billId = call.param("bill_id");
            if (billId.isEmpty() || call.param("bill_type").isEmpty()) {
                return StubServer.fail("单据编号和单据类型不能为空");
            }
            if ("90".equals(call.param("bill_type")) && server.find("memosRecords", "record_id", billId) == null) {
                return StubServer.fail("备忘记录" + billId + "不存在");
            }
            byte[] bytes;
            try {
                bytes = "1".equals(call.param("file_encodingtype")) ? hex(call.param("file_str"))
                        : Base64.getDecoder().decode(call.param("file_str"));
            } catch (IllegalArgumentException e) {
                return StubServer.fail("文件内容编码错误");
            }
            if (bytes.length == 0) {
                return StubServer.fail("文件内容为空");
            }
            Map<String, Object> file = new LinkedHashMap<>();
            String docId = "DOC" + now() + String.format("%04d", nextId++);
            file.put("doc_id", docId);
            file.put("bill_id", billId);
            file.put("bill_type", call.param("bill_type"));
            file.put("file_type", call.param("file_type"));
            file.put("file_name", call.param("file_name"));
            file.put("base_str", Base64.getEncoder().encodeToString(bytes));
            server.table("billFiles").add(file);
            return StubServer.ok(docId);
        });
        server.on("app/dlv/uploadfile/delBillByDocId", call -> {
            Map<String, Object> file = server.find("billFiles", "doc_id", call.param("docId"));
            if (file == null) {
                return StubServer.fail("文件不存在");
            }
            server.table("billFiles").remove(file);
            return StubServer.ok(null);
        });
        server.on("app/dlv/obderen/getOption", call -> {
            List<Map<String, Object>> options = options(call.param("distCtId"));
            if (options.isEmpty()) {
                return StubServer.fail("未维护检查项");
            }
            return StubServer.ok(options);
        });
        server.on("app/dlv/obderen/getCheck", call -> {
            if (call.param("custId").isEmpty()) {
                return StubServer.fail("零售户编号不能为空");
            }
            Map<String, Object> check = server.find("obderenChecks", "custId", call.param("custId"));
            return check == null ? StubServer.reply(0, "未填写", null) : StubServer.reply(1, "已填写", check.get("crtTime"));
        });
        server.on("app/dlv/obderen/submit", call -> {
            String custId = call.param("custId");
            if (custId.isEmpty()) {
                return StubServer.fail("零售户编号不能为空");
            }
            List<Map<String, Object>> options = options(call.param("distCtId"));
            if (options.isEmpty()) {
                return StubServer.fail("未维护检查项");
            }
            List<Map<String, Object>> answers;
            try {
                answers = StubServer.JSON.readValue(call.param("checkResultStr"), List.class);
            } catch (Exception e) {
                return StubServer.fail("检查结果格式错误");
            }
            if (answers.isEmpty()) {
                return StubServer.fail("请填写检查项");
            }
            Set<String> single = new HashSet<>();
            for (Map<String, Object> answer : answers) {
                Map<String, Object> option = null;
                for (Map<String, Object> candidate : options) {
                    if (String.valueOf(candidate.get("optionId")).equals(String.valueOf(answer.get("optionId")))) {
                        option = candidate;
                    }
                }
                if (option == null || !hasLine(option, String.valueOf(answer.get("optionValue")))) {
                    return StubServer.fail("检查项" + answer.get("optionId") + "的选项" + answer.get("optionValue") + "不存在");
                }
                if ("01".equals(option.get("optionType")) && !single.add(String.valueOf(option.get("optionId")))) {
                    return StubServer.fail(option.get("optionName") + "只能选择一项");
                }
            }
            server.table("obderenChecks").removeIf(check -> custId.equals(check.get("custId")));
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("custId", custId);
            check.put("distCtId", call.param("distCtId"));
            check.put("results", answers);
            check.put("crtUser", call.user.get("userId"));
            check.put("crtTime", now());
            server.table("obderenChecks").add(check);
            return StubServer.ok(null);
        });
    }

    /** Why a memo's type or text is refused, or null. */
    private String checkContent(StubServer.Call call) {
        if (typeName(call.param("memos_type")) == null) {
            return "备忘类型" + call.param("memos_type") + "不存在";
        }
        if (call.param("memos_content").trim().isEmpty()) {
            return "记录详情不能为空";
        }
        return null;
    }

    private String typeName(String key) {
        for (Map<String, Object> dict : server.table("dictList")) {
            if (MEMOS_TYPE.equals(dict.get("dictId")) && key.equals(dict.get("dictKey"))) {
                return (String) dict.get("dictValue");
            }
        }
        return null;
    }

    /** The centre's questions in their order. */
    private List<Map<String, Object>> options(String distCtId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> option : server.table("obderenOptions")) {
            if (distCtId.equals(option.get("distCtId"))) {
                out.add(option);
            }
        }
        out.sort(Comparator.comparing(option -> Integer.parseInt(String.valueOf(option.get("seq")))));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static boolean hasLine(Map<String, Object> option, String lineId) {
        for (Map<String, Object> line : (List<Map<String, Object>>) option.get("optionLine")) {
            if (lineId.equals(line.get("optionLineId"))) {
                return true;
            }
        }
        return false;
    }

    private static byte[] hex(String text) {
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("odd length");
        }
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
