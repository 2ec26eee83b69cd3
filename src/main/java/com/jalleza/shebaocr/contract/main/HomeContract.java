package com.jalleza.shebaocr.contract.main;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.model.bean.IndexBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Home tab: the permissions for the location and the home page of a city.
 */
public interface HomeContract {

    interface HomeView extends BaseView {

        void showIndex(IndexBean dataBean);

        void startLocation();
    }

    interface HomePresenterContract extends Presenter<HomeView> {

        void requestPermissions(RxPermissions rxPermissions);

        void loadHomeIndex(String cityId);

        void detach();
    }
}
