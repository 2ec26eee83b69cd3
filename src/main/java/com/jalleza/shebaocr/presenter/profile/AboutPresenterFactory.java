/*
 * Dagger factory for AboutPresenter. Every get() call returns a newly constructed presenter
 * wrapped around the provider's DataRepository. Member injection runs on it after the constructor,
 * so injected fields are set only after construction.
 */
package com.jalleza.shebaocr.presenter.profile;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> membersInjector;
  private final Provider<DataRepository> provider;

  @Override
  public AboutPresenter get() {
    return newInstance();
  }

  public AboutPresenterFactory(MembersInjector<AboutPresenter> membersInjector, Provider<DataRepository> provider) {
    // The asserts reject null arguments only when Java assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public AboutPresenter newInstance() {
    AboutPresenter instance = new AboutPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AboutPresenter> create(MembersInjector<AboutPresenter> membersInjector, Provider<DataRepository> provider) {
    return new AboutPresenterFactory(membersInjector, provider);
  }
}
