/*
 * Declares the city picker's single load request and the view call that takes the whole CityBean.
 */
package com.jalleza.shebaocr.contract.home;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.model.bean.CityBean;

/**
 * City picker: the city list.
 */
public interface CityContract {

    interface CityViewContract extends BaseView {

        void showCities(CityBean cityBean);
    }

    interface CityPresenterContract extends Presenter<CityViewContract> {

        void loadCities();
    }
}
