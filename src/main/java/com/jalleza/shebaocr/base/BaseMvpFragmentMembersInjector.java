package com.jalleza.shebaocr.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter of a BaseMvpFragment after the BaseFragment fields are filled.
 */
public final class BaseMvpFragmentMembersInjector<T extends Presenter> implements MembersInjector<BaseMvpFragment<T>> {
  private final MembersInjector<BaseFragment> parentMembersInjector;

  private final Provider<T> presenterProvider;

  public BaseMvpFragmentMembersInjector(
      MembersInjector<BaseFragment> parentMembersInjector, Provider<T> presenterProvider) {
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    // Fails fast on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentMembersInjector.injectMembers(instance);
    // Each injection takes a new value from the provider.
    instance.presenter = presenterProvider.get();
  }

  public static <T extends Presenter> MembersInjector<BaseMvpFragment<T>> create(
      MembersInjector<BaseFragment> parentMembersInjector, Provider<T> presenterProvider) {
    return new BaseMvpFragmentMembersInjector<T>(parentMembersInjector, presenterProvider);
  }
}
