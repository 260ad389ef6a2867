/*
 * Flattens an RDEntryState into a string-keyed map that includes the inherited RDState fields;
 * nested render objects and list elements become maps through their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.entry

import presentation.communication.renderData.toMap

fun RDEntryState.toMap(): Map<String, Any?> {
    // Absent nested values appear as null entries rather than missing keys, so the key set stays
    // fixed.
    return mapOf(
        "persistedUI" to persistedUI?.toMap(),
        "data" to data,
        "onEditing" to onEditing,
        "entryId" to entryId,
        "suggestDateAndPlaceFromPhotos" to suggestDateAndPlaceFromPhotos?.map { it.toMap() },
        "filesFromDragDropToAdd" to filesFromDragDropToAdd.map { it.toMap() },
        "suggestedPlaceFromCurrentLocation" to suggestedPlaceFromCurrentLocation?.toMap(),
        "toResetEditingData" to toResetEditingData,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
