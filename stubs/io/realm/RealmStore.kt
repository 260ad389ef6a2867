// Stand-in for Realm Java's storage core (no public type of io.realm): the in-memory store
// behind the default Realm. It keeps the managed model objects themselves, one list per model
// class plus a primary-key index, reads and writes their fields by reflection (field names are
// the Java field names, as in Realm), fills @LinkingObjects fields with live backlink results
// and tells the registered change listeners what changed after each commit.
package io.realm

import android.os.Handler
import android.os.Looper
import io.realm.annotations.Ignore
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.IdentityHashMap
import java.util.WeakHashMap

internal object RealmStore {
    val lock = Any()

    /** Bumped by every write, so cached query results know when to run again. */
    @Volatile
    var version = 0L
        private set

    /** Write transactions open now; while any is open, results are worked out on each read. */
    @Volatile
    var openWrites = 0
        private set

    private val tables = HashMap<Class<*>, MutableList<Any>>()
    private val byKey = HashMap<Class<*>, HashMap<Any?, Any>>()
    private val managed: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())
    private val removed: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    private val infos = HashMap<Class<*>, ModelInfo>()
    private val watchers = ArrayList<Watcher>()

    /** The stored fields, backlinks and primary key of one model class. */
    class ModelInfo(private val cls: Class<*>) {
        val fields = ArrayList<Field>()
        val backlinks = ArrayList<Field>()
        var primaryKey: Field? = null
        private val byName = HashMap<String, Field>()

        init {
            var c: Class<*>? = cls
            while (c != null && c != Any::class.java && c != RealmObject::class.java) {
                for (f in c.declaredFields) {
                    if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
                    if (f.isAnnotationPresent(Ignore::class.java) || byName.containsKey(f.name)) continue
                    f.isAccessible = true
                    if (f.isAnnotationPresent(LinkingObjects::class.java)) backlinks.add(f) else fields.add(f)
                    if (f.isAnnotationPresent(PrimaryKey::class.java)) primaryKey = f
                    byName[f.name] = f
                }
                c = c.superclass
            }
        }

        fun field(name: String): Field =
            byName[name] ?: throw IllegalArgumentException("Invalid field name: '$name' in class ${cls.simpleName}")
    }

    fun info(cls: Class<*>): ModelInfo = synchronized(lock) { infos.getOrPut(cls) { ModelInfo(cls) } }

    fun isModel(value: Any?): Boolean =
        value is RealmModel || (value != null && value.javaClass.isAnnotationPresent(RealmClass::class.java))

    fun fieldValue(obj: Any, name: String): Any? = info(obj.javaClass).field(name).get(obj)

    /** The stored objects of a class, in the order they were added. */
    @Suppress("UNCHECKED_CAST")
    fun <E> all(cls: Class<E>): List<E> = synchronized(lock) { ArrayList(tables[cls] ?: emptyList<Any>()) as List<E> }

    fun isManaged(obj: Any): Boolean = synchronized(lock) { obj in managed }

    /** As in Realm: false once deleted from the store; an object never stored is always valid. */
    fun isValid(obj: Any): Boolean = synchronized(lock) { obj !in removed }

    fun beginWrite() = synchronized(lock) { openWrites++ }

    /** Ends a write transaction and tells the listeners what the writes changed. */
    fun endWrite() {
        val calls = synchronized(lock) {
            openWrites--
            version++
            val due = ArrayList<Pair<Watcher, () -> Unit>>()
            for (w in ArrayList(watchers)) {
                if (w.owner?.isClosed == true) watchers.remove(w) else w.poll()?.let { due.add(w to it) }
            }
            due
        }
        for ((w, call) in calls) w.deliver(call)
    }

    /**
     * Stores a copy of [obj] and of the objects it links to, or, where an object with the same
     * primary key is already stored, writes the values into that object. Returns the stored one.
     */
    @Suppress("UNCHECKED_CAST")
    fun <E> copyOrUpdate(obj: E): E = synchronized(lock) {
        val o = obj as Any
        if (o !in managed) {
            requireNotNull(info(o.javaClass).primaryKey) { "A RealmObject with no @PrimaryKey cannot be updated: ${o.javaClass}" }
        }
        val stored = copy(o, IdentityHashMap())
        version++
        stored as E
    }

    @Suppress("UNCHECKED_CAST")
    private fun copy(obj: Any, seen: IdentityHashMap<Any, Any>): Any {
        if (obj in managed) return obj
        seen[obj]?.let { return it }
        require(obj !in removed) { "This object was deleted from the Realm and can no longer be used." }
        val cls = obj.javaClass
        val info = info(cls)
        val keys = byKey.getOrPut(cls) { HashMap() }
        val key = info.primaryKey?.get(obj)
        val existing = if (info.primaryKey != null) keys[key] else null
        val target = existing ?: cls.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
        seen[obj] = target
        for (f in info.fields) {
            val value = f.get(obj)
            if (RealmList::class.java.isAssignableFrom(f.type)) {
                val items = (value as List<Any?>?)?.map { if (isModel(it)) copy(it!!, seen) else it } ?: emptyList()
                val list = f.get(target) as RealmList<Any?>? ?: RealmList<Any?>().also { f.set(target, it) }
                list.clear()
                list.addAll(items)
            } else {
                f.set(target, if (isModel(value)) copy(value!!, seen) else value)
            }
        }
        if (existing == null) {
            tables.getOrPut(cls) { ArrayList() }.add(target)
            if (info.primaryKey != null) keys[key] = target
            managed.add(target)
            for (f in info.backlinks) f.set(target, backlinks(target, f))
        }
        return target
    }

    /** Live results of the objects whose @LinkingObjects-named field links to [owner]. */
    private fun backlinks(owner: Any, field: Field): RealmResults<Any?> {
        val linkName = field.getAnnotation(LinkingObjects::class.java).value
        val source = (field.genericType as ParameterizedType).actualTypeArguments[0] as Class<*>
        return RealmResults(null) {
            all(source).filter { o ->
                val v = fieldValue(o!!, linkName)
                v === owner || (v is List<*> && v.any { it === owner })
            }
        }
    }

    /** Removes a stored object and every link to it, as deleteFromRealm does. */
    fun delete(obj: Any) = synchronized(lock) {
        check(obj !in removed) { "Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()" }
        require(obj in managed) { "Object not managed by Realm, so it cannot be removed." }
        val cls = obj.javaClass
        managed.remove(obj)
        removed.add(obj)
        tables[cls]?.removeAll { it === obj }
        info(cls).primaryKey?.let { pk -> byKey[cls]?.let { keys -> if (keys[pk.get(obj)] === obj) keys.remove(pk.get(obj)) } }
        for ((c, rows) in tables) {
            val linking = info(c).fields.filter { RealmList::class.java.isAssignableFrom(it.type) || it.type.isAssignableFrom(cls) }
            if (linking.isEmpty()) continue
            for (row in rows) for (f in linking) {
                val v = f.get(row)
                if (v === obj) f.set(row, null) else if (v is RealmList<*>) v.removeSame(obj)
            }
        }
        version++
    }

    fun watch(watcher: Watcher) = synchronized(lock) { watchers.add(watcher) }

    fun unwatch(target: Any, listener: Any) = synchronized(lock) {
        watchers.removeAll { it.target === target && it.listener == listener }
    }

    fun unwatchAll(owner: Realm) = synchronized(lock) { watchers.removeAll { it.owner === owner } }

    /** The stored values of a model object, links by identity, to see whether it changed. */
    fun print(obj: Any?): Any? {
        if (!isModel(obj)) return obj
        return info(obj!!.javaClass).fields.map { f ->
            when (val v = f.get(obj)) {
                is List<*> -> v.map { Same(it) }
                else -> if (isModel(v)) Same(v) else v
            }
        }
    }

    /** Compares by identity, as Realm compares managed objects by their row. */
    class Same(val o: Any?) {
        override fun equals(other: Any?) = other is Same && other.o === o
        override fun hashCode() = System.identityHashCode(o)
    }

    /**
     * A change listener and what it saw last. Its calls go to the Looper of the thread that
     * registered it, where there is one, and are made at once otherwise.
     */
    abstract class Watcher(val owner: Realm?, val target: Any, val listener: Any) {
        private val handler = Looper.myLooper()?.let { Handler(it) }

        /** The call to make when the watched thing changed since last time, else null. */
        abstract fun poll(): (() -> Unit)?

        fun deliver(call: () -> Unit) {
            if (handler == null) call() else handler.post { if (owner?.isClosed != true) call() }
        }
    }

    class CollectionWatcher<C>(
        owner: Realm?,
        private val collection: C,
        private val items: () -> List<Any?>,
        private val onChange: OrderedRealmCollectionChangeListener<C>
    ) : Watcher(owner, collection as Any, onChange) {
        private var last = items()
        private var lastPrints = last.map { print(it) }

        override fun poll(): (() -> Unit)? {
            val now = items()
            val nowPrints = now.map { print(it) }
            val changes = diff(last, lastPrints, now, nowPrints)
            last = now
            lastPrints = nowPrints
            return if (changes.isEmpty) null else { { onChange.onChange(collection, changes) } }
        }
    }

    class ObjectWatcher<T : Any>(private val obj: T, private val onChange: RealmChangeListener<T>) :
        Watcher(null, obj, onChange) {
        private var lastPrint = print(obj)
        private var lastValid = isValid(obj)

        override fun poll(): (() -> Unit)? {
            val nowPrint = print(obj)
            val nowValid = isValid(obj)
            val changed = nowValid != lastValid || nowPrint != lastPrint
            lastPrint = nowPrint
            lastValid = nowValid
            return if (changed) { { onChange.onChange(obj) } } else null
        }
    }

    /**
     * Matches old and new objects by identity (the k-th copy of an object to its k-th copy);
     * matched objects that keep their relative order (the longest such run) stay, the others
     * moved and count as deleted and inserted; kept objects whose values differ are changes.
     */
    fun diff(old: List<Any?>, oldPrints: List<Any?>, new: List<Any?>, newPrints: List<Any?>): OrderedCollectionChangeSet {
        val pool = HashMap<Same, ArrayDeque<Int>>()
        old.forEachIndexed { i, o -> pool.getOrPut(Same(o)) { ArrayDeque() }.addLast(i) }
        val matched = IntArray(new.size) { j -> pool[Same(new[j])]?.removeFirstOrNull() ?: -1 }
        val seq = new.indices.filter { matched[it] >= 0 }
        val tails = IntArray(seq.size)
        val prev = IntArray(seq.size)
        var length = 0
        for (k in seq.indices) {
            val v = matched[seq[k]]
            var lo = 0
            var hi = length
            while (lo < hi) {
                val mid = (lo + hi) ushr 1
                if (matched[seq[tails[mid]]] < v) lo = mid + 1 else hi = mid
            }
            prev[k] = if (lo > 0) tails[lo - 1] else -1
            tails[lo] = k
            if (lo == length) length++
        }
        val kept = BooleanArray(new.size)
        val oldKept = BooleanArray(old.size)
        var k = if (length > 0) tails[length - 1] else -1
        while (k >= 0) {
            kept[seq[k]] = true
            oldKept[matched[seq[k]]] = true
            k = prev[k]
        }
        return OrderedCollectionChangeSet(
            old.indices.filter { !oldKept[it] },
            new.indices.filter { !kept[it] },
            new.indices.filter { kept[it] && oldPrints[matched[it]] != newPrints[it] }
        )
    }
}
