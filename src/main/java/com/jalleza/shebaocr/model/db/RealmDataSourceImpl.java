package com.jalleza.shebaocr.model.db;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.util.AppUtils;

import io.realm.Sort;
import io.realm.ac;
import io.realm.ag;
import io.realm.ai;
import io.realm.al;
import io.realm.am;
import io.realm.u;
import io.realm.z;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class RealmDataSourceImpl implements RealmDataSource {
    /**
     * Changing this name points the app at a different, empty database file.
     */
    private final static String realmFileName = "myRealm.realm";

    private ac realmConfig;

    @Inject
    RealmDataSourceImpl() {

        App app = App.getInstance();
        z.a(app);
        // The schema version is read through AppUtils; raising it while NoOpMigration stays empty
        // changes no stored data.
        final int version = AppUtils.getRealmVersion(app);

        // 数据库文件名与版本号
        realmConfig = new ac.a()
                .a(realmFileName)
                .a(version)
                .e();
    }

    /**
     * 获取Realm数据库
     */
    private z getRealm() {
        // Each call returns a new handle, which the caller must close.
        return z.c(realmConfig);
    }

    /**
     * 查询当前Model所有数据，并根据字段进行排序
     *
     * @param modelClass
     * @param fieldName  排序字段
     * @param sortOrder  排序方式
     */
    @Override
    public List<? extends ai> findAllSorted(@NonNull Class<? extends ai> modelClass, String fieldName, Sort sortOrder) {
        z realm = getRealm();
        am mRealmResults = realm.b(modelClass).h();
        // A null or empty fieldName leaves the results unsorted.
        if (!TextUtils.isEmpty(fieldName)) {
            mRealmResults = ((u) mRealmResults).a(fieldName, sortOrder);
        }
        List result = realm.c(mRealmResults);
        realm.close();
        return result;
    }

    @Override
    public List<? extends ai> findAllFilteredSorted(@NonNull Class<? extends ai> modelClass, @NonNull String fieldName, @NonNull String arg, Sort sortOrder) {
        z realm = getRealm();
        am mRealmResults = realm.b(modelClass).a(fieldName, arg).h();
        // fieldName is required non-null and was already used as the filter field, so this check
        // only guards against an empty string.
        if (!TextUtils.isEmpty(fieldName)) {
            mRealmResults = ((u) mRealmResults).a(fieldName, sortOrder);
        }
        List result = realm.c(mRealmResults);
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
    public void deleteAll(Class<? extends ai> modelClass) {
        final z realm = getRealm();
        realm.h();
        realm.c(modelClass);
        realm.i();
        realm.close();
    }

    @Override
    public void deleteByField(final Class<? extends ai> modelClass, final String field, final Object value) {
        final z realm = getRealm();
        // Values of any other type, including null, match no branch, and nothing is deleted.
        realm.a(new z.c() {
            @Override
            public void a(@NonNull z realm) {

                am result = null;
                if (value instanceof String) {
                    result = realm.b(modelClass).a(field, (String) value).h();
                } else if (value instanceof Integer) {
                    result = realm.b(modelClass).a(field, (Integer) value).h();
                } else if (value instanceof Double) {
                    result = realm.b(modelClass).a(field, (Double) value).h();
                } else if (value instanceof Float) {
                    result = realm.b(modelClass).a(field, (Float) value).h();
                } else if (value instanceof Long) {
                    result = realm.b(modelClass).a(field, (Long) value).h();
                } else if (value instanceof Date) {
                    result = realm.b(modelClass).a(field, (Date) value).h();
                }
                if (result != null) {
                    result.j();
                }
            }
        });
        // Closes only after the transaction block has returned.
        realm.close();
    }

    /**
     * 插入一条数据
     */
    @Override
    public void insert(ai element) {
        final z realm = getRealm();
        realm.h();
        realm.b(element);
        realm.i();
        realm.close();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ai findFirst(Class<? extends ai> modelClass, @NonNull String mField, @NonNull String mFieldVal) {
        z realm = getRealm();
        //查询第一条匹配的数据
        al result = realm.b(modelClass).a(mField, mFieldVal);

        // Every exit path closes the Realm before returning.
        if (result.g() == 0) {
            realm.close();
            return null;
        }

        ai mRealmObject = (ai) result.j();
        if (mRealmObject == null) {
            realm.close();
            return null;
        }

        // The returned value is obtained here, before close on the next line, so the caller never
        // reads through the closed handle itself.
        ai mZoneRecord = (ai) realm.e((ag) mRealmObject);

        realm.close();

        return mZoneRecord;
    }

}
