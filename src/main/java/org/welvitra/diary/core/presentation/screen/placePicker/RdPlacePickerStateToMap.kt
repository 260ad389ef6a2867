/*
 * Converts a place picker render state into a string-keyed map. Nested values such as the mode,
 * coordinates, places, suggestions and notification go through their own toMap extensions, while
 * strings and flags pass through unchanged.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import presentation.communication.renderData.toMap

fun RDPlacePickerState.toMap(): Map<String, Any?> {
    // All twelve keys are always present. A null coordinate or notification becomes a null value
    // rather than a missing key.
    return mapOf(
            "mode" to  mode.toMap(),
            "latLgn" to  latLgn?.let { it.toMap() },
            "selectedPlaces" to  selectedPlaces.map { it.toMap() },
            "suggestions" to  suggestions.map { it.toMap() },
            "searchKey" to  searchKey,
            "toMoveToLatLgn" to  toMoveToLatLgn?.let { it.toMap() },
            "toClearSearch" to  toClearSearch,
            "renderContent" to  renderContent,
            "finished" to  finished,
            "progressIndicatorShown" to  progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to  progressIndicatorVisibilityChanged,
            "showInAppNotification" to  showInAppNotification?.let { it.toMap() }
    )
}
