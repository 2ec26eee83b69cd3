/*
 * Creates a new CityPresenter on every get(), giving its constructor the DataRepository from the
 * provider and then running the members injector on the built object. Construction must come
 * first, since member injection needs an existing instance; create is the static entry point for
 * wiring.
 */
package com.jalleza.shebaocr.presenter.home;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityPresenterFactory implements Factory<CityPresenter> {
    private final MembersInjector<CityPresenter> membersInjector;

    private final Provider<DataRepository> modelProvider;

    public CityPresenterFactory(
            MembersInjector<CityPresenter> membersInjector, Provider<DataRepository> modelProvider) {
        // Only checked when assertions are on; in normal builds a null passes silently.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CityPresenter get() {
        return newInstance();
    }

    public CityPresenter newInstance() {
        CityPresenter instance = new CityPresenter(modelProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CityPresenter> create(
            MembersInjector<CityPresenter> membersInjector, Provider<DataRepository> modelProvider) {
        return new CityPresenterFactory(membersInjector, modelProvider);
    }
}
