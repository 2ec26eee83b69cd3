/*
 * Personal-center data parsed by Gson from a server reply. The SerializedName annotations map the
 * snake_case keys head_img, is_pwd and red_dot onto the camelCase fields, while nickname keeps its
 * own name.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 当前类注释: 个人中心实体类
 */

public class UserCenterBean implements Serializable {

    @SerializedName("head_img")
    private String headImg;
    private String nickname;
    @SerializedName("is_pwd")
    private int isPwd; //是否设置了密码
    @SerializedName("red_dot")
    private int redDot; //未读消息数

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIsPwd() {
        return isPwd;
    }

    public int getRedDot() {
        return redDot;
    }
}
