/*
 * Builds ProfilePresenter objects through Dagger's Factory. Each create call takes a
 * DataRepository from modelProvider, constructs the presenter, then runs membersInjector on it
 * before returning. The factory keeps no instance, so every get produces a new presenter.
 */
package com.jalleza.shebaocr.presenter.user;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> membersInjector;

  private final Provider<DataRepository> modelProvider;

  public ProfilePresenterFactory(
      MembersInjector<ProfilePresenter> membersInjector, Provider<DataRepository> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfilePresenter get() {
    return create();
  }

  public ProfilePresenter create() {
    // The repository is fixed at construction; other injected members are set afterwards.
    ProfilePresenter instance = new ProfilePresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> membersInjector, Provider<DataRepository> modelProvider) {
    return new ProfilePresenterFactory(membersInjector, modelProvider);
  }
}
