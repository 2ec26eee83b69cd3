/*
 * Produces the RealmDataSource binding: get() pulls a RealmDataSourceImpl from dbProvider and
 * passes it to AppModule.provideRealmDataSource, which returns it unchanged as the interface type,
 * rejecting null with NullPointerException.
 */
package com.jalleza.shebaocr.di.module;

import com.jalleza.shebaocr.model.db.RealmDataSource;
import com.jalleza.shebaocr.model.db.RealmDataSourceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmModule implements Factory<RealmDataSource> {
  private final AppModule module;

  private final Provider<RealmDataSourceImpl> dbProvider;

  @Override
  public RealmDataSource get() {
    return provideRealmDataSource();
  }

  public RealmModule(AppModule module, Provider<RealmDataSourceImpl> dbProvider) {
    // Asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  public RealmDataSource provideRealmDataSource() {
    // Nothing is cached here; a scoped wrapper is what makes repeated get() calls return one data
    // source.
    RealmDataSource provided = module.provideRealmDataSource(dbProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RealmDataSource> create(
      AppModule module, Provider<RealmDataSourceImpl> dbProvider) {
    return new RealmModule(module, dbProvider);
  }
}
