/*
 * Dagger factory for UserCenterPresenter. Each get() call creates a fresh presenter from the
 * provider's DataRepository. It then applies member injection to the constructed object, so
 * injected fields are set only once the constructor has returned.
 */
package com.jalleza.shebaocr.presenter.home;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterPresenterFactory implements Factory<UserCenterPresenter> {
  private final MembersInjector<UserCenterPresenter> membersInjector;
  private final Provider<DataRepository> provider;

  @Override
  public UserCenterPresenter get() {
    return newInstance();
  }

  public UserCenterPresenterFactory(MembersInjector<UserCenterPresenter> membersInjector, Provider<DataRepository> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public UserCenterPresenter newInstance() {
    // provider.get() is called once per new presenter.
    UserCenterPresenter instance = new UserCenterPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserCenterPresenter> create(MembersInjector<UserCenterPresenter> membersInjector, Provider<DataRepository> provider) {
    return new UserCenterPresenterFactory(membersInjector, provider);
  }
}
