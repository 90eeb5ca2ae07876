/*
 * Stand-in for the app's back end (the city gateway's lmsm-opt-server), for the host runs: a JDK
 * HttpServer on 127.0.0.1 serving /dlv/lmsm-opt-server/... with the {code, message, data}
 * envelope. State lives in memory, seeded from stubs/server/seed.json; each feature's endpoints
 * are in a class of their own that registers them here. Beside it runs the mail server the app
 * sends its reports to: GreenMail (a served package) taking SMTP on 127.0.0.1 at the port of the
 * app's setting mail.smtp.port (default 3025); the mail it received is in {@link #mail}.
 */
package lmsm.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.icegreen.greenmail.store.FolderException;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    /** One endpoint: reads the call and returns the reply envelope, or a file's bytes. */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** A request as the endpoints see it: parameters from query and form, and the signed-in user. */
    public static class Call {
        public final Map<String, String> params;
        public final Map<String, Object> user;
        /** Headers for the reply. */
        public final Map<String, String> headers = new HashMap<>();

        Call(Map<String, String> params, Map<String, Object> user) {
            this.params = params;
            this.user = user;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** Sets the sign-in cookie on the reply. */
        public void setSession(String token) {
            headers.put("Set-Cookie", "lambo-sso-key=" + token + "; Path=/");
        }
    }

    public static final String PREFIX = "/dlv/lmsm-opt-server/";
    static final ObjectMapper JSON = new ObjectMapper();
    private static StubServer running;

    public final int port;
    /** The mail server; reset() empties its mailboxes. */
    public final GreenMail mail = new GreenMail(new ServerSetup(
            Integer.getInteger("mail.smtp.port", 3025), "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The endpoints as the feature classes register them; reset() puts back any a test replaced. */
    private final Map<String, Endpoint> registered = new HashMap<>();
    private final Map<String, Endpoint> open = new HashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The seeded data, changed by the endpoints. */
    public Map<String, Object> state;

    private StubServer(int port) throws IOException {
        this.port = port;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        new AuthApi(this);
        new ShellApi(this);
        new TelbevoApi(this);
        new WebPageApi(this);
        new TaskListApi(this);
        new AdjustApi(this);
        new DispatchApi(this);
        new CustSearchApi(this);
        new CollectionApi(this);
        new DataRecordApi(this);
        new CarCheckApi(this);
        new SecondDeliveryApi(this);
        new MemosApi(this);
        new GateApi(this);
        new CustListApi(this);
        new DriverNaviApi(this);
        new DriverApi(this);
        new CustDetailApi(this);
        registered.putAll(endpoints);
        http.start();
        mail.start();
    }

    /** The server of this run, started on the port of the setting stub.port (default 18888). */
    public static synchronized StubServer get() throws IOException {
        if (running == null) {
            running = new StubServer(Integer.getInteger("stub.port", 18888));
        }
        return running;
    }

    /** Back to the seeded state and the registered endpoints, with nobody signed in. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() throws IOException {
        state = JSON.readValue(new File(System.getProperty("stub.seed", "stubs/server/seed.json")), Map.class);
        endpoints.putAll(registered);
        sessions.clear();
        try {
            mail.purgeEmailFromAllMailboxes();
        } catch (FolderException e) {
            throw new IOException(e);
        }
    }

    /** Registers an endpoint that needs a signed-in user. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Registers an endpoint open to anyone. */
    public void onOpen(String path, Endpoint endpoint) {
        open.put(path, endpoint);
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) state.get(name);
    }

    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of a table whose key holds the value. */
    public List<Map<String, Object>> rows(String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value.equals(row.get(key))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The given fields of a row, in that order. */
    public static Map<String, Object> pick(Map<String, Object> row, String[] fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String field : fields) {
            out.put(field, row.get(field));
        }
        return out;
    }

    public String newSession(String userId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        return token;
    }

    public static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("message", message);
        out.put("data", data);
        return out;
    }

    public static Map<String, Object> ok(Object data) {
        return reply(1, "操作成功", data);
    }

    public static Map<String, Object> fail(String message) {
        return reply(0, message, null);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object reply;
        Call call = null;
        try {
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            try (InputStream in = exchange.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
            }
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
            Endpoint endpoint = open.get(name);
            Map<String, Object> user = null;
            if (endpoint == null) {
                endpoint = endpoints.get(name);
                String userId = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
                user = userId == null ? null : find("users", "userId", userId);
            }
            call = new Call(params, user);
            synchronized (this) {
                if (endpoint == null) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                reply = user == null && !open.containsKey(name)
                        ? reply(10106, "当前会话已超时，请退出重新登录", null) : endpoint.handle(call);
            }
        } catch (Exception e) {
            reply = reply(0, "服务器错误: " + e, null);
        }
        byte[] body = reply instanceof byte[] ? (byte[]) reply : JSON.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[]
                ? "application/octet-stream" : "application/json;charset=UTF-8");
        if (call != null) {
            call.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
