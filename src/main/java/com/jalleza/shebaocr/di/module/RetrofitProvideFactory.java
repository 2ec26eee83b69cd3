/*
 * Produces the Retrofit binding: get() fetches a Retrofit.Builder and an OkHttpClient from its
 * providers and passes them to NetworkModule.insuranceRetrofit, which sets base URL, client,
 * RxJava2 call adapter and converter and builds the Retrofit. A null result becomes a
 * NullPointerException.
 */
package com.jalleza.shebaocr.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitProvideFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public RetrofitProvideFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpProvider) {
    // Asserts are checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    assert okHttpProvider != null;
    this.okHttpProvider = okHttpProvider;
  }

  public Retrofit provideRetrofit() {
    // Both dependencies are fetched on every call, builder first, so this factory itself shares
    // nothing between calls.
    Retrofit provided = module.insuranceRetrofit(retrofitBuilderProvider.get(), okHttpProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpProvider) {
    return new RetrofitProvideFactory(module, retrofitBuilderProvider, okHttpProvider);
  }
}
