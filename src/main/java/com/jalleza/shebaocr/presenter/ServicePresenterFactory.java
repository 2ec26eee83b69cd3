/*
 * Builds ServicePresenter instances for injection. Each get() constructs one with a DataRepository
 * from dataModelProvider and runs the members injector on it before returning it. The constructor
 * asserts reject nulls only when assertions are enabled.
 */
package com.jalleza.shebaocr.presenter;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicePresenterFactory implements Factory<ServicePresenter> {
  private final MembersInjector<ServicePresenter> membersInjector;

  private final Provider<DataRepository> dataModelProvider;

  public ServicePresenterFactory(
      MembersInjector<ServicePresenter> membersInjector, Provider<DataRepository> dataModelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
  }

  @Override
  public ServicePresenter get() {
    ServicePresenter presenter = new ServicePresenter(dataModelProvider.get());
    // Runs after construction, so any injected fields are set on the finished object.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ServicePresenter> create(
      MembersInjector<ServicePresenter> membersInjector, Provider<DataRepository> dataModelProvider) {
    return new ServicePresenterFactory(membersInjector, dataModelProvider);
  }
}
