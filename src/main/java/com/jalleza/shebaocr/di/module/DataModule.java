/*
 * Produces the DataRepository binding: get() draws an ApiClient, a RealmDataSource and a
 * PreferencesHelper from their providers and passes them to AppModule.provideDataRepository, which
 * constructs a new repository from them. A null result is turned into a NullPointerException.
 */
package com.jalleza.shebaocr.di.module;

import com.jalleza.shebaocr.http.ApiClient;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.db.RealmDataSource;
import com.jalleza.shebaocr.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule implements Factory<DataRepository> {
  private final AppModule module;

  private final Provider<ApiClient> httpProvider;

  private final Provider<RealmDataSource> dbProvider;

  private final Provider<PreferencesHelper> prefsProvider;

  @Override
  public DataRepository get() {
    return provideDataRepository();
  }

  public DataModule(
      AppModule module,
      Provider<ApiClient> httpProvider,
      Provider<RealmDataSource> dbProvider,
      Provider<PreferencesHelper> prefsProvider) {
    // Each assert guards one constructor argument but runs only when assertions are enabled;
    // otherwise a null provider surfaces at the first get().
    assert module != null;
    this.module = module;
    assert httpProvider != null;
    this.httpProvider = httpProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public DataRepository provideDataRepository() {
    // All three providers are called on every get(), in the order network, database, preferences,
    // so their own scoping decides whether instances are shared.
    DataRepository provided =
        module.provideDataRepository(httpProvider.get(), dbProvider.get(), prefsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataRepository> create(
      AppModule module,
      Provider<ApiClient> httpProvider,
      Provider<RealmDataSource> dbProvider,
      Provider<PreferencesHelper> prefsProvider) {
    return new DataModule(module, httpProvider, dbProvider, prefsProvider);
  }
}
