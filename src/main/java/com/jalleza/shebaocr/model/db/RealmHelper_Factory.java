/*
 * Dagger factory held as a single enum constant; each get() call builds a fresh
 * RealmDataSourceImpl.
 */
package com.jalleza.shebaocr.model.db;

import dagger.internal.Factory;

public enum RealmHelper_Factory implements Factory<RealmDataSourceImpl> {
    INSTANCE;

    @Override
    public RealmDataSourceImpl get() {
        return new RealmDataSourceImpl();
    }

    public static Factory<RealmDataSourceImpl> create() {
        return INSTANCE;
    }
}
