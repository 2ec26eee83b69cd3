/*
 * Supplies a fixed Activity to an activity-scoped Dagger graph: the constructor stores it and
 * provideActivity returns that same reference.
 */
package com.jalleza.shebaocr.di.module;

import android.app.Activity;

import com.jalleza.shebaocr.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {


    private Activity activity;


    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return activity;
    }

}
