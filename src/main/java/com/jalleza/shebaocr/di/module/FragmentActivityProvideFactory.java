/*
 * Produces the fragment-level Activity binding: get() asks FragmentModule for the fragment's
 * current Activity and throws NullPointerException when there is none, which is the case while the
 * fragment is not attached.
 */
package com.jalleza.shebaocr.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class FragmentActivityProvideFactory implements Factory<Activity> {
  private final FragmentModule module;

  @Override
  public Activity get() {
    return provideActivity();
  }

  public FragmentActivityProvideFactory(FragmentModule module) {
    // Asserts run only when enabled.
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

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentActivityProvideFactory(module);
  }
}
