/*
 * Declares the calculator's city-base load and premium computation, with the view calls that take
 * a CityBaseBean and a PremiumBean.
 */
package com.jalleza.shebaocr.contract.calculator;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.model.bean.CityBaseBean;
import com.jalleza.shebaocr.model.bean.PremiumBean;

/**
 * Social insurance and housing fund calculator.
 */
public interface CalculatorContract {

    interface CalInsuranceView extends BaseView {

        void showCityInfo(CityBaseBean cityBase);

        void showPremiumResult(PremiumBean premium);
    }

    interface CalculatorPresenterContract extends Presenter<CalInsuranceView> {

        void loadCityBase(String cityId);

        /**
         * All four arguments are strings, so this contract itself enforces no numeric format or
         * range on the amounts.
         */
        void loadPremium(String cityId, String subId, String sbMoney, String gjjMoney);
    }
}
