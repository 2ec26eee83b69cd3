/*
 * Produces PasswordPresenter instances for Dagger. create builds the presenter around the
 * repository from modelProvider, then hands it to membersInjector so any injected members are set.
 * Since nothing is cached, each get call returns a separate presenter.
 */
package com.jalleza.shebaocr.presenter.user;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPresenterFactory implements Factory<PasswordPresenter> {
  private final MembersInjector<PasswordPresenter> membersInjector;

  private final Provider<DataRepository> modelProvider;

  public PasswordPresenterFactory(
      MembersInjector<PasswordPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    // These null checks only run under enabled assertions; without them, a null fails later in
    // create.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordPresenter get() {
    return create();
  }

  public PasswordPresenter create() {
    PasswordPresenter instance = new PasswordPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PasswordPresenter> create(
      MembersInjector<PasswordPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    return new PasswordPresenterFactory(membersInjector, modelProvider);
  }
}
