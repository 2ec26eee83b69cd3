package com.jalleza.shebaocr.http;

import java.util.Map;

/**
 * Prepares a request's parameters for encryption and writes them as JSON.
 */
final class RequestCodec {

    private RequestCodec() {
    }

    /**
     * The map to send: the parameters as they are, "opact" included.
     */
    static Map<String, Object> prepareParams(Map<String, Object> params) {
        return params;
    }

    static String toJson(Object object) {
        return HttpUtil.toJson(object);
    }
}
