/*
 * Flattens the render-data state into a string-keyed map, one entry per field, with nested values
 * converted by their own toMap.
 */
@file:JvmName("RdDaysPlannerStateToMapKt")

package org.welvitra.diary.core.presentation.screen.daysPlanner

import presentation.communication.renderData.toMap

fun RDDaysPlannerState.toMap(): Map<String, Any?> {
    return mapOf(
            "range" to range.toMap(),
            "rangePlan" to rangePlan?.mapKeys { it.key.toMap() } ?.mapValues { it.value.toMap() },
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
