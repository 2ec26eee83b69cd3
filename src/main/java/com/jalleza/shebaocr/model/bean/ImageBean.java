/*
 * Gson result of an image upload, giving the uploaded image's address in two forms: one to submit
 * and one to display.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 当前类注释: 上传图片结果实体类
 */

public class ImageBean implements Serializable {

    private String src; //服务器路径, 作为 img_path 提交
    @SerializedName("full_src")
    private String fullSrc; //显示用的完整地址

    public String getSrc() {
        return src;
    }

    public String getFullSrc() {
        return fullSrc;
    }
}
