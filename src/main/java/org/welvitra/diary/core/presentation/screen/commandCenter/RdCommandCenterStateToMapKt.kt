/*
 * Flattens the render state into a map keyed by property names. Nested actions and the
 * notification use their own toMap, and null lists stay null.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import presentation.communication.renderData.toMap

fun RDCommandCenterState.toMap(): Map<String, Any?> {
    return mapOf(
        "history" to history?.map { it.toMap() },
        "suggestions" to suggestions?.map { it.toMap() },
        "includeArchived" to includeArchived,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
