/*
 * Flattens an RDMonthPlannerState into a string-keyed map, with month, plan and notification as
 * nested maps, and null where the plan or notification is absent.
 */
package org.welvitra.diary.core.presentation.screen.monthPlanner

import presentation.communication.renderData.toMap

fun RDMonthPlannerState.toMap(): Map<String, Any?> {
    return mapOf(
        "month" to month.toMap(),
        "monthPlan" to monthPlan?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
