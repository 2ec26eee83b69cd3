package com.jalleza.shebaocr.contract.user;

import com.jalleza.shebaocr.base.BaseView;

/**
 * Registration, first step: the phone must not be registered yet.
 */
public interface RegisterContract {

    interface View extends BaseView {

        void onPhoneChecked();

        void openWebPage(String url);
    }

    interface Presenter extends com.jalleza.shebaocr.base.Presenter<View> {

        void checkPhoneRegistered(String phoneNumber);

        void loadRegLink();
    }
}
