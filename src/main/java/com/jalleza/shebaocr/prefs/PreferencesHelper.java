/*
 * Contract for the stored device IMEI, the user profile, and the saved account name with its
 * password hash.
 */
package com.jalleza.shebaocr.prefs;

import com.jalleza.shebaocr.model.bean.UserIndexBean;

public interface PreferencesHelper {

    String getImei();

    void saveUserInfo(UserIndexBean user);

    void saveAccount(String account, String pwd);

    String getHashPwd();

    void setImei(String imei);
}
