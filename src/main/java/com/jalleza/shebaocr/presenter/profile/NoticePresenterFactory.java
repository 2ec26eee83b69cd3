/*
 * Dagger factory for NoticePresenter. Each get() call constructs a new presenter from the
 * provider's DataRepository and then applies member injection. No instance is reused between
 * calls, so each get() returns a separate presenter.
 */
package com.jalleza.shebaocr.presenter.profile;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticePresenterFactory implements Factory<NoticePresenter> {
  private final MembersInjector<NoticePresenter> membersInjector;
  private final Provider<DataRepository> provider;

  @Override
  public NoticePresenter get() {
    return newInstance();
  }

  public NoticePresenterFactory(MembersInjector<NoticePresenter> membersInjector, Provider<DataRepository> provider) {
    // These assertions only check the arguments when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public NoticePresenter newInstance() {
    NoticePresenter instance = new NoticePresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NoticePresenter> create(MembersInjector<NoticePresenter> membersInjector, Provider<DataRepository> provider) {
    return new NoticePresenterFactory(membersInjector, provider);
  }
}
