/*
 * Sends GET and form-encoded POST requests through one static OkHttpClient that doGet and doPost
 * build lazily through initClient, with a cookie jar, CachedDns, TokenInterceptor,
 * NetworkCheckInterceptor, a logging interceptor and NetConfig timeouts. doGet and doPost follow
 * the same steps: prefix relative URLs with the base URL, attach a tag, run the call on the
 * calling thread, log the result, check it with NetErrorMapper, fold failures into a JSON object
 * with code and message, call reLogin on code 10106, then return the text or a Jackson-mapped
 * object. The interface methods are thin wrappers that pick GET or POST, the tag, and whether
 * parameters are logged. setDefaultHeaders writes login fields into the "reLogin" preferences, and
 * reLogin later sends them back as a POST.
 */
package app.http.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.iscp.lmsm.toolslib.net.okhttp.NetWorkException;

import app.http.HttpProcessor;
import app.http.TransferListener;
import app.log.AppLogger;
import app.mobile.core.module.toolkit.base.AppConfig;
import app.mobile.core.module.toolkit.base.OnlineSettings;
import app.mobile.core.module.toolkit.context.AppContextHolder;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Every instance shares the static httpClient, so the instance whose initClient builds it supplies
 * the context that the cookie jar and TokenInterceptor use for all later requests.
 */
public class OkHttpProcessor implements HttpProcessor {
    /**
     * The cookie jar reads this field on every request, so reassigning it on the instance that
     * built the client changes where cookies are stored and loaded.
     */
    public Context context;
    /**
     * Stays null until initClient first builds it, and is then reused by every instance; cancel
     * skips work while it is null.
     */
    public static OkHttpClient httpClient;


    public OkHttpProcessor(Context context) {
        this.context = context;
    }

    private static String encodeQueryValue(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * For each call in httpClient.dispatcher().runningCalls(), compares call.request().tag() with tag and cancels every match,
     * logging its URL; a tag that no call carries cancels nothing.
     */
    @Override
    public void cancel(String tag) {
        if (httpClient == null) {
            return;
        }
        OkHttpClient okHttpClient = httpClient;
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (call.request().tag().equals(tag)) {
                AppLogger.logWarn("OkHttpProcessor", "主动取消请求 :: TAG = " + tag + "|URL = " + call.request().url().toString());
                call.cancel();
            }
        }
    }

    @Override
    public <V, T> T get2(String url, Map<String, V> params, Class<T> clazzType) {
        // Passes a null tag, so doGet sets its own tag and the request can't be cancelled by a tag
        // the caller knows.
        return doGet(url, params, null, clazzType);
    }

