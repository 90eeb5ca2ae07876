/*
 * Turns failed network calls into NetWorkException values with a numeric code and a message.
 * fromResponse maps an object by the integer its code() returns, and fromException maps a thrown
 * exception by its type. Both are static and keep no state, so NetworkCheckInterceptor and other
 * callers can use them from any thread.
 */
package app.http.impl;

import com.caldanor.iscp.lmsm.toolslib.net.okhttp.NetWorkException;

import app.log.AppLogger;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;

/**
 * 网络错误映射器
 * <p>
 * 封装所有网络异常的映射规则和HTTP状态码映射逻辑。
 */
public class NetErrorMapper {

    /**
     * HTTP状态码映射
     *
     * @param response OkHttp响应对象
     * @return 映射后的网络异常对象
     */
    public static NetWorkException fromResponse(Response response) {
        switch (response.code()) {
            case 400: {
                return new NetWorkException(400, "400::服务器无法理解此请求");
            }
            case 401: {
                return new NetWorkException(401, "401::未授权或登录已失效");
            }
            case 404: {
                return new NetWorkException(404, "404::请求未找到");
            }
            case 405: {
                return new NetWorkException(405, "405::请求方法不一致");
            }
            case 406: {
                return new NetWorkException(406, "406::无法使用请求的内容响应");
            }

            case 500: {
                return new NetWorkException(500, "500::服务器内部错误");
            }
            case 501: {
                return new NetWorkException(501, "501::服务器不支持实现此请求所需的功能");
            }
            case 502: {
                return new NetWorkException(502, "502::您访问的请求暂时不可用");
            }
            case 503: {
                return new NetWorkException(503, "503::服务不可用");
            }
            case 504: {
                return new NetWorkException(504, "504::网关超时");
            }
            case 505: {
                return new NetWorkException(505, "505::不支持的http");
            }
            // Any other 4xx or 5xx value, such as 403, keeps its own code; values below 400, such
            // as 200, fall through to code 1 with the message 网络正常.
            default:
                if (response.code() >= 400) {
                    return new NetWorkException(response.code(), response.code() + "::" + response.message());
                }
                return new NetWorkException(1, "网络正常");
        }
    }

    /**
     * 网络异常映射
     *
     * @param e 请求过程中抛出的原始异常
     * @return 映射后的业务异常对象
     */
    public static NetWorkException fromException(Exception e) {
        int maxLines = e.getStackTrace().length;
        StringBuilder stringBuilder = new StringBuilder();
        // The class and message of the original exception are logged here, because the returned
        // object keeps only a code and text.
        AppLogger.logWarn("CatchException", "Exception -> "
                + e.getClass() + ":" + e.getMessage() + "\n" + stringBuilder);

        if (e instanceof SocketTimeoutException) {
            // 连接超时异常处理
            return new NetWorkException(601, "网络连接超时");
        }
        // ConnectException is a subclass of SocketException, so it is tested before the
        // SocketException branch; otherwise a refused connection would end as 609.
        if (e instanceof ConnectException) {
            // 服务器连接失败处理
            return new NetWorkException(602, "无法连接到服务器");
        }
        if (e instanceof UnknownHostException) {
            // 域名解析失败处理
            return new NetWorkException(603, "无法解析域名");
        }
        // A SocketException becomes 604 only when its message contains "Socket closed"; with a
        // null or other message it falls to 609, whose text is e.getMessage() and may be null.
        if (e instanceof SocketException) {
            String message = e.getMessage();
            if (message != null && message.contains("Socket closed")) {
                // 请求被取消异常
                return new NetWorkException(604, "请求被取消");
            }
        }
        // 未知异常处理
        return new NetWorkException(609, e.getMessage());
    }
}
