/*
 * Drives the insurance calculator screen with two server calls, one for a city's base figures and
 * one for a premium result. Each builds a parameter map, subscribes the repository's observable
 * through the base class, and uses an HttpObserver tagged with the matching ApiPaths constant. On
 * success the observer first runs HttpObserver's own onNext, then hands the bean to the view.
 */
package com.jalleza.shebaocr.presenter.calculator;

import com.jalleza.shebaocr.app.ApiPaths;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.calculator.CalculatorContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.CityBaseBean;
import com.jalleza.shebaocr.model.bean.PremiumBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CalculatorPresenter extends BasePresenter<CalculatorContract.CalInsuranceView>
        implements CalculatorContract.CalculatorPresenterContract {
    private DataRepository model;

    @Inject
    public CalculatorPresenter(DataRepository repository) {
        model = repository;
    }

    @Override
    public void loadCityBase(String cityId) {
        // The map keys are the server's field names; a null cityId is still put in the map as a
        // null value, unlike HomePresenter, which leaves out an empty city.
        final Map<String, Object> cityBaseParam = new HashMap<>();
        cityBaseParam.put("city_id", cityId);
        subscribe(
                model.fetchCityBase(ApiPaths.CITY_BASE_PATH, cityBaseParam),
                new HttpObserver<CityBaseBean>(view, ApiPaths.CITY_BASE_PATH) {
                    @Override
                    public void onNext(CityBaseBean value) {
                        handleCityBase(value);
                    }

                    public void handleCityBase(CityBaseBean bean) {
                        super.onNext(bean);
                        CalculatorPresenter.this.view.showCityInfo(bean);
                    }
                });
    }

    @Override
    public void loadPremium(String cityId, String subId, String sbMoney, String gjjMoney) {
        final Map<String, Object> premiumParam = new HashMap<>();
        premiumParam.put("city_id", cityId);
        premiumParam.put("city_sub_code", subId);
        premiumParam.put("sb_money", sbMoney);
        premiumParam.put("gjj_money", gjjMoney);
        subscribe(
                model.fetchPremium(ApiPaths.PREMIUM_PATH, premiumParam),
                new HttpObserver<PremiumBean>(view, ApiPaths.PREMIUM_PATH) {
                    @Override
                    public void onNext(PremiumBean value) {
                        handlePremium(value);
                    }

                    public void handlePremium(PremiumBean bean) {
                        super.onNext(bean);
                        CalculatorPresenter.this.view.showPremiumResult(bean);
                    }
                });
    }
}
