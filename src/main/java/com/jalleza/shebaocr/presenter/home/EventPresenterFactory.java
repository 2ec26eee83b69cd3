/*
 * Dagger factory that builds a new EventPresenter on every get() call. It takes a DataRepository
 * from the provider, calls the constructor, and only then runs the members injector. This means
 * field injection is never visible inside the constructor.
 */
package com.jalleza.shebaocr.presenter.home;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventPresenterFactory implements Factory<EventPresenter> {
  private final MembersInjector<EventPresenter> membersInjector;
  private final Provider<DataRepository> provider;

  @Override
  public EventPresenter get() {
    return newInstance();
  }

  public EventPresenterFactory(MembersInjector<EventPresenter> membersInjector, Provider<DataRepository> provider) {
    // These null checks only run when Java assertions are enabled; otherwise a null is stored as
    // is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public EventPresenter newInstance() {
    EventPresenter instance = new EventPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EventPresenter> create(MembersInjector<EventPresenter> membersInjector, Provider<DataRepository> provider) {
    return new EventPresenterFactory(membersInjector, provider);
  }
}
