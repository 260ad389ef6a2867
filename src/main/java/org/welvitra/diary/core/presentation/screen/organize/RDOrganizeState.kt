package org.welvitra.diary.core.presentation.screen.organize

import presentation.communication.renderData.RDArchiveFilter
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIOrganizeSuggestions
import presentation.communication.renderData.RDUIOrganizer

/**
 * A null toNotifyAlsoAdded means nothing to notify. A null searchResult means the current search
 * has no results yet.
 */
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
