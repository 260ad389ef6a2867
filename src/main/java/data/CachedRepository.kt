/*
 * Wraps a Repository and delegates every member to it, but memoizes two kinds of lookups in maps.
 * getItem caches items by id. query caches comment lists, but only for a comment model queried by
 * one equality on the "entries" field. getItemCast routes through getItem so it shares the item
 * cache. clearCaches empties both maps.
 */
package data

import co.touchlab.stately.collections.sharedMutableMapOf

import data.repository.QueryCondition
import data.repository.QuerySpec

import entity.Entity

import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.extensionFunction.loge

class CachedRepository<T : Entity>(val repository: Repository<T>, threadSafe: Boolean = false) : Repository<T> by repository {

    //holds Entity instead of EntityStoringData
    private val cache: MutableMap<String, T> = if (threadSafe) sharedMutableMapOf() else mutableMapOf()
    /**
     * Comment lists keyed by the entry id taken from the query's equality value.
     */
    private val commentsByEntry: MutableMap<String, List<T>> = if (threadSafe) sharedMutableMapOf() else mutableMapOf()

    companion object {
        const val MAX_CACHE_ENTRIES = 2000
        const val MAX_COMMENT_ENTRIES = 500
    }

    override suspend fun query(spec: QuerySpec): List<T> {
        if (repository.model is CommentModel) {
            val condition = spec.condition
            // Only an And group holding exactly one condition qualifies; And(Equal("entries",
            // "e1")) uses the cache, while an And with two conditions falls through to the
            // uncached query.
            if (condition is QueryCondition.Group.And && condition.conditions.size == 1) {
                val first = condition.conditions.first()
                if (first is QueryCondition.Single.Equal) {
                    if (first.field == "entries") {
                        // A non-String value throws ClassCastException here.
                        val entryId = first.value as String
                        // An empty list is non-null, so entries with no comments are also served
                        // from the cache.
                        commentsByEntry[entryId]?.let { return it }
                        return super.query(spec).also {
                            loge { "CachedRepository query: comments for entry $entryId: ${it.size}"}
                            commentsByEntry.putCapped(entryId, it, MAX_COMMENT_ENTRIES)
                        }
                    }
                }
            }
        }
        return super.query(spec)
    }

    override suspend fun getItem(id: String?): T? {
        return if (id == null) null else {
            // Null results are not stored, so a missing id is fetched again on every call; the
            // stored key is the item's own id.
            cache[id] ?: repository.getItem(id)
                ?.also { cache.putCapped(it.id, it, MAX_CACHE_ENTRIES) }
        }
    }

    // goes through the cached getItem instead of the wrapped repository
    @Suppress("UNCHECKED_CAST")
    override suspend fun <R : T> getItemCast(id: String?): R? {
        return getItem(id) as R?
    }

    fun clearCaches() {
        cache.clear()
        commentsByEntry.clear()
    }
}
