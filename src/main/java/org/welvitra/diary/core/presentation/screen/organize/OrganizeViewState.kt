/*
 * Holds the mutable state of the organize screen and changes it in place as suggestion and search
 * requests start and finish, with each method returning the same instance. Suggestion loads are
 * tagged with increasing request ids, and only the response or error that carries the latest id is
 * applied. Search results are applied only when their spec and limit match the values recorded by
 * searchStarted. Items newly selected by a suggestion reload are exposed once through
 * toNotifyAlsoAddedItems, which resetTransientState clears.
 */
package org.welvitra.diary.core.presentation.screen.organize

import business.data.search.SearchSpec
import entity.Organizer
import entity.support.Item
import entity.support.ui.UIOrganizer
import entity.support.ui.item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.screen.organize.OrganizeConfigs
import ui.ArchiveFilter
import ui.UIOrganizeSuggestions
import ui.selectedItems
import utils.containId
import utils.getOfIdOrNull
import utils.takeUnlessEmpty

class
OrganizeViewState(
    val configs: OrganizeConfigs,
    _models: List<EntityModel<Organizer>>,
    var suggestions: UIOrganizeSuggestions? = null,
    var loadingSuggestions: Boolean = true,

    var recentlyUsedLimit: Long = RECENTLY_USED_PAGE_SIZE,
    var recentlyUsedHasMore: Boolean = false,
    var toNotifyAlsoAddedItems: List<UIOrganizer<out Organizer>>? = null,//like TransientViewState approach
    var searchResult: List<UIOrganizer<Organizer>>? = null,
    var searchResultLimit: Long = 40L,
    var searchArchiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
    var searchResultHasMore: Boolean = false,
    var searchKey: String = "",
) : ViewState() {


    val models = _models
    // Pending add and remove lists for the suggestion load in flight, set when a load starts and
    // cleared when its matching response or error arrives.
    private var loadingSuggestionsToAdd: List<Item<Organizer>>? = null
    private var loadingSuggestionsToRemove: List<Item<Organizer>>? = null
    // Request id counter: nextRequestId is bumped for each load and copied to latestRequestId, and
    // the initial -1 matches no issued id because ids start at 1.
    private var nextRequestId = 0L
    private var latestRequestId = -1L
    override fun resetTransientState() {
        super.resetTransientState()
        toNotifyAlsoAddedItems = null
    }

    // Call this before the suggestion fetch, because gotSuggestions and gotSuggestionsError need
    // the id it returns to be accepted.
    fun getSuggestionsStarted(
        toAddToSelected: List<Item<Organizer>>,
        toRemoveFromSelected: List<Item<Organizer>>,
        recentlyUsedLimit: Long
    ): Pair<OrganizeViewState, Long> {
        nextRequestId += 1
        latestRequestId = nextRequestId
        loadingSuggestions = true
        this.recentlyUsedLimit = recentlyUsedLimit
        loadingSuggestionsToAdd = toAddToSelected
        loadingSuggestionsToRemove = toRemoveFromSelected
        renderContent()
        return this to nextRequestId
    }

    fun gotSuggestions(
        suggestions: UIOrganizeSuggestions,
        toAddToSelected: List<Item<Organizer>>,
        toRemoveFromSelected: List<Item<Organizer>>,
        recentlyUsedHasMore: Boolean,
        requestId: Long
    ): OrganizeViewState {
        // Drops stale responses: if loads 1 and 2 were both started, a late response for load 1 is
        // ignored because latestRequestId is 2.
        if (requestId != latestRequestId) return this
        // The first load sends no notification because there are no previous suggestions to
        // compare with, and this must run before the assignment below, since notifyAlsoAdded reads
        // the old suggestions.
        if (this.suggestions != null) {
            notifyAlsoAdded(toAddToSelected, suggestions)
        }
        this.suggestions = suggestions
        loadingSuggestions = false
        // More pages are offered only below the cap: with a limit of 1000 and hasMore true, this
        // stores false.
        this.recentlyUsedHasMore = recentlyUsedHasMore && recentlyUsedLimit < RECENTLY_USED_LIMIT_CAP
        this.loadingSuggestionsToAdd = null
        this.loadingSuggestionsToRemove = null
        renderContent()
        return this
    }

    fun gotSuggestionsError(requestId: Long): OrganizeViewState {
        if (requestId != latestRequestId) return this
        loadingSuggestions = false
        loadingSuggestionsToAdd = null
        loadingSuggestionsToRemove = null
        renderContent()
        return this
    }

    private fun notifyAlsoAdded(toAddToSelected: List<Item<Organizer>>, newSuggestions: UIOrganizeSuggestions) {
        val selected = newSuggestions.selectedItems.map { it.item }
        // Items that are selected in the new suggestions but were not selected in the previous
        // ones.
        val removed = selected - suggestions!!.selectedItems.map { it.item }
        val allAffected = removed.mapNotNull { newSuggestions.selectedItems.getOfIdOrNull(it.id) }
        //exclude selected item
        toNotifyAlsoAddedItems = allAffected.filter { !toAddToSelected.containId(it.id) }.takeUnlessEmpty()
    }

    // Records the expected search and clears old results without rendering, and searchSuccess
    // later compares its arguments against these values.
    fun searchStarted(spec: SearchSpec.Organizer, limit: Long): OrganizeViewState {
        this.searchKey = spec.searchKey ?: ""
        this.searchArchiveFilter = spec.archiveFilter
        this.searchResultLimit = limit
        this.searchResult = null
        this.searchResultHasMore = false
        return this
    }

    fun searchSuccess(
        result: List<UIOrganizer<Organizer>>,
        spec: SearchSpec.Organizer,
        limit: Long,
        hasMore: Boolean
    ): OrganizeViewState {
        // A result for an outdated key, archive filter or limit is discarded, with a null key
        // treated as empty, but the screen is rendered either way.
        if ((spec.searchKey ?: "") == this.searchKey && spec.archiveFilter == this.searchArchiveFilter && limit == this.searchResultLimit) {
            searchResult = result
            searchResultHasMore = hasMore
        }
        renderContent()
        return this
    }

    companion object {
        const val RECENTLY_USED_PAGE_SIZE: Long = 100L
        const val RECENTLY_USED_LIMIT_CAP: Long = 1000L
    }

}
