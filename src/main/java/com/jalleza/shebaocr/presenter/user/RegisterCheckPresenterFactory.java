/*
 * Supplies RegisterCheckPresenter instances for Dagger. On every call, create obtains a
 * DataRepository from modelProvider, builds the presenter with it, and then runs membersInjector
 * so the remaining injected members are set. Because no instance is held, separate calls never
 * share a presenter.
 */
package com.jalleza.shebaocr.presenter.user;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterCheckPresenterFactory implements Factory<RegisterCheckPresenter> {
  private final MembersInjector<RegisterCheckPresenter> membersInjector;

  private final Provider<DataRepository> modelProvider;

  public RegisterCheckPresenterFactory(
      MembersInjector<RegisterCheckPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    // These checks are only active with assertions enabled; a null injector otherwise fails on
    // injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterCheckPresenter get() {
    return create();
  }

  public RegisterCheckPresenter create() {
    RegisterCheckPresenter instance = new RegisterCheckPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterCheckPresenter> create(
      MembersInjector<RegisterCheckPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    return new RegisterCheckPresenterFactory(membersInjector, modelProvider);
  }
}
