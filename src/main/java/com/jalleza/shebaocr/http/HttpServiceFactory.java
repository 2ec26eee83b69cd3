/*
 * Supplies HttpServiceImpl instances for Dagger injection. Each get() builds a new instance around
 * whatever ApiService the held provider returns at that moment, and create() is the static entry
 * that wraps a provider.
 */
package com.jalleza.shebaocr.http;

import com.jalleza.shebaocr.http.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * @see ApiService 获得这个对象所需要的参数.
 */
public final class HttpServiceFactory implements Factory<HttpServiceImpl> {
    private final Provider<ApiService> apiProvider;

    public HttpServiceFactory(Provider<ApiService> apiProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider is stored
        // here and fails later, inside get().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public HttpServiceImpl get() {
        return new HttpServiceImpl(
                apiProvider.get());
    }

    public static Factory<HttpServiceImpl> create(Provider<ApiService> apiProvider) {
        return new HttpServiceFactory(apiProvider);
    }
}
