/*
 * Gson-mapped system message: title, content and the time as sent.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 当前类注释: 系统消息实体类
 */

public class NoticeBean implements Serializable {

    private String title;
    private String content;
    /**
     * A string from s_time; not parsed into a date.
     */
    @SerializedName("s_time")
    private String sTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSTime() {
        return sTime;
    }
}
