/*
 * Dagger factory for HomePresenter. Each get() asks the provider for a DataRepository, constructs
 * the presenter with it, and then lets the members injector fill injected fields. No instance is
 * cached, so each get() call returns a different presenter.
 */
package com.jalleza.shebaocr.presenter.home;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;
  private final Provider<DataRepository> provider;

  @Override
  public HomePresenter get() {
    return newInstance();
  }

  public HomePresenterFactory(MembersInjector<HomePresenter> membersInjector, Provider<DataRepository> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public HomePresenter newInstance() {
    HomePresenter instance = new HomePresenter(provider.get());
    // Injection happens after construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector, Provider<DataRepository> provider) {
    return new HomePresenterFactory(membersInjector, provider);
  }
}
