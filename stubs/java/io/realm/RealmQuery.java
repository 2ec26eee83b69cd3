// Stand-in for Realm Java's RealmQuery: filters the in-memory objects of one class by field values.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * One method for every value type the real API overloads (String, Integer, Long, Double,
     * Float, Date...); numbers match by value whatever their boxed type.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm, clazz);
        for (Object object : realm.store.of(clazz)) {
            if (matches(object)) {
                results.add((E) object);
            }
        }
        return results;
    }

    public long count() {
        return findAll().size();
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            Object actual = Realm.value(object, RealmResults.field(clazz, fieldNames.get(i)));
            Object wanted = values.get(i);
            boolean same = actual instanceof Number && wanted instanceof Number
                    ? ((Number) actual).doubleValue() == ((Number) wanted).doubleValue()
                    : Objects.equals(actual, wanted);
            if (!same) {
                return false;
            }
        }
        return true;
    }
}
