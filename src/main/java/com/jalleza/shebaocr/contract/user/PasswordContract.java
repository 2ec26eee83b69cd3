package com.jalleza.shebaocr.contract.user;

import com.jalleza.shebaocr.base.BaseView;

/**
 * Sets the password after registration, or a new one after the SMS check.
 */
public interface PasswordContract {

    interface View extends BaseView {

        void onNextSuccess();
    }

    interface Presenter extends com.jalleza.shebaocr.base.Presenter<View> {

        void setPassword(String password);

        void changePassword(String password, String phoneNum, String smsCode);
    }
}
