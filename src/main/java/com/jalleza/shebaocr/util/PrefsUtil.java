/*
 * Reads and writes single string, boolean and int values in private preference files named by the
 * caller, fetching the file from the application instance on every call.
 */
package com.jalleza.shebaocr.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalleza.shebaocr.app.App;

/**
 * Values kept in the app's SharedPreferences; the first argument names the preferences file.
 */
public class PrefsUtil {

    private static SharedPreferences prefs(String file) {
        return App.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key, String def) {
        return prefs(file).getString(key, def);
    }

    public static String getString(String file, String key) {
        // A missing key and a key saved as "" read the same, which is how clearLogin empties the
        // account.
        return getString(file, key, "");
    }

    public static void put(String file, String key, String value) {
        // apply updates memory at once and the disk later, so a read right after sees the new
        // value.
        prefs(file).edit().putString(key, value).apply();
    }

    public static void put(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static void put(String file, String key, int value) {
        prefs(file).edit().putInt(key, value).apply();
    }
}
