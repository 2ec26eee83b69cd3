/*
 * OkHttp CookieJar backed by a CookieStore. Cookies from each response are added to the store one
 * at a time with the response URL, and loadForRequest returns whatever the store yields for the
 * request URL.
 */
package com.jalleza.shebaocr.di.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManager implements CookieJar {

    private CookieStore cookieStore;

    public CookieManager(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty cookie list leaves the store untouched.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }

    public void clear(){
        cookieStore.removeAll();
    }
}
