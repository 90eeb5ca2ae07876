package app.navigation;

import com.caldanor.iscp.lmsm.navigation.bean.AppDownloadUrlList;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.http.HttpHelper;

import java.util.Map;

/**
 * Encapsulates navigation-related HTTP calls through the HTTP helper.
 */
public class NavigationApi {
    /**
     * Calls the keep-alive endpoint.
     */
    public BaseResult keepAlive() {
        return HttpHelper.getProcessor().getRaw("lmsm-opt-server/app/navigation/keepAlive",
                BaseResult.class);
    }

    /**
     * Returns the application version metadata.
     */
    public AppDownloadUrlList getAppVersion() {
        return HttpHelper.getProcessor().getRaw(
                "lmsm-opt-server/app/navigation/getAppVersion?appName=01",
                AppDownloadUrlList.class);
    }

    /**
     * Records login app info on the backend.
     */
    public BaseResult recordLoginAppInfo(Map<String, Object> params) {
        return HttpHelper.getProcessor().post("lmsm-opt-server/app/user/recordLoginAppInfo",
                params, BaseResult.class);
    }
}
