// Stand-in for Realm Java's DynamicRealm: the schema handle a migration receives (nothing to migrate in memory).
package io.realm;

public class DynamicRealm {
}
