/*
 * Produces the CookieManager binding: each get() obtains a CookieStore from cookieStoreProvider
 * and hands it to NetworkModule.cookieManager, which wraps it in a new CookieManager; a null
 * result becomes a NullPointerException.
 */
package com.jalleza.shebaocr.di.module;

import com.jalleza.shebaocr.di.cookie.CookieManager;
import com.jalleza.shebaocr.di.cookie.CookieStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookieModule implements Factory<CookieManager> {
  private final NetworkModule module;

  private final Provider<CookieStore> cookieStoreProvider;

  @Override
  public CookieManager get() {
    return provideCookieManager();
  }

  public CookieModule(NetworkModule module, Provider<CookieStore> cookieStoreProvider) {
    assert module != null;
    this.module = module;
    assert cookieStoreProvider != null;
    this.cookieStoreProvider = cookieStoreProvider;
  }

  public CookieManager provideCookieManager() {
    // Without scoping around this factory, every call yields a separate CookieManager over
    // whatever CookieStore the provider returns.
    CookieManager provided = module.cookieManager(cookieStoreProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CookieManager> create(
      NetworkModule module, Provider<CookieStore> cookieStoreProvider) {
    return new CookieModule(module, cookieStoreProvider);
  }
}
