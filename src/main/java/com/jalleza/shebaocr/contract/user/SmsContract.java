/*
 * Declares SMS sending with a resend countdown, registration, code checking and a help-link load.
 * Each is matched by a view call that updates the send button, reports a verified code or opens a
 * page.
 */
package com.jalleza.shebaocr.contract.user;

import com.jalleza.shebaocr.base.BaseView;

/**
 * SMS code: sending with its resend countdown, registering, checking the code.
 */
public interface SmsContract {

    interface View extends BaseView {

        void updateSendView(boolean enable, String text);

        void onCodeVerified();

        void openWebPage(String url);
    }

    interface Presenter extends com.jalleza.shebaocr.base.Presenter<View> {

        void sendSms(String phoneNum, String sendKey);

        void register(String phoneNum, String smsCode);

        void checkSmsCode(String phoneNum, String smsCode);

        void loadNoSmsLink();
    }
}
