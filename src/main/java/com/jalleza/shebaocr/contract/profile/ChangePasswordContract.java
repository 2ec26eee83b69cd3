/*
 * Declares sending an SMS code and changing the password with it. The view is told when the change
 * succeeds.
 */
package com.jalleza.shebaocr.contract.profile;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;

/**
 * Password change with an SMS code and its resend countdown.
 */
public interface ChangePasswordContract {

    interface ChangePasswordView extends BaseView {

        /**
         * Takes both the enabled state and the label, so one call can show a countdown or restore
         * the button.
         */
        void setSendButton(boolean enabled, String text);

        void onPasswordChanged();
    }

    interface ChangePasswordPresenter extends Presenter<ChangePasswordView> {

        void sendSms(String tel, String sendKey);

        void changePassword(String pwd, String tel, String smsCode);
    }
}
