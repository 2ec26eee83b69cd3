/*
 * Produces the unqualified Retrofit.Builder binding: get() calls NetworkModule.retrofitBuilder,
 * which returns a new builder each time, and turns a null into a NullPointerException.
 */
package com.jalleza.shebaocr.di.module;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class RetrofitBuilderProvideFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public RetrofitBuilderProvideFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public Retrofit.Builder provideRetrofitBuilder() {
    // Distinct from NamedRetrofitBuilderProvideFactory, which calls namedRetrofitBuilder for the
    // qualified builder.
    Retrofit.Builder provided = module.retrofitBuilder();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit.Builder> create(NetworkModule module) {
    return new RetrofitBuilderProvideFactory(module);
  }
}
