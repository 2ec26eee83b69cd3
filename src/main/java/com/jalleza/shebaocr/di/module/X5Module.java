/*
 * Factory for the X5 PreInitCallback binding. get goes through provideX5Callback, which asks
 * ApplicationModule for a callback and throws NullPointerException instead of returning null.
 */
package com.jalleza.shebaocr.di.module;

import com.tencent.smtt.sdk.QbSdk;

import dagger.internal.Factory;

public final class X5Module implements Factory<QbSdk.PreInitCallback> {
    private final ApplicationModule module;

    public X5Module(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Each call goes back to the module, which builds a new anonymous callback every time, so any
     * reuse comes from the scope that wraps this factory.
     */
    public QbSdk.PreInitCallback provideX5Callback() {
        QbSdk.PreInitCallback provided = module.provideX5Callback();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    @Override
    public QbSdk.PreInitCallback get() {
        return provideX5Callback();
    }

    public static Factory<QbSdk.PreInitCallback> create(ApplicationModule module) {
        return new X5Module(module);
    }
}
