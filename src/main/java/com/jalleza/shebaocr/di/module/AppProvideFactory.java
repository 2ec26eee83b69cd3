/*
 * Exposes AppModule's App binding: get() returns the App held by the module and throws
 * NullPointerException if the module was built with a null App.
 */
package com.jalleza.shebaocr.di.module;

import com.jalleza.shebaocr.app.App;

import dagger.internal.Factory;

public final class AppProvideFactory implements Factory<App> {
  private final AppModule module;

  @Override
  public App get() {
    return provideApp();
  }

  public AppProvideFactory(AppModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public App provideApp() {
    App provided = module.provideApp();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<App> create(AppModule module) {
    return new AppProvideFactory(module);
  }
}
