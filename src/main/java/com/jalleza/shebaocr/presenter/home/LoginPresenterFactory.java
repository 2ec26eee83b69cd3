/*
 * Dagger factory for LoginPresenter. Each get() constructs a new presenter around the provider's
 * current DataRepository, then runs the members injector on that instance. No instance is cached,
 * so two get() calls yield two separate presenters, each with its own disposables.
 */
package com.jalleza.shebaocr.presenter.home;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<DataRepository> provider;

  @Override
  public LoginPresenter get() {
    return newInstance();
  }

  public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<DataRepository> provider) {
    // The asserts guard against null arguments only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public LoginPresenter newInstance() {
    LoginPresenter instance = new LoginPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<DataRepository> provider) {
    return new LoginPresenterFactory(membersInjector, provider);
  }
}
