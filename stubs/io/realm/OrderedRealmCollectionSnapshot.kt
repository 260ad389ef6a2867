// Stand-in for Realm Java's io.realm.OrderedRealmCollectionSnapshot: a collection frozen at the
// moment it was made, so it can be walked while its objects are changed or deleted.
package io.realm

class OrderedRealmCollectionSnapshot<E> internal constructor(items: List<E>) :
    AbstractMutableList<E>(), OrderedRealmCollection<E> {
    private val items: List<E> = ArrayList(items)

    override val size: Int get() = items.size
    override fun get(index: Int): E = items[index]
    override fun set(index: Int, element: E): E = throw UnsupportedOperationException(READ_ONLY)
    override fun add(index: Int, element: E) = throw UnsupportedOperationException(READ_ONLY)
    override fun removeAt(index: Int): E = throw UnsupportedOperationException(READ_ONLY)

    override fun where(): RealmQuery<E> = RealmQuery(null) { items }
    override fun createSnapshot(): OrderedRealmCollectionSnapshot<E> = OrderedRealmCollectionSnapshot(items)
}

internal const val READ_ONLY = "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'."
