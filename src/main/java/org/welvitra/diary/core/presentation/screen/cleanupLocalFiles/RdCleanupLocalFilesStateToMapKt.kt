/*
 * Flattens the cleanup render state into a string-keyed map, with one entry per constructor field
 * and per shared RDState flag. Each composite value is nested as its own map.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import presentation.communication.renderData.toMap

fun RDCleanupLocalFilesState.toMap(): Map<String, Any?> {
    // Progress, result or notification that are null stay in the map as null-valued entries rather
    // than being dropped, so every key is always present.
    return mapOf<String, Any?>(
            "summary" to summary.toMap(),
            "selectedDate" to selectedDate.toMap(),
            "state" to state.toMap(),
            "progress" to progress?.toMap(),
            "result" to result?.toMap(),
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
