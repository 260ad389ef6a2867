/*
 * Flattens backlog render data into a map keyed by property name. Groups and the notification are
 * converted to nested maps, and a missing value is stored as null rather than left out.
 */
package org.welvitra.diary.core.presentation.screen.backlog

import presentation.communication.renderData.toMap

fun RDBacklogState.toMap(): Map<String, Any?> {
    return mapOf(
        "groupTypeInt" to groupTypeInt,
        "groups" to groups?.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
