/*
 * Presenter for the main screen that only stores the injected DataRepository; it issues no
 * requests and adds no methods of its own.
 */
package com.jalleza.shebaocr.presenter;

import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.MainContract;
import com.jalleza.shebaocr.model.DataRepository;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.CalLenderView>
        implements MainContract.MainPresenterContract {
    private DataRepository model;

    @Inject
    public MainPresenter(DataRepository repository) {
        model = repository;
    }
}
