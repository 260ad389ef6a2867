/*
 * Flattens an RDOrganizeState into a string-keyed map. Plain fields are copied as they are, and
 * nested render data goes through its own toMap. Nullable nested values stay null in the map
 * instead of being converted.
 */
package org.welvitra.diary.core.presentation.screen.organize

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

/**
 * Each list element is cast to RDUIEntity before conversion, so an element of any other type
 * throws ClassCastException.
 */
fun RDOrganizeState.toMap(): Map<String, Any?> = mapOf(
    "loadingSuggestions" to loadingSuggestions,
    "recentlyUsedLimit" to recentlyUsedLimit,
    "recentlyUsedHasMore" to recentlyUsedHasMore,
    "suggestions" to suggestions?.toMap(),
    "toNotifyAlsoAdded" to toNotifyAlsoAdded?.map { (it as RDUIEntity).toMap() },
    "searchResult" to searchResult?.map { (it as RDUIEntity).toMap() },
    "searchKey" to searchKey,
    "searchLimit" to searchLimit,
    "searchHasMore" to searchHasMore,
    "searchArchiveFilter" to searchArchiveFilter.toMap(),

    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
