/*
 * Dagger factory for ChangePasswordPresenter. Each get() call builds a new presenter with the
 * provider's DataRepository and then runs the members injector. Because instances are not shared,
 * each presenter has its own CountDownTimer and countdown state, so cancelling one screen's timer
 * leaves the others running.
 */
package com.jalleza.shebaocr.presenter.profile;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> membersInjector;
  private final Provider<DataRepository> provider;

  @Override
  public ChangePasswordPresenter get() {
    return newInstance();
  }

  public ChangePasswordPresenterFactory(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<DataRepository> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public ChangePasswordPresenter newInstance() {
    ChangePasswordPresenter instance = new ChangePasswordPresenter(provider.get());
    // Members are injected only after the constructor and field initializers have run.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChangePasswordPresenter> create(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<DataRepository> provider) {
    return new ChangePasswordPresenterFactory(membersInjector, provider);
  }
}
