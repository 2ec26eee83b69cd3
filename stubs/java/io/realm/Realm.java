// Stand-in for Realm Java's Realm: an in-memory store per configuration name (Realm's native library loads only on Android).
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements java.io.Closeable {
    /**
     * Data lives only in this static map, so it is lost when the process ends, unlike Realm, which
     * keeps it in a file on disk.
     */
    private static final Map<String, Store> STORES = new HashMap<>();

    /**
     * The objects of one configuration, by class; writes take the lock from begin to commit.
     */
    static class Store {
        final Map<Class<?>, List<Object>> objects = new ConcurrentHashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
        long schemaVersion;

        List<Object> of(Class<?> clazz) {
            return objects.computeIfAbsent(clazz, c -> new CopyOnWriteArrayList<>());
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Nothing to load: the data lives in this process's memory.
     */
    public static void init(Context context) {
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.name);
        if (store == null) {
            store = new Store();
            store.schemaVersion = configuration.schemaVersion;
            STORES.put(configuration.name, store);
        } else if (store.schemaVersion < configuration.schemaVersion) {
            // Realm throws RealmMigrationNeededException in this case, not IllegalStateException
            // as this stub does.
            if (configuration.migration == null) {
                throw new IllegalStateException("Migration is required for " + configuration.name);
            }
            configuration.migration.migrate(new DynamicRealm(), store.schemaVersion, configuration.schemaVersion);
            store.schemaVersion = configuration.schemaVersion;
        }
        return new Realm(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        store.writeLock.lock();
    }

    public void commitTransaction() {
        store.writeLock.unlock();
    }

    /**
     * The commit in finally keeps whatever the transaction had written before an exception, while
     * Realm cancels the transaction and rolls it back.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /**
     * This stub does not check for an open write transaction, while Realm throws
     * IllegalStateException for writes made outside one.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        store.of(clazz).clear();
    }

    /**
     * Stores a copy of the object in place of the stored one with the same @PrimaryKey value.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        Field key = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = field;
            }
        }
        if (key == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no @PrimaryKey");
        }
        final Field keyField = key;
        final Object keyValue = value(object, key);
        List<Object> list = store.of(object.getClass());
        list.removeIf(stored -> Objects.equals(keyValue, value(stored, keyField)));
        E copy = copy(object);
        list.add(copy);
        return copy;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copy(object));
        }
        return copies;
    }

    /**
     * The copy is shallow, so nested objects are shared, unlike Realm's deep copy; unmanaged
     * objects are copied too, where Realm throws.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copy(realmObject);
    }

    /**
     * This does nothing, while a Realm that has been closed throws on later use.
     */
    @Override
    public void close() {
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object value(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
