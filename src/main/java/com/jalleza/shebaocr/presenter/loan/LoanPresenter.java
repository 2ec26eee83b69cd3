/*
 * Loads loan base data from LOAN_BASE_PATH with no request parameters and delivers it to the
 * view's onLoanDataLoaded.
 */
package com.jalleza.shebaocr.presenter.loan;

import com.jalleza.shebaocr.app.ApiPaths;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.loan.LoanContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.LoanBaseBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;

import javax.inject.Inject;

public class LoanPresenter extends BasePresenter<LoanContract.CalLoanView>
        implements LoanContract.LoanPresenterContract {
    private DataRepository model;

    @Inject
    public LoanPresenter(DataRepository repository) {
        model = repository;
    }

    @Override
    public void loadLoanBase() {
        // The endpoint constant is passed twice, once to build the request and once to tag the
        // observer, so both uses must stay the same.
        subscribe(
                model.fetchLoanBase(ApiPaths.LOAN_BASE_PATH),
                new HttpObserver<LoanBaseBean>(view, ApiPaths.LOAN_BASE_PATH) {
                    @Override
                    public void onNext(LoanBaseBean value) {
                        handleLoanBase(value);
                    }

                    // Calls super.onNext before the view so HttpObserver's own success handling
                    // comes first; final only stops bean from being reassigned.
                    public void handleLoanBase(final LoanBaseBean bean) {
                        super.onNext(bean);
                        LoanPresenter.this.view.onLoanDataLoaded(bean);
                    }
                }
        );
    }
}
