package data

import co.touchlab.stately.collections.IsoMutableMap

import entity.Entity

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.Repository

/**
 * Puts [value] under [key], evicting the first key when the map already holds [maxEntries] entries.
 * Thread-safe maps are accessed through their own lock.
 */
internal fun <K, V> MutableMap<K, V>.putCapped(key: K, value: V, maxEntries: Int) {
    // Holding the lock across the check, eviction and write keeps them atomic.
    if (this is IsoMutableMap) {
        access { map ->
            putCappedUnsafe(map, key, value, maxEntries)
        }
        return
    }
    putCappedUnsafe(this, key, value, maxEntries)
}

private fun <K, V> putCappedUnsafe(
    map: MutableMap<K, V>,
    key: K,
    value: V,
    maxEntries: Int,
) {
    // Replacing an existing key never evicts. Otherwise the first key in the map's iteration order
    // is dropped before the insert.
    if (!map.containsKey(key) && map.size >= maxEntries) {
        map.keys.firstOrNull()?.let { map.remove(it) }
    }
    map[key] = value
}

/**
 * Repositories whose entity repositories keep what they read: with cacheAll, each one is a
 * thread-safe CachedRepository (items by id, comments by entry), so one use case or operation
 * that resolves the same entities many times reads each only once. Without it, every repository
 * is the given one, uncached. Everything else (preferences, file storage, calendars, encryption)
 * is the given repositories'.
 */
class CachedRepositories(val repositories: Repositories, val cacheAll: Boolean) : Repositories by repositories {

    /** The CachedRepository wrappers that [cached] made, in the order of the properties below. */
    private val cachedRepositories = mutableListOf<CachedRepository<*>>()

    private fun <T : Entity> cached(repository: Repository<T>): Repository<T> =
        if (cacheAll) CachedRepository(repository, threadSafe = true).also { cachedRepositories += it } else repository

    /** Empties the cache of every repository wrapped here (none without cacheAll). */
    fun clearCaches() = cachedRepositories.forEach { it.clearCaches() }

    override val dayItems = cached(repositories.dayItems)
    override val timelineRecords = cached(repositories.timelineRecords)
    override val tasks = cached(repositories.tasks)
    override val taskInfos = cached(repositories.taskInfos)
    override val taskInstances = cached(repositories.taskInstances)
    override val areas = cached(repositories.areas)
    override val habits = cached(repositories.habits)
    override val habitRecords = cached(repositories.habitRecords)
    override val activities = cached(repositories.activities)
    override val aidings = cached(repositories.aidings)
    override val snapshots = cached(repositories.snapshots)
    override val assets = cached(repositories.assets)
    override val notes = cached(repositories.notes)
    override val labels = cached(repositories.labels)
    override val feels = cached(repositories.feels)
    override val comments = cached(repositories.comments)
    override val goals = cached(repositories.goals)
    override val todos = cached(repositories.todos)
    override val todoSections = cached(repositories.todoSections)
    override val projects = cached(repositories.projects)
    override val reminders = cached(repositories.reminders)
    override val trackers = cached(repositories.trackers)
    override val trackingRecords = cached(repositories.trackingRecords)
    override val templates = cached(repositories.templates)
    override val dayThemeInfos = cached(repositories.dayThemeInfos)
    override val dayBlockInfos = cached(repositories.dayBlockInfos)
    override val places = cached(repositories.places)
    override val people = cached(repositories.people)
    override val videos = cached(repositories.videos)
    override val jiFiles = cached(repositories.jiFiles)
    override val folders = cached(repositories.folders)
    override val stickers = cached(repositories.stickers)
    override val relationships = cached(repositories.relationships)
    override val scheduledItems = cached(repositories.scheduledItems)
    override val localNotifications = cached(repositories.localNotifications)
    override val schedulers = cached(repositories.schedulers)
    override val trashItems = cached(repositories.trashItems)
    override val inboxItems = cached(repositories.inboxItems)
    override val integrations = cached(repositories.integrations)
    override val entityIndexes = cached(repositories.entityIndexes)
    override val embeddings = cached(repositories.embeddings)
}
