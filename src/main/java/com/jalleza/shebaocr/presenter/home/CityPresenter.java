/*
 * Fetches the city list in one request with no parameters and pushes the result to the view, after
 * HttpObserver's own onNext has run.
 */
package com.jalleza.shebaocr.presenter.home;

import com.jalleza.shebaocr.app.ApiPaths;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.home.CityContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.CityBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;

import javax.inject.Inject;

public class CityPresenter extends BasePresenter<CityContract.CityViewContract>
        implements CityContract.CityPresenterContract {
    private DataRepository model;

    @Inject
    public CityPresenter(DataRepository repository) {
        model = repository;
    }

    @Override
    public void loadCities() {
        subscribe(
                model.fetchCity(ApiPaths.HOME_CITY_PATH),
                new HttpObserver<CityBean>(view, ApiPaths.HOME_CITY_PATH) {
                    @Override
                    public void onNext(CityBean value) {
                        handleCities(value);
                    }

                    // super.onNext runs first so the base observer's success handling happens
                    // before showCities; the view is read from the presenter field at delivery
                    // time, not the one captured when loadCities was called.
                    public void handleCities(CityBean bean) {
                        super.onNext(bean);
                        CityPresenter.this.view.showCities(bean);
                    }
                }
        );
    }
}
