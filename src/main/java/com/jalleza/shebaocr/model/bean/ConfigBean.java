/*
 * Holds two configurable strings parsed by Gson: hotline under its own key and serviceTime under
 * service_time. Both remain null when the JSON lacks them.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 当前类注释: App可配置 配置类
 */

public class ConfigBean implements Serializable {

    private String hotline;
    @SerializedName("service_time")
    private String serviceTime;

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
