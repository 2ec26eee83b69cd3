package com.jalleza.shebaocr.model.db;

import android.support.annotation.NonNull;

import io.realm.Sort;
import io.realm.ai;

import java.util.List;

public interface RealmDataSource {

    /**
     * Implementations open a Realm for each call and close it before returning.
     */
    List<? extends ai> findAllSorted(@NonNull Class<? extends ai> modelClass, String fieldName, Sort sortOrder);

    List<? extends ai> findAllFilteredSorted(@NonNull Class<? extends ai> modelClass, @NonNull String fieldName, @NonNull String arg, Sort sortOrder);

    void deleteAll(Class<? extends ai> modelClass);

    void deleteByField(Class<? extends ai> modelClass, String field, Object value);

    void insert(ai element);

    /**
     * Returns null when no record has mField equal to mFieldVal.
     */
    ai findFirst(Class<? extends ai> modelClass, @NonNull String mField, @NonNull String mFieldVal);
}
