/*
 * Loads the list of customer cases from USER_CASE_PATH and passes it straight to the view; unlike
 * the other presenters here, the observer's element type is a List of IndexBean.UserCaseBean
 * rather than a single bean.
 */
package com.jalleza.shebaocr.presenter.home;

import com.jalleza.shebaocr.app.ApiPaths;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.home.UserCaseContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.IndexBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;

import java.util.List;

import javax.inject.Inject;

public class UserCasePresenter extends BasePresenter<UserCaseContract.UserCaseViewContract>
        implements UserCaseContract.UserCasePresenterContract {
    private DataRepository model;

    @Inject
    public UserCasePresenter(DataRepository repository) {
        model = repository;
    }

    @Override
    public void loadUserCases() {
        subscribe(
                model.fetchUserCases(ApiPaths.USER_CASE_PATH),
                new HttpObserver<List<IndexBean.UserCaseBean>>(view, ApiPaths.USER_CASE_PATH) {
                    @Override
                    public void onNext(List<IndexBean.UserCaseBean> value) {
                        handleUserCases(value);
                    }

                    // The list reaches showUserCases as received, with no filtering or copying,
                    // and only after super.onNext has run; an empty list is passed on like any
                    // other.
                    public void handleUserCases(List<IndexBean.UserCaseBean> list) {
                        super.onNext(list);
                        UserCasePresenter.this.view.showUserCases(list);
                    }
                });
    }
}
