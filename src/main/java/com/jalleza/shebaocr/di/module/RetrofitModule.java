/*
 * Produces the OkHttpClient binding: get() fetches an OkHttpClient.Builder and passes it to
 * NetworkModule.okHttpClient, which adds the cache, cache interceptor and timeouts to that builder
 * and builds the client.
 */
package com.jalleza.shebaocr.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitModule implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public RetrofitModule(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  public OkHttpClient provideOkHttpClient() {
    // Each call fetches the builder and builds a new client; single-instance behaviour relies on a
    // scoped provider around this factory.
    OkHttpClient provided = module.okHttpClient(okHttpBuilderProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new RetrofitModule(module, okHttpBuilderProvider);
  }
}
