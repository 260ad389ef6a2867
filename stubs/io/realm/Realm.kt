// Stand-in for Realm Java's io.realm.Realm: a handle on the default Realm, here an in-memory
// store (RealmStore) shared by all handles, so nothing is kept across process starts. As in
// Realm, getDefaultInstance() hands out one counted handle per thread; it closes when each
// getDefaultInstance() has been matched by close(). Change listeners hear of a write when its
// transaction commits. Writes change the stored objects in place, so there is no rollback.
package io.realm

import java.io.Closeable

class Realm private constructor(private val thread: Thread) : Closeable {
    private var references = 1

    @Volatile
    private var inTransaction = false

    val isInTransaction: Boolean get() = inTransaction

    val isClosed: Boolean get() = references <= 0

    fun <E> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(this) { RealmStore.all(clazz) }

    fun beginTransaction() {
        check(!isClosed) { CLOSED }
        check(!inTransaction) { "The Realm is already in a write transaction in ${thread.name}" }
        inTransaction = true
        RealmStore.beginWrite()
    }

    fun commitTransaction() {
        check(inTransaction) { "Changing Realm data can only be done from inside a transaction." }
        inTransaction = false
        RealmStore.endWrite()
    }

    /** Runs [transaction] in a write transaction; on a failure the transaction ends and it rethrows. */
    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } finally {
            if (inTransaction) commitTransaction()
        }
    }

    /**
     * Stores [obj] and the objects it links to, updating the stored object with the same primary
     * key where there is one, and returns the stored object.
     */
    fun <E> copyToRealmOrUpdate(obj: E): E = RealmStore.copyOrUpdate(obj)

    override fun close() {
        synchronized(instances) {
            if (references <= 0) return
            references--
            if (references > 0) return
            if (instances[thread] === this) instances.remove(thread)
        }
        if (inTransaction) commitTransaction()
        RealmStore.unwatchAll(this)
    }

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    companion object {
        private const val CLOSED = "This Realm instance has already been closed, making it unusable."
        private val instances = HashMap<Thread, Realm>()

        @JvmStatic
        fun getDefaultInstance(): Realm = synchronized(instances) {
            val thread = Thread.currentThread()
            instances[thread]?.also { it.references++ } ?: Realm(thread).also { instances[thread] = it }
        }
    }
}
