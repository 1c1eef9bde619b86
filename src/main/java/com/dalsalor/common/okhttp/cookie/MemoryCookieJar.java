/*
 * Stores OkHttp cookies in a list held in memory, so they last only as long as the jar object.
 * Both methods are synchronized on the jar, so saves and loads from different calls do not
 * interleave.
 */
package com.dalsalor.common.okhttp.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class MemoryCookieJar implements CookieJar {
    private final List<Cookie> cookies = new ArrayList<>();

    @Override public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Each cookie replaces any stored cookie with the same name, domain and path; expired ones are not kept.
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            Iterator<Cookie> it = this.cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            // An incoming cookie that has already expired acts as a delete, because the loop above
            // removed the stored match.
            if (cookie.expiresAt() > now) {
                this.cookies.add(cookie);
            }
        }
    }

    @Override public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Removes expired cookies while it searches. Cookie.matches applies the domain, path and
        // secure rules for the URL.
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() <= now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
