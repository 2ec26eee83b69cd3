/*
 * Produces HomePresenter objects for injection: get() delegates to newInstance, which constructs
 * the presenter around a DataRepository from the provider and then lets the members injector set
 * the rest. No instance is kept, so two get() calls yield two separate presenters.
 */
package com.jalleza.shebaocr.presenter.main;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> membersInjector;

    private final Provider<DataRepository> modelProvider;

    public HomePresenterFactory(
            MembersInjector<HomePresenter> membersInjector, Provider<DataRepository> modelProvider) {
        // These asserts guard nothing in a build run without assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public HomePresenter get() {
        return newInstance();
    }

    public HomePresenter newInstance() {
        HomePresenter instance = new HomePresenter(modelProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector, Provider<DataRepository> modelProvider) {
        return new HomePresenterFactory(membersInjector, modelProvider);
    }
}
