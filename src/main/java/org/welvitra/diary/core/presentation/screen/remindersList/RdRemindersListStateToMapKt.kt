/*
 * Flattens the render-data state into a map keyed by field name, one entry per field, with the
 * error converted by its own toMap or left null.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

import presentation.communication.renderData.toMap

fun RDRemindersListState.toMap(): Map<String, Any?> {
    return mapOf(
            "nothing" to nothing,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "error" to error?.toMap()
    )
}
