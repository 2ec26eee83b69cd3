/*
 * Backs the user-center screen with three server calls that share one DataRepository: loading the
 * profile from "user/UserCenter", logging out through "user/logOut", and checking "other/update"
 * for an app update. Each request is registered through BasePresenter.subscribe with an
 * HttpObserver tagged by its endpoint. Each success runs HttpObserver.onNext before the matching
 * view method, so the base handling always precedes the view update.
 */
package com.jalleza.shebaocr.presenter.home;

import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.home.UserCenterContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.AppUpdateBean;
import com.jalleza.shebaocr.model.bean.UserCenterBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;

import javax.inject.Inject;

public class UserCenterPresenter extends BasePresenter<UserCenterContract.UserCenterView>
        implements UserCenterContract.UserCenterPresenter {

    private DataRepository model;

    @Inject
    public UserCenterPresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void loadUserCenter() {
        // The endpoint string is given twice: once to build the request and once to tag the
        // observer. Both must be changed together.
        subscribe(model.fetchUserCenter("user/UserCenter"), new HttpObserver<UserCenterBean>(view, "user/UserCenter") {
            @Override
            public void onNext(UserCenterBean userCenter) {
                onUserCenterLoaded(userCenter);
            }

            public void onUserCenterLoaded(UserCenterBean userCenter) {
                // Calling super first keeps HttpObserver's default success handling ahead of
                // showUserInfo.
                super.onNext(userCenter);
                view.showUserInfo(userCenter);
            }
        });
    }

    @Override
    public void logOut() {
        // The response body is ignored; only a successful emission triggers view.onLogout().
        subscribe(model.requestOperation("user/logOut"), new HttpObserver<Object>(view, "user/logOut") {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                view.onLogout();
            }
        });
    }

    @Override
    public void checkUpdate() {
        // Mirrors HomePresenter.checkUpdate, but calls subscribe without the leading false
        // argument.
        subscribe(model.fetchAppUpdate("other/update"), new HttpObserver<AppUpdateBean>(view, "other/update") {
            @Override
            public void onNext(AppUpdateBean updateBean) {
                handleUpdate(updateBean);
            }

            public void handleUpdate(AppUpdateBean updateBean) {
                // The base onNext runs before showAppUpdate, as in the other handlers here.
                super.onNext(updateBean);
                view.showAppUpdate(updateBean);
            }
        });
    }
}
