/*
 * Builds a new MainPresenter on each get(): the repository from the provider goes into the
 * constructor, then the members injector fills any injected members, so member injection always
 * runs on a fully constructed presenter.
 */
package com.jalleza.shebaocr.presenter;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<DataRepository> modelProvider;

  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails later in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance();
  }

  public MainPresenter newInstance() {
    MainPresenter instance = new MainPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    return new MainPresenterFactory(membersInjector, modelProvider);
  }
}
