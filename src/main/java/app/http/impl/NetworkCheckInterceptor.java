/*
 * Guards each outgoing call. It fails with code 100 when NetworkUtils.isConnected() is false, and fails with
 * code 101 when a call with the same non-empty key from request.tag() is still pending. Otherwise it
 * proceeds and turns any exception into a NetErrorMapper result. All calls through this instance
 * share pendingRequests, and the finally block releases the key.
 */
package app.http.impl;

import com.blankj.utilcode.util.NetworkUtils;
import com.caldanor.iscp.lmsm.toolslib.net.okhttp.NetWorkException;

import app.log.AppLogger;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * 网络连接检查拦截器
 */
public class NetworkCheckInterceptor implements Interceptor {

    // 存储当前进行中的请求标识
    public final ConcurrentHashMap<String, Long> pendingRequests = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Interceptor.Chain chain) throws NetWorkException {
        if (!NetworkUtils.isConnected()) {
            AppLogger.logError("NetworkConnectionInter", "Exception:网络未连接"
                    + " |Request :: "
                    + chain.request().toString());
            throw new NetWorkException(100, "网络未连接");
        }

        // 从请求中提取唯一标识符
        Request request = chain.request();
        String requestId = (String) request.tag(); // 使用请求标签作为请求标识
        long startTime = System.currentTimeMillis();

        // 如果存在相同的请求
        if (requestId != null && !"".equals(requestId)) {
            if (pendingRequests.putIfAbsent(requestId, startTime) != null) {
                // This throw comes before the try, so the finally block does not run and the first
                // call's entry stays in the map.
                throw new NetWorkException(101, "请勿重复请求");
            }
        }

        try {
            // 执行请求
            return chain.proceed(request);
        } catch (Exception e) {
            AppLogger.logWarn("NetworkConnectionInter", "Exception:" + e.getMessage()
                    + "|Request :: URL->"
                    + chain.request().url().toString());
            throw NetErrorMapper.fromException(e);
        } finally {
            // 请求完成后移除标记（无论成功或失败）
            if (requestId != null && !"".equals(requestId)
                    && pendingRequests.containsKey(requestId)
                    && pendingRequests.containsValue(startTime)) {
                pendingRequests.remove(requestId);
            }
        }
    }
}
