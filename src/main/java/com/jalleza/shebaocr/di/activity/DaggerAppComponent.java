/*
 * Implements AppComponent by holding one Provider per binding and creating objects only when a get
 * call needs them. The HTTP stack is chained from cookie store to cookie manager, OkHttp builder,
 * OkHttp client, Retrofit, ApiService, HttpServiceImpl and ApiClient. The ApiClient then joins the
 * Realm data source and preferences helper in DataRepository. Builder supplies AppModule,
 * NetworkModule and ApplicationModule, initialize reads them while building the providers, and the
 * getters hand out the results to ActivityComponent and other callers.
 */
package com.jalleza.shebaocr.di.activity;

import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.di.cookie.CookieManager;
import com.jalleza.shebaocr.di.cookie.CookieStore;
import com.jalleza.shebaocr.di.module.ApiClientModule;
import com.jalleza.shebaocr.di.module.ApiServiceProvideFactory;
import com.jalleza.shebaocr.di.module.AppModule;
import com.jalleza.shebaocr.di.module.AppProvideFactory;
import com.jalleza.shebaocr.di.module.ApplicationModule;
import com.jalleza.shebaocr.di.module.CookieModule;
import com.jalleza.shebaocr.di.module.CookieStoreModule;
import com.jalleza.shebaocr.di.module.CookieStoreProvideFactory;
import com.jalleza.shebaocr.di.module.DataModule;
import com.jalleza.shebaocr.di.module.NamedRetrofitBuilderProvideFactory;
import com.jalleza.shebaocr.di.module.NetworkModule;
import com.jalleza.shebaocr.di.module.PreferencesModule;
import com.jalleza.shebaocr.di.module.RealmModule;
import com.jalleza.shebaocr.di.module.RetrofitModule;
import com.jalleza.shebaocr.di.module.RetrofitProvideFactory;
import com.jalleza.shebaocr.di.module.X5Module;
import com.jalleza.shebaocr.http.ApiClient;
import com.jalleza.shebaocr.http.HttpServiceFactory;
import com.jalleza.shebaocr.http.HttpServiceImpl;
import com.jalleza.shebaocr.http.api.ApiService;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.db.RealmDataSource;
import com.jalleza.shebaocr.model.db.RealmDataSourceImpl;
import com.jalleza.shebaocr.model.db.RealmHelper_Factory;
import com.jalleza.shebaocr.prefs.ImplPreferencesHelper;
import com.jalleza.shebaocr.prefs.ImplPreferencesHelper_Factory;
import com.jalleza.shebaocr.prefs.PreferencesHelper;
import com.tencent.smtt.sdk.QbSdk;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the network, storage and data graph once per application component. Providers wrapped in
 * DoubleCheck.provider are created once and reused.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<App> appProvider;
    private Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    private Provider<CookieStore> cookieStoreProvider;
    private Provider<CookieManager> cookieManagerProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<HttpServiceImpl> httpServiceProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<PreferencesHelper> preferencesHelperProvider;
    private Provider<RealmDataSource> realmDataSourceProvider;
    private Provider<DataRepository> dataManagerProvider;
    private Provider<QbSdk.PreInitCallback> x5CallbackProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers must be assigned in dependency order because each one is passed by value into the
     * factories created after it. Moving a line above its inputs would hand null to that factory.
     */
    private void initialize(final Builder builder) {
        this.appProvider = DoubleCheck.provider( AppProvideFactory.create(builder.appModule));
        // The Retrofit builder depends only on the network module, while the client is built
        // through the cookie chain below.
        this.retrofitBuilderProvider = DoubleCheck.provider( NamedRetrofitBuilderProvideFactory.create(builder.httpModule));
        this.cookieStoreProvider = DoubleCheck.provider( CookieStoreProvideFactory.create(builder.httpModule));
        // The cookie manager is built over the single cached cookie store.
        this.cookieManagerProvider = DoubleCheck.provider( CookieModule.create(builder.httpModule, cookieStoreProvider));
        // The OkHttp builder is created with the cookie manager, so getCookieManager returns the
        // same manager the HTTP client was built with.
        this.okHttpBuilderProvider = DoubleCheck.provider(CookieStoreModule.create(builder.httpModule, cookieManagerProvider));
        this.okHttpClientProvider = DoubleCheck.provider( RetrofitModule.create(builder.httpModule, okHttpBuilderProvider));
        // Retrofit is made from retrofitBuilderProvider and the cached okHttpClientProvider.
        this.retrofitProvider = DoubleCheck.provider( RetrofitProvideFactory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
        this.apiServiceProvider = DoubleCheck.provider( ApiServiceProvideFactory.create(builder.httpModule, retrofitProvider));
        // Not wrapped in DoubleCheck.provider, so each get may build a new HttpServiceImpl, though over the same
        // cached ApiService.
        this.httpServiceProvider = HttpServiceFactory.create(apiServiceProvider);
        // Cached, so the ApiClient is made once, even though httpServiceProvider itself is not
        // cached.
        this.apiClientProvider = DoubleCheck.provider(ApiClientModule.create(builder.appModule, httpServiceProvider));
        // RealmModule and PreferencesModule wrap RealmHelper_Factory and
        // ImplPreferencesHelper_Factory in DoubleCheck-cached providers, and those cached
        // providers are what DataRepository receives.
        this.realmDataSourceProvider = DoubleCheck.provider(RealmModule.create(builder.appModule, RealmHelper_Factory.create()));
        this.preferencesHelperProvider = DoubleCheck.provider(PreferencesModule.create(builder.appModule, ImplPreferencesHelper_Factory.create()));
        // Depends on the API client, Realm and preferences providers above. Because it is cached,
        // repeated getDataManager calls return one DataRepository.
        this.dataManagerProvider = DoubleCheck.provider(DataModule.create(builder.appModule, apiClientProvider, realmDataSourceProvider, preferencesHelperProvider));
        // Built from ApplicationModule alone; nothing else in this graph uses it.
        this.x5CallbackProvider = DoubleCheck.provider( X5Module.create(builder.applicationModule));
    }

    @Override
    public App getApp() {
        // Returns the App produced by AppModule, cached after the first call.
        return appProvider.get();
    }

    @Override
    public DataRepository getDataManager() {
        return dataManagerProvider.get();
    }

    @Override
    public HttpServiceImpl getApiService() {
        return httpServiceProvider.get();
    }

    /**
     * Builds a new object on every call instead of using the cached provider.
     */
    @Override
    public RealmDataSourceImpl getRealmHelper() {
        return RealmHelper_Factory.create().get();
    }

    @Override
    public ImplPreferencesHelper getPreferencesHelper() {
        // Like getRealmHelper, this bypasses the cached preferencesHelperProvider that feeds the
        // DataRepository.
        return ImplPreferencesHelper_Factory.create().get();
    }

    @Override
    public CookieManager getCookieManager() {
        return cookieManagerProvider.get();
    }

    @Override
    public QbSdk.PreInitCallback getX5Callback() {
        return x5CallbackProvider.get();
    }

    /**
     * Accepts the three modules and is reachable only through DaggerAppComponent.builder().
     */
    public static final class Builder {
        private AppModule appModule;
        /**
         * Named httpModule but typed NetworkModule; it drives every network provider in
         * initialize.
         */
        private NetworkModule httpModule;
        private ApplicationModule applicationModule;


        private Builder() {

        }

        /**
         * appModule and applicationModule are required, but a missing httpModule is replaced with a
         * default NetworkModule.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException("appModule must be set");
            }
            if (httpModule == null) {
                // The default is stored back into the Builder, so a later build on the same
                // Builder reuses it.
                this.httpModule = new NetworkModule();
            }
            if (applicationModule == null) {
                throw new IllegalStateException("applicationModule must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            if (appModule == null) {
                throw new NullPointerException("appModule");
            }
            this.appModule = appModule;
            return this;
        }

        /**
         * Null throws right away; leaving the module unset is the only way to get the default.
         */
        public Builder httpModule(NetworkModule  httpModule) {
            if (httpModule == null) {
                throw new NullPointerException("httpModule");
            }
            this.httpModule = httpModule;
            return this;
        }

        /**
         * Required: a null argument throws here, and an unset one makes build fail.
         */
        public Builder applicationModule(ApplicationModule  applicationModule) {
            if (applicationModule == null) {
                throw new NullPointerException("applicationModule");
            }
            this.applicationModule = applicationModule;
            return this;
        }
    }
}
