/*
 * Supplies UserCasePresenter instances: each get() calls newInstance, which builds a presenter
 * with a DataRepository from the provider and then applies the members injector, so presenters
 * share nothing except what the provider returns.
 */
package com.jalleza.shebaocr.presenter.home;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCasePresenterFactory implements Factory<UserCasePresenter> {
  private final MembersInjector<UserCasePresenter> membersInjector;

  private final Provider<DataRepository> modelProvider;

  public UserCasePresenterFactory(
      MembersInjector<UserCasePresenter> membersInjector, Provider<DataRepository> modelProvider) {
    // Asserts rather than runtime checks, so a null argument is caught only when assertions are
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserCasePresenter get() {
    return newInstance();
  }

  public UserCasePresenter newInstance() {
    UserCasePresenter instance = new UserCasePresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserCasePresenter> create(
      MembersInjector<UserCasePresenter> membersInjector, Provider<DataRepository> modelProvider) {
    return new UserCasePresenterFactory(membersInjector, modelProvider);
  }
}
