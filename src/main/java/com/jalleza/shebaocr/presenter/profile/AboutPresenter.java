/*
 * Loads the "about" screen content: loadAbout fetches "user/about" through the repository. On
 * success it passes the result first to HttpObserver's own onNext and then to the view's
 * showAbout.
 */
package com.jalleza.shebaocr.presenter.profile;

import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.profile.AboutContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.AboutBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;

import javax.inject.Inject;

public class AboutPresenter extends BasePresenter<AboutContract.AboutView> implements AboutContract.AboutPresenter {
    private DataRepository model;

    @Inject
    public AboutPresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void loadAbout() {
        subscribe(model.fetchAbout("user/about"), new HttpObserver<AboutBean>(view, "user/about") {
            @Override
            public void onNext(AboutBean about) {
                onAboutLoaded(about);
            }

            public void onAboutLoaded(AboutBean about) {
                // Keep the super call first so the base observer's handling runs before the view
                // renders.
                super.onNext(about);
                view.showAbout(about);
            }
        });
    }
}
