package lmsm.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app shell: the workbench menu, keep-alive and the app's own updates. */
class ShellApi {
    ShellApi(StubServer server) {
        server.on("app/navigation/index", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("modules", server.state.get("modules"));
            return StubServer.ok(data);
        });
        server.on("app/navigation/keepAlive", call -> StubServer.ok(null));
        server.on("app/navigation/getAppVersion", call -> {
            Map<String, Object> app = server.find("apps", "appName", call.param("appName"));
            if (app == null) {
                return StubServer.fail("未找到应用");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version", app.get("version"));
            data.put("docId", app.get("docId"));
            return StubServer.ok(data);
        });
        server.on("app/navigation/downloadApp", call -> {
            Map<String, Object> app = server.find("apps", "docId", call.param("docId"));
            if (app == null) {
                return StubServer.fail("未找到安装包");
            }
            byte[] apk = String.valueOf(app.get("content")).getBytes(StandardCharsets.UTF_8);
            call.headers.put("md5", AuthApi.md5(new String(apk, StandardCharsets.UTF_8)));
            call.headers.put("content-disposition", "attachment; filename=lmsm_" + app.get("version") + ".apk");
            return apk;
        });
    }
}
