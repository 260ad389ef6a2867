// Stand-in for Realm Java's io.realm.RealmChangeListener: told when a watched object changed
// (or was deleted) after a write transaction was committed.
package io.realm

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}
