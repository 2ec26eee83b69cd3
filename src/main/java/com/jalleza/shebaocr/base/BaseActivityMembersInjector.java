/*
 * Injects a BaseActivity in two steps: it first runs the SimpleActivity injector on the instance,
 * then sets the presenter field to whatever presenterProvider.get() returns.
 */
package com.jalleza.shebaocr.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector<T extends Presenter> implements MembersInjector<BaseActivity<T>> {
  private final MembersInjector<SimpleActivity> parentMembersInjector;

  private final Provider<T> presenterProvider;

  public BaseActivityMembersInjector(
      MembersInjector<SimpleActivity> parentMembersInjector, Provider<T> presenterProvider) {
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // Rejects null explicitly, since the asserts in the constructor check nothing unless
    // assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent first, so inherited fields are set before the presenter.
    parentMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static <T extends Presenter> MembersInjector<BaseActivity<T>> create(
      MembersInjector<SimpleActivity> parentMembersInjector, Provider<T> presenterProvider) {
    return new BaseActivityMembersInjector<T>(parentMembersInjector, presenterProvider);
  }
}
