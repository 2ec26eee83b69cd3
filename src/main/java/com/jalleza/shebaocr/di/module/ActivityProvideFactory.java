/*
 * Adapts ActivityModule to Dagger's Factory interface: get() calls the module's provideActivity on
 * every call, with no caching, and turns a null Activity into a NullPointerException.
 */
package com.jalleza.shebaocr.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityProvideFactory implements Factory<Activity> {
  private final ActivityModule module;

  @Override
  public Activity get() {
    return provideActivity();
  }

  public ActivityProvideFactory(ActivityModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public Activity provideActivity() {
    Activity provided = module.provideActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityProvideFactory(module);
  }
}
