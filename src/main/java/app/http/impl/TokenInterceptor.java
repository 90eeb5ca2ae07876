/*
 * Before each call proceeds, reads the stored cookies for the request's url() value and takes value()
 * from the first cookie whose name() equals "lambo-sso-key". It passes that value under the name
 * "token" to the rebuilt request.
 */
package app.http.impl;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Cookie;
import okhttp3.Interceptor;

/**
 * 令牌拦截器
 */
public class TokenInterceptor implements Interceptor {

    public Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request original = chain.request();

        CookieStore cookieStore = new CookieStore(context);
        List<Cookie> cookies = cookieStore.getCookies(original.url());
        // With no stored cookies or no match, the empty default is still passed on.
        String token = "";
        if (cookies != null && cookies.size() > 0) {
            for (Cookie cookie : cookies) {
                if ("lambo-sso-key".equals(cookie.name())) {
                    token = cookie.value();
                    break;
                }
            }
        }

        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.header("token", token);

        return chain.proceed(requestBuilder.build());
    }
}
