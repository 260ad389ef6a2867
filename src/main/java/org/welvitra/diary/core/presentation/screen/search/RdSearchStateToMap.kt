/*
 * Flattens an RDSearchState into a string-keyed map with one entry per field, converting nested
 * parts with their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.search

import presentation.communication.renderData.toMap

/**
 * A null nested part gives a null value, but its key is still present.
 */
fun RDSearchState.toMap() = mapOf(
    "resultState" to resultState?.toMap(),
    "organizerFilterSuggestions" to organizerFilterSuggestions?.map { it.toMap() },
    "itemParentForToggling" to itemParentForToggling?.toMap(),
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap(),
)
