/*
 * Makes a fresh LoanPresenter per get(): newInstance passes the provider's DataRepository to the
 * constructor and then hands the object to the members injector. A new repository lookup happens
 * each time, so whether presenters share one repository depends on the provider's scope.
 */
package com.jalleza.shebaocr.presenter.loan;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanPresenterFactory implements Factory<LoanPresenter> {
    private final MembersInjector<LoanPresenter> membersInjector;

    private final Provider<DataRepository> modelProvider;

    public LoanPresenterFactory(
            MembersInjector<LoanPresenter> membersInjector, Provider<DataRepository> modelProvider) {
        // Assert checks vanish when assertions are disabled, leaving null arguments unchecked
        // until first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public LoanPresenter get() {
        return newInstance();
    }

    public LoanPresenter newInstance() {
        LoanPresenter instance = new LoanPresenter(modelProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LoanPresenter> create(
            MembersInjector<LoanPresenter> membersInjector, Provider<DataRepository> modelProvider) {
        return new LoanPresenterFactory(membersInjector, modelProvider);
    }
}
