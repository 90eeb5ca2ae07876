package lmsm.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sign-in and the user's own data. The app sends a password as MD5 applied three times to what
 * was typed; the seeded users hold the typed password, and a change stores what the app sends.
 */
class AuthApi {
    private static final String[] PROFILE = {"userName", "comId", "comName", "distCtId", "distCtName", "dlvmanId",
            "dlvmanName", "driverId", "driverName", "deliverId", "deliverName", "deptId", "deptName"};

    AuthApi(StubServer server) {
        server.onOpen("sso/login", call -> {
            Map<String, Object> user = server.find("users", "userId", call.param("username"));
            if (user == null || !sentForm(user).equals(call.param("password"))) {
                return StubServer.fail("用户名或密码错误");
            }
            call.setSession(server.newSession(call.param("username")));
            return StubServer.reply(1, "登录成功", null);
        });
        server.on("app/user/getuserinfo", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String field : PROFILE) {
                data.put(field, call.user.get(field));
            }
            data.put("dictList", server.state.get("dictList"));
            data.put("termParamList", server.state.get("termParamList"));
            return StubServer.ok(data);
        });
        server.on("app/user/recordLoginAppInfo", call -> {
            if (call.param("userId").isEmpty()) {
                return StubServer.fail("用户不能为空");
            }
            server.table("loginRecords").add(new LinkedHashMap<>(call.params));
            return StubServer.ok(null);
        });
        server.on("app/user/getPwdRule", call -> StubServer.ok(server.state.get("pwdRule")));
        server.on("app/user/changepassword", call -> {
            if (!call.param("userId").equals(call.user.get("userId"))) {
                return StubServer.fail("只能修改本人密码");
            }
            if (!md5(sentForm(call.user)).equals(call.param("oldPwd"))) {
                return StubServer.fail("原密码错误");
            }
            if (call.param("newPwd").isEmpty()) {
                return StubServer.fail("新密码不能为空");
            }
            call.user.put("sentPassword", call.param("newPwd"));
            return StubServer.reply(1, "密码修改成功", null);
        });
    }

    /** The password as the app sends it at sign-in. */
    static String sentForm(Map<String, Object> user) {
        Object sent = user.get("sentPassword");
        return sent != null ? sent.toString() : md5(md5(md5(String.valueOf(user.get("password")))));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
