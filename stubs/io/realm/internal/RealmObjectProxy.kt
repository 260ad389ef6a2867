// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: the interface of the proxy
// subclasses Realm generates for managed objects. This in-memory Realm keeps the model objects
// themselves and makes no proxies, so no object implements it.
package io.realm.internal

interface RealmObjectProxy {
    fun `realm$injectObjectContext`()
}
