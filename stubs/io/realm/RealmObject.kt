// Stand-in for Realm Java's io.realm.RealmObject: the base class a model may extend, and the
// static calls that work on any model object (RealmModel) of the in-memory store.
package io.realm

abstract class RealmObject : RealmModel {
    companion object {
        /** False for null and for an object deleted from the Realm; true otherwise. */
        @JvmStatic
        fun <E : RealmModel> isValid(`object`: E?): Boolean = `object` != null && RealmStore.isValid(`object`)

        /** True for an object held by the Realm (stored or read from it), false for a plain copy. */
        @JvmStatic
        fun <E : RealmModel> isManaged(`object`: E?): Boolean = `object` != null && RealmStore.isManaged(`object`)

        @JvmStatic
        fun <E : RealmModel> deleteFromRealm(`object`: E) {
            RealmStore.delete(`object`)
        }

        /** [listener] hears of each commit that changed or deleted [object]. */
        @JvmStatic
        fun <E : RealmModel> addChangeListener(`object`: E, listener: RealmChangeListener<E>) {
            require(RealmStore.isManaged(`object`)) { "Cannot add a change listener to an unmanaged RealmObject." }
            RealmStore.watch(RealmStore.ObjectWatcher(`object`, listener))
        }

        @JvmStatic
        fun <E : RealmModel> removeChangeListener(`object`: E, listener: RealmChangeListener<E>) {
            RealmStore.unwatch(`object`, listener)
        }
    }
}
