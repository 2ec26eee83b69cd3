// Stand-in for Realm Java's RealmModel: the mark of a class that Realm stores.
package io.realm;

public interface RealmModel {
}
