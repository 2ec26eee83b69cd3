package com.jalleza.shebaocr.contract.home;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;

/**
 * Web page: bus events turned into a reload or a filled-in account.
 */
public interface EventContract {

    interface EventView extends BaseView {

        void refresh();

        void setAccount(String account, String pwd);
    }

    interface EventPresenter extends Presenter<EventView> {

        void handleEvent(Object... message);
    }
}
