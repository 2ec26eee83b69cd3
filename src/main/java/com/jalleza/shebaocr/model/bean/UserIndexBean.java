/*
 * Logged-in user's data, filled by Gson from a server reply and only read through getters, since
 * the class has no setters. Because it is Serializable, a whole instance can be put in an Intent
 * or Bundle.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 当前类注释: 登录用户信息实体类
 */

public class UserIndexBean implements Serializable {

    /**
     * Each annotated field takes the snake_case key named in its annotation.
     */
    @SerializedName("open_id")
    private String openId;
    private String nickname;
    private String uid;
    private String tel;
    /**
     * This field has no annotation, so the JSON key must be exactly headimg, unlike head_img in
     * UserCenterBean.
     */
    private String headimg;
    @SerializedName("bank_status")
    private int bankStatus;
    @SerializedName("pay_pwd")
    private String payPwd;
    @SerializedName("is_activity")
    private int isActivity;
    @SerializedName("activity_image")
    private String activityImage;

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getTel() {
        return tel;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getBankStatus() {
        return bankStatus;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public String getActivityImage() {
        return activityImage;
    }
}
