// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference (firebase-database is not served).
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

/**
 * A location in the in-memory [FirebaseDatabase]. Writes are applied before they return, so the
 * tasks they return are already complete.
 */
class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {

    /** The last part of the path; the root has none. */
    val key: String
        get() = path.lastOrNull() ?: throw IllegalStateException("The root location has no key")

    /** A location below this one; [pathString] may hold several parts split by "/". */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + DataSnapshot.splitPath(pathString))

    /** A new child location with a unique key that sorts after the keys pushed before it; nothing is written. */
    fun push(): DatabaseReference = child(PushIds.next())

    /** Replaces the data here with [value] (a plain value, map, list or model object); null removes it. */
    fun setValue(value: Any?): Task<Void> {
        database.write(listOf(path to value))
        return Tasks.forResult<Void>(null)
    }

    /** Writes each value at its key's path below this location (keys may hold "/"), leaving other children as they are. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        database.write(update.map { (childPath, value) -> (path + DataSnapshot.splitPath(childPath)) to value })
        return Tasks.forResult<Void>(null)
    }

    /** Calls [listener] once, at once, with the data here. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        listener.onDataChange(database.snapshot(path))
    }

    /** Calls [listener] at once with the data here, then after every write that changes it, until removed. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.addListener(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.removeListener(path, listener)
    }

    override fun toString(): String = "/" + path.joinToString("/")

    /**
     * Push keys: 8 characters of the time in milliseconds and 12 random ones, all from an alphabet in
     * ASCII order; within one millisecond the random part counts up, so keys sort in push order.
     */
    private object PushIds {
        private const val ALPHABET = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
        private val random = SecureRandom()
        private var lastTime = 0L
        private val lastRandom = IntArray(12)

        @Synchronized
        fun next(): String {
            val now = System.currentTimeMillis()
            if (now == lastTime) {
                var i = lastRandom.size - 1
                while (i >= 0 && lastRandom[i] == ALPHABET.length - 1) lastRandom[i--] = 0
                if (i >= 0) lastRandom[i]++
            } else {
                for (i in lastRandom.indices) lastRandom[i] = random.nextInt(ALPHABET.length)
            }
            lastTime = now
            val key = CharArray(20)
            var time = now
            for (i in 7 downTo 0) {
                key[i] = ALPHABET[(time % ALPHABET.length).toInt()]
                time /= ALPHABET.length
            }
            for (i in lastRandom.indices) key[8 + i] = ALPHABET[lastRandom[i]]
            return String(key)
        }
    }
}
