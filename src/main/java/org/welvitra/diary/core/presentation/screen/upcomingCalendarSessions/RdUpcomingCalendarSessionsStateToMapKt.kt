/*
 * Flattens the render-data snapshot into a string-keyed map, turning nested values into maps with
 * their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions

import presentation.communication.renderData.toMap

/**
 * Keys mirror the property names, and a null field stays as an entry with a null value, so all ten
 * keys are always present.
 */
fun RDUpcomingCalendarSessionsState.toMap(): Map<String, Any?> {
    return mapOf(
        "sessions" to sessions?.map { it.toMap() },
        "filter" to filter?.toMap(),
        "includeBacklog" to includeBacklog,
        "range" to range?.toMap(),
        "priority" to priority?.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
