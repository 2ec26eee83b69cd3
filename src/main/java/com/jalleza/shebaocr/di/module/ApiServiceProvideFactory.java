/*
 * Produces the ApiService binding: get() takes a Retrofit from retrofitProvider and calls
 * NetworkModule.apiService, which has Retrofit generate the ApiService implementation.
 */
package com.jalleza.shebaocr.di.module;

import com.jalleza.shebaocr.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvideFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  @Override
  public ApiService get() {
    return provideApiService();
  }

  public ApiServiceProvideFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public ApiService provideApiService() {
    // The Retrofit is requested on each call and nothing is cached here, so single-instance
    // behaviour comes from whatever scoping wraps this factory.
    ApiService provided = module.apiService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceProvideFactory(module, retrofitProvider);
  }
}
