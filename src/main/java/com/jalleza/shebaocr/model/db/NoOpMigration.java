package com.jalleza.shebaocr.model.db;

import io.realm.af;
import io.realm.h;

public class NoOpMigration implements af {

    /**
     * The body is empty, so a raised schema version applies no schema changes.
     */
    @Override
    public void a(h realm, long oldVersion, long newVersion) {

    }
}
