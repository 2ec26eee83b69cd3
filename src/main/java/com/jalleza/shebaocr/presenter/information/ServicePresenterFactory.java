/*
 * Supplies ServicePresenter objects for Dagger. create builds the presenter with the repository
 * from modelProvider and runs membersInjector on it before returning. Because nothing is held
 * between calls, every get or create yields a fresh presenter.
 */
package com.jalleza.shebaocr.presenter.information;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicePresenterFactory implements Factory<ServicePresenter> {
  private final MembersInjector<ServicePresenter> membersInjector;

  private final Provider<DataRepository> modelProvider;

  public ServicePresenterFactory(
      MembersInjector<ServicePresenter> membersInjector, Provider<DataRepository> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServicePresenter get() {
    return create();
  }

  public ServicePresenter create() {
    // The repository comes in through the constructor; injectMembers runs afterwards, so injected
    // members are not yet set while the constructor runs.
    ServicePresenter instance = new ServicePresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ServicePresenter> create(
      MembersInjector<ServicePresenter> membersInjector, Provider<DataRepository> modelProvider) {
    return new ServicePresenterFactory(membersInjector, modelProvider);
  }
}
