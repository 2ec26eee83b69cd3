/*
 * Dagger module that hands out the Context it was built with and a callback for QbSdk's X5
 * pre-initialisation. Both bindings are @Singleton, so a component that uses this module builds
 * each of them once.
 */
package com.jalleza.shebaocr.di.module;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    @Named("X5Callback")
    QbSdk.PreInitCallback provideX5Callback() {
        // Neither method does any work of its own: onCoreInitFinished is empty, and
        // onViewInitFinished only passes a message containing the result flag to android.util.Log.e.
        return new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                //X5内核预加载完成
            }

            @Override
            public void onViewInitFinished(boolean result) {
                //X5内核初始化完成的回调
                Log.e("X5", "app onViewInitFinished is " + result);
            }
        };
    }
}
