// Stand-in for Realm Java's io.realm.RealmList: the list of linked objects a model field holds.
// Storing the owner (copyToRealmOrUpdate) stores the listed objects too and keeps this list in
// the stored owner; deleting an object takes it out of every stored list.
package io.realm

class RealmList<E>() : AbstractMutableList<E>(), OrderedRealmCollection<E> {
    private val items = ArrayList<E>()

    override val size: Int get() = items.size
    override fun get(index: Int): E = items[index]
    override fun set(index: Int, element: E): E = items.set(index, element)
    override fun add(index: Int, element: E) = items.add(index, element)
    override fun removeAt(index: Int): E = items.removeAt(index)

    override fun where(): RealmQuery<E> = RealmQuery(null) { ArrayList(items) }
    override fun createSnapshot(): OrderedRealmCollectionSnapshot<E> = OrderedRealmCollectionSnapshot(items)

    /**
     * Typed by the listener's own collection type, so that a listener made for RealmList<T> can be
     * added through a `RealmList<*>` smart cast as well.
     */
    @Suppress("UNCHECKED_CAST")
    fun <C : RealmList<*>> addChangeListener(listener: OrderedRealmCollectionChangeListener<C>) {
        RealmStore.watch(RealmStore.CollectionWatcher(null, this as C, { ArrayList(items) }, listener))
    }

    fun <C : RealmList<*>> removeChangeListener(listener: OrderedRealmCollectionChangeListener<C>) {
        RealmStore.unwatch(this, listener)
    }

    internal fun removeSame(o: Any) {
        items.removeAll { it === o }
    }
}
