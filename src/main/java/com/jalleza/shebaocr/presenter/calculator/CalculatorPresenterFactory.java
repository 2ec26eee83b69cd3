/*
 * Dagger Factory that makes a fresh CalculatorPresenter per get() call, never caching one.
 * newInstance constructs it with the provider's DataRepository and then runs the members injector
 * on it, so any injected members of the presenter or its base class are set only after the
 * constructor has finished.
 */
package com.jalleza.shebaocr.presenter.calculator;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculatorPresenterFactory implements Factory<CalculatorPresenter> {
    private final MembersInjector<CalculatorPresenter> membersInjector;

    private final Provider<DataRepository> modelProvider;

    public CalculatorPresenterFactory(
            MembersInjector<CalculatorPresenter> membersInjector, Provider<DataRepository> modelProvider) {
        // The null checks are asserts, so they are skipped unless assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CalculatorPresenter get() {
        return newInstance();
    }

    public CalculatorPresenter newInstance() {
        CalculatorPresenter instance = new CalculatorPresenter(modelProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CalculatorPresenter> create(
            MembersInjector<CalculatorPresenter> membersInjector, Provider<DataRepository> modelProvider) {
        return new CalculatorPresenterFactory(membersInjector, modelProvider);
    }
}
