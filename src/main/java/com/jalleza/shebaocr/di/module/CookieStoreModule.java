/*
 * Produces the OkHttpClient.Builder binding: get() fetches a CookieManager and passes it to
 * NetworkModule.okHttpBuilder, which returns a new builder with that manager installed as its
 * cookie jar.
 */
package com.jalleza.shebaocr.di.module;

import com.jalleza.shebaocr.di.cookie.CookieManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CookieStoreModule implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<CookieManager> cookieManagerProvider;

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpBuilder();
  }

  public CookieStoreModule(NetworkModule module, Provider<CookieManager> cookieManagerProvider) {
    // Asserts apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  public OkHttpClient.Builder provideOkHttpBuilder() {
    // The builder is returned unbuilt so NetworkModule.okHttpClient can add cache, interceptors
    // and timeouts before calling build().
    OkHttpClient.Builder provided = module.okHttpBuilder(cookieManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient.Builder> create(
      NetworkModule module, Provider<CookieManager> cookieManagerProvider) {
    return new CookieStoreModule(module, cookieManagerProvider);
  }
}
