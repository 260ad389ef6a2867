/*
 * Flattens task metadata render data into a string-keyed map. The nested time spent, sessions and
 * notification go through their own toMap, and null values stay under their keys.
 */
package org.welvitra.diary.core.presentation.screen.taskMetadata

import presentation.communication.renderData.toMap

fun RDTaskMetadataState.toMap(): Map<String, Any?> {
    return mapOf(
        "timeSpent" to timeSpent?.toMap(),
        "sessionsCount" to sessionsCount,
        "sessions" to sessions?.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
