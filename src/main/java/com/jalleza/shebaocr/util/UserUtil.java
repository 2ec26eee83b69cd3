package com.jalleza.shebaocr.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.http.HttpUtil;
import com.jalleza.shebaocr.model.bean.UserIndexBean;

/**
 * The logged-in user's profile in the "file_user_info" prefs, under the keys saveUserInfo writes;
 * the account (phone number and password hash) is saveAccount's and is left alone by clear.
 */
public class UserUtil {
    private static final String[] PROFILE_KEYS = {"open_id", "user_info_nickname", "user_info_uid_str",
            "user_info_header_url", "user_info_bank_status", "user_info_has_pay_pwd",
            "user_info_is_activity", "user_info_activity_image"};

    /**
     * Saves the user that a login or a registration answered with.
     */
    public static void update(Object data) {
        App.getInstance().getComponent().getDataManager()
                .saveUserInfo(HttpUtil.fromJson(HttpUtil.toJson(data), UserIndexBean.class));
    }

    public static void clear() {
        SharedPreferences.Editor editor = App.getInstance().getSharedPreferences("file_user_info", Context.MODE_PRIVATE).edit();
        for (String key : PROFILE_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }
}
