// Stand-in for Realm Java's io.realm.RealmResults: the live result of a query. It runs its query
// again whenever the store was written since the last read (on each read while a write
// transaction is open), so it always shows the stored objects as they are now. Iterators walk
// a copy, so objects may be changed or deleted while iterating.
package io.realm

import java.util.Collections

class RealmResults<E> internal constructor(
    internal val realm: Realm?,
    private val compute: () -> List<E>
) : AbstractMutableList<E>(), OrderedRealmCollection<E> {
    private var cache: List<E> = emptyList()
    private var cachedAt = -1L

    internal fun items(): List<E> = synchronized(RealmStore.lock) {
        if (RealmStore.openWrites > 0 || cachedAt != RealmStore.version) {
            cache = compute()
            cachedAt = RealmStore.version
        }
        cache
    }

    override val size: Int get() = items().size
    override fun get(index: Int): E = items()[index]
    override fun iterator(): MutableIterator<E> = Collections.unmodifiableList(ArrayList(items())).iterator()
    override fun listIterator(): MutableListIterator<E> = listIterator(0)
    override fun listIterator(index: Int): MutableListIterator<E> =
        Collections.unmodifiableList(ArrayList(items())).listIterator(index)
    override fun set(index: Int, element: E): E = throw UnsupportedOperationException(READ_ONLY)
    override fun add(index: Int, element: E) = throw UnsupportedOperationException(READ_ONLY)
    override fun removeAt(index: Int): E = throw UnsupportedOperationException(READ_ONLY)

    override fun where(): RealmQuery<E> = RealmQuery(realm) { items() }
    override fun createSnapshot(): OrderedRealmCollectionSnapshot<E> = OrderedRealmCollectionSnapshot(items())

    /**
     * Typed by the listener's own collection type, so that a listener made for RealmResults<T> can be
     * added through a `RealmResults<*>` smart cast as well.
     */
    @Suppress("UNCHECKED_CAST")
    fun <C : RealmResults<*>> addChangeListener(listener: OrderedRealmCollectionChangeListener<C>) {
        RealmStore.watch(RealmStore.CollectionWatcher(realm, this as C, { compute() }, listener))
    }

    fun <C : RealmResults<*>> removeChangeListener(listener: OrderedRealmCollectionChangeListener<C>) {
        RealmStore.unwatch(this, listener)
    }
}
