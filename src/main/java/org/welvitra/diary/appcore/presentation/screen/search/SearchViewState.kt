/*
 * Holds the search screen's mutable state: the current result list with an optional diff, the
 * search key, the limit, an optional itemOf entity and several one-shot flags. Each mutator sets
 * fields on this same instance and returns it, so calls can be chained. reset() clears the flags,
 * diff and itemOfUpdated but keeps result, searchKey, limit and itemOf, so a flag raised by a
 * mutator stays set until the next reset().
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.extensionFunction.toItem

class SearchViewState (var result: List<Entity> = listOf(),
                       var diff: DiffUtil.DiffResult? = null,
                       var updateResult: Boolean = false,
                       var searchKey: String = "",
                       var limit: Long = 20L,
                       var itemOf: Entity? = null,
                       var temporaryStopSearch: Boolean = false,
                       var startPickingEntries: Boolean = false,
                       var stopPickingEntries: Boolean = false,
                       var itemOfUpdated: Boolean = false): ViewState() {
    /**
     * Builds a new QuerySpec on every read from itemOf converted by toItem(), or null when itemOf
     * is unset, plus a contain map that matches "title" against searchKey.
     */
    val queryToOpenEntries: QuerySpec
        get() {
            val items = if (itemOf == null) null else itemOf!!.toItem()
            return QuerySpec(items, contain = hashMapOf("title" to searchKey))
        }

    override fun reset() {
        super.reset()
        updateResult = false
        temporaryStopSearch = false
        startPickingEntries = false
        stopPickingEntries = false
        diff = null
        itemOfUpdated = false
    }

    fun updateSearchKey(key: String): SearchViewState {
        this.searchKey = key
        return this
    }

    fun itemOf(item: Entity?): SearchViewState {
        this.itemOf = item
        // itemOfUpdated stays true until reset(), even if itemOf is set to null.
        itemOfUpdated = true
        return this
    }

    fun temporaryStopSearching(): SearchViewState {
        this.temporaryStopSearch = true
        return this
    }

    fun startPickingEntries(): SearchViewState {
        this.startPickingEntries = true
        return this
    }

    fun stopPickingEntries(): SearchViewState {
        this.stopPickingEntries = true
        return this
    }

    /**
     * Stores result, diffResult and limit, then calls renderContent() before returning this; when
     * limit is omitted it becomes 20.
     */
    fun searchResult(result: List<Entity>, diffResult: DiffUtil.DiffResult?, limit: Long = 20L, searchKey: String): SearchViewState {
        this.result = result
        this.diff = diffResult
        this.limit = limit
        renderContent()
        return this
    }
}
