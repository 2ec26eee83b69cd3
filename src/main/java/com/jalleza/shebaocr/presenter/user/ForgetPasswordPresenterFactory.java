/*
 * Builds ForgetPasswordPresenter instances for Dagger. On each get, create asks modelProvider for
 * a DataRepository, constructs the presenter with it, and then applies membersInjector to fill any
 * remaining injected members. No instance is kept, so each call returns a new presenter bound to
 * whatever repository the provider hands out at that moment.
 */
package com.jalleza.shebaocr.presenter.user;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPresenterFactory implements Factory<ForgetPasswordPresenter> {
  private final MembersInjector<ForgetPasswordPresenter> membersInjector;

  private final Provider<DataRepository> modelProvider;

  public ForgetPasswordPresenterFactory(
      MembersInjector<ForgetPasswordPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    // These null checks are only active when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    return create();
  }

  public ForgetPasswordPresenter create() {
    ForgetPasswordPresenter instance = new ForgetPasswordPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ForgetPasswordPresenter> create(
      MembersInjector<ForgetPasswordPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    return new ForgetPasswordPresenterFactory(membersInjector, modelProvider);
  }
}
