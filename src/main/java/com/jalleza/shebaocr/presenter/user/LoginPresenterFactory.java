/*
 * Creates LoginPresenter objects for Dagger. Each create call passes the DataRepository from
 * modelProvider to the constructor, then runs membersInjector on the result. The factory keeps no
 * reference to what it builds, so get never reuses a presenter.
 */
package com.jalleza.shebaocr.presenter.user;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<DataRepository> modelProvider;

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPresenter get() {
    return create();
  }

  public LoginPresenter create() {
    // Constructor injection happens first, and member injection comes second.
    LoginPresenter instance = new LoginPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    return new LoginPresenterFactory(membersInjector, modelProvider);
  }
}
