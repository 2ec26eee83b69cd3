/*
 * Declares the mine tab's user-center load, logout and manual update check. Each is matched by a
 * view call: showUserInfo, onLogout and showAppUpdate with an AppUpdateBean.
 */
package com.jalleza.shebaocr.contract.home;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.model.bean.AppUpdateBean;
import com.jalleza.shebaocr.model.bean.UserCenterBean;

/**
 * Mine tab: the user center, log out and the manual update check.
 */
public interface UserCenterContract {

    interface UserCenterView extends BaseView {

        void showUserInfo(UserCenterBean bean);

        void onLogout();

        void showAppUpdate(AppUpdateBean updateBean);
    }

    interface UserCenterPresenter extends Presenter<UserCenterView> {

        void loadUserCenter();

        void logOut();

        void checkUpdate();
    }
}
