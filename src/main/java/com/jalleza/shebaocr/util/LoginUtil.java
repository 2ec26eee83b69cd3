package com.jalleza.shebaocr.util;

import android.app.Activity;
import android.text.TextUtils;

import com.jalleza.shebaocr.ui.login.LoginActivity;

/**
 * Login state. The user counts as logged in while an account is saved: the login and register
 * steps save its phone number and password hash (saveAccount), and the splash logs in with them.
 */
public class LoginUtil {

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(PrefsUtil.getString("file_user_info", "user_info_phone_number", ""));
    }

    /**
     * True when logged in; otherwise opens the login screen and returns false.
     */
    public static boolean checkLogin(Activity activity) {
        if (isLoggedIn()) {
            return true;
        }
        LoginActivity.start(activity);
        return false;
    }

    /**
     * Forgets the saved account, so the splash does not log in again.
     */
    public static void clearLogin() {
        PrefsUtil.put("file_user_info", "user_info_phone_number", "");
        PrefsUtil.put("file_user_info", "hash_pwd", "");
    }
}
