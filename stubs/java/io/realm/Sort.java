// Stand-in for Realm Java's Sort: the order of a sorted result.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
