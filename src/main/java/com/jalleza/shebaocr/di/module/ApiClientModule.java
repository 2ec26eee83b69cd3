/*
 * Produces the ApiClient binding: each get() pulls an HttpServiceImpl from httpProvider and passes
 * it to AppModule.provideApiClient, which returns that instance as the ApiClient.
 */
package com.jalleza.shebaocr.di.module;

import com.jalleza.shebaocr.http.ApiClient;
import com.jalleza.shebaocr.http.HttpServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientModule implements Factory<ApiClient> {
  private final AppModule module;

  private final Provider<HttpServiceImpl> httpProvider;

  @Override
  public ApiClient get() {
    return provideApiClient();
  }

  public ApiClientModule(AppModule module, Provider<HttpServiceImpl> httpProvider) {
    assert module != null;
    this.module = module;
    assert httpProvider != null;
    this.httpProvider = httpProvider;
  }

  public ApiClient provideApiClient() {
    // httpProvider is asked again on each call; whether the HttpServiceImpl is reused depends on
    // how that provider is scoped.
    ApiClient provided = module.provideApiClient(httpProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiClient> create(
      AppModule module, Provider<HttpServiceImpl> httpProvider) {
    return new ApiClientModule(module, httpProvider);
  }
}
