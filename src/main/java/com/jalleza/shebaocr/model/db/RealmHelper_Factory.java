package com.jalleza.shebaocr.model.db;

/**
 * Enum singleton factory: every get() builds a new RealmDataSourceImpl, so callers never share one
 * instance through it.
 */
public enum RealmHelper_Factory implements dagger.internal.Factory<RealmDataSourceImpl> {
    INSTANCE;

    @Override
    public RealmDataSourceImpl get() {
        return new RealmDataSourceImpl();
    }

    public static dagger.internal.Factory<RealmDataSourceImpl> create() {
        return INSTANCE;
    }
}
