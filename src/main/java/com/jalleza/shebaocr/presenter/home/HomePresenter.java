/*
 * Runs two start-up jobs for the home screen: filling in the device IMEI and asking the server for
 * an app update. checkImei replaces the repository's IMEI only when it is null or empty, and saves
 * the new value to both the repository and the "file_common" preferences. checkUpdate sends each
 * update result to the view.
 */
package com.jalleza.shebaocr.presenter.home;

import android.text.TextUtils;

import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.home.MainContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.AppUpdateBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.util.AppUtils;
import com.jalleza.shebaocr.util.PrefsUtil;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {
    private DataRepository model;

    @Inject
    public HomePresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void checkImei() {
        String imei = model.getImei();
        if (TextUtils.isEmpty(imei)) {
            imei = AppUtils.getDeviceImei(App.getInstance());
            model.setImei(imei);
            PrefsUtil.put("file_common", "imei", imei);
        }
    }

    @Override
    public void checkUpdate() {
        subscribe(false, model.fetchAppUpdate("other/update"), new HttpObserver<AppUpdateBean>(view, "other/update") {
            @Override
            public void onNext(AppUpdateBean updateBean) {
                handleUpdate(updateBean);
            }

            public void handleUpdate(AppUpdateBean updateBean) {
                // HttpObserver's own onNext handling runs first, before the view shows the update.
                super.onNext(updateBean);
                view.showAppUpdate(updateBean);
            }
        });
    }
}
