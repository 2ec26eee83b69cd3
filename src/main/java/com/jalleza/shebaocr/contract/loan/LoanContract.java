/*
 * Declares the loan calculator's base-data load and the view callback that takes the loan terms,
 * business rates and fund rate.
 */
package com.jalleza.shebaocr.contract.loan;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.model.bean.LoanBaseBean;

/**
 * Loan calculator: its terms and rates.
 */
public interface LoanContract {

    interface CalLoanView extends BaseView {

        void onLoanDataLoaded(LoanBaseBean bean);
    }

    interface LoanPresenterContract extends Presenter<CalLoanView> {

        void loadLoanBase();
    }
}
