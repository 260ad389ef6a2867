package org.welvitra.diary.core.presentation.screen.weekPlanner

import presentation.communication.renderData.toMap

/**
 * Flattens week planner render data into a string-keyed map, nesting week, plan and notification
 * as maps; a missing plan or notification stays null under its key.
 */
fun RDWeekPlannerState.toMap(): Map<String, Any?> {
    return mapOf(
        "week" to week.toMap(),
        "weekPlan" to weekPlan?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
