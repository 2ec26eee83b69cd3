package com.jalleza.shebaocr.util;

import android.util.Log;

/**
 * Debug log lines; requests and responses go under the tag "in_http".
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        log("in_http", msg);
    }

    public static void logRequest(String msg) {
        log("in_http", msg);
    }

    public static void logResponse(String msg) {
        log("in_http", msg);
    }
}
