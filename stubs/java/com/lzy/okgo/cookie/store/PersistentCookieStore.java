// Stand-in for OkGo 2.x com.lzy.okgo.cookie.store.PersistentCookieStore: cookies kept in SharedPreferences,
// served to okhttp3 as its CookieJar. Needs OkGo.init first.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Acts as okhttp3's CookieJar itself, whereas OkGo 2.x's PersistentCookieStore implements OkGo's
 * own CookieStore and reaches okhttp3 through CookieJarImpl.
 */
public class PersistentCookieStore implements CookieJar {

    private final SharedPreferences prefs;
    /** Host to its cookies, keyed by name, domain and path. */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore() {
        prefs = OkGo.getContext().getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String host = entry.getKey();
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            if (url == null || !(entry.getValue() instanceof String)) continue;
            Map<String, Cookie> map = new LinkedHashMap<>();
            for (String line : ((String) entry.getValue()).split("\n")) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) map.put(key(cookie), cookie);
            }
            cookies.put(host, map);
        }
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> map = cookies.get(url.host());
        if (map == null) cookies.put(url.host(), map = new LinkedHashMap<>());
        long now = System.currentTimeMillis();
        for (Cookie cookie : list) {
            if (cookie.expiresAt() < now) {
                map.remove(key(cookie));
            } else {
                map.put(key(cookie), cookie);
            }
        }
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : map.values()) lines.add(cookie.toString());
        prefs.edit().putString(url.host(), TextUtils.join("\n", lines)).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map<String, Cookie> map : cookies.values()) {
            for (Iterator<Cookie> it = map.values().iterator(); it.hasNext(); ) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
