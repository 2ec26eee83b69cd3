package com.jalleza.shebaocr.contract.user;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;

/**
 * Forgotten password, first step: the phone must be registered.
 */
public interface RegisterCheckContract {

    interface RegisterCheckView extends BaseView {

        void navigateToRegSms();
    }

    interface RegisterCheckPresenter extends Presenter<RegisterCheckView> {

        void checkPhoneRegistered(String phoneNumber);
    }
}
