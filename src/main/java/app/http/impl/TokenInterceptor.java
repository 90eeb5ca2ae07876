/*
 * Before each call proceeds, reads the stored cookies for the request's k() value and takes n()
 * from the first cookie whose i() equals "lambo-sso-key". It passes that value under the name
 * "token" to the rebuilt request.
 */
package app.http.impl;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import m.c0;
import m.e0;
import m.n_2;
import m.z;

/**
 * 令牌拦截器
 */
public class TokenInterceptor implements z {

    public Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public e0 a(z.a chain) throws IOException {

        c0 original = chain.n();

        CookieStore cookieStore = new CookieStore(context);
        List<n_2> cookies = cookieStore.getCookies(original.k());
        // With no stored cookies or no match, the empty default is still passed on.
        String token = "";
        if (cookies != null && cookies.size() > 0) {
            for (n_2 cookie : cookies) {
                if ("lambo-sso-key".equals(cookie.i())) {
                    token = cookie.n();
                    break;
                }
            }
        }

        c0.a requestBuilder = original.h();
        requestBuilder.b("token", token);

        return chain.a(requestBuilder.a());
    }
}
