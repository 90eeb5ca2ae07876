/*
 * The web pages the app opens in its browser screen (the workbench's http entries and the
 * collaboration pages named by the terminal parameters threeCooper*Url), served under /dlv/web/
 * from the files in stubs/server/web. The pages are open to anyone: the browser sends no token.
 */
package lmsm.server;

import java.io.File;
import java.nio.file.Files;

public class WebPageApi {
    static final String PATH = "/dlv/web/";

    public WebPageApi(StubServer server) {
        File folder = new File(new File(System.getProperty("stub.seed", "stubs/server/seed.json")).getParentFile(), "web");
        File[] pages = folder.listFiles();
        if (pages == null) {
            return;
        }
        for (File page : pages) {
            server.onOpen(PATH + page.getName(), call -> {
                call.headers.put("Content-Type", (page.getName().endsWith(".js")
                        ? "application/javascript" : "text/html") + ";charset=UTF-8");
                return Files.readAllBytes(page.toPath());
            });
        }
    }
}