    /**
     * Returns at once; the response is handled later on the callback, which streams it into
     * filePath and reports to listener.
     */
    @Override
    public void upload(String url, String filePath, TransferListener listener) {
        if (url.indexOf("http://") != 0 && url.indexOf("https://") != 0) {
            url = NetConfig.getInstance().getBaseUrl() + url;
        }
        AppLogger.logInfo("OkHttpProcessor", "【POST】 Request :: URL -> " + url);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        // Like doGet and doPost, this path builds httpClient through initClient on first use.
        if (httpClient == null) {
            initClient();
        }
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLogger.logWarn("OkHttpProcessor", "downloadFileProgress onFailure " + e);
                Map<String, Object> map = new HashMap<>();
                map.put("code", 999);
                map.put("msg", e.getMessage());
                listener.onError(JSON.toJSONString(map));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                AppLogger.logInfo("OkHttpProcessor", "安装包请求返回");
                String md5 = response.header("md5");
                listener.onStart(md5);
                Map<String, Object> result = new HashMap<>();
                // Any code other than 1 ends the callback here, before a file is opened, so
                // filePath is left as it was.
                NetWorkException netException = NetErrorMapper.fromResponse(response);
                if (netException.getCode() != 1) {
                    result.put("code", netException.getCode());
                    result.put("message", netException.getMessage());
                    listener.onError(netException.getMessage());
                    response.close();
                    return;
                }
                AppLogger.logInfo("OkHttpProcessor", "安装包开始下载");
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    // total is only used as the divisor for the percentage; if it is 0 the float
                    // division gives Infinity and the int cast clamps the percentage to
                    // Integer.MAX_VALUE.
                    final long total = response.body().contentLength();
                    is = response.body().byteStream();
                    // The file name is taken from after "=" in the second ";" segment, e.g.
                    // "attachment; filename=app.apk" gives "app.apk"; a missing header or missing
                    // segment leaves it null, and the name is only logged because the
                    // bytes go to filePath.
                    String descriptionStr = response.headers().get("content-disposition");
                    String[] split = descriptionStr == null ? new String[0] : descriptionStr.split(";");
                    String fileName = split.length > 1 ? split[1].substring(split[1].indexOf('=') + 1) : null;
                    AppLogger.logInfo("OkHttpProcessor", "fileName:" + fileName);
                    File file = new File(filePath);
                    // Parent directories are not created, so a missing directory makes this throw
                    // into the catch below.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // Reads in 4096-byte chunks and reports after each one, e.g. 2048 of 8192
                    // bytes gives (int)(2048 / 8192 × 100) = 25.
                    while ((len = is.read(buf)) > 0) {
                        sum += len;
                        fos.write(buf, 0, len);
                        final long finalSum = sum;
                        listener.onProgress((int) (finalSum * 1.0f / total * 100), finalSum, total);
                    }
                    // The completion JSON with code 1 is only sent after the whole stream has been
                    // written and flushed.
                    fos.flush();
                    result.put("code", 1);
                    result.put("msg", "下载完成");
                    listener.onComplete(JSON.toJSONString(result));
                } catch (Exception e) {
                    AppLogger.logWarn("OkHttpProcessor", "下载失败 -> " + e);
                    listener.onError(e.getMessage());
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public <V, T> T postJson(String url, Map<String, V> params, String tag, Class<T> clazzType) {
        // Passes isLog false, so parameters are kept out of the log; doPost still sends them
        // form-encoded, not as a JSON body.
        return doPost(url, params, tag, clazzType, false);
    }

    @Override
    public <T> T getRaw(String url, Class<T> clazzType) {
        // No query parameters and no tag; a String clazzType returns the raw text.
        return doGet(url, null, null, clazzType);
    }

    @Override
    public <V, T> T post(String url, Map<String, V> params, Class<T> clazzType) {
        // Form POST with parameters logged and a tag that doPost sets itself.
        return postForm(url, params, null, clazzType);
    }

    @Override
    public void setDefaultHeaders(String loginURL, Map<String, String> headers) {
        // Mode 0 is Context.MODE_PRIVATE; keys already stored there but absent from headers stay,
        // because the editor is never cleared.
        SharedPreferences.Editor edit = AppContextHolder.getInstance().getContext().getSharedPreferences("reLogin", 0).edit();
        Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            edit.putString(next.getKey(), next.getValue());
        }
        // loginURL goes into the same preferences, so reLogin sends it back as a form field too.
        edit.putString("loginURL", loginURL);
        // apply writes to disk asynchronously, while the in-memory values are visible to reLogin
        // at once.
        edit.apply();
    }

    @Override
    public <T> T getWithToken(String url, String tag, Class<T> clazzType) {
        // The caller's tag is put on the request, so cancel(tag) can stop it while it runs.
        return doGet(url, null, tag, clazzType);
    }

    @Override
    public <T> T getSimple(String url, Class<T> clazzType) {
        // Despite the name, this sends a POST with an empty form body.
        return postForm(url, null, null, clazzType);
    }


    @Override
    public <V, T> T postForm(String url, Map<String, V> params, String tag, Class<T> clazzType) {
        // isLog true puts the parameters (without "file_str") into the log line.
        return doPost(url, params, tag, clazzType, true);
    }

