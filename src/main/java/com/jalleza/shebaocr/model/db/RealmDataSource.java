/*
 * Declares generic Realm operations keyed by model class. They cover reads sorted by a field,
 * optionally filtered by equality on a String field, and a single-record lookup. They also cover
 * inserting one object and deleting either all rows of a class or the rows whose field matches one
 * value.
 */
package com.jalleza.shebaocr.model.db;

import android.support.annotation.NonNull;

import io.realm.Sort;
import io.realm.RealmObject;

import java.util.List;

public interface RealmDataSource {

    List<? extends RealmObject> findAllSorted(@NonNull Class<? extends RealmObject> modelClass, String fieldName, Sort sortOrder);

    List<? extends RealmObject> findAllFilteredSorted(@NonNull Class<? extends RealmObject> modelClass, @NonNull String fieldName, @NonNull String arg, Sort sortOrder);

    void deleteAll(Class<? extends RealmObject> modelClass);

    void deleteByField(Class<? extends RealmObject> modelClass, String field, Object value);

    void insert(RealmObject element);

    /**
     * Returns null when no record has fieldName equal to value.
     */
    RealmObject findFirst(Class<? extends RealmObject> modelClass, @NonNull String fieldName, @NonNull String value);
}
