package com.jalleza.shebaocr.contract;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;

/**
 * Screens that make no request of their own.
 */
public interface MainContract {

    interface CalLenderView extends BaseView {
    }

    interface MainPresenterContract extends Presenter<CalLenderView> {
    }
}
