package com.dalsalor.common.okhttp.cookie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookies live only in memory for the jar's lifetime. Both methods synchronize on the jar.
 */
public final class MemoryCookieJar implements CookieJar {
    private final List<Cookie> cookies = new ArrayList<>();

    @Override public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Appends every cookie; cookies with the same name are not merged.
        this.cookies.addAll(cookies);
    }

    @Override public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
