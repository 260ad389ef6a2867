// Stand-in for Realm Java's io.realm.OrderedRealmCollectionChangeListener: told, with the index
// ranges that changed, when a watched RealmResults or RealmList changed after a commit.
package io.realm

fun interface OrderedRealmCollectionChangeListener<T> {
    fun onChange(t: T, changeSet: OrderedCollectionChangeSet)
}
