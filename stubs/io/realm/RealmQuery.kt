// Stand-in for Realm Java's io.realm.RealmQuery: conditions on the fields of model objects,
// named as in the model class; a dotted name follows links and lists ("tagsLocal.title"), and a
// condition through a list holds when it holds for any listed object. Conditions are joined by
// AND; or() starts an alternative, AND binding tighter than OR; beginGroup()/endGroup() bracket.
package io.realm

class RealmQuery<E> internal constructor(
    private val realm: Realm?,
    private val base: () -> List<E>
) {
    private class Group {
        val alternatives = mutableListOf(mutableListOf<(Any?) -> Boolean>())

        fun predicate(): (Any?) -> Boolean {
            val parts = alternatives.filter { it.isNotEmpty() }.map { it.toList() }
            return { obj -> parts.isEmpty() || parts.any { conditions -> conditions.all { it(obj) } } }
        }
    }

    private val groups = ArrayDeque<Group>().apply { addLast(Group()) }

    private fun add(condition: (Any?) -> Boolean): RealmQuery<E> {
        groups.last().alternatives.last().add(condition)
        return this
    }

    private fun any(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> =
        add { obj -> values(obj, fieldName).any(test) }

    fun equalTo(fieldName: String, value: String?) = any(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Boolean?) = any(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Int?) = any(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Long?) = any(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Double?) = any(fieldName) { same(it, value) }

    fun notEqualTo(fieldName: String, value: String?) = any(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Boolean?) = any(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Int?) = any(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Long?) = any(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Double?) = any(fieldName) { !same(it, value) }

    fun greaterThan(fieldName: String, value: Int) = any(fieldName) { (compare(it, value) ?: 0) > 0 }
    fun greaterThan(fieldName: String, value: Long) = any(fieldName) { (compare(it, value) ?: 0) > 0 }
    fun greaterThan(fieldName: String, value: Float) = any(fieldName) { (compare(it, value) ?: 0) > 0 }
    fun greaterThan(fieldName: String, value: Double) = any(fieldName) { (compare(it, value) ?: 0) > 0 }

    fun lessThan(fieldName: String, value: Int) = any(fieldName) { (compare(it, value) ?: 0) < 0 }
    fun lessThan(fieldName: String, value: Long) = any(fieldName) { (compare(it, value) ?: 0) < 0 }
    fun lessThan(fieldName: String, value: Float) = any(fieldName) { (compare(it, value) ?: 0) < 0 }
    fun lessThan(fieldName: String, value: Double) = any(fieldName) { (compare(it, value) ?: 0) < 0 }

    /** Both ends included. */
    fun between(fieldName: String, from: Long, to: Long) =
        any(fieldName) { (compare(it, from) ?: -1) >= 0 && (compare(it, to) ?: 1) <= 0 }

    fun contains(fieldName: String, value: String?, casing: Case) =
        any(fieldName) { it is String && value != null && it.contains(value, ignoreCase = casing == Case.INSENSITIVE) }

    fun or(): RealmQuery<E> {
        groups.last().alternatives.add(mutableListOf())
        return this
    }

    fun beginGroup(): RealmQuery<E> {
        groups.addLast(Group())
        return this
    }

    fun endGroup(): RealmQuery<E> {
        check(groups.size > 1) { "endGroup() called without a matching beginGroup()" }
        return add(groups.removeLast().predicate())
    }

    private fun predicate(): (Any?) -> Boolean {
        check(groups.size == 1) { "Missing endGroup()" }
        return groups.last().predicate()
    }

    fun findAll(): RealmResults<E> {
        val p = predicate()
        return RealmResults(realm) { base().filter(p) }
    }

    /** The objects are in memory, so the results are there at once. */
    fun findAllAsync(): RealmResults<E> = findAll()

    fun findAllSorted(fieldNames: Array<String>, sortOrders: Array<Sort>): RealmResults<E> {
        require(fieldNames.size == sortOrders.size) { "Number of fields and sort orders do not match." }
        val p = predicate()
        val order = Comparator<E> { a, b ->
            for (i in fieldNames.indices) {
                val c = order(values(a, fieldNames[i]).firstOrNull(), values(b, fieldNames[i]).firstOrNull())
                if (c != 0) return@Comparator if (sortOrders[i] == Sort.DESCENDING) -c else c
            }
            0
        }
        return RealmResults(realm) { base().filter(p).sortedWith(order) }
    }

    /**
     * The first match, or null when nothing matches. Typed E, not E?, because the callers were
     * written against Realm's unannotated Java API and take it both ways (`?:` and non-null).
     */
    @Suppress("UNCHECKED_CAST")
    fun findFirst(): E {
        val p = predicate()
        return base().firstOrNull(p) as E
    }

    fun count(): Long {
        val p = predicate()
        return base().count(p).toLong()
    }

    private companion object {
        /** The values a (dotted) field name reaches from [obj]; a list contributes each element. */
        fun values(obj: Any?, fieldName: String): List<Any?> {
            var current = listOf(obj)
            for (name in fieldName.split('.')) {
                val next = ArrayList<Any?>()
                for (o in current) {
                    if (o == null) continue
                    val v = RealmStore.fieldValue(o, name)
                    if (v is List<*>) next.addAll(v) else next.add(v)
                }
                current = next
            }
            return current
        }

        fun floating(n: Number) = n is Double || n is Float

        fun same(a: Any?, b: Any?): Boolean =
            if (a is Number && b is Number) compare(a, b) == 0 else a == b

        /** Compares numbers by value; null when [a] is not a number. */
        fun compare(a: Any?, b: Number): Int? = when {
            a !is Number -> null
            floating(a) || floating(b) -> a.toDouble().compareTo(b.toDouble())
            else -> a.toLong().compareTo(b.toLong())
        }

        /** Sort order: null first, then numbers by value, strings and booleans naturally. */
        @Suppress("UNCHECKED_CAST")
        fun order(a: Any?, b: Any?): Int = when {
            a == null || b == null -> if (a == null && b == null) 0 else if (a == null) -1 else 1
            a is Number && b is Number -> compare(a, b)!!
            a is Comparable<*> && a.javaClass == b.javaClass -> (a as Comparable<Any>).compareTo(b)
            else -> 0
        }
    }
}
