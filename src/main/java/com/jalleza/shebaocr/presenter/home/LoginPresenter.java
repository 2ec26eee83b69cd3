package com.jalleza.shebaocr.presenter.home;

import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.component.RxBus;
import com.jalleza.shebaocr.contract.home.SplashContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.ConfigBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.util.PrefsUtil;
import com.jalleza.shebaocr.util.RxSchedulers;
import com.jalleza.shebaocr.util.UserUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<SplashContract.SplashView> implements SplashContract.SplashPresenter {
    private static final int INTERVAL_MS = 1000;
    private DataRepository model;

    @Inject
    public LoginPresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void start() {
        startCountdown();
        // The config load is the splash's second step; the screen leaves once it and the login
        // have both reported back.
        subscribe(false, model.fetchConfig("Information/getConfig"), new HttpObserver<ConfigBean>(view, "Information/getConfig") {
            @Override
            public void onNext(ConfigBean configBean) {
                super.onNext(configBean);
                view.onConfigLoaded();
            }
        });
    }

    @Override
    public void login(String password) {
        // Loading is shown before the request, and success does not call super.onNext, so hiding
        // it relies on other observer callbacks.
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        // The phone number is read from saved user info, not passed in; it may be absent if
        // nothing was stored.
        params.put("tel", PrefsUtil.getString("file_user_info", "user_info_phone_number"));
        params.put("password", password);
        subscribe(false, model.requestOperationWithParams("user/loginIn", params), new HttpObserver<Object>(view, "user/loginIn") {
            @Override
            public void onNext(Object o) {
                // Cached user data is cleared, then event 1 is posted, which EventPresenter maps
                // to view.refresh().
                UserUtil.clear();
                RxBus.getDefault().post(1);
                view.onPasswordChecked();
            }

            @Override
            public void onError(int errCode, Object errMsg) {
                // A failed login ends the saved-password step too.
                super.onError(errCode, errMsg);
                view.onPasswordChecked();
            }
        });
    }

    // Refreshes the view once a second
    private void startCountdown() {
        // Emits about every INTERVAL_MS (1000 ms) until the disposable is cleared; each tick only
        // asks the view to leave, which it does once both steps have reported back.
        addDisposable(false, Observable.interval(INTERVAL_MS, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.defaultTransformer())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        onTick(tick);
                    }

                    public void onTick(Long tick) {
                        view.navigateToMain();
                    }
                }));
    }
}
