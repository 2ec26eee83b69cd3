/*
 * Maps incoming event messages to view updates, with the first argument as the event code. Code 1
 * asks the view to refresh, and code 2 passes the next two arguments, as strings, to setAccount.
 */
package com.jalleza.shebaocr.presenter.home;

import android.support.annotation.NonNull;

import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.home.EventContract;
import com.jalleza.shebaocr.model.DataRepository;

import javax.inject.Inject;

public class EventPresenter extends BasePresenter<EventContract.EventView> implements EventContract.EventPresenter {
    private DataRepository model;

    @Inject
    EventPresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void handleEvent(@NonNull Object... message) {
        // The unboxing cast needs message[0] to be an Integer; codes other than 1 and 2 fall
        // through and do nothing.
        switch ((int) message[0]) {
            case 1:
                view.refresh();
                break;

            case 2:
                view.setAccount(message[1].toString(), message[2].toString());
                break;
        }
    }
}
