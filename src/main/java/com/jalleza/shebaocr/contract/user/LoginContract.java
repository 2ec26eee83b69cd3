/*
 * Declares login with phone and password. LoginView adds no methods beyond BaseView.
 */
package com.jalleza.shebaocr.contract.user;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;

/**
 * Login with phone and password.
 */
public interface LoginContract {

    interface LoginView extends BaseView {
    }

    interface LoginPresenter extends Presenter<LoginView> {

        void login(String phone, String password);
    }
}
