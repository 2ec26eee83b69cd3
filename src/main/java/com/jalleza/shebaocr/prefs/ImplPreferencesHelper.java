package com.jalleza.shebaocr.prefs;

import android.text.TextUtils;

import com.jalleza.shebaocr.model.bean.UserIndexBean;
import com.jalleza.shebaocr.util.PrefsUtil;

import javax.inject.Inject;

/**
 * Stores device and user values as key/value pairs in two preference files, "file_common" and
 * "file_user_info".
 */
public class ImplPreferencesHelper implements PreferencesHelper {

    @Inject
    public ImplPreferencesHelper() {
    }

    @Override
    public String getImei() {
        // Returns an empty string, not null, when no IMEI has been saved yet.
        return PrefsUtil.getString("file_common", "imei", "");
    }

    @Override
    public void setImei(String imei) {
        PrefsUtil.put("file_common", "imei", imei);
    }

    ///////////////////////////////////////////////////////////////////////////
    // // USER INFO METHODIS:
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public String getHashPwd() {
        // The key "hash_pwd" holds the password hash saved by saveAccount; the openId that
        // saveUserInfo writes has its own key, "open_id".
        return PrefsUtil.getString("file_user_info", "hash_pwd", "");
    }

    /**
     * Overwrites every user field each time, the pay-password flag included.
     */
    @Override
    public void saveUserInfo(UserIndexBean user) {
        PrefsUtil.put("file_user_info", "open_id", user.getOpenId());
        PrefsUtil.put("file_user_info", "user_info_nickname", user.getNickname());
        PrefsUtil.put("file_user_info", "user_info_uid_str", user.getUid());
        PrefsUtil.put("file_user_info", "user_info_phone_number", user.getTel());
        PrefsUtil.put("file_user_info", "user_info_header_url", user.getHeadimg());
        PrefsUtil.put("file_user_info", "user_info_bank_status", user.getBankStatus());
        // An empty or null pay password clears the flag an earlier user may have left.
        PrefsUtil.put("file_user_info", "user_info_has_pay_pwd", !TextUtils.isEmpty(user.getPayPwd()));
        PrefsUtil.put("file_user_info", "user_info_is_activity", user.getIsActivity());
        PrefsUtil.put("file_user_info", "user_info_activity_image", user.getActivityImage());
    }

    /**
     * Shares the phone number key with saveUserInfo, so the later of the two calls decides it.
     */
    @Override
    public void saveAccount(String account, String pwd) {
        PrefsUtil.put("file_user_info", "user_info_phone_number", account);
        PrefsUtil.put("file_user_info", "hash_pwd", pwd);
    }
}
