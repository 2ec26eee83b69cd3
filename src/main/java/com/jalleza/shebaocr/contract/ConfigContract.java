/*
 * Declares the service tab's presenter requests, loadServices by page and loadConfig, and the view
 * calls showService and showConfig. Its ServiceBean is the top-level model.bean type, not
 * IndexBean.ServiceBean.
 */
package com.jalleza.shebaocr.contract;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.model.bean.ConfigBean;
import com.jalleza.shebaocr.model.bean.ServiceBean;

/**
 * Service tab: the question list by page and the hotline config.
 */
public interface ConfigContract {

    interface ConfigView extends BaseView {

        void showService(ServiceBean bean);

        void showConfig(ConfigBean bean);
    }

    interface ConfigPresenter extends Presenter<ConfigView> {

        void loadServices(int page);

        void loadConfig();
    }
}
