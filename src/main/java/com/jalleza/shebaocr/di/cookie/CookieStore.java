/*
 * Cookies kept per host, in memory and in the SharedPreferences file "cookie_store": one entry per
 * host holding its cookies as a Base64 string of serialized SerializableOkHttpCookies, read back
 * when the store is built.
 */
package com.jalleza.shebaocr.di.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * add, get and removeAll are synchronized on this instance, so only one of them touches the map
 * and the preferences at a time.
 */
public class CookieStore {
    private final SharedPreferences prefs;
    /**
     * host -> (cookie name -> cookie)
     */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    @SuppressWarnings("unchecked")
    public CookieStore(Context context) {
        prefs = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
        // Each entry's key is a host and its value the Base64 text that add writes for that host.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            try {
                byte[] bytes = Base64.decode((String) entry.getValue(), Base64.NO_WRAP);
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
                for (SerializableOkHttpCookies item : (List<SerializableOkHttpCookies>) in.readObject()) {
                    // Entries are keyed by name, so a later duplicate name in a stored list
                    // overwrites the earlier one. Cookies that expired while stored are still
                    // loaded here; get filters them out.
                    hostCookies.put(item.getCookies().name(), item.getCookies());
                }
            } catch (IOException | ClassNotFoundException e) {
                // On a read or class error the host is still put in the map below, with whatever
                // cookies were read before the failure.
                e.printStackTrace();
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    /**
     * An expired cookie removes the one of the same name, as a server does to delete it.
     */
    public synchronized void add(HttpUrl url, Cookie cookie) {
        // Cookies are filed under the exact request host, whatever their domain attribute. A
        // cookie received from host A is therefore only returned for requests to host A.
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        // OkHttp gives session cookies a far-future expiresAt, so they are kept and persisted like
        // any other cookie.
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            hostCookies.put(cookie.name(), cookie);
        } else {
            hostCookies.remove(cookie.name());
        }
        // The host's whole cookie set is written again on every add, including after a removal. A
        // host emptied this way is saved as an empty list rather than deleted.
        ArrayList<SerializableOkHttpCookies> items = new ArrayList<>();
        for (Cookie item : hostCookies.values()) {
            items.add(new SerializableOkHttpCookies(item));
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(items);
            out.close();
            // apply writes in the background, but the map is already updated, so get sees the
            // change at once.
            prefs.edit().putString(url.host(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The unexpired cookies of the url's host that match it.
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            for (Cookie cookie : hostCookies.values()) {
                // Expiry is checked again at read time because expired entries are never pruned
                // from the map. Cookie.matches checks domain, path and the secure flag against the
                // url.
                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    public synchronized void removeAll() {
        cookies.clear();
        // Memory and file are both emptied, so cookies are gone for this and later processes.
        prefs.edit().clear().apply();
    }
}