    /**
     * The call's execute() returns the Response directly, so this blocks the calling thread; transport
     * and checker failures come back as JSON text rather than thrown exceptions.
     */
    public <V, T> T doGet(String url, Map<String, V> params, String tag, Class<T> clazzType) {
        if (url.indexOf("http://") != 0 && url.indexOf("https://") != 0) {
            url = NetConfig.getInstance().getBaseUrl() + url;
        }
        // A tag passed to StrUtil.isBlankIfStr and accepted there is replaced with IdUtil.fastSimpleUUID(), so every logged
        // request line carries some tag.
        if (StrUtil.isBlankIfStr(tag)) {
            tag = IdUtil.fastSimpleUUID();
        }

        // Builds the query by string joining with URL-encoded values, in the map's iteration
        // order; e.g. "list?x=1" with {p=2} becomes "list?x=1&p=2", and "list" becomes "list?p=2".
        StringBuilder sb = new StringBuilder();
        if (params != null && !params.isEmpty()) {
            if (!url.contains("?")) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            for (Map.Entry<String, V> entry : params.entrySet()) {
                sb.append(entry.getKey())
                        .append("=")
                        .append(encodeQueryValue(entry.getValue()))
                        .append("&");
            }
            // Drops the trailing "&" left by the loop; it runs only when at least one entry was
            // appended.
            sb.deleteCharAt(sb.length() - 1);
        }
        url += sb.toString();
        AppLogger.logInfo("OkHttpProcessor", "【GET 】 Request :: URL -> " + url + " | tag -> " + tag);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag(tag);

        Request request = builder.build();
        String responses = "";
        // One mapper serves both the error JSON and the final mapping to clazzType.
        ObjectMapper objectMapper = new ObjectMapper();
        // Lazy build on first use; initClient itself refuses a second build.
        if (httpClient == null) {
            initClient();
        }
        try {
            long startTime = System.currentTimeMillis();
            Response response = httpClient.newCall(request).execute();
            responses = response.body().string();
            long endTime = System.currentTimeMillis();
            long usedTime = endTime - startTime;
            // Long bodies are cut for the log only: substring(0, 2999) logs 2999 characters, and
            // the full text is still returned.
            if (responses.length() < 3000) {
                AppLogger.logInfo("OkHttpProcessor", "【GET 】Used-> " + usedTime + "ms : Response " + tag + " ->" + response.code() + ":" + responses);
            } else {
                AppLogger.logInfo("OkHttpProcessor", "【GET 】Used-> " + usedTime + "ms : Response over 3000 " + tag + "->" + response.code() + ":" + responses.substring(0, 2999));

            }
            // Any code other than 1 replaces the body with {"code","message"} from the checker, so
            // callers see the same shape as for thrown network errors.
            NetWorkException netException = NetErrorMapper.fromResponse(response);
            if (netException.getCode() != 1) {
                AppLogger.logInfo("OkHttpProcessor", "【GET 】 Response " + tag + "-> NetWorkException：" + netException);
                Map<String, Object> result = new HashMap<>();
                result.put("code", netException.getCode());
                result.put("message", netException.getMessage());
                try {
                    responses = objectMapper.writeValueAsString(result);
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            } else {
                //   登录超时，需要重新登录
                try {
                    // The "code" value from JSONUtil.parseObj(responses) is compared only when the body
                    // is a JSON object; other bodies are kept, and a malformed object is caught below
                    // and becomes code 999.
                    if (responses.trim().startsWith("{") && Integer.valueOf(10106).equals(JSONUtil.parseObj(responses).get("code"))) {
                        responses = "{ \"code\": 10106, \"message\": \"10106 : 当前会话已超时，请退出重新登录\"}";
                        // reLogin runs a nested blocking POST before this returns, and the caller
                        // still receives the fixed 10106 body, not the login result.
                        reLogin();
                    }
                } catch (Exception e) {
                    AppLogger.logException("HttpCallback", tag + " Json转换错误", e);
                    responses = "{ \"code\": 999, \"message\": \"类型转换错误\"}";
                }
            }
        } catch (NetWorkException e) {
            AppLogger.logWarn("OkHttpProcessor", "【GET 】 error " + tag + " " + e);
            Map<String, Object> result = new HashMap<>();
            result.put("code", e.getCode());
            result.put("message", e.getMessage());
            try {
                responses = objectMapper.writeValueAsString(result);
            } catch (JsonProcessingException e1) {
                AppLogger.logWarn("OkHttpProcessor", "【GET 】 error " + tag + " " + e);
            }
        } catch (IOException e) {
            AppLogger.logWarn("OkHttpProcessor", "【GET 】 error " + tag + " " + e);
            Map<String, Object> result = new HashMap<>();
            result.put("code", 999);
            result.put("message", e.getMessage());
            try {
                responses = objectMapper.writeValueAsString(result);
            } catch (JsonProcessingException e1) {
                AppLogger.logWarn("OkHttpProcessor", "【GET 】 error " + tag + " " + e);
            }
        }
        T result = null;
        // For String the text, including any error JSON built above, is returned without being
        // parsed.
        if (clazzType.equals(String.class)) {
            return (T) responses;
        } else {
            try {
                // Unknown JSON fields are ignored; if mapping still fails, the method returns
                // null, whereas doPost falls back to an error object.
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                result = (T) objectMapper.readValue(responses, clazzType);
            } catch (JsonProcessingException e) {
                AppLogger.logWarn("OkHttpProcessor", e.getMessage());
            }
            return result;
        }
    }

    /**
     * Builds the shared client at most once; later calls only log and return this, so settings
     * read here, such as debugMode and the timeouts, apply for the client's whole life.
     */
    public OkHttpProcessor initClient() {


        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // debugMode picks BODY-level logging, otherwise NONE, and the level is fixed once the
        // client exists.
        if (AppConfig.debugMode) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        AppLogger.logWarn("OkHttpProcessor", "init =>" + httpClient);
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                    // Every cookie's name() is checked; if any contains "lambo-sso-key",
                    // every cookie in the list is saved, otherwise none are.
                    boolean hasSessionKey = false;
                    for (Cookie cookie : list) {
                        if (cookie.name().contains("lambo-sso-key")) {
                            hasSessionKey = true;
                        }
                    }
                    if (hasSessionKey) {
                        CookieStore mCookieStore = new CookieStore(context);
                        for (Cookie cookie : list) {
                            mCookieStore.save(url, cookie);
                        }
                    }

                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    // A new CookieStore is created for each request, and a null load becomes an
                    // empty list so the request goes out without cookies.
                    CookieStore mCookieStore = new CookieStore(context);
                    List<Cookie> cookies = mCookieStore.load(url);
                    if (cookies == null) {
                        return new ArrayList<Cookie>();
                    }
                    return cookies;
                }
            });

            builder.dns(new CachedDns());

            // TokenInterceptor and NetworkCheckInterceptor are added through builder.addInterceptor in this
            // order, and the logging interceptor through builder.addNetworkInterceptor.
            builder.addInterceptor(new TokenInterceptor(context));
            builder.addInterceptor(new NetworkCheckInterceptor());
            builder.addNetworkInterceptor(httpLoggingInterceptor);

            // NetConfig's connect, read and write timeouts are read once here, in seconds;
            // changing NetConfig later does not change the built client.
            builder.connectTimeout(NetConfig.getInstance().getConnectTimeout(), TimeUnit.SECONDS);
            builder.readTimeout(NetConfig.getInstance().getReadTimeout(), TimeUnit.SECONDS);
            builder.writeTimeout(NetConfig.getInstance().getWriteTimeout(), TimeUnit.SECONDS);
            httpClient = builder.build();
        } else {
            Log.e("OkHttpProcessor", "OkHttp can init only once");
        }

        return this;
    }

    /**
     * Blocks the calling thread like doGet; params become form fields, and isLog only decides
     * whether they appear in the log.
     */
    public <V, T> T doPost(String url, Map<String, V> params, String tag, Class<T> clazzType, boolean isLog) {
        if (url.indexOf("http://") != 0 && url.indexOf("https://") != 0) {
            url = NetConfig.getInstance().getBaseUrl() + url;
        }

        if (StrUtil.isBlankIfStr(tag)) {
            tag = IdUtil.fastSimpleUUID();
        }

        // requestParam is a copy used only for logging, with "file_str" removed; the form built
        // below still sends "file_str".
        Map<String, Object> requestParam = new HashMap<>();
        if (params != null && !params.isEmpty()) {

            requestParam.putAll(params);
            if (requestParam.get("file_str") != null) {
                requestParam.remove("file_str");
            }

        }
        if (isLog) {
            AppLogger.logInfo("OkHttpProcessor", "【POST】 Request :: URL -> " + url + " | tag -> " + tag + " | param -> " + requestParam);
        } else {
            AppLogger.logInfo("OkHttpProcessor", "【POST】 Request :: URL -> " + url + " | tag -> " + tag);

        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null && !params.isEmpty()) {
            Iterator<Map.Entry<String, V>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, V> next = iterator.next();
                // An entry is skipped when CharSequenceUtil.isNotBlank rejects its key or its value is null; other values
                // are sent by toString.
                if (!CharSequenceUtil.isNotBlank(next.getKey()) || next.getValue() == null) {
                    continue;
                }
                formBuilder.add(next.getKey(), next.getValue().toString());
            }
        }
        // With no usable entries the body is an empty form, and the request is still a POST.
        FormBody formBody = formBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.post(formBody);
        builder.url(url);
        builder.tag(tag);
        Request request = builder.build();
        String responses = "";
        if (httpClient == null) {
            initClient();
        }

        try {
            long startTime = System.currentTimeMillis();
            Response response = httpClient.newCall(request).execute();
            responses = response.body().string();
            // The "tracedId" header is only used in the log line, and is logged as null when
            // absent.
            String traceId = response.headers().get("tracedId");
            long endTime = System.currentTimeMillis();
            long usedTime = endTime - startTime;
            if (responses.length() < 3000) {
                AppLogger.logInfo("OkHttpProcessor", "【POST】Used-> " + usedTime + "ms : TracedId -> " + traceId + " :Response " + tag + "->" + response.code() + ":" + responses);
            } else {
                AppLogger.logInfo("OkHttpProcessor", "【POST】Used-> " + usedTime + "ms : TracedId -> " + traceId + " :Response over 3000 " + tag + "->" + response.code() + ":" + responses.substring(0, 2999));
            }
            // Same rule as doGet: any code other than 1 replaces the body with the checker's code
            // and message.
            NetWorkException netException = NetErrorMapper.fromResponse(response);
            if (netException.getCode() != 1) {

                AppLogger.logInfo("OkHttpProcessor", "【POST】 Response " + tag + " -> NetWorkException：" + netException);
                Map<String, Object> result = new HashMap<>();
                result.put("code", netException.getCode());
                result.put("message", netException.getMessage());
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    responses = objectMapper.writeValueAsString(result);
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            } else {
                //   登录超时，需要重新登录
                try {
                    // Same 10106 handling as doGet, including the nested blocking reLogin before
                    // returning, except for the reLogin request itself.
                    if (responses.trim().startsWith("{") && Integer.valueOf(10106).equals(JSONUtil.parseObj(responses).get("code"))) {
                        responses = "{ \"code\": 10106, \"message\": \"10106 : 当前会话已超时，请退出重新登录\"}";
                        if (!"reLogin".equals(tag)) {
                            reLogin();
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logException("OkHttpProcessor", "【POST】 Response HttpCallback " + tag + " Json转换错误", e);
                    responses = "{ \"code\": 999, \"message\": \"类型转换错误\"}";
                }
            }
        } catch (
                NetWorkException e) {
            AppLogger.logWarn("OkHttpProcessor", "【POST】 IOException " + tag + " -> " + e);
            Map<String, Object> result = new HashMap<>();
            result.put("code", e.getCode());
            result.put("message", e.getMessage());
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                responses = objectMapper.writeValueAsString(result);
            } catch (JsonProcessingException e1) {
                AppLogger.logWarn("OkHttpProcessor", "【POST】 Error JsonProcessingException1 " + tag + "-> " + e.getMessage());
            }

        } catch (
                IOException e) {
            AppLogger.logWarn("OkHttpProcessor", "【POST】 IOException " + tag + " -> " + e);
            Map<String, Object> result = new HashMap<>();
            result.put("code", 999);
            result.put("message", e.getMessage());
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                responses = objectMapper.writeValueAsString(result);
            } catch (JsonProcessingException e1) {
                AppLogger.logWarn("OkHttpProcessor", "【POST】 Error JsonProcessingException1 " + tag + "-> " + e.getMessage());
            }
        }

        // For String the text is returned unparsed, so this fallback never applies to it.
        if (clazzType.equals(String.class)) {
            return (T) responses;
        } else {
            T result = null;
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                result = (T) objectMapper.readValue(responses, clazzType);
            } catch (JsonProcessingException e) {
                AppLogger.logWarn("OkHttpProcessor", "【POST】 Error JsonProcessingException2 " + tag + "-> " + e.getMessage());

                // When the body can't be mapped, a {code 999, message} object is mapped instead,
                // so types with those fields get an error object rather than null.
                Map<String, Object> results = new HashMap<>();
                results.put("code", 999);
                results.put("message", "请求返回异常");

                try {
                    responses = objectMapper.writeValueAsString(results);
                } catch (JsonProcessingException e1) {
                    AppLogger.logWarn("OkHttpProcessor", "【POST】 Error JsonProcessingException3 " + tag + "-> " + e.getMessage());

                }
                AppLogger.logInfo("OkHttpProcessor", "【POST】 Error " + tag + " " + responses);
                try {
                    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    // If the fallback object also can't be mapped, result stays null.
                    result = (T) objectMapper.readValue(responses, clazzType);
                } catch (JsonProcessingException e1) {
                    AppLogger.logWarn("OkHttpProcessor", "【POST】 Error JsonProcessingException4 " + tag + "-> " + e1.getMessage());
                }

            }
            return result;
        }
    }

    /**
     * Does nothing unless OnlineSettings.isOnline(); otherwise it sends every stored "reLogin"
     * entry, loginURL included, as form fields to the stored login URL.
     */
    public final void reLogin() {

        if (OnlineSettings.isOnline()) {
            SharedPreferences reLogin = AppContextHolder.getInstance().getContext().getSharedPreferences("reLogin", 0);
            Map<String, ?> all = reLogin.getAll();

            Iterator<? extends Map.Entry<String, ?>> iterator = all.entrySet().iterator();
            Map<String, Object> postForm = new HashMap<>();
            String loginURL = "";
            while (iterator.hasNext()) {
                Map.Entry<String, ?> next = iterator.next();
                // loginURL is read again on every pass but is the same each time; with no stored
                // entries it stays "" and CharSequenceUtil.isNotBlank decides whether anything is sent.
                loginURL = reLogin.getString("loginURL", "");
                postForm.put(next.getKey(), reLogin.getString(next.getKey(), ""));
            }
            if (CharSequenceUtil.isNotBlank(loginURL)) {

                // Goes through postJson, so the stored fields are not logged; the response text is
                // only logged, and nothing is returned to the caller of reLogin.
                String res = postJson(loginURL, postForm, "reLogin", String.class);
                AppLogger.logInfo("OkHttpProcessor", "重新登录：" + res);

            }
        }
    }
}
