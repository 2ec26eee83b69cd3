package com.jalleza.shebaocr.util;

import android.text.TextUtils;

/**
 * Input rules of the login and register screens. Each check shows its own toast when it fails, so
 * the callers only return.
 */
public class ValidateUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return false;
        }
        if (!phone.matches("^1\\d{10}$")) {
            ToastUtil.show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码");
            return false;
        }
        if (!password.matches("^[A-Za-z0-9]{6,16}$")) {
            ToastUtil.show("密码为6-16位字母或数字");
            return false;
        }
        return true;
    }
}
