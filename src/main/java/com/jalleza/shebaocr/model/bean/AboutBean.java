/*
 * Carries three strings parsed by Gson: the JSON keys com_name_img and log_img fill comNameImg and
 * logImg, and slogan binds by its own field name. Each field stays null when its key is absent.
 * Serializable lets the object pass through Java serialization.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @ClassName: AboutBean
 * @Description: 关于
 */

public class AboutBean implements Serializable {

    @SerializedName("com_name_img")
    private String comNameImg;
    @SerializedName("log_img")
    private String logImg;
    private String slogan;

    public String getLogImg() {
        return logImg;
    }

    public void setLogImg(String logImg) {
        this.logImg = logImg;
    }

    public String getComNameImg() {
        return comNameImg;
    }

    public void setComNameImg(String comNameImg) {
        this.comNameImg = comNameImg;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }
}
