/*
 * Result codes for the code field of decoded responses. Only CODE_SUCCESS keeps the data field
 * when responses are parsed.
 */
package com.jalleza.shebaocr.http;

public interface ResponseCode {
    /**
     * 请求成功
     */
    int CODE_SUCCESS = 1000;

    int CODE_1001 = 1001;

    int CODE_1099 = 1099;

    int CODE_1098 = 1098;

    int CODE_1002 = 1002;

}
