// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (firebase-database is not served).
package com.google.firebase.database

import com.google.firebase.database.internal.ClassMapper

/**
 * An in-memory database for this process: a tree of stored values (see ClassMapper) that is read and
 * written through [DatabaseReference]. Writes apply at once; value listeners are called on the
 * writing thread, after the write, when the data at their location changed.
 */
class FirebaseDatabase private constructor() {

    private val root = HashMap<String, Any>()

    private class Registration(val path: List<String>, val listener: ValueEventListener)

    private val registrations = ArrayList<Registration>()

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    /** The root location, for Kotlin callers that call the getter by name. */
    @JvmName("referenceOfRoot")
    fun getReference(): DatabaseReference = reference

    internal fun snapshot(path: List<String>): DataSnapshot = synchronized(this) { DataSnapshot(path, copy(storedAt(path))) }

    /** Writes every (path, value) of [writes] (null removes), then calls the listeners whose data changed. */
    internal fun write(writes: List<Pair<List<String>, Any?>>) {
        val changed = ArrayList<Pair<Registration, DataSnapshot>>()
        synchronized(this) {
            val stored = writes.map { (path, value) -> path to ClassMapper.toStored(value) }
            val affected = registrations.filter { reg -> stored.any { related(reg.path, it.first) } }
            val before = affected.map { copy(storedAt(it.path)) }
            for ((path, value) in stored) put(path, value)
            affected.forEachIndexed { i, reg ->
                val after = storedAt(reg.path)
                if (after != before[i]) changed += reg to DataSnapshot(reg.path, copy(after))
            }
        }
        for ((reg, snapshot) in changed) {
            // A listener removed by an earlier one in this round is not called.
            if (synchronized(this) { registrations.any { it === reg } }) reg.listener.onDataChange(snapshot)
        }
    }

    internal fun addListener(path: List<String>, listener: ValueEventListener) {
        synchronized(this) { registrations += Registration(path, listener) }
        listener.onDataChange(snapshot(path))
    }

    internal fun removeListener(path: List<String>, listener: ValueEventListener) {
        synchronized(this) { registrations.removeAll { it.path == path && it.listener === listener } }
    }

    private fun related(a: List<String>, b: List<String>): Boolean {
        val n = minOf(a.size, b.size)
        return a.subList(0, n) == b.subList(0, n)
    }

    private fun storedAt(path: List<String>): Any? {
        var node: Any? = root
        for (part in path) node = (node as? Map<*, *>)?.get(part)
        return if (node === root && root.isEmpty()) null else node
    }

    @Suppress("UNCHECKED_CAST")
    private fun put(path: List<String>, value: Any?) {
        if (path.isEmpty()) {
            root.clear()
            if (value != null) root.putAll(value as? Map<String, Any> ?: throw DatabaseException("The root location can hold only children"))
        } else {
            putBelow(root, path, 0, value)
        }
    }

    /** Sets path[index..] below [node] to [value], making the maps on the way and dropping the ones left empty. */
    @Suppress("UNCHECKED_CAST")
    private fun putBelow(node: HashMap<String, Any>, path: List<String>, index: Int, value: Any?) {
        val key = path[index]
        if (index == path.size - 1) {
            if (value == null) node.remove(key) else node[key] = value
            return
        }
        val child = node[key] as? HashMap<String, Any>
            ?: if (value == null) return else HashMap<String, Any>().also { node[key] = it }
        putBelow(child, path, index + 1, value)
        if (child.isEmpty()) node.remove(key)
    }

    @Suppress("UNCHECKED_CAST")
    private fun copy(stored: Any?): Any? =
        if (stored is Map<*, *>) HashMap<String, Any>().apply { for ((k, v) in stored) put(k as String, copy(v)!!) } else stored

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
