/*
 * Declares the about page's single load request and the view call that takes an AboutBean.
 */
package com.jalleza.shebaocr.contract.profile;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.model.bean.AboutBean;

/**
 * About page.
 */
public interface AboutContract {

    interface AboutView extends BaseView {

        void showAbout(AboutBean about);
    }

    interface AboutPresenter extends Presenter<AboutView> {

        void loadAbout();
    }
}
