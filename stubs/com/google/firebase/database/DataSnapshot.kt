// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot (firebase-database is not served).
package com.google.firebase.database

import com.google.firebase.database.internal.ClassMapper

/**
 * The data at one location, as it was when the snapshot was taken. [stored] is a private copy in
 * stored form (see ClassMapper); null when nothing is stored there.
 */
class DataSnapshot internal constructor(private val path: List<String>, private val stored: Any?) {

    /** The last part of the location's path; the root has none. */
    val key: String
        get() = path.lastOrNull() ?: throw IllegalStateException("The root location has no key")

    /** The data as String, Long, Double, Boolean, List or HashMap; null when nothing is stored. */
    val value: Any?
        get() = ClassMapper.toPlain(stored)

    /** The data converted to [valueType] (a plain type or a model class); null when nothing is stored. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = ClassMapper.convert(value, valueType) as T?

    /** The snapshot of a location below this one; [path] may hold several parts split by "/". */
    fun child(path: String): DataSnapshot {
        var node = stored
        val parts = splitPath(path)
        for (part in parts) node = (node as? Map<*, *>)?.get(part)
        return DataSnapshot(this.path + parts, node)
    }

    fun hasChild(path: String): Boolean = child(path).stored != null

    /** The direct children in key order: integer keys by value first, then the rest by text. */
    val children: Iterable<DataSnapshot>
        get() = (stored as? Map<*, *>).orEmpty().entries
            .sortedWith(compareBy(KEY_ORDER) { it.key as String })
            .map { DataSnapshot(path + (it.key as String), it.value) }

    val childrenCount: Long
        get() = (stored as? Map<*, *>)?.size?.toLong() ?: 0L

    override fun toString(): String = "DataSnapshot { key = ${path.lastOrNull()}, value = $value }"

    internal companion object {
        val KEY_ORDER = Comparator<String> { a, b ->
            val ia = a.toIntOrNull()
            val ib = b.toIntOrNull()
            when {
                ia != null && ib != null -> ia.compareTo(ib)
                ia != null -> -1
                ib != null -> 1
                else -> a.compareTo(b)
            }
        }

        fun splitPath(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }
    }
}
