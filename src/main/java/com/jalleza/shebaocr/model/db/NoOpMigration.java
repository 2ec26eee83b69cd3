/*
 * Realm migration that does nothing, leaving stored data untouched when the schema version
 * changes.
 */
package com.jalleza.shebaocr.model.db;

import io.realm.RealmMigration;
import io.realm.DynamicRealm;

public class NoOpMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

    }
}
