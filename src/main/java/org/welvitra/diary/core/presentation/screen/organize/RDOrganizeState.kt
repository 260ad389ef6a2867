/*
 * Converts the organize view state into an immutable render-data snapshot. It maps suggestions,
 * notified items, search results and the archive filter to their render-data forms and keeps null
 * values as null.
 */
package org.welvitra.diary.core.presentation.screen.organize

import presentation.communication.renderData.RDArchiveFilter
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIOrganizeSuggestions
import presentation.communication.renderData.RDUIOrganizer
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIOrganizer

data class RDOrganizeState(
    val loadingSuggestions: Boolean,

    val recentlyUsedLimit: Long,
    val recentlyUsedHasMore: Boolean,
    val suggestions: RDUIOrganizeSuggestions?,
    val toNotifyAlsoAdded: List<RDUIOrganizer>?,

    val searchResult: List<RDUIOrganizer>?,
    val searchKey: String,
    val searchLimit: Long,
    val searchHasMore: Boolean,
    val searchArchiveFilter: RDArchiveFilter
) : RDState()

fun OrganizeViewState.toRD(): RDOrganizeState {
    val state = RDOrganizeState(
        loadingSuggestions,
        recentlyUsedLimit,
        recentlyUsedHasMore,
        suggestions?.toRD(),
        toNotifyAlsoAddedItems?.map { it.toRDUIOrganizer() },
        searchResult?.map { it.toRDUIOrganizer() },
        searchKey,
        searchResultLimit,
        searchResultHasMore,
        searchArchiveFilter.toRD()
    ).apply {
        // Base-state flags are copied after construction because the constructor takes only the
        // organize-specific fields, and the in-app notification is converted only when one is
        // present.
        renderContent = toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
    return state
}
