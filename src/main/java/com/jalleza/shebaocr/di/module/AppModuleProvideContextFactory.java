/*
 * Factory that wraps ApplicationModule.provideContext for the injector. get delegates to
 * provideContext, which calls the module and throws instead of returning null, so every consumer
 * receives a non-null Context.
 */
package com.jalleza.shebaocr.di.module;

import android.content.Context;

import dagger.internal.Factory;

public final class AppModuleProvideContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public AppModuleProvideContextFactory(ApplicationModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module fails later,
        // at the first provideContext call.
        assert module != null;
        this.module = module;
    }

    public Context provideContext() {
        Context provided = module.provideContext();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public static Factory<Context> create(ApplicationModule module) {
        return new AppModuleProvideContextFactory(module);
    }
}
