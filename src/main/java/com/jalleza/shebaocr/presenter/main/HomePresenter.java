/*
 * Home screen presenter with two jobs: asking for runtime permissions before location starts, and
 * loading the home index data. The permission result arrives through an RxPermissions subscription
 * registered with addDisposable, and only a full grant calls the view's startLocation. The index
 * request goes through subscribe with an HttpObserver, which runs its own onNext before showIndex.
 */
package com.jalleza.shebaocr.presenter.main;

import android.Manifest;
import android.text.TextUtils;

import com.jalleza.shebaocr.app.ApiPaths;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.main.HomeContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.IndexBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeContract.HomeView>
        implements HomeContract.HomePresenterContract {
    private DataRepository model;

    @Inject
    public HomePresenter(DataRepository repository) {
        model = repository;
    }

    @Override
    public void requestPermissions(RxPermissions rxPermissions) {
        // All five permissions, including storage and phone state, must be granted before
        // startLocation runs, even though only the first two concern location. The subscription is
        // handed to the base class together with the false flag, whose meaning lies in
        // addDisposable.
        addDisposable(
                false,
                rxPermissions
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                handlePermission(granted);
                            }

                            public void handlePermission(Boolean value) throws Exception {
                                // Only a true result, meaning all the requested permissions were
                                // granted, moves on to startLocation; any other result shows
                                // a message and the view is not called.
                                if (value) {
                                    HomePresenter.this.view.startLocation();
                                } else {
                                    ToastUtil.show("\u8bf7\u5141\u8bb8\u5b9a\u4f4d\u6240\u9700\u8981\u7684\u6743\u9650");
                                }
                            }
                        }));
    }

    @Override
    public void loadHomeIndex(String cityId) {
        // TextUtils.isEmpty covers both null and "", so in either case city_id is left out and the
        // request goes with an empty map; for example cityId "" yields {} while "12" yields
        // {city_id=12}.
        final Map<String, Object> indexParams = new HashMap<>();
        if (!TextUtils.isEmpty(cityId))
            indexParams.put("city_id", cityId);

        subscribe(model.fetchIndex(ApiPaths.HOME_INDEX_PATH, indexParams),
                new HttpObserver<IndexBean>(view, ApiPaths.HOME_INDEX_PATH) {
                    @Override
                    public void onNext(IndexBean value) {
                        handleIndex(value);
                    }

                    public void handleIndex(IndexBean bean) {
                        super.onNext(bean);
                        HomePresenter.this.view.showIndex(bean);
                    }
                });
    }

    /**
     * Overrides detach with an empty body and no super call, so whatever BasePresenter.detach does
     * is not run for this presenter.
     */
    @Override
    public void detach() {
    }
}
