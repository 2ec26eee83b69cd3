/*
 * Creates SmsPresenter objects for Dagger. create passes the repository from modelProvider into
 * the constructor and then runs membersInjector on the new presenter. Each get call yields a fresh
 * presenter, and each one has its own countdown timer.
 */
package com.jalleza.shebaocr.presenter.user;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsPresenterFactory implements Factory<SmsPresenter> {
  private final MembersInjector<SmsPresenter> membersInjector;

  private final Provider<DataRepository> modelProvider;

  public SmsPresenterFactory(
      MembersInjector<SmsPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SmsPresenter get() {
    return create();
  }

  public SmsPresenter create() {
    SmsPresenter instance = new SmsPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SmsPresenter> create(
      MembersInjector<SmsPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    return new SmsPresenterFactory(membersInjector, modelProvider);
  }
}
