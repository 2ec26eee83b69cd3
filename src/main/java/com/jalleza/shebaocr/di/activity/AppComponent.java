/*
 * Exposes the application-wide singletons to dependent components such as ActivityComponent: the
 * data repository, the HTTP service, the storage helpers, cookies and the X5 init callback.
 */
package com.jalleza.shebaocr.di.activity;

import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.di.module.ApplicationModule;
import com.jalleza.shebaocr.di.module.AppModule;
import com.jalleza.shebaocr.di.module.NetworkModule;
import com.jalleza.shebaocr.http.HttpServiceImpl;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.db.RealmDataSourceImpl;
import com.jalleza.shebaocr.prefs.ImplPreferencesHelper;
import com.jalleza.shebaocr.di.cookie.CookieManager;
import com.tencent.smtt.sdk.QbSdk;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, ApplicationModule.class})
public interface AppComponent {
    App getApp();
    DataRepository getDataManager();
    HttpServiceImpl getApiService();
    RealmDataSourceImpl getRealmHelper();
    ImplPreferencesHelper getPreferencesHelper();
    CookieManager getCookieManager();
    // The Named qualifier must match the one on the module binding, or the graph will not compile.
    @Named("X5Callback")
    QbSdk.PreInitCallback getX5Callback();
}
