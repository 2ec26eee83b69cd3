package com.jalleza.shebaocr.contract.home;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.model.bean.AppUpdateBean;

/**
 * Main screen: stores the device IMEI and checks for an app update.
 */
public interface MainContract {

    interface MainView extends BaseView {

        void showAppUpdate(AppUpdateBean updateBean);
    }

    interface MainPresenter extends Presenter<MainView> {

        void checkImei();

        void checkUpdate();
    }
}
