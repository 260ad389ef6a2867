/*
 * Flattens the render-data state into a map keyed by property name, converting nested objects and
 * list elements through their own toMap and leaving null values null, so nested values also become
 * maps.
 */
package org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems

import presentation.communication.renderData.toMap

fun RDUpcomingKeyPlannerItemsState.toMap(): Map<String, Any?> {
    return mapOf(
        "keyPlannerItems" to keyPlannerItems?.map { it.toMap() },
        "filter" to filter?.toMap(),
        "includeBacklog" to includeBacklog,
        "range" to range?.toMap(),
        "priority" to priority?.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
