// Stand-in for Realm Java's io.realm.OrderedRealmCollection: the list type shared by
// RealmResults, RealmList and OrderedRealmCollectionSnapshot.
package io.realm

interface OrderedRealmCollection<E> : MutableList<E> {
    /** A query over the objects of this collection, kept in its order. */
    fun where(): RealmQuery<E>

    /** A fixed copy of the collection as it is now; later writes don't change it. */
    fun createSnapshot(): OrderedRealmCollectionSnapshot<E>
}
