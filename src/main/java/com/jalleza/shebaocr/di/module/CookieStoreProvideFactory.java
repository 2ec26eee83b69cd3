/*
 * Produces the CookieStore binding: get() calls NetworkModule.cookieStore, which builds a new
 * CookieStore from App.getInstance(), and rejects a null result with NullPointerException.
 */
package com.jalleza.shebaocr.di.module;

import com.jalleza.shebaocr.di.cookie.CookieStore;

import dagger.internal.Factory;

public final class CookieStoreProvideFactory implements Factory<CookieStore> {
  private final NetworkModule module;

  @Override
  public CookieStore get() {
    return provideCookieStore();
  }

  public CookieStoreProvideFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public CookieStore provideCookieStore() {
    // Nothing is cached here, so each call creates another store unless the factory is wrapped in
    // a scoped provider.
    CookieStore provided = module.cookieStore();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CookieStore> create(NetworkModule module) {
    return new CookieStoreProvideFactory(module);
  }
}
