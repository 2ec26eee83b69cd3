/*
 * Implements the Realm operations over one file, myRealm.realm, whose schema version comes from
 * AppUtils.getRealmVersion. Each method opens its own Realm instance from the shared
 * configuration, does its work and closes it before returning. Reads return detached copies made
 * with copyFromRealm, and writes run inside transactions, so callers get unmanaged objects.
 */
package com.jalleza.shebaocr.model.db;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.util.AppUtils;

import io.realm.Sort;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class RealmDataSourceImpl implements RealmDataSource {
    private final static String realmFileName = "myRealm.realm";

    private RealmConfiguration realmConfig;

    @Inject
    RealmDataSourceImpl() {

        App app = App.getInstance();
        // Realm.init must run before the RealmConfiguration.Builder below is created.
        Realm.init(app);
        final int version = AppUtils.getRealmVersion(app);

        // 数据库文件名与版本号
        realmConfig = new RealmConfiguration.Builder()
                .name(realmFileName)
                .schemaVersion(version)
                .migration(new NoOpMigration())
                .build();
    }

    /**
     * 获取Realm数据库
     */
    private Realm getRealm() {
        // Realm.getInstance hands out a reference-counted instance for the calling thread, so each
        // call here is paired with a close.
        return Realm.getInstance(realmConfig);
    }

    /**
     * 查询当前Model所有数据，并根据字段进行排序
     *
     * @param modelClass
     * @param fieldName  排序字段
     * @param sortOrder  排序方式
     */
    @Override
    public List<? extends RealmObject> findAllSorted(@NonNull Class<? extends RealmObject> modelClass, String fieldName, Sort sortOrder) {
        Realm realm = getRealm();
        RealmResults mRealmResults = realm.where(modelClass).findAll();
        // An empty or null fieldName skips sorting and keeps the query's own order; sortOrder is
        // then ignored.
        if (!TextUtils.isEmpty(fieldName)) {
            mRealmResults = mRealmResults.sort(fieldName, sortOrder);
        }
        // The copy is taken before close because managed results become unusable once the Realm is
        // closed.
        List result = realm.copyFromRealm(mRealmResults);
        realm.close();
        return result;
    }

    @Override
    public List<? extends RealmObject> findAllFilteredSorted(@NonNull Class<? extends RealmObject> modelClass, @NonNull String fieldName, @NonNull String arg, Sort sortOrder) {
        Realm realm = getRealm();
        // arg is compared as a String. Realm checks the field type, so a fieldName naming a
        // non-String field makes equalTo throw.
        RealmResults mRealmResults = realm.where(modelClass).equalTo(fieldName, arg).findAll();
        if (!TextUtils.isEmpty(fieldName)) {
            mRealmResults = mRealmResults.sort(fieldName, sortOrder);
        }
        List result = realm.copyFromRealm(mRealmResults);
        realm.close();
        return result;
    }

    /**
     * 删除当前Model所有数据
     *
     * @param modelClass Model类
     */
    @SuppressWarnings("unchecked")
    @Override
    public void deleteAll(Class<? extends RealmObject> modelClass) {
        final Realm realm = getRealm();
        realm.beginTransaction();
        realm.delete(modelClass);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void deleteByField(final Class<? extends RealmObject> modelClass, final String field, final Object value) {
        final Realm realm = getRealm();
        // executeTransaction commits when execute returns. If execute throws, it cancels the
        // transaction and rethrows the exception.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {

                // The runtime type of value picks the equalTo overload. A null value or any other
                // type, such as Boolean, leaves result null, so nothing is deleted.
                RealmResults result = null;
                if (value instanceof String) {
                    result = realm.where(modelClass).equalTo(field, (String) value).findAll();
                } else if (value instanceof Integer) {
                    result = realm.where(modelClass).equalTo(field, (Integer) value).findAll();
                } else if (value instanceof Double) {
                    result = realm.where(modelClass).equalTo(field, (Double) value).findAll();
                } else if (value instanceof Float) {
                    result = realm.where(modelClass).equalTo(field, (Float) value).findAll();
                } else if (value instanceof Long) {
                    result = realm.where(modelClass).equalTo(field, (Long) value).findAll();
                } else if (value instanceof Date) {
                    result = realm.where(modelClass).equalTo(field, (Date) value).findAll();
                }
                if (result != null) {
                    result.deleteAllFromRealm();
                }
            }
        });
        realm.close();
    }

    /**
     * 插入一条数据
     */
    @Override
    public void insert(RealmObject element) {
        final Realm realm = getRealm();
        realm.beginTransaction();
        // copyToRealmOrUpdate needs the model to declare a primary key. A stored row with the same
        // key is overwritten rather than duplicated.
        realm.copyToRealmOrUpdate(element);
        realm.commitTransaction();
        realm.close();
    }

    @SuppressWarnings("unchecked")
    @Override
    public RealmObject findFirst(Class<? extends RealmObject> modelClass, @NonNull String fieldName, @NonNull String value) {
        Realm realm = getRealm();
        //查询第一条匹配的数据
        RealmQuery<? extends RealmObject> result = realm.where(modelClass).equalTo(fieldName, value);

        // When nothing matches, the Realm is closed and null is returned without calling
        // findFirst.
        if (result.count() == 0) {
            realm.close();
            return null;
        }

        RealmObject found = result.findFirst();
        if (found == null) {
            realm.close();
            return null;
        }

        // The copy is made before close so the caller gets an unmanaged object that stays
        // readable.
        RealmObject copy = realm.copyFromRealm(found);

        realm.close();

        return copy;
    }

}
