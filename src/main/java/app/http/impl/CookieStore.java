/*
 * save stores a cookie's text under the key host|name, so a newer cookie with the same name for
 * that host replaces the older one. load scans every key carrying the host's prefix and parses
 * each entry back against the URL. getCookies returns the same list as load.
 */
package app.http.impl;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in the "cookies" preferences, one entry per host and cookie name, so the sign-in
 * cookie survives a restart.
 */
public class CookieStore {
    private final SharedPreferences preferences;

    public CookieStore(Context context) {
        preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    public void save(HttpUrl url, Cookie cookie) {
        preferences.edit().putString(url.host() + "|" + cookie.name(), cookie.toString()).apply();
    }

    public List<Cookie> load(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(url.host() + "|")) {
                Cookie cookie = Cookie.parse(url, preferences.getString(key, ""));
                // Entries that no longer parse or whose expiry has passed are skipped, but they
                // stay in the preferences.
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }

    public List<Cookie> getCookies(HttpUrl url) {
        return load(url);
    }
}
