/*
 * Declares the application-wide Dagger bindings: it holds the App instance, binds ApiClient,
 * RealmDataSource and PreferencesHelper to their concrete implementations, and combines those
 * three into a DataRepository. Every binding is @Singleton, so within the owning component each is
 * created once.
 */
package com.jalleza.shebaocr.di.module;

import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.http.ApiClient;
import com.jalleza.shebaocr.http.HttpServiceImpl;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.db.RealmDataSource;
import com.jalleza.shebaocr.model.db.RealmDataSourceImpl;
import com.jalleza.shebaocr.prefs.ImplPreferencesHelper;
import com.jalleza.shebaocr.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    App provideApp(){
        return  app;
    }

    @Provides
    @Singleton
    DataRepository provideDataRepository(ApiClient apiHelper,
                                     RealmDataSource databaseHelper,
                                     PreferencesHelper preferencesHelper){
        // Argument order is network client, Realm data source, then preferences, matching the
        // DataRepository constructor.
        return new DataRepository(apiHelper,databaseHelper,preferencesHelper);
    }

    @Singleton
    @Provides
    ApiClient provideApiClient(HttpServiceImpl apiHelper){
        // Binds the interface by returning the injected HttpServiceImpl unchanged; the two provide
        // methods below do the same for their types.
        return apiHelper;
    }

    @Singleton
    @Provides
    RealmDataSource provideRealmDataSource(RealmDataSourceImpl databaseHelper){
        return databaseHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper preferencesHelper){
        return preferencesHelper;
    }

}
