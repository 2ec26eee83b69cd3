/*
 * Holds the process-wide Application: onCreate publishes the instance through a static field, then
 * starts the X5 web environment with a callback taken from the Dagger component. The component is
 * built on the first call to getComponent; here that first call is the one inside onCreate.
 * Activities add and remove themselves from a shared list.
 */
package com.jalleza.shebaocr.app;

import android.app.Activity;
import android.app.Application;

import com.jalleza.shebaocr.di.activity.AppComponent;
import com.jalleza.shebaocr.di.activity.DaggerAppComponent;
import com.jalleza.shebaocr.di.module.AppModule;
import com.jalleza.shebaocr.di.module.ApplicationModule;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the app component and the list of open activities.
 */
public class App extends Application {
    /**
     * Stays null until onCreate runs, so any static code that reads getInstance earlier, such as
     * AppConstants, would get null.
     */
    private static App instance;

    private AppComponent component;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // getComponent builds the component here on first use, so both modules receive this
        // Application.
        QbSdk.initX5Environment(this, getComponent().getX5Callback());
    }

    /**
     * Built on the first call and kept for the life of the process.
     */
    public AppComponent getComponent() {
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return component;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // ArrayList.remove(Object) drops the first equal entry and does nothing if the activity
        // was never added.
        activities.remove(activity);
    }
}
