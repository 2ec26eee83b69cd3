package com.jalleza.shebaocr.contract.home;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;

/**
 * Splash screen: auto-login with the saved password and the config load, then the main screen.
 */
public interface SplashContract {

    interface SplashView extends BaseView {

        void onPasswordChecked();

        void onConfigLoaded();

        void navigateToMain();
    }

    interface SplashPresenter extends Presenter<SplashView> {

        void start();

        void login(String password);
    }
}
