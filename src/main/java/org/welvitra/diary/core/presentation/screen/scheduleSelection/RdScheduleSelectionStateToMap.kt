/*
 * Flattens RDScheduleSelectionState into a string-keyed map by converting each nested value and
 * list element through its own toMap, while plain flags pass through unchanged.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import presentation.communication.renderData.toMap

/**
 * Nullable parts such as selectedConcreteDate and showInAppNotification become null entries, so
 * every key is present even when its value is absent.
 */
fun RDScheduleSelectionState.toMap(): Map<String, Any?> {
    return mapOf(
        "selectedDate" to selectedDate.toMap(),
        "selectedConcreteDate" to selectedConcreteDate?.toMap(),
        "selectedDateDayStructure" to selectedDateDayStructure?.toMap(),
        "blockSuggestions" to blockSuggestions.map { it.toMap() },
        "allThemes" to allThemes.map { it.toMap() },
        "allBlocks" to allBlocks.map { it.toMap() },
        "moveOrDuplicate" to moveOrDuplicate,
        "moveOrDuplicateSuggestions" to moveOrDuplicateSuggestions.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()

    )
}
