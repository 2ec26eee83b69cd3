package com.jalleza.shebaocr.http.response;

/**
 * The envelope of every reply: code (ResponseCode.CODE_SUCCESS on success), message and data.
 */
public class InsuranceHttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
