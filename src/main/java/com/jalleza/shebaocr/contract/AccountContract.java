package com.jalleza.shebaocr.contract;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;

/**
 * Feedback: a title and a content sent to the server.
 */
public interface AccountContract {

    interface AccountView extends BaseView {
    }

    interface AccountPresenter extends Presenter<AccountView> {

        void submit(String title, String content);
    }
}
